/*
 * Application for the tests: it hands the app whatever server address a test stored last and keeps
 * onTerminate from ending the JVM.
 */
package com.dravivan.app;

import com.dravivan.app.ui.activity.DemoApplication;
import com.framework.common.utils.AppManager;

/**
 * The app's own Application for the tests, with the address of the stand-in server that the test
 * started (a free port on 127.0.0.1).
 */
public class AppTestApp extends DemoApplication {

    /**
     * Static and shared by all tests, so the last value written wins; the default is used only if
     * no test set one.
     */
    public static String baseUrl = "http://127.0.0.1:8080/";

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Robolectric ends every test with onTerminate; the app's ends the process (System.exit), which
     * would end the test run too. Here it only finishes the activities.
     */
    @Override
    public void onTerminate() {
        AppManager.getInstance().finishAll();
    }
}
