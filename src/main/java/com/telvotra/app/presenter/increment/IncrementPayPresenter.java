/*
 * Sends a quick-buy order. The view builds the request for the chosen payment type, and the order
 * payment response goes back to it tagged with that type.
 */
package com.telvotra.app.presenter.increment;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.OrderHttp;
import com.telvotra.httpservice.model.request.order.QuickBuyRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.OrderPayResponse;

/**
 *
 * 类描述：快捷换购
 */

public class IncrementPayPresenter extends BasePresentRx<IIncrementPayContract.View> implements IIncrementPayContract.Presenter {

    public IncrementPayPresenter(IIncrementPayContract.View view) {
        super(view);
    }

    @Override
    public void quickBuy(final int paymentType) {
        // A null request from the view ends the call quietly, with no request sent and no
        // callback.
        QuickBuyRequest quickBuyRequest = view.createQuickBuyRequest(paymentType);
        if (quickBuyRequest != null) {
            addHttpListener(OrderHttp.quickBuy(quickBuyRequest, new CallBackIml<Response<OrderPayResponse>>() {
                @Override
                public void handlerSuccess(Response<OrderPayResponse> data) {
                    // paymentType is final so the callback can echo it back with the result, and
                    // the view can tell which payment type the order used.
                    view.quickBuySuccess(data.getData(), paymentType);
                }
            }));
        }
    }
}
