package com.dravivan.app.ui.activity.cate;

import com.framework.common.utils.AppManager;
import com.telvotra.app.BaseApp;

/**
 * The app's base Application (push, caches, request headers) pointed at the stand-in server the
 * test started; the WeChat and Bugly set-up of the shipped Application is left out, and the end of
 * a test (onTerminate) closes the screens without ending the test's process.
 */
public class GoodsTestApp extends BaseApp {

    static String baseUrl = "http://127.0.0.1:8080/";

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void onTerminate() {
        AppManager.getInstance().finishAll();
    }
}
