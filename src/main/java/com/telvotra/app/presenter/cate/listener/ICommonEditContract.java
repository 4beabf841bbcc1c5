/*
 * Defines how a new category is created: the view builds the request and is told when it succeeds.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.merchandise.AddCategoryRequest;

public interface ICommonEditContract {

    interface View extends IBaseView {
        /**
         * addCategory has no parameter, so this is the only place in the contract where the
         * category data comes from.
         */
        AddCategoryRequest createAddCategoryRequest();

        void addCategorySuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 新建商品分类
         */
        void addCategory();

    }
}
