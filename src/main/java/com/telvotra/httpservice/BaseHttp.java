/*
 * Static helpers that compose a response Flowable with an RxSchedulers transformer built for the
 * application, then subscribe a subscriber that wraps the caller's callback. The variants differ
 * in whether the callback or a loading dialog is also handed to that transformer, and whether a
 * ProgressSubscriber shares the dialog. Each returns the Disposable from subscribeWith so the
 * caller can cancel the request.
 */
package com.telvotra.httpservice;

import android.app.Dialog;

import com.framework.common.BaseApplication;
import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.api.CommonAPI;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.UploadFileResponse;
import com.telvotra.httpservice.subscriber.BaseSubscriber;
import com.telvotra.httpservice.subscriber.ProgressSubscriber;
import com.telvotra.httpservice.subscriber.RxSchedulers;
import com.telvotra.httpservice.subscriber.UploadFileSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;

public class BaseHttp {
    /**
     * Shared multipart content type for subclasses that build multipart request bodies.
     */
    protected static MediaType mediaType = MediaType.parse("multipart/form-data");

    public static CommonAPI getCommonAPI() {
        return RetrofitManager.getInstance().create(CommonAPI.class);
    }

    public static <T> Disposable subscribeWithCallBack(Flowable<Response<T>> flowable, CallBack<Response<T>> callBack) {
        // Unlike subscribe, this also gives the callback to the scheduler transformer.
        return flowable.compose(RxSchedulers.mainThread(BaseApplication.getInstance(), callBack))
                .subscribeWith(new BaseSubscriber<>(callBack));

    }

    public static <T> Disposable subscribe(Flowable<Response<T>> flowable, CallBack<Response<T>> callBack) {
        return flowable.compose(RxSchedulers.mainThread(BaseApplication.getInstance()))
                .subscribeWith(new BaseSubscriber<>(callBack));
    }


    public static <T> Disposable subscribeWithLoading(Flowable<Response<T>> flowable, boolean cancelable, CallBack<Response<T>> callBack) {
        // The same dialog instance goes to both the transformer and the subscriber, so both act on
        // one dialog.
        Dialog dialog = BaseApplication.getInstance().newLoadingDialog(cancelable);
        return flowable.compose(RxSchedulers.mainThread(BaseApplication.getInstance(), dialog))
                .subscribeWith(new ProgressSubscriber<>(dialog, callBack));
    }

    public static <T> Disposable subscribeWithLoading(Flowable<Response<T>> flowable, CallBack<Response<T>> callBack) {
        // Defaults to a cancelable dialog.
        return subscribeWithLoading(flowable, true, callBack);
    }

    public static <T> Disposable subscribeWithLoading(Dialog loadingDialog, Flowable<Response<T>> flowable, CallBack<Response<T>> callBack) {
        return flowable.compose(RxSchedulers.mainThread(BaseApplication.getInstance(), loadingDialog))
                .subscribeWith(new ProgressSubscriber<>(loadingDialog, callBack));
    }

    /**
     * Upload responses use their own callback type and subscriber instead of CallBack.
     */
    public static Disposable uploadFileSubscribe(Flowable<UploadFileResponse> flowable, UploadFileCallBack callBack) {
        return flowable.compose(RxSchedulers.mainThread(BaseApplication.getInstance()))
                .subscribeWith(new UploadFileSubscriber(callBack));
    }
}
