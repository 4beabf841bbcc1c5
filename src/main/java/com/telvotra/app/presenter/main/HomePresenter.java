/*
 * Loads the home screen's report data: trade trend, category stats, order and member statistics,
 * hourly orders and an authorization code. Each method builds its request and starts it through
 * ReportingHttp or CommonHttp. It registers the Disposable with addHttpListener and forwards the
 * response body to the matching View callback. The trend request and the order/member request both
 * call refreshFinish from their finish hook, so a view that refreshes both receives it from each.
 */
package com.telvotra.app.presenter.main;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.impl.CommonReportPresenter;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.http.CommonHttp;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.request.reporting.MerchandiseReportQueryRequest;
import com.telvotra.httpservice.model.request.reporting.ReportCommonRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderAndMemberStatisticsResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresentRx<IHomeContract.View> implements IHomeContract.Presenter {
    public HomePresenter(IHomeContract.View view) {
        super(view);
    }

    @Override
    public void getTradeTrendData(int reportType) {
        // The report target comes from CommonReportPresenter.getTarget(), the same source the
        // order and member statistics request uses.
        addHttpListener(ReportingHttp.getTradeTrendData(reportType, CommonReportPresenter.getTarget(), new CallBackIml<Response<List<PaymentReportResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<PaymentReportResponse>> data) {
                // Only the response wrapper is null-checked, so a null body is still passed on and
                // the view must accept a null list.
                if (data != null) {
                    view.getTradeTrendDataSuccess(data.getData());
                }
            }

            @Override
            public void finish() {
                view.refreshFinish();
            }
        }));
    }

    @Override
    public void getCateStatData() {
        MerchandiseReportQueryRequest merchandiseReportQueryRequest = new MerchandiseReportQueryRequest();
        // Asks for the top 10 categories under the THAT_DAY report type; there is no target here,
        // unlike the other two report requests.
        merchandiseReportQueryRequest.setTopN(10);
        merchandiseReportQueryRequest.setReportType(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
        addHttpListener(ReportingHttp.getCateStatData(merchandiseReportQueryRequest, new CallBackIml<Response<List<CateReportResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CateReportResponse>> data) {
                if (data != null) {
                    view.getCateStatDataSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getOrderAndMemberStatistics() {
        ReportCommonRequest reportCommonRequest = new ReportCommonRequest();
        reportCommonRequest.setReportType(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
        // Uses the same target source as the trend request, so both views of the data are built
        // for one target.
        reportCommonRequest.setTarget(CommonReportPresenter.getTarget());
        addHttpListener(ReportingHttp.getOrderAndMemberStatistics(reportCommonRequest, new CallBackIml<Response<OrderAndMemberStatisticsResponse>>() {
            @Override
            public void handlerSuccess(Response<OrderAndMemberStatisticsResponse> data) {
                if (data != null) {
                    view.getOrderAndMemberStatisticsSuccess(data.getData());
                }
            }

            @Override
            public void finish() {
                // Signals refresh completion from this finish hook as well as from the one in
                // getTradeTrendData.
                view.refreshFinish();
            }
        }));
    }

    @Override
    public void getAuthorizationCode() {
        addHttpListener(CommonHttp.getAndCreateAuthcode(new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.getAuthorizationCodeSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<String> data) {
                // Failure skips the inherited fail handling and reports null through the success
                // callback, so the view must treat null as no code.
                view.getAuthorizationCodeSuccess(null);
            }
        }));
    }

    @Override
    public void getOrderHourReport(String reportDate) {
        // Requests the hourly order report for the THAT_DAY type, with a null second argument and
        // a fixed 3; the Disposable is registered on the next step.
        Disposable disposable = ReportingHttp.getOrderHourReport(EnumStat.REPORT_TYPE.THAT_DAY.getReportType(), null, 3, new CallBackIml<Response<List<OrderReportResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<OrderReportResponse>> data) {
                view.getOrderHourReportSuccess(data.getData());
            }
        });
        addHttpListener(disposable);
    }
}
