/*
 * Defines the contract for an enterprise financial report screen. The presenter takes request
 * objects and loads a finance summary, per-category details and a top-N sales list. The view
 * receives each result through its own success callback, and no error callback is declared.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.reporting.EnterpriseReportingRequest;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseCateDetailsResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseFinanceResponse;

import java.util.List;

/**
 * @Description: 企业报表
 */
public interface IEnterpriseFinancialStatementContract {

        interface View extends IBaseView {
                /**
                 * The finance summary arrives as a single object, while the other two results
                 * arrive as lists.
                 */
                void getEnterpriseFinanceSuccess(EnterpriseFinanceResponse response);

                void getEnterpriseCateDetailsSuccess(List<EnterpriseCateDetailsResponse> list);

                void getRealTimeMerchandiseTopNSaleSuccess(List<CateReportResponse> list);
        }

        interface Presenter extends IBasePresenter {
                void getEnterpriseFinance(EnterpriseReportingRequest request);

                void getEnterpriseCateDetails(ReportQueryRequest request);

                void getRealTimeMerchandiseTopNSale(ReportQueryRequest request);
        }
}
