/*
 * Saves shop settings to the server and, inside the success callback, writes the same list into
 * ShopSettingCache. It also reads the stock threshold setting synchronously from that cache. The
 * save goes through ShopSettingHttp and its subscription is registered with addHttpListener. The
 * cache write happens only in handlerSuccess.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.cate.listener.IStockThresholdValueSettingContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StockThresholdValueSettingPresenter extends BasePresentRx<IStockThresholdValueSettingContract.View> implements IStockThresholdValueSettingContract.Presenter {
    public StockThresholdValueSettingPresenter(IStockThresholdValueSettingContract.View view) {
        super(view);
    }

    @Override
    public void updateShopSetting(List<ShopSettingResponse> request) {
        Disposable disposable = ShopSettingHttp.updateShopSetting(request, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // The request list, not the response payload, goes into the cache, so the cache
                // holds what was sent even if the server returns different values.
                ShopSettingCache.getInstance().putAllSystem(request);
                // The view is told only after the cache write, so a view that reads the cache on
                // this callback sees the new values.
                view.updateShopSettingSuccess();
            }
        });
        addHttpListener(disposable);
    }

    /**
     * Returns its result directly instead of through a view callback. The key is the setting code
     * of EnumManager.ShopSetting.STOCK_THRESHOLD.
     */
    @Override
    public ShopSettingResponse getStockThreshold() {
        // This reads the local cache only and makes no network call.
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().getFromDisk(EnumManager.ShopSetting.STOCK_THRESHOLD.getSettingCode());
        return shopSettingResponse;
    }

}
