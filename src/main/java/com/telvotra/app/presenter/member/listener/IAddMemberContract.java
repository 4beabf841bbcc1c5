/*
 * Pairs a view that is told when a member was added with a presenter that adds one from an
 * AddMemberRequest.
 */
package com.telvotra.app.presenter.member.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.request.member.AddMemberRequest;

/**
 * 描述：添加用户约定类
 */
public interface IAddMemberContract {

  interface View extends IBaseView {

    /**
     * 添加用户成功
     */
    void addMemberSuccess();
  }

  interface Presenter extends IBasePresenter {
    void addMember(AddMemberRequest request);
  }
}
