/*
 * Wraps the shop's desk, area, notice, device, service-time and desk QR-code template endpoints as
 * static calls. Each call gets a ShopAPI proxy, builds the request observable and hands it to
 * BaseHttp's subscribeWithLoading together with the caller's callback. Results reach the caller
 * only through that callback, typed as a Response of the endpoint's model. The returned Disposable
 * is the caller's handle for cancelling the subscription. The class keeps no fields, so calls
 * share no state here and may be made in any order.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.ShopAPI;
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

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopHttp extends BaseHttp {
    /**
     * Creates a fresh proxy from the shared RetrofitManager instance on every call instead of
     * caching one. Every wrapper below calls it once per request, so this class never holds a
     * proxy between requests.
     */
    public static ShopAPI getShopAPI(){
        return RetrofitManager.getInstance().create(ShopAPI.class);
    }

    /**
     * Sends a whole batch of desks in one request. The reply is typed Response<Object>, so callers
     * get no typed payload beyond the Response wrapper.
     */
    public static Disposable batchInsertShopDesk(BatchInsertShopDeskRequest request, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().batchInsertShopDesk(request), callBack);
    }

    /**
     * The id list is forwarded unchanged to the desk delete endpoint, so several desks go in one
     * request. No check is made here, so an empty or null list is passed on as given.
     */
    public static Disposable deleteShopDesk(List<Long> shopIds, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().deleteShopDesk(shopIds), callBack);
    }

    public static Disposable insertShopDesk(AddShopDeskRequest addShopDeskRequest, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().insertShopDesk(addShopDeskRequest), callBack);
    }

    /**
     * Overload that forwards a grouping column to the API. The overload below calls the
     * no-argument ShopAPI method instead, so it sends no grouping value at all.
     */
    @Deprecated
    public static Disposable getShopAreaDeskSummaryList(int groupByColum, CallBack<Response<ShopAreaDeskSummaryListResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopAreaDeskSummaryList(groupByColum), callBack);
    }

    public static Disposable getShopAreaDeskSummaryList(CallBack<Response<ShopAreaDeskSummaryListResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopAreaDeskSummaryList(), callBack);
    }

    public static Disposable getShopDeskDetailsList(CallBack<Response<List<ShopDeskDetailsResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopDeskDetailsList(), callBack);
    }

    /**
     * Narrows the desk list to one area by its numeric area id.
     */
    public static Disposable getShopDeskDetailsByAreaList(long shopAreaId, CallBack<Response<List<ShopDeskDetailsResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopDeskDetailsByAreaList(shopAreaId), callBack);
    }

    /**
     * Both seat-number bounds are forwarded as given. Nothing here checks that startNum is not
     * above endNum, so a reversed range reaches the API unchanged.
     */
    public static Disposable getShopdeskbyseatnumsList(int startNum, int endNum, CallBack<Response<List<ShopDeskDetailsResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopdeskbyseatnumsList(startNum, endNum), callBack);
    }

    /**
     * The first API argument is fixed at 0L, so callers can vary only the used-status filter. For
     * example, usedStatus "1" becomes getShopdeskbystatusList(0L, "1").
     */
    public static Disposable getShopdeskbystatusList(String usedStatus, CallBack<Response<List<ShopDeskDetailsResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopdeskbystatusList(0L,usedStatus), callBack);
    }

    /**
     * Updates several desks in one request, reusing AddShopDeskRequest as the shape of each
     * updated desk.
     */
    public static Disposable updateShopDesk(List<AddShopDeskRequest> addShopDeskRequests, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().updateShopDesk(addShopDeskRequests), callBack);
    }

    public static Disposable getShopExpiredTime(CallBack<Response<ShopServiceTimeLeftResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopExpiredTime(), callBack);
    }

    public static Disposable getShopAreaList(CallBack<Response<List<ShopAreaResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopAreaList(), callBack);
    }

    /**
     * Area edits go as a list, while insertShopArea below takes a single request. New areas are
     * therefore added one per call, but many can be updated at once.
     */
    public static Disposable updateShopArea(List<ShopAreaRequest> requests, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().updateShopArea(requests), callBack);
    }

    public static Disposable deleteShopArea(List<Long> shopAreaIds, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().deleteShopArea(shopAreaIds), callBack);
    }

    public static Disposable insertShopArea(ShopAreaRequest shopAreaRequest, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().insertShopArea(shopAreaRequest), callBack);
    }

    /**
     * Sends one status-change request object for desk used-status. The reply has no typed payload.
     */
    public static Disposable changeUsedStatus(ChangeDeskStatusRequest request, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShopAPI().changeUsedStatus(request), callBack);
    }

    public static Disposable getShopNotice(CallBack<Response<GetShopNoticeResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().getShopNotice(), callBack);
    }
    /**
     * The notice response model doubles as the request body, so a notice fetched with
     * getShopNotice can be edited and sent back. The reply carries the notice model again.
     */
    public static Disposable updateShopNotice(GetShopNoticeResponse request,CallBack<Response<GetShopNoticeResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().updateShopNotice(request), callBack);
    }

    /**
     * Takes no arguments and answers with the same service-time model as getShopExpiredTime.
     */
    public static Disposable activatedValueAdded(CallBack<Response<ShopServiceTimeLeftResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().activatedValueAdded(), callBack);
    }

    public static Disposable getPosList(CallBack<Response<List<ShopPosDeviceResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getPosList(), callBack);
    }

    /**
     * Looks up a single desk by a string id, unlike the numeric area id used by
     * getShopDeskDetailsByAreaList.
     */
    public static Disposable findAreaDeskById(String areaDeskId, CallBack<Response<ShopDeskDetailsResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().findAreaDeskById(areaDeskId), callBack);
    }

    public static Disposable commonInitInfo4App(CallBack<Response<ShopConfig>> callBack) {
        return subscribeWithLoading(getShopAPI().commonInitInfo4App(), callBack);
    }

    public static Disposable getLoginEquipments(CallBack<Response<List<LoginEquipmentResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getLoginEquipments(),callBack);
    }

    public static Disposable getRootEquipment(CallBack<Response<LoginEquipmentResponse>> callBack) {
        return subscribeWithLoading(getShopAPI().getRootEquipment(),callBack);
    }

    /**
     * The equipment id is sent as a string, and the reply payload is also a plain string.
     */
    public static Disposable setRootEquipment(String equipmentId, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getShopAPI().setRootEquipment(equipmentId),callBack);
    }

    public static Disposable getQrcodeTempList(CallBack<Response<List<DeskQrcodeTemplateResponse>>> callBack) {
        return subscribeWithLoading(getShopAPI().getQrcodeTempList(),callBack);
    }

    /**
     * The template id is a boxed Integer forwarded with no null check. It is meant to be one of
     * the templates returned by getQrcodeTempList.
     */
    public static Disposable selectDeskQrcodeTemplate(Integer qrCodeTempalteId, CallBack<Response<Boolean>> callBack) {
        return subscribeWithLoading(getShopAPI().selectDeskQrcodeTemplate(qrCodeTempalteId),callBack);
    }

    /**
     * Reads the settings of one template using the same Integer id as selectDeskQrcodeTemplate.
     */
    public static Disposable getQrcodeTempSetting(Integer qrCodeTempalteId, CallBack<Response<DeskQrcodeTemplateResponse>> callBack){
        return subscribeWithLoading(getShopAPI().getQrcodeTempSetting(qrCodeTempalteId),callBack);
    }
}
