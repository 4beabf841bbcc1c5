/*
 * Backs the LMW platform data screen. It fetches a circulation summary for a time range, the
 * top-selling merchandise for one time value, a paged order list and paged merchandise sales. The
 * top-N request is assembled here with fixed filters, while the order and sales queries arrive
 * ready-made from the caller. The order list and sales calls report both outcomes through one
 * finish callback that takes a success flag, so the view hears about failures too; the first two
 * methods report success only.
 */
package com.telvotra.app.presenter.stat.impl;

import com.framework.common.utils.DateUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.ILMWPlatformDataContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.http.OrderHttp;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.request.order.OrderListRequest;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟微平台数据
 */

public class LMWPlatformDataPresenter extends BasePresentRx<ILMWPlatformDataContract.View> implements ILMWPlatformDataContract.Presenter {

    public LMWPlatformDataPresenter(ILMWPlatformDataContract.View view) {
        super(view);
    }

    @Override
    public void getCirculationSummary(String startCreateTime, String endCreateTime) {
        // Both time strings are forwarded unchanged, and the response payload goes to the view
        // without a null check.
        Disposable disposable = OrderHttp.getCirculationSummary(startCreateTime, endCreateTime, new CallBackIml<Response<LmwOrderStatisticsSummaryEntity>>() {
            @Override
            public void handlerSuccess(Response<LmwOrderStatisticsSummaryEntity> data) {
                view.getCirculationSummarySuccess(data.getData());
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void getRealTimeMerchandiseTopNSale(long time) {
        // The request limits results to normal and package item types, to orders from the LMW
        // source and to orders that are finished or refunded, and it asks for the top 20.
        ReportQueryRequest request = new ReportQueryRequest();
        List<String> itemList = new ArrayList<>();
        // Item types are sent as enum constant names, while source and status use the values
        // returned by the enums' own getters rather than their names.
        itemList.add(EnumOrder.ItemTypeEnum.NORMAL.name());
        itemList.add(EnumOrder.ItemTypeEnum.PACKAGE.name());
        request.setItemTypes(itemList);
        request.setOrderSource(EnumOrder.ORDER_SOURCE.LMW.getOrderSource());
        List<String> statusList = new ArrayList<>();
        statusList.add(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus());
        statusList.add(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus());
        request.setOrderStatusList(statusList);
        request.setTopN(20);
        // Start and end both come from the same time argument through DateUtil.getTimes, with
        // offsets 0 and 24, and are sent as decimal strings of the returned values.
        request.setStartTime(String.valueOf(DateUtil.getTimes(time, 0)));
        request.setEndTime(String.valueOf(DateUtil.getTimes(time, 24)));
        Disposable disposable = ReportingHttp.getRealTimeMerchandiseTopNSale(request, new CallBackIml<Response<List<CateReportResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<CateReportResponse>> data) {
                view.getRealTimeMerchandiseTopNSaleSuccess(data.getData());
            }
        });
        addHttpListener(disposable);
    }

    /**
     * 联盟微 订单列表
     */
    @Override
    public void getOrderList(OrderListRequest orderListRequest) {
        Disposable disposable = OrderHttp.getLmwOrderList(orderListRequest, new CallBackIml<Response<OrderListResponse>>() {
            @Override
            public void handlerSuccess(Response<OrderListResponse> data) {
                view.getOrderListFinish(true, data.getData());
            }

            // The error override keeps the base handling through super.error and then sends false
            // with a null payload, so a failed request also reaches the view.
            @Override
            public void error(CustomThrowable throwable) {
                super.error(throwable);
                view.getOrderListFinish(false, null);
            }
        });
        addHttpListener(disposable);
    }
    @Override
    public void getRealTimeMerchandiseSale(ReportQueryRequest request) {
        // A null request goes straight to the failure callback without any network call, so the
        // view gets the same signal it would get from a server error.
        if (request == null) {
            view.getRealTimeMerchandiseSaleFinish(false, null);
        } else {
            // The page number and page size are read from the request itself and are also passed
            // to ReportingHttp as separate arguments.
            Disposable disposable = ReportingHttp.getRealTimeMerchandiseSale(request, request.getCurrentPage(),
                    request.getPageSize(),
                    new CallBackIml<Response<PageResponse<CateReportResponse>>>() {
                        @Override
                        public void handlerSuccess(Response<PageResponse<CateReportResponse>> data) {
                            view.getRealTimeMerchandiseSaleFinish(true, data.getData());
                        }

                        @Override
                        public void error(CustomThrowable throwable) {
                            super.error(throwable);
                            view.getRealTimeMerchandiseSaleFinish(false, null);
                        }
                    });
            addHttpListener(disposable);
        }
    }
}
