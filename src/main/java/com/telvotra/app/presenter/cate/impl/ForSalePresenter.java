/*
 * Turns requests from the for-sale goods view into MerchandiseHttp calls and passes each
 * successful payload back to that view. Every method follows one pattern. It builds or forwards
 * the request and passes an anonymous CallBackIml whose handlerSuccess forwards data.getData() to
 * a matching view callback. It then registers the returned subscription through addHttpListener
 * from BasePresentRx. No field is kept between calls, so the methods can be called in any order;
 * the only shared object is the inherited view.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.IForSaleContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.request.merchandise.GoodsStateParam;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * des:待售presenter
 */

public class ForSalePresenter extends BasePresentRx<IForSaleContract.View> implements IForSaleContract.Presenter {

    /**
     * Hands the view to BasePresentRx; every callback below reports through the inherited view
     * field.
     */
    public ForSalePresenter(IForSaleContract.View view) {
        super(view);
    }

    /**
     * Lists goods in the given sell state; sellState goes into the request unchanged, with no null
     * or empty check here.
     */
    @Override
    public void findSimpleGoodsBySellState(String sellState) {
        addHttpListener(MerchandiseHttp.findSimpleGoodsBySellState(sellState, new CallBackIml<Response<List<GetCateBySellStateResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<GetCateBySellStateResponse>> data) {
                // A null response is dropped, so the view gets no callback at all in that case. A
                // non-null response whose payload is null still reaches the view as null.
                if (data != null) {
                    view.findSimpleGoodsBySellStateSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * The whole list is sent as one request, so the single Boolean in the reply covers the batch
     * rather than each item.
     */
    @Override
    public void batchIncreaseGoodsStock(List<IncreaseGoodsStockRequest> request) {
        addHttpListener(MerchandiseHttp.batchIncreaseGoodsStock(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.batchIncreaseGoodsStockSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * Takes no input and forwards the category list unchanged, with no sorting or filtering.
     */
    @Override
    public void getCategoriesList() {
        addHttpListener(MerchandiseHttp.getCategoriesList(new CallBackIml<Response<List<CategoryResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CategoryResponse>> data) {
                if (data != null) {
                    view.getCategoriesListSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * The Boolean result is passed on as is, including null; the view receives no refreshed goods
     * data.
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

    @Override
    public void onOutSell(List<GoodsStateParam> request) {
        addHttpListener(MerchandiseHttp.onOutSell(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.onOffShelveSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * Builds a CommonGoodsRequest because getCateListByIds takes that type rather than a bare
     * list. Only goodsIds is set, so other fields stay at the object's defaults.
     */
    @Override
    public void getCateListByIds(List<String> ids) {
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setGoodsIds(ids);
        addHttpListener(MerchandiseHttp.getCateListByIds(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                if (data != null) {
                    view.getCateListByIdsSuccess(data.getData());  //返回list
                }
            }
        }));
    }
}
