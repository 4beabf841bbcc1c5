/*
 * A dialog whose content comes from a layout inflated in init, placed by a window gravity and
 * sized to a chosen width with wrap-content height. Call setGravity and setWidth before init,
 * because init reads them only once when it applies the window attributes.
 */
package com.telvotra.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用弹框：先 setGravity/setWidth，再 init(布局) 装入内容，getView 取内容视图
 */
public class CommonUseDialog extends Dialog {

    private int gravity = Gravity.CENTER;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * The inflated root; it stays null until init runs, so getView returns null before then.
     */
    private View view;

    public CommonUseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void init(int layoutRes) {
        // Inflating with a null parent drops the root's own layout params, so the window
        // attributes set below decide the width and height.
        view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public View getView() {
        return view;
    }
}
