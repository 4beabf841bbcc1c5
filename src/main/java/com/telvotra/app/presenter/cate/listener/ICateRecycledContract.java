/*
 * Contract for the recycle bin screen. The presenter loads recycled goods, deletes goods by id,
 * changes their state through RecycleGoodsUpdateParam and loads categories, and each call is
 * answered by one View callback.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：ICateRecycledContract
 * 类描述：菜品管理-回收站Contract抽象类
 */

public interface ICateRecycledContract {

    /**
     * Delete and state change report only a boolean, so a refreshed list comes only from another
     * getRecycleGoods call.
     */
    interface View extends IBaseView {

        /**
         * 获取已回收的菜品列表
         */
        void getRecycleGoodsSuccess(List<MerchandiseResponse> response);


        /**
         * 批量删除商品
         */
        void deleteGoodsSuccess(boolean isSuccess);

        /**
         * 批量更改商品上架状态
         */
        void recycleGoodsSuccess(boolean response);

        /**
         * 获取商品分类列表成功
         */
        void getCategoriesListSuccess(List<CategoryResponse> response);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取已回收的菜品列表
         */
        void getRecycleGoods();

        /**
         * 批量删除商品
         */
        void deleteGoods(List<String> ids);

        /**
         * 批量更改商品上下架状态
         *
         * @param recycleGoodsUpdateParam
         */
        void recycleGoods(RecycleGoodsUpdateParam recycleGoodsUpdateParam);

        /**
         * 获取商品分类列表
         */
        void getCategoriesList();

    }
}
