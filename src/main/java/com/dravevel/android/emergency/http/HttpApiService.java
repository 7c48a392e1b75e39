package com.dravevel.android.emergency.http;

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

public interface HttpApiService {

    //接口请求方式map
    HashMap<String, String> REQUESTMAP = new HashMap<>();

    /**
     * 用户登录
     *
     */
    @FormUrlEncoded
    @POST("/app/sem-app/login")
    Observable<BaseResponse<UserEntity>> login(@Field("phone") String phone, @Field("pwd") String pwd);

    /**
     * 获取重点景区
     *
     */
    @GET("/app/sem-app/api/scenery/fss")
    Observable<BaseResponse<SceneryCountEntity>> getFocusScenicCount(@Query("region") String region);

    /**
     * 获取重点景区列表
     *
     */
    @GET("/app/sem-app/api/scenery/fsdl")
    Observable<BaseResponse<SceneryListEntity>> getFocusSceneryList(@Query("region") String region,
                                                                    @Query("keyWord") String keyWord,
                                                                    @Query("level") String level,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("pageNo") int pageNo);

    /**
     * 关注景区
     *
     */
    @GET("/app/sem-app/api/scenery/aas")
    Observable<BaseResponse<FollowEntitiy>> saveFollowScenic(@Query("sid") String sid);

    /**
     * 获取景区统计
     *
     */
    @GET("/app/sem-app/api/scenery/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getSceneryCount(@Query("region") String region, @Query("type") int type);

    /**
     * 获取景区列表
     *
     */
    @GET("/app/sem-app/api/scenery/sdl")
    Observable<BaseResponse<SceneryListEntity>> getSceneryList(@Query("region") String region,
                                                               @Query("keyWord") String keyWord,
                                                               @Query("level") String level,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("pageNo") int pageNo);

    /**
     * 首页近7日游客数据
     *
     */
    @GET("/app/sem-app/api/index/lsdrg")
    Observable<BaseResponse<ScenerySevenEntity>> getScenerySeven(@Query("region") String region);

    /**
     * 首页入园人数当日统计
     *
     */
    @GET("/app/sem-app/api/index/ttrs")
    Observable<BaseResponse<EntryDayEntity>> getEntryDay(@Query("region") String region);

    /**
     * 首页资源统计
     *
     */
    @GET("/app/sem-app/api/index/brs")
    Observable<BaseResponse<ResourceCountEntity>> getResourceCount(@Query("region") String region);

    /**
     * 首页视频统计
     *
     */
    @GET("/app/sem-app/api/index/vs")
    Observable<BaseResponse<VideoCountEntity>> getVideoCount(@Query("region") String region);

    /**
     * 获取景区弹窗
     *
     */
    @GET("/app/sem-app/api/scenery/detail")
    Observable<BaseResponse<SceneryDetailsEntity>> getScenicDetails(@Query("sid") String sid);

    /**
     * 获取景区天气
     *
     */
    @GET("/app/weatherServer/view")
    Call<ResponseBody> getScenicWeather(@Query("code") String code, @Query("countryCode") String countryCode);

    /**
     * 获取宾馆统计
     *
     */
    @GET("/app/sem-app/api/hotel/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getHotelCount(@Query("region") String region);

    /**
     * 获取宾馆列表
     *
     */
    @GET("/app/sem-app/api/hotel/hdl")
    Observable<BaseResponse<HotelEntity>> getHotelList(@Query("region") String region,
                                                       @Query("keyWord") String keyWord,
                                                       @Query("level") String level,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageNo") int pageNo);

    /**
     * 获取旅行社统计
     *
     */
    @GET("/app/sem-app/api/travel/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getTravelCount(@Query("region") String region);

    /**
     * 获取旅行社列表
     *
     */
    @GET("/app/sem-app/api/travel/tdl")
    Observable<BaseResponse<HotelEntity>> getTravelList(@Query("region") String region,
                                                        @Query("keyWord") String keyWord,
                                                        @Query("level") String level,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageNo") int pageNo);

    /**
     * 导游人员统计
     *
     */
    @GET("/app/sem-app/api/guide/statistics")
    Observable<BaseResponse<SceneryCountEntity>> getGuideCount(@Query("region") String region);

    /**
     * 导游人员列表
     *
     */
    @GET("/app/sem-app/api/guide/gdl")
    Observable<BaseResponse<GuideEntity>> getGuideList(@Query("region") String region,
                                                       @Query("keyWord") String keyWord,
                                                       @Query("level") String level,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageNo") int pageNo);

    /**
     * 旅行团队列表
     *
     */
    @GET("/app/sem-app/api/tour/tdl")
    Observable<BaseResponse<TeamEntity>> getTeamList(@Query("region") String region,
                                                     @Query("keyWord") String keyWord,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("pageNo") int pageNo);

    /**
     * 获取地区列表
     *
     */
    @GET("/app/sem-app/api/region/list")
    Observable<BaseResponse<RegionEntity>> getRegion();

    /**
     * 获取监控
     *
     */
    @GET("/app/sem-app/api/scenery/tars")
    Observable<BaseResponse<MonitorCountEntity>> getMonitorCount(@Query("pageSize") int pageSize,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("region") String region);

    /**
     * 检查更新
     */
    @GET("http://app.vendor.example/appserives/Services.aspx")
    Call<ResponseBody> checkVersion(@Query("AppId") String appId,
                                    @Query("Method") String method,
                                    @Query("token") String token,
                                    @Query("AppType") String appType,
                                    @Query("VersionCode") String versionCode);

    @GET("/weatherServer/directlyInfo")
    Call<ResponseBody> getWeatherList(@Query("code") String code);



}
