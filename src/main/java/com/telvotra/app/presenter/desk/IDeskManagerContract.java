/*
 * Contract for a desk management screen that loads all desks, an area summary and the shop
 * settings, filters desks by area id, status or seat range, and deletes desks by id. The presenter
 * has three filter methods, while the view declares one callback for results by parameter beside
 * the one for the full desk list.
 */
package com.telvotra.app.presenter.desk;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.desk.ShopAreaDeskSummaryListResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

public interface IDeskManagerContract {
    interface View extends IBaseView {

        public void onGetShopDeskDetailsListSuccess(List<ShopDeskDetailsResponse> listResponse);

        public void onGetShopAreaDeskSummaryListSuccess(ShopAreaDeskSummaryListResponse response);
        void onDeleteDeskSuccess();

        void getListShopSettingSuccess(List<ShopSettingResponse> shopSettingResponseList);

        void onGetShopDeskDetailsListByParameter(List<ShopDeskDetailsResponse> listResponse);
    }

    interface Presenter extends IBasePresenter {
        public void getShopDeskDetailsList();

        public void getShopAreaDeskSummaryList();

        public void getShopDeskDetailsByAreaList(long id);

        public void getShopdeskbystatusList(String status);

        public void getShopdeskbyseatnumsList(int minseat,int maxseat);

        /**
         * Deletion takes a list of ids, but onDeleteDeskSuccess gets none back, so the view must
         * keep track of which desks it asked to remove.
         */
        void deleteShopDesk(List<Long> deskIds);

        public void getListShopSettings();

    }
}
