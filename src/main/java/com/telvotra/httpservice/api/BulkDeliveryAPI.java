/*
 * Declares Retrofit endpoints for binding a shop to outside ordering and group-buy platforms and
 * for managing its delivery staff, each call returning a Flowable that emits the server's Response
 * wrapper. The platform calls carry platformType and businessId as URL query parameters, even on
 * POST, so they send no body. The staff calls send a DeliveryMenResponse as the JSON body for both
 * listing and saving. releaseTuanGou is the only GET here. deleteDeliveryMen puts its int argument
 * into the {recordId} path segment.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.bulkdelivery.DeliveryMenResponse;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Description: 外卖代运营
 */
public interface BulkDeliveryAPI {

    /**
     * 获取支持的平台类型列表和绑定信息
     *
     * @return
     */
    @POST("cater/poi/details")
    Flowable<Response<List<PlatformTypeDetailsResponse>>> getPoiDetails();

    /**
     * 获取首页展示
     *
     * @return
     */
    @POST("cater/poi/home")
    Flowable<Response<Integer>> getPoiHome();

    /**
     * 绑定第三方平台门店ID
     *
     * @param platformType
     * @return
     */
    @POST("cater/poi/storemap")
    Flowable<Response<String>> getStoreMap(@Query(value = "platformType") int platformType);

    /**
     * 绑定第三方平台团购ID
     *
     * @param platformType
     * @param businessId
     * @return
     */
    @POST("cater/poi/tuanGou")
    Flowable<Response<String>> getTuanGouMap(@Query(value = "platformType") int platformType,
                                             @Query(value = "businessId") int businessId);

    /**
     * Takes the same platformType and businessId query pair as getTuanGouMap and releaseTuanGou,
     * so one (platform, business) pair names a single group-buy binding. It returns one
     * PlatformTypeDetailsResponse for that pair, where getPoiDetails returns a list across
     * platforms.
     */
    @POST("cater/poi/tuangouDetails")
    Flowable<Response<PlatformTypeDetailsResponse>> getTuanGouDetails(@Query(value = "platformType") int platformType,
                                                                      @Query(value = "businessId") int businessId);

    /**
     * 释放第三方平台门店
     *
     * @return
     */
    @POST("cater/poi/releasebinding")
    Flowable<Response<String>> releaseBinding();

    /**
     * 释放第三方平台团购
     *
     * @param platformType
     * @param businessId
     * @return
     */
    @GET("cater/poi/releaseTuanGou")
    Flowable<Response<String>> releaseTuanGou(@Query(value = "platformType") int platformType,
                                              @Query(value = "businessId") int businessId);

    /**
     * 外卖配送人员详情
     *
     * @return
     */
    @POST("cater/deliveryMen/list")
    Flowable<Response<PageResponse<DeliveryMenResponse>>> getDeliveryMenList(@Body DeliveryMenResponse body);

    /**
     * 删除外卖配送人员
     *
     * @param shopSettingId
     * @return
     */
    @POST("cater/deliveryMen/delete/{recordId}")
    Flowable<Response<Object>> deleteDeliveryMen(@Path(value = "recordId") int shopSettingId);

    /**
     * 保存外卖配送人员
     *
     * @param menResponse
     * @return
     */
    @POST("cater/deliveryMen/save")
    Flowable<Response<Object>> saveDeliveryMen(@Body DeliveryMenResponse menResponse);
}
