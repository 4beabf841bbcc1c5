/*
 * Shows one day of platform statistics: turnover and order counts split into idle and busy hours,
 * income, subsidies, and a top-selling food ranking. delayLoadData and the day popup's selectDate
 * callback both send two presenter requests, a circulation summary for a pair of formatted time
 * bounds and a top-N sale list for the raw day. The presenter answers through
 * getCirculationSummarySuccess and getRealTimeMerchandiseTopNSaleSuccess. selectDate is the shared
 * state read by both requests, the date labels and the detail screens. init must build the adapter
 * and popup first, because the callbacks and clicks dereference both.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.stat.FoodRankingsAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.dravivan.app.ui.view.StatSelectDayPopupWindow;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.LMWPlatformDataPresenter;
import com.telvotra.app.presenter.stat.listener.ILMWPlatformDataContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.order.LmwOrderStatisticsSummaryEntity;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LMWPlatformDataActivity extends BaseActivity<ILMWPlatformDataContract.Presenter, ILMWPlatformDataContract.View> implements ILMWPlatformDataContract.View {


    @BindView(R.id.tv_title_date)
    TextView tvTitleDate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_amount_and_num)
    TextView tvAmountAndNum;
    @BindView(R.id.tv_idle_hours)
    TextView tvIdleHours;
    @BindView(R.id.tv_busy_hour)
    TextView tvBusyHour;
    @BindView(R.id.tv_idle_hours_income)
    TextView tvIdleHoursIncome;
    @BindView(R.id.tv_busy_hour_income)
    TextView tvBusyHourIncome;
    @BindView(R.id.tv_platform_subsidies)
    TextView tvPlatformSubsidies;
    @BindView(R.id.rv_food_rankings)
    RecyclerView rvFoodRankings;

    private FoodRankingsAdapter foodRankingsAdapter;

    private StatSelectDayPopupWindow dayPopupWindow;
    /**
     * Starts at the current time and is replaced as soon as a day is picked, before any response
     * arrives.
     */
    private long selectDate = System.currentTimeMillis();
    /**
     * Pattern includes milliseconds and a numeric zone offset (for example +0800), taken from the
     * device's default time zone, so the request bounds carry their own offset.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);

    @NonNull
    @Override
    protected ILMWPlatformDataContract.Presenter setPresent() {
        return new LMWPlatformDataPresenter(this);
    }

    @NonNull
    @Override
    protected ILMWPlatformDataContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_lmw_platform_data;
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Both bounds come from DateUtil.getTimes on selectDate with 0 and 24 and are sent as
        // formatted strings, while the ranking request takes the raw millisecond value.
        getPresent().getCirculationSummary(simpleDateFormat.format(new Date(DateUtil.getTimes(selectDate, 0))), simpleDateFormat.format(new Date(DateUtil.getTimes(selectDate, 24))));
        getPresent().getRealTimeMerchandiseTopNSale(selectDate);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initDayPopupWindow();
    }

    private void initData() {
        // Starts empty (null data); the ranking list is supplied later by setNewData when the
        // top-N response comes back.
        foodRankingsAdapter = new FoodRankingsAdapter(null);
        rvFoodRankings.setLayoutManager(new LinearLayoutManager(this));
        rvFoodRankings.setAdapter(foodRankingsAdapter);


        // Shows the initial day in both labels before any response, so the header is never blank.
        updateDate(selectDate);
    }

    /**
     * The title shows only the day of month, while tvDate shows month and day in a Chinese
     * month/day pattern.
     */
    private void updateDate(long date) {
        tvTitleDate.setText(DateUtil.getStringTime(date, "d"));
        tvDate.setText(DateUtil.getStringTime(date, "M月d日"));
    }

    private void initDayPopupWindow() {
        dayPopupWindow = new StatSelectDayPopupWindow(this, selectDate);
        dayPopupWindow.setStatSelectDayCallBack(new StatSelectDayPopupWindow.StatSelectDateCallBack() {
            @Override
            public void selectDate(long targetDate, PopupWindow popupWindow) {
                // Hands the popup the previous selectDate before replacing it; the popup only
                // moves to the new day when getCirculationSummarySuccess gets non-null data.
                dayPopupWindow.setSelectDate(selectDate);
                // Updated immediately, so the detail screens opened from onViewClicked already
                // receive the picked day even while its requests are pending.
                selectDate = targetDate;
                getPresent().getCirculationSummary(simpleDateFormat.format(new Date(DateUtil.getTimes(targetDate, 0))), simpleDateFormat.format(new Date(DateUtil.getTimes(targetDate, 24))));
                getPresent().getRealTimeMerchandiseTopNSale(selectDate);
            }

            @Override
            public void backDate(long targetDate, PopupWindow popupWindow) {
                // Paging ignores targetDate here: no request is made and the popup is only
                // refreshed with null data.
                dayPopupWindow.update(null);
            }

            @Override
            public void onwardDate(long targetDate, PopupWindow popupWindow) {
                dayPopupWindow.update(null);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title_date, R.id.tv_details_of_food_sales, R.id.tv_flow_details, R.id.btn_export_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_title_date:
                // Refreshes the popup with null data the first time, while its day list is still
                // empty, before showing it under the title bar.
                if (dayPopupWindow.getmDayList().isEmpty()) {
                    dayPopupWindow.update(null);
                }
                dayPopupWindow.showAsDropDown(rlTitle, 0, 0);
                break;
            case R.id.tv_details_of_food_sales:
                Intent intent1 = new Intent(this, LMWCateSalesDailyReportActivity.class);
                // The extra key is Long.class.getSimpleName(), i.e. "Long", so the receiving
                // activity must read selectDate with that same key.
                intent1.putExtra(Long.class.getSimpleName(), selectDate);
                startActivity(intent1);
                break;
            case R.id.tv_flow_details:
                Intent intent = new Intent(this, LMWFlowDetailsActivity.class);
                intent.putExtra(Long.class.getSimpleName(), selectDate);
                startActivity(intent);
                break;
            case R.id.btn_export_report:
                Intent exportReportIntent = new Intent(this, ExportReportActivity.class);
                // Export passes only the LMW report type; no date is attached.
                exportReportIntent.putExtra("key_type", ExportReportActivity.EnumReportType.LMW.getType());
                startActivity(exportReportIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCirculationSummarySuccess(LmwOrderStatisticsSummaryEntity data) {
        // A null summary only shows a toast; the previous figures, labels and popup selection stay
        // as they were.
        if (data == null) {
            ToastUtils.showToast(this, "数据异常");
        } else {
            // Commits the picked day to the popup and labels only once real data has arrived.
            dayPopupWindow.setSelectDate(selectDate);
            updateDate(selectDate);
            // Amounts are in fen and summed before conversion. For example, idle 1250 + busy 750 =
            // 2000 fen, shown as 20 yuan, with idle and busy order counts added the same way.
            tvAmountAndNum.setText(StringFormat.formatForRes(R.string.total_business_turnover_and_stroke_count, DataUtil.fen2YuanToString(data.getTotalIdleTotalAmount() + data.getTotalBusyTotalAmount()), String.valueOf(data.getTotalIdleOrderCount() + data.getTotalBusyOrderCount())));
            tvIdleHours.setText(StringFormat.formatForRes(R.string.amount_and_num2, DataUtil.fen2YuanToString(data.getTotalIdleTotalAmount()), String.valueOf(data.getTotalIdleOrderCount())));
            tvBusyHour.setText(StringFormat.formatForRes(R.string.amount_and_num2, DataUtil.fen2YuanToString(data.getTotalBusyTotalAmount()), String.valueOf(data.getTotalBusyOrderCount())));
            tvIdleHoursIncome.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(data.getTotalIdleIncomeAmount())));
            tvBusyHourIncome.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(data.getTotalBusyIncomeAmount())));
            tvPlatformSubsidies.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(data.getTotalSubsidyAmount())));
        }
    }

    /**
     * Left empty: this screen never consumes the order-list result of the shared contract.
     */
    @Override
    public void getOrderListFinish(boolean success, OrderListResponse responseData) {

    }

    @Override
    public void getRealTimeMerchandiseTopNSaleSuccess(List<CateReportResponse> response) {
        // Replaces the whole ranking list with the response for the current day.
        foodRankingsAdapter.setNewData(response);
    }

    @Override
    public void getRealTimeMerchandiseSaleFinish(boolean success, PageResponse<CateReportResponse> response) {

    }
}
