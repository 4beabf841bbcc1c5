/*
 * Thin wrappers over the framework ScreenUtil for dp-to-pixel conversion and screen size. winSize
 * packs the width and height into one array.
 */
package com.telvotra.app.utils;

import android.content.Context;

import com.framework.common.utils.ScreenUtil;

/**
 * 像素换算与屏幕尺寸
 */
public class UtilPixelTransfrom {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dp2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    /**
     * @return {宽, 高}，单位像素
     */
    public static int[] winSize(Context context) {
        // Index 0 is the width and index 1 the height.
        return new int[]{ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenHeight(context)};
    }
}
