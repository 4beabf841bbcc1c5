/*
 * Defines the quick-buy exchange between screen and presenter. The presenter asks the View to
 * build the request for a payment type, sends it, and returns the order payment result with that
 * same payment type.
 */
package com.telvotra.app.presenter.increment;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.order.QuickBuyRequest;
import com.telvotra.httpservice.model.response.order.OrderPayResponse;

public class IIncrementPayContract {
    public interface View extends IBaseView {
        void quickBuySuccess(OrderPayResponse data, int paymentType);

        QuickBuyRequest createQuickBuyRequest(int paymentType);
    }

    public interface Presenter extends IBasePresenter {
        void quickBuy(int paymentType);
    }
}
