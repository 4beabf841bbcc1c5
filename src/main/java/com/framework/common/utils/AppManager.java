/*
 * Tracks live activities in push order plus a separately set top activity, all under one lock.
 * finish and finishAllExcept remove entries and finish them, and they also move the top pointer so
 * it never points at an activity they have just finished.
 */
package com.framework.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理，由 BaseApplication 的生命周期回调维护
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    private Activity topActivity;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void setTopActivity(Activity activity) {
        topActivity = activity;
    }

    public synchronized Activity getTopActivity() {
        return topActivity;
    }

    /**
     * 移出栈并结束该 Activity（已销毁的不再 finish）；它若是栈顶，栈顶退回到上一个
     */
    public synchronized void finish(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
        if (topActivity == activity) {
            // Falls back to the most recently pushed remaining activity, or null when none are
            // left.
            topActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public synchronized void finishAll() {
        finishAllExcept(null);
    }

    /**
     * 结束除 except 之外的所有 Activity
     */
    public synchronized void finishAllExcept(Activity except) {
        // Iterates a copy because the loop removes from the list; except stays in the list and
        // becomes the top, and finishAll leaves the top null.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != except) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        topActivity = except;
    }
}
