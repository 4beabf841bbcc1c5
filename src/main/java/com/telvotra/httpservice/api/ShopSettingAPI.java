/*
 * Declares Retrofit endpoints for a shop's configuration items, which are read singly, by business
 * type or as a full list, and changed through insert, batch update and delete calls. It also
 * covers the queue number lookup, external payment methods, the staff who receive enterprise
 * notifications, and the master POS device. Each Flowable sends its request on subscription and
 * returns its payload inside the shared Response envelope.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;
import com.telvotra.httpservice.model.response.shop.ShopInfoEntity;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopSettingAPI {

    @GET("shop/setting/listShopSettings")
    Flowable<Response<List<ShopSettingResponse>>> getShopSettings();

    /**
     * ShopAPI.commonInitInfo4App calls this same path with ShopConfig as the declared type; here
     * the response is read as ShopInfoEntity.
     */
    @GET("initInfo/commonInitInfo4App")
    Flowable<Response<ShopInfoEntity>> getShopSettingsInfo();

    /**
     * The long code becomes a path segment, so code 1001 requests
     * shop/setting/getShopSetting/1001.
     */
    @GET("shop/setting/getShopSetting/{settingCode}")
    Flowable<Response<ShopSettingResponse>> getShopSetting(@Path("settingCode") long code);

    /**
     * Retrofit URL-encodes bizType into the path and rejects a null value with an exception before
     * any request is sent.
     */
    @GET("shop/setting/getShopSettingByBizType/{bizType}")
    Flowable<Response<List<ShopSettingResponse>>> getShopBizSetting(@Path("bizType") String bizType);

    /**
     * 插入商户配置项
     *
     * @return
     */
    @POST("shop/setting/insertShopSetting")
    Flowable<Response<ShopSettingResponse>> insertShopSetting(@Body ShopSettingResponse shopSettingResponse);


    /**
     * 更新商户配置项
     *
     * @return
     */
    @POST("shop/setting/updateShopSettings")
    Flowable<Response<List<ShopSettingResponse>>> updateShopSetting(@Body List<ShopSettingResponse> shopSettingResponse);

    /**
     * 删除商户配置项
     *
     * @return
     */
    @POST("shop/setting/deleteShopSetting")
    Flowable<Response<Object>> deleteShopSetting(@Body long shopSettingId);


    /**
     * 查询取号号码
     *
     * @return
     */
    @GET("schedule/queue/scavengingNumber")
    Flowable<Response<String>> getScavengingNumber();

    // 外部支付
    /**
     * 增加修改外部支付
     *
     * @return
     */
    @POST("merchants/shops/externalPaymentMethod/save")
    Flowable<Response<ExPaymentResponse>> saveExPayment(@Body ExPaymentResponse exPaymentResponse);

    @GET("merchants/shops/externalPaymentMethod/list")
    Flowable<Response<List<ExPaymentResponse>>> getExPaymentList();

    /**
     * Removal sends only the id as a query value, while saveExPayment posts the whole object as
     * the body.
     */
    @POST("merchants/shops/externalPaymentMethod/delete")
    Flowable<Response<String>> deleteExPayment(@Query("id") String id);


    // 企业配置
    /**
     * 获取能够接收通知的人员列表
     *
     * @return
     */
    @GET("merchants/enterprises/notify/staffList")
    Flowable<Response<List<StaffInfoEntity>>> getNotifyStaffList();

    /**
     * 保存接收通知的人员
     *
     * @return
     */
    @POST("merchants/enterprises/notify/updateStaff")
    Flowable<Response<Boolean>> updateNotifyStaff(@Query("staffIds") List<String> staffIds);


    /**
     * 设置主设备
     *
     * @return
     */

    @POST("/shop/pos/device/setMasterDevice")
    Flowable<Response<Boolean>> setMasterDevice(@Query("posDeviceId") long settingCode);
}
