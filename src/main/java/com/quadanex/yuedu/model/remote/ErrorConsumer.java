/*
 * Turns an RxJava error into a code and a message and passes them to the subclass's
 * onErrorMessage. Three socket-level exceptions get fixed Chinese messages with code 0. A Retrofit
 * HttpException passes its HTTP code and message, and a 401 also starts a token refresh. Any other
 * throwable reaches onErrorMessage as code 0 with an empty message.
 */
package com.quadanex.yuedu.model.remote;

import com.quadanex.yuedu.model.bean.api.TokenInfo;
import com.quadanex.yuedu.model.prefs.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 统一异常提示消费者
 */
public abstract class ErrorConsumer<T extends Throwable> implements Consumer<T> {

    @Override
    public void accept(T throwable) throws Exception {
        handleError(throwable);
    }

    public void handleError(T throwable) {
        // These defaults are what onErrorMessage receives when none of the branches below match.
        String message = "";
        int code = 0;
        if (throwable instanceof SocketException) {
            message = "网络异常，请检查网络重试";
        } else if (throwable instanceof UnknownHostException) {
            message = "请求失败，请稍后重试...";
        } else if (throwable instanceof SocketTimeoutException) {
            message = "请求超时";
        } else if (throwable instanceof HttpException) {
            // 对 HTTP 错误特殊处理
            HttpException exception = (HttpException) throwable;
            // The token is cleared first, and the re-login runs asynchronously. The error is
            // reported below without waiting for the new token; a failed re-login is only printed.
            if (exception.code() == 401) {
                // Token 失效
                AppConfig config = AppConfig.getInstance();
                config.clearToken();

                // 在这里刷新 Token
                RemoteRepository.getInstance()
                        .serverLogin()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((TokenInfo tokenInfo) -> {
                            // Runs on the main thread after the login finishes on an io thread;
                            // AuthHeaderInterceptor reads the stored token on each request, so
                            // only requests made after this point carry it.
                            config.saveAccessToken(tokenInfo.getAccessToken());
                        }, Throwable::printStackTrace);
            }
            // Retrofit builds this text from the status line, e.g. a 404 response gives "HTTP 404
            // Not Found".
            message = throwable.getMessage();
            code = exception.code();
        }
        // 需要展示错误信息
        onErrorMessage(code, message);
    }

    /**
     * Called once per handled error, on the thread that ran accept; code is non-zero only for
     * HttpException.
     */
    public abstract void onErrorMessage(int code, String message);
}
