/*
 * Shows a paged, pull-to-refresh list of shareholder entries with a count line above it. Once the
 * base class calls delayLoadData, two independent requests are handed to the presenter: one for
 * the latest statistics, which fills the count text, and one for page one of the list. Pulling
 * down calls onRefresh, which restarts at page one. Pulling up calls onLoadmore, which asks for
 * the page held in currentPage. The list's success handler advances currentPage and switches
 * load-more on or off, so the page counter and the refresh layout carry state from one request to
 * the next.
 */
package com.dravivan.app.ui.activity.recruit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchantHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.recruit.LatestStaticsReponse;
import com.telvotra.httpservice.model.response.recruit.ShareholderReponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 股东列表
 */
public class ShareholderListActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tv_peoples)
    TextView tvPeoples;
    @BindView(R.id.rv_shareholder)
    RecyclerView rvShareholder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ShareholderAdapter shareholderAdapter;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        // The generic presenter is enough because the activity builds its own requests through
        // MerchantHttp and only passes each one to addHttpListener.
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_shareholder;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.shareholder_list, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off until a full page has come back; from then on the list's success
        // handler decides it.
        refreshLayout.setEnableLoadmore(false);
        // One listener covers both gestures: pull-down goes to onRefresh and pull-up goes to
        // onLoadmore.
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The count and the first page are requested separately and neither waits for the other,
        // so their handlers may run in either order.
        getAllShareholderCount();
        getShareholderList(true);
    }

    @OnClick(R.id.tv_history_records)
    public void onViewClicked() {
        IntentUtil.startActivity(this, HistoryRecruitListActivity.class, false);
    }

    private void getAllShareholderCount() {
        getPresent().addHttpListener(MerchantHttp.getLatestStatics(new CallBackIml<Response<LatestStaticsReponse>>() {
            @Override
            public void handlerSuccess(Response<LatestStaticsReponse> data) {
                // Shows 0 when the response has no data or when isLatest is true; otherwise the
                // int value of getNum is formatted into the string resource, so a num of 7 yields
                // the text with 7.
                tvPeoples.setText(StringFormat.formatForRes(R.string.this_recruit_member_shareholder, String.valueOf(data.getData() == null || data.getData().isLatest() ? 0 : data.getData().getNum().intValue())));
            }
        }));
    }

    public void getShareholderList(boolean isRefresh) {
        // A refresh restarts at page 1, while load-more reuses currentPage, which the previous
        // full page already moved forward.
        currentPage = isRefresh ? 1 : currentPage;
        getPresent().addHttpListener(MerchantHttp.getMemberShareholders(pageSize, currentPage, new CallBackIml<Response<PageResponse<ShareholderReponse>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<ShareholderReponse>> data) {
                // 记录本次请求的是否为第一页，页码随后可能递增
                boolean isFirstPage = currentPage == 1;
                // A missing payload becomes an empty list, and the result of getList is
                // null-checked below as well.
                List<ShareholderReponse> shareholderReponses = data.getData() == null ? new ArrayList<ShareholderReponse>() : data.getData().getList();
                if (shareholderReponses != null && !shareholderReponses.isEmpty()) {
                    // A full page means more may follow. With a pageSize of 10, a page of 10 items
                    // moves currentPage from 1 to 2 and enables load-more, while a page of 4
                    // leaves it at 1 and disables load-more. An empty page changes neither.
                    boolean hasNextPage = shareholderReponses.size() >= pageSize;
                    currentPage = hasNextPage ? currentPage + 1 : currentPage;
                    refreshLayout.setEnableLoadmore(hasNextPage);
                }
                // The adapter and the layout manager are set up on the first successful response
                // only; later responses replace or extend the adapter's data.
                if (shareholderAdapter == null) {
                    shareholderAdapter = new ShareholderAdapter(shareholderReponses);
                    shareholderAdapter.setOnItemClickListener(ShareholderListActivity.this);
                    rvShareholder.setHasFixedSize(true);
                    rvShareholder.setLayoutManager(new LinearLayoutManager(ShareholderListActivity.this));
                    rvShareholder.setAdapter(shareholderAdapter);
                } else {
                    // isFirstPage was captured before currentPage advanced, so a refresh still
                    // replaces the data rather than appending to it.
                    if (isFirstPage) {
                        shareholderAdapter.setNewData(shareholderReponses);
                    } else if (shareholderReponses != null) {
                        shareholderAdapter.addData(shareholderReponses);
                    }

                }
                // Both indicators are stopped whichever gesture started the request, so neither
                // keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        }));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getShareholderList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getShareholderList(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
