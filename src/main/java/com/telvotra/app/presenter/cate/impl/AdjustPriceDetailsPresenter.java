/*
 * Adds, edits and deletes price adjustments. For add and edit it takes the entity from the view.
 * After any of the three succeeds it calls operationSuccess on the view, and these calls go
 * directly to MerchandiseHttp.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IAdjustPriceDetailsContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;

public class AdjustPriceDetailsPresenter extends BasePresentRx<IAdjustPriceDetailsContract.View> implements IAdjustPriceDetailsContract.Presenter {
    public AdjustPriceDetailsPresenter(IAdjustPriceDetailsContract.View view) {
        super(view);
    }


    @Override
    public void addAdjustPrice() {
        AdjustPriceEntity request = view.getAdjustPriceEntity();
        // A null entity from the view means no request is sent and the view gets no callback.
        if (request != null) {
            MerchandiseHttp.addAdjustPrice(request, new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    view.operationSuccess();
                }
            });

        }
    }

    @Override
    public void deleteAdjustPrice(String request) {
        // The id string is passed straight to the server. The Boolean in the response is ignored,
        // and any success calls operationSuccess.
        MerchandiseHttp.deleteAdjustPrice(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                view.operationSuccess();
            }
        });
    }

    @Override
    public void editAdjustPrice() {
        AdjustPriceEntity request = view.getAdjustPriceEntity();
        if (request != null) {
            // Same guard as addAdjustPrice: a null entity sends nothing.
            MerchandiseHttp.editAdjustPrice(request, new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    view.operationSuccess();
                }
            });
        }
    }
}
