/*
 * Reports whether any permission in a set of runtime permissions has been denied, checking against
 * the application context.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * describe：权限检测
 */

public class PermissionsCheckerUtils {
    private final Context mContext;

    public PermissionsCheckerUtils(Context context) {
        // The application context is kept so that this helper does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions){
        // Stops at the first denied permission. With no arguments the loop never runs and the
        // result is false.
        for (String permission : permissions){
            if (lacksPermission(permission)){
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission){
        return ContextCompat.checkSelfPermission(mContext,permission) == PackageManager.PERMISSION_DENIED;
    }
}
