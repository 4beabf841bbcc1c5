/*
 * Drives ExportReportActivity with a stubbed list of two staff email entries and checks when
 * sending is enabled, what a send carries and which date picks are refused. Tapping a row of the
 * email list toggles that address. The send button follows whether any address is chosen, and a
 * send posts the chosen addresses as a JSON array with the period in the query. Dates are picked
 * by choosing the start or end radio, paging the calendar with the back control and tapping a day.
 * Each pick is checked against the other date, and a send is checked against the 31-day limit.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestApp;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.framework.common.utils.DateUtil;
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

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The operating statement mailed to the chosen staff addresses for a period of at most 31
 * days; with no address chosen it is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ExportReportTest {

    /**
     * EMAILS fills the address list on launch; SEND is the mailing request whose query and body
     * are checked.
     */
    private static final String EMAILS = "merchants/staff/shopStaff/emailList";
    private static final String SEND = "reporting/platform/emailBusinessReportByDate";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ReportsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ReportsTestSupport(folder);
        // Answered in setUp so every test's list has the two rows that emails waits for.
        support.answer(EMAILS, "[{\"staffId\":\"s1\",\"fullName\":\"王芳\",\"roleName\":\"店长\",\"email\":\"wangfang@shop.cn\"},"
                + "{\"staffId\":\"s2\",\"fullName\":\"李强\",\"roleName\":\"收银员\",\"email\":\"liqiang@shop.cn\"}]");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Waits for both address rows, then lays the list out so its rows exist as child views that
     * can be tapped.
     */
    private static RecyclerView emails(ExportReportActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_email);
        ReportsTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void statementMailedToTheChosenAddressForTheLast31Days() throws Exception {
        ExportReportActivity activity = ReportsTestSupport.launch(ExportReportActivity.class, null);
        RecyclerView list = emails(activity);
        View send = activity.findViewById(R.id.btn_send_email);

        // No address chosen: sending is off, and a send is refused with the code's message.
        assertFalse(send.isEnabled());
        // The refusal is checked through the prompt text and through no SEND request having been
        // recorded.
        ReportsTestSupport.click(send);
        assertEquals("请选择接收报表的邮箱", ReportsTestSupport.prompt(activity));
        assertTrue(support.requests(SEND).isEmpty());

        // Choosing the first address is enough to enable sending.
        ReportsTestSupport.click(list.getChildAt(0));
        assertTrue(send.isEnabled());
        ReportsTestSupport.click(send);
        StubServer.Request request = support.awaitRequests(SEND, 1).get(0);
        // Default period: the end is yesterday and the start is 30 days before that, that is 31
        // days counted inclusively. Taken on the 15th, for example, the end is the 14th and the
        // start is 30 days before the 14th.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        String end = DateUtil.getStringTime(day.getTimeInMillis(), "yyyy-MM-dd");
        day.add(Calendar.DAY_OF_MONTH, -30);
        String start = DateUtil.getStringTime(day.getTimeInMillis(), "yyyy-MM-dd");
        assertEquals("startDate=" + start + "&endDate=" + end, request.query);
        // Only the chosen address is sent, as a one-element JSON array in the body.
        assertEquals("[\"wangfang@shop.cn\"]", request.body);
        ReportsTestSupport.await(() -> "报表已发送到邮箱".equals(ReportsTestSupport.prompt(activity)));

        // Unchecking the only address turns sending off again.
        ReportsTestSupport.click(list.getChildAt(0));
        // The same row toggles back off, and with nothing chosen the button is disabled again.
        assertFalse(send.isEnabled());
    }

    /** Taps the 1st in the calendar grid (which shows the month that back/onward moved to). */
    private static void pickFirstOfMonth(ExportReportActivity activity) {
        // The calendar grid is laid out first so its day cells exist as children.
        RecyclerView days = activity.findViewById(R.id.rv_day);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1920);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Taps the first cell whose day text is 1 and stops; with no such cell the test fails
            // at once.
            if ("1".equals(ReportsTestSupport.text(days.getChildAt(i), R.id.tv_day))) {
                ReportsTestSupport.click(days.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no 1st in the grid");
    }

    @Test
    public void endBeforeStartAndPeriodsOver31DaysAreRefused() throws Exception {
        ExportReportActivity activity = ReportsTestSupport.launch(ExportReportActivity.class, null);
        // Choosing the second address enables sending, so the later refusal can only come from the
        // period check.
        ReportsTestSupport.click(emails(activity).getChildAt(1));
        // The default end date is kept to show that a refused pick leaves it unchanged.
        String end = ReportsTestSupport.text(activity, R.id.rb_end_date);

        // Two months back, the 1st lies before the start date (31 days ago): not an end date.
        ReportsTestSupport.click(activity.findViewById(R.id.rb_end_date));
        // Two taps of back move the calendar two months earlier. Its 1st is at least 59 days ago
        // and so before the default start, which is 31 days ago.
        ReportsTestSupport.click(activity.findViewById(R.id.tv_back));
        ReportsTestSupport.click(activity.findViewById(R.id.tv_back));
        pickFirstOfMonth(activity);
        assertEquals("结束日期不能早于开始日期", ReportsTestSupport.prompt(activity));
        // The rejected pick does not replace the end date.
        assertEquals(end, ReportsTestSupport.text(activity, R.id.rb_end_date));

        // As the start date it is taken, but the period is then longer than 31 days.
        ReportsTestSupport.click(activity.findViewById(R.id.rb_start_date));
        // The calendar still shows the month two back, so this pick sets the start to that month's
        // 1st.
        pickFirstOfMonth(activity);
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -2);
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DateUtil.getStringTime(first.getTimeInMillis(), "yyyy-MM-dd"), ReportsTestSupport.text(activity, R.id.rb_start_date));
        // The start is now more than 31 days before yesterday's end, so the send is refused with
        // the 31-day prompt and no SEND request goes out.
        ReportsTestSupport.click(activity.findViewById(R.id.btn_send_email));
        assertEquals("最多只能选择31天", ReportsTestSupport.prompt(activity));
        assertTrue(support.requests(SEND).isEmpty());
    }
}
