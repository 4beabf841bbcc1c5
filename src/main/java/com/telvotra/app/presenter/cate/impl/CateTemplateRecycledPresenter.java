/*
 * Backs the recycled screen for template goods. Restore, delete and category loading use the same
 * MerchandiseHttp calls as CateRecycledPresenter. The recycled list comes from
 * getRecycleGoodsTemplate and yields GoodChainEntity items instead of MerchandiseResponse. Each
 * callback checks the response for null and, if it is present, forwards its payload to the
 * matching view method.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateTemplateRecycledContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.List;

public class CateTemplateRecycledPresenter extends BasePresentRx<ICateTemplateRecycledContract.View> implements ICateTemplateRecycledContract.Presenter {
    public CateTemplateRecycledPresenter(ICateTemplateRecycledContract.View view) {
        super(view);
    }

    /**
     * 取消停售添加总部商购总部商品品
     */
    @Override
    public void recycleGoods(RecycleGoodsUpdateParam request) {
        // Only the server's Boolean reaches the view; the request the caller builds decides which
        // goods are restored.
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
     * 获得停售品
     */
    @Override
    public void getRecycleGoods() {
        // Uses the same "NO" literal as the non-template recycled list, but a different endpoint
        // and element type, so the view receives GoodChainEntity rows.
        addHttpListener(MerchandiseHttp.getRecycleGoodsTemplate("NO", new CallBackIml<Response<List<GoodChainEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<GoodChainEntity>> data) {
                if (data != null)
                    view.getRecycleGoodsSuccess(data.getData());
            }
        }));
    }

    /**
     * 删除品
     *
     * @param goodsId 需要删的id
     */
    @Override
    public void deleteGoods(List<String> goodsId) {
        // Uses the same deleteGoods call as the merchandise screens: the given ids go in one
        // request, and the view gets the Boolean outcome.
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
     * 获得分类的列表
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
