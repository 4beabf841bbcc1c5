/*
 * Contract for the add/edit dish screen. Presenter declares one command per server operation and
 * View declares a matching success callback for each. Both sides extend the upload-image
 * contracts, so whatever those declare is inherited and not repeated here. Only success callbacks
 * exist, so failures are not reported through this contract.
 */
package com.telvotra.app.presenter.cate.listener;

import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：IAddOrCompileCateContract
 * 类描述：菜品管理-新增/编辑菜品Contract抽象类
 */
public interface IAddOrCompileCateContract {
    /**
     * Callbacks carry the server result in different forms. Add and update return a
     * MerchandiseResponse, batch delete and the shelve change return a boolean, and
     * putIntoRecycleBinSuccess carries nothing, so the view learns only that the move finished.
     */
    interface View extends IUploadImageView {

        /**
         * 添加菜品
         *
         * @param merchandiseResponse
         */
        void addCateSuccess(MerchandiseResponse merchandiseResponse);

        /**
         * 更新商品信息
         *
         * @param merchandiseResponse
         */
        void updateCateSuccess(MerchandiseResponse merchandiseResponse);

        /**
         * 批量删除商品
         *
         * @param isSuccess
         */
        void deleteGoodsSuccess(boolean isSuccess);

        /**
         * 获取商品分类列表
         *
         * @param response
         */
        void getCategoriesListSuccess(List<CategoryResponse> response);

        /**
         * 批量更改商品上架状态
         *
         * @param response
         */
        void recycleGoodsSuccess(boolean response);

        /**
         * 批量放入回收站
         */
        void putIntoRecycleBinSuccess();

        /**
         * 根据规格规则生成sku规格组合
         *
         * @param response
         */
        void getSkuListSuccess(GenerateSkuResponse response);
    }

    /**
     * deleteGoods and putIntoRecycleBin both take a list of id strings. Only deleteGoodsSuccess
     * reports a boolean result back.
     */
    interface Presenter extends IUploadImagePresenter {

        /**
         * 新增菜品
         *
         * @param merchandiseResponse
         */
        void addCate(MerchandiseResponse merchandiseResponse);

        /**
         * 更新商品
         *
         * @param merchandiseResponse
         */
        void updateCate(MerchandiseResponse merchandiseResponse);

        /**
         * 批量删除商品
         *
         * @param ids
         */
        void deleteGoods(List<String> ids);

        /**
         * 获取商品分类列表
         */
        void getCategoriesList();

        /**
         * 批量更改商品上下架状态
         *
         * @param recycleGoodsUpdateParam
         */
        void recycleGoods(RecycleGoodsUpdateParam recycleGoodsUpdateParam);

        /**
         * 批量放入回收站
         */
        void putIntoRecycleBin(List<String> ids);

        /**
         * 根据规格规则生成sku规格组合
         */
        void getSkuList(GetSkuListRequest getSkuListRequest);
    }
}
