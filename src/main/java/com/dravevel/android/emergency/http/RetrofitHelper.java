package com.dravevel.android.emergency.http;

import com.example.tomasyb.baselib.net.Api;

public class RetrofitHelper {

    // service配置
    private static HttpApiService httpApiService = Api.getApiService(HttpApiService.class, "http://sem.test.vendor.example", HttpApiService.REQUESTMAP);

    // service配置
    private static HttpApiService httpApiServiceWeather = Api.getWeatherApiService(HttpApiService.class, "https://appapi.vendor.example", HttpApiService.REQUESTMAP);

    /**
     * 默认service请求
     *
     * @return 网络接口
     */
    public static HttpApiService getApiService() {
        return httpApiService;
    }

    public static HttpApiService getApiServiceWeather() {
        return httpApiServiceWeather;
    }

}
