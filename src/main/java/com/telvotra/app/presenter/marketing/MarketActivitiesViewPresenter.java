/*
 * Implements the activities list view callbacks as a standalone helper with no loading or toast
 * behaviour of its own. It merges a fetched page into the adapter and turns load-more on or off by
 * page size. It then forwards the page to an optional listener and stops the refresh layout's
 * indicators.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.adapter.MarketingActivitiesAdapter;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

import java.util.List;

public class MarketActivitiesViewPresenter implements IMarketActivitiesContract.View {
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String desc) {

    }

    @Override
    public void showToast(String desc, String feature) {

    }

    @Override
    public void onGetDataSuccess(List<MarketActivityDetailsResponse> getCutPriceResponses, int currentPage, MarketingActivitiesAdapter activitiesAdapter, SmartRefreshLayout refreshLayout, OnFragmentGetDataListener<MarketActivityDetailsResponse> onFragmentGetDataListener, int type) {
        // Page 1 is a fresh load, so existing rows are dropped even if the response turns out
        // empty.
        if (currentPage == 1) {
            activitiesAdapter.getData().clear();
        }
        if (getCutPriceResponses != null && !getCutPriceResponses.isEmpty()) {
            if (currentPage == 1) {
                activitiesAdapter.setNewData(getCutPriceResponses);
            } else {
                activitiesAdapter.getData().addAll(getCutPriceResponses);
            }
            // A page with fewer than 20 items is taken as the last one. A full page enables
            // load-more and advances the local page number: 20 items on page 2 pass 3 to the
            // listener.
            if (getCutPriceResponses.size() < 20) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(true);
                currentPage += 1;
            }
        } else {
            // An empty first page shows nothing; an empty later page shows the no-more-data toast.
            if (currentPage != 1) {
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.common_no_more_data));
            }
        }
        if (onFragmentGetDataListener != null) {
            onFragmentGetDataListener.getData(getCutPriceResponses, type, currentPage);
        }
        activitiesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataError(SmartRefreshLayout refreshLayout, int currentPage) {
        if (refreshLayout != null) {
            // After a failed first page load-more is disabled, while a failed later page leaves it
            // enabled.
            refreshLayout.setEnableLoadmore(currentPage == 1 ? false : true);
        }
    }

    @Override
    public void onFinish(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
