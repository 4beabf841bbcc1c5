package com.dravivan.app.ui.activity.marketing;

import com.telvotra.app.BaseApp;

/**
 * The app's BaseApp for the marketing tests, talking to the stand-in server the test started
 * (DemoApplication adds only the WeChat, Bugly and push-service start-up on top).
 */
public class MarketingTestApp extends BaseApp {

    static String baseUrl = "http://127.0.0.1:8080/";

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Robolectric ends every test with onTerminate; BaseApp's ends the process (System.exit),
     * which would take the test run with it.
     */
    @Override
    public void onTerminate() {
    }
}
