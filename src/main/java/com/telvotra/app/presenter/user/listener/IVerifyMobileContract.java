/*
 * Declares the mobile-verification MVP pair for two parallel flows, find-password and account
 * activation. For each, the Presenter requests a code for a mobile, then validates the SMS code.
 * The View is told when a code was sent and when validation passed.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.user.ValidateResponse;

/**
 * 验证手机号契约类
 * 人机交互接口
 */

public interface IVerifyMobileContract{

    interface View extends IBaseView {
        void getCodeSuccess();

        void validateCodeSuccess(ValidateResponse validateResponse, String mobile);
    }

    interface Presenter extends IBasePresenter {
        void getFindCode(String mobile);

        void getActivateCode(String mobile);

        void validateFindPsdCode(String mobile, String smsCode);

        void validateActivateAccountCode(String mobile, String smsCode);
    }
}
