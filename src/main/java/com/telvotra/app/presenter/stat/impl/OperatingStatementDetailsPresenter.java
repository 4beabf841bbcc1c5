/*
 * Loads one page of payment transaction records for a payment type and a date range, then hands
 * that page's list to the view along with the page number that was requested.
 */
package com.telvotra.app.presenter.stat.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.IOperatingStatementDetailsContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.OrderAndPayResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

/**
 * 收款详情
 */

public class OperatingStatementDetailsPresenter extends BasePresentRx<IOperatingStatementDetailsContract.View> implements IOperatingStatementDetailsContract.Presenter {

    public OperatingStatementDetailsPresenter(IOperatingStatementDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getPaymentTransactionRecord(final int currentPage, int payment, String startDate, String endDate) {
        // A PaymentReportResponse instance serves as the query body here; its constructor takes
        // the payment type, and the date range strings are then set on it.
        PaymentReportResponse request = new PaymentReportResponse(payment);
        request.setStartTime(startDate);
        request.setEndTime(endDate);
        // The page size is fixed at 20; currentPage is final so the callback can echo it, which
        // tells the view which page the list belongs to.
        addHttpListener(ReportingHttp.getPaymentTransactionRecord(request, currentPage, 20,
                new CallBackIml<Response<PageResponse<OrderAndPayResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<PageResponse<OrderAndPayResponse>> data) {
                        // Both the response and its page must be non-null; otherwise nothing
                        // reaches the view.
                        if (data != null && data.getData() != null) {
                            view.getPaymentTransactionRecordSuccess(currentPage, data.getData().getList());
                        }
                    }
                }));
    }
}
