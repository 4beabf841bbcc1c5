/*
 * Loads data for the goods management screen: a goods summary count and the goods that are not
 * allowed a discount. Each method sends one MerchandiseHttp request and passes the payload to the
 * matching view success method.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateManagerContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CountGoodsSummaryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class CateManagerPresenter extends BasePresentRx<ICateManagerContract.View> implements ICateManagerContract.Presenter {

    public CateManagerPresenter(ICateManagerContract.View view) {
        super(view);
    }

    /**
     * get the goods summary counts
     */
    @Override
    public void getCountGoodsSummary() {
        addHttpListener(MerchandiseHttp.getCountGoodsSummary(new CallBackIml<Response<CountGoodsSummaryResponse>>() {
                    @Override
                    public void handlerSuccess(Response<CountGoodsSummaryResponse> data) {
                        view.getCountGoodsSummarySuccess(data.getData());
                    }
                }));
    }

    /**
     * get not allow discount   cateNames
     */
    @Override
    public void getNoDiscountCate() {
        addHttpListener(MerchandiseHttp.getNoDiscountCate(new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                // A null response is dropped, so the view gets no callback; a null payload inside
                // a response is still passed on.
                if (data != null) {
                    view.getNoDiscountCateSuccess(data.getData());
                }
            }
        }));
    }

}
