package com.dravivan.app.ui.activity.member;

import com.framework.common.utils.AppManager;
import com.telvotra.app.BaseApp;

/**
 * The app's own BaseApp boot for the member and coupon tests, with the address of the stand-in
 * server the test started (a free port on 127.0.0.1).
 */
public class MembersTestApp extends BaseApp {

    static String baseUrl = "http://127.0.0.1:8080/";

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /** BaseApp's onTerminate ends the process; Robolectric calls it after every test. */
    @Override
    public void onTerminate() {
        AppManager.getInstance().finishAll();
    }
}
