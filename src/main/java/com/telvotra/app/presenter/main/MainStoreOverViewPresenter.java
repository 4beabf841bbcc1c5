/*
 * Serves the store overview screen. It refreshes shop settings into ShopSettingCache, loads
 * merchant business statistics for a requested report type and date, and fetches the merchant's
 * store list. Each request's Disposable goes to addHttpListener, and each result goes to the View.
 */
package com.telvotra.app.presenter.main;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchantHttp;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.util.List;

public class MainStoreOverViewPresenter extends BasePresentRx<IMainStoreOverViewContract.View> implements IMainStoreOverViewContract.Presenter {
    public MainStoreOverViewPresenter(IMainStoreOverViewContract.View view) {
        super(view);
    }

    @Override
    public void getShopSetting() {
        addHttpListener(ShopSettingHttp.getShopSettings(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // Settings loaded successfully go only to the cache and the view is not told; the
                // body is passed to putAll even if it is null.
                ShopSettingCache.getInstance().putAll(data.getData());
            }

            @Override
            public void error(CustomThrowable throwable) {
                // Runs the inherited error handling, then reports the failure to the view. There
                // is no retry dialog here, unlike MainPresenter.
                super.error(throwable);
                view.getShopSettingFial();
            }
        }));
    }

    @Override
    public void getBusinessData(final int reportType, String reportDate) {
        addHttpListener(ReportingHttp.getMerchantStatisticsData(reportType, reportDate, new CallBackIml<Response<BusinessReportStatisticResponse>>() {
            @Override
            public void handlerSuccess(Response<BusinessReportStatisticResponse> data) {
                // reportType is captured as final so the result returns with the type it was
                // requested for.
                view.getBusinessDataSuccess(data.getData(),reportType);
            }
        }));
    }

    @Override
    public void getStoreListByMerchant(String merchantId) {
        // The store list is requested through MerchantHttp.getCategoriesList with the merchant id,
        // and the body is forwarded without a null check.
        addHttpListener(MerchantHttp.getCategoriesList(merchantId, new CallBackIml<Response<List<ShopResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopResponse>> data) {
                view.getStoreListByMerchantSuccess(data.getData());
            }
        }));
    }
}
