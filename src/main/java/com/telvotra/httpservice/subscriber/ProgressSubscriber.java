/*
 * A subscriber whose optional Dialog, when cancelled, calls the inherited dispose().
 */
package com.telvotra.httpservice.subscriber;

import android.app.Dialog;

import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.model.response.Response;

/**
 * 带加载框的订阅: 用户取消加载框时结束请求 (加载框的显示与关闭见 RxSchedulers)
 */
public class ProgressSubscriber<T> extends BaseSubscriber<T> {

    private final Dialog dialog;

    public ProgressSubscriber(Dialog dialog, CallBack<Response<T>> callBack) {
        super(callBack);
        this.dialog = dialog;
    }

    @Override
    protected void onStart() {
        if (dialog != null) {
            // Set before super.onStart(); a null dialog means there is no cancel hook at all.
            dialog.setOnCancelListener(d -> dispose());
        }
        super.onStart();
    }
}
