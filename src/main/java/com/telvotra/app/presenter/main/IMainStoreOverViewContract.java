/*
 * Declares the store overview screen's requests for business statistics, the merchant's store list
 * and shop settings, together with the View callbacks for their results.
 */
package com.telvotra.app.presenter.main;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;

import java.util.List;

public class IMainStoreOverViewContract {
    public interface View extends IBaseView {
        /**
         * reportType is echoed from the request, so the view can match results when several report
         * types are loaded.
         */
        void getBusinessDataSuccess(BusinessReportStatisticResponse businessReportStatisticResponse, int reportType);

        void getStoreListByMerchantSuccess(List<ShopResponse> shopList);

        /**
         * Only failure is reported here; settings loaded successfully go straight to the shared
         * cache.
         */
        void getShopSettingFial();
    }

    public interface Presenter extends IBasePresenter {
        void getBusinessData(int reportType, String reportDate);

        void getStoreListByMerchant(String merchantId);

        void getShopSetting();
    }
}
