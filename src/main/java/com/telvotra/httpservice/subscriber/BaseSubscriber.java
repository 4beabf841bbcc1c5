/*
 * Turns an RxJava stream of Response objects into calls on a CallBack. A response whose code is
 * "1" goes to handlerSuccess; any other code goes to fail. Transport errors are mapped to a
 * CustomThrowable with a code and message before error is called. finish follows both error and
 * normal completion, so callers get one finish per terminated stream.
 */
package com.telvotra.httpservice.subscriber;

import android.text.TextUtils;

import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.model.response.Response;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

public class BaseSubscriber<T> extends DisposableSubscriber<Response<T>> {

    private CallBack<Response<T>> callBack;

    public BaseSubscriber(CallBack<Response<T>> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(Response<T> response) {
        // Success is decided only by the string code "1"; a null code or any other value, such as
        // "0", falls through to fail with that code.
        if (TextUtils.equals(response.getCode(), "1")) {
            if (callBack != null) {
                callBack.handlerSuccess(response);
            }
        } else {
            if (TextUtils.equals(response.getBizCode(), "9999")) {
                if (callBack != null) {
                    callBack.fail(response.getCode(), response);
                }
            } else {
                if (callBack != null) {
                    callBack.fail(response.getCode(), response);
                }
            }
        }
    }


    @Override
    public void onError(Throwable t) {
        CustomThrowable customThrowable;
        // Checks run from most to least specific: a SocketTimeoutException maps to "402", a
        // ConnectException to "400", an UnknownHostException to "401", and anything else to
        // "service_error".
        if (t instanceof SocketTimeoutException) {
            customThrowable = new CustomThrowable("402", "网络连接超时，请检查您的网络状态，稍后重试");
        } else if (t instanceof ConnectException) {
            customThrowable = new CustomThrowable("400", "网络连接异常，请检查您的网络状态");
        } else if (t instanceof UnknownHostException) {
            customThrowable = new CustomThrowable("401", "网络异常，请检查您的网络状态");
        } else {
            customThrowable = new CustomThrowable("service_error", "服务异常，请重试");
        }
        Timber.e("BaseSubscriber请求发生错误：%s", t);
        if (callBack != null) {
            callBack.error(customThrowable);
            // Reactive Streams ends a stream with either onError or onComplete, never both, so
            // finish is not called twice.
            callBack.finish();
        }
    }

    @Override
    public void onComplete() {
        Timber.e("BaseSubscriber请求完成：%s", "onComplete");
        if (callBack != null) {
            callBack.finish();
        }
    }
}
