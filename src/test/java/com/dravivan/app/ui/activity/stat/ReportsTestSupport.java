/*
 * Extends AppTestSupport so the reports and orders tests run with Asia/Shanghai as the JVM's
 * default time zone, and puts the previous default back when the support stops.
 */
package com.dravivan.app.ui.activity.stat;

import com.dravivan.app.AppTestSupport;

import org.junit.rules.TemporaryFolder;

import java.util.TimeZone;

/**
 * AppTestSupport on the merchants' clock, for the reports and orders tests.
 */
public class ReportsTestSupport extends AppTestSupport {

    /**
     * This field initializer runs after super(folder) returns and before the constructor sets
     * Asia/Shanghai, so it holds the zone in force before this test; stop restores it so later
     * tests in the same JVM see their usual default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    public ReportsTestSupport(TemporaryFolder folder) throws Exception {
        super(folder);
        // The merchants' clocks (the app pins some of its calendars to GMT+8 too).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Override
    public void stop() {
        super.stop();
        TimeZone.setDefault(zone);
    }
}
