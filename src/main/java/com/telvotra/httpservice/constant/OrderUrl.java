package com.telvotra.httpservice.constant;

/**
 * 订单模块接口集合
 */
public class OrderUrl {

    /*根据订单状态查询列表*/
    public final static String ORDER_LIST = "order/listOrderInfo";
    /**
     * lmw版的根据订单状态查询列表
     */
    public final static String URL_GET_ORDER_LIST_LMW = "order/listOrderInfo4Lmw";

    /*收银UPAY端下单*/
    public final static String ORDER_QUICK_BUY = "order/pay/quickBuy";

    /*查询LMW的流通金额汇总数据*/
    public final static String URL_GET_CIRCULATION_SUMMARY="order/lmwRevenueStatistics";


    /*根据订单id查询单笔订单详情*/
    public final static String URL_GET_ORDER_DETAILS="order/getOrderInfoByOrderId/{orderId}/{detailFlag}";

    /*根据订单编号查询单笔订单详情*/
    public final static String URL_GET_ORDER_DETAILS_BY_ORDERNO="order/getOrderInfoByOrderNo/{orderNo}/{detailFlag}";

    /**
     * lmw版的根据订单id查询订单
     */
    public final static String GET_ORDER_INFO_BY_ORDER_ID = "order/getOrderInfoByOrderId4Lmw/{orderId}/{detailFlag}";

}
