/*
 * Starts the day picker with today's time as its extra and checks its month title in the year 年
 * month 月 form. It then goes back one month, taps that month's 1st and reads the chosen time from
 * the result. The default time zone is swapped for the test and restored afterwards, so the
 * expected months computed with Calendar match what the screen shows.
 */
package com.dravivan.app.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.stat.ReportsTestSupport;
import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The day picker screen of the orders: it shows the current month, goes back a month, and hands
 * the tapped day back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class SelectDateTest {

    /**
     * Captured when the test object is built, so tearDown can put back the zone that other tests
     * run with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // The merchants' clocks; the screen's calendar is pinned to GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void tappedDayIsHandedBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDateActivity.class);
        // Today's time in milliseconds is passed as the date selected at the start.
        intent.putExtra(SelectDateActivity.SELECT_DATE, System.currentTimeMillis());
        SelectDateActivity activity = ReportsTestSupport.launch(SelectDateActivity.class, intent);
        Calendar month = Calendar.getInstance();
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", ReportsTestSupport.text(activity, R.id.tv_month));

        ReportsTestSupport.click(activity.findViewById(R.id.tv_back));
        // The expected title moves back a month in the same way, so January steps to December of
        // the previous year.
        month.add(Calendar.MONTH, -1);
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", ReportsTestSupport.text(activity, R.id.tv_month));
        RecyclerView days = activity.findViewById(R.id.rv_calendar);
        days.measure(0, 0);
        // Measured and laid out by hand, so the day cells exist as children to search.
        days.layout(0, 0, 1080, 1920);
        for (int i = 0; i < days.getChildCount(); i++) {
            if ("1".equals(ReportsTestSupport.text(days.getChildAt(i), R.id.tv_day))) {
                ReportsTestSupport.click(days.getChildAt(i));
                break;
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Calendar picked = Calendar.getInstance();
        // The result carries the picked day as milliseconds under the same SELECT_DATE key the
        // screen was started with.
        picked.setTimeInMillis(shadowOf(activity).getResultIntent().getLongExtra(SelectDateActivity.SELECT_DATE, 0));
        assertEquals(month.get(Calendar.MONTH), picked.get(Calendar.MONTH));
        assertEquals(1, picked.get(Calendar.DAY_OF_MONTH));
    }
}
