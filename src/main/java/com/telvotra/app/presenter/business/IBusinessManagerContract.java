/*
 * Pairs the shop business settings screen with its presenter: the Presenter methods start requests
 * and the View methods receive their outcomes.
 */
package com.telvotra.app.presenter.business;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public interface IBusinessManagerContract {
    interface View extends IBaseView {

        void getShopSettingSuccess(List<ShopSettingResponse> data);

        /**
         * Receives the failure message after a setting update is rejected or errors.
         */
        void resetShopSetting(String msg);

        void updateShopSetting(List<ShopSettingResponse> data);

        void back();

        /**
         * Gets the row position and the object whose open status was toggled and saved.
         */
        void updateFeeShopSettingSuccess(int position, ShopSettingResponse shopSettingResponse);

    }

    interface Presenter extends IBasePresenter {

        void getShopSettings();

        void updateShopSetting(List<ShopSettingResponse> request);

        void addCustomShopSetting(ShopSettingResponse request);

        /**
         * The position is only handed back through the activity result, not used to find the
         * setting.
         */
        void updateCustomShopSetting(int position,ShopSettingResponse request);

        void deleteCustomShopSetting(int position,ShopSettingResponse request);

        void updateFeeShopSetting(int userPosition, ShopSettingResponse shopSettingResponse);
    }


}
