/*
 * Builds an empty Flowable that subscribes on a new thread and is observed on the Android main
 * thread, then hangs the caller's callbacks on it; the returned Disposable lets the caller stop
 * it.
 */
package com.framework.common.utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 调度工具
 */
public class SchedulerUtils {
    public static  Disposable schedule(Consumer<Object> sbuscribe, Consumer<Object>next, Consumer<Throwable>error, Action cancel, Action complete){
        // The callbacks come after observeOn, so the completion and error signals they see arrive
        // on the main thread; subscribe() starts the chain at once.
        Disposable subscription = Flowable.empty()
                // Run on a background thread
                .subscribeOn(Schedulers.newThread())
                        // Be notified on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(sbuscribe)
                .doOnNext(next)
                .doOnCancel(cancel)
                .doOnError(error)
                .doOnComplete(complete)
                .subscribe();
        // Disposing before completion runs the cancel action.
        return subscription;

    }
}
