/*
 * Manages member levels, their upgrade conditions and the categories excluded from discount, each
 * through one MemberHttp or MerchandiseHttp call. The presenter is built with a plain IBaseView,
 * but every method takes the specific sub-view that should receive its result. That lets one
 * instance serve the discount-way, level-edit and condition-edit views. Each method registers its
 * request with addHttpListener and calls that sub-view on success only after the checks in its
 * callback pass.
 */
package com.telvotra.app.presenter.member.impl;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBaseView;
import com.telvotra.app.presenter.member.listener.IMemberFunctionContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MemberHttp;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class MemberFunctionPresenter extends BasePresentRx<IBaseView> implements IMemberFunctionContract.Presenter {

    public MemberFunctionPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public void getMemberLevelList(final IMemberFunctionContract.IDiscountWayView view, int cycleType) {
        addHttpListener(MemberHttp.getMemberLevelList(cycleType, new CallBackIml<Response<ArrayList<MemberLevelEntity>>>() {
            @Override
            public void handlerSuccess(Response<ArrayList<MemberLevelEntity>> data) {
                // A null response or null list is dropped silently, so the view gets no call at
                // all rather than an empty list.
                if (null != data && null != data.getData()) {
                    view.getMemberLevelListSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void addMemberLevel(final IMemberFunctionContract.ILevelCompileView view, MemberLevelEntity levelEntity) {
        // The entity the server returns is handed to the view, not the levelEntity that was sent,
        // so the view sees the level as the server stored it.
        addHttpListener(MemberHttp.addMemberLevel(levelEntity, new CallBackIml<Response<MemberLevelEntity>>() {
            @Override
            public void handlerSuccess(Response<MemberLevelEntity> data) {
                if (null != data && null != data.getData()) {
                    view.addMemberLevelSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void modifyMemberLevel(final IMemberFunctionContract.ILevelCompileView view, MemberLevelEntity levelEntity) {
        addHttpListener(MemberHttp.modifyMemberLevel(levelEntity, new CallBackIml<Response<MemberLevelEntity>>() {
            @Override
            public void handlerSuccess(Response<MemberLevelEntity> data) {
                if (null != data && null != data.getData()) {
                    view.modifyMemberLevelSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void delMemberLevel(final IMemberFunctionContract.ILevelCompileView view, String id) {
        // The id string alone identifies the level to delete.
        addHttpListener(MemberHttp.delMemberLevel(id, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The payload type is Object, yet success is reported only when the server's data
                // is non-null. A delete that returns a null body never reaches
                // delMemberLevelSuccess.
                if (null != data && null != data.getData()) {
                    view.delMemberLevelSuccess();
                }
            }
        }));
    }

    @Override
    public void addMemberLevelCondition(final IMemberFunctionContract.IConditionAddOrCompileView view, UpgradeConditionsEntity conditionsEntity) {
        // As with levels, the view receives the condition from the response rather than the
        // conditionsEntity argument.
        addHttpListener(MemberHttp.addMemberLevelCondition(conditionsEntity, new CallBackIml<Response<UpgradeConditionsEntity>>() {
            @Override
            public void handlerSuccess(Response<UpgradeConditionsEntity> data) {
                if (null != data && null != data.getData()) {
                    view.addMemberLevelConditionSuccess(data.getData());
                }
            }
        }));

    }

    @Override
    public void modifyMemberLevelCondition(final IMemberFunctionContract.IConditionAddOrCompileView view, UpgradeConditionsEntity conditionsEntity) {
        addHttpListener(MemberHttp.modifyMemberLevelCondition(conditionsEntity, new CallBackIml<Response<UpgradeConditionsEntity>>() {
            @Override
            public void handlerSuccess(Response<UpgradeConditionsEntity> data) {
                if (null != data && null != data.getData()) {
                    view.modifyMemberLevelConditionSuccess(data.getData());
                }
            }
        }));
    }

    @Override
    public void delMemberLevelCondition(final IMemberFunctionContract.IConditionAddOrCompileView view, String id) {
        addHttpListener(MemberHttp.delMemberLevelCondition(id, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The same rule as delMemberLevel applies: a null payload means
                // delMemberLevelConditionSuccess is not called.
                if (null != data && null != data.getData()) {
                    view.delMemberLevelConditionSuccess();
                }
            }
        }));
    }

    @Override
    public void getNoDiscountCate(final IMemberFunctionContract.IDiscountWayView view) {
        addHttpListener(MerchandiseHttp.getNoDiscountCate(new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                // Unlike the other methods here, only the response itself is checked, so a null
                // category list is passed through to getNoDiscountCateSuccess.
                if (null != data) {
                    view.getNoDiscountCateSuccess(data.getData());
                }
            }
        }));
    }


}
