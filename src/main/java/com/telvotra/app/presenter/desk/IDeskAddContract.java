/*
 * Contract between a screen that adds desks and its presenter, for one desk through
 * AddShopDeskRequest or several through BatchInsertShopDeskRequest. Each path has a check method
 * returning a boolean and a submit method, all four taking the same two flags. The view learns of
 * success only through addDeskSuccess, and getShopAreaList answers through getShopAreaListSuccess.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.BatchInsertShopDeskRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.List;

public interface IDeskAddContract {
    interface View extends IBaseView {

        void getShopAreaListSuccess(List<ShopAreaResponse> listResponse);

        void addDeskSuccess();
    }

    interface Presenter extends IBasePresenter {
        public boolean checkAddShopDeskRequest(AddShopDeskRequest request, boolean ifAddOneAreaDesk, boolean isDescFlag);

        public void insertShopDesk(AddShopDeskRequest request, boolean ifAddOneAreaDesk, boolean isDescFlag);

        public boolean checkBatchInsertShopDeskRequest(BatchInsertShopDeskRequest request, boolean ifAddOneAreaDesk, boolean isDescFlag);

        void batchInsertShopDesk(BatchInsertShopDeskRequest request, boolean ifAddOneAreaDesk, boolean isDescFlag);

        void getShopAreaList();
    }
}
