/*
 * Feeds the member list view with an overview summary, a paged member list and a phone search.
 * Each is a single MemberHttp call registered with addHttpListener whose success goes to the
 * inherited view field. The search also overrides finish to signal the view when the request
 * completes.
 */
package com.telvotra.app.presenter.member.impl;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.member.listener.IMemberListContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MemberHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.member.GetMemberPandectResponse;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

public class MemberListPresenter extends BasePresentRx<IMemberListContract.View> implements IMemberListContract.Presenter {
    public MemberListPresenter(IMemberListContract.View view) {
        super(view);
    }

    @Override
    public void getMemberPandect() {
        addHttpListener(MemberHttp.getMemberPandect(new CallBackIml<Response<GetMemberPandectResponse>>() {
            @Override
            public void handlerSuccess(Response<GetMemberPandectResponse> data) {
                // The overview summary is delivered only when both the response and its payload
                // are non-null; otherwise the view gets no call.
                if (null != data && null != data.getData()) {
                    view.getMemberPandectSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getLatelySevenDaysMembers(int pageNum, int pageSize) {
        // Delegates to queryMemberPage with the same page numbers. Only the response is
        // null-checked, so a null member list is passed to the view as null.
        addHttpListener(MemberHttp.queryMemberPage(pageNum, pageSize, new CallBackIml<Response<ArrayList<MemberInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MemberInfoEntity>> data) {
                if (null != data) {
                    view.getLatelySevenDaysMembersSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void memberSearch(String phone, int pageNum, int pageSize) {
        addHttpListener(MemberHttp.memberSearch(phone, pageNum, pageSize, new CallBackIml<Response<PageResponse<MemberInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<MemberInfoEntity>> data) {
                if (null != data) {
                    // The PageResponse is unwrapped to its list. When the payload is null, the
                    // view receives null rather than an empty list.
                    view.memberSearchSuccess(null != data.getData() ? data.getData().getList() : null);
                }
            }

            @Override
            public void finish() {
                // super.finish() runs first so the inherited finish behaviour still happens, and
                // only then is the view told that the search has ended.
                super.finish();
                view.memberSearchFinish();
            }
        }));
    }

}
