/*
 * Base dialog that applies a subclass's layout and its window width, height, gravity and dim level
 * when the dialog is created, then calls initView. By default the constructors make the dialog
 * cancelable and use the base_dialog_style theme.
 */
package com.framework.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.framework.R;

/**
 * 对话框基类：子类给出布局、宽高、位置和背景变暗程度，在 initView 中取控件。
 * initView 在第一次 show 时（onCreate）调用。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, true);
    }

    public BaseDialog(Context context, boolean cancelable) {
        this(context, R.style.base_dialog_style, cancelable);
    }

    public BaseDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        // A non-cancelable dialog also ignores the back key and outside touches.
        setCancelable(cancelable);
    }

    @LayoutRes
    protected abstract int getContentView();

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 背后窗口变暗的程度，0 不变暗，1 全黑
     */
    protected float getDimAmount() {
        return 0.5f;
    }

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before the window attributes and before initView, so initView can
        // find its views.
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The size getters may return WRAP_CONTENT, MATCH_PARENT or a pixel size, and they are
            // read only once, here.
            lp.width = getWidth();
            lp.height = getHeight();
            lp.gravity = getGravity();
            lp.dimAmount = getDimAmount();
            window.setAttributes(lp);
            // Without FLAG_DIM_BEHIND the window ignores dimAmount.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        initView();
    }
}
