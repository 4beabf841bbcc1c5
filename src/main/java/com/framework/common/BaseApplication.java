/*
 * Abstract application base that records itself as a process-wide singleton when created,
 * initialises SharedPre with the package name, and registers lifecycle callbacks that keep
 * AppManager's activity stack and top activity current. Subclasses supply the debug flag, design
 * size, base URL, interceptors and request headers. The toast and loading helpers act through the
 * top activity recorded by those callbacks, and do nothing when that activity is not a
 * BaseAppFragmentActivity.
 */
package com.framework.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.framework.common.config.CrashReportingTree;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.SharedPre;
import com.framework.view.BaseAppFragmentActivity;
import com.framework.view.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

import timber.log.Timber;

/**
 * Application基类
 */
public abstract class BaseApplication extends MultiDexApplication {
    /**
     * Set only in onCreate, so anything that reaches getInstance earlier gets an exception.
     */
    private static BaseApplication mApp;

    /**
     * Throws RuntimeException instead of returning null when onCreate has not run yet;
     * IntentAction's static field and the CacheManager constructor both depend on this call.
     */
    public static BaseApplication getInstance() {
        if (mApp == null) {
            throw new RuntimeException("NullPointException caught at BaseApplication");
        }
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before SharedPre.init and the callback registration, so code they trigger can
        // already call getInstance.
        mApp = this;
        SharedPre.init(this, getPackageName());
        registerActivityManager();
    }

    public abstract boolean isDebug();

    public abstract int getDesignWidth();

    public abstract int getDesignHeight();

    public abstract String getBaseUrl();

    public abstract List<Interceptor> getInterceptor();

    public abstract HashMap<String, String> getRequestHeader(String path, long nonce);

    /**
     * Not called from onCreate here, so a subclass must call it itself. Each call plants one more
     * tree and Timber logs to every planted tree, so calling it twice duplicates output.
     */
    protected void initTimber() {
        if (isDebug()) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashReportingTree());
        }
    }

    /**
     * The message is dropped silently when there is no top activity or it is another Activity
     * type; action is passed through unchanged and may be null.
     */
    public void showToast(final String msg, final String action) {
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if (topActivity != null && topActivity instanceof BaseAppFragmentActivity) {
            BaseAppFragmentActivity baseActivity = (BaseAppFragmentActivity) topActivity;
            baseActivity.showToast(msg, action);
        }
    }

    /**
     * Resolves the string resource through CompatUtil, then shows it with a null action.
     */
    public void showToast(int msg) {
        showToast(CompatUtil.getString(this, msg));
    }

    public void showToast(String msg) {
        showToast(msg, null);
    }

    public void showLoading() {
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if (topActivity != null && topActivity instanceof BaseAppFragmentActivity) {
            BaseAppFragmentActivity baseActivity = (BaseAppFragmentActivity) topActivity;
            baseActivity.showLoading();
        }
    }

    public void hideLoading() {
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if (topActivity != null && topActivity instanceof BaseAppFragmentActivity) {
            BaseAppFragmentActivity baseActivity = (BaseAppFragmentActivity) topActivity;
            baseActivity.hideLoading();
        }
    }

    /**
     * Unlike showLoading, there is no type check here: the dialog is bound to whatever activity
     * AppManager currently reports as top.
     */
    public LoadingDialog newLoadingDialog(boolean cancelable) {
        return new LoadingDialog(AppManager.getInstance().getTopActivity(), cancelable);
    }

    /**
     * 注册Activity管理器
     */
    private void registerActivityManager() {
        // Only created, resumed and destroyed do any work; the other callbacks are left empty.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // The push comes before setTopActivity, so the stack already holds the activity
                // when it becomes top.
                AppManager.getInstance().push(activity);
                AppManager.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Re-setting the top here matters on back navigation: A opens B (B is top), B is
                // destroyed, and A becomes top again only when it resumes.
                AppManager.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().finish(activity);
            }
        });
    }
}
