/*
 * Loads the list of staff email entries and starts report exports by email, reporting each
 * finished export through the shared exportToEmailSuccess callback. There are four export
 * flavours: a general export by address list and time range, an export built from an order
 * statistics summary entity, and two enterprise reports driven by a ReportQueryRequest built by
 * the caller. Because all four share one success callback, the view cannot tell from the callback
 * alone which export finished.
 */
package com.telvotra.app.presenter.stat.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.IExportReportContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.http.StaffHttp;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.List;

/**
 * 导出报表
 */
public class ExportReportPresenter extends BasePresentRx<IExportReportContract.View> implements IExportReportContract.Presenter {


    public ExportReportPresenter(IExportReportContract.View view) {
        super(view);
    }

    @Override
    public void getEmailList() {
        // Email recipients are fetched through StaffHttp and arrive as StaffInfoEntity items, not
        // as plain strings.
        addHttpListener(StaffHttp.getEmailList(new CallBackIml<Response<List<StaffInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<StaffInfoEntity>> data) {
                if (data != null) {
                    view.getEmailListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void exportToEmail(
            List<String> email,
            String startTime,
            String endTime) {
        // The address list and both time strings are passed on as given; this method does not
        // check them.
        addHttpListener(ReportingHttp.exportToEmail(email, startTime, endTime,
                new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        if (data != null) {
                            view.exportToEmailSuccess();
                        }
                    }
                }));
    }

    @Override
    public void exportLmwEmail(
            String startTime,
            String endTime) {
        // The time range is wrapped in a summary entity that serves as the request body; only the
        // start and end creation times are set, and the other fields keep their defaults.
        LmwOrderStatisticsSummaryEntity request = new LmwOrderStatisticsSummaryEntity();
        request.setStartCreateTime(startTime);
        request.setEndCreateTime(endTime);
        addHttpListener(ReportingHttp.exportLmwEmail(request, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // Unlike the first two methods, this success path does not test data for null
                // before it notifies the view.
                view.exportToEmailSuccess();
            }
        }));
    }

    @Override
    public void sendEnterpriseGoodsDetailsEmail(ReportQueryRequest request) {
        addHttpListener(ReportingHttp.sendEnterpriseGoodsDetailsEmail(request,
                new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        view.exportToEmailSuccess();
                    }
                }));
    }

    @Override
    public void sendEnterpriseSalesPandectEmail(ReportQueryRequest request) {
        addHttpListener(ReportingHttp.sendEnterpriseSalesPandectEmail(request, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.exportToEmailSuccess();
            }
        }));
    }

}
