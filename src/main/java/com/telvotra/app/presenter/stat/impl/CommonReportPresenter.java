/*
 * Fetches four kinds of statistics from ReportingHttp for a given report type: trade trend,
 * payment trade trend, member report and category report. Each result goes back to the view
 * together with the same reportType. Every request also carries a target code from getTarget,
 * which reads the cached shop id, so one screen can serve both a single shop and the whole
 * enterprise. Because reportType is echoed back, a view can keep results for several types apart
 * even when the responses return in any order.
 */
package com.telvotra.app.presenter.stat.impl;

import android.text.TextUtils;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.ICommonReportContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.MemberReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.List;

/**
 * 统计表格通用接口
 */
public class CommonReportPresenter extends BasePresentRx<ICommonReportContract.View> implements ICommonReportContract.Presenter {

    public CommonReportPresenter(ICommonReportContract.View view) {
        super(view);
    }

    /**
     * 获取交易走势数据
     */
    @Override
    public void getTradeTrendData(final int reportType) {
        // reportType is final so the anonymous callback can capture it and return it with the
        // data, which tells the view which request finished.
        addHttpListener(ReportingHttp.getTradeTrendData(reportType, getTarget(),
                new CallBackIml<Response<List<PaymentReportResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<PaymentReportResponse>> data) {
                        // A null response is dropped without notifying the view.
                        if (data != null) {
                            view.getTradeTrendDataSuccess(reportType, data.getData());
                        }
                    }
                }));
    }

    @Override
    public void getPaymentTradeTrendData(final int reportType) {
        addHttpListener(ReportingHttp.getPaymentTradeTrendData(reportType, getTarget(),
                new CallBackIml<Response<List<PaymentReportResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<PaymentReportResponse>> data) {
                        if (data != null) {
                            view.getPaymentTradeTrendDataSuccess(reportType, data.getData());
                        }
                    }
                }));
    }

    /**
     * 获取会员报表数据
     */
    @Override
    public void getMemberReportData(final int reportType) {
        addHttpListener(ReportingHttp.getMemberReportData(reportType, getTarget(),
                new CallBackIml<Response<List<MemberReportResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<MemberReportResponse>> data) {
                        if (data != null) {
                            view.getMemberReportDataSuccess(reportType, data.getData());
                        }
                    }
                }));
    }


    /**
     * 分类商品统计
     */
    @Override
    public void getCateStatData(final int reportType) {
        addHttpListener(ReportingHttp.getCateStatData(reportType, getTarget(),
                new CallBackIml<Response<List<CateReportResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<CateReportResponse>> data) {
                        if (data != null) {
                            view.getCateStatDataSuccess(reportType, data.getData());
                        }
                    }
                }));
    }


    /**
     * 有门店id时统计门店(3)，否则统计企业(2)
     */
    public static int getTarget() {
        // getCacheShopId is called on every request, so a change to the cached shop id applies to
        // the next request without recreating the presenter.
        String shopId = LoginResponse.getCacheShopId();
        // Example: a cached id that is null, empty or exactly "0" yields 2, and "15" yields 3. The
        // match is an exact string comparison, so "00" or " 0" count as a shop id.
        if (TextUtils.isEmpty(shopId) || "0".equals(shopId)) {
            return 2;
        }
        return 3;
    }

}
