package com.tornenor.wuxian.browser.data.http.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service on the one base URL setting and adds the current token to each request.
 */
public class ApiClient {
    /**
     * The API server's address. Its default is this machine; setBaseUrl points the app elsewhere.
     */
    private static String baseUrl = "http://127.0.0.1:8360/";
    /**
     * Null until setToken runs; until then requests go out without the token header.
     */
    private static String token;
    private static ApiService service;

    /**
     * Built on first use and kept until setBaseUrl clears it. Both methods are synchronized, so a
     * build never sees a half-changed URL.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
            // Retrofit rejects a base URL that does not end in a slash.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Clearing the cache makes the next getService call build on the new URL. A service handed
        // out earlier keeps the old one.
        service = null;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read on every request, so setToken takes effect without rebuilding the
            // service.
            if (token != null) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
