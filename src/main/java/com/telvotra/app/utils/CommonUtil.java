/*
 * Small helpers shared by screens: one creates a popup window once and then reuses it, and one
 * builds Intent extra keys from class names.
 */
package com.telvotra.app.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用小工具
 */
public class CommonUtil {

    /**
     * 尚未创建时用 contentView 新建一个可点外部关闭的 PopupWindow；已创建则原样返回。
     * 背景是一块可调透明度的白色（调用方随后用 getBackground().setAlpha 调整）。
     */
    public static PopupWindow createPopupWindow(PopupWindow popupWindow, View contentView) {
        if (popupWindow == null) {
            // A caller keeps the returned window and passes it back, so the same content view is
            // never wrapped twice.
            popupWindow = new PopupWindow(contentView);
            // A background must be set for outside touches to close the popup. A new ColorDrawable
            // is used each time, so changing its alpha affects only this popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        return popupWindow;
    }

    /**
     * Intent 里传某类对象列表时用的键
     */
    public static String getObjectListKey(Class<?> clazz) {
        // For example, String.class gives the key "StringList".
        return clazz.getSimpleName() + "List";
    }
}
