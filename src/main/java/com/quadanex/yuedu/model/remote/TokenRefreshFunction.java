package com.quadanex.yuedu.model.remote;

import com.quadanex.yuedu.model.bean.api.TokenInfo;
import com.quadanex.yuedu.model.prefs.AppConfig;

import io.reactivex.c.h;
import io.reactivex.i;

import retrofit2.HttpException;

/**
 * token 自动刷新
 */

public class TokenRefreshFunction implements h<i<Throwable>, org.a.b<Object>> {

    @Override
    public org.a.b<Object> apply(i<Throwable> throwableFlowable) throws Exception {
        return retryOnUnauthorized(throwableFlowable);
    }

    /**
     * Only HTTP 401 leads to a new server login; every other throwable is handed back through i.a
     * unchanged.
     */
    public org.a.b<Object> retryOnUnauthorized(i<Throwable> upStream) {
        return upStream.i(throwable -> TokenRefreshFunction.handleRetryError(throwable));
    }

    /**
     * Failures that are not HttpException, such as socket or DNS errors, skip the token logic.
     */
    private static org.a.b<?> handleRetryError(Throwable throwable) throws Exception {
        if (!(throwable instanceof HttpException)) {
            return i.a(throwable);
        }
        if (((HttpException) throwable).code() == 401) {
            // Token 失效
            return RemoteRepository.getInstance()
                    .serverLogin()
                    .h(TokenRefreshFunction::saveRefreshedToken)
                    .b(io.reactivex.f.a.b())
                    .a(io.reactivex.a.b.a.a())
                    .i();
        }
        return i.a(throwable);
    }

    /**
     * The token is saved before anything is emitted, so AuthHeaderInterceptor picks it up on the
     * retried request.
     */
    private static Object saveRefreshedToken(TokenInfo tokenInfo) throws Exception {
        // 刷新成功，保存新的 Token
        AppConfig.getInstance().saveAccessToken(tokenInfo.getAccessToken());
        return i.a(1);
    }
}
