/*
 * Sets a new password for a mobile number in the recovery flow, sending the token the caller
 * supplies.
 */
package com.telvotra.app.presenter.user.impl;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.user.listener.IFindPwdContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;

public class FindPwdPresenter extends BasePresentRx<IFindPwdContract.View>
        implements IFindPwdContract.Presenter {
    public FindPwdPresenter(IFindPwdContract.View view) {
        super(view);
    }

    @Override
    public void setPsd(String mobile, String password, String token) {
        // The password is sent as the lowercased result of DataUtil.MD5, not as typed. The view is
        // notified on any success callback without the response being inspected.
        addHttpListener(UserHttp.setPsd(mobile, DataUtil.MD5(password).toLowerCase(), token, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.setPsdSuccess();
            }
        }));
    }
}
