/*
 * Registers this device's push ids and reports that a message was received, all through
 * MessageAPI. Each method returns the Disposable from a BaseHttp helper. Unlike the other request
 * classes here, it uses subscribeWithCallBack and subscribe rather than subscribeWithLoading.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.MessageAPI;
import com.telvotra.httpservice.model.response.Response;

import io.reactivex.disposables.Disposable;

public class MessageHttp extends BaseHttp {
    /**
     * 获取消息接口的api
     */
    public static MessageAPI getAPI() {
        return RetrofitManager.getInstance().create(MessageAPI.class);
    }

    public static Disposable registerJPushId(String sn, String registerId, CallBack<Response<Object>> callBack) {
        // The fixed value 2 is sent on every registration and the caller cannot change it; the
        // registration call below does the same.
        return subscribeWithCallBack(getAPI().registerJPushId(sn, 2, registerId), callBack);
    }

    public static Disposable registerALiCloudId(String sn, String registerId, CallBack<Response<Object>> callBack) {
        return subscribeWithCallBack(getAPI().registerALiCloudId(sn, 2, registerId), callBack);
    }

    public static Disposable messageCallBack(String sn, String msgId, long receivedTime, CallBack<Response<Object>> callBack){
        // The message id and receivedTime are forwarded unchanged, with no local checks.
        return subscribe(getAPI().messageCallBack(sn, msgId,receivedTime), callBack);
    }
}
