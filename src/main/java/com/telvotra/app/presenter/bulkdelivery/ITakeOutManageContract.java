/*
 * Declares the takeout screen's contract: the presenter fetches a store map string by type or the
 * POI details list, or releases the binding, and the view receives the map with its platform type
 * or the details list.
 */
package com.telvotra.app.presenter.bulkdelivery;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

import java.util.List;

public interface ITakeOutManageContract {

    interface View extends IBaseView {

        void getStoreMapSuccess(int platformType, String map);

        void getPoiDetailsSuccess(List<PlatformTypeDetailsResponse> detailsResponses);
    }

    interface Presenter extends IBasePresenter {

        void getStoreMap(int type);

        void getPoiDetails();

        void releaseBinding();
    }
}
