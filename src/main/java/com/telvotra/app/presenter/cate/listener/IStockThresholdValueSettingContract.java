/*
 * Contract for the stock-threshold setting. The presenter returns the current threshold directly
 * instead of through a callback, and sends a list of settings to update. The success callback
 * carries no data.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public interface IStockThresholdValueSettingContract {

    interface Presenter extends IBasePresenter {

        ShopSettingResponse getStockThreshold();

        void updateShopSetting(List<ShopSettingResponse> setLists);
    }

    interface View extends IBaseView {
        void updateShopSettingSuccess();
    }
}
