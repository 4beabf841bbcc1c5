/*
 * Backs the recycled goods screen: it lists goods taken off sale, restores or deletes them, and
 * loads the category list. Each method sends one MerchandiseHttp call and, when the response
 * object is not null, passes its payload to the matching view method; a null response gives no
 * view callback.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateRecycledContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class CateRecycledPresenter extends BasePresentRx<ICateRecycledContract.View> implements ICateRecycledContract.Presenter {

    public CateRecycledPresenter(ICateRecycledContract.View view) {
        super(view);
    }

    /**
     * cancel stop add sale
     */
    @Override
    public void recycleGoods(RecycleGoodsUpdateParam request) {
        // The caller builds the request; the view receives only the Boolean result, not the
        // restored goods.
        addHttpListener(MerchandiseHttp.recycleGoods(request, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.recycleGoodsSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * delete merchandise by cateId
     */
    @Override
    public void deleteGoods(List<String> goodsId) {
        // All given ids go to the server in one call, and the view gets the server's Boolean,
        // which may be false.
        addHttpListener(MerchandiseHttp.deleteGoods(goodsId, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                if (data != null) {
                    view.deleteGoodsSuccess(data.getData());
                }
            }
        }));
    }

    /**
     * get merchandise list recycled
     */
    @Override
    public void getRecycleGoods() {
        // The literal "NO" is passed through as the first argument; CateSelectToAddPresenter
        // passes the same value to its list request.
        addHttpListener(MerchandiseHttp.getRecycleGoods("NO", new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                if (data != null)
                    view.getRecycleGoodsSuccess(data.getData());
            }
        }));
    }

    /**
     * the category list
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
                })
        );
    }
}
