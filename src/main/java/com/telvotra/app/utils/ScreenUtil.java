/*
 * Passes screen width and height in pixels straight to the framework's ScreenUtil, so callers in
 * this package can use one local name.
 */
package com.telvotra.app.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素），同 com.framework.common.utils.ScreenUtil
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return com.framework.common.utils.ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.framework.common.utils.ScreenUtil.getScreenHeight(context);
    }
}
