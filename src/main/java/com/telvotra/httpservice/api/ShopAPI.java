/*
 * Declares Retrofit endpoints for a shop's floor layout and devices: areas and the desks inside
 * them, desk status changes, value-added service time, app start-up information, POS and login
 * devices, the shop notice, and desk QR code templates. GET calls carry their filters as @Path
 * segments or @Query values. Most POST calls send a request object or an id list as the body, but
 * setRootEquipment and selectDeskQrcodeTemplate instead post a single @Query value. Each Flowable
 * sends its request on subscription and yields the payload inside the shared Response envelope.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.BatchInsertShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.ChangeDeskStatusRequest;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;
import com.telvotra.httpservice.model.response.desk.ShopAreaDeskSummaryListResponse;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.GetShopNoticeResponse;
import com.telvotra.httpservice.model.response.shop.LoginEquipmentResponse;
import com.telvotra.httpservice.model.response.shop.ShopConfig;
import com.telvotra.httpservice.model.response.shop.ShopPosDeviceResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Desk lookups narrow in steps: all desks, desks of one area by shopAreaId, desks whose seat
 * numbers fall between two path values, and desks of one area in a given usedStatus. Each path
 * value is written into its URL segment, so getShopdeskbyseatnumsList(1, 20) requests
 * shop/desk/listShopDeskBySeatNum/1/20. Batch updates and deletes take lists, and deleting areas
 * or desks sends only the list of their ids as the body.
 */
public interface ShopAPI {

    /**
     * 获取店铺区域及区域下所有座位的汇总信息
     *
     * @return
     */
    @Deprecated
    @GET("shop/desk/listShopAreaDeskSummary/{groupByColum}")
    Flowable<Response<ShopAreaDeskSummaryListResponse>> getShopAreaDeskSummaryList(@Path("groupByColum") int groupColum);

    @GET("shop/area/listShopAreaDeskSummaryAll")
    Flowable<Response<ShopAreaDeskSummaryListResponse>> getShopAreaDeskSummaryList();


    /*获取店铺区域列表*/
    @GET("shop/area/listShopArea/")
    Flowable<Response<List<ShopAreaResponse>>> getShopAreaList();


    /*获取区域下的桌位列表*/
    @GET("shop/desk/listShopDeskByArea/{shopAreaId}")
    Flowable<Response<List<ShopDeskDetailsResponse>>> getShopDeskDetailsByAreaList(@Path("shopAreaId") long shopAreaId);


    /*获取所有的桌位*/
    @GET("shop/desk/listShopDesk")
    Flowable<Response<List<ShopDeskDetailsResponse>>> getShopDeskDetailsList();


    /*获取座位号范围内的桌位信息*/
    @GET("shop/desk/listShopDeskBySeatNum/{seatNumStart}/{seatNumEnd}")
    Flowable<Response<List<ShopDeskDetailsResponse>>> getShopdeskbyseatnumsList(@Path("seatNumStart") int mSeatNumStart, @Path("seatNumEnd") int mSeatNumEnd);

    /*查找区域下的某一状态的座位*/
    @GET("shop/desk/listShopDeskByStatus/{shopAreaId}/{usedStatus}")
    Flowable<Response<List<ShopDeskDetailsResponse>>> getShopdeskbystatusList(@Path("shopAreaId") long shopAreaId, @Path("usedStatus") String usedStatus);


    /*增加一个或者多个桌位信息*/
    @POST("shop/desk/batchInsertShopDesk")
    Flowable<Response<Object>> batchInsertShopDesk(@Body BatchInsertShopDeskRequest batchInsertDeskRequest);


    /*增加一个桌位信息*/
    @POST("shop/desk/insertShopDesk")
    Flowable<Response<Object>> insertShopDesk(@Body AddShopDeskRequest addShopDeskRequest);


    /*更改桌位状态*/
    @POST("shop/desk/changeUsedStatus")
    Flowable<Response<Object>> changeUsedStatus(@Body ChangeDeskStatusRequest changeUsedStatusRequest);


