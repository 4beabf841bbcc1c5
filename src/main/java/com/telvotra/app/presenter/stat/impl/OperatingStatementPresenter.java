/*
 * Drives the operating report screen with an order and payment summary for a day or a month, plus
 * lists of day and month statistics. The summary request formats its timestamp according to the
 * report type and reports failure through a separate error callback. The day and month lists
 * choose an enterprise or shop target from the cached shop id, by the same rule as
 * CommonReportPresenter.getTarget, and they notify the view only on success.
 */
package com.telvotra.app.presenter.stat.impl;

import android.text.TextUtils;

import com.framework.common.utils.DateUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.IOperatingStatementContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportStatisticsResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.util.List;

/**
 * 营业报表
 */
public class OperatingStatementPresenter extends BasePresentRx<IOperatingStatementContract.View> implements IOperatingStatementContract.Presenter {


    public OperatingStatementPresenter(IOperatingStatementContract.View view) {
        super(view);
    }

    @Override
    public void getOrderAndPaymentStatistic(final int reportType, final long reportDate) {
        String date;
        // Only the DAY report type gets a full year-month-day date; every other value, including
        // an unknown type, falls back to the year-month pattern, so a month report sends only the
        // month.
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
            date = DateUtil.getStringTime(reportDate, "yyyy-MM-dd");
        } else {
            date = DateUtil.getStringTime(reportDate, "yyyy-MM");
        }
        addHttpListener(ReportingHttp.getOrderAndPaymentStatistic(reportType, date,
                new CallBackIml<Response<OrderReportStatisticsResponse>>() {
                    @Override
                    public void handlerSuccess(Response<OrderReportStatisticsResponse> data) {
                        if (data != null) {
                            // reportType and reportDate are echoed back so the view can match the
                            // result to the period it requested.
                            view.getOrderAndPaymentStatisticSuccess(reportType, reportDate, data.getData());
                        }
                    }

                    @Override
                    public void error(CustomThrowable throwable) {
                        // super.error runs first, and then the view's error callback runs; the day
                        // and month lists below have no such callback.
                        super.error(throwable);
                        view.getOrderAndPaymentStatisticError();
                    }
                }));
    }

    @Override
    public void getDayStatData(String reportDate) {
        String shopId = LoginResponse.getCacheShopId();
        int target;
        // The target is 2 for a null, empty or "0" shop id and 3 otherwise; for example, an id of
        // "8" selects 3.
        if (TextUtils.isEmpty(shopId) || "0".equals(shopId)) {
            target = 2;
        } else {
            target = 3;
        }
        // reportDate is passed on as given, unlike getOrderAndPaymentStatistic, which formats a
        // timestamp itself.
        addHttpListener(ReportingHttp.getDayStatData(target, reportDate,
                new CallBackIml<Response<List<OrderReportResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<OrderReportResponse>> data) {
                        if (data != null) {
                            view.getDayStatDataSuccess(data.getData());
                        }
                    }
                }));
    }

    @Override
    public void getMonthStatData(String reportDate) {
        String shopId = LoginResponse.getCacheShopId();
        int target;
        if (TextUtils.isEmpty(shopId) || "0".equals(shopId)) {
            target = 2;
        } else {
            target = 3;
        }
        // The target rule is the same as in getDayStatData; only the endpoint and the success
        // callback differ.
        addHttpListener(ReportingHttp.getMonthStatData(target, reportDate,
                new CallBackIml<Response<List<OrderReportResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<OrderReportResponse>> data) {
                        if (data != null) {
                            view.getMonthStatDataSuccess(data.getData());
                        }
                    }
                }));
    }

}
