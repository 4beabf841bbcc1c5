/*
 * Fetches one page of marketing activities for the list screen and routes the response to the
 * view. Type 1 requests the effective list, and any other type requests the ended list. Both
 * branches register the same callbacks. On success they hand the page's list, with the caller's
 * page number, adapter, refresh layout, listener and type, to onGetDataSuccess. Failures run the
 * base fail handling before onGetDataError, and finish passes the refresh layout to onFinish.
 */
package com.telvotra.app.presenter.marketing;

import com.framework.presenter.BasePresentRx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.ui.adapter.MarketingActivitiesAdapter;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

public class MarketActivityesPresenter extends BasePresentRx<IMarketActivitiesContract.View> implements IMarketActivitiesContract.Presenter {
    public MarketActivityesPresenter(IMarketActivitiesContract.View fragment) {
        super(fragment);
    }

    @Override
    public void getData(int type, int currentPage, MarketingActivitiesAdapter adapter, SmartRefreshLayout refreshLayout, OnFragmentGetDataListener<MarketActivityDetailsResponse> onFragmentGetDataListener) {
        // Any value other than 1, including 0 or negatives, falls through to the ended-activities
        // request.
        if (type == 1) {
            addHttpListener(MarketingHttp.getListEffective(currentPage, new CallBackIml<Response<PageResponse<MarketActivityDetailsResponse>>>() {


                @Override
                public void handlerSuccess(Response<PageResponse<MarketActivityDetailsResponse>> data) {
                    view.onGetDataSuccess(data.getData().getList(), currentPage, adapter, refreshLayout, onFragmentGetDataListener, type);
                }

                @Override
                public void fail(String message, Response<PageResponse<MarketActivityDetailsResponse>> data) {
                    // The base fail handling runs before the view adjusts load-more, so its
                    // default failure behaviour is kept.
                    super.fail(message, data);
                    view.onGetDataError(refreshLayout, currentPage);

                }

                @Override
                public void finish() {
                    view.onFinish(refreshLayout);
                }
            }));
        } else {
            addHttpListener(MarketingHttp.getListEnd(currentPage, new CallBackIml<Response<PageResponse<MarketActivityDetailsResponse>>>() {

                @Override
                public void handlerSuccess(Response<PageResponse<MarketActivityDetailsResponse>> data) {
                    view.onGetDataSuccess(data.getData().getList(), currentPage, adapter, refreshLayout, onFragmentGetDataListener, type);
                }

                @Override
                public void fail(String message, Response<PageResponse<MarketActivityDetailsResponse>> data) {
                    super.fail(message, data);
                    view.onGetDataError(refreshLayout, currentPage);
                }

                @Override
                public void finish() {
                    view.onFinish(refreshLayout);
                }
            }));
        }
    }
}
