package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.common.VoucherResponse;
import com.telvotra.httpservice.model.response.shop.HeartBeatEvent;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @Description: 通用接口
 */

public interface CommonAPI {

    /**
     * 获取上传凭证
     *
     * @return
     */
    @GET("resource/getUploadVoucher")
    Flowable<Response<VoucherResponse>> getUploadVoucher();

    /**
     * 店铺心跳
     *
     * @return
     */
    @POST("message/device/heartBeat")
    Flowable<Response<Object>> heartBeat(@Body HeartBeatEvent body);

    /**
     * 获取系统授权码
     *
     * @return
     */
    @GET("shop/auth/code/getAndCreateAuthCode")
    Flowable<Response<String>> getAndCreateAuthcode();

    /**
     * 获取店铺开关
     *
     * @return
     */
    @GET("shop/setting/listShopSettings")
    Flowable<Response<List<ShopSettingResponse>>> getShopSetting();

}
