/*
 * Drives the operating statement screens under Robolectric against stubbed report answers and
 * checks their requests and displayed figures. The statement loads a day report on launch; the
 * bill type popup switches between day and month, and the date control opens a day or month picker
 * whose choice reloads the statement. A payment row opens that type's transactions, which load in
 * pages of 20, and a transaction opens its trade details. Answer amounts are expected on screen
 * divided by 100 with two decimals. Each next screen is launched from the intent its predecessor
 * started, so the whole path runs in one test.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.framework.common.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The day's operating statement (revenue, gross profit, one row per payment type), a payment
 * type's transactions page by page, and one trade's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class OperatingStatementTest {

    /**
     * STATISTIC serves the day and month statements; TRANSACTIONS serves the transaction pages of
     * one payment type.
     */
    private static final String STATISTIC = "reporting/order/shopOrderAndPaymentStatistic";
    private static final String TRANSACTIONS = "reporting/pay/listOrderAndPay";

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
    public void dayStatementThenPaymentTypePagesThenTradeDetails() throws Exception {
        // Worked figures: receivedAmount 123450 becomes 1234.50 and profitAmount 60000 becomes
        // 600.00. Three payment rows are given, and the one with paymentTypeCode 0 is expected to
        // be dropped.
        support.answer(STATISTIC, "{\"receivedAmount\":123450,\"profitAmount\":60000,\"refundAmount\":1500,\"refundNum\":2,"
                + "\"paymentReportVOS\":[{\"paymentTypeCode\":2,\"payName\":\"微信\",\"payAmount\":80000,\"payNums\":21},"
                + "{\"paymentTypeCode\":5,\"payName\":\"现金\",\"payAmount\":43450,\"payNums\":3},"
                + "{\"paymentTypeCode\":0,\"payName\":\"未知\",\"payAmount\":0,\"payNums\":0}]}");

        OperatingStatementActivity statement = ReportsTestSupport.launch(OperatingStatementActivity.class, null);
        StubServer.Request request = support.awaitRequests(STATISTIC, 1).get(0);
        ReportsTestSupport.await(() -> !ReportsTestSupport.text(statement, R.id.tv_total_revenue_value).isEmpty());

        String today = DateUtil.getStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // The launch request is a day report: reportType 8100 with today's date in the query.
        assertEquals("reportType=8100&reportDate=" + today, request.query);
        assertEquals("1234.50", ReportsTestSupport.text(statement, R.id.tv_total_revenue_value));
        assertEquals("600.00", ReportsTestSupport.text(statement, R.id.tv_gross_profit_value));
        // The row with payment type code 0 is left out.
        RecyclerView payWays = statement.findViewById(R.id.rv_pay_way);
        assertEquals(2, payWays.getAdapter().getItemCount());

        // Tapping the WeChat row opens its transactions for the day.
        payWays.measure(0, 0);
        payWays.layout(0, 0, 1080, 1920);
        // Row 0 is the first row kept, the WeChat one with code 2, amount 80000 and 21 payments.
        ReportsTestSupport.click(payWays.findViewHolderForAdapterPosition(0).itemView);
        Intent detailsIntent = shadowOf(statement).getNextStartedActivity();
        assertEquals(OperatingStatementDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        // The details screen receives the statement's day as its startDate extra.
        assertEquals(today, detailsIntent.getStringExtra("startDate"));

        // Builds a full page of 20 transactions, all with code 2 and bizType 1. Their payAmount
        // runs from 100 to 119, innerTradeNo from T0 to T19, and all share one tradeTime.
        StringBuilder page = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"orderId\":\"o").append(i).append("\",\"paymentTypeCode\":2,\"payAmount\":")
                    .append(100 + i).append(",\"bizType\":1,\"innerTradeNo\":\"T").append(i).append("\",\"tradeTime\":1700000000000}");
        }
        support.answer(TRANSACTIONS, page.append("]}").toString());
        OperatingStatementDetailsActivity details = ReportsTestSupport.launch(OperatingStatementDetailsActivity.class, detailsIntent);
        // The details screen requests its first page as soon as it is launched.
        List<StubServer.Request> pages = support.awaitRequests(TRANSACTIONS, 1);
        assertEquals("pageNum=1&pageSize=20", pages.get(0).query);
        assertTrue(pages.get(0).body, pages.get(0).body.contains("\"paymentTypeCode\":2"));
        // Here startTime is the plain day text, unlike the midnight form used by the enterprise
        // reports.
        assertTrue(pages.get(0).body, pages.get(0).body.contains("\"startTime\":\"" + today + "\""));
        RecyclerView list = details.findViewById(R.id.rv_list);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 20);
        // The header comes from the tapped row, 80000 as ¥800.00 with 21 payments, not from the
        // page: its 20 amounts only sum to 2190.
        assertEquals("合计 ¥800.00 / 21笔", ReportsTestSupport.text(details, R.id.tv_amount_and_num));

        // A full page of 20 means there may be more: loading more asks for page 2.
        support.answer(TRANSACTIONS, "{\"list\":[{\"orderId\":\"o20\",\"paymentTypeCode\":2,\"payAmount\":5,\"tradeTime\":1700000000000}]}");
        // The load-more callback is invoked directly with the screen's refresh layout instead of
        // by scrolling.
        details.onLoadmore((SmartRefreshLayout) details.findViewById(R.id.smart_refresh_layout));
        assertEquals("pageNum=2&pageSize=20", support.awaitRequests(TRANSACTIONS, 2).get(1).query);
        // The one-item second page is appended to the first 20 rather than replacing them.
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 21);

        // One trade's details.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The trade details open from the operation control inside the row, not from the row
        // itself.
        ReportsTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_operation));
        Intent tradeIntent = shadowOf(details).getNextStartedActivity();
        TradeDetailsActivity trade = ReportsTestSupport.launch(TradeDetailsActivity.class, tradeIntent);
        // The first transaction's figures: code 2 is shown as the WeChat name, payAmount 100 as
        // ¥1.00, T0 as the serial number, and bizType 1 as the cashier collection label.
        assertEquals("微信", ReportsTestSupport.text(trade, R.id.tv_pay_way));
        assertEquals("¥1.00", ReportsTestSupport.text(trade, R.id.tv_received_amount));
        assertEquals("T0", ReportsTestSupport.text(trade, R.id.tv_trade_serial_no));
        assertEquals("收银台收款", ReportsTestSupport.text(trade, R.id.tv_payment_type));
    }

    @Test
    public void monthReportCoversTheWholeMonthAndAnEmptyDayIsSaid() throws Exception {
        // An empty payment list still lets the totals show; 900000 becomes 9000.00.
        support.answer(STATISTIC, "{\"receivedAmount\":900000,\"profitAmount\":400000,\"paymentReportVOS\":[]}");
        OperatingStatementActivity statement = ReportsTestSupport.launch(OperatingStatementActivity.class, null);
        support.awaitRequests(STATISTIC, 1);
        ReportsTestSupport.await(() -> "9000.00".equals(ReportsTestSupport.text(statement, R.id.tv_total_revenue_value)));

        // Month report: asked by month, and the refund records then cover the 1st to the last day.
        ReportsTestSupport.click(statement.findViewById(R.id.tv_billType));
        PopupWindow billType = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ReportsTestSupport.click(billType.getContentView().findViewById(R.id.tv_month));
        Calendar month = Calendar.getInstance();
        // A month report is reportType 8200 with the current month as yyyy-MM.
        assertEquals("reportType=8200&reportDate=" + DateUtil.getStringTime(month.getTimeInMillis(), "yyyy-MM"),
                support.awaitRequests(STATISTIC, 2).get(1).query);
        ReportsTestSupport.await(() -> "月报".equals(ReportsTestSupport.text(statement, R.id.tv_billType)));
        ReportsTestSupport.click(statement.findViewById(R.id.tv_refund_record));
        Intent records = shadowOf(statement).getNextStartedActivity();
        // In month mode the refund records span the 1st to the month's last day; getActualMaximum
        // gives 28 to 31 as the month requires.
        month.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DateUtil.getStringTime(month.getTimeInMillis(), "yyyy-MM-dd"), records.getStringExtra("startDate"));
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(DateUtil.getStringTime(month.getTimeInMillis(), "yyyy-MM-dd"), records.getStringExtra("endDate"));

        // Back to the day report, for which the server has nothing: said, and the figures stay.
        support.answer(STATISTIC, "null");
        // The popup reference from the month switch is reused for this second choice.
        ReportsTestSupport.click(statement.findViewById(R.id.tv_billType));
        ReportsTestSupport.click(billType.getContentView().findViewById(R.id.tv_day));
        support.awaitRequests(STATISTIC, 3);
        ReportsTestSupport.await(() -> "暂无数据".equals(ReportsTestSupport.prompt(statement)));
        // The empty reply leaves the month figures on screen rather than clearing them.
        assertEquals("9000.00", ReportsTestSupport.text(statement, R.id.tv_total_revenue_value));
    }

    @Test
    public void dayPickerShowsTheMonthAndLoadsTheChosenDay() throws Exception {
        // The answer for the day picker, which lists one month's daily totals.
        String days = "reporting/order/queryDateBusinessReport";
        support.answer(STATISTIC, "{\"receivedAmount\":100,\"paymentReportVOS\":[]}");
        OperatingStatementActivity statement = ReportsTestSupport.launch(OperatingStatementActivity.class, null);
        support.awaitRequests(STATISTIC, 1);
        ReportsTestSupport.await(() -> "1.00".equals(ReportsTestSupport.text(statement, R.id.tv_total_revenue_value)));

        // The first of the current month is the day to pick, and it always lies in the month the
        // picker requests.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        support.answer(days, "[{\"shopId\":\"s1\",\"reportTime\":" + first.getTimeInMillis() + ",\"totalAmount\":5000}]");
        ReportsTestSupport.click(statement.findViewById(R.id.tv_date));
        // Opening the day picker asks for the current month's days: reportType 8200 with target=2
        // and yyyy-MM.
        assertEquals("reportType=8200&target=2&reportDate=" + DateUtil.getStringTime(first.getTimeInMillis(), "yyyy-MM"),
                support.awaitRequests(days, 1).get(0).query);
        // The picker appears only after its data arrives, so the wait is for a popup holding a day
        // grid.
        ReportsTestSupport.await(() -> popupGrid() != null);
        RecyclerView grid = popupGrid();
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Taps the cell showing 1; the first match is taken.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("1".equals(ReportsTestSupport.text(grid.getChildAt(i), R.id.tv_day))) {
                ReportsTestSupport.click(grid.getChildAt(i));
                break;
            }
        }
        // The chosen day reloads the statement as a day report for that date.
        assertEquals("reportType=8100&reportDate=" + DateUtil.getStringTime(first.getTimeInMillis(), "yyyy-MM-dd"),
                support.awaitRequests(STATISTIC, 2).get(1).query);
        // The date control then shows the chosen day as MM-dd.
        ReportsTestSupport.await(() -> DateUtil.getStringTime(first.getTimeInMillis(), "MM-dd").equals(ReportsTestSupport.text(statement, R.id.tv_date)));
    }

    @Test
    public void monthPickerListsTheTwelveMonthsAndLoadsTheChosenOne() throws Exception {
        String months = "reporting/order/queryMonthBusinessReport";
        support.answer(STATISTIC, "{\"receivedAmount\":100,\"paymentReportVOS\":[]}");
        OperatingStatementActivity statement = ReportsTestSupport.launch(OperatingStatementActivity.class, null);
        support.awaitRequests(STATISTIC, 1);
        ReportsTestSupport.await(() -> "1.00".equals(ReportsTestSupport.text(statement, R.id.tv_total_revenue_value)));
        // Switching to month first, so the date control opens the month picker rather than the day
        // one.
        ReportsTestSupport.click(statement.findViewById(R.id.tv_billType));
        ReportsTestSupport.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_month));
        support.awaitRequests(STATISTIC, 2);
        ReportsTestSupport.await(() -> "月报".equals(ReportsTestSupport.text(statement, R.id.tv_billType)));

        // Only January has figures; the other eleven months are filled in.
        Calendar january = Calendar.getInstance();
        january.set(Calendar.MONTH, Calendar.JANUARY);
        // January of the current year; day 10 is only a time inside that month for reportTime.
        january.set(Calendar.DAY_OF_MONTH, 10);
        support.answer(months, "[{\"shopId\":\"s1\",\"reportTime\":" + january.getTimeInMillis() + ",\"totalAmount\":880000}]");
        ReportsTestSupport.click(statement.findViewById(R.id.tv_date));
        // Opening the month picker asks for the year: reportType 8300 with target=2 and yyyy.
        assertEquals("reportType=8300&target=2&reportDate=" + DateUtil.getStringTime(january.getTimeInMillis(), "yyyy"),
                support.awaitRequests(months, 1).get(0).query);
        // Although only January is answered, the grid must hold all twelve months.
        ReportsTestSupport.await(() -> popupGrid() != null && popupGrid().getAdapter().getItemCount() == 12);
        RecyclerView grid = popupGrid();
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Child 0 is January, and choosing it reloads the statement as a month report for January.
        ReportsTestSupport.click(grid.getChildAt(0));
        assertEquals("reportType=8200&reportDate=" + DateUtil.getStringTime(january.getTimeInMillis(), "yyyy-MM"),
                support.awaitRequests(STATISTIC, 3).get(2).query);
    }

    /** The day or month grid of the popup shown last, if that is a date picker. */
    private static RecyclerView popupGrid() {
        // Returns null when no popup has been shown, or when the latest popup's content has no day
        // grid.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : (RecyclerView) popup.getContentView().findViewById(R.id.rv_day);
    }
}
