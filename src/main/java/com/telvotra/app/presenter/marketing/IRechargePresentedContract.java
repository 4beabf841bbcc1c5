/*
 * Declares the contract for loading and saving the recharge-presented list. The presenter fetches
 * the list, and the view receives it as AddOrEditRechargeRquest items. Saving takes
 * RechargePresentedResponse items plus a type, and the view is told when the save succeeds.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.marketing.AddOrEditRechargeRquest;
import com.telvotra.httpservice.model.response.marketing.RechargePresentedResponse;

import java.util.List;

public interface IRechargePresentedContract {
    interface View extends IBaseView {
        void getRechargePresentedListSuccessed(List<AddOrEditRechargeRquest> rechargePresentedResponselList);

        void saveSuccessed();

    }

    interface Presenter extends IBasePresenter {
        void getRechargePresentedList();

        void addOrEditRechargePresented(List<RechargePresentedResponse> rechargePresentedResponselList, Integer type);

    }
}
