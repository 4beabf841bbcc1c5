package com.telvotra.app.utils;

import android.content.Context;

/**
 * 视图尺寸换算
 */
public class ViewUtil {

    public static int dip2px(Context context, float dpValue) {
        return UtilPixelTransfrom.dip2px(context, dpValue);
    }
}
