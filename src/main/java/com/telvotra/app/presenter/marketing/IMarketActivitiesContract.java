/*
 * Defines the presenter and view contract for a paged list of marketing activities. The presenter
 * fetches one page for a given type. It passes the results back to the view along with the same
 * adapter, refresh layout and listener it received. The view then fills the list and stops the
 * refresh indicators.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.ui.adapter.MarketingActivitiesAdapter;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

import java.util.List;

public interface IMarketActivitiesContract {
    interface Presenter extends IBasePresenter {
        /**
         * The adapter, layout and listener are only carried through so the view can update them
         * when the response arrives.
         */
        void getData(int type, int currentPage, MarketingActivitiesAdapter adapter, SmartRefreshLayout refreshLayout, OnFragmentGetDataListener<MarketActivityDetailsResponse> onFragmentGetDataListener);
    }

    interface View extends IBaseView {
        void onGetDataSuccess(List<MarketActivityDetailsResponse> getCutPriceResponses, int currentPage, MarketingActivitiesAdapter activitiesAdapter, SmartRefreshLayout refreshLayout, OnFragmentGetDataListener<MarketActivityDetailsResponse> onFragmentGetDataListener, int type);

        void onGetDataError(SmartRefreshLayout refreshLayout, int currentPage);

        void onFinish(SmartRefreshLayout refreshLayout);
    }
}
