/*
 * Connects a member list screen with its presenter. The presenter fetches an overview, the members
 * added in the last seven days and search results, and the view receives each result.
 */
package com.telvotra.app.presenter.member.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.member.GetMemberPandectResponse;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

public interface IMemberListContract {

  interface View extends IBaseView {

    /**
     * 获取会员总览成功
     */
    void getMemberPandectSuccess(GetMemberPandectResponse pandectResponse);

    /**
     * 获取会员集合成功
     */
    void getLatelySevenDaysMembersSuccess(ArrayList<MemberInfoEntity> memberInfoEntities);

    /**
     * 搜索成功
     *
     * @param memberInfoEntities 会员集合
     */
    void memberSearchSuccess(ArrayList<MemberInfoEntity> memberInfoEntities);

    /**
     * 搜索完成
     */
    void memberSearchFinish();
  }

  /**
   * memberSearch passes address with the same page index and size pair that
   * getLatelySevenDaysMembers takes. The search result comes back twice: memberSearchSuccess
   * carries the list, and memberSearchFinish carries nothing.
   */
  interface Presenter extends IBasePresenter {
    /**
     * 获取会员列表总览
     */
    void getMemberPandect();

    /**
     * 获取最近七日新增的会员集合
     */
    void getLatelySevenDaysMembers(int pageIndexNo, int pageSize);

    /**
     * 搜索
     */
    void memberSearch(String address, int pageIndexNo, int pageSize);
  }
}
