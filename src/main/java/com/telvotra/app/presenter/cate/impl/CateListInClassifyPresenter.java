/*
 * Manages the goods shown inside a category or a tag: loading them, changing their sell or shelve
 * state, moving them to the recycle bin, adding or removing them, and saving their order. Most
 * requests are built by the view through its create methods at the moment of the call. The removal
 * and order methods instead take a ready request from the caller. Several view callbacks are
 * shared: both loaders report through getGoodsSuccess, both add methods through
 * saveGoods2CategorySuccess, and both removals through deleteGoods4TagOrCategorySuccess.
 */
package com.telvotra.app.presenter.cate.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.cate.listener.ICateListInClassifyContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4CategoryRequest;
import com.telvotra.httpservice.model.request.merchandise.DeleteGoods4TagRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class CateListInClassifyPresenter extends BasePresentRx<ICateListInClassifyContract.View> implements ICateListInClassifyContract.Presenter {
    public CateListInClassifyPresenter(ICateListInClassifyContract.View view) {
        super(view);
    }

    @Override
    public void getGoodsByCategoryId(String categoryId) {
        // Each call sends a fresh request that carries only the category id.
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setCategoryId(categoryId);
        addHttpListener(MerchandiseHttp.getGoodsByCategoryId(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                // This is the same callback the tag loader uses, so the call alone does not show
                // which loader produced the list.
                view.getGoodsSuccess(data.getData());
            }
        }));
    }

    @Override
    public void changeGoodsSellState() {
        // The view chooses the goods and the new sell state through the request it builds.
        addHttpListener(MerchandiseHttp.changeGoodsSellState(view.createChangeGoodsSellStatusRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.changeGoodsSellStateSuccess();
            }
        }));
    }

    @Override
    public void changeGoodsShelveStatus() {
        // The view chooses the goods and the new shelve state through the request it builds.
        addHttpListener(MerchandiseHttp.changeGoodsShelveStatus(view.createChangeGoodsShelveStatusRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.changeGoodsShelveStatusSuccess();
            }
        }));
    }

    @Override
    public void putIntoRecycleBin() {
        // The goods to discard come from the view's request, and success carries no data back.
        addHttpListener(MerchandiseHttp.putIntoRecycleBin(view.createPutIntoRecycleBinRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.putIntoRecycleBinSuccess();
            }
        }));
    }

    /**
     * 根据标签id和标签类型查询商品
     */
    @Override
    public void getGoodsByTagIdAndType() {
        // The tag id and type are read from the view's request, and the result goes to the same
        // callback as the category loader.
        addHttpListener(MerchandiseHttp.getGoodsByTagIdAndType(view.createGetGoodsByTagIdAndTypeRequest(), new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                view.getGoodsSuccess(data.getData());
            }
        }));
    }

    /**
     * 为分类添加商品
     */
    @Override
    public void saveGoods2Category() {
        // The response flag is not inspected, so any successful reply counts as saved.
        addHttpListener(MerchandiseHttp.saveGoods2Category(view.createGoods2CategoryRequest(), new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                view.saveGoods2CategorySuccess();
            }
        }));
    }

    /**
     * 为标签添加商品
     */
    @Override
    public void saveGoods2Label() {
        // Adding to a tag reports through saveGoods2CategorySuccess, the callback used for
        // categories.
        addHttpListener(MerchandiseHttp.saveGoods2Tag(view.createGoods2TagRequest(), new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.saveGoods2CategorySuccess();
            }
        }));
    }

    /**
     * 为标签移除商品
     */
    @Override
    public void deleteGoods4Tag(DeleteGoods4TagRequest deleteGoods4TagRequest) {
        // The caller supplies the removal request, and success shares its callback with category
        // removal.
        addHttpListener(MerchandiseHttp.deleteGoods4Tag(deleteGoods4TagRequest, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.deleteGoods4TagOrCategorySuccess();
            }
        }));
    }

    /**
     * 为分类移除商品
     */
    @Override
    public void deleteGoods4Category(DeleteGoods4CategoryRequest deleteGoods4CategoryRequest) {
        // The Boolean answer is not inspected here, unlike updateCateOrder.
        addHttpListener(MerchandiseHttp.deleteGoods4Category(deleteGoods4CategoryRequest, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                view.deleteGoods4TagOrCategorySuccess();
            }
        }));
    }

    @Override
    public void updateCateOrder(UpdateGoodsOrderRequest updateGoodsOrderRequest) {
        addHttpListener(MerchandiseHttp.updateCateOrder(updateGoodsOrderRequest, new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> data) {
                // The view is told only when the server answers true, so a false answer leaves the
                // old order on screen without any callback.
                if (data.getData()) {
                    view.updateCateOrderSuccess();
                }

            }
        }));
    }
}
