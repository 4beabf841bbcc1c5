/*
 * Registers a push registration id for a given sn and terminal type through two separate
 * endpoints, and reports message receipt. Each call is a POST that carries its values only in the
 * query string, with no body.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.response.Response;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageAPI {
    /**
     * 极光id注册
     */
    @POST("message/register")
    Flowable<Response<Object>> registerJPushId(@Query("sn") String sn, @Query("terminalType") int terminalType, @Query("registerId") String registerId);

    /**
     * 阿里id注册
     */
    @POST("message/aliyun/register")
    Flowable<Response<Object>> registerALiCloudId(@Query("sn") String sn, @Query("terminalType") int terminalType, @Query("registerId") String registerId);

    /**
     * App消息回调
     */
    @POST("message/push/callback")
    Flowable<Response<Object>> messageCallBack(@Query("sn") String sn, @Query("msgId") String msgId, @Query("receivedTime") long receivedTime);
}
