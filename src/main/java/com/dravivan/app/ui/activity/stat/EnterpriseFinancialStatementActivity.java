/*
 * Shows an enterprise financial report for either a single day or a whole month, with summary
 * totals above a per-dish sales list. The chosen period kind is kept in currentBillType and the
 * chosen moment in selectDate. The day picker, the month picker and the day/month menu each change
 * these fields and then call getDate. getDate refreshes the title, builds two requests over the
 * same time range and passes them to the presenter, whose success callbacks fill the totals and
 * the list adapter. The first load in delayLoadData goes through the same path.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.stat.EnterpriseSellSummaryAdapter;
import com.dravivan.app.ui.view.SelectMonthPopupWindow;
import com.dravivan.app.ui.view.StatSelectDayPopupWindow;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.EnterpriseStatementPresenter;
import com.telvotra.app.presenter.stat.listener.IEnterpriseFinancialStatementContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.request.reporting.EnterpriseReportingRequest;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseCateDetailsResponse;
import com.telvotra.httpservice.model.response.reporting.EnterpriseFinanceResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own MVP view: setPresent supplies the presenter and setViewPresent returns this
 * activity as the view.
 */
public class EnterpriseFinancialStatementActivity extends BaseActivity<IEnterpriseFinancialStatementContract.Presenter, IEnterpriseFinancialStatementContract.View> implements IEnterpriseFinancialStatementContract.View {

    @BindView(R.id.tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.tv_billType)
    TextView tvBillType;

