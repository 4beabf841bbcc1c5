/*
 * Shows an enterprise financial report for one day or one month, with headline totals and a ranked
 * list of food sales. The shared fields currentBillType and selectDate drive everything. Each
 * change to either goes through getDate, which updates the title views and sends two presenter
 * requests covering the same time range. The presenter answers through the View callbacks:
 * getEnterpriseFinanceSuccess fills the totals and getRealTimeMerchandiseTopNSaleSuccess fills the
 * rankings list. The calendar field is shared and reset by both request builders, so building a
 * request always starts from a fresh setTimeInMillis.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.stat.FoodRankingsAdapter;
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
 * 企业管家-数据（财务报表界面）
 */

public class EnterpriseDataActivity extends BaseActivity<IEnterpriseFinancialStatementContract.Presenter, IEnterpriseFinancialStatementContract.View> implements IEnterpriseFinancialStatementContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.tv_billType)
    TextView tvBillType;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQuantity;
    /**
     * 餐品件数
     */
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    /**
     * 接单用餐人员
     */
    @BindView(R.id.tv_order_food_people)
    TextView tvOrderFoodPeople;
    /**
     * 品类销售数量汇总
     */
    @BindView(R.id.tv_cate_sell_summary)
    TextView tvCateSellSummary;
    /**
     * 销售数量及总额明细表
     */
    @BindView(R.id.tv_sell_report_detail)
    TextView tvSellReportDetail;
    @BindView(R.id.rv_food_rankings)
    RecyclerView rvFoodRankings;
    /*** 日期弹框*/
    private StatSelectDayPopupWindow dayPopupWindow;
    /*** 月弹框*/
    private SelectMonthPopupWindow monthPopupWindow;
    /*** 账单类型弹框*/
    PopupWindow billTypePW;
    /**
     * Fixed to GMT+8 in init. Used only to find the first and last day of the month for month
     * reports.
     */
    private Calendar calendar;
    /*** 当前选中的日历日期，默认获取当前的，获取切换的可以由标题处选取或前进后退*/
    private long selectDate = System.currentTimeMillis();
    /**
     * Starts as a day report. Changes only through the bill-type popup.
     */
    private int currentBillType = EnumStat.REPORT_TYPE.DAY.getReportType();
    private FoodRankingsAdapter foodRankingsAdapter;

    @NonNull
    @Override
    protected IEnterpriseFinancialStatementContract.Presenter setPresent() {
        // The presenter gets this activity as its view, so its results come back through the
        // success callbacks at the end of the class.
        return new EnterpriseStatementPresenter(this);
    }

    @NonNull
    @Override
    protected IEnterpriseFinancialStatementContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_enterprise_data;
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // First load uses the current time and the day report type, so the screen opens on today's
        // day report.
        getDate(currentBillType, selectDate);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        // Must run before any request is built, because both request builders use calendar.
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        initData();
        initDayPopupWindow();
        initMonthPopupWindow();
        initBillTypePopupWindow();
    }


    private void initData() {
        // Starts with no data. Rows arrive later through setNewData when the rankings request
        // succeeds.
        foodRankingsAdapter = new FoodRankingsAdapter(null);
        rvFoodRankings.setLayoutManager(new LinearLayoutManager(this));
        rvFoodRankings.setAdapter(foodRankingsAdapter);
        // Fills the title and type label right away, before any network result arrives.
        setDateViewData(currentBillType, selectDate);
    }

    private void initDayPopupWindow() {
        dayPopupWindow = new StatSelectDayPopupWindow(this, selectDate);
        dayPopupWindow.setStatSelectDayCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long date, PopupWindow popupWindow) {
                dayPopupWindow.setSelectDate(selectDate);
                // Taking the picked date as selectDate and calling getDate redraws the title and
                // requests both reports for that day.
                selectDate = date;
                getDate(currentBillType, selectDate);
            }

            @Override
            public void backDate(long date, PopupWindow popupWindow) {
                // Stepping backward leaves selectDate and the loaded report untouched; only the
                // popup's update(null) runs.
                dayPopupWindow.update(null);
            }

            @Override
            public void onwardDate(long date, PopupWindow popupWindow) {
                dayPopupWindow.update(null);
            }
        });
    }

    private void initMonthPopupWindow() {
        monthPopupWindow = new SelectMonthPopupWindow(this, selectDate);
        monthPopupWindow.setStatSelectDateCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long date, PopupWindow popupWindow) {
                // The month popup's pick is treated like the day case: the date is stored and both
                // reports are reloaded, with the month range worked out later from this timestamp.
                selectDate = date;
                getDate(currentBillType, selectDate);
            }

            @Override
            public void backDate(long date, PopupWindow popupWindow) {

            }

            @Override
            public void onwardDate(long date, PopupWindow popupWindow) {

            }
        });
    }

    private void initBillTypePopupWindow() {
        View inflate = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_popup_window_date_type, null);
        TextView tv_day = (TextView) inflate.findViewById(R.id.tv_day);
        TextView tv_month = (TextView) inflate.findViewById(R.id.tv_month);
        // One listener serves both options and tells them apart by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_day:
                        // Picking the type already shown sends no request; the popup is still
                        // dismissed below.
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
                    default:
                        break;
                }
                billTypePW.dismiss();
            }
        };
        tv_day.setOnClickListener(click);
        tv_month.setOnClickListener(click);
        // The popup is created with the inflated day/month menu as its content, then sized to wrap
        // that content.
        billTypePW = CommonUtil.createPopupWindow(billTypePW, inflate);
        billTypePW.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        billTypePW.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        billTypePW.setAnimationStyle(R.style.popwindow_translate_unfold_flex_anim);
        // Alpha 0 makes the window's background drawable fully transparent, so only the menu
        // layout is visible.
        billTypePW.getBackground().setAlpha(0);
    }

    private void setPandectViewData(EnterpriseFinanceResponse response) {
        // A null response, meaning no finance data, shows zeros so stale figures from an earlier
        // period never stay on screen.
        if (response != null) {
            // The settle amount is converted with DataUtil.fen2YuanToString before it goes into
            // the total_revenue string. The null branch uses the literal "0.00" in the same place.
            tvAmount.setText(StringFormat.formatForRes(R.string.total_revenue, DataUtil.fen2YuanToString(response.getSettleAmount())));
            // The sale count is followed by the cate_combo_list_unit_fen unit string, so 12 sales
            // shows as "12" plus that unit.
            tvTotalQuantity.setText(String.valueOf(response.getSaleNum()) + StringFormat.formatForRes(R.string.cate_combo_list_unit_fen));
            tvGoodsNum.setText(String.valueOf(response.getGoodsNum()));
            tvOrderFoodPeople.setText(String.valueOf(response.getPeopleNum()));
        } else {
            tvAmount.setText(StringFormat.formatForRes(R.string.total_revenue, "0.00"));
            tvTotalQuantity.setText(String.valueOf(0) + StringFormat.formatForRes(R.string.cate_combo_list_unit_fen));
            tvGoodsNum.setText(String.valueOf(0));
            tvOrderFoodPeople.setText(String.valueOf(0));
        }
    }


    private void setDateViewData(int currentBillType, long selectDate) {
        // Any type other than DAY is shown as a month report, so the title shows the selected day
        // with pattern "d" or the selected month with pattern "M".
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == currentBillType) {
            tvBillType.setText(R.string.day_report);
            tvTitleDate.setText(DateUtil.getStringTime(selectDate, "d"));
        } else {
            tvBillType.setText(R.string.month_report);
            tvTitleDate.setText(DateUtil.getStringTime(selectDate, "M"));
        }
    }

    /**
     * @param currentBillType 账单类型：日账单、月账单
     * @param selectDate      选中的时间
     */
    private void getDate(int currentBillType, long selectDate) {
        // The labels are updated before the requests go out, so the title matches the new period
        // even if a request fails.
        setDateViewData(currentBillType, selectDate);
        // Both requests are built from the same type and date, so the totals and the rankings
        // cover the same range.
        getPresent().getEnterpriseFinance(createEnterpriseReportingRequest(currentBillType, selectDate));
        getPresent().getRealTimeMerchandiseTopNSale(createReportQueryRequest(currentBillType, selectDate));
    }

    /**
     * @param currentBillType 账单类型：日账单、月账单
     * @param selectDate      选中的时间
     */
    private EnterpriseReportingRequest createEnterpriseReportingRequest(int currentBillType, long selectDate) {
        EnterpriseReportingRequest enterpriseReportingRequest = new EnterpriseReportingRequest();
        enterpriseReportingRequest.setShopId(SharedPreUtil.getShopId());
        // Resets the shared calendar, because an earlier month build leaves it on the last day of
        // some month.
        calendar.setTimeInMillis(selectDate);
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == currentBillType) {
            // In the day report the range comes from DateUtil.getTimes with offsets 0 and 24
            // around selectDate, formatted with the same ISO-like pattern and numeric zone for
            // start and end.
            enterpriseReportingRequest.setStartFetchTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            enterpriseReportingRequest.setEndFetchTime(DateUtil.getStringTime(DateUtil.getTimes(selectDate, 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        } else {
            // In the month report the start is taken from the first of the month, read in the
            // calendar's GMT+8 zone.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            enterpriseReportingRequest.setStartFetchTime(DateUtil.getStringTime(DateUtil.getTimes(calendar.getTimeInMillis(), 0), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            // getActualMaximum gives the real length of the month: 28 or 29 for February, 30 for a
            // 30-day month. So the end is offset 24 from the last day, and month lengths are never
            // hard-coded.
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            enterpriseReportingRequest.setEndFetchTime(DateUtil.getStringTime(DateUtil.getTimes(calendar.getTimeInMillis(), 24), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        }
        return enterpriseReportingRequest;
    }

    /**
     * @param currentBillType 账单类型：日账单、月账单
     * @param selectDate      选中的时间
     */
    private ReportQueryRequest createReportQueryRequest(int currentBillType, long selectDate) {
        ReportQueryRequest reportQueryRequest = new ReportQueryRequest();
        reportQueryRequest.setShopId(SharedPreUtil.getShopId());
        // Same range logic as createEnterpriseReportingRequest. Here, though, the boundaries are
        // sent as the string form of the values getTimes returns, not as formatted dates.
        calendar.setTimeInMillis(selectDate);
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == currentBillType) {
            reportQueryRequest.setStartFetchTime(String.valueOf(DateUtil.getTimes(selectDate, 0)));
            reportQueryRequest.setEndFetchTime(String.valueOf(DateUtil.getTimes(selectDate, 24)));
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            reportQueryRequest.setStartFetchTime(String.valueOf(DateUtil.getTimes(calendar.getTimeInMillis(), 0)));
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            reportQueryRequest.setEndFetchTime(String.valueOf(DateUtil.getTimes(calendar.getTimeInMillis(), 24)));
        }
        // Only finished orders are counted in the rankings.
        reportQueryRequest.setOrderStatus(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus());
        // Lists five item types so that normal items, packages, temporary dishes and both kinds of
        // free dish are all ranked.
        List<String> mItemTypes = new ArrayList<>();
        mItemTypes.add(EnumOrder.ItemTypeEnum.NORMAL.name());
        mItemTypes.add(EnumOrder.ItemTypeEnum.PACKAGE.name());
        mItemTypes.add(EnumOrder.ItemTypeEnum.TEMP_DISH.name());
        mItemTypes.add(EnumOrder.ItemTypeEnum.FREE_DISH.name());
        mItemTypes.add(EnumOrder.ItemTypeEnum.TEMP_FREE_DISH.name());
        reportQueryRequest.setItemTypes(mItemTypes);
        // Limits the ranking to orders from the enterprise reserve source.
        reportQueryRequest.setOrderSource(EnumOrder.ORDER_SOURCE.ENTERPRISE_RESERVE.getOrderSource());
        // Integer.MAX_VALUE asks for every ranked item instead of a top slice.
        reportQueryRequest.setTopN(Integer.MAX_VALUE);
        return reportQueryRequest;
    }

    @OnClick({R.id.iv_back, R.id.tv_billType, R.id.tv_sell_report_detail, R.id.tv_title_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sell_report_detail:
                Intent exportSalesDetailSIntent = new Intent(this, ExportReportActivity.class);
                // The export screen gets the report kind, the current bill type and the selected
                // date, so its detail covers the same period as this screen.
                exportSalesDetailSIntent.putExtra("key_type", ExportReportActivity.EnumReportType.ENTERPRISE_SALES_PANDECT.getType());
                exportSalesDetailSIntent.putExtra("key_int", currentBillType);
                exportSalesDetailSIntent.putExtra("key_long", selectDate);
                startActivity(exportSalesDetailSIntent);
                break;
            case R.id.tv_title_date:
                if (EnumStat.REPORT_TYPE.DAY.getReportType() == currentBillType) {
                    // Before showing the day picker, its date is set back to selectDate, so
                    // earlier unconfirmed back or onward steps do not carry over.
                    dayPopupWindow.update(null);
                    dayPopupWindow.setSelectDate(selectDate);
                    dayPopupWindow.showAsDropDown(tvTitleDate, 0, 0);
                } else {
                    // The month picker is shown without resyncing; it keeps whatever state it last
                    // had.
                    monthPopupWindow.showAsDropDown(tvTitleDate, 0, 0);
                }
                break;
            case R.id.tv_billType:
                // Opens the day/month menu under the type label, shifted 15dp to the right.
                billTypePW.showAsDropDown(view, ScreenUtil.dp2px(this, 15), 0);
                break;
        }

    }

    @Override
    public void getEnterpriseFinanceSuccess(EnterpriseFinanceResponse response) {
        // Handing the response straight through means a null result shows the zero figures.
        setPandectViewData(response);
    }

    @Override
    public void getEnterpriseCateDetailsSuccess(List<EnterpriseCateDetailsResponse> responses) {

    }

    @Override
    public void getRealTimeMerchandiseTopNSaleSuccess(List<CateReportResponse> responses) {
        // Replaces the whole list with the new result, so the rankings always match the last
        // completed request.
        foodRankingsAdapter.setNewData(responses);
    }

}
