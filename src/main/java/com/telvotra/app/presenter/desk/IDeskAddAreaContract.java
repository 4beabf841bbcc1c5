/*
 * Contract for adding a shop area: the view builds a ShopAreaRequest, the presenter checks it and
 * submits it, and the view is told through insertShopDeskSuccess.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;

public interface IDeskAddAreaContract {
    interface View extends IBaseView {

        ShopAreaRequest makeRequest();

        void insertShopDeskSuccess();
    }

    interface Presenter extends IBasePresenter {
        boolean checkRequest(ShopAreaRequest request);

        void insertShopDesk(ShopAreaRequest request);
    }
}
