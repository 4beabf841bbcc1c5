/*
 * Issues shop-setting and POS-device HTTP requests for the POS management screen and forwards
 * their payloads to the view. Each request's subscription is handed to addHttpListener, and the
 * results arrive later through View callbacks. The cache lookup is the one path that returns data
 * directly, and it starts a network reload when the entry is missing or has no open status.
 */
package com.telvotra.app.presenter.pos;

import android.text.TextUtils;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopPosDeviceResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

public class PosManageMainPresenter extends BasePresentRx<IPosManageMainContract.View> implements IPosManageMainContract.Presenter {
    public PosManageMainPresenter(IPosManageMainContract.View aView) {
        super(aView);
    }

    @Override
    public void getPosList() {
        addHttpListener(ShopHttp.getPosList(new CallBackIml<Response<List<ShopPosDeviceResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopPosDeviceResponse>> data) {
                // The payload goes to the view as-is, so a null list is not caught here.
                view.getPosListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getListShopSettings() {
        addHttpListener(ShopSettingHttp.getShopSettings(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                view.getListShopSettingSuccess(data.getData());
            }
        }));
    }

    @Override
    public ShopSettingResponse getShopSettingFormCache(int settingCode) {
        // Settings are keyed in the cache by the decimal string of their code, so code 12 is
        // looked up as "12".
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(settingCode));
        if (shopSettingResponse == null || TextUtils.isEmpty(shopSettingResponse.getOpenStatus())) {
            // The reload is asynchronous, so this call still returns the null or incomplete entry.
            // Fresh data reaches the view through getListShopSettingSuccess, and this method does
            // not write it to the cache.
            this.getListShopSettings();
        }
        return shopSettingResponse;
    }

    @Override
    public void updateShopSetting(ShopSettingResponse data) {
        // The one-element list sent to the server holds the result of DataUtil.copy rather than
        // data itself, and the open status is sent unchanged.
        ShopSettingResponse newShopSettingRequest = DataUtil.copy(data, ShopSettingResponse.class);
        List<ShopSettingResponse> shopSettingResponses = new ArrayList<>();
        shopSettingResponses.add(newShopSettingRequest);
        addHttpListener(ShopSettingHttp.updateShopSetting(shopSettingResponses, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                view.updateShopSettingSuccess(data.getData());
            }


            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                // The base failure handling runs first, and then the view receives the failed
                // response.
                super.fail(code, data);
                view.updateShopSettingFail(data);
            }
        }));
    }
}
