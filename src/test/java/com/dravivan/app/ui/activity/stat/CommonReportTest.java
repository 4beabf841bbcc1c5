/*
 * Robolectric tests of the report screen. CommonReportActivity is started with a ReportData extra
 * holding a title and a list of report codes, and it makes one fragment per code in the same
 * order. Stub answers for the trend, payment-type and goods-sales endpoints feed the hellocharts
 * line and pie views and a goods list. The tests check request queries, the chart values after
 * conversion, and that an answer for the 7-day period arriving while the 30-day period is checked
 * does not replace what is drawn. openReport starts the screen with one code and returns its only
 * page.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.dravivan.app.ui.fragment.stat.CommonReportFragment;
import com.dravivan.app.ui.fragment.stat.PlaceColumnChatHoldFragment;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;
import com.telvotra.httpservice.model.response.reporting.ReportData;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;
import com.telvotra.httpservice.model.response.reporting.SaleCountEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The trade report with its line charts (amount, count) and its pie chart of payment types,
 * for the last 7 or 30 days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CommonReportTest {

    private static final String TREND = "reporting/pay/date/queryPaymentReportStatisticsByDate";
    private static final String PAY_TYPES = "reporting/pay/date/queryPaymentReportStatisticsByCode";
    private static final String FOOD_SALES = "reporting/merchandise/queryMerchandiseReport";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ReportsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ReportsTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void tradeReportLineAndPieCharts() throws Exception {
        StringBuilder week = new StringBuilder("[");
        // Builds seven days from i = 6 down to 0, one day (86400000 ms) apart, with amount
        // (i+1)*1000 and count i+1. The newest day therefore comes first with 7000, and the oldest
        // day last with 1000.
        for (int i = 6; i >= 0; i--) {
            // Sent newest first: the chart sorts them by date.
            week.append(i == 6 ? "" : ",").append("{\"reportDate\":").append(1700000000000L + i * 86400000L)
                    .append(",\"payAmount\":").append((i + 1) * 1000).append(",\"payNums\":").append(i + 1).append("}");
        }
        support.answer(TREND, week.append("]").toString());
        support.answer(PAY_TYPES, "[{\"paymentTypeCode\":2,\"payName\":\"微信\",\"payAmount\":3000},"
                + "{\"paymentTypeCode\":1,\"payName\":\"支付宝\",\"payAmount\":1000},{\"paymentTypeCode\":0,\"payAmount\":500}]");

        ArrayList<ReportFormCode> codes = new ArrayList<>();
        codes.add(ReportFormCode.BUSINESS_ORDER_TREND);
        codes.add(ReportFormCode.BUSINESS_ORDER_COUNT);
        codes.add(ReportFormCode.BUSINESS_ORDER_PAY_TYPE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonReportActivity.class);
        // The extra's key is Object's simple name, "Object".
        intent.putExtra(Object.class.getSimpleName(), new ReportData(R.string.transactionTrend, codes));
        CommonReportActivity activity = ReportsTestSupport.launch(CommonReportActivity.class, intent);

        // The amount trend of the last 7 days, for the whole merchant (no shop chosen).
        assertEquals("reportType=8500&target=2", support.awaitRequests(TREND, 1).get(0).query);
        View amountPage = activity.getSupportFragmentManager().getFragments().get(0).getView();
        LineChartView line = amountPage.findViewById(R.id.line_chart_view);
        // (Until its data is set a chart view shows the library's sample data.)
        ReportsTestSupport.await(() -> !ReportsTestSupport.text(amountPage, R.id.title_tv).isEmpty());
        assertEquals(1, line.getLineChartData().getLines().size());
        assertEquals(7, line.getLineChartData().getLines().get(0).getValues().size());
        // Amounts are drawn in yuan, oldest day first.
        assertEquals(10f, line.getLineChartData().getLines().get(0).getValues().get(0).getY(), 0.001f);
        assertEquals(70f, line.getLineChartData().getLines().get(0).getValues().get(6).getY(), 0.001f);
        assertEquals("交易金额/元", ReportsTestSupport.text(amountPage, R.id.title_tv));

        // The last 30 days are asked for when that period is picked.
        ReportsTestSupport.click(amountPage.findViewById(R.id.one_month_rb));
        assertEquals("reportType=8600&target=2", support.awaitRequests(TREND, 2).get(1).query);

        // The payment-type tab: one slice per paid type, code 0 left out, and a colour legend.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_top_navigation)).getChildAt(0)).getChildAt(0);
        // Three tabs, one for each report code added above.
        assertEquals(3, tabs.getChildCount());
        ReportsTestSupport.click(tabs.getChildAt(2));
        ReportsTestSupport.idle(500);
        assertEquals("reportType=8500&target=2", support.awaitRequests(PAY_TYPES, 1).get(0).query);
        View payPage = activity.getSupportFragmentManager().getFragments().get(2).getView();
        PieChartView pie = payPage.findViewById(R.id.pie_chart_view);
        ReportsTestSupport.await(() -> legend(payPage).getAdapter() != null);
        // Code 0 is left out, so only two slices remain. WeChat's share is 3000 of 3000+1000,
        // which is 75.0%; the 500 under code 0 is not part of the total.
        assertEquals(2, pie.getPieChartData().getValues().size());
        assertEquals("微信\n(75.0%)", new String(pie.getPieChartData().getValues().get(0).getLabelAsChars()));
        assertEquals(2, legend(payPage).getAdapter().getCount());
        assertEquals(View.VISIBLE, legend(payPage).getVisibility());
    }

    @Test
    public void theHighestAmountStaysInsideTheChart() throws Exception {
        StringBuilder week = new StringBuilder("[");
        for (int i = 0; i < 7; i++) {
            // The amounts run from 50 to 110; the highest, 110, is 1.10 yuan, and the viewport's
            // top must not cut it off.
            week.append(i == 0 ? "" : ",").append("{\"reportDate\":").append(1700000000000L + i * 86400000L)
                    .append(",\"payAmount\":").append(50 + i * 10).append(",\"payNums\":1}");
        }
        support.answer(TREND, week.append("]").toString());
        View page = openReport(R.string.transactionTrend, ReportFormCode.BUSINESS_ORDER_TREND).getView();
        support.awaitRequests(TREND, 1);
        ReportsTestSupport.await(() -> !ReportsTestSupport.text(page, R.id.title_tv).isEmpty());
        // The highest day took 1.10 yuan.
        LineChartView line = page.findViewById(R.id.line_chart_view);
        assertTrue(String.valueOf(line.getMaximumViewport().top), line.getMaximumViewport().top >= 1.1f);
    }

    @Test
    public void aLateTrendAnswerForAnotherPeriodLeavesTheCheckedPeriodDrawn() throws Exception {
        // A single point of 1000 is drawn as 10.
        support.answer(TREND, "[{\"reportDate\":1700000000000,\"payAmount\":1000}]");
        CommonReportFragment page = (CommonReportFragment) openReport(R.string.transactionTrend, ReportFormCode.BUSINESS_ORDER_TREND);
        LineChartView line = page.getView().findViewById(R.id.line_chart_view);
        ReportsTestSupport.await(() -> firstPoint(line) == 10f);
        support.answer(TREND, "[{\"reportDate\":1700000000000,\"payAmount\":3000}]");
        ReportsTestSupport.click(page.getView().findViewById(R.id.one_month_rb));
        // The 30-day answer of 3000 replaces it as 30.
        ReportsTestSupport.await(() -> firstPoint(line) == 30f);

        // An answer for the last 7 days comes in only now, while the 30-day period is checked.
        PaymentReportResponse week = new PaymentReportResponse();
        week.setReportDate(1700000000000L);
        week.setPayAmount(5000);
        // Calls the success callback directly with the 7-day report type; the line must still show
        // the 30-day value.
        page.getTradeTrendDataSuccess(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType(), Collections.singletonList(week));
        assertEquals(30f, firstPoint(line), 0.001f);
    }

    @Test
    public void aLateFoodSalesAnswerForAnotherRangeLeavesTheSelectedRangeShown() throws Exception {
        support.answer(FOOD_SALES, "[{\"goodsName\":\"红烧肉\",\"saleQuantity\":5}]");
        PlaceColumnChatHoldFragment page = (PlaceColumnChatHoldFragment) openReport(R.string.food_sales, ReportFormCode.BUSINESS_MERCHANDISE_CATEGORY_SALES);
        ListView foods = page.getView().findViewById(R.id.lv);
        ReportsTestSupport.await(() -> "红烧肉".equals(firstFood(foods)));
        support.answer(FOOD_SALES, "[{\"goodsName\":\"糖醋鱼\",\"saleQuantity\":30}]");
        ReportsTestSupport.click(page.getView().findViewById(R.id.one_month_rb));
        ReportsTestSupport.await(() -> "糖醋鱼".equals(firstFood(foods)));

        // An answer for the last 7 days comes in only now, while the 30-day range is selected.
        CateReportResponse week = new CateReportResponse();
        week.setGoodsName("清蒸鱼");
        // A late 7-day answer leaves the 30-day list shown, but it is kept, and it appears when
        // the 7-day range is picked.
        page.getCateStatDataSuccess(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType(), Collections.singletonList(week));
        assertEquals("糖醋鱼", firstFood(foods));
        // It is kept for the 7-day range.
        ReportsTestSupport.click(page.getView().findViewById(R.id.one_week_rb));
        assertEquals("清蒸鱼", firstFood(foods));
    }

    /** Opens the report screen with the one report given; returns its page. */
    private static Fragment openReport(int title, ReportFormCode code) throws Exception {
        ArrayList<ReportFormCode> codes = new ArrayList<>();
        codes.add(code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonReportActivity.class);
        intent.putExtra(Object.class.getSimpleName(), new ReportData(title, codes));
        // The only code gives the only page, at index 0.
        return ReportsTestSupport.launch(CommonReportActivity.class, intent).getSupportFragmentManager().getFragments().get(0);
    }

    private static float firstPoint(LineChartView line) {
        return line.getLineChartData().getLines().get(0).getValues().get(0).getY();
    }

    private static String firstFood(ListView foods) {
        // Returns null while the adapter is missing or empty, so the waits can poll before any
        // data arrives.
        return foods.getAdapter() == null || foods.getAdapter().isEmpty() ? null : ((SaleCountEntity) foods.getAdapter().getItem(0)).name;
    }

    private static GridView legend(View page) {
        // The colour legend grid under the pie chart.
        return page.findViewById(R.id.gv_dataReport_pieChart);
    }
}