    /*新增区域*/
    @POST("shop/area/insertShopArea")
    Flowable<Response<Object>> insertShopArea(@Body ShopAreaRequest shopAreaRequest);


    /*更新区域信息*/
    @POST("shop/area/updateShopArea")
    Flowable<Response<Object>> updateShopArea(@Body List<ShopAreaRequest> shopAreaRequest);


    /*删除一个或者多个区域*/
    @POST("shop/area/deleteShopArea")
    Flowable<Response<Object>> deleteShopArea(@Body List<Long> shopAreaId);

    /*删除一个或者多个桌位信息*/
    @POST("shop/desk/deleteShopDesks")
    Flowable<Response<Object>> deleteShopDesk(@Body List<Long> deskShopId);

    /*更新桌位信息*/
    @POST("shop/desk/updateShopDesks")
    Flowable<Response<Object>> updateShopDesk(@Body List<AddShopDeskRequest> shopDeskRequest);

    /*根据桌位id查找桌位信息*/
    @GET("shop/desk/findAreaDeskById")
    Flowable<Response<ShopDeskDetailsResponse>> findAreaDeskById(@Query("areaDeskId") String areaDeskId);

    /**
     * 激活增值服务
     *
     * @return
     */
    @GET("shop/value/added/activatedValueAdded")
    Flowable<Response<ShopServiceTimeLeftResponse>> activatedValueAdded();


    /**
     * Returns the same ShopServiceTimeLeftResponse type as the activation call but takes no input,
     * so one result handler can serve both.
     */
    @GET("shop/value/added/getShopExpiredTime")
    Flowable<Response<ShopServiceTimeLeftResponse>> getShopExpiredTime();

    /**
     * ShopSettingAPI.getShopSettingsInfo calls this same path but declares ShopInfoEntity, so the
     * one response is read into whichever type the calling interface names.
     */
    @GET("initInfo/commonInitInfo4App")
    Flowable<Response<ShopConfig>> commonInitInfo4App();

    /**
     * The request carries no shop identifier, so which shop's POS devices come back is decided
     * outside this interface.
     */
    @GET("shop/pos/device/listShopPosDevice")
    Flowable<Response<List<ShopPosDeviceResponse>>> getPosList();

    /**
     * 获取门店公告
     *
     * @return
     */
    @GET("shop/notice/getShopNotice")
    Flowable<Response<GetShopNoticeResponse>> getShopNotice();

    /**
     * 修改门店公告
     *
     * @return
     */
    @POST("shop/notice/updateShopNotice")
    Flowable<Response<GetShopNoticeResponse>> updateShopNotice(@Body GetShopNoticeResponse shopNoticeResponse);


    /**
     * 获取登录设备列表
     *
     * @return
     */
    @GET("merchants/equipments/shop/loginEquipments")
    Flowable<Response<List<LoginEquipmentResponse>>> getLoginEquipments();

    /**
     * 获取根设备
     *
     * @return
     */
    @GET("merchants/equipments/shop/getRootEquipment")
    Flowable<Response<LoginEquipmentResponse>> getRootEquipment();


    /**
     * 设置根设备
     *
     * @return
     */
    @POST("merchants/equipments/shop/setRootEquipment")
    Flowable<Response<String>> setRootEquipment(@Query("equipmentId") String rcode);


    /**
     * 查询所有二维码模板
     *
     * @return
     */
    @GET("shop/qrcode/desk/template/listAll")
    Flowable<Response<List<DeskQrcodeTemplateResponse>>> getQrcodeTempList();


    /**
     * 根据id查询二维码模板
     *
     * @return
     */
    @GET("shop/qrcode/desk/template/findById/{qrCodeTempalteId}")
    Flowable<Response<DeskQrcodeTemplateResponse>> getQrcodeTempSetting(@Path("qrCodeTempalteId") Integer qrCodeTempalteId);


    /**
     * 设置二维码模板
     *
     * @return
     */
    @POST("shop/qrcode/desk/selectDeskQrCodeTemplate")
    Flowable<Response<Boolean>> selectDeskQrcodeTemplate(@Query("qrCodeTempalteId") Integer qrCodeTempalteId);
}
