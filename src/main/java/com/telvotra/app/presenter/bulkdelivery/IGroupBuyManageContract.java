/*
 * Declares the group buying screen's contract: the presenter fetches a platform's map string or
 * details, or releases the platform, each call taking two ints, and the view receives results
 * keyed by platform type.
 */
package com.telvotra.app.presenter.bulkdelivery;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

public interface IGroupBuyManageContract {

    interface View extends IBaseView {

        void getTuanGouMapSuccess(int platformType, String map);

        void getTuanGouDetailsSuccess(int platformType, PlatformTypeDetailsResponse detailsResponses);
    }

    interface Presenter extends IBasePresenter {

        /**
         * GroupBuyManagePresenter reads the first argument as the platform type and the second as
         * the environment.
         */
        void getTuanGouMap(int environment, int type);

        void getTuanGouDetails(int environment, int type);

        void releaseTuanGou(int environment, int type);
    }
}
