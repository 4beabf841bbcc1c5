/*
 * Static wrappers that read colors, drawables and strings from resources and set view backgrounds
 * through the support library's compatibility classes, so callers need no API-level checks.
 */
package com.framework.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 资源读取的兼容写法
 */
public final class CompatUtil {

    private CompatUtil() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        // On newer platforms ContextCompat resolves the color against the context's theme.
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static String getString(Context context, @StringRes int stringRes) {
        return context.getString(stringRes);
    }

    public static void setBackground(View view, Drawable background) {
        // Both setBackground overloads end here, and a null drawable removes the background.
        ViewCompat.setBackground(view, background);
    }

    /**
     * 图片或颜色资源都可以
     */
    public static void setBackground(View view, int backgroundRes) {
        // Not view.setBackgroundResource: a view may override that one to call this (SearchEditText).
        setBackground(view, ContextCompat.getDrawable(view.getContext(), backgroundRes));
    }
}
