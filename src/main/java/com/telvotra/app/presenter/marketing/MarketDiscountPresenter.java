/*
 * Sends add, edit and remove requests for a full-discount rule. Each one reads its data from the
 * view's getFullDiscountRequest when it is called and calls operationDiscountSuccess on success.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.Response;

public class MarketDiscountPresenter extends BasePresentRx<IMarketDiscountContract.View> implements IMarketDiscountContract.Presenter {
    public MarketDiscountPresenter(IMarketDiscountContract.View view) {
        super(view);
    }

    @Override
    public void addDiscount() {
        addHttpListener(MarketingHttp.addFullDiscount(view.getFullDiscountRequest(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.operationDiscountSuccess();
            }
        }));
    }

    @Override
    public void editDiscount() {
        addHttpListener(MarketingHttp.editFullDiscount(view.getFullDiscountRequest(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.operationDiscountSuccess();
            }
        }));
    }

    @Override
    public void removeDiscount() {
        // Removal sends only the id from the view's request. getFullDiscountRequest must therefore
        // return a non-null request whose id is set.
        addHttpListener(MarketingHttp.removeFullDiscount(view.getFullDiscountRequest().getFullDiscountId(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.operationDiscountSuccess();
            }
        }));
    }
}
