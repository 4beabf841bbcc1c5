/*
 * Drives registration: requesting a verification code, checking it, then registering either a
 * store or a merchant. It extends UploadImagesPresentRx, so the registration screen has that
 * parent's upload support. Every method queues a UserHttp request with addHttpListener and
 * inspects the inner data before calling the view. When that data is missing or negative, it shows
 * a toast instead.
 */
package com.telvotra.app.presenter.user.impl;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.telvotra.app.presenter.common.impl.UploadImagesPresentRx;
import com.telvotra.app.presenter.user.listener.IRegisterContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.request.user.CodeRequest;
import com.telvotra.httpservice.model.request.user.ShopRegisterInfo;
import com.telvotra.httpservice.model.request.user.UserRegister;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.user.RegisterResponse;

public class RegisterPresenter extends UploadImagesPresentRx<IRegisterContract.View>
        implements IRegisterContract.Presenter{
    public RegisterPresenter(IRegisterContract.View view) {
        super(view);
    }

    @Override
    public void getCode(String mobile, String type) {
        addHttpListener(UserHttp.getCode(mobile, type, new CallBackIml<Response<CodeRequest>>() {
            @Override
            public void handlerSuccess(Response<CodeRequest> data) {
                // Sending counts as successful only when the payload is non-null and isSuccess()
                // is true. A success callback whose payload says false only shows the failure
                // toast.
                if(data.getData() != null && data.getData().isSuccess()){
                    BaseApplication.getInstance().showToast("发送验证码成功");
                    view.getValidCodeSuccess();
                }else {
                    BaseApplication.getInstance().showToast("发送验证码失败");
                }
            }
        }));
    }

    @Override
    public void validCode(String mobile, String code, String type) {
        addHttpListener(UserHttp.validCode(mobile, code, type, new CallBackIml<Response<CodeRequest>>() {
            @Override
            public void handlerSuccess(Response<CodeRequest> data) {
                // Checking the code uses isValidMode() on the same CodeRequest type, not
                // isSuccess().
                if(data.getData() != null && data.getData().isValidMode()){
                    view.validCodeSuccess();
                }else {
                    BaseApplication.getInstance().showToast("验证码校验失败");
                }
            }
        }));
    }

    @Override
    public void registerStore(ShopRegisterInfo info) {
        addHttpListener(UserHttp.registerStore(info, new CallBackIml<Response<RegisterResponse>>() {
            @Override
            public void handlerSuccess(Response<RegisterResponse> data) {
                // The whole RegisterResponse goes to the view; a null payload shows the
                // response_data_error toast instead.
                if(data.getData() != null){
                    view.registerSuccess(data.getData());
                }else {
                    BaseApplication.getInstance().showToast(R.string.response_data_error);
                }
            }
        }));
    }

    @Override
    public void registerMerchant(UserRegister info) {
        addHttpListener(UserHttp.registerMerchant(info, new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                // Merchant registration returns a String, and TextUtils.isEmpty treats both null
                // and "" as failure. The view's registerSuccess is overloaded to take this String
                // form.
                if(!TextUtils.isEmpty(data.getData())){
                    view.registerSuccess(data.getData());
                }else {
                    BaseApplication.getInstance().showToast(R.string.response_data_error);

                }
            }
        }));
    }
}
