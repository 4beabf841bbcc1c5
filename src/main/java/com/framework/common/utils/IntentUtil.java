/*
 * Starts activities from an activity, optionally with a Bundle and a request code, and then
 * finishes the caller when asked. Every entry point builds its Intent with newIntent and calls
 * finish last, so the new page is launched before the current one ends.
 */
package com.framework.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转；isFinish 为 true 时跳转后结束当前页
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    public static void startActivity(Activity activity, Class<?> cls, boolean isFinish) {
        startActivityWithBundle(activity, cls, null, isFinish);
    }

    public static void startActivityWithBundle(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        activity.startActivity(newIntent(activity, cls, bundle));
        finish(activity, isFinish);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, boolean isFinish) {
        startActivityWithBundleForResult(activity, cls, null, requestCode, isFinish);
    }

    public static void startActivityWithBundleForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean isFinish) {
        activity.startActivityForResult(newIntent(activity, cls, bundle), requestCode);
        finish(activity, isFinish);
    }

    /**
     * 跳转后 isFinishOtherAll 为 true 时结束已打开的所有页面（包括当前页），否则按 isFinish 处理当前页
     */
    public static void startActivityAndFinishOtherAll(Activity activity, Class<?> cls, boolean isFinish, boolean isFinishOtherAll) {
        activity.startActivity(newIntent(activity, cls, null));
        if (isFinishOtherAll) {
            AppManager.getInstance().finishAll();
        }
        finish(activity, isFinish);
    }

    private static Intent newIntent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle adds no extras; otherwise its entries are copied into the intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static void finish(Activity activity, boolean isFinish) {
        // The isFinishing check means finish is not called again on a page that is already
        // closing.
        if (isFinish && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
