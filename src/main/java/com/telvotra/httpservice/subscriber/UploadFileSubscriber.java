/*
 * Delivers file-upload results to an UploadFileCallBack. Each emitted UploadFileResponse goes
 * straight to handlerSuccess without checking its content. On failure the throwable becomes an
 * HttpMsgEvent posted to the default EventBus, so any subscriber can show the message. After that
 * the callback's fail runs, which takes no arguments.
 */
package com.telvotra.httpservice.subscriber;

import com.framework.common.http.HttpMsgEvent;
import com.telvotra.httpservice.UploadFileCallBack;
import com.telvotra.httpservice.model.response.UploadFileResponse;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UploadFileSubscriber extends DisposableSubscriber<UploadFileResponse> {

    private UploadFileCallBack callBack;

    public UploadFileSubscriber(UploadFileCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onNext(UploadFileResponse response) {
        if (callBack != null) {
            callBack.handlerSuccess(response);
        }
    }

    @Override
    public void onError(Throwable t) {
        HttpMsgEvent httpMsgEvent ;
        if (t instanceof SocketTimeoutException) {
            httpMsgEvent = new HttpMsgEvent("402", "网络连接超时，请检查您的网络状态，稍后重试");
        } else if (t instanceof ConnectException) {
            httpMsgEvent = new HttpMsgEvent("400", "网络连接异常，请检查您的网络状态");
        } else if (t instanceof UnknownHostException) {
            httpMsgEvent = new HttpMsgEvent("401", "网络异常，请检查您的网络状态");
        } else {
            // Unrecognized errors carry code "0" and pass the throwable's own message through
            // unchanged.
            httpMsgEvent = new HttpMsgEvent("0", t.getMessage());
        }
        // The event is posted even when callBack is null, so UI feedback does not depend on a
        // callback.
        EventBus.getDefault().post(httpMsgEvent);
        Timber.e("请求发生错误：%s", t);
        if (callBack != null) {
            callBack.fail();
        }
    }

    /**
     * Completion needs no action, since success is handled per item in onNext.
     */
    @Override
    public void onComplete() {
    }
}
