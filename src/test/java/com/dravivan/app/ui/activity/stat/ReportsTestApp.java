package com.dravivan.app.ui.activity.stat;

import com.framework.common.utils.AppManager;
import com.telvotra.app.BaseApp;

/**
 * The app's own BaseApp boot for the reports and orders tests, with the address of the stand-in
 * server that the test started (a free port on 127.0.0.1).
 */
public class ReportsTestApp extends BaseApp {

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
     * Robolectric ends every test with onTerminate; BaseApp's ends the process (System.exit), which
     * would end the test run too. Here it only finishes the activities.
     */
    @Override
    public void onTerminate() {
        AppManager.getInstance().finishAll();
    }
}
