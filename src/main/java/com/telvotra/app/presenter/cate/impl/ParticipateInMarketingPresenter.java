/*
 * Asks MarketingHttp for the activities linked to a goods id string and passes the single
 * MarketingActivityResponse payload, not a list, to the view.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IParticipateInMarketingContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.marketing.MarketingActivityResponse;

/**
 * des:获取营销中的参与活动
 */

public class ParticipateInMarketingPresenter extends BasePresentRx<IParticipateInMarketingContract.View> implements IParticipateInMarketingContract.Presenter {
    public ParticipateInMarketingPresenter(IParticipateInMarketingContract.View view) {
        super(view);
    }

    @Override
    public void getParticipateActivies(String goosIds) {
        // goosIds is one String, not a list, and is forwarded unchanged; no splitting or joining
        // is done in this method.
        addHttpListener(MarketingHttp.getActivitiesByGoodsId(goosIds, new CallBackIml<Response<MarketingActivityResponse>>() {
            @Override
            public void handlerSuccess(Response<MarketingActivityResponse> data) {
                view.getParticipateActiviesSuccess(data.getData());
            }
        }));
    }
}
