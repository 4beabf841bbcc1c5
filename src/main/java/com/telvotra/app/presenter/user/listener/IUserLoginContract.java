/*
 * Declares the login MVP pair. login takes no arguments, and the View exposes createLoginRequest
 * to supply request data. The View then gets loginSuccess with the response, a mobile to display,
 * or mobileError; getAuthList takes that same LoginResponse.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.user.LoginRequest;
import com.telvotra.httpservice.model.response.user.LoginResponse;

/**
 * 登录契约类
 * 比平常类多了一个 View接口，在MVP中定义了View这种角色，方便接口隔离管理
 */

public interface IUserLoginContract{

    interface View extends IBaseView {
        void loginSuccess(LoginResponse loginResponse);

        LoginRequest createLoginRequest();

        void setMobileViewData(String mobile);

        void mobileError();
    }

    interface Presenter extends IBasePresenter {

        void login();

        void getAuthList(LoginResponse loginResponse);
    }
}
