/*
 * Requests the enterprise finance summary, per-category details and the top-selling merchandise
 * list through ReportingHttp, using request objects built by the caller. Each response's data goes
 * straight to the view. The callbacks call getData on the response without a null check, and none
 * of them overrides the error handler, so a failed request brings no view call from this class.
 */
package com.telvotra.app.presenter.stat.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.IEnterpriseFinancialStatementContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.request.reporting.EnterpriseReportingRequest;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseCateDetailsResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseFinanceResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 企业全部报表
 */

public class EnterpriseStatementPresenter extends BasePresentRx<IEnterpriseFinancialStatementContract.View> implements IEnterpriseFinancialStatementContract.Presenter {

    public EnterpriseStatementPresenter(IEnterpriseFinancialStatementContract.View view) {
        super(view);
    }


    /**
     * The request object is passed to ReportingHttp unchanged; every filter comes from the caller.
     */
    @Override
    public void getEnterpriseFinance(EnterpriseReportingRequest request) {
        addHttpListener(ReportingHttp.getEnterpriseFinance(request, new CallBackIml<Response<EnterpriseFinanceResponse>>() {
            @Override
            public void handlerSuccess(Response<EnterpriseFinanceResponse> data) {
                view.getEnterpriseFinanceSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getEnterpriseCateDetails(ReportQueryRequest request) {
        addHttpListener(ReportingHttp.getEnterpriseCateDetails(request, new CallBackIml<Response<List<EnterpriseCateDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<EnterpriseCateDetailsResponse>> data) {
                view.getEnterpriseCateDetailsSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getRealTimeMerchandiseTopNSale(ReportQueryRequest request) {
        // The subscription is held in a local variable before it is registered; this has the same
        // effect as passing it to addHttpListener inline, as the other two methods do.
        Disposable disposable = ReportingHttp.getRealTimeMerchandiseTopNSale(request, new CallBackIml<Response<List<CateReportResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CateReportResponse>> data) {
                view.getRealTimeMerchandiseTopNSaleSuccess(data.getData());
            }
        });
        addHttpListener(disposable);
    }

}
