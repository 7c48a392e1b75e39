/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, which RetrofitHelper turns
 * into two service instances, one on the main base URL and one on the weather URL, both built with
 * the shared REQUESTMAP. Most methods return an RxJava Observable of BaseResponse wrapping a typed
 * entity. Callers such as IndexFragment subscribe to these on an IO scheduler and check the
 * response code. The two weather methods and the version check instead return a raw
 * Call<ResponseBody>, so the caller must execute or enqueue it and parse the body itself. Paths
 * come from URLConstants, and each method's parameters become query or form fields.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.common.URLConstants;
import com.dravevel.android.emergency.index.entity.EntryDayEntity;
import com.dravevel.android.emergency.index.entity.RegionEntity;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.dravevel.android.emergency.login.entity.UserEntity;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.dravevel.android.emergency.more.guide.entity.GuideEntity;
import com.dravevel.android.emergency.more.hotel.entity.HotelEntity;
import com.dravevel.android.emergency.more.scenic.entity.FollowEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.dravevel.android.emergency.more.team.entity.TeamEntity;
import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method maps to one request, and the path in its annotation is resolved against the base URL
 * of whichever service instance it is called on. Retrofit leaves a query parameter out of the URL
 * when its String value is null, while an empty string still sends the key with no value; the int
 * page arguments are always sent. The paged list methods share region, keyWord, level, pageSize
 * and pageNo, except getTeamList, which has no level, and getMonitorCount, which puts region last.
 * REQUESTMAP is implicitly public static final, so one map instance is shared by every use of the
 * interface.
 */
public interface HttpApiService {

    //接口请求方式map
    HashMap<String, String> REQUESTMAP = new HashMap<>();

    /**
     * 用户登录
     *
     */
    @FormUrlEncoded
    @POST(URLConstants.LOGIN_URL)
    Observable<BaseResponse<UserEntity>> login(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * 获取重点景区
     *
     */
    @GET(URLConstants.FOCUS_SCENIC_COUNT)
    Observable<BaseResponse<SceneryCountEntity>> getFocusScenicCount(@Query("region") String region);

    /**
     * 获取重点景区列表
     *
     */
    @GET(URLConstants.FOCUS_SCENIC_LIST)
    Observable<BaseResponse<SceneryListEntity>> getFocusSceneryList(@Query("region") String region,
                                                                    @Query("keyWord") String keyWord,
                                                                    @Query("level") String level,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("pageNo") int pageNo);

    /**
     * 关注景区
     *
     */
    @GET(URLConstants.FOLLOW_SCENIC)
    Observable<BaseResponse<FollowEntitiy>> saveFollowScenic(@Query("sid") String sid);

    /**
     * 获取景区统计
     *
     */
    @GET(URLConstants.SCENERY_COUNT)
    Observable<BaseResponse<SceneryCountEntity>> getSceneryCount(@Query("region") String region, @Query("type") int type);

    /**
     * 获取景区列表
     *
     */
    @GET(URLConstants.SCENERY_LIST)
    Observable<BaseResponse<SceneryListEntity>> getSceneryList(@Query("region") String region,
                                                               @Query("keyWord") String keyWord,
                                                               @Query("level") String level,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("pageNo") int pageNo);

    /**
     * 首页近7日游客数据
     *
     */
    @GET(URLConstants.SCENERY_SEVEN_COUNT)
    Observable<BaseResponse<ScenerySevenEntity>> getScenerySeven(@Query("region") String region);

    /**
     * 首页入园人数当日统计
     *
     */
    @GET(URLConstants.ENTRY_DAY)
    Observable<BaseResponse<EntryDayEntity>> getEntryDay(@Query("region") String region);

    /**
     * 首页资源统计
     *
     */
    @GET(URLConstants.RESOURCE_COUNT)
    Observable<BaseResponse<ResourceCountEntity>> getResourceCount(@Query("region") String region);

    /**
     * 首页视频统计
     *
     */
    @GET(URLConstants.VIDEO_COUNT)
    Observable<BaseResponse<VideoCountEntity>> getVideoCount(@Query("region") String region);

    /**
     * 获取景区弹窗
     *
     */
    @GET(URLConstants.SCENIC_DETAILS)
    Observable<BaseResponse<SceneryDetailsEntity>> getScenicDetails(@Query("sid") String sid);

    /**
     * 获取景区天气
     *
     */
    @GET(URLConstants.SCENIC_WEATHER_INFO)
    Call<ResponseBody> getScenicWeather(@Query("code") String code, @Query("countryCode") String countryCode);

    /**
     * 获取宾馆统计
     *
     */
    @GET(URLConstants.HOTEL_COUNT)
    Observable<BaseResponse<SceneryCountEntity>> getHotelCount(@Query("region") String region);

    /**
     * 获取宾馆列表
     *
     */
    @GET(URLConstants.HOTEL_LIST)
    Observable<BaseResponse<HotelEntity>> getHotelList(@Query("region") String region,
                                                       @Query("keyWord") String keyWord,
                                                       @Query("level") String level,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageNo") int pageNo);

    /**
     * 获取旅行社统计
     *
     */
    @GET(URLConstants.TRAVEL_COUNT)
    Observable<BaseResponse<SceneryCountEntity>> getTravelCount(@Query("region") String region);

    /**
     * 获取旅行社列表
     *
     */
    @GET(URLConstants.TRAVEL_LIST)
    Observable<BaseResponse<HotelEntity>> getTravelList(@Query("region") String region,
                                                        @Query("keyWord") String keyWord,
                                                        @Query("level") String level,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageNo") int pageNo);

    /**
     * 导游人员统计
     *
     */
    @GET(URLConstants.GUIDE_COUNT)
    Observable<BaseResponse<SceneryCountEntity>> getGuideCount(@Query("region") String region);

    /**
     * 导游人员列表
     *
     */
    @GET(URLConstants.GUIDE_LIST)
    Observable<BaseResponse<GuideEntity>> getGuideList(@Query("region") String region,
                                                       @Query("keyWord") String keyWord,
                                                       @Query("level") String level,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageNo") int pageNo);

    /**
     * 旅行团队列表
     *
     */
    @GET(URLConstants.TEAM_LIST)
    Observable<BaseResponse<TeamEntity>> getTeamList(@Query("region") String region,
                                                     @Query("keyWord") String keyWord,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("pageNo") int pageNo);

    /**
     * 获取地区列表
     *
     */
    @GET(URLConstants.REGION_LIST)
    Observable<BaseResponse<RegionEntity>> getRegion();

    /**
     * 获取监控
     *
     */
    @GET(URLConstants.SCENIC_MONITOR_COUNT)
    Observable<BaseResponse<MonitorCountEntity>> getMonitorCount(@Query("pageSize") int pageSize,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("region") String region);

    /**
     * 检查更新
     */
    @GET(URLConstants.VERSION_URL)
    Call<ResponseBody> checkVersion(@Query("AppId") String appId,
                                    @Query("Method") String method,
                                    @Query("token") String token,
                                    @Query("AppType") String appType,
                                    @Query("VersionCode") String versionCode);

    /**
     * Fetches the weather list for one code and returns the unparsed body; unlike getScenicWeather
     * it sends no countryCode. A Retrofit Call can be executed only once, so each request needs a
     * fresh call to this method. The JSON is not wrapped in BaseResponse, so no response-code
     * check applies.
     */
    @GET(URLConstants.WEATHER_LIST)
    Call<ResponseBody> getWeatherList(@Query("code") String code);



}
