/*
 * Minimal contract for choosing a category: the presenter loads categories with no arguments, and
 * the view receives them in one success callback.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

public interface ISelectCateCategoryContract {

    interface Presenter extends IBasePresenter {
        void getCategoriesList();
    }

    interface View extends IBaseView {
        void getCategoriesListSuccess(List<CategoryResponse> result);
    }
}
