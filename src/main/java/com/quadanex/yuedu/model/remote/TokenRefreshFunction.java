/*
 * Shaped as the handler for RxJava's retryWhen, where an emitted item resubscribes the failed
 * source and an error ends it. An HTTP 401 is answered with a server login whose access token is
 * saved to AppConfig before the item is emitted, so the retried request carries the new token.
 */
package com.quadanex.yuedu.model.remote;

import com.quadanex.yuedu.model.bean.api.TokenInfo;
import com.quadanex.yuedu.model.prefs.AppConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

/**
 * token 自动刷新
 */

public class TokenRefreshFunction implements Function<Flowable<Throwable>, Publisher<Object>> {

    @Override
    public Publisher<Object> apply(Flowable<Throwable> throwableFlowable) throws Exception {
        return retryOnUnauthorized(throwableFlowable);
    }

    /**
     * Only HTTP 401 leads to a new server login; every other throwable is handed back through
     * Flowable.error unchanged.
     */
    public Publisher<Object> retryOnUnauthorized(Flowable<Throwable> upStream) {
        return upStream.flatMap(TokenRefreshFunction::handleRetryError);
    }

    /**
     * Non-HTTP errors and codes other than 401 are returned as errors and stop retrying. A failed
     * login also ends as an error, so a 401 leads to a retry only while the login succeeds.
     */
    private static Publisher<?> handleRetryError(Throwable throwable) throws Exception {
        if (!(throwable instanceof HttpException)) {
            return Flowable.error(throwable);
        }
        if (((HttpException) throwable).code() == 401) {
            // Token 失效
            return RemoteRepository.getInstance()
                    .serverLogin()
                    .map(TokenRefreshFunction::saveRefreshedToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toFlowable();
        }
        return Flowable.error(throwable);
    }

    private static Object saveRefreshedToken(TokenInfo tokenInfo) throws Exception {
        // 刷新成功，保存新的 Token
        AppConfig.getInstance().saveAccessToken(tokenInfo.getAccessToken());
        // The value itself is never read; only the fact that one item is emitted after the token
        // is saved matters.
        return Flowable.just(1);
    }
}
