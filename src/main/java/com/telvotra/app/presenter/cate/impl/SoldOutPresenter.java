/*
 * Loads goods filtered by a state type and takes goods on or off the shelf with an
 * OnOffShelveParam. Both calls go through MerchandiseHttp and register their subscriptions with
 * addHttpListener. Both skip the view when the response is null.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ISoldOutContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * des:已售罄
 */

public class SoldOutPresenter extends BasePresentRx<ISoldOutContract.View> implements ISoldOutContract.Presenter {
    public SoldOutPresenter(ISoldOutContract.View view) {
        super(view);
    }

    @Override
    public void getCateListByStateType(String stateType) {
        // Here the CommonGoodsRequest carries a stateType filter instead of an id list; only
        // stateType is set.
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setStateType(stateType);
        addHttpListener(MerchandiseHttp.getCateListByStateType(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                if (data != null) {
                    view.getCateListSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * On success the view receives only the Boolean, so a view that wants the updated list must
     * call getCateListByStateType again.
     */
    @Override
    public void onOffShelve(OnOffShelveParam request) {
        addHttpListener(MerchandiseHttp.onOffShelve(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.onOffShelveSuccess(data.getData());
                }
            }
        }));
    }
}
