/*
 * Loading dialog built on BaseDialog with lighter dimming (0.2 instead of 0.5) that an outside
 * touch never dismisses.
 */
package com.framework.view.widget;

import android.content.Context;

import com.framework.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_loading;
    }

    @Override
    protected float getDimAmount() {
        return 0.2f;
    }
}
