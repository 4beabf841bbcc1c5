/*
 * Loads and edits one member's details: account, profile, remark, paged recharge, credit and
 * consume records, and tags. Each item uses one MemberHttp call registered with addHttpListener.
 * Methods without a view parameter report to the inherited view field, and the others report to
 * the view passed in, which shadows that field. Most success callbacks require a non-null response
 * and payload, but the tag delete and attach calls echo back the tag the caller gave. The three
 * record queries also override finish to end their loading or paging state.
 */
package com.telvotra.app.presenter.member.impl;

import android.support.annotation.NonNull;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.presenter.member.listener.IMemberInfoContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MemberHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

public class MemberInfoPresenter extends BasePresentRx<IMemberInfoContract.View> implements IMemberInfoContract.Presenter {

    public MemberInfoPresenter(IMemberInfoContract.View view) {
        super(view);
    }

    @Override
    public void getMemberAccount(String memberId) {
        // memberId is the only input, and with no view parameter the result goes to the inherited
        // view field.
        addHttpListener(MemberHttp.getMemberAccount(memberId, new CallBackIml<Response<MemberAccountEntity>>() {
            @Override
            public void handlerSuccess(Response<MemberAccountEntity> data) {
                if (null != data && null != data.getData()) {
                    view.getMemberAccountSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getMemberRechargeRecords(final IMemberInfoContract.View view, String memberId, int pageNum, int pageSize) {
        // pageNum and pageSize pass straight into the request, and the whole PageResponse, not
        // only its list, reaches the view.
        addHttpListener(MemberHttp.getMemberRechargeRecords(memberId, pageNum, pageSize, new CallBackIml<Response<PageResponse<MemberFlowRecordsEntity>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<MemberFlowRecordsEntity>> data) {
                if (null != data && null != data.getData()) {
                    view.getMemberRechargeRecordsSuccess(data.getData());
                }
            }

            @Override
            public void finish() {
                // Loading is hidden on getPresentView() while success went to the view parameter,
                // so the two may be different objects. super.finish() is not called, so the
                // inherited finish behaviour is replaced here.
                getPresentView().hideLoading();
            }
        }));
    }

    @Override
    public void getMemberCreditRecords(final IMemberInfoContract.View view, String memberId, int pageNum, int pageSize) {
        addHttpListener(MemberHttp.getMemberCreditRecords(memberId, pageNum, pageSize, new CallBackIml<Response<PageResponse<MemberFlowRecordsEntity>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<MemberFlowRecordsEntity>> data) {
                if (null != data && null != data.getData()) {
                    view.getMemberCreditRecordsSuccess(data.getData());
                }
            }

            @Override
            public void finish() {
                // This override also skips super.finish(), replacing the inherited behaviour with
                // the view's notice that the credit query has ended.
                view.getMemberCreditRecordsFinish();
            }
        }));
    }

    @Override
    public void getMemberConsumeRecords(final IMemberInfoContract.View view, String memberId, int pageNum, int pageSize) {
        addHttpListener(MemberHttp.getMemberConsumeRecords(memberId, pageNum, pageSize, new CallBackIml<Response<PageResponse<MemberConsumeFlowEntity>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<MemberConsumeFlowEntity>> data) {
                if (null != data && null != data.getData()) {
                    view.getMemberConsumeRecordsSuccess(data.getData());
                }
            }

            @Override
            public void finish() {
                // The consume query ends the same way as the credit query, through its own finish
                // hook on the view parameter.
                view.getMemberConsumeRecordsFinish();
            }
        }));
    }

    @Override
    public void getShopMemberLabel(final IMemberInfoContract.View view) {
        addHttpListener(MemberHttp.getShopMemberLabel(new CallBackIml<Response<ArrayList<MemberTagResponse>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MemberTagResponse>> data) {
                if (null != data && null != data.getData()) {
                    view.getShopMemberLabelSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getMemberLabel(final IMemberInfoContract.View view, String memberId) {
        addHttpListener(MemberHttp.getMemberLabel(memberId, new CallBackIml<Response<ArrayList<MemberTagResponse>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MemberTagResponse>> data) {
                if (null != data && null != data.getData()) {
                    view.getMemberLabelSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void delMemberLabel(final IMemberInfoContract.View view, @NonNull final MemberTagResponse labelResponse) {
        // The delete call takes a list of ids, so the single tag's id is wrapped in a one-element
        // list. Concatenating with "" turns it into a string, for example id 42 becomes "42".
        ArrayList<String> labelIds = new ArrayList<>();
        labelIds.add(labelResponse.getId() + "");
        addHttpListener(MemberHttp.delMemberLabel(labelIds, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The response is not checked. The view gets back the same tag object it asked to
                // delete, which identifies the entry to remove.
                view.delMemberLabelSuccess(labelResponse);
            }
        }));
    }

    @Override
    public void attachMemberLabel(final IMemberInfoContract.View view, final MemberTagResponse memberTagResponse) {
        addHttpListener(MemberHttp.attachMemberLabel(memberTagResponse, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The same echo pattern as the delete applies: the caller's memberTagResponse is
                // handed back, not server data, and the response is not checked.
                view.attachMemberLabelSuccess(memberTagResponse);
            }
        }));
    }

    @Override
    public void addMemberLabel(final IMemberInfoContract.View view, final MemberTagResponse memberTagResponse) {
        addHttpListener(MemberHttp.addMemberLabel(memberTagResponse, new CallBackIml<Response<MemberTagResponse>>() {
            @Override
            public void handlerSuccess(Response<MemberTagResponse> data) {
                // Here the server's tag is passed on instead of the argument, so the view receives
                // the tag as the server created it.
                if (null != data && null != data.getData()) {
                    view.addMemberLabelSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void getMemberInfo(String memberId) {
        addHttpListener(MemberHttp.getMemberInfo(memberId, new CallBackIml<Response<MemberInfoEntity>>() {
            @Override
            public void handlerSuccess(Response<MemberInfoEntity> data) {
                // The profile goes to the inherited view field, since this method has no view
                // parameter.
                if (null != data && null != data.getData()) {
                    view.getMemberInfoSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void updateMemberRemark(String memberId, final String memberRemark) {
        addHttpListener(MemberHttp.updateMemberRemark(memberId, memberRemark, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // A non-null payload is required, but the view receives the memberRemark that was
                // sent, which the callback captures as final.
                if (null != data && null != data.getData()) {
                    view.updateMemberRemarkSuccess(memberRemark);
                }
            }
        }));
    }

}
