/*
 * Declares the contract for a list of recommendation ads that can be deleted in bulk or reordered.
 * The presenter turns the selected ads into request parameters, sends them, and tells the view
 * when deletion or sorting succeeds.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.marketing.AdvertingSortRequest;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;

import java.util.List;

public interface IMarketHotCateRecommendContaract {
    interface Presenter extends IBasePresenter {
        void delete(List<AdvertingDetailsResponse> deleteAdvertings);

        void sort(List<AdvertingDetailsResponse> sortAdvertings);

        List<Long> makeDeleteParameteres(List<AdvertingDetailsResponse> deleteAdvertings);

        /**
         * Builds the sort entries from the order of the given list.
         */
        List<AdvertingSortRequest> makeSortParameteres(List<AdvertingDetailsResponse> sortAdvertings);
    }

    interface View extends IBaseView {
        void gotoDetails(AdvertingDetailsResponse appDiscoverAdvertisementResponse, int advertisementId);

        void onClickRightBtn();

        void deleteSuccess();

        void sortSuccess();
    }
}
