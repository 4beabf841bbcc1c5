/*
 * Adapts the image compressor's start, success and error callbacks to OnCompressImageListener,
 * attaching the View and tag stored by the setters so the receiver knows which item each result
 * belongs to. Call setView and setTag before compression starts, because the fields are read when
 * each callback fires.
 */
package com.telvotra.app.presenter.common.impl;

import android.view.View;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class CompressImageImpl implements OnCompressListener {

    /**
     * May be null, in which case every callback is silently dropped.
     */
    private OnCompressImageListener listener;

    private View view;
    private Object tag;

    public CompressImageImpl(OnCompressImageListener listener) {
        this.listener = listener;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onCompressStart(view);
        }
    }

    @Override
    public void onSuccess(File file) {
        if (listener != null) {
            listener.onCompressSuccess(view, file, tag);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            listener.onCompressError(view, e);
        }
    }

    public interface OnCompressImageListener {
        void onCompressStart(View view);

        void onCompressSuccess(View view, File file, Object tag);

        void onCompressError(View view, Throwable e);
    }
}
