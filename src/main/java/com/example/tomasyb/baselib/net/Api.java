package com.example.tomasyb.baselib.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Each entry of the given map goes out as a request header, read at
 * every request. When the system property "emergency.server" holds an address (e.g.
 * "http://127.0.0.1:34567"), every request goes there instead, keeping its path and query.
 */
public class Api {
    public static final String SERVER_PROPERTY = "emergency.server";

    public static <T> T getApiService(Class<T> service, String baseUrl, Map<String, String> headers) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client(headers))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T getWeatherApiService(Class<T> service, String baseUrl, Map<String, String> headers) {
        return getApiService(service, baseUrl, headers);
    }

    /**
     * The address a request goes to: the "emergency.server" address when that is set.
     */
    public static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        return to == null ? url : url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    private static OkHttpClient client(final Map<String, String> headers) {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder().url(serverUrl(request.url()));
                if (headers != null) {
                    for (Map.Entry<String, String> entry : new HashMap<>(headers).entrySet()) {
                        if (entry.getValue() != null) {
                            builder.header(entry.getKey(), entry.getValue());
                        }
                    }
                }
                return chain.proceed(builder.build());
            }
        }).build();
    }
}
