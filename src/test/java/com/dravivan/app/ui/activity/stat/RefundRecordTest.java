/*
 * Follows a refund from the operating statement through the day's refund records to one refund's
 * details and on to the refunded order. The server's answers are registered before the first
 * screen opens. Each screen is launched by hand from the intent the previous one started, so every
 * hop can be checked on the way. The records request must carry one day, both as its start and its
 * end. Amounts come back in hundredths and are shown in yuan with two decimals.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestApp;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.telvotra.app.ui.R;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The refund records of the operating statement's period and one refund's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class RefundRecordTest {

    /**
     * Server paths: STATISTIC feeds the statement screen, and REFUNDS feeds the records list.
     */
    private static final String STATISTIC = "reporting/order/shopOrderAndPaymentStatistic";
    private static final String REFUNDS = "reporting/pay/listOrderAndRefund";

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
    public void refundRecordsOfTheDayThenOneRefund() throws Exception {
        // Both the statistic's refundAmount 2500 and the list's 1500 + 1000 come to 2500
        // hundredths, which is the ¥25.00 in the records' total.
        support.answer(STATISTIC, "{\"receivedAmount\":10000,\"profitAmount\":5000,\"refundAmount\":2500,\"refundNum\":2,\"paymentReportVOS\":[]}");
        support.answer(REFUNDS, "{\"list\":["
                + "{\"orderId\":\"o-1\",\"paymentTypeCode\":1,\"refundAmount\":1500,\"refundAmountType\":2,\"refundType\":2,"
                + "\"innerRefundNo\":\"R-001\",\"refundTime\":1700000000000},"
                + "{\"orderId\":\"o-2\",\"paymentTypeCode\":5,\"refundAmount\":1000,\"refundAmountType\":1,\"refundType\":1,"
                + "\"innerRefundNo\":\"R-002\",\"refundTime\":1700000100000}]}");

        OperatingStatementActivity statement = ReportsTestSupport.launch(OperatingStatementActivity.class, null);
        support.awaitRequests(STATISTIC, 1);
        // Waiting for the revenue text makes sure the statement has taken its answer before its
        // refund record link is tapped.
        ReportsTestSupport.await(() -> !ReportsTestSupport.text(statement, R.id.tv_total_revenue_value).isEmpty());
        ReportsTestSupport.click(statement.findViewById(R.id.tv_refund_record));
        // Robolectric records the started intent without starting the screen, so the test launches
        // RefundRecordActivity itself from that intent.
        Intent recordsIntent = shadowOf(statement).getNextStartedActivity();
        assertEquals(RefundRecordActivity.class.getName(), recordsIntent.getComponent().getClassName());

        RefundRecordActivity records = ReportsTestSupport.launch(RefundRecordActivity.class, recordsIntent);
        StubServer.Request request = support.awaitRequests(REFUNDS, 1).get(0);
        // The statement passes its startDate, and the request is expected to use it as both
        // startTime and endTime, which is a single day.
        String day = recordsIntent.getStringExtra("startDate");
        assertTrue(request.body, request.body.contains("\"startTime\":\"" + day + "\"") && request.body.contains("\"endTime\":\"" + day + "\""));
        RecyclerView list = records.findViewById(R.id.rv_list);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("合计 ¥25.00 / 2笔", ReportsTestSupport.text(records, R.id.tv_amount_and_num));

        // RecyclerView creates and binds row holders only during layout; without this measure and
        // layout, findViewHolderForAdapterPosition finds no holder for either row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("原路退回", ReportsTestSupport.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_trade_way));
        assertEquals("现金", ReportsTestSupport.text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_trade_way));
        ReportsTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_operation));

        RefundDetailsActivity details = ReportsTestSupport.launch(RefundDetailsActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("支付宝", ReportsTestSupport.text(details, R.id.tv_pay_way));
        // The first refund's 1500 hundredths is shown as ¥15.00.
        assertEquals("¥15.00", ReportsTestSupport.text(details, R.id.tv_refund_amount));
        assertEquals("部分退款", ReportsTestSupport.text(details, R.id.tv_refund_type));
        assertEquals("R-001", ReportsTestSupport.text(details, R.id.tv_refund_serial_no));
        // The refunded order's details are one tap away.
        ReportsTestSupport.click(details.findViewById(R.id.rl_check_details));
        Intent orderIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), orderIntent.getComponent().getClassName());
        // The order id comes from the tapped row's orderId "o-1".
        assertEquals("o-1", orderIntent.getStringExtra("orderId"));
    }
}
