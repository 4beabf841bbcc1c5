/*
 * Loads a string resource and formats it only when arguments are given, so a resource with no
 * arguments is returned exactly as stored.
 */
package com.framework.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;

import com.framework.common.BaseApplication;

/**
 * 读取字符串资源并填入参数（没有参数时原样返回）
 */
public final class StringFormat {

    private StringFormat() {
    }

    public static String formatForRes(@StringRes int resId, Object... args) {
        return formatForRes(BaseApplication.getInstance(), resId, args);
    }

    public static String formatForRes(Context context, @StringRes int resId, Object... args) {
        // A call with no varargs passes an empty array, not null; the null check covers an
        // explicitly passed null array.
        if (args == null || args.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, args);
    }
}
