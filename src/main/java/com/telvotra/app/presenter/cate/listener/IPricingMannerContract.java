/*
 * Contract for loading merchandise pricing units, with a refresh flag on the request and a list of
 * units on the success callback.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import java.util.ArrayList;

/**
 * 商品计价单位
 */

public interface IPricingMannerContract {

    interface Presenter extends IBasePresenter {
        /**
         * 商品单位
         *
         * @param refresh 是否需要刷新
         */
        void getMerchandiseUnits(boolean refresh);
    }

    interface View extends IBaseView {
        /**
         * Declared with ArrayList rather than List, so implementers must pass that concrete type.
         */
        void getMerchandiseUnitsSuccess(ArrayList<MerchandiseUnitResponse> result);
    }
}
