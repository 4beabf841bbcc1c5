/*
 * Loads and saves the shop notice for the feedback screen. Each method starts a ShopHttp request,
 * hands it to addHttpListener, and reports back to the view on success. A null response wrapper is
 * ignored, so the view hears nothing in that case.
 */
package com.telvotra.app.presenter.user.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.user.listener.IFeedbackContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.GetShopNoticeResponse;

public class FeedbackPresenter extends BasePresentRx<IFeedbackContract.View> implements IFeedbackContract.Presenter{
    public FeedbackPresenter(IFeedbackContract.View view) {
        super(view);
    }

    @Override
    public void getShopNotice() {
        addHttpListener(ShopHttp.getShopNotice(new CallBackIml<Response<GetShopNoticeResponse>>() {
            @Override
            public void handlerSuccess(Response<GetShopNoticeResponse> data) {
                // Only the wrapper is checked; the inner notice from getData() goes to the view as
                // is.
                if (data != null) {
                    view.getShopNoticeSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void updateShopNotice(GetShopNoticeResponse response) {
        // The edited notice is sent whole, and the view is told only that the update succeeded,
        // not given the returned notice.
        addHttpListener(ShopHttp.updateShopNotice(response, new CallBackIml<Response<GetShopNoticeResponse>>() {
            @Override
            public void handlerSuccess(Response<GetShopNoticeResponse> data) {
                if (data != null) {
                    view.updateShopNoticeSuccess();
                }
            }
        }));
    }
}
