/*
 * Declares the contract for creating, editing, resending, ending and viewing a bargain activity.
 * The view builds the request from its inputs and handles the time, count and type dialogs. The
 * presenter validates and submits the request, then tells the view when the operation completes.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.marketing.AddOrEditCutPricerRequest;

public interface IMarketBarginDetailsContract {
    interface Presenter extends IBasePresenter {

        void onClickOperationButton(int operateType, AddOrEditCutPricerRequest addOrEditCutPricerRequest, int activityId);

        void add(AddOrEditCutPricerRequest addOrEditCutPricerRequest);

        void edit(AddOrEditCutPricerRequest addOrEditCutPricerRequest);

        void ending(int cutId);

        void resend(AddOrEditCutPricerRequest addOrEditCutPricerRequest);

        /**
         * Returns false when the request must not be sent.
         */
        boolean checkData(AddOrEditCutPricerRequest addOrEditCutPricerRequest);

    }

    interface View extends IBaseView {
        AddOrEditCutPricerRequest createRequest();

        void operateComplete();

        void changeOperateType2Resend();

        void setViewShow();

        void showSelectEffectiveTimeDialog();

        void onEffectiveTimeSelected(String effectiveTime);

        void showSelectBargainCountDialog();

        void onBargainCountSelected(String bargainCount);

        void showSelectBargainTypeDialog();

        void onBargainTypeSelected(String bargainType);
    }
}
