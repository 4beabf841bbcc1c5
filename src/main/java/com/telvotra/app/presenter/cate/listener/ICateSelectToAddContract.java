/*
 * Contract for picking goods to import. getMerchandiseList takes no arguments, and the view
 * receives the result as a single GoodsAndCategoriesResponse.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;

/**
 * 类名称：ICateSelectToAddContract
 * 类描述：菜品管理-选择货品-导入并调价Contract抽象类
 */

public interface ICateSelectToAddContract {
    interface View extends IBaseView {

        //获取菜列表成功回调
        void getMerchandiseListSuccess(GoodsAndCategoriesResponse data);


    }

    interface Presenter extends IBasePresenter {

        //获取货品列表
        void getMerchandiseList();

    }
}
