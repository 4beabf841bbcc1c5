/*
 * Callback contract for a Response: success, business failure with a code, transport error, and a
 * closing hook.
 */
package com.telvotra.httpservice;

import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.subscriber.CustomThrowable;

public interface CallBack<T extends Response> {

    void handlerSuccess(T response);

    void fail(String bizCode, T response);

    void error(CustomThrowable customThrowable);

    void finish();
}
