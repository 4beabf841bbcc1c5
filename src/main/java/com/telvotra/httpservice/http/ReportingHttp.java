/*
 * Exposes the reporting endpoints of ReportingAPI as static calls: statistics, trends, member and
 * category reports, payment and refund records, real-time merchandise sales, enterprise reports
 * and email exports. Every method builds its call from a fresh ReportingAPI and hands it to
 * subscribeWithLoading with the caller's CallBack. It then returns the resulting Disposable for
 * cancellation. Most arguments are forwarded unchanged. The exceptions are getDayStatData and
 * getMonthStatData, which fix the report type themselves. Several calls reuse response classes as
 * request filters. Paged calls take pageNum before pageSize.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.ReportingAPI;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.request.reporting.EnterpriseReportingRequest;
import com.telvotra.httpservice.model.request.reporting.MerchandiseReportQueryRequest;
import com.telvotra.httpservice.model.request.reporting.ReportCommonRequest;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseCateDetailsResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseFinanceResponse;
import com.telvotra.httpservice.model.response.reporting.MemberReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderAndMemberStatisticsResponse;
import com.telvotra.httpservice.model.response.reporting.OrderAndPayResponse;
import com.telvotra.httpservice.model.response.reporting.OrderAndRefundResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportStatisticsResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReportingHttp extends BaseHttp {
    /**
     * Creates a new ReportingAPI from the RetrofitManager instance on each call; nothing is cached
     * in this class.
     */
    public static ReportingAPI getAPI() {
        return RetrofitManager.getInstance().create(ReportingAPI.class);
    }

    /**
     * 获取报表数据
     */
    public static Disposable getStatisticsData(int reportType, CallBack<Response<BusinessReportStatisticResponse>> callBack) {
        return subscribeWithLoading(getAPI().getStatisticsData(reportType), callBack);
    }

    /**
     * 订单支付报表统计
     */
    public static Disposable getOrderAndPaymentStatistic(int reportType, String reportDate, CallBack<Response<OrderReportStatisticsResponse>> callBack) {
        // reportType and reportDate are forwarded as given; no range or format check happens here.
        return subscribeWithLoading(getAPI().getOrderAndPaymentStatistic(reportType, reportDate), callBack);

    }

    public static Disposable getDayStatData(int reportDays, String reportDate, CallBack<Response<List<OrderReportResponse>>> callBack) {
        // The report type is fixed to EnumStat's MONTH value, so callers choose only reportDays
        // and reportDate. getMonthStatData below fixes the YEAR value in the same way.
        return subscribeWithLoading(getAPI().getDayStatData(EnumStat.REPORT_TYPE.MONTH.getReportType(), reportDays, reportDate), callBack);
    }

    public static Disposable getMonthStatData(int reportDays, String reportDate, CallBack<Response<List<OrderReportResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getMonthStatData(EnumStat.REPORT_TYPE.YEAR.getReportType(), reportDays, reportDate), callBack);
    }

    public static Disposable getMerchantStatisticsData(int reportType, String reportDate, CallBack<Response<BusinessReportStatisticResponse>> callBack) {
        return subscribeWithLoading(getAPI().getMerchantStatisticsData(reportType, reportDate), callBack);
    }

    public static Disposable getTradeTrendData(int reportType, int reportCount, CallBack<Response<List<PaymentReportResponse>>> callBack) {
        // This call uses the overload with an extra false argument. The member and order
        // statistics, real-time merchandise sale and enterprise calls further down do the same;
        // the rest use the two-argument form.
        return subscribeWithLoading(getAPI().getTradeTrendData(reportType, reportCount), false, callBack);
    }

    public static Disposable getPaymentTradeTrendData(int reportType, int reportCount, CallBack<Response<List<PaymentReportResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getPaymentTradeTrendData(reportType, reportCount), callBack);

    }

    public static Disposable getMemberReportData(int reportType, int reportCount, CallBack<Response<List<MemberReportResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getMemberReportData(reportType, reportCount), callBack);
    }

    public static Disposable getCateStatData(int reportType, int reportCount, CallBack<Response<List<CateReportResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getCateStatData(reportType, reportCount), callBack);
    }

    /**
     * The email list and both date strings are forwarded as given; this method does not check for
     * an empty list or for the order of the dates.
     */
    public static Disposable exportToEmail(List<String> emails, String startDate, String endDate, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().exportToEmail(emails, startDate, endDate), callBack);
    }

    public static Disposable exportLmwEmail(LmwOrderStatisticsSummaryEntity request, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().exportLmwEmail(request), callBack);
    }

    /**
     * A PaymentReportResponse serves as the filter body. Paging goes in pageNum, pageSize order,
     * the reverse of MerchantHttp.getMemberShareholders. Because both are ints, a swap still
     * compiles: pageNum 1 with pageSize 20 would become page 20 of size 1.
     */
    public static Disposable getPaymentTransactionRecord(PaymentReportResponse paymentReportResponse, int pageNum, int pageSize, CallBack<Response<PageResponse<OrderAndPayResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getPaymentTransactionRecord(paymentReportResponse, pageNum, pageSize), callBack);
    }

    public static Disposable getRefundRecord(OrderAndRefundResponse request, int pageNum, int pageSize, CallBack<Response<PageResponse<OrderAndRefundResponse>>> callBack) {
        // An OrderAndRefundResponse is the filter body, and the reply pages the same type, with
        // the same pageNum, pageSize order as above.
        return subscribeWithLoading(getAPI().getRefundRecord(request, pageNum, pageSize), callBack);
    }

    /**
     * This overloads getCateStatData above. Java picks this version when a
     * MerchandiseReportQueryRequest is passed and the other when two ints are, and each hits a
     * different API method.
     */
    public static Disposable getCateStatData(MerchandiseReportQueryRequest request, CallBack<Response<List<CateReportResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getCateStatData(request), callBack);
    }

    public static Disposable getOrderAndMemberStatistics(ReportCommonRequest request, CallBack<Response<OrderAndMemberStatisticsResponse>> callBack) {
        return subscribeWithLoading(getAPI().getOrderAndMemberStatistics(request), false, callBack);
    }

    public static Disposable getOrderHourReport(int reportType, String reportDate, int hourStep, CallBack<Response<List<OrderReportResponse>>> callBack) {
        // hourStep is passed through with reportType and reportDate and is not checked here.
        return subscribeWithLoading(getAPI().getOrderHourReport(reportType, reportDate, hourStep), callBack);
    }

    public static Disposable getRealTimeMerchandiseTopNSale(ReportQueryRequest request, CallBack<Response<List<CateReportResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getRealTimeMerchandiseTopNSale(request), callBack);
    }

    public static Disposable getRealTimeMerchandiseSale(ReportQueryRequest request, int pageNum, int pageSize, CallBack<Response<PageResponse<CateReportResponse>>> callBack) {
        // Paging is again pageNum then pageSize; swapping the two ints would request a different
        // page silently.
        return subscribeWithLoading(getAPI().getRealTimeMerchandiseSale(request, pageNum, pageSize), false, callBack);
    }

    public static Disposable getEnterpriseFinance(EnterpriseReportingRequest request,  CallBack<Response<EnterpriseFinanceResponse>> callBack) {
        return subscribeWithLoading(getAPI().getEnterpriseFinance(request), false, callBack);
    }

    public static Disposable getEnterpriseCateDetails(ReportQueryRequest request, CallBack<Response<List<EnterpriseCateDetailsResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getEnterpriseCateDetails(request), false, callBack);
    }

    public static Disposable sendEnterpriseGoodsDetailsEmail(ReportQueryRequest request, CallBack<Response<Object>> callBack) {
        // Both enterprise email calls only trigger the send on the server; the reply is typed as
        // Object and carries no report data.
        return subscribeWithLoading(getAPI().sendEnterpriseGoodsDetailsEmail(request), false, callBack);
    }

    public static Disposable sendEnterpriseSalesPandectEmail(ReportQueryRequest request, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().sendEnterpriseSalesPandectEmail(request), false, callBack);
    }
}
