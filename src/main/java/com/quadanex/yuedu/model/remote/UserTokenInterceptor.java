/*
 * Adds a User-Token header, read from AppConfig on every request, to each outgoing OkHttp request.
 * Any existing User-Token is replaced, and a null or empty token leaves the request unchanged.
 */
package com.quadanex.yuedu.model.remote;

import android.text.TextUtils;

import com.quadanex.yuedu.model.prefs.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserTokenInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();

        String userToken = AppConfig.getInstance().getUserToken();

        if (!TextUtils.isEmpty(userToken)) {
            // 避免重复添加
            builder.removeHeader("User-Token")
                    .addHeader("User-Token", userToken);
        }

        // 走向下一级
        return chain.proceed(builder.build());
    }
}
