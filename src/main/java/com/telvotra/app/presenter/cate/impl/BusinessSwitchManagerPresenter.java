/*
 * Loads and toggles shop business switches. getShopSetting fetches all settings for the view.
 * getShopSettingFormCache reads one setting from ShopSettingCache by its numeric code. When that
 * entry is absent or has no open status, it refetches only if the last fetch failed.
 * updateShopSetting flips a setting between open and close and sends it as a one-element list. The
 * needGetShopSetting flag is state shared between the fetch callbacks and the cache lookup.
 */
package com.telvotra.app.presenter.cate.impl;

import android.text.TextUtils;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.cate.listener.IBusinessSwitchManagerContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.util.ArrayList;
import java.util.List;

public class BusinessSwitchManagerPresenter extends BasePresentRx<IBusinessSwitchManagerContract.View> implements IBusinessSwitchManagerContract.Presenter {
    /**
     * Starts false, so a cache miss before any failed fetch triggers no request. fail or error
     * sets it to true, and each retry resets it, so one failure allows one retry.
     */
    private boolean needGetShopSetting = false;
    public BusinessSwitchManagerPresenter(IBusinessSwitchManagerContract.View view) {
        super(view);
    }


    @Override
    public void getShopSetting() {
        addHttpListener(ShopSettingHttp.getShopSettings(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                view.getShopSettingSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                super.fail(code, data);
                // fail notifies the view here, while error only marks a retry and the view hears
                // nothing from it in this class.
                view.getShopSettingFail();
                needGetShopSetting = true;
            }

            @Override
            public void error(CustomThrowable throwable) {
                super.error(throwable);
                needGetShopSetting = true;
            }
        }));
    }

    @Override
    public ShopSettingResponse getShopSettingFormCache(int settingCode) {
        // The int code becomes its decimal string, so 12 is looked up under the key "12".
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(settingCode));
        if(shopSettingResponse==null || TextUtils.isEmpty(shopSettingResponse.getOpenStatus())){
            //没取到的话就去走网络
            if(needGetShopSetting){
                // The flag is cleared before the call so repeated cache misses do not start more
                // requests. Only a new failure sets it again.
                needGetShopSetting = false;
                getShopSetting();
            }
        }
        // The value is returned as found, possibly null or without a status, even when a refetch
        // was started. The refetch result arrives later through getShopSettingSuccess.
        return shopSettingResponse;
    }

    @Override
    public void updateShopSetting(ShopSettingResponse shopSettingResponse) {
        ShopSettingResponse newShopSettingRequest = DataUtil.copy(shopSettingResponse, ShopSettingResponse.class);
        // An OPEN setting becomes CLOSE, and any other status, including CLOSE, becomes OPEN.
        // getOpenStatus must be non-null for equals to be called.
        newShopSettingRequest.setOpenStatus(shopSettingResponse.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus())? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
        List<ShopSettingResponse> shopSettingResponses = new ArrayList<>();
        shopSettingResponses.add(newShopSettingRequest);
        addHttpListener(ShopSettingHttp.updateShopSetting(shopSettingResponses, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                view.updateShopSettingSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                super.fail(code, data);
                // The view gets the payload of the failed response.
                view.updateShopSettingFail(data.getData());
            }
        }));
    }
}
