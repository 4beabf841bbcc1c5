/*
 * Pairs the value-added detail screen with its presenter. The presenter fetches the shop's service
 * time left, checks a merchant's agent value-added config and activates the service, then reports
 * each result through the View callbacks.
 */
package com.telvotra.app.presenter.increment;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;

public class IIncrementDetailContract {
    public interface View extends IBaseView {
        void getShopExpiredTimeSuccess(ShopServiceTimeLeftResponse shopExpiredTime);

        void getShopExpiredTimeError();

        /**
         * Receives only a config that has a non-empty rule list; for any other response the
         * presenter shows a retry dialog instead.
         */
        void checkIncrementData(AgentVasConfigResponse agentVasConfig);
    }

    public interface Presenter extends IBasePresenter {
        void getShopExpiredTime();

        void checkIncrementData(String merchantId);

        void activatedValueAdded();
    }
}
