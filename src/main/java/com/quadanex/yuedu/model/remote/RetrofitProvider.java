/*
 * Lazily builds one shared Retrofit on the first getInstance call. It is backed by an OkHttp
 * client whose two interceptors run on every request, and RemoteRepository creates service
 * interfaces such as BookApi from it.
 */
package com.quadanex.yuedu.model.remote;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit the app talks to its server with. The server's base URL is the system
 * property "yuedu.server" (e.g. http://127.0.0.1:8080/).
 */
public class RetrofitProvider {

    private static RetrofitProvider instance;

    private final Retrofit retrofit;

    private RetrofitProvider() {
        // OkHttp runs application interceptors in the order they are added, so
        // AuthHeaderInterceptor sees each request before UserTokenInterceptor does.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new UserTokenInterceptor())
                .build();
        // The property is read only once, when the singleton is built. BookApi paths have no
        // leading slash, so they resolve under the base URL's path instead of replacing it.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yuedu.server", "http://127.0.0.1:8080/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so that two threads racing on the first call cannot build two clients.
     */
    public static synchronized RetrofitProvider getInstance() {
        if (instance == null) {
            instance = new RetrofitProvider();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
