/*
 * Partial CallBack that leaves handlerSuccess abstract, turns failures and errors into toasts, and
 * makes finish a no-op.
 */
package com.telvotra.httpservice;

import android.text.TextUtils;

import com.framework.common.BaseApplication;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.subscriber.CustomThrowable;

public abstract class CallBackIml<T extends Response> implements CallBack<T> {

    @Override
    public void fail(String bizCode, T response) {
        // The branch tests the response's own business code, not the bizCode argument; matching
        // responses pass that code along to showToast.
        if (TextUtils.equals("9999", response.getBizCode())) {
            BaseApplication.getInstance().showToast(response.getMsg(), "9999");

        } else {
            BaseApplication.getInstance().showToast(response.getMsg());
        }
    }

    @Override
    public void error(CustomThrowable customThrowable) {
        BaseApplication.getInstance().showToast(customThrowable.getErrorMessage());
    }

    @Override
    public void finish() {

    }
}
