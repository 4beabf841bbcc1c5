package com.dravivan.app.ui.activity.staff;

import com.telvotra.app.BaseApp;

/**
 * The app's BaseApp with the address of the stand-in server the running test started.
 */
public class StaffTestApp extends BaseApp {

    /** Until the test has started its server, calls (the push registration at start) go nowhere. */
    static String baseUrl = "http://127.0.0.1:1/";

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /** Robolectric ends each test with onTerminate; BaseApp's System.exit would end the test run. */
    @Override
    public void onTerminate() {
    }
}
