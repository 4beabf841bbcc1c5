package com.telvotra.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 像素换算与屏幕尺寸
 */
public class UtilPixelTransfrom {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return {宽, 高}，单位像素
     */
    public static int[] winSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
