/*
 * Pairs the presenter of the goods recycle bin with the view it reports to: the presenter loads
 * categories and recycled goods, deletes goods by id and applies a RecycleGoodsUpdateParam. Each
 * request has its own view callback. Loads return typed lists, while delete and update report only
 * a boolean.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.List;

public interface ICateTemplateRecycledContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取商品分类的列表
         */
        void getCategoriesList();

        /**
         * 获取回收站的商品列表
         */
        void getRecycleGoods();


        /**
         * 彻底删除商品
         */
        void deleteGoods(List<String> ids);


        /**
         * 回收站商品操作
         */
        void recycleGoods(RecycleGoodsUpdateParam param);

    }

    interface View extends IBaseView {
        void getCategoriesListSuccess(List<CategoryResponse> result);

        void getRecycleGoodsSuccess(List<GoodChainEntity> result);

        void deleteGoodsSuccess(boolean success);

        void recycleGoodsSuccess(boolean success);
    }
}
