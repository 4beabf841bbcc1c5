/*
 * Drives the enterprise and platform report screens under Robolectric against stub answers set per
 * request path, then checks both what each screen asks for and what it shows. Each test registers
 * a JSON answer with ReportsTestSupport before the launch or tap that sends the request. It then
 * waits for the recorded requests to read their bodies or queries, and waits for the views to
 * fill. Screens opened by a tap are launched from the intent the previous activity started, so one
 * test walks from a platform summary to its flows, one order and the sales report. Answer amounts
 * are expected on screen divided by 100 with two decimals, so 250000 shows as ¥2500.00.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravivan.app.ui.activity.order.LMWOrderDetailsActivity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enterprise data and the enterprise financial statement for a day or a month; the platform
 * data of a day with its flow details, one flow's order and the category sales daily report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class EnterpriseAndPlatformTest {

    /**
     * Paths shared by the stub answers and by awaitRequests. An answer is registered before the
     * step that sends its request, so the first reply already carries it.
     */
    private static final String FINANCE = "reporting/enterprise/order/sumEnterpriseMeal";
    private static final String GOODS = "reporting/enterprise/order/listMealGoodsStatisticGroupBySettle";
    private static final String TOP_N = "reporting/merchandise/v2/queryRealTimeMerchandiseTopNSale";
    private static final String SUMMARY = "order/lmwRevenueStatistics";
    private static final String FLOWS = "order/listOrderInfo4Lmw";
    private static final String SALES = "reporting/merchandise/v2/queryRealTimeMerchandiseSale";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Built anew before each test on that test's temporary folder and stopped after it.
     */
    private ReportsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ReportsTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Gives the request form of a day's midnight: the calendar's yyyy-MM-dd in the default time
     * zone, followed by a fixed T00:00:00.000+0800 suffix. Day, month and platform requests are
     * matched against this exact text.
     */
    private static String dayStart(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()) + "T00:00:00.000+0800";
    }

    @Test
    public void enterpriseStatementByDayThenByMonthAndEnterpriseData() throws Exception {
        // Worked figures for the checks below: settleAmount 250000 becomes ¥2500.00, saleNum 120
        // becomes the 120 quantity and peopleNum 95 is shown unchanged.
        support.answer(FINANCE, "{\"settleAmount\":250000,\"saleNum\":120,\"goodsNum\":8,\"peopleNum\":95}");
        support.answer(GOODS, "[{\"goodsName\":\"红烧肉套餐\",\"sellVolume\":60,\"enterpriseSettlePrice\":1500,\"settleAmount\":90000}]");
        support.answer(TOP_N, "[{\"goodsName\":\"红烧肉套餐\",\"saleQuantity\":60},{\"goodsName\":\"青菜\",\"saleQuantity\":40}]");

        EnterpriseFinancialStatementActivity statement = ReportsTestSupport.launch(EnterpriseFinancialStatementActivity.class, null);
        // The first FINANCE request is sent on launch as a day report and must start at today's
        // midnight.
        StubServer.Request today = support.awaitRequests(FINANCE, 1).get(0);
        assertTrue(today.body, today.body.contains("\"startTime\":\"" + dayStart(Calendar.getInstance()) + "\""));
        RecyclerView summary = statement.findViewById(R.id.rv_summary);
        // The reply is handled after launch returns, so the text views are read only once the
        // summary list holds its single row.
        ReportsTestSupport.await(() -> summary.getAdapter().getItemCount() == 1);
        assertEquals("总营收 ¥2500.00", ReportsTestSupport.text(statement, R.id.tv_amount));
        assertEquals("120份", ReportsTestSupport.text(statement, R.id.tv_total_quantity));
        assertEquals("95", ReportsTestSupport.text(statement, R.id.tv_order_food_people));

        // Month report: the whole month, from the 1st to the 1st of the next month.
        ReportsTestSupport.click(statement.findViewById(R.id.tv_billType));
        // Tapping the bill type shows a popup, and the shadow application returns the latest one
        // shown, whose content view holds the day and month choices.
        PopupWindow billType = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ReportsTestSupport.click(billType.getContentView().findViewById(R.id.tv_month));
        // get(1) is the second FINANCE request, the one sent after choosing month.
        StubServer.Request month = support.awaitRequests(FINANCE, 2).get(1);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The end is a clone moved one month on, so first stays on the 1st of this month and next
        // is the 1st of the following month.
        Calendar next = (Calendar) first.clone();
        next.add(Calendar.MONTH, 1);
        assertTrue(month.body, month.body.contains("\"startTime\":\"" + dayStart(first) + "\"")
                && month.body.contains("\"endTime\":\"" + dayStart(next) + "\""));
        assertEquals("月报", ReportsTestSupport.text(statement, R.id.tv_billType));

        // No new answers are set. The ranking comes from the TOP_N answer, and the ¥2500.00 total
        // expected below matches the FINANCE answer registered at the start.
        EnterpriseDataActivity data = ReportsTestSupport.launch(EnterpriseDataActivity.class, null);
        StubServer.Request topN = support.awaitRequests(TOP_N, 1).get(0);
        // This screen's top-N request must be limited to ENTERPRISE_RESERVE orders.
        assertTrue(topN.body, topN.body.contains("\"orderSource\":\"ENTERPRISE_RESERVE\""));
        RecyclerView rankings = data.findViewById(R.id.rv_food_rankings);
        ReportsTestSupport.await(() -> rankings.getAdapter().getItemCount() == 2);
        // The total comes in its own answer.
        ReportsTestSupport.await(() -> ReportsTestSupport.text(data, R.id.tv_amount).length() > 0);
        assertEquals("总营收 ¥2500.00", ReportsTestSupport.text(data, R.id.tv_amount));
    }

    @Test
    public void platformDayThenFlowsOneOrderAndCategorySales() throws Exception {
        // Worked summary: idle 1000 plus busy 550 is 1550, shown as ¥15.50, and 3 plus 2 orders
        // make 5. totalSubsidyAmount 120 shows as ¥1.20.
        support.answer(SUMMARY, "{\"totalIdleOrderCount\":3,\"totalIdleTotalAmount\":1000,\"totalBusyOrderCount\":2,\"totalBusyTotalAmount\":550,"
                + "\"totalIdleIncomeAmount\":900,\"totalBusyIncomeAmount\":500,\"totalSubsidyAmount\":120}");
        support.answer(TOP_N, "[{\"goodsName\":\"烤鱼\",\"saleQuantity\":7}]");

        LMWPlatformDataActivity platform = ReportsTestSupport.launch(LMWPlatformDataActivity.class, null);
        StubServer.Request summary = support.awaitRequests(SUMMARY, 1).get(0);
        // The platform summary sends today's midnight as startCreateTime rather than startTime.
        assertTrue(summary.body, summary.body.contains("\"startCreateTime\":\"" + dayStart(Calendar.getInstance()) + "\""));
        ReportsTestSupport.await(() -> !ReportsTestSupport.text(platform, R.id.tv_amount_and_num).isEmpty());
        assertEquals("总营业额 ¥15.50，共5笔", ReportsTestSupport.text(platform, R.id.tv_amount_and_num));
        assertEquals("¥1.20", ReportsTestSupport.text(platform, R.id.tv_platform_subsidies));

        // Flow details of the day: finished orders first, then the refunded ones.
        support.answer(FLOWS, "{\"list\":[{\"orderId\":\"lmw-1\",\"orderNo\":\"L001\",\"orderStatus\":\"FINISHED\",\"idleStatus\":\"IDLE_TIME\","
                + "\"circulationType\":\"SEPARATE\",\"totalAmount\":2000,\"payAmount\":1800,\"circulationAmount\":1700}]}");
        // The flow details screen is started from the platform screen's tap. It is launched here
        // from the intent that tap produced.
        ReportsTestSupport.click(platform.findViewById(R.id.tv_flow_details));
        LMWFlowDetailsActivity flows = ReportsTestSupport.launch(LMWFlowDetailsActivity.class, shadowOf(platform).getNextStartedActivity());
        StubServer.Request finished = support.awaitRequests(FLOWS, 1).get(0);
        // The first load asks for finished orders only, restricted to the LMW order source.
        assertTrue(finished.body, finished.body.contains("\"orderStatus\":\"FINISHED\"") && finished.body.contains("\"orderSource\":\"LMW\""));
        RecyclerView list = flows.findViewById(R.id.rv_order_list);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list by hand makes RecyclerView create its row views, so
        // getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The flow amount comes from circulationAmount 1700, giving +¥17.00, not from totalAmount
        // 2000 or payAmount 1800.
        assertEquals("+¥17.00", ReportsTestSupport.text(list.getChildAt(0), R.id.tv_flow_amount));
        assertEquals("分账金额", ReportsTestSupport.text(list.getChildAt(0), R.id.tv_flow_type));
        // The second tab switches to refunded orders and sends a second FLOWS request.
        ReportsTestSupport.click(((ViewGroup) flows.findViewById(R.id.ctl_tab)).getChildAt(1));
        assertTrue(support.awaitRequests(FLOWS, 2).get(1).body.contains("\"orderStatus\":\"REFUND\""));

        // One flow's order.
        support.answer("order/getOrderInfoByOrderId4Lmw/lmw-1/2147483647", "{\"orderId\":\"lmw-1\",\"orderNo\":\"L001\",\"orderStatus\":\"FINISHED\","
                + "\"createTime\":\"1700000000000\",\"totalAmount\":2000,\"idleStatus\":\"BUSY_TIME\",\"deskInfo\":{\"areaDeskName\":\"外卖\"},"
                + "\"orderItems\":[{\"goodsName\":\"烤鱼\",\"sellVolume\":1,\"totalAmount\":2000}]}");
        // The FLOWS answer is unchanged, so after the refund load the list again holds the lmw-1
        // row that is tapped next.
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ReportsTestSupport.click(list.getChildAt(0));
        Intent orderIntent = shadowOf(flows).getNextStartedActivity();
        // The order id travels as an extra keyed by the simple name of String.
        assertEquals("lmw-1", orderIntent.getStringExtra(String.class.getSimpleName()));
        LMWOrderDetailsActivity order = ReportsTestSupport.launch(LMWOrderDetailsActivity.class, orderIntent);
        RecyclerView rows = order.findViewById(R.id.rv_item);
        // The items adapter is waited for before reading the desk and amount, which are filled
        // from the order reply.
        ReportsTestSupport.await(() -> rows.getAdapter() != null);
        assertEquals("外卖", ReportsTestSupport.text(order, R.id.tv_desk_no));
        // totalAmount 2000 is shown as ¥20.00; the desk text comes from deskInfo.areaDeskName.
        assertEquals("订单金额：¥20.00", ReportsTestSupport.text(order, R.id.tv_order_amount));
        // Line, sales period, goods, line, order number, orderer, remark.
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 1 is the sales period, where BUSY_TIME gives the busy label; row 2 is the first
        // goods line.
        assertEquals("销售时段: 忙时", ReportsTestSupport.text(rows.getChildAt(1), R.id.tv_explain));
        assertEquals("烤鱼", ReportsTestSupport.text(rows.getChildAt(2), R.id.tv_name));

        // The category sales daily report of the same day, 20 a page.
        support.answer(SALES, "{\"list\":[{\"goodsName\":\"烤鱼\",\"saleQuantity\":7,\"idleStatus\":\"BUSY_TIME\"}]}");
        // The platform activity is still alive, so its sales details control can be tapped after
        // the flow and order screens.
        ReportsTestSupport.click(platform.findViewById(R.id.tv_details_of_food_sales));
        LMWCateSalesDailyReportActivity sales = ReportsTestSupport.launch(LMWCateSalesDailyReportActivity.class, shadowOf(platform).getNextStartedActivity());
        // The first sales page goes out as page 1 of 20 in the query string, not in the body.
        assertEquals("pageNum=1&pageSize=20", support.awaitRequests(SALES, 1).get(0).query);
        RecyclerView salesList = sales.findViewById(R.id.rv_order_list);
        ReportsTestSupport.await(() -> salesList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void flowTabThatFailedToLoadGoesBack() throws Exception {
        support.answer(FLOWS, "{\"list\":[{\"orderId\":\"lmw-1\",\"orderNo\":\"L001\",\"orderStatus\":\"FINISHED\",\"totalAmount\":2000,"
                + "\"payAmount\":1800,\"circulationAmount\":1700}]}");
        // Launched without an intent, so the finished tab loads first from the FLOWS answer above.
        LMWFlowDetailsActivity flows = ReportsTestSupport.launch(LMWFlowDetailsActivity.class, null);
        support.awaitRequests(FLOWS, 1);
        RecyclerView list = flows.findViewById(R.id.rv_order_list);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        ViewGroup tabs = flows.findViewById(R.id.ctl_tab);

        // From here on FLOWS answers with text that is not JSON, so the refund tab's load cannot
        // be parsed.
        support.answerRaw(FLOWS, "服务器维护中");
        ReportsTestSupport.click(tabs.getChildAt(1));
        // The refund request is still sent; only its reply fails.
        assertTrue(support.awaitRequests(FLOWS, 2).get(1).body.contains("\"orderStatus\":\"REFUND\""));
        // The refunded orders could not be had: the finished tab is shown again.
        ReportsTestSupport.await(() -> tabs.getChildAt(0).isSelected());
        // The refund tab must no longer be selected once the failure has moved the selection back.
        assertTrue(!tabs.getChildAt(1).isSelected());
    }
}
