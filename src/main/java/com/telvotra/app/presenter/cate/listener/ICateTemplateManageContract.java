/*
 * Contract for the chain template management screen, with one call and one callback. The presenter
 * asks for template counts, and the view receives them as a ChainGoodsSummaryResponse.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchandise.ChainGoodsSummaryResponse;

/**
 * 类名称：ICateTemplateManageContract
 * 类描述：菜品管理-业态模板管理Contract抽象类
 */

public interface ICateTemplateManageContract {
    interface View extends IBaseView {
        /**
         * 业态计数
         *
         * @param response
         */
        void getCateTemplateCountSuccess(ChainGoodsSummaryResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 业态计数
         */
        void getCateTemplateCount();
    }
}
