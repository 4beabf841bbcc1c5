/*
 * Shows a business statistics summary for one of three periods, chosen with a radio group, and
 * links to several report screens. The presenter fetches a period's statistics and calls
 * getStatisticsDataSuccess, which caches the response in one of three fields and renders it
 * through setViewData only while its tab is still the selected one. Changing the tab renders the
 * cached response or, if that period has none yet, asks the presenter again. Today's figures are
 * requested in delayLoadData, and the four report links and the toolbar's right-hand text start
 * other activities.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.StatIndexPresenter;
import com.telvotra.app.presenter.stat.listener.IStatIndexContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.AutoNewLineLayout;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.reporting.ReportData;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;

import java.util.ArrayList;

public class StatIndexActivity extends BaseActivity<IStatIndexContract.Presenter,IStatIndexContract.View>  implements IStatIndexContract.View, ToolBarView.OnBarRightClickListener {
    /**
     * These fields are assigned by StatIndexActivity$$ViewBinder and set back to null by its
     * unbind, so code that runs after unbind would find them null.
     */
    @BindView(R.id.tv_business_amount)
    TextView tvBusinessAmount;
    @BindView(R.id.tv_last_business_amount)
    TextView tvLastBusinessAmount;
    @BindView(R.id.tv_profit_amount)
    TextView tvProfitAmount;
    @BindView(R.id.tv_last_profit_amount)
    TextView tvLastProfitAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_last_order_amount)
    TextView tvLastOrderAmount;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.tv_last_member_total)
    TextView tvLastMemberTotal;
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_near_seven_day)
    RadioButton rbNearSevenDay;
    @BindView(R.id.rb_near_thirty_day)
    RadioButton rbNearThirtyDay;
    @BindView(R.id.tv_business_history)
    TextView tvBusinessHistory;
    @BindView(R.id.tv_trade_report)
    TextView tvTradeReport;
    @BindView(R.id.tv_merchandise_report)
    TextView tvMerchandiseReport;
    @BindView(R.id.tv_member_report)
    TextView tvMemberReport;

    @BindView(R.id.auto_all)
    AutoNewLineLayout autoAll;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    /**
     * One cached response per period; null means nothing has been received yet or the last
     * response was null, and in that case the tab listener requests the period again.
     */
    private BusinessReportStatisticResponse todayData;
    private BusinessReportStatisticResponse nearSevenDayData;
    private BusinessReportStatisticResponse nearThirtyDayData;

    @NonNull
    @Override
    protected IStatIndexContract.Presenter setPresent() {
        // The presenter receives this activity as its view, and its results come back through
        // getStatisticsDataSuccess.
        return new StatIndexPresenter(this);
    }

    @NonNull
    @Override
    protected IStatIndexContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_stat_index;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The right-hand text opens the export screen through onRightClick, because this activity
        // registers itself as the toolbar's right-click listener.
        ToolBarView toolBarView =  setToolBarView(R.string.title_finance_index, true);
        toolBarView.setRightText(getString(R.string.export_report));
        toolBarView.setOnRightClickListener(this);
        getToolBarView().setCutLineVisible(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Only the daily period is fetched up front; the seven- and thirty-day figures load the
        // first time their tabs are selected.
        getPresent().getStatisticsData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
    }

    private void initData() {

    }

    /**
     * Fills the four headline numbers from data and, for the daily report only, the four yesterday
     * lines beneath them. A null data returns without touching any view, so whatever was shown
     * before stays on screen.
     */
    private void setViewData(int reportType,BusinessReportStatisticResponse data){
        if (null != data){
            // Money values are formatted with DataUtil.fen2YuanToString, while order and member
            // counts go through TextViewUtil.valueOf.
            tvBusinessAmount.setText(DataUtil.fen2YuanToString(data.getReceivedAmount()));
            tvProfitAmount.setText(DataUtil.fen2YuanToString(data.getProfitAmount()));
            tvOrderAmount.setText(TextViewUtil.valueOf(data.getValidNum()));
            tvMemberTotal.setText(TextViewUtil.valueOf(data.getMemberTotalNum()));

            if (EnumStat.REPORT_TYPE.THAT_DAY.getReportType() == reportType){
                // R.string.yesterday takes one argument: the money lines pass the RMB flag joined
                // to the converted amount, the count lines pass the bare number.
                tvLastBusinessAmount.setText(getString(R.string.yesterday, CompatUtil.getString(this, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(data.getYesterdayAmount())));
                tvLastProfitAmount.setText(getString(R.string.yesterday,CompatUtil.getString(this, R.string.common_RMB_flag)+DataUtil.fen2YuanToString(data.getYesterdayProfit())));
                tvLastOrderAmount.setText(getString(R.string.yesterday, TextViewUtil.valueOf(data.getYesterdayValidNum())));
                tvLastMemberTotal.setText(getString(R.string.yesterday,TextViewUtil.valueOf(data.getYesterdayMemberTotalNum())));
            }else{
                // The seven- and thirty-day reports carry no yesterday comparison, so these lines
                // are cleared rather than left showing daily values from an earlier render.
                tvLastBusinessAmount.setText("");
                tvLastProfitAmount.setText("");
                tvLastOrderAmount.setText("");
                tvLastMemberTotal.setText("");
            }
        }
    }


    private void initListener() {
        // The listener only fires when the checked button changes, so the first daily figures come
        // from delayLoadData and not from here.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case renders the cached response when there is one and otherwise requests
                // it, with the answer arriving in getStatisticsDataSuccess. Selecting a tab again
                // before its response arrives sends another request, because its cache is still
                // null at that point.
                switch (checkedId){
                    case R.id.rb_today:
                        if(todayData == null){
                            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
                        }else{
                            setViewData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType(),todayData);
                        }
                        break;
                    case R.id.rb_near_thirty_day:
                        if(nearThirtyDayData == null){
                            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType());
                        }else{
                            setViewData(EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType(),nearThirtyDayData);
                        }
                        break;
                    case R.id.rb_near_seven_day:
                        if(nearSevenDayData == null){
                            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType());
                        }else{
                            setViewData(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType(),nearSevenDayData);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_business_history, R.id.tv_trade_report, R.id.tv_merchandise_report, R.id.tv_member_report})
    public void onViewClicked(View view) {
        // A fresh list on every click keeps one report's codes out of the next; the history case
        // never uses it.
        ArrayList<ReportFormCode> codeList = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tv_business_history:
                // The history screen is started without extras.
                Intent businessIntent = new Intent(this, OperatingStatementActivity.class);
                startActivity(businessIntent);
                break;
            case R.id.tv_trade_report:
                Intent tradeIntent = new Intent(this, CommonReportActivity.class);
                codeList.add(ReportFormCode.BUSINESS_ORDER_TREND);
                codeList.add(ReportFormCode.BUSINESS_ORDER_COUNT);
                codeList.add(ReportFormCode.BUSINESS_ORDER_PAY_TYPE);
                // ReportData pairs a title resource with the report codes to show; the trade
                // report is built with three codes, the merchandise and member reports with one
                // each.
                ReportData tradeData = new ReportData(R.string.transactionTrend, codeList);
                // The extra key is Object.class.getSimpleName(), which is the string "Object", so
                // the ReportData can only be read back under that same key.
                tradeIntent.putExtra(Object.class.getSimpleName(), tradeData);
                startActivity(tradeIntent);
                break;
            case R.id.tv_merchandise_report:
                Intent merchandiseIntent = new Intent(this, CommonReportActivity.class);
                codeList.add(ReportFormCode.BUSINESS_MERCHANDISE_CATEGORY_SALES);
                ReportData merchandiseData = new ReportData(R.string.food_sales, codeList);
                merchandiseIntent.putExtra(Object.class.getSimpleName(), merchandiseData);
                startActivity(merchandiseIntent);
                break;
            case R.id.tv_member_report:
                Intent memberIntent = new Intent(this, CommonReportActivity.class);
                codeList.add(ReportFormCode.BUSINESS_REPORT_MEMBER_TREND);
                ReportData memberData = new ReportData(R.string.memberStat, codeList);
                memberIntent.putExtra(Object.class.getSimpleName(), memberData);
                startActivity(memberIntent);
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // Starts the export screen without extras whenever the toolbar's right-hand text is
        // tapped.
        Intent intent = new Intent(this,ExportReportActivity.class);
        startActivity(intent);
    }


    /**
     * Every successful response is cached, and rendered only if no other period's tab is checked.
     * A null response clears that period's cache, so its next selection fetches again. An
     * unmatched reportType is rendered but not cached, and its yesterday lines are blanked.
     */
    @Override
    public void getStatisticsDataSuccess(int reportType, BusinessReportStatisticResponse data) {
            boolean current = true;
            if(EnumStat.REPORT_TYPE.THAT_DAY.getReportType() == reportType){
                todayData = data;
                // Example: a daily response that arrives after the user has moved to the seven-day
                // tab is stored in todayData, but current is false, so the seven-day figures stay
                // on screen; choosing the daily tab later renders from that cache without a new
                // request.
                current = !rbNearSevenDay.isChecked() && !rbNearThirtyDay.isChecked();
            }else if(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType){
                    nearSevenDayData = data;
                current = !rbToday.isChecked() && !rbNearThirtyDay.isChecked();
            }else if(EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType){
                nearThirtyDayData = data;
                current = !rbToday.isChecked() && !rbNearSevenDay.isChecked();
            }
            // If no tab is checked at all, every branch leaves current true and the response is
            // shown whatever its period.
            if (current) {
                setViewData(reportType,data);
            }
    }
}
