/*
 * Contract for loading combos for all categories or for one category. The view callback receives a
 * categoryId with the list, so results can be matched to the request that asked for them.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：ICateComboManagerContract
 * 类描述：菜品管理-套餐Contract抽象类
 */

public interface ICateComboManagerContract {
    interface View extends IBaseView {
        //获取全部/分类套餐
        void getComboListSuccess(List<MerchandiseResponse> list, String categoryId);
    }

    interface Presenter extends IBasePresenter {
        //获取全部/分类套餐
        void getComboList(String categoryId);
    }
}
