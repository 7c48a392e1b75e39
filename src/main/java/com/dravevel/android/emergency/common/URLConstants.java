/*
 * Holds the server hosts and request paths for the app's remote endpoints. Most paths are COMMON
 * plus a sem-app api path, meant to follow BASE_URL; the weather page, the version service and the
 * weather service carry their own full hosts.
 */
package com.dravevel.android.emergency.common;

public class URLConstants {
    /*修改接口地址 请修改 BASE_URL */
    public static final String BASE_URL = "http://test.vendor.example"; // 测试接口
    /**
     * Ends in a region= parameter, so a region id is appended to open the weather page for that
     * region.
     */
    public static final String WEATHER_HTML = "http://ui.vendor.example/geekUI/mobile/demo/#/weather?region=";
    /**
     * Prefix shared by every relative path below, including the weather view path.
     */
    public static final String COMMON = "/app";
    //登录
    public static final String LOGIN_URL = COMMON + "/sem-app/login";
    //地域列表
    public static final String REGION_LIST = COMMON + "/sem-app/api/region/list";
    //旅游团队分页
    public static final String TEAM_LIST = COMMON + "/sem-app/api/tour/tdl";
    //风景区数量接口
    public static final String SCENERY_COUNT = COMMON + "/sem-app/api/scenery/statistics";
    //集团地接公司接口
    public static final String TRAVEL_COUNT = COMMON + "/sem-app/api/travel/statistics";
    //导游接口
    public static final String GUIDE_COUNT = COMMON + "/sem-app/api/guide/statistics";
    //饭店接口
    public static final String HOTEL_COUNT = COMMON + "/sem-app/api/hotel/statistics";
    //监控接口
    public static final String VIDEO_COUNT = COMMON + "/sem-app/api/index/vs";
    public static final String FOCUS_SCENIC_COUNT = COMMON + "/sem-app/api/scenery/fss"; //关注风景区总数
    public static final String FOCUS_SCENIC_LIST = COMMON + "/sem-app/api/scenery/fsdl"; //关注风景区分页
    public static final String SCENERY_SEVEN_COUNT = COMMON + "/sem-app/api/index/lsdrg";//首页过去七天接口
    /**
     * Same path as SCENIC_MONITOR_COUNT further down, so both names reach one endpoint.
     */
    public static final String SCENERY_ENTRY_DAY = COMMON + "/sem-app/api/scenery/tars";//已关注景区过去七天
    public static final String RESOURCE_COUNT = COMMON + "/sem-app/api/index/brs";//资源总数
    //集团地接公司分页
    public static final String TRAVEL_LIST = COMMON + "/sem-app/api/travel/tdl";
    //饭店分页
    public static final String HOTEL_LIST = COMMON + "/sem-app/api/hotel/hdl";
    //导游分页
    public static final String GUIDE_LIST = COMMON + "/sem-app/api/guide/gdl";
    //景区分页
    public static final String SCENERY_LIST = COMMON + "/sem-app/api/scenery/sdl";
    //关注景区
    public static final String FOLLOW_SCENIC = COMMON + "/sem-app/api/scenery/aas";
    //首页景区指挥
    public static final String ENTRY_DAY = COMMON + "/sem-app/api/index/ttrs";
    /*景区详情*/
    //基本信息接口
    public static final String SCENIC_DETAILS = COMMON + "/sem-app/api/scenery/detail";
    //近三天的视频的用户流量接口
    public static final String SCENIC_MONITOR_COUNT = COMMON + "/sem-app/api/scenery/tars";
    //天气接口
    public static final String SCENIC_WEATHER_INFO = COMMON + "/weatherServer/view";

    //版本更新地址
    public static final String VERSION_URL = "http://app.vendor.example/appserives/Services.aspx";
    /**
     * Application id string kept next to the version service address.
     */
    public static final String APPID = "YOUR_APP_ID";//appId

    //天气地址
    public static final String WEATHER_URL = "https://api.vendor.example";
    //天气列表
    public static final String WEATHER_LIST = "/weatherServer/directlyInfo";

}
