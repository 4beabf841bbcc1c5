/*
 * Declares the main screen's presenter calls for the shop settings load, update check, authcode,
 * agent details and business data. It also declares the View callbacks that report their results.
 */
package com.telvotra.app.presenter.main;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchant.AgentResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;

public class IMainContract {
    public interface View extends IBaseView {
        /**
         * true once the settings are cached; false when the user dismisses the failure dialog
         * instead of retrying.
         */
        void getShopSettingFinish(boolean isSuccess);

        void needUpdateVersion(PushAppUpdateContext pushAppUpdateContext, boolean forceUpdate);

        /**
         * Receives null when the request fails.
         */
        void getAndCreateAuthcodeSuccess(String code);

        void getAgentDetailsSuccess(AgentResponse agentResponse);

        void getBusinessDataSuccess(BusinessReportStatisticResponse businessReportStatisticResponse);
    }

    public interface Presenter extends IBasePresenter {
        void getShopSetting();

        void checkUpdate(boolean loadDialog, boolean forceUpdate);

        void getAndCreateAuthcode();

        void getAgentDetails();

        void getBusinessData();
    }
}
