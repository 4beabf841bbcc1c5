/*
 * Declares the reporting endpoints as a Retrofit interface. They cover business income by month,
 * day and hour, merchandise sales rankings, payment trends, member statistics, and order and
 * payment summaries. They also cover paged transaction and refund records, enterprise meal
 * statistics, and report exports by email. Retrofit builds each request from the annotations:
 * @Query values are appended to the URL and @Body objects are serialized with the configured
 * converter. Each Flowable performs its call when subscribed. Every method wraps its payload in
 * the shared Response envelope, so callers unpack results the same way across the interface.
 */
package com.telvotra.httpservice.api;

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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportingAPI {

    /**
     * 获取月商家收入统计数据
     *
     * @param reportType
     * @param target
     * @return
     */
    @GET("reporting/order/queryMonthBusinessReport")
    Flowable<Response<List<OrderReportResponse>>> getMonthStatData(@Query("reportType") int reportType, @Query("target") int target, @Query("reportDate") String reportDate);

    /**
     * 获取日商家收入统计数据
     *
     * @param reportType
     * @param target
     * @return
     */
    @GET("reporting/order/queryDateBusinessReport")
    Flowable<Response<List<OrderReportResponse>>> getDayStatData(@Query("reportType") int reportType, @Query("target") int target, @Query("reportDate") String reportDate);

    /**
     * 获取小时商家收入统计数据
     *
     * @param reportType
     * @param reportDate
     * @return
     */
    @GET("reporting/order/queryOrderHourReport")
    Flowable<Response<List<OrderReportResponse>>> getOrderHourReport(@Query("reportType") int reportType,
                                                                     @Query("reportDate") String reportDate,
                                                                     @Query("hourStep") int hourStep);

    /**
     * 商品销售排行
     *
     * @param reportType
     * @param target
     * @return
     */
    @GET("reporting/merchandise/queryMerchandiseReport")
    Flowable<Response<List<CateReportResponse>>> getCateStatData(@Query("reportType") int reportType, @Query("target") int target);

    /**
     * 交易趋势
     *
     * @param reportType
     * @param target
     * @return
     */
    @GET("reporting/pay/date/queryPaymentReportStatisticsByDate")
    Flowable<Response<List<PaymentReportResponse>>> getTradeTrendData(@Query("reportType") int reportType, @Query("target") int target);

    /**
     * 交易趋势  (根据支付方式和交易时间的统计交易额)
     *
     * @param reportType
     * @param target
     * @return
     */
    @GET("reporting/pay/date/queryPaymentReportStatisticsByCode")
    Flowable<Response<List<PaymentReportResponse>>> getPaymentTradeTrendData(@Query("reportType") int reportType, @Query("target") int target);


    /**
     * 会员统计
     *
     * @param reportType
     * @param target
     * @return
     */
    @GET("reporting/member/queryMemberReport")
    Flowable<Response<List<MemberReportResponse>>> getMemberReportData(@Query("reportType") int reportType, @Query("target") int target);


    /**
     * 获取订单统计信息
     *
     * @return
     */
    @GET("reporting/order/merchantOrderStatistics")
    Flowable<Response<BusinessReportStatisticResponse>> getStatisticsData(@Query("reportType") int reportType);


    /**
     * 获取企业订单统计信息
     *
     * @return
     */
    @GET("reporting/order/merchantOrderStatistics")
    Flowable<Response<BusinessReportStatisticResponse>> getMerchantStatisticsData(@Query("reportType") int reportType, @Query("reportDate") String date);

    /**
     * 查询销售实收 销售毛收 退款统计
     *
     * @param reportQueryRequest
     * @return
     */
    @POST("reporting/merchandise/queryMerchandiseTopNSale")
    Flowable<Response<List<CateReportResponse>>> getCateStatData(@Body MerchandiseReportQueryRequest reportQueryRequest);


    /**
     * 获取订单统计
     *
     * @param reportType
     * @return
     */
    @GET("reporting/order/shopOrderAndPaymentStatistic")
    Flowable<Response<OrderReportStatisticsResponse>> getOrderAndPaymentStatistic(@Query("reportType") int reportType, @Query("reportDate") String reportDate);

    /**
     * 交易流水
     *
     * @param paymentReportRequest
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("reporting/pay/listOrderAndPay")
    Flowable<Response<PageResponse<OrderAndPayResponse>>> getPaymentTransactionRecord(@Body PaymentReportResponse paymentReportRequest, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 退款记录
     *
     * @param refundRequest
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("reporting/pay/listOrderAndRefund")
    Flowable<Response<PageResponse<OrderAndRefundResponse>>> getRefundRecord(@Body OrderAndRefundResponse refundRequest, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取订单营业报表详情
     *
     * @param request
     * @return
     */
    @POST("reporting/pay/getOrderAndMemberStatistics")
    Flowable<Response<OrderAndMemberStatisticsResponse>> getOrderAndMemberStatistics(@Body ReportCommonRequest request);


    /**
     * 图表 销售总额
     *
     * @param reportQueryRequest
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("reporting/merchandise/v2/queryRealTimeMerchandiseSale")
    Flowable<Response<PageResponse<CateReportResponse>>> getRealTimeMerchandiseSale(@Body ReportQueryRequest reportQueryRequest, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 实时销售排行
     *
     * @param reportQueryRequest
     * @return
     */
    @POST("reporting/merchandise/v2/queryRealTimeMerchandiseTopNSale")
    Flowable<Response<List<CateReportResponse>>> getRealTimeMerchandiseTopNSale(@Body ReportQueryRequest reportQueryRequest);

    /**
     * 企业订单-获取所有商品明细
     *
     * @param reportQueryRequest
     * @return
     */
    @POST("reporting/enterprise/order/listMealGoodsStatisticGroupBySettle")
    Flowable<Response<List<EnterpriseCateDetailsResponse>>> getEnterpriseCateDetails(@Body ReportQueryRequest reportQueryRequest);

    /**
     * 企业订单-获取财务统计
     *
     * @param reportQueryRequest
     * @return
     */
    @POST("reporting/enterprise/order/sumEnterpriseMeal")
    Flowable<Response<EnterpriseFinanceResponse>> getEnterpriseFinance(@Body EnterpriseReportingRequest reportQueryRequest);

    /**
     * 企业订单-发送邮件-销售总览
     *
     * @param reportQueryRequest
     * @return
     */
    @POST("reporting/enterprise/order/emailMealGoodsStatisticGroupBySettle")
    Flowable<Response<Object>> sendEnterpriseSalesPandectEmail(@Body ReportQueryRequest reportQueryRequest);

    /**
     * 企业订单-发送邮件-商品明细
     *
     * @param reportQueryRequest
     * @return
     */
    @POST("reporting/enterprise/order/emailEnterpriseOrderItem")
    Flowable<Response<Object>> sendEnterpriseGoodsDetailsEmail(@Body ReportQueryRequest reportQueryRequest);


    /**
     * 发送邮件
     *
     *@param emails
     *@param startDate
     *@param endDate
     * @return
     */
    @POST("reporting/platform/emailBusinessReportByDate")
    Flowable<Response<Object>> exportToEmail(@Body List<String> emails,@Query("startDate") String startDate,@Query("endDate") String endDate);

    /**
     * 发送邮件
     * @param orderStatisticsSummaryEntity
     * @return
     */
    @POST("reporting/order/exporeLmwRevenueExcel")
    Flowable<Response<Object>> exportLmwEmail(@Body LmwOrderStatisticsSummaryEntity orderStatisticsSummaryEntity);
}
