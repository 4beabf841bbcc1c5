/*
 * Contract for a price-adjustment detail screen. Add and edit take no arguments, and View exposes
 * getAdjustPriceEntity as the declared source of their data. Delete takes only an id, and all
 * three operations report through the single operationSuccess callback.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;

/**
 * 类名称：IAdjustPriceDetailsContract
 * 类描述：调价管理详情操作
 */

public interface IAdjustPriceDetailsContract {

    interface View extends IBaseView {

        //调价操作成功
        void operationSuccess( );

        //获取调价实体对象
        AdjustPriceEntity getAdjustPriceEntity();

    }

    interface Presenter extends IBasePresenter {

        //添加调价
        void addAdjustPrice();


        //编辑调价
        void editAdjustPrice();

        //删除调价
        void deleteAdjustPrice(String id);

    }
}
