/*
 * Abstract base for statistics report screens. It picks which chart view to show from the
 * ReportFormCode argument and tracks the selected period (today, last seven days, last thirty
 * days) in dataType. Each period's converted result is cached, so switching periods reuses a
 * cached result and calls the subclass's loadData only for missing ones. The presenter's success
 * callbacks turn server rows into a line-chart result or pie entities. Each result is stored under
 * the period it was requested for and passed to updateUI only if that period is still selected;
 * tvNoData marks an empty period. initView reads reportFormCode, so handleArguments must have
 * supplied it first.
 */
package com.dravivan.app.ui.fragment.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.presenter.stat.impl.CommonReportPresenter;
import com.telvotra.app.presenter.stat.listener.ICommonReportContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.SpectialPositionNoScrollVerticalScrollView;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.LineChartResult;
import com.telvotra.httpservice.model.response.reporting.MemberReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;
import com.telvotra.httpservice.model.response.reporting.PieChartEntity;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * @desc 数据统计同一修改样式类，
 */

public abstract class CommonReportFragment extends BaseFragment<ICommonReportContract.Presenter, ICommonReportContract.View> implements ICommonReportContract.View {
    @BindView(R.id.gv_dataReport_pieChart)
    protected GridView gvDataReportPieChart;
    @BindView(R.id.one_week_rb)
    protected RadioButton oneWeekRb;
    @BindView(R.id.one_month_rb)
    protected RadioButton oneMonthRb;
    @BindView(R.id.radioGroup)
    protected RadioGroup radioGroup;
    @BindView(R.id.title_tv)
    protected TextView titleTv;
    @BindView(R.id.scrollview)
    protected SpectialPositionNoScrollVerticalScrollView scrollview;
    @BindView(R.id.line_chart_view)
    protected LineChartView lineChartView;
    @BindView(R.id.rb_today)
    protected RadioButton rbToday;
    @BindView(R.id.column_chart_view)
    protected ColumnChartView columnChartView;
    @BindView(R.id.line_chart_view2)
    protected LineChartView lineChartView2;
    @BindView(R.id.pie_chart_view)
    protected PieChartView pieChartView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Drives the title check in initView, the chart-view switch and whether the trade trend plots
     * amounts or counts.
     */
    protected ReportFormCode reportFormCode;
    /**
     * Defaults to the seven-day period; initView switches it to today for the
     * category-sales-percent report.
     */
    protected int dataType = EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType();

