/*
 * Shows a day or month operating report: total revenue, gross profit, a list of payment methods
 * and a refund entry. Requests come from delayLoadData, the bill-type popup and the day and month
 * pickers. getOrderAndPaymentStatisticSuccess is the only place that commits selectDate,
 * currentBillType and the startDate/endDate range, and it then redraws through setViewData. The
 * pickers fill lazily: tapping the date while a picker list is empty asks the presenter for
 * calendar data, and the matching success callback fills the popup and shows it. Detail screens
 * get the committed range plus the tapped row or the refund summary.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.ScreenUtil;
import com.dravivan.app.ui.adapter.stat.PayWayListAdapter;
import com.dravivan.app.ui.view.StatSelectDayPopupWindow;
import com.dravivan.app.ui.view.StatSelectMonthPopupWindow;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.OperatingStatementPresenter;
import com.telvotra.app.presenter.stat.listener.IOperatingStatementContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;
import com.telvotra.httpservice.model.response.reporting.OrderReportStatisticsResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class OperatingStatementActivity extends BaseActivity<IOperatingStatementContract.Presenter, IOperatingStatementContract.View>
        implements IOperatingStatementContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_billType)
    TextView tvBillType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.tv_total_revenue_value)
    TextView tvTotalRevenueValue;

    @BindView(R.id.tv_gross_profit_value)
    TextView tvGrossProfitValue;

    @BindView(R.id.tv_refund_record)
    TextView tvRefundRecord;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    private StatSelectDayPopupWindow dayPopupWindow;

    /**
     * Committed only when a report response with data arrives; the pickers pass their targetDate
     * to the request and never write this field directly.
     */
    private long selectDate = System.currentTimeMillis();
    /**
     * Decides which picker tv_date opens. It changes only when a report response with data
     * arrives.
     */
    private int currentBillType = EnumStat.REPORT_TYPE.DAY.getReportType();

    private StatSelectMonthPopupWindow monthPopupWindow;

    private PayWayListAdapter payWayListAdapter;
    /**
     * Backing list owned by payWayListAdapter; it is cleared and refilled in place, then
     * notifyDataSetChanged is called, so it must never be reassigned.
     */
    private ArrayList<PaymentReportResponse> payWayList = new ArrayList<>();
    /**
     * Null until the first successful report, then a yyyy-MM-dd string; for a day report startDate
     * and endDate are the same day.
     */
    private String startDate;
    private String endDate;

    /**
     * Null when first passed to CommonUtil.createPopupWindow, which returns the window that is
     * stored here.
     */
    PopupWindow billTypePW;

    /**
     * Rebuilt on every successful report. Until then it is null, so the refund screen gets a null
     * "data" extra if opened before the first load.
     */
    private PaymentReportResponse refundData;
    private OrderReportStatisticsResponse data;

    @NonNull
    @Override
    protected IOperatingStatementContract.Presenter setPresent() {
        return new OperatingStatementPresenter(this);
    }

    @NonNull
    @Override
    protected IOperatingStatementContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_operating_statement;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_finance_business_statistics, true);
        getToolBarView().setCutLineVisible(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Labels today before any response, and the first request is always a day report for
        // selectDate.
        tvDate.setText(DateUtil.getStringTime(selectDate, "MM-dd"));
        getPresent().getOrderAndPaymentStatistic(EnumStat.REPORT_TYPE.DAY.getReportType(), selectDate);
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvBillType.setText(R.string.day_report);

        initBillTypePopupWindow();
        initDayPopupWindow();
        initMonthPopupWindow();
    }

    private void initBillTypePopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_popup_window_date_type, null);

        final TextView tv_day = (TextView) contentView.findViewById(R.id.tv_day);
        final TextView tv_month = (TextView) contentView.findViewById(R.id.tv_month);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_day:
                        // A request goes out only when switching type, and the switch keeps
                        // selectDate; choosing the current type just dismisses the popup.
                        if (EnumStat.REPORT_TYPE.DAY.getReportType() != currentBillType) {
                            getPresent().getOrderAndPaymentStatistic(EnumStat.REPORT_TYPE.DAY.getReportType(), selectDate);
                        }
                        break;
                    case R.id.tv_month:
                        if (EnumStat.REPORT_TYPE.MONTH.getReportType() != currentBillType) {
                            getPresent().getOrderAndPaymentStatistic(EnumStat.REPORT_TYPE.MONTH.getReportType(), selectDate);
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

        billTypePW = CommonUtil.createPopupWindow(billTypePW, contentView);
        billTypePW.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        billTypePW.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Alpha 0 makes the popup's background drawable fully transparent, so only the inflated
        // day/month items are visible.
        billTypePW.getBackground().setAlpha(0);
    }

    private void initDayPopupWindow() {
        dayPopupWindow = new StatSelectDayPopupWindow(this, selectDate);
        dayPopupWindow.setStatSelectDayCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long targetDate, PopupWindow popupWindow) {
                // The picked day is sent as targetDate; the screen and selectDate change only if
                // the response carries data.
                getPresent().getOrderAndPaymentStatistic(EnumStat.REPORT_TYPE.DAY.getReportType(), targetDate);
            }

            @Override
            public void backDate(long targetDate, PopupWindow popupWindow) {
                // Paging re-fetches day data for the month containing targetDate, keyed as
                // yyyy-MM; getDayStatDataSuccess then refills and reshows the popup.
                getPresent().getDayStatData(DateUtil.getStringTime(targetDate, "yyyy-MM"));
            }

            @Override
            public void onwardDate(long targetDate, PopupWindow popupWindow) {
                getPresent().getDayStatData(DateUtil.getStringTime(targetDate, "yyyy-MM"));
            }
        });
    }

    private void initMonthPopupWindow() {
        monthPopupWindow = new StatSelectMonthPopupWindow(this, selectDate);
        monthPopupWindow.setStatSelectDateCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {

            @Override
            public void selectDate(long targetDate, PopupWindow popupWindow) {
                getPresent().getOrderAndPaymentStatistic(EnumStat.REPORT_TYPE.MONTH.getReportType(), targetDate);
            }

            @Override
            public void backDate(long targetDate, PopupWindow popupWindow) {
                // The month picker pages by year, keyed as yyyy, and getMonthStatDataSuccess
                // rebuilds all twelve months.
                getPresent().getMonthStatData(DateUtil.getStringTime(targetDate, "yyyy"));
            }

            @Override
            public void onwardDate(long targetDate, PopupWindow popupWindow) {
                getPresent().getMonthStatData(DateUtil.getStringTime(targetDate, "yyyy"));
            }
        });
    }

    private void initData() {
        initAdapter();
    }

    private void initAdapter() {
        payWayListAdapter = new PayWayListAdapter(payWayList);
        payWayListAdapter.setOnItemClickListener(this);
        rvPayWay.setLayoutManager(new LinearLayoutManager(this));
        rvPayWay.setAdapter(payWayListAdapter);
    }

    /**
     * Must run after selectDate is committed, because both labels format selectDate rather than
     * the response.
     */
    private void setViewData(int reportType, OrderReportStatisticsResponse data) {
        if (data != null) {
            if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
                tvBillType.setText(R.string.day_report);
                tvDate.setText(DateUtil.getStringTime(selectDate, "MM-dd"));
            } else {
                tvBillType.setText(R.string.month_report);
                tvDate.setText(DateUtil.getStringTime(selectDate, "MM月"));
            }
            payWayList.clear();
            if (null != data.getPaymentReportVOS()) {
                // Rows whose payment type code is 0 are removed from the response's own list, so
                // the data object kept in the field no longer holds them either.
                Iterator<PaymentReportResponse> iterator = data.getPaymentReportVOS().iterator();
                while (iterator.hasNext()) {
                    PaymentReportResponse next = iterator.next();
                    if (next.getPaymentTypeCode() == 0) {
                        iterator.remove();
                    }
                }
                payWayList.addAll(data.getPaymentReportVOS());
            }
            payWayListAdapter.notifyDataSetChanged();

            // Revenue and profit arrive in fen and are shown converted to yuan.
            tvTotalRevenueValue.setText(DataUtil.fen2YuanToString(data.getReceivedAmount()));
            tvGrossProfitValue.setText(DataUtil.fen2YuanToString(data.getProfitAmount()));

            // Refund totals are wrapped as a payment row so RefundRecordActivity receives the same
            // type as the per-method detail screen.
            refundData = new PaymentReportResponse();
            refundData.setPayName(CompatUtil.getString(this, R.string.refund));
            refundData.setPayAmount(data.getRefundAmount());
            refundData.setPayNums(data.getRefundNum());
        }
    }

    private void initListener() {

    }

    @OnClick({R.id.tv_billType, R.id.tv_date, R.id.tv_refund_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_billType:
                billTypePW.showAsDropDown(view, ScreenUtil.dp2px(this, 15), 0);
                break;
            case R.id.tv_date:
                // currentBillType, not the label text, decides whether the day or the month picker
                // opens.
                if (EnumStat.REPORT_TYPE.DAY.getReportType() == currentBillType) {
                    // With no calendar data yet, this fetches it and returns;
                    // getDayStatDataSuccess shows the popup when the data arrives.
                    if (dayPopupWindow.getmDayList().isEmpty()) {
                        getPresent().getDayStatData(DateUtil.getStringTime(selectDate, "yyyy-MM"));
                        return;
                    }
                    // Resyncs the picker to the committed date, undoing any earlier pick whose
                    // request failed or returned no data.
                    dayPopupWindow.setSelectDate(selectDate);
                    dayPopupWindow.showAsDropDown(getToolBarView(), 0, 0);
                } else {
                    if (monthPopupWindow.getmDayList().isEmpty()) {
                        getPresent().getMonthStatData(DateUtil.getStringTime(selectDate, "yyyy"));
                        return;
                    }
                    monthPopupWindow.setSelectDate(selectDate);
                    monthPopupWindow.showAsDropDown(getToolBarView(), 0, 0);
                }
                break;
            case R.id.tv_refund_record:
                Intent intent = new Intent(this, RefundRecordActivity.class);
                intent.putExtra("data", refundData);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, OperatingStatementDetailsActivity.class);
        // Passes the tapped payment row together with the committed range, so the detail screen
        // shows the same period as this report.
        intent.putExtra("data", payWayListAdapter.getItem(position));
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        startActivity(intent);
    }

    @Override
    public void getOrderAndPaymentStatisticSuccess(int reportType, long targetDate, OrderReportStatisticsResponse data) {
        // No data: state and figures are kept, and only the day popup is reset to the committed
        // date, even after a month request.
        if (data == null) {
            dayPopupWindow.setSelectDate(selectDate);
            showToast(CompatUtil.getString(this, R.string.no_data));
        } else {
            selectDate = targetDate;
            currentBillType = reportType;
            this.data = data;
            if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
                // A day report covers exactly one day, so start and end are the same formatted
                // date.
                startDate = DateUtil.getStringTime(targetDate, "yyyy-MM-dd");
                endDate = DateUtil.getStringTime(targetDate, "yyyy-MM-dd");
            } else {
                // Month bounds are found in GMT+8: the day is set to the month's actual minimum
                // and then its actual maximum. A February in a non-leap year gives 01 to 28, and a
                // 31-day month gives 01 to 31.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                calendar.setTimeInMillis(targetDate);
                int min = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, min);
                startDate = DateUtil.getStringTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
                int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, max);
                endDate = DateUtil.getStringTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            }

            setViewData(reportType, data);
        }
    }

    @Override
    public void getOrderAndPaymentStatisticError() {
        // Only the day popup is resynced; the report figures and committed state stay unchanged.
        dayPopupWindow.setSelectDate(selectDate);
    }

    @Override
    public void getDayStatDataSuccess(List<OrderReportResponse> data) {
        // The popup is refilled and shown from here, which completes the lazy load started in
        // onViewClicked or a paging callback.
        dayPopupWindow.update(data);
        dayPopupWindow.showAsDropDown(getToolBarView(), 0, 0);
    }

    @Override
    public void getMonthStatDataSuccess(List<OrderReportResponse> data) {
        // Uses the default time zone, and Calendar.MONTH runs 0 to 11; each record is tagged with
        // its month index so gaps can be detected.
        Calendar instance = Calendar.getInstance();
        List<Integer> monthArr = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (OrderReportResponse temp : data) {
                instance.setTimeInMillis(temp.getReportTime());
                monthArr.add(instance.get(Calendar.MONTH));
                temp.setMonth(instance.get(Calendar.MONTH));
            }
        } else if (data == null) {
            // A null response becomes an empty list so the loop below can still add twelve
            // placeholders.
            data = new ArrayList<>();
        }
        // Fill months without data with placeholder entries
        for (int i = 0; i < 12; i++) {
            // Example: records for months 0 and 2 leave ten gaps (1 and 3 to 11), giving twelve
            // entries in total.
            if (monthArr.indexOf(i) == -1) {
                OrderReportResponse response = new OrderReportResponse();
                // Placeholders are marked with Integer.MAX_VALUE ids and a total of -1 so they are
                // distinguishable from real months.
                response.setShopId(String.valueOf(Integer.MAX_VALUE));
                response.setMerchantId(String.valueOf(Integer.MAX_VALUE));
                response.setTotalAmount(-1L);
                response.setMonth(i);
                // instance still holds the last record's time, or the current time if there were
                // none, so the placeholder keeps that year and only its month is changed.
                instance.set(Calendar.MONTH, i);
                response.setReportTime(instance.getTimeInMillis());
                data.add(response);
            }
        }
        // The sort order comes from OrderReportResponse's own compareTo, applied to real and
        // placeholder entries alike.
        Collections.sort(data);
        monthPopupWindow.update(data);
        monthPopupWindow.showAsDropDown(getToolBarView(), 0, 0);
    }
}
