/*
 * Gathers the relative request paths for the reporting service: payment trends, order,
 * merchandise, member and enterprise statistics, transaction and refund records, and report
 * e-mails. Every value starts with reporting/ and none carries a placeholder, so no filter such as
 * a date or shop comes from the path itself. Only the two real-time merchandise routes, sale and
 * top-N sale, use a v2 segment; the non-real-time top-N route does not.
 */
package com.telvotra.httpservice.constant;

/**
 * 报表模块请求url集合
 */

public class ReportingUrl {

    //按日期查询交易走势
    public final static String URL_GET_TRADE_TREND_DATA = "reporting/pay/date/queryPaymentReportStatisticsByDate";


    /**
     * Holds the same string as URL_GET_MERCHANT_STATISTICS_DATA at the end of the class. The two
     * names reach one server path, so editing either without the other splits callers across
     * routes.
     */
    public final static String URL_GET_STATISTICS_DATA = "reporting/order/merchantOrderStatistics";


    /*获取品类统计数据*/
    public final static String URL_GET_CATE_STAT_DATA = "reporting/merchandise/queryMerchandiseReport";


    //交易走势-交易类型占比
    public static final String URL_GET_TRADE_TREND_TO_PAYMENT_DATA = "reporting/pay/date/queryPaymentReportStatisticsByCode";

    // EMAIL 报表--日营业报表
    public static final String URL_EXPORT_EMAIL="reporting/platform/emailBusinessReportByDate";

    //获取实时商品销售数据
    public static final String URL_GET_REAL_TIME_MERCHANDISE_SALE = "reporting/merchandise/v2/queryRealTimeMerchandiseSale";


    //获取实时商品销量排行
    public static final String URL_GET_REAL_TIME_MERCHANDISE_TOP_N_SALE = "reporting/merchandise/v2/queryRealTimeMerchandiseTopNSale";


    //获取商品销量排行
    public static final String URL_GET_MERCHANDISE_TOP_N_SALE = "reporting/merchandise/queryMerchandiseTopNSale";


    //获取当日实时数据
    public static final String URL_GET_DAY_STAT_DATA = "reporting/order/queryDateBusinessReport";

    //获取月营业统计数据
    public static final String URL_GET_MONTH_STAT_DATA = "reporting/order/queryMonthBusinessReport";

    //支付交易记录
    public final static String URL_GET_PAYMENT_TRANSACTION_RECORD = "reporting/pay/listOrderAndPay";


    //退款记录
    public final static String URL_GET_REFUND_RECORD = "reporting/pay/listOrderAndRefund";


    //发送LMW流通额EXCEL
    public final static String URL_EXPORE_LMW_EMAIL="reporting/order/exporeLmwRevenueExcel";

    // 订单与支付统计报表
    public static final String URL_GET_ORDER_AND_PAYMENT_STATISTIC = "reporting/order/shopOrderAndPaymentStatistic";

    //获取会员统计报表
    public static final String URL_GET_MEMBER_REPORT_DATA = "reporting/member/queryMemberReport";

    //获取订单与会员统计报表
    public static final String URL_GET_ORDER_AND_MEMBER_STATISTICS = "reporting/pay/getOrderAndMemberStatistics";

    //获取企业报表概要
    public static final String URL_GET_ENTERPRISE_FINANCE = "reporting/enterprise/order/sumEnterpriseMeal";


    //企业供应商CATE明细
    public static final String URL_GET_ENTERPRISE_CATE_DETAILS = "reporting/enterprise/order/listMealGoodsStatisticGroupBySettle";

    //发送企业报表概要
    public static final String URL_SEND_ENTERPRISE_SALES_PANDECT_EMAIL = "reporting/enterprise/order/emailMealGoodsStatisticGroupBySettle";

    //发送企业订单商品明细
    public static final String URL_SEND_ENTERPRISE_GOODS_DETAILS_EMAIL = "reporting/enterprise/order/emailEnterpriseOrderItem";

    //获取小时趋势图
    public final static String URL_GET_ORDER_HOUR_REPORT = "reporting/order/queryOrderHourReport";

    /**
     * Same value as URL_GET_STATISTICS_DATA, reporting/order/merchantOrderStatistics; keep the two
     * in step when either changes.
     */
    public static final String URL_GET_MERCHANT_STATISTICS_DATA = "reporting/order/merchantOrderStatistics";


}
