/*
 * Shows a pull-to-refresh list of marketing activities, but leaves the loading itself to the
 * presenter. Each load passes the activity type, the current page, the adapter, the refresh layout
 * and the optional data listener, so the presenter can fill the list and end the refresh
 * animation. initView wires up the adapter and the refresh callbacks, then starts an automatic
 * refresh, which goes through refresh() and so always begins at page 1. Tapping a bargain or
 * discount item opens its detail screen, in edit mode when type is 1 and read-only otherwise. An
 * OK result from either screen reloads the list from page 1.
 */
package com.dravivan.app.ui.fragment.maketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dravivan.app.ui.activity.marketing.MarketingBargainDetailsActivity;
import com.dravivan.app.ui.activity.marketing.MarketingDiscountActivity;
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
import com.telvotra.app.presenter.marketing.IMarketActivitiesContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.adapter.MarketingActivitiesAdapter;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

/**
 * 营销中心--营销活动
 */

public class MarketingActivitiesFragment extends BaseFragment<IMarketActivitiesContract.Presenter, IMarketActivitiesContract.View>
        implements OnRefreshListener, OnLoadmoreListener, OnItemClickListener<MarketActivityDetailsResponse> {

    /**
     * Request codes that record whether a detail screen was opened for editing or for viewing;
     * onActivityResult treats both the same way.
     */
    public static final int REQUEST_CODE_EDIT = 0x2001;
    public static final int REQUEST_CODE_CHECK = 0x2002;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MarketingActivitiesAdapter adapter;
    /**
     * Activity type read from the arguments. The value 1 selects edit mode for taps, and any other
     * value selects view mode. The type is also sent with every load.
     */
    private int type;
    /**
     * May stay null. It is read again on each load call, so setting it later affects only the
     * loads that come after.
     */
    private OnFragmentGetDataListener<MarketActivityDetailsResponse> onFragmentGetDataListener;

    /**
     * The args bundle should carry an int under "extra_marketing_activity_type". Without it,
     * Bundle.getInt returns 0, which means view mode.
     */
    public static MarketingActivitiesFragment newInstance(Bundle args) {
        MarketingActivitiesFragment marketingActivitiesFragment = new MarketingActivitiesFragment();
        marketingActivitiesFragment.setArguments(args);
        return marketingActivitiesFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_marketing_activity_list;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        type = bundle.getInt("extra_marketing_activity_type");
    }

    public void setOnFragmentGetDataListener(OnFragmentGetDataListener<MarketActivityDetailsResponse> onFragmentGetDataListener) {
        this.onFragmentGetDataListener = onFragmentGetDataListener;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        adapter = new MarketingActivitiesAdapter();
        adapter.setListener(this);
        recylerView.setAdapter(adapter);
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more stays off until refresh() first turns it on, so the bottom footer does nothing
        // before page 1 is requested.
        refreshLayout.setEnableLoadmore(false);
        // After a 500 ms delay this shows the header and fires onRefresh, which makes the first
        // data load.
        refreshLayout.autoRefresh(500);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for currentPage as it is. Nothing in this fragment increases it; setCurrentPage is
        // the way to move it forward.
        getPresent().getData(type, currentPage, adapter, refreshLayout, onFragmentGetDataListener);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    public void OnItemClick(int position, MarketActivityDetailsResponse data) {
        // The bargain check runs first, so an item that is both is opened as a bargain. An item
        // that is neither does nothing when tapped.
        if (data.isBargainActivity()) {
            Intent intent1 = new Intent(getContext(), MarketingBargainDetailsActivity.class);
            intent1.putExtra("key_cutpriceresponse", data);
            // For example, type 1 sends the EDIT operation type with request code 0x2001, while
            // type 2 sends CHECK with 0x2002.
            intent1.putExtra("key_operatetype",
                    type == 1 ? EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType() : EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
            startActivityForResult(intent1, type == 1 ? REQUEST_CODE_EDIT : REQUEST_CODE_CHECK);
        } else if (data.isDiscounts()) {
            Intent intent1 = new Intent(getContext(), MarketingDiscountActivity.class);
            intent1.putExtra("key_cutpriceresponse", data);
            intent1.putExtra("key_operatetype",
                    type == 1 ? EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType() : EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
            startActivityForResult(intent1, type == 1 ? REQUEST_CODE_EDIT : REQUEST_CODE_CHECK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT:
                case REQUEST_CODE_CHECK:
                    refresh();
                    break;
            }
        }
    }

    public void refresh() {
        // Resets the page and turns load-more back on before the request, so a later swipe-up can
        // continue from this first page.
        currentPage = 1;
        refreshLayout.setEnableLoadmore(true);
        getPresent().getData(type, currentPage, adapter, refreshLayout, onFragmentGetDataListener);
    }

    /**
     * Lets outside code, for example the presenter after a page loads, set which page the next
     * onLoadmore asks for.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
