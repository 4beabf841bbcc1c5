/*
 * Logs a user in, then loads their permissions before reporting success. login checks that the
 * login name is a mobile number, sends the request, stores the returned account details through
 * SharedPreUtil, and calls getAuthList. view.loginSuccess runs only from UserCache's callback
 * after the auth list is written. A failed check calls mobileError and sends nothing.
 */
package com.telvotra.app.presenter.user.impl;

import android.text.TextUtils;

import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.ValidateUtil;
import com.framework.presenter.BasePresentRx;
import com.google.gson.Gson;
import com.telvotra.app.presenter.user.listener.IUserLoginContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.cache.UserCache;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.request.user.LoginRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.List;

public class UserLoginPresenter extends BasePresentRx<IUserLoginContract.View>
        implements IUserLoginContract.Presenter{
    public UserLoginPresenter(IUserLoginContract.View view) {
        super(view);
    }

    @Override
    public void login() {
        // The view builds the request, so the name and password are whatever it supplies.
        final LoginRequest loginRequest= view.createLoginRequest();

        if (TextUtils.isEmpty(loginRequest.getLoginName()) ||
                !ValidateUtil.isMobileNO(loginRequest.getLoginName())) {//常规登陆校验以下手机号
            getPresentView().mobileError();
        }else {
            addHttpListener(UserHttp.login(loginRequest, new CallBackIml<Response<LoginResponse>>() {
                @Override
                public void handlerSuccess(Response<LoginResponse> data) {

                    if (data != null && data.getData() != null) {
                        // The logo id is cleared first, so a previous shop's logo id does not stay
                        // behind; it is set again below only when the new response carries a
                        // usable one.
                        SharedPreUtil.saveLogoPicId("");
                        SharedPreUtil.saveAccount(data.getData().getMobile());
                        SharedPreUtil.saveUser(new Gson().toJson(data.getData(),LoginResponse.class));
                        SharedPreUtil.saveShopId(data.getData().getShopId());
                        SharedPreUtil.saveTempId(data.getData().getShopId());
                        SharedPreUtil.saveMerchantId(data.getData().getMerchantId());

                        // The logo is kept only if it is non-empty, all digits and above zero. For
                        // example, "12" is saved, while "0" or "a1" leave it cleared. isDigitsOnly
                        // runs before Integer.valueOf, so text with letters never reaches the
                        // parse.
                        if(!TextUtils.isEmpty(data.getData().getShopLogo()) && TextUtils.isDigitsOnly(data.getData().getShopLogo()) &&
                                Integer.valueOf(data.getData().getShopLogo())>0){
                            SharedPreUtil.saveLogoPicId(String.valueOf(data.getData().getShopLogo()));
                        }
                        // The stored password is the one from the request, as the view supplied
                        // it.
                        SharedPreUtil.savePassword(loginRequest.getPassword());
                        SharedPreUtil.saveDeskQrcodeTemplateId(data.getData().getDeskQrcodeTemplateId());

                        getAuthList(data.getData());
                    }
                }
            }));
        }
    }

    /**
     * 获取account的权限信息
     * @param loginResponse
     */
    @Override
    public void getAuthList(final LoginResponse loginResponse) {
        addHttpListener(UserHttp.getAuthList(true,new CallBackIml<Response<List<AuthResponse>>>() {

            @Override
            public void handlerSuccess(Response<List<AuthResponse>> data) {
                // The permissions are written to UserCache first, and loginSuccess is called from
                // that write's callback rather than here. The view therefore hears of success only
                // after both requests and the cache write have finished.
                UserCache.getInstance().insertOrUpdateAuth(data.getData(), new CallBackIml() {
                    @Override
                    public void handlerSuccess(Response data) {
                        view.loginSuccess(loginResponse);
                    }
                });
            }
        }));
    }
}
