/*
 * Defines the contract for loading one order's details by id or by number and handing the
 * OrderInfo to the view; TradeDetailsPresenter uses the id when both are given.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.order.OrderInfo;

/**
 * @Description: 交易详情
 */
public interface ITradeDetailsContract {

        interface View extends IBaseView {
                void getOrderDetailsSuccess(OrderInfo orderInfo);
        }

        interface Presenter extends IBasePresenter {
                void getOrderDetails(String orderId,String orderNo);
        }
}
