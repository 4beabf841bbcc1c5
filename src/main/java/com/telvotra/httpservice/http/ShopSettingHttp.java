/*
 * Exposes shop-setting endpoints as static wrappers over a private ShopSettingAPI proxy: settings
 * by code or business type, setting insert, update and delete, master device, shop info, external
 * payment methods and notified staff. Each wrapper forwards its arguments unchanged and subscribes
 * through a BaseHttp helper. The helpers used are two-argument subscribeWithLoading, the
 * three-argument form with false, or plain subscribe. Which helper is used is the only difference
 * between getShopSettings and getShopSettingsWhitOutLoading.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.ShopSettingAPI;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;
import com.telvotra.httpservice.model.response.shop.ShopInfoEntity;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopSettingHttp extends BaseHttp {

    /**
     * Private, so only this class builds calls against ShopSettingAPI. A new proxy is created on
     * every request.
     */
    private static ShopSettingAPI getShpSettingAPI() {
        return RetrofitManager.getInstance().create(ShopSettingAPI.class);
    }

    public static Disposable getShopSettings(CallBack<Response<List<ShopSettingResponse>>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getShopSettings(), callBack);
    }

    /**
     * Same endpoint and result type as getShopSettings, but subscribed through subscribe instead
     * of subscribeWithLoading. Callers pick between the two by which helper path they want.
     */
    public static Disposable getShopSettingsWhitOutLoading(CallBack<Response<List<ShopSettingResponse>>> callBack) {
        return subscribe(getShpSettingAPI().getShopSettings(), callBack);
    }

    /**
     * Fetches one setting by its int code, where getShopBizSetting below returns every setting of
     * a business type.
     */
    public static Disposable getShopSetting(int settingCode,CallBack<Response<ShopSettingResponse>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getShopSetting(settingCode),callBack);
    }

    public static Disposable getShopBizSetting(String bizType, CallBack<Response<List<ShopSettingResponse>>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getShopBizSetting(bizType),callBack);
    }

    /**
     * The response model is reused as the request body. updateShopSetting does the same with a
     * list, sending and receiving List<ShopSettingResponse>.
     */
    public static Disposable insertShopSetting(ShopSettingResponse request,CallBack<Response<ShopSettingResponse>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().insertShopSetting(request),callBack);
    }

    public static Disposable updateShopSetting(List<ShopSettingResponse> request,
                                               CallBack<Response<List<ShopSettingResponse>>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().updateShopSetting(request),callBack);
    }

    /**
     * Deletes by numeric setting id; the reply has no typed payload.
     */
    public static Disposable deleteShopSetting(long shopSettingId,CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().deleteShopSetting(shopSettingId),callBack);
    }

    /**
     * Marks one POS device, by numeric id, as master and answers with a Boolean.
     */
    public static Disposable setMasterDevice(long posDeviceId,CallBack<Response<Boolean>> callBack){
        return subscribeWithLoading(getShpSettingAPI().setMasterDevice(posDeviceId),callBack);
    }

    /**
     * From here down, each wrapper passes false as the middle argument of BaseHttp's
     * three-argument subscribeWithLoading. What that flag switches is defined in BaseHttp, and all
     * these calls share it.
     */
    public static Disposable getShopSettingsInfo(CallBack<Response<ShopInfoEntity>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getShopSettingsInfo(), false, callBack);
    }

    public static Disposable getScavengingNumber(CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getScavengingNumber(), false, callBack);
    }

    public static Disposable getExPaymentList(CallBack<Response<List<ExPaymentResponse>>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getExPaymentList(), false, callBack);
    }

    /**
     * External payments are deleted by string id, whereas settings are deleted by a long id.
     */
    public static Disposable deleteExPayment(String id, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().deleteExPayment(id), false, callBack);
    }

    /**
     * The payment model is both the request body and the reply payload.
     */
    public static Disposable saveExPayment(ExPaymentResponse exPaymentResponse, CallBack<Response<ExPaymentResponse>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().saveExPayment(exPaymentResponse), false, callBack);
    }

    public static Disposable getNotifyStaffList(CallBack<Response<List<StaffInfoEntity>>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().getNotifyStaffList(), false, callBack);
    }

    /**
     * Sends the chosen staff ids in one request; getNotifyStaffList above reads the current list.
     */
    public static Disposable updateNotifyStaff(List<String> staffIds, CallBack<Response<Boolean>> callBack) {
        return subscribeWithLoading(getShpSettingAPI().updateNotifyStaff(staffIds), false, callBack);
    }


}
