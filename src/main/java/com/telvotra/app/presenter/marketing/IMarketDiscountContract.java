/*
 * Declares the contract for adding, editing and removing a full-discount rule. The presenter
 * methods take no arguments and instead pull the request from the view through
 * getFullDiscountRequest.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.marketing.FullDiscountRequest;

public interface IMarketDiscountContract {
    interface Presenter extends IBasePresenter {
        void addDiscount();

        void editDiscount();

        void removeDiscount();
    }

    interface View extends IBaseView {
        FullDiscountRequest getFullDiscountRequest();

        void operationDiscountSuccess();
    }
}
