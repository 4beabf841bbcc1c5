/*
 * Sends and checks verification codes for two flows, account activation and password recovery.
 * Each flow has a send method and a validate method. Both send methods report to
 * view.getCodeSuccess and both validate methods to validateCodeSuccess, so the callback alone does
 * not say which flow ran.
 */
package com.telvotra.app.presenter.user.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.user.listener.IVerifyMobileContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.user.ValidateResponse;

public class VerifyMobilePresenter extends BasePresentRx<IVerifyMobileContract.View>
        implements IVerifyMobileContract.Presenter{
    public VerifyMobilePresenter(IVerifyMobileContract.View view) {
        super(view);
    }

    @Override
    public void getActivateCode(String mobile) {
        // The response body is ignored; any success callback counts as the code having been sent.
        addHttpListener(UserHttp.getActivateCode(mobile,
                new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        view.getCodeSuccess();
                    }
                }));
    }

    @Override
    public void getFindCode(String mobile) {
        addHttpListener(UserHttp.getFindCode(mobile, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.getCodeSuccess();
            }
        }));
    }

    @Override
    public void validateActivateAccountCode(final String mobile, String code) {
        // mobile is final because the anonymous callback captures it and returns it with the
        // ValidateResponse, so the view knows which number was checked.
        addHttpListener(UserHttp.validateActivateAccountCode(mobile, code,
                new CallBackIml<Response<ValidateResponse>>() {
                    @Override
                    public void handlerSuccess(Response<ValidateResponse> data) {
                        if (data != null) {
                            view.validateCodeSuccess(data.getData(),mobile);
                        }
                    }
                }));
    }

    @Override
    public void validateFindPsdCode(final String mobile, String code) {
        addHttpListener(UserHttp.validateFindPsdCode(mobile, code,
                new CallBackIml<Response<ValidateResponse>>() {
                    @Override
                    public void handlerSuccess(Response<ValidateResponse> data) {
                        // Only the wrapper is null-checked, so the ValidateResponse inside may
                        // still reach the view as null.
                        if (data != null) {
                            view.validateCodeSuccess(data.getData(),mobile);
                        }
                    }
                }));
    }
}
