/*
 * Holds shared client requests (upload voucher, temporary code and heartbeat) built on
 * getCommonAPI, which this class inherits through ShopSettingHttp.
 */
package com.telvotra.httpservice.http;

import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.common.VoucherResponse;
import com.telvotra.httpservice.model.response.shop.HeartBeatEvent;

import io.reactivex.disposables.Disposable;

/**
 * 公共的
 */

public class CommonHttp extends ShopSettingHttp {

    /**
     * 获取上传图片的凭证
     *
     */
    public static Disposable getUploadVoucher(CallBackIml<Response<VoucherResponse>> callbackIml) {
        // Uses plain subscribe, while getAndCreateAuthcode goes through subscribeWithLoading. Both
        // take a CallBackIml rather than the CallBack that heartBeat uses.
        return subscribe(getCommonAPI().getUploadVoucher(), callbackIml);
    }

    /**
     * 创建临时二维码
     */
    public static Disposable getAndCreateAuthcode(CallBackIml<Response<String>> callbackIml) {
        return subscribeWithLoading(getCommonAPI().getAndCreateAuthcode(), callbackIml);
    }


    /**
     * 客户端心跳
     **/
    public static Disposable heartBeat(HeartBeatEvent heartBeatEvent, CallBack<Response<Object>> callBack) {
        return subscribe(getCommonAPI().heartBeat(heartBeatEvent), callBack);
    }
}
