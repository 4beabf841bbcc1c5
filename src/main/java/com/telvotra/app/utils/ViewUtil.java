/*
 * Converts dp to pixels by calling the framework ScreenUtil.
 */
package com.telvotra.app.utils;

import android.content.Context;

import com.framework.common.utils.ScreenUtil;

/**
 * 视图尺寸换算
 */
public class ViewUtil {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dp2px(context, dpValue);
    }
}
