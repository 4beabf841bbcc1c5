/*
 * Shows one day's LMW orders for the shop as a list, split by a two-tab bar into finished and
 * refunded orders, with an idle-status filter and a day picker. Tab changes, filter picks, day
 * picks, pull-down and the first load all build one shared OrderListRequest in getOrderRequest and
 * send it through the presenter's getOrderList. getOrderListFinish copies page, day, order status
 * and idle status from that request into the fields only on success. On failure it moves the tab
 * and the day popup back to the last successful values. Tapping a row opens order details for that
 * row's order id.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.order.LMWOrderDetailsActivity;
import com.dravivan.app.ui.adapter.stat.LMWFlowListAdapter;
import com.dravivan.app.ui.entity.TagModel;
import com.dravivan.app.ui.view.SelectIdleStatusPopupWindow;
import com.dravivan.app.ui.view.StatSelectDayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.LMWPlatformDataPresenter;
import com.telvotra.app.presenter.stat.listener.ILMWPlatformDataContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.request.order.OrderListRequest;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 流水详情
 */
public class LMWFlowDetailsActivity extends BaseActivity<ILMWPlatformDataContract.Presenter, ILMWPlatformDataContract.View>
        implements ILMWPlatformDataContract.View, OnTabSelectListener, SelectIdleStatusPopupWindow.SelectIdleStatusClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_title)
    RelativeLayout tvTitle;
    @BindView(R.id.tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    private StatSelectDayPopupWindow dayPopupWindow;
    private SelectIdleStatusPopupWindow selectIdleStatusPopupWindow;
    private LMWFlowListAdapter flowListAdapter;
    /**
     * One request object is reused for every query; getOrderListFinish reads the answered page,
     * day, status and filter back from it.
     */
    private OrderListRequest request;
    /**
     * The day shown, in epoch milliseconds; it is updated only after a successful load.
     */
    private long selectDate;
    /**
     * The idle-status filter as an enum code; NONE is sent as a null idle status, meaning no
     * filter.
     */
    private int idleStatus = EnumOrder.SupportCouponTimeTypeEnum.NONE.getCode();
    /**
     * The order status of the last successful query: FINISHED for tab 0 and REFUND for tab 1. It
     * starts as FINISHED to match the first tab.
     */
    private String orderStatus = EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus();

    @Override
    @NonNull
    protected ILMWPlatformDataContract.Presenter setPresent() {
        return new LMWPlatformDataPresenter(this);
    }

    @Override
    @NonNull
    protected ILMWPlatformDataContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_lmw_flow_details;
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The first load asks for finished orders with no idle filter, the inherited currentPage
        // and the day from the intent.
        getPresent().getOrderList(getOrderRequest(orderStatus, idleStatus, selectDate, currentPage));
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads the day from the long extra keyed by the simple name of Long; without that extra
        // the current time is used.
        selectDate = intent.getLongExtra(Long.class.getSimpleName(), System.currentTimeMillis());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        selectIdleStatusPopupWindow = new SelectIdleStatusPopupWindow(this);
        selectIdleStatusPopupWindow.setClickListener(this);
        initData();
        initDayPopupWindow();
    }

    private void initData() {
        // The adapter starts with null data and sends row taps to onItemClick; load-more is
        // switched off, the tabs are built and the title shows the initial day.
        flowListAdapter = new LMWFlowListAdapter(null);
        flowListAdapter.setOnItemClickListener(this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.x1))
                .sizeResId(R.dimen.x1)
                .build());
        rvOrderList.setAdapter(flowListAdapter);
        srlContent.setOnRefreshLoadmoreListener(this);
        srlContent.setRefreshHeader(new ClassicsHeader(this));
        srlContent.setRefreshFooter(new ClassicsFooter(this));
        srlContent.setEnableLoadmore(false);
        initTag();
        updateDate(selectDate);
    }

    private void updateDate(long selectDate) {
        tvTitleDate.setText(DateUtil.getStringTime(selectDate, "d"));
    }

    private void initTag() {
        // Tab order must match onTabSelect and the failure branch of getOrderListFinish: position
        // 0 is finished orders and position 1 is refunds.
        ArrayList<CustomTabEntity> mTags = new ArrayList<>(2);
        mTags.add(new TagModel(StringFormat.formatForRes(R.string.finish_order)));
        mTags.add(new TagModel(StringFormat.formatForRes(R.string.refund_order)));
        ctlTab.setTabData(mTags);
        ctlTab.setOnTabSelectListener(this);
    }

    private void initDayPopupWindow() {
        dayPopupWindow = new StatSelectDayPopupWindow(this, selectDate);
        dayPopupWindow.setStatSelectDayCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long selectDate, PopupWindow popupWindow) {
                // Picking the day already shown sends nothing; a new day is requested as page 1
                // with the current tab and filter, and selectDate changes only on success.
                if (LMWFlowDetailsActivity.this.selectDate != selectDate) {
                    getPresent().getOrderList(getOrderRequest(orderStatus, LMWFlowDetailsActivity.this.idleStatus, selectDate, 1));
                }
            }

            @Override
            public void backDate(long targetDate, PopupWindow popupWindow) {
                // Stepping back or forward only calls update(null) on the popup; no orders are
                // requested until a day is picked.
                LMWFlowDetailsActivity.this.dayPopupWindow.update(null);
            }

            @Override
            public void onwardDate(long targetDate, PopupWindow popupWindow) {
                LMWFlowDetailsActivity.this.dayPopupWindow.update(null);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_filter, R.id.tv_title_date, 2131297083})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_filter:
                selectIdleStatusPopupWindow.showAsDropDown(view, 0, 0);
                break;
            case R.id.tv_title_date:
                // Fills the popup's day list on first opening if it is still empty, then shows the
                // popup under the whole title bar.
                if (dayPopupWindow.getmDayList().isEmpty()) {
                    dayPopupWindow.update(null);
                }
                dayPopupWindow.showAsDropDown(tvTitle, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Sends nothing when the tapped tab already matches orderStatus, and any position other
        // than 0 counts as refund. orderStatus changes only once the response succeeds, so a
        // failed load leaves the old tab in force.
        if (!(0 == position && TextUtils.equals(orderStatus, EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus())) && !(1 == position && TextUtils.equals(orderStatus, EnumOrder.ORDER_STATUS.REFUND.getOrderStatus()))) {
            String statusStr;
            if (position == 0) {
                statusStr = EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus();
            } else {
                statusStr = EnumOrder.ORDER_STATUS.REFUND.getOrderStatus();
            }
            getPresent().getOrderList(getOrderRequest(statusStr, idleStatus, selectDate, 1));
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void getCirculationSummarySuccess(LmwOrderStatisticsSummaryEntity data) {

    }

    @Override
    public void getRealTimeMerchandiseTopNSaleSuccess(List<CateReportResponse> list) {

    }

    /**
     * Builds the query for one page from order status, idle filter, LMW source, page size, page,
     * day, create-time window and shop id. Example: tapping tab 1 sends REFUND's status string
     * with page 1.
     */
    private OrderListRequest getOrderRequest(String orderStatus, int idleStatus, long selectDate, int page) {
        if (request == null) {
            request = new OrderListRequest();
        }
        request.setOrderStatus(orderStatus);
        EnumOrder.SupportCouponTimeTypeEnum typeEnum = EnumOrder.SupportCouponTimeTypeEnum.getToCode(idleStatus);
        // A code unknown to getToCode leaves the request's previous idle status in place; NONE
        // clears it to null.
        if (typeEnum != null) {
            if (EnumOrder.SupportCouponTimeTypeEnum.NONE == typeEnum) {
                request.setIdleStatus(null);
            } else {
                request.setIdleStatus(typeEnum.name());
            }
        }
        request.setOrderSource(EnumOrder.ORDER_SOURCE.LMW.getOrderSource());
        request.setPageSize(pageSize);
        request.setCurrentPage(page);
        request.setSelectDate(selectDate);
        // The window's end and start come from DateUtil.getTimes with 24 and 0 for the day,
        // formatted as date and time to the millisecond with a numeric zone offset.
        request.setEndCreateTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        request.setStartCreateTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        request.setShopId(SharedPreUtil.getTempId());
        // A first-page query re-arms the footer after an earlier no-more-data state.
        if (1 == page) {
            srlContent.resetNoMoreData();
        }
        return request;
    }

    @Override
    public void getOrderListFinish(boolean status, OrderListResponse response) {
        // Both indicators are stopped before the status check, so they end on success and failure;
        // load-more is always closed as no-more-data.
        srlContent.finishLoadmoreWithNoMoreData();
        srlContent.finishRefresh();
        if (status) {
            // Commits the query just answered, including its order status, so later refreshes and
            // load-more keep that tab. The idle status maps back from enum name to code, with null
            // or empty meaning NONE.
            currentPage = request.getCurrentPage();
            selectDate = request.getSelectDate();
            orderStatus = request.getOrderStatus();
            idleStatus = TextUtils.isEmpty(request.getIdleStatus()) ? EnumOrder.SupportCouponTimeTypeEnum.NONE.getCode() : EnumOrder.SupportCouponTimeTypeEnum.valueOf(request.getIdleStatus()).getCode();
            tvFilter.setText(getIdleStatusStr(idleStatus));
            updateDate(selectDate);
            if (response != null && response.getList() != null) {
                // Page 1 replaces the rows and later pages append; a null list clears the rows
                // only on page 1.
                if (1 == currentPage) {
                    flowListAdapter.setNewData(response.getList());
                } else {
                    flowListAdapter.addData(response.getList());
                }
            } else {
                if (1 == currentPage) {
                    flowListAdapter.setNewData(null);
                }
            }
        } else {
            // On failure the tab jumps back to the one matching the last successful orderStatus, 0
            // for FINISHED and 1 otherwise, and the day popup goes back to the last good day.
            ctlTab.setCurrentTab(TextUtils.equals(orderStatus, EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus()) ? 0 : 1);
            dayPopupWindow.setSelectDate(selectDate);
        }
    }

    @Override
    public void getRealTimeMerchandiseSaleFinish(boolean status, PageResponse<CateReportResponse> response) {

    }

    /**
     * Label for the filter bar: busy, idle, or the "all" string for NONE and any other code.
     */
    private String getIdleStatusStr(int status) {
        return status == EnumOrder.SupportCouponTimeTypeEnum.BUSY_TIME.getCode() ? StringFormat.formatForRes(R.string.busy_hour) :
                status == EnumOrder.SupportCouponTimeTypeEnum.IDLE_TIME.getCode() ? StringFormat.formatForRes(R.string.idle_hours) : StringFormat.formatForRes(R.string.common_all);
    }

    @Override
    public void onClick(View view, int type) {
        // A filter popup choice, where type is an idle-status code, reloads page 1 for the current
        // tab and day.
        getPresent().getOrderList(getOrderRequest(orderStatus, type, selectDate, 1));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for the page after the last successful one; a failed attempt leaves currentPage as
        // it was.
        getPresent().getOrderList(getOrderRequest(orderStatus, idleStatus, selectDate, currentPage + 1));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down reloads page 1 with the current tab, filter and day.
        getPresent().getOrderList(getOrderRequest(orderStatus, idleStatus, selectDate, 1));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped row's order id to the details screen under the key "String"; position
        // indexes the adapter's current data list.
        bundle.putString(String.class.getSimpleName(), flowListAdapter.getData().get(position).getOrderId());
        IntentUtil.startActivityWithBundle(this, LMWOrderDetailsActivity.class, bundle, false);
    }
}
