/*
 * Declares Retrofit calls for order lists and details, a revenue statistics summary and a
 * quick-buy payment. The three detail lookups differ only in their endpoint and in whether the key
 * they place in the URL is an order number or an order id. Each key is followed by a detailFlag
 * segment, so orderNo "A1" with detailFlag 1 requests order/getOrderInfoByOrderNo/A1/1. The
 * summary call sends and receives the same entity type, and each Flowable sends its request only
 * when subscribed.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.request.order.OrderListRequest;
import com.telvotra.httpservice.model.request.order.QuickBuyRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.order.OrderInfo;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.model.response.order.OrderPayResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Both list methods take the same OrderListRequest and decode an OrderListResponse, and they
 * differ only in path.
 */
public interface OrderAPI {
    /**
     * 获取订单列表
     */
    @POST("order/listOrderInfo")
    Flowable<Response<OrderListResponse>> getOrderList(@Body OrderListRequest orderListRequest);

    /**
     * 获取订单详情
     */
    @GET("order/getOrderInfoByOrderNo/{orderNo}/{detailFlag}")
    Flowable<Response<OrderInfo>> getOrderDetailsByOrderNo(@Path("orderNo") String orderNo, @Path("detailFlag") int detailFlag);

    /**
     * 获取流通money汇总
     */
    @POST("order/lmwRevenueStatistics")
    Flowable<Response<LmwOrderStatisticsSummaryEntity>> getCirculationSummary(@Body LmwOrderStatisticsSummaryEntity entity);

    /**
     * 获取订单详情
     */
    @GET("order/getOrderInfoByOrderId/{orderId}/{detailFlag}")
    Flowable<Response<OrderInfo>> getOrderDetails(@Path("orderId") String orderId, @Path("detailFlag") int detailFlag);

    /**
     * 根据放心付的orderId获取订单详情
     */
    @GET("order/getOrderInfoByOrderId4Lmw/{orderId}/{detailFlag}")
    Flowable<Response<OrderInfo>> getLMWOrderInfoByOrderId(@Path("orderId") String orderId, @Path("detailFlag") int detailFlag);

    /**
     * 获取订单列表
     */
    @POST("order/listOrderInfo4Lmw")
    Flowable<Response<OrderListResponse>> getLmwOrderList(@Body OrderListRequest orderListRequest);

    /**
     * 快捷买单接口
     */
    @POST("order/pay/quickBuy")
    Flowable<Response<OrderPayResponse>> quickBuy(@Body QuickBuyRequest quickBuyRequest);
}
