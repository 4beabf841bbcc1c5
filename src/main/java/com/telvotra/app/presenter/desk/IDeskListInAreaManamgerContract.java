/*
 * Contract for listing the desks in one area, chosen by a long area id, and saving edits to
 * several desks at once; updateShopDeskSuccess receives a list of AddShopDeskRequest, the type
 * updateShopDesk takes.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

import java.util.List;

public interface IDeskListInAreaManamgerContract  {
    interface View extends IBaseView {
        public void getDeskListInAreaSuccess(List<ShopDeskDetailsResponse> listResponse);

        public void updateShopDeskSuccess(List<AddShopDeskRequest> request);
    }

    interface Presenter extends IBasePresenter {
        public void getDeskListInArea(long area);

        public void updateShopDesk(List<AddShopDeskRequest> request);
    }
}
