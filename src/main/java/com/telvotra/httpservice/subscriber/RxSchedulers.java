/*
 * Supplies three FlowableTransformers that run the upstream on the io scheduler and deliver
 * results on the Android main thread. One also shows and dismisses a Dialog, and one calls
 * CallBack.finish on cancellation.
 */
package com.telvotra.httpservice.subscriber;

import android.app.Dialog;
import android.content.Context;

import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.model.response.Response;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程
 */
public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> mainThread(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订阅时显示加载框, 请求结束或取消时关闭
     */
    public static <T> FlowableTransformer<T, T> mainThread(Context context, final Dialog dialog) {
        // The first subscribeOn, nearest the source, decides where the request runs: io. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback above it run on the main
        // thread, where showing the Dialog is allowed.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(subscription -> {
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or cancellation, so the dialog is
                    // closed in all three cases.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求被取消时 (不会再有 onComplete/onError) 也回调 finish
     */
    public static <T> FlowableTransformer<Response<T>, Response<T>> mainThread(Context context, final CallBack<Response<T>> callBack) {
        // Placed after observeOn, so it sees a cancel coming from the subscriber; a null callBack
        // simply skips the hook.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCancel(() -> {
                    if (callBack != null) {
                        callBack.finish();
                    }
                });
    }
}
