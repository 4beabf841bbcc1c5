/*
 * Defines the contract between a common report screen and its presenter. The presenter loads
 * category, trade-trend, payment-trend and member report data for a time filter, and the view
 * receives each result through its matching success callback.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.MemberReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import java.util.List;

/**
 * @Description: 通用报表（趋势、  支付流水和会员报表）
 */
public interface ICommonReportContract {

        /**
         * Each callback delivers one complete list per request, with no paging or error callback,
         * and the report type (period) that request asked for.
         */
        interface View extends IBaseView {
                void getCateStatDataSuccess(int reportType, List<CateReportResponse> list);

                /**
                 * Trade-trend and payment-trend results use the same PaymentReportResponse item
                 * type.
                 */
                void getTradeTrendDataSuccess(int reportType, List<PaymentReportResponse> list);

                void getPaymentTradeTrendDataSuccess(int reportType, List<PaymentReportResponse> list);

                void getMemberReportDataSuccess(int reportType, List<MemberReportResponse> list);
        }

        interface Presenter extends IBasePresenter {
                /**
                 * The presenter takes the filter as lastTimeFilterType or timeFilterType, and the
                 * view receives that value back as reportType.
                 */
                void getCateStatData(int lastTimeFilterType);

                void getTradeTrendData(int timeFilterType);

                void getPaymentTradeTrendData(int timeFilterType);

                void getMemberReportData(int timeFilterType);


        }
}
