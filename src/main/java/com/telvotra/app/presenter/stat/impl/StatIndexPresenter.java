/*
 * Loads business statistics for one report type and hands them to the view. getStatisticsData
 * passes the type to ReportingHttp.getStatisticsData and gives the resulting call to
 * addHttpListener. On success it calls the view with that same type and the reply's data.
 */
package com.telvotra.app.presenter.stat.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.stat.listener.IStatIndexContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;

/**
 * @Description: 统计指数
 */
public class StatIndexPresenter extends BasePresentRx<IStatIndexContract.View> implements IStatIndexContract.Presenter{

    public StatIndexPresenter(IStatIndexContract.View view) {
        super(view);
    }

    @Override
    public void getStatisticsData(int reportType) {
        addHttpListener(ReportingHttp.getStatisticsData(reportType,new CallBackIml<Response<BusinessReportStatisticResponse>>(){
            @Override
            public void handlerSuccess(Response<BusinessReportStatisticResponse> response) {
                // Only the reply itself is null-checked, so its data can still reach the view as
                // null.
                if(response!=null){
                    view.getStatisticsDataSuccess(reportType,response.getData());
                }
            }
        }));
    }
}
