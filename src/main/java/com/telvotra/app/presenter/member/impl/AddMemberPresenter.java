/*
 * Sends a new member to MemberHttp.addMember and tells the view when the call succeeds,
 * registering the request with addHttpListener.
 */
package com.telvotra.app.presenter.member.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.member.listener.IAddMemberContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MemberHttp;
import com.telvotra.httpservice.model.request.member.AddMemberRequest;
import com.telvotra.httpservice.model.response.Response;

public class AddMemberPresenter extends BasePresentRx<IAddMemberContract.View>
        implements IAddMemberContract.Presenter {
    public AddMemberPresenter(IAddMemberContract.View view) {
        super(view);
    }

    @Override
    public void addMember(AddMemberRequest addMemberRequest) {
        // The response body is never inspected, so every success callback triggers
        // addMemberSuccess on the inherited view field, whatever the data.
        addHttpListener(MemberHttp.addMember(addMemberRequest, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.addMemberSuccess();
            }
        }));
    }
}
