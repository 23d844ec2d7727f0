/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. It always adds an
 * Application-Name header, and when AppConfig holds a non-empty access token it sets Authorization
 * to a Bearer value.
 */
package com.quadanex.yuedu.model.remote;

import android.text.TextUtils;

import com.quadanex.yuedu.model.prefs.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过 Http 请求的拦截器添加 Authorization 头的拦截器
 */

public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("Application-Name","quadanex");
        // The token is read on every request, so one saved after a refresh is sent on the next
        // call. A null or empty token leaves the request's Authorization as it came in.
        String accessToken = AppConfig.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            // 避免重复添加
            builder.removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer " + accessToken);
        }

        // 走向下一级
        return chain.proceed(builder.build());
    }
}
