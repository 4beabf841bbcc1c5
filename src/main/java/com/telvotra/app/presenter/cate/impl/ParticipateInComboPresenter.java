/*
 * Loads merchandise records for a list of goods ids and hands them to the view's combo callback.
 * It reuses the getCateListByIds endpoint that ForSalePresenter and SellUpPresenter also call, so
 * the payload type is the same MerchandiseResponse list.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IParticipateInComboListContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * des:查询参与的套餐列表
 */

public class ParticipateInComboPresenter extends BasePresentRx<IParticipateInComboListContract.View> implements IParticipateInComboListContract.Presenter {
    public ParticipateInComboPresenter(IParticipateInComboListContract.View view) {
        super(view);
    }

    @Override
    public void getComboListAboutCate(List<String> goodsId) {
        // The ids travel inside a CommonGoodsRequest, the type getCateListByIds expects; only
        // goodsIds is filled in.
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setGoodsIds(goodsId);
        addHttpListener(MerchandiseHttp.getCateListByIds(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                view.getComboListAboutCateSuccess(data.getData());
            }
        }));
    }
}
