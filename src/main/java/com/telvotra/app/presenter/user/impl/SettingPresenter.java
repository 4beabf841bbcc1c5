/*
 * Backs the settings screen: clearing the image cache, logging out and checking for an app update.
 * cleanCache runs its own RxJava chain behind a loading dialog, and its subscription is discarded
 * rather than passed to addHttpListener. Logout and update checks queue UserHttp requests as the
 * other presenters do.
 */
package com.telvotra.app.presenter.user.impl;

import android.app.Dialog;

import com.bumptech.glide.Glide;
import com.framework.common.BaseApplication;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.BaseApp;
import com.telvotra.app.presenter.user.listener.ISettingContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SettingPresenter extends BasePresentRx<ISettingContract.View>
        implements ISettingContract.Presenter{
    public SettingPresenter(ISettingContract.View view) {
        super(view);
    }

    @Override
    public void cleanCache() {
        // The dialog is shown before any work starts and is dismissed in both the complete and the
        // error handler, so either ending closes it.
        final Dialog dialog = BaseApplication.getInstance().newLoadingDialog(true);
        dialog.show();

        // Flowable.just(1) only carries the work onto an io thread, since Glide's clearDiskCache
        // must not run on the main thread; the emitted value is unused.
        Flowable.just(1).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                Glide.get(BaseApp.getInstance()).clearDiskCache();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs on the main thread because of observeOn, so the view and
                        // dialog can be touched here. true reports a finished clear, and the error
                        // path passes false.
                        view.cleanCacheFinish(true);
                        dialog.dismiss();
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                view.cleanCacheFinish(false);
                dialog.dismiss();
                Timber.e(throwable);
            }
        }).subscribe();
    }

    @Override
    public void logout() {
        addHttpListener(UserHttp.logout(new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // After the server confirms logout, the saved account, user and token are
                // overwritten with empty strings before the view is told.
                SharedPreUtil.saveAccount("");
                SharedPreUtil.saveUser("");
                SharedPreUtil.saveToken("");

                view.logoutSuccess();
            }
        }));
    }

    @Override
    public void checkUpdate(boolean showLoading, final boolean showTip) {
     // The version code, as a string, and the device id go to the server, and showLoading is
     // passed to the request. showTip is handed back to needUpdateVersion together with the
     // result.
     addHttpListener(UserHttp.getLastVersion(
             String.valueOf(AppInfo.getVerCode(BaseApp.getInstance())),
             AppInfo.getDeviceId(BaseApp.getInstance()),
             showLoading,
             new CallBackIml<Response<PushAppUpdateContext>>() {
                 @Override
                 public void handlerSuccess(Response<PushAppUpdateContext> data) {
                     view.needUpdateVersion(data.getData(),showTip);
                 }
             }));
    }


}
