/*
 * Declares the home screen's presenter requests and the View callbacks that receive their results.
 * There is one success callback per report, plus refreshFinish, which the presenter calls from the
 * finish hook of the trend request and the order/member request.
 */
package com.telvotra.app.presenter.main;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderAndMemberStatisticsResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import java.util.List;

public class IHomeContract {
    public interface View extends IBaseView {
        /**
         * The list may be null, because the presenter checks only the response wrapper before
         * forwarding.
         */
        void getTradeTrendDataSuccess(List<PaymentReportResponse> reportResponse);

        void getCateStatDataSuccess(List<CateReportResponse> reportResponse);

        void getOrderAndMemberStatisticsSuccess(OrderAndMemberStatisticsResponse reportResponse);

        void refreshFinish();

        /**
         * Receives null when the code request fails, as well as the code on success.
         */
        void getAuthorizationCodeSuccess(String authCode);

        void getOrderHourReportSuccess(List<OrderReportResponse> reportResponse);
    }

    public interface Presenter extends IBasePresenter {
        /**
         * reportType is passed straight to the trend request, while the other reports fix their
         * own report type inside the presenter.
         */
        void getTradeTrendData(int reportType);

        void getCateStatData();

        void getOrderAndMemberStatistics();

        void getAuthorizationCode();

        void getOrderHourReport(String reportDate);


    }
}
