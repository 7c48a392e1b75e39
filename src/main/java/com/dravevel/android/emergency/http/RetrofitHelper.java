/*
 * Holds the two HttpApiService instances the app uses, built once when the class is initialised:
 * one from Api.getApiService against BASE_URL and one from Api.getWeatherApiService against
 * WEATHER_URL, both given the shared REQUESTMAP.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.common.URLConstants;
import com.example.tomasyb.baselib.net.Api;

public class RetrofitHelper {

    // service配置
    private static HttpApiService httpApiService = Api.getApiService(HttpApiService.class, URLConstants.BASE_URL, HttpApiService.REQUESTMAP);

    // service配置
    private static HttpApiService httpApiServiceWeather = Api.getWeatherApiService(HttpApiService.class, URLConstants.WEATHER_URL, HttpApiService.REQUESTMAP);

    /**
     * 默认service请求
     *
     * @return 网络接口
     */
    public static HttpApiService getApiService() {
        return httpApiService;
    }

    /**
     * Returns the instance whose relative paths resolve against WEATHER_URL.
     */
    public static HttpApiService getApiServiceWeather() {
        return httpApiServiceWeather;
    }

}
