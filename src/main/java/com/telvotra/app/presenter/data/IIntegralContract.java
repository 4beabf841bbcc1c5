/*
 * Declares the member integral screen contract: Presenter loads and edits the rule, and View
 * receives the loaded rule through setIntegralRule and the edit result through handleIntegralRule.
 */
package com.telvotra.app.presenter.data;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.data.IntegralRuleResponse;

public interface IIntegralContract {
    interface View extends IBaseView {

        /**
         * 设置积分规则
         * @param data 积分规则信息
         */
        void setIntegralRule(IntegralRuleResponse data);

        /**
         * 处理结果
         * @param response 结果
         */
        void handleIntegralRule(Response response);
    }


    interface Presenter extends IBasePresenter {

        /**
         * 获取会员积分设置
         */
        void getIntegralRule();

        /**
         * 修改会员积分设置
         */
        void editMemberCreditSetting(IntegralRuleResponse response);
    }
}
