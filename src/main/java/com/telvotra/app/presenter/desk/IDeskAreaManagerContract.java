/*
 * Contract for managing shop areas: listing them, updating several at once from a list of
 * ShopAreaRequest, and deleting by id. deleteShopAreaSuccess receives a list of area ids, the same
 * type deleteShopArea takes.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.List;

public interface IDeskAreaManagerContract {
    interface View extends IBaseView {

        void getShopAreaListSuccess(List<ShopAreaResponse> listResponse);

        void deleteShopAreaSuccess(List<Long> areaIds);

        void updateShopAreaSuccess();
    }

    interface Presenter extends IBasePresenter {
        public void getShopAreaList();

        public void updateShopArea(List<ShopAreaRequest> request);

        public void deleteShopArea(List<Long> areaIds);
    }
}
