/*
 * Presenter for the splash screen that refreshes the login token and routes the outcome to one of
 * three view callbacks: success, a thrown error, or a failure carrying the server response.
 */
package com.telvotra.app.presenter.common.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.common.listener.ISplashContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresentRx<ISplashContract.View> implements ISplashContract.Presenter {

    public SplashPresenter(ISplashContract.View iSplashView) {
        super(iSplashView);
    }

    /**
     * 刷新token
     */
    @Override
    public void refreshToken() {
        Disposable mdDisposable = UserHttp.refreshToken(new CallBackIml<Response<Object>>() {

            @Override
            public void handlerSuccess(Response<Object> data) {
                view.refreshTokenSuccess();
            }

            // error receives the throwable while fail receives the response with its error code,
            // so the view can tell a broken request from a rejected one.
            @Override
            public void error(CustomThrowable throwable) {
                view.refreshTokenError(throwable);
            }

            @Override
            public void fail(String errorCode, Response<Object> data) {
                view.refreshTokenFail(data);
            }
        });
        addHttpListener(mdDisposable);
    }
}
