/*
 * Changes a password from the old and new values by calling UserHttp.modifyPsd, and tells the view
 * when the request succeeds.
 */
package com.telvotra.app.presenter.user.impl;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.user.listener.IModifyPwdContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;

public class ModifyPwdPresenter extends BasePresentRx<IModifyPwdContract.View>
        implements IModifyPwdContract.Presenter{
    public ModifyPwdPresenter(IModifyPwdContract.View view) {
        super(view);
    }

    @Override
    public void modifyPsd(final String oPassword,String password) {
        // Both passwords go through the same DataUtil.MD5 then toLowerCase step, matching the form
        // FindPwdPresenter.setPsd sends. The response body is ignored.
        addHttpListener(UserHttp.modifyPsd(
                DataUtil.MD5(oPassword).toLowerCase(),
                DataUtil.MD5(password).toLowerCase(),
                new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        view.modifyPsdSuccess();
                    }
                }));
    }
}
