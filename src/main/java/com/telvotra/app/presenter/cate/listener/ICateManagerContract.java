/*
 * Contract for the dish management home screen. The presenter requests the no-discount category
 * data and a goods count summary. Each result comes back through its own View callback, as a
 * MerchandiseResponse list or a CountGoodsSummaryResponse.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.CountGoodsSummaryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

/**
 * 类名称：ICateManagerContract
 * 类描述：菜品管理Contract抽象类
 */

public interface ICateManagerContract {
    interface View extends IBaseView {


        /**
         * 获取无折扣分类统计与推荐位
         *
         * @param data
         */
        void getNoDiscountCateSuccess(List<MerchandiseResponse> data);

        //统计商品总数回调
        void getCountGoodsSummarySuccess(CountGoodsSummaryResponse response);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取无折扣分类统计与推荐位
         */
        void getNoDiscountCate();

        //统计商品总数
        void getCountGoodsSummary();

    }
}