    /**
     * Per-period caches; null means that period has not yet produced data. Each holds a
     * LineChartResult or a List<PieChartEntity>, depending on which callback filled it.
     */
    private Object result1;
    private Object result7;
    private Object result30;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_common_report;
    }

    @Override
    public ICommonReportContract.Presenter getPresent() {
        // Builds a new CommonReportPresenter bound to this view on every call.
        return new CommonReportPresenter(this);
    }

    @Override
    public ICommonReportContract.View getViewPresent() {
        return this;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        initData();
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // The key is Object.class.getSimpleName(), which is "Object"; the stored value must be a
        // ReportFormCode, and initView dereferences it, so it must be present.
        reportFormCode = (ReportFormCode) bundle.get(Object.class.getSimpleName());
    }

    private void initData() {

        // Calls the private no-argument initView, not the lifecycle initView(View, Bundle).
        initView();
    }

    private void initView() {
        // Reports are matched by title. For the category-sales-percent report, the today button is
        // shown and checked, the week button is restyled and unchecked, and the starting period
        // becomes today.
        if (reportFormCode.getTitle().equals(ReportFormCode.BUSINESS_MERCHANDISE_CATEGORY_SALES_PERCENT.getTitle())) {
            rbToday.setChecked(true);
            rbToday.setVisibility(View.VISIBLE);
            oneWeekRb.setBackgroundResource(R.drawable.seletor_corners_black);
            oneWeekRb.setChecked(false);
            dataType = EnumStat.REPORT_TYPE.THAT_DAY.getReportType();
        }
        // Report type 1 shows the column chart, 2 the pie chart and 3 the first line chart, while
        // 4 hides them all. The second line chart and the grid are hidden in every listed case,
        // and any other value leaves the layout's defaults.
        switch (reportFormCode.getReportType()) {
            case 1:
                lineChartView.setVisibility(View.GONE);
                lineChartView2.setVisibility(View.GONE);
                pieChartView.setVisibility(View.GONE);
                columnChartView.setVisibility(View.VISIBLE);
                gvDataReportPieChart.setVisibility(View.GONE);
                break;
            case 2:
                lineChartView.setVisibility(View.GONE);
                lineChartView2.setVisibility(View.GONE);
                pieChartView.setVisibility(View.VISIBLE);
                columnChartView.setVisibility(View.GONE);
                gvDataReportPieChart.setVisibility(View.GONE);
                break;
            case 3:
                lineChartView.setVisibility(View.VISIBLE);
                lineChartView2.setVisibility(View.GONE);
                pieChartView.setVisibility(View.GONE);
                columnChartView.setVisibility(View.GONE);
                gvDataReportPieChart.setVisibility(View.GONE);
                break;
            case 4:
                lineChartView.setVisibility(View.GONE);
                lineChartView2.setVisibility(View.GONE);
                pieChartView.setVisibility(View.GONE);
                columnChartView.setVisibility(View.GONE);
                gvDataReportPieChart.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads only when the selected period has no cached result. For example, dataType today with
     * result1 null calls loadData, while today with result1 set does nothing.
     */
    public void show() {
        if ((EnumStat.REPORT_TYPE.THAT_DAY.getReportType() == dataType && result1 == null) ||
                (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == dataType && result7 == null) ||
                (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == dataType && result30 == null)) {
            loadData();
        }
    }

    /**
     * Must request data for the current dataType. The success callbacks file the answer under
     * the period it was requested for and show it only if that period is still selected.
     */
    protected abstract void loadData();

    protected abstract void updateUIOnNodata();

    /**
     * Receives either a freshly built result or a cached one, so implementations must accept both
     * a LineChartResult and a List<PieChartEntity>.
     */
    protected abstract void updateUI(Object data);


    @OnClick({R.id.one_month_rb, R.id.one_week_rb, R.id.rb_today})
    public void onViewClicked(View view) {
        // Re-clicking the selected period does nothing. dataType is updated before loadData so the
        // request targets the new period and the callbacks' reportType comparison matches it.
        switch (view.getId()) {
            case R.id.one_month_rb:
                if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() != dataType) {
                    dataType = EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType();
                    if (result30 != null) {    // 副本为空，才从服务器获取数据
                        updateUI(result30);
                    } else {
                        loadData();
                    }
                }
                break;
            case R.id.one_week_rb:
                if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() != dataType) {
                    dataType = EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType();
                    if (result7 != null) {    // 副本为空，才从服务器获取数据
                        updateUI(result7);
                    } else {
                        loadData();
                    }
                }
                break;
            case R.id.rb_today:
                if (EnumStat.REPORT_TYPE.THAT_DAY.getReportType() != dataType) {
                    dataType = EnumStat.REPORT_TYPE.THAT_DAY.getReportType();
                    if (result1 != null) {    // 副本为空，才从服务器获取数据
                        updateUI(result1);
                    } else {
                        loadData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getTradeTrendDataSuccess(int reportType, List<PaymentReportResponse> list) {
        if (list != null && !list.isEmpty()) {
            // Sorts the caller's list in place by the response type's natural order before
            // building the series.
            Collections.sort(list);
            LineChartResult lineChartResult = new LineChartResult();
            List<String> timeAry = new ArrayList<>(); // 日期
            List<List<Float>> thingValuesAry = new ArrayList<>(); // 对应日期的值
            List<Float> valueList = new ArrayList<>();
            // Added while still empty and filled through the same reference below, giving one
            // series whose values line up index by index with the "MM-dd" date labels.
            thingValuesAry.add(valueList);
            lineChartResult.setTimeAry(timeAry);
            lineChartResult.setThingValuesAry(thingValuesAry);
            float count = 0;
            for (int i = 0; i < list.size(); i++) {
                PaymentReportResponse row = list.get(i);
                timeAry.add(DateUtil.getStringTime(row.getReportDate(), "MM-dd"));
                // The order-trend report plots amounts converted by fen2Yuan; every other report
                // using this callback plots payment counts.
                if (reportFormCode == ReportFormCode.BUSINESS_ORDER_TREND) { // 订单总金额趋势
                    count += DataUtil.fen2Yuan(row.getPayAmount());
                    valueList.add((float) DataUtil.fen2Yuan(row.getPayAmount()));
                } else { // 订单总笔数趋势
                    count += row.getPayNums();
                    valueList.add((float) row.getPayNums());
                }
            }

            // count is the sum of the plotted values. A total of 0, such as seven days of zero
            // amounts, shows the no-data text, yet the result is still cached and drawn.
            if (reportType == dataType) {
                if (0 == count) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }

            // Cached under the period it was requested for. If the user switched periods
            // meanwhile, it is cached but not shown.
            if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType) {
                result7 = lineChartResult;
            } else if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType) {
                result30 = lineChartResult;
            } else {
                result1 = lineChartResult;
            }

            if (reportType == dataType) {
                updateUI(lineChartResult);
            }
        } else if (reportType == dataType) {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPaymentTradeTrendDataSuccess(int reportType, List<PaymentReportResponse> list) {
        if (list != null && !list.isEmpty()) {
            Iterator<PaymentReportResponse> iterator = list.iterator();
            // 去除支付方式编码为0的记录
            while (iterator.hasNext()) {
                PaymentReportResponse paymentReportResponse = iterator.next();
                if (paymentReportResponse.getPaymentTypeCode() == 0) {
                    iterator.remove();
                }
            }

            List<PieChartEntity> datas = new ArrayList<>();
            int max = 0;
            int i;
            for (i = 0; i < list.size(); i++) {
                PaymentReportResponse row = list.get(i);
                max += row.getPayAmount();
            }
            // A total of zero or below caches nothing and skips updateUI, leaving the period to be
            // requested again later.
            if (max <= 0) {
                if (reportType == dataType) {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                if (reportType == dataType) {
                    tvNoData.setVisibility(View.GONE);
                }
                for (i = 0; i < list.size(); i++) {
                    PaymentReportResponse row = list.get(i);
                    PieChartEntity data = new PieChartEntity();
                    data.setPaymentTypeCode(row.getPaymentTypeCode());
                    data.setValue(row.getPayAmount());
                    // External-channel payments are labelled with their external name plus the
                    // "(外部)" suffix; the rest use the payment name through TextViewUtil.valueOf.
                    if (row.getPaymentTypeCode() == EnumOrder.PAYMENT_TYPE_CODE.PAYMENT_TYPE_EXTERNAL_GATHERING.getPaymentTypeCode()) { // 外部渠道付款
                        data.setThing(row.getExternalName() + "(外部)");
                    } else {
                        data.setThing(TextViewUtil.valueOf(row.getPayName()));
                    }
                    data.setAdd(row.getPayAmount() > 0);
                    // Each slice's share is its amount divided by the total and multiplied by 100,
                    // with "%" appended. For example, 300 out of a total of 400 gives 0.75, then
                    // 75.
                    String b = String.valueOf(DoubleUtil.mul(DoubleUtil.div(row.getPayAmount(), max, 4), 100.0) + "%");
                    data.setPercent(b);
                    // The memo holds the label, a line break and the percentage in parentheses.
                    data.setMemo(TextViewUtil.valueOf(data.getThing()) + "\n(" + b + ")");
                    datas.add(data);
                }

                if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType) {
                    result7 = datas;
                } else if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType) {
                    result30 = datas;
                } else {
                    result1 = datas;
                }
                if (reportType == dataType) {
                    updateUI(datas);
                }
            }
        } else if (reportType == dataType) {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMemberReportDataSuccess(int reportType, List<MemberReportResponse> list) {
        // Rows are used in the order received, and each point is that day's member increase.
        // Unlike the other two callbacks, an empty list leaves tvNoData unchanged.
        if (list != null && !list.isEmpty()) {
            LineChartResult lineChartResult = new LineChartResult();
            List<String> timeAry = new ArrayList<>(); // 日期
            List<List<Float>> thingValuesAry = new ArrayList<>(); // 对应日期的值
            List<Float> valueList = new ArrayList<>();
            thingValuesAry.add(valueList);
            lineChartResult.setTimeAry(timeAry);
            lineChartResult.setThingValuesAry(thingValuesAry);
            float count = 0;
            for (int i = 0; i < list.size(); i++) {
                MemberReportResponse row = list.get(i);
                timeAry.add(DateUtil.getStringTime(row.getReportDate(), "MM-dd"));
                valueList.add((float) row.getMemberIncreaseNum());
                count += row.getMemberIncreaseNum();
            }

            if (reportType == dataType) {
                if (0 == count) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }

            if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType) {
                result7 = lineChartResult;
            } else if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType) {
                result30 = lineChartResult;
            } else {
                result1 = lineChartResult;
            }

            if (reportType == dataType) {
                updateUI(lineChartResult);
            }
        }
    }

    @Override
    public void getCateStatDataSuccess(int reportType, List<CateReportResponse> list) {

    }
}
