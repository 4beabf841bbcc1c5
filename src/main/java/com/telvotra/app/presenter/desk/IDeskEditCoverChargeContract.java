/*
 * Contract for editing areas' cover charge: the presenter loads the area list, then saves the
 * changed areas together with a ShopSettingResponse and an isOpen flag in one call, reported
 * through updateShopAreaSuccess.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public interface IDeskEditCoverChargeContract {
    interface View extends IBaseView {

        void getShopAreaListSuccess(List<ShopAreaResponse> listResponse);

        void updateShopAreaSuccess();
    }

    interface Presenter extends IBasePresenter {
        public void getShopAreaList();

        void updateShopArea(List<ShopAreaRequest> areaList, ShopSettingResponse shopSettingResponse, boolean isOpen);

    }
}
