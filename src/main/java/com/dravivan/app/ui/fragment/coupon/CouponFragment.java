/*
 * Lists merchant coupons of one type, read from the arguments, and loads them page by page through
 * the presenter. Opening the view schedules an automatic refresh after 500 ms. onRefresh goes
 * through refresh, which resets to page 1, enables load-more and asks the presenter for data,
 * handing it the adapter, the refresh layout and the optional data listener. Tapping a coupon
 * opens the add/edit screen in edit mode for type 1 and in view-only mode for any other type.
 */
package com.dravivan.app.ui.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dravivan.app.ui.activity.coupon.AddOrEditCouponActivity;
import com.dravivan.app.ui.adapter.coupon.CouponListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.common.listener.OnItemClickListener;
import com.telvotra.app.presenter.coupon.ICouponListContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

public class CouponFragment extends BaseFragment<ICouponListContract.Presenter, ICouponListContract.View> implements OnRefreshListener, OnLoadmoreListener, OnItemClickListener<MerchantCouponInfoEntity> {
    /**
     * The request codes share bit 13 and differ in the low bits: 8192 | 1 = 8193 for editing and
     * 8192 | 2 = 8194 for checking.
     */
    public static final int REQUEST_CODE_EDIT = 1 << 13 | 1;
    public static final int REQUEST_CODE_CHECK = 1 << 13 | 1 << 1;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CouponListAdapter adapter;
    private int type;
    private OnFragmentGetDataListener<MerchantCouponInfoEntity> onFragmentGetDataListener;

    public static CouponFragment newInstance(Bundle args) {
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_marketing_activity_list;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Bundle.getInt returns 0 when the key is missing, and OnItemClick treats any value other
        // than 1 as view-only.
        type = bundle.getInt("extra_coupon_type");
    }

    /**
     * The listener is passed along with each presenter request, so one set after the first
     * automatic refresh takes part only from the next request.
     */
    public void setOnFragmentGetDataListener(OnFragmentGetDataListener<MerchantCouponInfoEntity> onFragmentGetDataListener) {
        this.onFragmentGetDataListener = onFragmentGetDataListener;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        adapter = new CouponListAdapter();
        adapter.setListener(this);
        recylerView.setAdapter(adapter);
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recylerView);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more starts disabled and is enabled by refresh, so paging cannot begin before page
        // 1 has been requested.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoRefresh(500);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests currentPage as it stands; within this class it is set only by refresh and
        // setCurrentPage.
        getPresent().getData(type, currentPage, adapter, refreshLayout, onFragmentGetDataListener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();

    }

    @Override
    public void OnItemClick(int position, MerchantCouponInfoEntity data) {
        Intent intent = new Intent(getContext(), AddOrEditCouponActivity.class);
        intent.putExtra("key_coupon", data);
        intent.putExtra("key_operatetype", type == 1 ? EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType() : EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        // Example: type 1 sends the EDIT operation with request code 8193, while type 2 sends
        // CHECK with 8194.
        startActivityForResult(intent, type == 1 ? REQUEST_CODE_EDIT : REQUEST_CODE_CHECK);
    }

    public void refresh() {
        currentPage = 1;
        refreshLayout.setEnableLoadmore(true);
        getPresent().getData(type, currentPage, adapter, refreshLayout, onFragmentGetDataListener);
    }

    /**
     * Lets the owner move the page counter that the next load-more request will use.
     */
    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }

}
