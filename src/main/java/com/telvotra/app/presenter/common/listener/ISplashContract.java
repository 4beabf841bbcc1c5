/*
 * Splash screen contract with one presenter request, refreshToken, and three view outcomes:
 * success, a failed server Response, or a CustomThrowable error.
 */
package com.telvotra.app.presenter.common.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.subscriber.CustomThrowable;

public interface ISplashContract {
    interface Presenter extends IBasePresenter {
        void refreshToken();
    }
    interface View extends IBaseView {
        void refreshTokenSuccess();

        void refreshTokenFail(Response response);

        void refreshTokenError(CustomThrowable throwable);

    }
}
