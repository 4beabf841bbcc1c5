/*
 * Lists a member's coupons, either valid or expired depending on the type argument, with
 * pull-to-refresh and load-more. It calls MemberHttp directly and registers the request with the
 * generic presenter through addHttpListener. A refresh asks for page 1, and load-more asks for the
 * page that was stored earlier. The success callback passes the list to getDataSuccess, which
 * moves the page counter forward after a full page, creates the adapter on the first response,
 * replaces the data for page 1 and appends it for later pages.
 */
package com.dravivan.app.ui.fragment.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.coupon.MemberCouponListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MemberHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.util.List;

/**
 * 卡券信息列表
 */

public class MemberCouponFragment extends BaseFragment<IBasePresenter, IBaseView> implements IBaseView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MemberCouponListAdapter memberCouponListAdapter;
    //1-有效, 其他-已失效
    private int type;
    /**
     * Read from the "merchantmemberid" argument and sent with every coupon request.
     */
    private String merchantMemberId;

    public static MemberCouponFragment newInstance(Bundle args) {
        MemberCouponFragment contentFragment = new MemberCouponFragment();
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    protected int getLayoutID() {
        // Reuses the marketing list layout, which provides the recylerView and refreshLayout ids
        // bound above.
        return R.layout.fragment_marketing_activity_list;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // A missing key gives 0, which requests "INVALID" coupons.
        this.type = bundle.getInt("extra_coupon_type");
        merchantMemberId = bundle.getString("merchantmemberid");
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays off until a response fills a whole page.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.autoRefresh(500);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData(true);
    }

    private void getData(boolean refresh) {
        // For load-more, the page is not changed here because getDataSuccess already moved it
        // forward. For example, with a page size of 10, a first page of 10 items sets currentPage
        // to 2, so the next swipe-up requests page 2.
        currentPage = refresh ? 1 : currentPage;
        // A type of 1 maps to "EFFECTIVE" and every other value maps to "INVALID".
        getPresent().addHttpListener(MemberHttp.queryMemberCouponList(merchantMemberId
                , 1 == type ? "EFFECTIVE" : "INVALID", pageSize, currentPage, new CallBackIml<Response<PageResponse<MerchantCouponInfoEntity>>>() {
                    @Override
                    public void handlerSuccess(Response<PageResponse<MerchantCouponInfoEntity>> data) {
                        // When the body has no data, the list is left alone, but the indicators
                        // below are still stopped.
                        if (data.getData() != null) {
                            getDataSuccess(data.getData().getList());
                        }
                        // Both finish calls are made because the same callback handles refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }));
    }

    private void getDataSuccess(List<MerchantCouponInfoEntity> merchantCouponInfoEntities) {
        //页码在这里会前移, 先记下这次是否为第一页
        boolean firstPage = currentPage == 1;
        // A null or empty list leaves the page counter and the load-more setting as they were.
        if (merchantCouponInfoEntities != null && !merchantCouponInfoEntities.isEmpty()) {
            // A full page means there may be more. Continuing the example, a page 2 with 4 of 10
            // items keeps currentPage at 2 and turns load-more off.
            boolean hasNextPage = merchantCouponInfoEntities.size() >= pageSize;
            currentPage = hasNextPage ? (currentPage + 1) : currentPage;
            refreshLayout.setEnableLoadmore(hasNextPage);
        }
        // The adapter and layout manager are created the first time data comes back, using
        // whatever list arrived, even a null one.
        if (memberCouponListAdapter == null) {
            memberCouponListAdapter = new MemberCouponListAdapter(merchantCouponInfoEntities, type);
            recylerView.setHasFixedSize(true);
            recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recylerView.setAdapter(memberCouponListAdapter);
        } else {
            // firstPage was saved before the counter moved, so a refresh still replaces the data
            // even after currentPage has become 2.
            if (firstPage) {
                memberCouponListAdapter.setNewData(merchantCouponInfoEntities);
            } else {
                if (merchantCouponInfoEntities != null)
                    memberCouponListAdapter.addData(merchantCouponInfoEntities);
            }
        }
    }

}
