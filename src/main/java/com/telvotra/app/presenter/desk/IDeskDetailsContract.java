/*
 * Contract for a single desk's detail screen: loading the desk, checking and saving edits,
 * deleting it, changing its status, and fetching the area list and remaining service time. Every
 * presenter call except checkAddShopDeskRequest, which returns a boolean instead, has a view
 * success callback. updateShopDeskSuccess and changeDeskStatusSuccess take the same types the
 * presenter's calls were given.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.ChangeDeskStatusRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;

import java.util.List;

public interface IDeskDetailsContract {
    interface View extends IBaseView {
        void getShopDeskDetailSuccess(ShopDeskDetailsResponse result);

        void updateShopDeskSuccess(List<AddShopDeskRequest> request);

        void getShopExpiredTimeSuccess(ShopServiceTimeLeftResponse response);

        void getAreaListSuccess(List<ShopAreaResponse> listResponse);

        public void deleteDeskSuccess();

        public void changeDeskStatusSuccess(ChangeDeskStatusRequest request);


    }

    interface Presenter extends IBasePresenter {
        /**
         * The desk is looked up by a String id here, while deleteDesk takes a long.
         */
        public void findAreaDeskById(String id);

        public boolean checkAddShopDeskRequest(List<AddShopDeskRequest> request, boolean isDescFlag);

        public void updateShopDesk(List<AddShopDeskRequest> request, boolean isDescFlag);

        public void getShopExpiredTime();

        public void getAreaList();

        public void deleteDesk(long id);

        public void changeDeskStatus(ChangeDeskStatusRequest request);


    }
}