    @BindView(R.id.tv_revenue)
    TextView tvRevenue;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQuantity;
    @BindView(R.id.tv_settlement_price)
    TextView tvSettlementPrice;
    @BindView(R.id.tv_copies)
    TextView tvCopies;
    @BindView(R.id.tv_order_food_people)
    TextView tvOrderFoodPeople;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_cate_sell_summary)
    TextView tvCateSellSummary;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    /**
     * Both pickers are built once in init and reused; which one opens on a title tap depends on
     * currentBillType.
     */
    private StatSelectDayPopupWindow dayPopupWindow;
    private SelectMonthPopupWindow monthPopupWindow;

    /**
     * Dropdown for switching between day and month reports; it is created in
     * initBillTypePopupWindow, so it must exist before the bill-type label can be tapped.
     */
    PopupWindow billTypePW;
    /**
     * Millisecond timestamp of the chosen period, starting at the current time; both request
     * builders derive the day or month range from it.
     */
    private long selectDate = System.currentTimeMillis();
    /**
     * Shared scratch calendar fixed to GMT+8; each request builder resets it with setTimeInMillis
     * before moving it to the month's first and last day, so no state carries over from one call
     * to the next.
     */
    private Calendar calendar;
    private EnterpriseSellSummaryAdapter sellSummaryAdapter;

    /**
     * Starts as the day report, and it is compared with REPORT_TYPE values by their int codes
     * throughout.
     */
    private int currentBillType = EnumStat.REPORT_TYPE.DAY.getReportType();

    @NonNull
    protected IEnterpriseFinancialStatementContract.Presenter setPresent() {
        // The presenter is given this activity, so its results come back through the View
        // callbacks at the end of the class.
        return new EnterpriseStatementPresenter(EnterpriseFinancialStatementActivity.this);
    }

    @NonNull
    protected IEnterpriseFinancialStatementContract.View setViewPresent() {
        return EnterpriseFinancialStatementActivity.this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_enterprise_financial_statement;
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The first fetch uses the defaults: a day report for the current time.
        getDate(currentBillType, selectDate);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @OnClick({R.id.iv_back, R.id.tv_billType, R.id.tv_title_date, R.id.tv_export_report, R.id.tv_sell_report_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_billType:
                // Drops the menu under the label, shifted 15 dp to the right after converting dp
                // to pixels for this screen.
                billTypePW.showAsDropDown(view, ScreenUtil.dp2px(EnterpriseFinancialStatementActivity.this, 15), 0);
                break;
            case R.id.tv_title_date:
                // In day mode the picker is refreshed and set to the stored selectDate before it
                // shows, so it opens on the date the report is showing.
                if (EnumStat.REPORT_TYPE.DAY.getReportType() == currentBillType) {
                    dayPopupWindow.update(null);
                    dayPopupWindow.setSelectDate(selectDate);
                    dayPopupWindow.showAsDropDown(tvTitleDate, 0, 0);
                } else {
                    monthPopupWindow.showAsDropDown(tvTitleDate, 0, 0);
                }
                break;
            case R.id.tv_export_report: {
                // The export screen gets the report kind, the current period type and the date
                // under the keys key_type, key_int and key_long; the detail export below uses the
                // same keys with a different kind.
                Intent exportReportIntent = new Intent(EnterpriseFinancialStatementActivity.this, ExportReportActivity.class);
                exportReportIntent.putExtra("key_type", ExportReportActivity.EnumReportType.ENTERPRISE_FINANCIAL_SALES_PANDECT.getType());
                exportReportIntent.putExtra("key_int", currentBillType);
                exportReportIntent.putExtra("key_long", selectDate);
                startActivity(exportReportIntent);
                break;
            }
            case R.id.tv_sell_report_detail: {
                Intent exportSalesDetailSIntent = new Intent(EnterpriseFinancialStatementActivity.this, ExportReportActivity.class);
                exportSalesDetailSIntent.putExtra("key_type", ExportReportActivity.EnumReportType.ENTERPRISE_SALES_DETAILS.getType());
                exportSalesDetailSIntent.putExtra("key_int", currentBillType);
                exportSalesDetailSIntent.putExtra("key_long", selectDate);
                startActivity(exportSalesDetailSIntent);
                break;
            }
        }
    }

    private void init() {
        // The calendar is created first because every later request builder depends on it.
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        initData();
        initDayPopupWindow();
        initMonthPopupWindow();
        initBillTypePopupWindow();
    }

    private void initData() {
        // The adapter starts with no data; getEnterpriseCateDetailsSuccess later replaces its
        // contents.
        sellSummaryAdapter = new EnterpriseSellSummaryAdapter(null);
        rvSummary.setLayoutManager(new LinearLayoutManager(this));
        rvSummary.setAdapter(sellSummaryAdapter);

        // Shows the default day label and date in the title before any data arrives.
        setDateViewData(currentBillType, selectDate);
    }

    private void initDayPopupWindow() {
        dayPopupWindow = new StatSelectDayPopupWindow(this, selectDate);
        dayPopupWindow.setStatSelectDayCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long selectDate, PopupWindow popupWindow) {
                // The picker is first handed the previously stored date; then the field is
                // overwritten with the new choice and data is reloaded for it.
                dayPopupWindow.setSelectDate(EnterpriseFinancialStatementActivity.this.selectDate);
                EnterpriseFinancialStatementActivity.this.selectDate = selectDate;
                // This uses the callback parameter, which shadows the field, but both hold the
                // same value at this point.
                getDate(currentBillType, selectDate);
            }

            @Override
            public void backDate(long targetDate, PopupWindow popupWindow) {
                // Paging back or forward only redraws the picker; nothing is loaded until a date
                // is actually chosen.
                dayPopupWindow.update(null);
            }

            @Override
            public void onwardDate(long targetDate, PopupWindow popupWindow) {
                dayPopupWindow.update(null);
            }
        });
    }

    private void initMonthPopupWindow() {
        monthPopupWindow = new SelectMonthPopupWindow(this, selectDate);
        monthPopupWindow.setStatSelectDateCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long selectDate, PopupWindow popupWindow) {
                // A month choice replaces selectDate, and the request builders widen it to the
                // whole month that contains it.
                EnterpriseFinancialStatementActivity.this.selectDate = selectDate;
                getDate(currentBillType, selectDate);
            }

            @Override
            public void backDate(long targetDate, PopupWindow popupWindow) {

            }

            @Override
            public void onwardDate(long targetDate, PopupWindow popupWindow) {

            }
        });
    }

    private void initBillTypePopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_popup_window_date_type, null);
        TextView tv_day = (TextView) view.findViewById(R.id.tv_day);
        TextView tv_month = (TextView) view.findViewById(R.id.tv_month);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_day:
                        // Picking the type that is already active only closes the menu, which
                        // avoids sending a duplicate pair of requests.
                        if (EnumStat.REPORT_TYPE.DAY.getReportType() != currentBillType) {
                            currentBillType = EnumStat.REPORT_TYPE.DAY.getReportType();
                            getDate(currentBillType, selectDate);
                        }
                        break;
                    case R.id.tv_month:
                        if (EnumStat.REPORT_TYPE.MONTH.getReportType() != currentBillType) {
                            currentBillType = EnumStat.REPORT_TYPE.MONTH.getReportType();
                            getDate(currentBillType, selectDate);
                        }
                        break;
                }
                // The menu closes after either choice, whether or not anything changed.
                billTypePW.dismiss();
            }
        };
        tv_day.setOnClickListener(click);
        tv_month.setOnClickListener(click);

        // The helper receives the current field, which is null on this first call, and its result
        // becomes the menu.
        billTypePW = CommonUtil.createPopupWindow(billTypePW, view);
        billTypePW.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        billTypePW.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        billTypePW.setAnimationStyle(R.style.popwindow_translate_unfold_flex_anim);
        // Alpha 0 makes the menu's background drawable fully transparent.
        billTypePW.getBackground().setAlpha(0);
    }

    /**********************************pandect**********************************************/
    private void setPandectViewData(EnterpriseFinanceResponse financeData) {
        // A null response resets every total to zero instead of leaving the previous period's
        // numbers on screen.
        if (financeData != null) {
            // The settlement amount goes through DataUtil.fen2YuanToString before it is placed
            // into the total_revenue string; the null branch shows the literal "0.00" in the same
            // place.
            tvAmount.setText(StringFormat.formatForRes(R.string.total_revenue, DataUtil.fen2YuanToString(Long.valueOf(financeData.getSettleAmount()))));
            // The sale count gets the unit string appended to it.
            tvTotalQuantity.setText(String.valueOf(financeData.getSaleNum()) + StringFormat.formatForRes(R.string.cate_combo_list_unit_fen));
            tvGoodsNum.setText(String.valueOf(financeData.getGoodsNum()));
            tvOrderFoodPeople.setText(String.valueOf(financeData.getPeopleNum()));
        } else {
            tvAmount.setText(StringFormat.formatForRes(R.string.total_revenue, "0.00"));
            tvTotalQuantity.setText(String.valueOf(0) + StringFormat.formatForRes(R.string.cate_combo_list_unit_fen));
            tvGoodsNum.setText(String.valueOf(0));
            tvOrderFoodPeople.setText(String.valueOf(0));
        }
    }

    private void setDateViewData(int reportType, long selectDate) {
        // Day mode formats selectDate with the pattern "d", and month mode uses "M".
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
            tvBillType.setText(R.string.day_report);
            tvTitleDate.setText(DateUtil.getStringTime(selectDate, "d"));
        } else {
            tvBillType.setText(R.string.month_report);
            tvTitleDate.setText(DateUtil.getStringTime(selectDate, "M"));
        }
    }

    private void getDate(int reportType, long selectDate) {
        // The title uses currentBillType while the requests use reportType; every caller passes
        // currentBillType, so the two always agree.
        setDateViewData(currentBillType, selectDate);
        // Two independent requests cover the same range: totals return through
        // getEnterpriseFinanceSuccess and per-dish rows through getEnterpriseCateDetailsSuccess,
        // in whatever order the presenter delivers them.
        getPresent().getEnterpriseFinance(createEnterpriseReportingRequest(reportType, selectDate));
        getPresent().getEnterpriseCateDetails(createReportQueryRequest(reportType, selectDate));
    }

    private EnterpriseReportingRequest createEnterpriseReportingRequest(int reportType, long selectDate) {
        EnterpriseReportingRequest reportingRequest = new EnterpriseReportingRequest();
        // The query is limited to the shop id stored in shared preferences.
        reportingRequest.setShopId(SharedPreUtil.getShopId());
        // This reset is needed because the month branch moved the shared calendar on an earlier
        // call.
        calendar.setTimeInMillis(selectDate);
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
            // For a day report both bounds come from selectDate, using offsets 0 and 24 in
            // DateUtil.getTimes, and are formatted as timestamps with milliseconds and a zone
            // offset.
            reportingRequest.setStartTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            reportingRequest.setEndTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        } else {
            // whole month: from the first day to the last day of the selected month
            calendar.set(Calendar.DATE, 1);
            reportingRequest.setStartTime(DateUtil.getStringTime(DateUtil.getTimes(calendar.getTimeInMillis(), 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));

            // For a 30-day month the calendar moves from day 1 to day 30, and a February selection
            // moves it to day 28 or 29, so the end bound always falls on that month's real last
            // day.
            int value = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, value);
            reportingRequest.setEndTime(DateUtil.getStringTime(DateUtil.getTimes(calendar.getTimeInMillis(), 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        }
        return reportingRequest;
    }

    private ReportQueryRequest createReportQueryRequest(int reportType, long selectDate) {
        ReportQueryRequest reportQueryRequest = new ReportQueryRequest();
        reportQueryRequest.setShopId(SharedPreUtil.getShopId());
        // The range logic is the same as in createEnterpriseReportingRequest, so a change to one
        // needs the same change in the other.
        calendar.setTimeInMillis(selectDate);
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
            reportQueryRequest.setStartTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            reportQueryRequest.setEndTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        } else {
            // whole month: from the first day to the last day of the selected month
            calendar.set(Calendar.DATE, 1);
            reportQueryRequest.setStartTime(DateUtil.getStringTime(DateUtil.getTimes(calendar.getTimeInMillis(), 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));

            int value = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, value);
            reportQueryRequest.setEndTime(DateUtil.getStringTime(DateUtil.getTimes(calendar.getTimeInMillis(), 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        }
        // Besides the time range, this query keeps only finished orders from the enterprise
        // reserve source and the five listed item types, which are sent by their enum names.
        reportQueryRequest.setOrderStatus(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus());
        List<String> itemList = new ArrayList<>();
        itemList.add(EnumOrder.ItemTypeEnum.NORMAL.name());
        itemList.add(EnumOrder.ItemTypeEnum.PACKAGE.name());
        itemList.add(EnumOrder.ItemTypeEnum.TEMP_DISH.name());
        itemList.add(EnumOrder.ItemTypeEnum.FREE_DISH.name());
        itemList.add(EnumOrder.ItemTypeEnum.TEMP_FREE_DISH.name());
        reportQueryRequest.setItemTypes(itemList);
        reportQueryRequest.setOrderSource(EnumOrder.ORDER_SOURCE.ENTERPRISE_RESERVE.getOrderSource());
        return reportQueryRequest;
    }

    @Override
    public void getEnterpriseFinanceSuccess(EnterpriseFinanceResponse response) {
        // A null response is passed through unchanged, and setPandectViewData shows zeros for it.
        setPandectViewData(response);
    }

    @Override
    public void getEnterpriseCateDetailsSuccess(List<EnterpriseCateDetailsResponse> list) {
        // The whole list is replaced rather than appended to.
        sellSummaryAdapter.setNewData(list);
    }

    @Override
    public void getRealTimeMerchandiseTopNSaleSuccess(List<CateReportResponse> list) {

    }
}
