/*
 * Drives the statistics index through its period tabs against answers registered on the server.
 * Launching fetches the day period. Each other tab fetches once, and a tab already fetched is
 * shown again without a new request. The second test feeds a result for the seven-day period while
 * the thirty-day tab is checked. It checks that the displayed figures stay those of the checked
 * tab. Amounts arrive in hundredths: 88800 is shown as 888.00.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestApp;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The statistics index with its period tabs; each period is fetched once, then shown from
 * what was fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class StatIndexTest {

    private static final String STATISTICS = "reporting/order/merchantOrderStatistics";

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
    public void periodTabsFetchOnceThenShowWhatWasFetched() throws Exception {
        support.answer(STATISTICS, "{\"receivedAmount\":88800,\"profitAmount\":30000,\"validNum\":12,\"memberTotalNum\":40,"
                + "\"yesterdayAmount\":50000,\"yesterdayProfit\":20000,\"yesterdayValidNum\":9,\"yesterdayMemberTotalNum\":38}");
        StatIndexActivity activity = ReportsTestSupport.launch(StatIndexActivity.class, null);
        // Launching asks for the day tab's figures with query reportType=8400; the seven-day tab
        // below asks with 8500.
        assertEquals("reportType=8400", support.awaitRequests(STATISTICS, 1).get(0).query);
        ReportsTestSupport.await(() -> "888.00".equals(ReportsTestSupport.text(activity, R.id.tv_business_amount)));
        // yesterdayAmount 50000 hundredths becomes "昨日 ¥500.00", and validNum 12 is shown as it
        // is.
        assertEquals("昨日 ¥500.00", ReportsTestSupport.text(activity, R.id.tv_last_business_amount));
        assertEquals("12", ReportsTestSupport.text(activity, R.id.tv_order_amount));

        // This answer for the seven-day request carries no yesterday fields; 520000 hundredths is
        // shown as 5200.00.
        support.answer(STATISTICS, "{\"receivedAmount\":520000,\"profitAmount\":200000,\"validNum\":70,\"memberTotalNum\":45}");
        ReportsTestSupport.click(activity.findViewById(R.id.rb_near_seven_day));
        assertEquals("reportType=8500", support.awaitRequests(STATISTICS, 2).get(1).query);
        ReportsTestSupport.await(() -> "5200.00".equals(ReportsTestSupport.text(activity, R.id.tv_business_amount)));
        // Only the day report compares with yesterday.
        assertEquals("", ReportsTestSupport.text(activity, R.id.tv_last_business_amount));

        // Back to today: shown from the first answer, nothing asked again.
        ReportsTestSupport.click(activity.findViewById(R.id.rb_today));
        assertEquals("888.00", ReportsTestSupport.text(activity, R.id.tv_business_amount));
        // The yesterday order count "昨日 9" comes from yesterdayValidNum in the first answer, which
        // proves today's figures were kept rather than refetched.
        assertEquals("昨日 9", ReportsTestSupport.text(activity, R.id.tv_last_order_amount));
        // One request for the day and one for seven days; going back to today added none.
        assertEquals(2, support.requests(STATISTICS).size());
    }

    @Test
    public void aLateAnswerForAnotherPeriodLeavesTheCheckedPeriodShown() throws Exception {
        support.answer(STATISTICS, "{\"receivedAmount\":88800,\"validNum\":12}");
        StatIndexActivity activity = ReportsTestSupport.launch(StatIndexActivity.class, null);
        ReportsTestSupport.await(() -> "888.00".equals(ReportsTestSupport.text(activity, R.id.tv_business_amount)));
        support.answer(STATISTICS, "{\"receivedAmount\":3000000,\"validNum\":400}");
        ReportsTestSupport.click(activity.findViewById(R.id.rb_near_thirty_day));
        // 3000000 hundredths is shown as 30000.00, and validNum 400 is the order count checked
        // below.
        ReportsTestSupport.await(() -> "30000.00".equals(ReportsTestSupport.text(activity, R.id.tv_business_amount)));

        // An answer for the last 7 days comes in only now, while the 30-day tab is checked.
        BusinessReportStatisticResponse week = new BusinessReportStatisticResponse();
        week.setReceivedAmount(520000);
        // Calls the success callback directly, as a late network result would arrive, tagged with
        // the seven-day report type; its 520000 would read 5200.00 if it were applied.
        activity.getStatisticsDataSuccess(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType(), week);
        assertEquals("30000.00", ReportsTestSupport.text(activity, R.id.tv_business_amount));
        assertEquals("400", ReportsTestSupport.text(activity, R.id.tv_order_amount));
    }
}
