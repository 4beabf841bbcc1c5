package com.telvotra.app.presenter.member.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

/**
 * Pairs the member info view callbacks with the presenter requests that feed them.
 */
public interface IMemberInfoContract {
  /**
   * Recharge, credit and consume records each pair a Success callback carrying one page with a
   * Finish callback that carries no data. Finish is declared apart from Success and may be used on
   * its own.
   */
  interface View extends IBaseView {
    /**
     * 获取用户信息成功
     */
    void getMemberInfoSuccess(MemberInfoEntity memberInfoEntity);

    /**
     * 需要显示的用户信息
     */
    void setMemberInfo(MemberInfoEntity memberInfoEntity);

    /**
     * 获取会员账户信息成功
     */
    void getMemberAccountSuccess(MemberAccountEntity memberAccountEntity);

    /**
     * 更新会员备注成功
     */
    void updateMemberRemarkSuccess(String remark);

    /**
     * 获取会员充值记录成功
     *
     * @param response 返回的数据结果
     */
    void getMemberRechargeRecordsSuccess(PageResponse<MemberFlowRecordsEntity> response);

    /**
     * 获取会员充值记录完成
     */
    void getMemberRechargeRecordsFinish();

    /**
     * 获取会员积分记录成功
     *
     * @param response 返回的数据结果
     */
    void getMemberCreditRecordsSuccess(PageResponse<MemberFlowRecordsEntity> response);

    /**
     * 获取会员积分记录完成
     */
    void getMemberCreditRecordsFinish();

    /**
     * 获取会员消费记录成功
     *
     * @param response 返回的数据结果
     */
    void getMemberConsumeRecordsSuccess(PageResponse<MemberConsumeFlowEntity> response);

    /**
     * 获取会员消费记录完成
     */
    void getMemberConsumeRecordsFinish();

    /**
     * 获取会员标签成功
     */
    void getMemberLabelSuccess(ArrayList<MemberTagResponse> tagResponses);

    /**
     * 贴标签成功回调
     */
    void attachMemberLabelSuccess(MemberTagResponse memberTagResponse);

    /**
     * 删除标签成功
     */
    void delMemberLabelSuccess(MemberTagResponse memberTagResponse);

    /**
     * 添加标签成功
     */
    void addMemberLabelSuccess(MemberTagResponse memberTagResponse);

    /**
     * 获取当期网点下所有的标签集合成功
     */
    void getShopMemberLabelSuccess(ArrayList<MemberTagResponse> tagResponses);

  }

  /**
   * Info, account and remark requests take only ids, while the record and label requests also take
   * the View to report to. For the paged requests, the limitCount note means that passing a count
   * at least as large as the total returns everything in one page.
   */
  interface Presenter extends IBasePresenter {
    /**
     * 获取会员信息
     *
     * @param memberId 会员Id
     */
    void getMemberInfo(String memberId);

    /**
     * 获取会员账户信息
     *
     * @param memberId 会员Id
     */
    void getMemberAccount(String memberId);

    /**
     * 更新会员备注
     *
     * @param memberId 会员Id
     * @param remark   备注
     */
    void updateMemberRemark(String memberId, String remark);

    /**
     * 获取会员充值记录
     *
     * @param view       View
     * @param memberId   会员Id
     * @param pageIndex  第几页
     * @param limitCount 每页的数量（如果传入的数量大于等于当前所有的数据则传入一个较大数即可）
     */
    void getMemberRechargeRecords(View view, String memberId, int pageIndex, int limitCount);

    /**
     * 获取会员积分记录
     *
     * @param view       View
     * @param memberId   会员Id
     * @param pageIndex  第几页
     * @param limitCount 每页的数量（如果传入的数量大于等于当前所有的数据则传入一个较大数即可）
     */
    void getMemberCreditRecords(View view, String memberId, int pageIndex, int limitCount);

    /**
     * 获取会员消费记录
     *
     * @param view       View
     * @param memberId   会员Id
     * @param pageIndex  第几页
     * @param limitCount 每页的数量（如果传入的数量大于等于当前所有的数据则传入一个较大数即可）
     */
    void getMemberConsumeRecords(View view, String memberId, int pageIndex, int limitCount);

    /**
     * 获取会员标签
     */
    void getMemberLabel(View view, String memberId);

    /**
     * 贴标签
     */
    void attachMemberLabel(View view, MemberTagResponse memberTagResponse);

    /**
     * 删除标签
     */
    void delMemberLabel(View view, MemberTagResponse memberTagResponse);

    /**
     * 获取当期网点下的所有标签
     */
    void getShopMemberLabel(View view);

    /**
     * 添加标签
     */
    void addMemberLabel(View view, MemberTagResponse newTagStr);
  }
}
