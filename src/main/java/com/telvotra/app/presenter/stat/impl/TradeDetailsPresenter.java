/*
 * Loads one order's details for the view, looking the order up either by order id or by order
 * number. getOrderDetails chooses the lookup and passes the call built by OrderHttp to
 * addHttpListener. On success it passes the reply's OrderInfo to the view.
 */
package com.telvotra.app.presenter.stat.impl;

import android.text.TextUtils;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.ITradeDetailsContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.OrderHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.OrderInfo;

/**
 * @Description: 交易详情
 */
public class TradeDetailsPresenter extends BasePresentRx<ITradeDetailsContract.View> implements ITradeDetailsContract.Presenter{

    public TradeDetailsPresenter(ITradeDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetails(String orderId,String orderNo) {
        // The id wins when both are given, and orderNo is used only if orderId is null or empty.
        // When both are empty, no request is made and the view is never called.
        if(!TextUtils.isEmpty(orderId)){
            addHttpListener(OrderHttp.getOrderDetails(orderId,Integer.MAX_VALUE,new CallBackIml<Response<OrderInfo>>(){
                @Override
                public void handlerSuccess(Response<OrderInfo> response) {
                    // Only the reply is null-checked, so a null OrderInfo can still reach the
                    // view.
                    if(response!=null){
                        view.getOrderDetailsSuccess(response.getData());
                    }
                }
            }));
        }else if(!TextUtils.isEmpty(orderNo)){
            addHttpListener(OrderHttp.getOrderDetailsByOrderNo(orderNo,Integer.MAX_VALUE,new CallBackIml<Response<OrderInfo>>(){
                @Override
                public void handlerSuccess(Response<OrderInfo> response) {
                    if(response!=null){
                        view.getOrderDetailsSuccess(response.getData());
                    }
                }
            }));
        }
    }
}
