/*
 * Contract for loading one marketing activity by its id string, with the view receiving a single
 * MarketingActivityResponse rather than a list.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.marketing.MarketingActivityResponse;

public interface IParticipateInMarketingContract {
    interface View extends IBaseView {
        void getParticipateActiviesSuccess(MarketingActivityResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getParticipateActivies(String marketingActivityCmId);
    }
}
