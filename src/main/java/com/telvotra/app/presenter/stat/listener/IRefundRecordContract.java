/*
 * Defines the contract for loading refund records between a start date and an end date and handing
 * the list to the view; RefundRecordPresenter implements the presenter side.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.reporting.OrderAndRefundResponse;

import java.util.List;

/**
 * @Description: 退款记录
 */
public interface IRefundRecordContract {

        interface View extends IBaseView {
                void getRefundRecordSuccess(List<OrderAndRefundResponse> list);
        }

        interface Presenter extends IBasePresenter {
                void getRefundRecord(String startDate,String endDate);
        }
}
