/*
 * Contract for the category management and category list screens. The presenter loads,
 * batch-updates and batch-deletes CategoryResponse lists, and the view is told after each.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

/**
 * 类名称：ICateClassifyContract
 * 类描述：菜品分类-分类管理/xx分类列表Contract抽象类
 */

public interface ICateClassifyContract {

    /**
     * updateCategoriesSuccess carries no data, so any refreshed list must come from the view
     * itself or from another getCategoriesList call. deleteCategoriesSuccess, by contrast, hands
     * back a list.
     */
    interface View extends IBaseView {

        /**
         * 获取商品分类列表
         *
         * @param data 商品分类列表
         */
        void getCategoriesListSuccess(List<CategoryResponse> data);

        /**
         * 更新商品分类列表数据
         */
        void updateCategoriesSuccess();

        /**
         * 删除分类成功
         *
         * @param data
         */
        void deleteCategoriesSuccess(List<CategoryResponse> data);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取商品分类列表列表
         */
        void getCategoriesList();

        /**
         * 更新商品分类列表数据
         *
         * @param response
         */
        void updateCategories(List<CategoryResponse> response);

        /**
         * 批量删除商品分类
         *
         * @param responses
         */
        void deleteCategories(List<CategoryResponse> responses);
    }

}
