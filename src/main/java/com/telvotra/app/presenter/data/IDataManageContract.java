/*
 * Declares the two roles for the data-management settings screen: Presenter requests six kinds of
 * data and View turns each result into display. Every Presenter method returns void and takes no
 * callback, so results must reach a View by some other route, which in DataManagePresenter is the
 * EventBus.
 */
package com.telvotra.app.presenter.data;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import java.util.ArrayList;

public interface IDataManageContract {

    /**
     * Implemented by DataManagePresenter and extended by IDataManagerOperateContract.Presenter.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 获取会员积分设置
         */
        void getIntegralRule();

        /**
         * 获取商品单位
         */
        void getMerchandiseUnits();

        /**
         * 获取服务内容
         */
        void getCallService();

        /**
         * 获取会员口味偏好
         */
        void getMemberTaste();

        /**
         * 获取会员标签
         */
        void getMemberTag();

        /**
         * 获取商品标签
         */
        void getMerchandiseTags();

    }

    /**
     * Implemented by DataManageViewPresenter. Four methods write into a CommonSettingView row
     * passed on each call, while the two tag methods take only the list.
     */
    interface View extends IBaseView {

        /**
         * 处理积分设置
         *
         * @param response 积分
         */
        void handleIntegralRule(CommonSettingView view, IntegralRuleResponse response);

        /**
         * 处理单位列表
         *
         * @param response 单位列表
         */
        void handleUnits(CommonSettingView view, ArrayList<MerchandiseUnitResponse> response);

        /**
         * 处理服务
         *
         * @param response 服务数据
         */
        void handleCallService(CommonSettingView view, ArrayList<CallServiceResponse> response);

        /**
         * 处理口味
         *
         * @param response 口味数据
         */
        void handleTaste(CommonSettingView view, ArrayList<MemberTasteResponse> response);

        /**
         * 处理会员标签
         *
         * @param response 标签数据
         */
        void handleMemberTags(ArrayList<MemberTagResponse> response);

        /**
         * 处理商品标签
         *
         * @param response 标签数据
         */
        void handleMerchandiseTags(ArrayList<MerchandiseTagResponse> response);

    }
}
