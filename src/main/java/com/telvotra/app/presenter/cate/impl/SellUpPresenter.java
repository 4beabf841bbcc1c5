/*
 * Sends goods lookup, stock increase and direct-sell requests to MerchandiseHttp and passes each
 * successful payload to the view. Each method registers its subscription with addHttpListener and
 * drops a null response without calling the view. Otherwise it passes data.getData() on unchanged.
 * No field links the calls, so they can run in any order.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ISellUpContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.DirectSellRequest;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * des:已下架
 */

public class SellUpPresenter extends BasePresentRx<ISellUpContract.View> implements ISellUpContract.Presenter {

    public SellUpPresenter(ISellUpContract.View view) {
        super(view);
    }

    @Override
    public void getCateListByIds(List<String> ids) {
        // Only goodsIds is set on the CommonGoodsRequest; its other fields keep their defaults.
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setGoodsIds(ids);
        addHttpListener(MerchandiseHttp.getCateListByIds(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                if (data != null) {
                    view.getCateListByIdsSuccess(data.getData()); //返回list
                }
            }
        }));
    }

    /**
     * All entries go out in one request; the reply is a single Boolean for the whole batch.
     */
    @Override
    public void batchIncreaseGoodsStock(List<IncreaseGoodsStockRequest> request) {
        addHttpListener(MerchandiseHttp.batchIncreaseGoodsStock(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.batchIncreaseGoodsStockSuccess(data.getData()); //增加库存
                }
            }
        }));
    }

    /**
     * Sends every DirectSellRequest in one call and passes the Boolean result to
     * directSellGoodsSuccess unchanged, including null.
     */
    @Override
    public void directSellGoods(List<DirectSellRequest> request) {
        addHttpListener(MerchandiseHttp.directSellGoods(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.directSellGoodsSuccess(data.getData());  //上架
                }
            }
        }));
    }

    /**
     * sellState is forwarded unchanged to the same endpoint that ForSalePresenter uses.
     */
    @Override
    public void findSimpleGoodsBySellState(String sellState) {
        addHttpListener(MerchandiseHttp.findSimpleGoodsBySellState(sellState, new CallBackIml<Response<List<GetCateBySellStateResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<GetCateBySellStateResponse>> data) {
                if (data != null) {
                    view.findSimpleGoodsBySellStateSuccess(data.getData());  //返回list
                }
            }
        }));
    }
}
