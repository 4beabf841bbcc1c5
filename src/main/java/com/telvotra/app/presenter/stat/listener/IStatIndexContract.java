/*
 * Defines the contract for loading business statistics by report type; StatIndexPresenter passes
 * the same report type back to the view along with the result.
 */
package com.telvotra.app.presenter.stat.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;

public interface IStatIndexContract {

        interface View extends IBaseView {
                void getStatisticsDataSuccess(int reportType,BusinessReportStatisticResponse response);
        }

        interface Presenter extends IBasePresenter {
                void getStatisticsData(int reportType);
        }
}
