/*
 * Sets a view's height in proportion to screen width against the app's design width. For example,
 * height 200 on a 1080-wide screen with design width 750 and no margins gives 200 * 1080 / 750 =
 * 288. The 0.5 added before truncation rounds the result.
 */
package com.framework.common.utils;

import android.view.View;
import android.view.ViewGroup;

import com.framework.common.BaseApplication;

public class LayoutMatchUtils {

    public static ViewGroup.LayoutParams setViewHeightByWidth(View view, float height) {
        return setViewHeightByWidth(view, height, 0.0f);
    }

    public static ViewGroup.LayoutParams setViewHeightByWidth(View view, float height, float margins) {
        // The view must already carry layout params; otherwise lp is null here.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = getTransformHeight(height, margins);
        view.setLayoutParams(lp);
        return lp;
    }

    public static int getTransformHeight(float height, float margins) {
        return (int) ((height * ScreenUtil.getScreenWidth(BaseApplication.getInstance())) / (BaseApplication.getInstance().getDesignWidth() - margins) + 0.5f);
    }
}
