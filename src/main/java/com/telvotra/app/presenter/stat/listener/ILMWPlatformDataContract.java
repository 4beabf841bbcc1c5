/*
 * Defines the contract for an LMW platform statistics screen. The presenter loads paged real-time
 * merchandise sales, a top-N sales list for one category, a paged order list and a summary for a
 * date range. The view receives each result through its callback.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.order.OrderListRequest;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;

import java.util.List;

/**
 * @Description: LMW 平台数据统计
 */
public interface ILMWPlatformDataContract {

        interface View extends IBaseView {
                void getRealTimeMerchandiseSaleFinish(boolean b, PageResponse<CateReportResponse> response);

                void getRealTimeMerchandiseTopNSaleSuccess(List<CateReportResponse> list);

                /**
                 * isFirstPage lets the view tell the first page of orders apart from later pages.
                 */
                void getOrderListFinish(boolean isFirstPage,OrderListResponse response);

                void getCirculationSummarySuccess(LmwOrderStatisticsSummaryEntity response);
        }

        interface Presenter extends IBasePresenter {
                void getRealTimeMerchandiseSale(ReportQueryRequest request);

                /**
                 * Unlike getRealTimeMerchandiseSale, this takes only a category id rather than a
                 * ReportQueryRequest.
                 */
                void getRealTimeMerchandiseTopNSale(long categoryId);

                void getOrderList(OrderListRequest request);

                void getCirculationSummary(String startDate, String endDate);
        }
}
