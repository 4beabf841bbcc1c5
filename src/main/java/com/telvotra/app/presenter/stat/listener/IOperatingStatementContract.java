/*
 * Defines the contract for an operating report screen. The presenter loads day and month order
 * statistics from a start date, and an order-and-payment statistic for a report type and a time.
 * The view receives each result through its callbacks.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportStatisticsResponse;

import java.util.List;

/**
 * @Description: 运营报表
 */
public interface IOperatingStatementContract {

        interface View extends IBaseView {
                void getDayStatDataSuccess(List<OrderReportResponse> list);

                void getMonthStatDataSuccess(List<OrderReportResponse> list);

                /**
                 * Only this statistic has an error callback, and its success call returns the
                 * reportType and filterTime that were requested.
                 */
                void getOrderAndPaymentStatisticSuccess(int reportType,long filterTime,OrderReportStatisticsResponse response);
                void getOrderAndPaymentStatisticError();
        }

        interface Presenter extends IBasePresenter {
                void getDayStatData(String startDate);

                void getMonthStatData(String startDate);

                void getOrderAndPaymentStatistic(int reportType, long filterTime);
        }
}
