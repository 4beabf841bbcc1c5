/*
 * Loads and changes shop settings for a desk setting screen, and also fetches the shop's remaining
 * service time and its area list. updateShopSetting flips the open status on a copy of the given
 * setting and sends it as a one-element list. On a non-empty reply it stores the returned settings
 * in ShopSettingCache before telling the view. The load's failure override calls the base fail
 * handling and then notifies the view, while the update's failure override skips super and passes
 * the whole response on.
 */
package com.telvotra.app.presenter.desk;

import android.text.TextUtils;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskSettingPresenter extends BasePresentRx<IDeskSettingContract.View> implements IDeskSettingContract.Presenter {

    public DeskSettingPresenter(IDeskSettingContract.View view) {
        super(view);
    }

    public void getListShopSettings() {
        addHttpListener(ShopSettingHttp.getShopSettings(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> listResponse) {
                view.getListShopSettingSuccess(listResponse.getData());
            }

            @Override
            public void fail(String msg, Response<List<ShopSettingResponse>> data) {
                // super.fail runs first, so the base failure handling happens before the view is
                // told the load failed.
                super.fail(msg, data);
                view.getListShopSettingFail();
            }
        }));
    }

    /**
     * Toggles rather than sets: the caller passes the setting in its current state and the request
     * carries the opposite status.
     */
    public void updateShopSetting(ShopSettingResponse request) {
        // The status change goes onto the object DataUtil.copy returns, not onto request itself.
        ShopSettingResponse settingResponse = DataUtil.copy(request, ShopSettingResponse.class);
        // Example: a current status equal to OPEN's status becomes CLOSE's; any other value, null
        // included, becomes OPEN's, since TextUtils.equals is false for it.
        settingResponse.setOpenStatus(TextUtils.equals(request.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()) ?
                EnumManager.OpenStatus.CLOSE.getStatus() :
                EnumManager.OpenStatus.OPEN.getStatus());
        // The update endpoint takes a list, so the single setting is wrapped in one.
        List<ShopSettingResponse> list = new ArrayList<>();
        list.add(settingResponse);
        addHttpListener(ShopSettingHttp.updateShopSetting(list, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> shopSettingResponseResponse) {
                // A null or empty data list is dropped silently: neither the cache nor the view
                // hears about it.
                if (shopSettingResponseResponse.getData() != null && !shopSettingResponseResponse.getData().isEmpty()) {
                    ShopSettingCache.getInstance().putAllSystem(shopSettingResponseResponse.getData());
                    view.updateShopSettigSuccess(shopSettingResponseResponse.getData());
                }
            }

            @Override
            public void fail(String msg, Response<List<ShopSettingResponse>> data) {
                // Unlike the load failure, super.fail is not called here, and the view gets the
                // full response object rather than a bare signal.
                view.updateShopSettigFail(data);
            }
        }));
    }

    @Override
    public void getShopExpiredTime() {
        addHttpListener(ShopHttp.getShopExpiredTime(new CallBackIml<Response<ShopServiceTimeLeftResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopServiceTimeLeftResponse> response) {
                view.getShopExpiredTimeSuccess(response.getData());
            }
        }));
    }

    @Override
    public void getAreaList() {
        addHttpListener(ShopHttp.getShopAreaList(new CallBackIml<Response<List<ShopAreaResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopAreaResponse>> response) {
                view.getAreaListSuccess(response.getData());
            }
        })
        );
    }
}
