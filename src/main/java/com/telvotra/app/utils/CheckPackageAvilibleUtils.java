/*
 * Reports whether each of two fixed client apps is installed, by asking the package manager for
 * the app's package info and treating "not found" as not installed.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查分享目标客户端是否已安装
 */
public class CheckPackageAvilibleUtils {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests only basic info; the call throws NameNotFoundException when the
            // package is unknown to the package manager.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
