/*
 * Runs once at process start. It keeps itself in a static field for getInstance, creates the
 * WeChat API and registers the app, and configures and starts Bugly. It then binds to
 * PushHandleService with BIND_AUTO_CREATE, which creates the service if it is not already running.
 */
package com.dravivan.app.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dravivan.app.service.PushHandleService;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvotra.app.BaseApp;

public class DemoApplication extends BaseApp {

    /**
     * Null until onCreate assigns it, so getInstance returns null to any caller that runs before
     * then.
     */
    private static DemoApplication mInstance = null;
    public IWXAPI api;
    private ServiceConnection pushHandleSC;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Assigned before Bugly.init so the SDK starts with automatic upgrade checks already
        // switched off.
        Beta.autoCheckUpgrade = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        init();
    }


    private void init() {
        // Both callbacks are empty and the binder is never kept, so the binding serves only to
        // create the service through the auto-create flag.
        pushHandleSC = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName,
                                           IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        Intent intent = new Intent(this.getApplicationContext(),PushHandleService.class);
        bindService(intent,pushHandleSC,Context.BIND_AUTO_CREATE);
    }


    /**
     * 通过此接口获取Application上下文
     */
    public static DemoApplication getInstance() {
        return mInstance;
    }

    @Override
    public boolean isDebug() {
        return false;
    }


}
