/*
 * Wraps the OrderAPI calls for quick ordering, order lists, order details by id or external
 * number, and the LMW circulation summary and list. Each method forwards or builds the request
 * body and returns the Disposable from a BaseHttp subscribe helper. The caller's CallBack receives
 * the typed Response. getCirculationSummary is the only method that assembles its own body before
 * sending.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.OrderAPI;
import com.telvotra.httpservice.model.request.order.OrderListRequest;
import com.telvotra.httpservice.model.request.order.QuickBuyRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.order.OrderInfo;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.model.response.order.OrderPayResponse;

import io.reactivex.disposables.Disposable;

public class OrderHttp extends BaseHttp {
    public static OrderAPI getOrderAPI() {
        // Creates a new OrderAPI from the RetrofitManager instance on every call; nothing is
        // cached here.
        return RetrofitManager.getInstance().create(OrderAPI.class);
    }

    /**
     * 快速下单
     */
    public static Disposable quickBuy(QuickBuyRequest quickBuyRequest, CallBack<Response<OrderPayResponse>> callBack) {
        return subscribeWithLoading(getOrderAPI().quickBuy(quickBuyRequest), callBack);
    }

    /**
     * 获取订单列表
     */
    public static Disposable getOrderList(OrderListRequest orderListRequest, CallBack<Response<OrderListResponse>> callBack) {
        return subscribeWithLoading(getOrderAPI().getOrderList(orderListRequest), callBack);
    }

    /**
     * 详情订单
     */
    public static Disposable getOrderDetails(String orderId, int detailFlag, CallBack<Response<OrderInfo>> callBack) {
        // detailFlag goes to the server unchanged; this class does not check its value, and the
        // two detail calls below forward it the same way.
        return subscribeWithLoading(getOrderAPI().getOrderDetails(orderId, detailFlag), callBack);
    }

    /**
     * 获取LMW的订单详情
     */
    public static Disposable getLMWOrderInfoByOrderId(String orderId, int detailFlag, CallBack<Response<OrderInfo>> callBack) {
        return subscribeWithLoading(getOrderAPI().getLMWOrderInfoByOrderId(orderId, detailFlag), callBack);

    }

    /**
     * 根据外部订单号查询订单详情
     */
    public static Disposable getOrderDetailsByOrderNo(String orderNo, int detailFlag, CallBack<Response<OrderInfo>> callBack) {
        return subscribeWithLoading(getOrderAPI().getOrderDetailsByOrderNo(orderNo, detailFlag), callBack);
    }

    /**
     * 顶部总状态查询（LMW流通）
     */

    public static Disposable getCirculationSummary(String startCreateTime, String endCreateTime,
                                                   CallBack<Response<LmwOrderStatisticsSummaryEntity>> callBack) {
        // The summary entity doubles as the request body. Only the two time strings are set,
        // passed through as given with no format or range check. The server's reply comes back as
        // the same entity type.
        LmwOrderStatisticsSummaryEntity lmwOrderStatisticsSummaryEntity = new LmwOrderStatisticsSummaryEntity();
        lmwOrderStatisticsSummaryEntity.setStartCreateTime(startCreateTime);
        lmwOrderStatisticsSummaryEntity.setEndCreateTime(endCreateTime);
        return subscribeWithLoading(getOrderAPI().getCirculationSummary(lmwOrderStatisticsSummaryEntity), callBack);
    }

    /**
     * 通过条件查询LMW流通订单列表
     */
    public static Disposable getLmwOrderList(OrderListRequest orderListRequest, CallBack<Response<OrderListResponse>> callBack) {
        // Only this order call uses the overload with an extra false argument; every other method
        // here uses the two-argument form.
        return subscribeWithLoading(getOrderAPI().getLmwOrderList(orderListRequest), false, callBack);
    }
}
