/*
 * Drives the order screen against a stub server: the first tab's first page, load-more appending a
 * second page, a day picked in the popup reloading the list, the finished tab, and a row expanding
 * into its order details. Every step stubs the answer first, then acts, then waits for the n-th
 * request to the list endpoint and inspects its JSON body, so requests are counted cumulatively
 * across one test. Two further cases check that a page thinned out by the list still counts as
 * full for paging, and that a failed page is asked for again.
 */
package com.dravivan.app.ui.activity.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.member.MembersTestSupport;
import com.dravivan.app.ui.activity.stat.ReportsTestSupport;
import com.dravivan.app.ui.fragment.OrderFragment;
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
 * The order list by state and day, page by page, and one order's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class OrderListTest {

    private static final String ORDERS = "order/listOrderInfo";
    /**
     * Detail path for order o-0, the first row that orders(0, …) produces; only a tap on that row
     * matches this stub.
     */
    private static final String DETAILS = "order/getOrderInfoByOrderId/o-0/2147483647";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Supplies the stub server, launching, waiting and view-text helpers; each test gets a new one
     * with its own temporary folder.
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
     * Builds one list response with count orders starting at from, all in the given status. For
     * example, orders(20, 3, ...) gives o-20 to o-22 with needAmount 1020 to 1022. The comma is
     * left off before the first entry.
     */
    private static String orders(int from, int count, String status) {
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = from; i < from + count; i++) {
            json.append(i == from ? "" : ",").append("{\"orderId\":\"o-").append(i).append("\",\"orderNo\":\"N").append(i)
                    .append("\",\"orderType\":\"EAT_FIRST\",\"orderBizType\":\"MERCHANDISE\",\"orderStatus\":\"").append(status)
                    .append("\",\"needAmount\":").append(1000 + i).append(",\"totalAmount\":").append(1000 + i)
                    .append(",\"createTime\":\"1700000000000\",\"deskInfo\":{\"areaDeskName\":\"A").append(i).append("\"}}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void ordersByStateAndDayPageByPageThenOneOrder() throws Exception {
        support.answer(ORDERS, orders(0, 20, "WAIT_PAY"));
        OrderActivity activity = ReportsTestSupport.launch(OrderActivity.class, null);
        // The first tab (waiting for payment) loads the last 24 hours, page 1.
        List<StubServer.Request> requests = support.awaitRequests(ORDERS, 1);
        assertTrue(requests.get(0).body, requests.get(0).body.contains("\"currentPage\":1") && requests.get(0).body.contains("\"orderStatus\":\"WAIT_PAY\""));
        // The first fragment the manager holds is taken as the waiting-for-payment tab.
        OrderFragment waitPay = (OrderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = waitPay.getView().findViewById(R.id.prv_orderList);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 20);

        // A full page: loading more asks for page 2 and appends it.
        support.answer(ORDERS, orders(20, 3, "WAIT_PAY"));
        // onLoadmore is called directly with the fragment's refresh layout instead of a drag
        // gesture.
        waitPay.onLoadmore((SmartRefreshLayout) waitPay.getView().findViewById(R.id.common_layout));
        // awaitRequests returns every request to the path so far, so index 1 is the second call.
        assertTrue(support.awaitRequests(ORDERS, 2).get(1).body.contains("\"currentPage\":2"));
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 23);

        // Pick the 1st of this month in the day popup: the list reloads for that day.
        support.answer(ORDERS, orders(0, 2, "WAIT_PAY"));
        ReportsTestSupport.click(activity.findViewById(R.id.tv_date_day));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = popup.getContentView().findViewById(R.id.rv_day);
        // The popup's day grid is measured and laid out by hand, so its cells exist as children to
        // search.
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        // The grid starts with blank cells up to the 1st's weekday.
        for (int i = 0; i < days.getChildCount(); i++) {
            if ("1".equals(ReportsTestSupport.text(days.getChildAt(i), R.id.tv_day))) {
                ReportsTestSupport.click(days.getChildAt(i));
                break;
            }
        }
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        String day = DateUtil.getStringTime(first.getTimeInMillis(), "yyyy-MM-dd");
        StubServer.Request byDay = support.awaitRequests(ORDERS, 3).get(2);
        // The day filter is sent as the start of the picked day, local midnight written with a
        // +0800 offset, and the header shows the day as two digits.
        assertTrue(byDay.body, byDay.body.contains("\"startCreateTime\":\"" + day + "T00:00:00.000+0800\""));
        assertEquals("01", ReportsTestSupport.text(activity, R.id.tv_date_day));
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        // The finished tab loads its own state for the same day.
        support.answer(ORDERS, orders(5, 1, "FINISHED"));
        // The 300 ms idle gives the newly shown tab time to issue its own load.
        ReportsTestSupport.click(activity.findViewById(R.id.handler_rb));
        ReportsTestSupport.idle(300);
        StubServer.Request finished = support.awaitRequests(ORDERS, 4).get(3);
        // The finished tab keeps the day that was chosen on the other tab.
        assertTrue(finished.body, finished.body.contains("\"orderStatus\":\"FINISHED\"") && finished.body.contains(day + "T00:00:00.000+0800"));

        // Tapping a row of the first tab fetches that order and shows its details under it.
        support.answer(DETAILS, "{\"orderId\":\"o-0\",\"orderNo\":\"N0\",\"orderType\":\"EAT_FIRST\",\"orderStatus\":\"WAIT_PAY\","
                + "\"totalAmount\":1800,\"benefitAmount\":300,\"needAmount\":1500,\"orderItems\":[{\"goodsName\":\"宫保鸡丁\",\"sellVolume\":2,\"totalAmount\":1800}]}");
        // Laid out again, so the row at adapter position 0 has a view holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ReportsTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_ex_row));
        support.awaitRequests(DETAILS, 1);
        ReportsTestSupport.await(() -> "N0".equals(ReportsTestSupport.text(list.getChildAt(0), R.id.tv_order_no)));
        // Amounts are in cents: needAmount 1500 shows as ¥15.00, the amount due after the benefit
        // of 300 is taken off 1800.
        assertEquals("¥15.00", ReportsTestSupport.text(list.getChildAt(0), R.id.tv_accounts));
        assertEquals("宫保鸡丁", ReportsTestSupport.text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aFullPageWithAMemberRechargeStillLoadsMore() throws Exception {
        // 20 orders come back, one of them a member recharge, which the list leaves out.
        support.answer(ORDERS, orders(0, 20, "WAIT_PAY").replaceFirst("MERCHANDISE", "MEMBER_RECHARGE"));
        OrderActivity activity = ReportsTestSupport.launch(OrderActivity.class, null);
        support.awaitRequests(ORDERS, 1);
        OrderFragment waitPay = (OrderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = waitPay.getView().findViewById(R.id.prv_orderList);
        // The server returned a full 20 rows even though only 19 are shown, and the test expects
        // loading more to still be offered.
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 19);

        support.answer(ORDERS, orders(20, 3, "WAIT_PAY"));
        // Here load-more is reached through a real pull gesture, so the refresh layout itself must
        // judge that more can be loaded.
        MembersTestSupport.pullUp((SmartRefreshLayout) waitPay.getView().findViewById(R.id.common_layout));
        assertTrue(support.awaitRequests(ORDERS, 2).get(1).body.contains("\"currentPage\":2"));
        // The 19 rows shown plus the 3 new orders give 22.
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aPageThatFailedIsAskedAgain() throws Exception {
        support.answer(ORDERS, orders(0, 20, "FINISHED"));
        OrderActivity activity = ReportsTestSupport.launch(OrderActivity.class, null);
        support.awaitRequests(ORDERS, 1);
        OrderFragment waitPay = (OrderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = waitPay.getView().findViewById(R.id.prv_orderList);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = waitPay.getView().findViewById(R.id.common_layout);

        // Page 2 cannot be read: the next load-more asks for page 2 again, not page 3.
        support.answerRaw(ORDERS, "服务器维护中");
        // The answered body is not JSON, so page 2 cannot be parsed; this call still asks for page
        // 2.
        waitPay.onLoadmore(refresh);
        assertTrue(support.awaitRequests(ORDERS, 2).get(1).body.contains("\"currentPage\":2"));
        // A prompt on the screen shows the failure has been handled before the retry.
        ReportsTestSupport.await(() -> ReportsTestSupport.prompt(activity) != null);
        support.answer(ORDERS, orders(20, 1, "FINISHED"));
        waitPay.onLoadmore(refresh);
        assertTrue(support.awaitRequests(ORDERS, 3).get(2).body.contains("\"currentPage\":2"));
        // The 20 rows plus the single retried order give 21, so nothing was lost or skipped.
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 21);
    }
}
