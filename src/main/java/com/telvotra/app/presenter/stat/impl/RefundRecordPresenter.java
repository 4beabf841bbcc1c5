/*
 * Fetches refund records for a date range and hands them to the view. getRefundRecord puts the two
 * dates into an OrderAndRefundResponse and passes the call built by ReportingHttp.getRefundRecord
 * to addHttpListener. On success it forwards only the list from the returned page.
 */
package com.telvotra.app.presenter.stat.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.IRefundRecordContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.OrderAndRefundResponse;

/**
 * @Description: 退款记录
 */
public class RefundRecordPresenter extends BasePresentRx<IRefundRecordContract.View> implements IRefundRecordContract.Presenter{

    public RefundRecordPresenter(IRefundRecordContract.View view) {
        super(view);
    }

    @Override
    public void getRefundRecord(String startDate,String endDate) {
        // The date filter is carried in an OrderAndRefundResponse object that has only its start
        // and end time set.
        OrderAndRefundResponse response=new OrderAndRefundResponse();
        response.setStartTime(startDate);
        response.setEndTime(endDate);
        addHttpListener(ReportingHttp.getRefundRecord(response,1,Integer.MAX_VALUE,new CallBackIml<Response<PageResponse<OrderAndRefundResponse>>>(){
            @Override
            public void handlerSuccess(Response<PageResponse<OrderAndRefundResponse>> response) {
                // If the reply or its data is null, the view is never called, so the screen gets
                // no result rather than an empty list.
                if(response!=null && response.getData()!=null){
                    view.getRefundRecordSuccess(response.getData().getList());
                }
            }
        }));
    }
}
