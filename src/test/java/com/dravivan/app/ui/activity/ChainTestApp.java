package com.dravivan.app.ui.activity;

import com.telvotra.app.BaseApp;

/**
 * The app's BaseApp for the chain-store, takeout, value-added, recruiting, data and push tests,
 * talking to the stand-in server the test started.
 */
public class ChainTestApp extends BaseApp {

    public static String baseUrl = "http://127.0.0.1:8080/";

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Robolectric ends every test with onTerminate; BaseApp's ends the process (System.exit).
     */
    @Override
    public void onTerminate() {
    }
}
