/*
 * Shows the shop's home screen with its name, today's date, turnover, paid-in amount, order and
 * member totals, and three chart pages kept in step between a tab strip and a view pager. Each
 * request goes through the presenter. Its success callback turns the response into chart entities,
 * caches them in one field per chart and pushes them to the page at the matching index. A chart is
 * requested only while its cache is null, and initLoadData clears all three caches. After each
 * authorization code arrives, a timer is restarted, and when it finishes it asks for a fresh code
 * until the dialog is dismissed or the view is destroyed.
 */
package com.dravivan.app.ui.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.stat.LMWPlatformDataActivity;
import com.dravivan.app.ui.entity.TagModel;
import com.dravivan.app.ui.utils.CustomTimer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.presenter.main.HomePresenter;
import com.telvotra.app.presenter.main.IHomeContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.AuthCodeDialog;
import com.telvotra.app.widget.MyViewPager;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.ColumnChartEntity;
import com.telvotra.httpservice.model.response.reporting.LineChartResult;
import com.telvotra.httpservice.model.response.reporting.OrderAndMemberStatisticsResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;
import com.telvotra.httpservice.model.response.reporting.SaleCountEntity;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description：首页
 */
public class HomeFragment extends BaseFragment<IHomeContract.Presenter, IHomeContract.View>
        implements IHomeContract.View, OnTabSelectListener, ViewPager.OnPageChangeListener, CustomTimer.CustomTimerListener, OnRefreshLoadmoreListener {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_authorization_code)
    TextView tvAuthorizationCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total_revenue_int)
    TextView tvTotalRevenueInt;
    @BindView(R.id.tv_total_revenue_decimal)
    TextView tvTotalRevenueDecimal;
    @BindView(R.id.tv_paid_in_amount_int)
    TextView tvPaidInAmountInt;
    @BindView(R.id.tv_paid_in_amount_decimal)
    TextView tvPaidInAmountDecimal;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_new_member_count)
    TextView tvNewMemberCount;
    @BindView(R.id.ctl_chart_tab)
    CommonTabLayout ctlChartTab;
    @BindView(R.id.vp_chart)
    MyViewPager vpChart;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;

    /**
     * 首页-交易趋势
     */
    public static final int HOME_CHART_TRADING_TRENDS = 0;
    /**
     * 首页-订单数据
     */
    public static final int HOME_CHART_ORDER_DATA = 1;
    /**
     * 首页-菜品销量
     */
    public static final int HOME_CHART_FOOD_SALES = 2;
    /**
     * 一级页面指示器数据
     */
    private CommonChartFragment[] fragmentList;
    /**
     * 当前选中指示器位置
     */
    private int currentSelect = 0;
    /**
     * 交易趋势数据
     */
    private Object tradingTrendsData;
    /**
     * 订单数据
     */
    private Object orderData;
    /**
     * 菜品销量
     */
    private Object foodSales;

    /**
     * Created on the first authorization code and reused afterwards, so later codes only replace
     * the text of the same dialog.
     */
    private AuthCodeDialog authCodeDialog;
    /**
     * Counts down while the authorization dialog is open; its onFinish asks the presenter for a
     * new code, which restarts it.
     */
    private CustomTimer customTimer;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public IHomeContract.View getViewPresent() {
        return this;
    }

    @Override
    public IHomeContract.Presenter getPresent() {
        return new HomePresenter(this);
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        init();
    }

    /**
     * Reloads the whole screen and is also the pull-to-refresh entry point. A null or empty
     * shopName falls back to the cached login's shop name and leaves the text unchanged if there
     * is no cached login.
     */
    public void initLoadData(String shopName) {
        if (TextUtils.isEmpty(shopName)) {
            LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
            if (loginResponse != null) {
                tvShopName.setText(loginResponse.getShopName());
            }
        } else {
            tvShopName.setText(shopName);
        }
        // 清理数据
        tradingTrendsData = orderData = foodSales = null;
        // 重新绘制当前图表
        updateChart(currentSelect);
        // 当前数据汇总数据
        getPresent().getOrderAndMemberStatistics();
    }

    private void init() {
        // 2 × 60 × 1000 = 120000 ms and 1000 ms are handed to CustomTimer; this fragment acts on
        // onFinish only, since onTick is empty.
        customTimer = new CustomTimer(2 * 60 * 1000, 1000);
        customTimer.setCustomTimerListener(this);
        initData();
        initListener();
    }

    /**
     * Serves the fixed array built by initIndicatorData, so initIndicatorData must run before this
     * adapter is set on the pager.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return fragmentList[position];
        }

        @Override
        public int getCount() {
            return fragmentList.length;
        }
    }

    private void initData() {
        // Shows the current device time as month and day, for example "03月07日".
        tvDate.setText(DateUtil.getStringTime(System.currentTimeMillis(), "MM月dd日"));
        initTag();
        initIndicatorData();
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        // There are three pages, so a limit of 3 keeps every chart fragment alive, and updateUI
        // can reach a page that is not on screen.
        vpChart.setOffscreenPageLimit(3);
        vpChart.setAdapter(pageAdapter);
        vpChart.addOnPageChangeListener(this);
        // 初始化下拉刷新
        srlContent.setOnRefreshLoadmoreListener(this);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        // 0xffffffff is opaque white in ARGB.
        classicsHeader.setPrimaryColor(0xffffffff);
        srlContent.setRefreshHeader(classicsHeader);
        // Only pull-to-refresh is used, which is why onLoadmore is empty.
        srlContent.setEnableLoadmore(false);
    }

    /**
     * 配置指示器数据
     */
    private void initTag() {
        // The tab order must match fragmentList and the HOME_CHART_* constants (0 trend, 1 orders,
        // 2 dish sales), because tab positions are used directly as chart indices.
        ArrayList<CustomTabEntity> mTags = new ArrayList<>(3);
        mTags.add(new TagModel(StringFormat.formatForRes(R.string.transactionTrend)));
        mTags.add(new TagModel(StringFormat.formatForRes(R.string.order_data)));
        mTags.add(new TagModel(StringFormat.formatForRes(R.string.food_sales)));
        ctlChartTab.setTabData(mTags);
        ctlChartTab.setOnTabSelectListener(this);
    }

    /**
     * 初始化 指示器 数据
     */
    private void initIndicatorData() {
        // Index 0 is a line chart, 1 a vertical column chart and 2 the horizontal list of dish
        // sales; the success callbacks write to these slots by constant.
        fragmentList = new CommonChartFragment[3];
        fragmentList[0] = LineChartFragment.newInstance();
        fragmentList[1] = ColumnChartFragment.newInstance();
        fragmentList[2] = HorizontalColumnChartFragment.newInstance();
    }

    private void initListener() {

    }

    /**
     * The record button opens the platform data screen. The authorization-code text asks the
     * presenter for a code, whose success shows the dialog.
     */
    @OnClick({R.id.btn_check_record, R.id.tv_authorization_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_record:
                Intent chartActivity = new Intent(getActivity(), LMWPlatformDataActivity.class);
                startActivity(chartActivity);
                break;
            case R.id.tv_authorization_code:
                getPresent().getAuthorizationCode();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Updating currentSelect before setCurrentItem means the onPageSelected call that follows
        // sees the same position and does not fetch a second time.
        if (currentSelect != position) {
            currentSelect = position;
            vpChart.setCurrentItem(position);
            updateChart(position);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors onTabSelect for swipes, so each change of chart fetches once whichever control
        // started it.
        if (currentSelect != position) {
            currentSelect = position;
            ctlChartTab.setCurrentTab(position);
            updateChart(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 更新 图表数据
     * 页面滑动与切换Tab标签切换图表
     * option：0交易趋势，1订单数据，2菜品销量
     */
    private void updateChart(int position) {
        // This only starts a request when the cache is empty; the page is drawn later by the
        // matching success callback.
        getChartData(position);
    }

    /**
     * 查询图表数据，如果已经查询到数据存在页面中，不进行用户查询
     */
    private Object getChartData(int position) {
        // IView中的数据
        Object data = null;
        // UI展示数据在本地不为空，则不更新UI开销资源和时间
        if (position == HOME_CHART_TRADING_TRENDS) {
            // A non-null cache means the page already holds this data, so no request is made.
            if (tradingTrendsData == null) {
                getPresent().getTradeTrendData(EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType());
            }
            data = tradingTrendsData;
        } else if (HOME_CHART_ORDER_DATA == position) {
            if (orderData == null) {
                getPresent().getOrderHourReport(null);
            }
            data = orderData;
        } else {
            // Any position other than 0 or 1 is treated as dish sales.
            if (foodSales == null) {
                getPresent().getCateStatData();
            }
            data = foodSales;
        }
        return data;
    }

    /**
     * 交易趋势
     */
    @Override
    public void getTradeTrendDataSuccess(List<PaymentReportResponse> payReportResponses) {
        // A null or empty list sends null to the page, and the cache stays null, so the next
        // selection requests the data again.
        if (payReportResponses != null && !payReportResponses.isEmpty()) {
            // The order comes from PaymentReportResponse's own compareTo; the date labels and
            // values below follow that order.
            Collections.sort(payReportResponses);
            LineChartResult tradeTrendEntity = new LineChartResult();
            List<String> date = new ArrayList<>();
            List<List<Float>> data = new ArrayList<>();
            // The line chart receives a list of series; only one is filled here, holding one
            // amount per date.
            List<Float> data1 = new ArrayList<>();
            data.add(data1);
            tradeTrendEntity.setTimeAry(date);
            tradeTrendEntity.setThingValuesAry(data);
            for (int i = 0; i < payReportResponses.size(); i++) {
                PaymentReportResponse response = payReportResponses.get(i);
                date.add(DateUtil.getStringTime(response.getReportDate(), "MM-dd"));
                // The amount is converted from fen to yuan before being narrowed to float for the
                // chart.
                data1.add((float) DataUtil.fen2Yuan(response.getPayAmount()));
            }
            tradingTrendsData = tradeTrendEntity;
            fragmentList[HOME_CHART_TRADING_TRENDS].updateUI(tradingTrendsData);
        } else {
            fragmentList[HOME_CHART_TRADING_TRENDS].updateUI(null);
        }
    }

    /**
     * 菜品销量
     */
    @Override
    public void getCateStatDataSuccess(List<CateReportResponse> reportData) {
        if (reportData != null && !reportData.isEmpty()) {
            List<SaleCountEntity> reportDataList = new ArrayList<>();
            for (int i = 0; i < reportData.size(); i++) {
                CateReportResponse response = reportData.get(i);
                // Each dish becomes one bar, built from its name and sold quantity, in the order
                // the server sent them.
                SaleCountEntity entity = new SaleCountEntity(response.getGoodsName(), response.getSaleQuantity());
                reportDataList.add(entity);
            }
            foodSales = reportDataList;
            fragmentList[HOME_CHART_FOOD_SALES].updateUI(foodSales);
        } else {
            fragmentList[HOME_CHART_FOOD_SALES].updateUI(null);
        }
    }

    @Override
    public void getOrderAndMemberStatisticsSuccess(OrderAndMemberStatisticsResponse rep) {
        if (rep != null) {
            // The amount is split at its last dot into a large integer part and a smaller decimal
            // part; "1234.5" gives "1234" and ".5", and a string with no dot gets ".00".
            String totalAmountStr = DataUtil.fen2YuanToString(rep.getTotalAmount());
            // 营业额
            if (totalAmountStr.contains(".")) {
                tvTotalRevenueInt.setText(totalAmountStr.substring(0, totalAmountStr.lastIndexOf(".")));
                tvTotalRevenueDecimal.setText(totalAmountStr.substring(totalAmountStr.lastIndexOf(".")));
            } else {
                tvTotalRevenueInt.setText(totalAmountStr);
                tvTotalRevenueDecimal.setText(".00");
            }
            String receiveAmountStr = DataUtil.fen2YuanToString(rep.getReceiveAmount());
            // 实收
            if (receiveAmountStr.contains(".")) {
                tvPaidInAmountInt.setText(receiveAmountStr.substring(0, receiveAmountStr.lastIndexOf(".")));
                tvPaidInAmountDecimal.setText(receiveAmountStr.substring(receiveAmountStr.lastIndexOf(".")));
            } else {
                tvPaidInAmountInt.setText(receiveAmountStr);
                tvPaidInAmountDecimal.setText(".00");
            }
            // 订单数
            tvOrderNum.setText(StringFormat.formatForRes(R.string.order_num, String.valueOf(rep.getOrderNum())));
            // 会员数
            if (rep.getTotalMerchantMemberNum() == 0) {
                llMember.setVisibility(View.GONE);
            } else {
                llMember.setVisibility(View.VISIBLE);
            }
            tvMemberCount.setText(StringFormat.formatForRes(R.string.total_member2, String.valueOf(rep.getTotalMerchantMemberNum())));

            tvNewMemberCount.setText(StringFormat.formatForRes(R.string.new_member, String.valueOf(rep.getIncreaseMerchantMemberNum())));
        }
    }

    @Override
    public void getOrderHourReportSuccess(List<OrderReportResponse> reportData) {
        if (reportData != null && !reportData.isEmpty()) {
            List<ColumnChartEntity> reportDataList = new ArrayList<>();
            for (OrderReportResponse response : reportData) {
                // Each row becomes one column labelled with its report date string and valued by
                // its valid order count.
                ColumnChartEntity entity = new ColumnChartEntity(response.getReportDateStr(), response.getValidNum());
                reportDataList.add(entity);
            }
            orderData = reportDataList;
            fragmentList[HOME_CHART_ORDER_DATA].updateUI(orderData);
        } else {
            fragmentList[HOME_CHART_ORDER_DATA].updateUI(null);
        }
    }

    @Override
    public void getAuthorizationCodeSuccess(String codes) {
        // Cancelling before start makes every new code begin a full countdown instead of
        // continuing the old one.
        customTimer.cancel();
        if (authCodeDialog == null) {
            authCodeDialog = new AuthCodeDialog(getActivity(), R.style.Dialog, codes);
            // Closing the dialog stops the countdown, so codes are no longer fetched while nothing
            // shows them.
            authCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    customTimer.cancel();
                }
            });
        } else {
            authCodeDialog.setCodes(codes);
        }
        // Showing only when not already visible lets a code that arrives while the dialog is open
        // update it in place.
        if (!authCodeDialog.isShowing()) {
            authCodeDialog.show();
        }
        customTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The countdown ran out while the dialog was open, so a fresh code is requested; its
        // success restarts the timer.
        getPresent().getAuthorizationCode();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Passing null makes initLoadData take the shop name from the cached login.
        initLoadData(null);
    }

    @Override
    public void refreshFinish() {
        // SmartRefreshLayout closes the header after a 1000 ms delay.
        srlContent.finishRefresh(1000);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onFinish cannot call the presenter after the views are gone.
        customTimer.cancel();
        super.onDestroyView();
    }
}
