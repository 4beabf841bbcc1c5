/*
 * Defines the contract for a paged list of payment transaction records within a time range,
 * delivered to the view one page at a time.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.reporting.OrderAndPayResponse;

import java.util.List;

/**
 * @Description: 运营报表详细
 */
public interface IOperatingStatementDetailsContract {

        interface View extends IBaseView {
                /**
                 * The callback returns pageNo but not pageSize.
                 */
                void getPaymentTransactionRecordSuccess(int pageNo,List<OrderAndPayResponse> list);
        }

        interface Presenter extends IBasePresenter {
                void getPaymentTransactionRecord(int pageNo,int pageSize,String startTime, String endTime);
        }
}
