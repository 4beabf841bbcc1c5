/*
 * Fetches the shop's past recruitment projects through MerchantHttp and lists them in a
 * RecyclerView with HistoryRecruitAdapter. The adapter and layout manager are set up only inside
 * the success callback of the request that delayLoadData starts. The same list is kept in
 * recruitResponses so that a tapped row can be looked up by position. A tap passes that record to
 * MyRecruitActivity with the history flag set, which switches that screen to its history title and
 * layout.
 */
package com.dravivan.app.ui.activity.recruit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.IntentUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchantHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;

import java.util.List;

public class HistoryRecruitListActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    private HistoryRecruitAdapter historyRecruitAdapter;
    /**
     * Holds the list from the last successful response. onItemClick indexes it by adapter
     * position, so it has to line up with the rows the adapter shows.
     */
    private List<RecruitResponse> recruitResponses;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.history_recruit, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The request is registered with the presenter through addHttpListener, and its result
        // arrives in handlerSuccess below.
        getPresent().addHttpListener(MerchantHttp.
                findCapitalRaiseHistoryProjectByShopId(new CallBackIml<Response<List<RecruitResponse>>>() {
                    @Override
                    public void handlerSuccess(Response<List<RecruitResponse>> data) {
                        recruitResponses = data.getData();
                        historyRecruitAdapter = new HistoryRecruitAdapter(data.getData());
                        historyRecruitAdapter.setOnItemClickListener(HistoryRecruitListActivity.this);
                        recylerView.setHasFixedSize(true);
                        recylerView.setLayoutManager(new LinearLayoutManager(HistoryRecruitListActivity.this));
                        recylerView.setAdapter(historyRecruitAdapter);
                        // A null or empty result still installs the adapter with no rows, and then
                        // only a toast is shown.
                        if (recruitResponses == null || recruitResponses.isEmpty()) {
                            showToast("暂无相关数据");
                        }
                    }
                }));


    }

    /**
     * 数据集合中的item被点击是调用
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // The record is stored under RecruitResponse's simple class name, which is the key
        // MyRecruitActivity.handleIntent reads it back with.
        bundle.putParcelable(RecruitResponse.class.getSimpleName(), recruitResponses.get(position));
        bundle.putBoolean(MyRecruitActivity.SHOW_HISTORY_FLAG, true);
        IntentUtil.startActivityWithBundle(HistoryRecruitListActivity.this, MyRecruitActivity.class, bundle, false);

    }
}
