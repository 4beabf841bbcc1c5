/*
 * Reads version, device and foreground state from the Android framework for a given context,
 * returning fallback values instead of throwing when the package lookup fails or the system
 * returns nothing.
 */
package com.framework.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.List;

/**
 * 应用信息：版本、设备标识、是否在前台
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static int getVerCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 and the empty string are the fallbacks when the package cannot be found.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 版本名换成版本号：只取其中的数字，如 "2.3.1" 得 231；没有数字时为 0
     */
    public static int getVerCodeByVerName(String verName) {
        String digits = verName == null ? "" : verName.replaceAll("\\D", "");
        // Digits are joined regardless of the dots, so 2.10.0 gives 2100 while 2.9.9 gives 299,
        // and a digit run past the int range makes parseInt throw.
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 设备标识（ANDROID_ID），取不到时为空串
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // No ActivityManager or no process list counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly as the package counts, and only at
            // IMPORTANCE_FOREGROUND; the app's other processes are ignored.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
