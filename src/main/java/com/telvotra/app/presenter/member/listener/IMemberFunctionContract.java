/*
 * Defines the callbacks for three member-level concerns: editing levels, the lookups used for
 * discount settings, and editing upgrade conditions. One presenter interface serves all three.
 * Each presenter method takes, as its first argument, the view it reports back to, so a single
 * presenter instance can answer different screens. Add and modify callbacks return the saved
 * MemberLevelEntity or UpgradeConditionsEntity, while the delete callbacks carry no payload.
 */
package com.telvotra.app.presenter.member.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员功能协议类
 */

public interface IMemberFunctionContract {

  interface ILevelCompileView extends IBaseView {
    /**
     * 编辑添加会员等级成功回调
     */
    void addMemberLevelSuccess(MemberLevelEntity memberLevelEntity);

    /**
     * 编辑修改会员等级成功回调
     */
    void modifyMemberLevelSuccess(MemberLevelEntity memberLevelEntity);

    /**
     * 编辑删除会员等级成功回调
     */
    void delMemberLevelSuccess();
  }

  /**
   * Receives the results of the two lookups, getMemberLevelList and getNoDiscountCate, in separate
   * callbacks.
   */
  interface IDiscountWayView extends IBaseView {

    /**
     * 获取会员等级集合列表成功回调
     */
    void getMemberLevelListSuccess(ArrayList<MemberLevelEntity> list);

    /**
     * 获取不能享受折扣的分类信息
     */
    void getNoDiscountCateSuccess(List<MerchandiseResponse> responses);
  }

  interface IConditionAddOrCompileView extends IBaseView {

    /**
     * 添加会员等级升级条件成功回调
     */
    void addMemberLevelConditionSuccess(UpgradeConditionsEntity upgradeConditionsEntity);

    /**
     * 修改会员等级升级条件成功回调
     */
    void modifyMemberLevelConditionSuccess(UpgradeConditionsEntity upgradeConditionsEntity);

    /**
     * 删除会员等级升级条件成功回调
     */
    void delMemberLevelConditionSuccess();
  }

  /**
   * getMemberLevelList also takes an int upgradeWay, getNoDiscountCate needs only the view, and
   * the two delete calls take a bare id string rather than an entity.
   */
  interface Presenter extends IBasePresenter {
    /**
     * 添加会员等级
     */
    void addMemberLevel(ILevelCompileView iLevelCompileView, MemberLevelEntity memberLevelEntity);

    /**
     * 修改会员等级信息
     */
    void modifyMemberLevel(ILevelCompileView iLevelCompileView, MemberLevelEntity memberLevelEntity);

    /**
     * 删除会员等级
     */
    void delMemberLevel(ILevelCompileView iLevelCompileView, String memberLevelId);

    /**
     * 获取店铺当前所有的会员等级集合
     */
    void getMemberLevelList(IDiscountWayView iDiscountWayView, int upgradeWay);

    /**
     * 获取不参与优惠的商品信息
     */
    void getNoDiscountCate(IDiscountWayView iDiscountWayView);

    /**
     * 添加会员等级升级条件
     */
    void addMemberLevelCondition(IConditionAddOrCompileView iConditionAddOrCompileView, UpgradeConditionsEntity upgradeConditionsEntity);

    /**
     * 修改会员等级升级条件
     */
    void modifyMemberLevelCondition(IConditionAddOrCompileView iConditionAddOrCompileView, UpgradeConditionsEntity upgradeConditionsEntity);

    /**
     * 删除会员等级升级条件
     */
    void delMemberLevelCondition(IConditionAddOrCompileView iConditionAddOrCompileView, String conditionId);
  }
}
