/*
 * Contract implemented by DeskSettingPresenter for the desk setting screen. Only the settings load
 * and the settings update have failure callbacks; the update failure receives a Response, while
 * the load failure carries nothing.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public interface IDeskSettingContract {
    interface View extends IBaseView {

        void getListShopSettingSuccess(List<ShopSettingResponse> shopSettingResponseList);

        void getListShopSettingFail();

        void updateShopSettigSuccess(List<ShopSettingResponse> shopSettingResponseList);

        /**
         * Response is used as a raw type here, so the view gets the failed update's response
         * without its data type.
         */
        void updateShopSettigFail(Response response);

        void getShopExpiredTimeSuccess(ShopServiceTimeLeftResponse response);

        void getAreaListSuccess(List<ShopAreaResponse> listResponse);
    }

    interface Presenter extends IBasePresenter {

        void getListShopSettings();

        void updateShopSetting(ShopSettingResponse request);

        void getShopExpiredTime();

        void getAreaList();
    }
}
