/*
 * Presenter for store management that sends the logo update and the capital raise lookup through
 * MerchantHttp and passes the results to the view; each request is registered with
 * addHttpListener.
 */
package com.telvotra.app.presenter;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.presenter.common.impl.UploadImagePresentRx;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchantHttp;
import com.telvotra.httpservice.model.request.merchant.ShopLogoRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;

public class StoreManagePresenter extends UploadImagePresentRx<IStoreManageContract.View> implements IStoreManageContract.Presenter {

    public StoreManagePresenter(IStoreManageContract.View mView) {
        super(mView);
    }

    /**
     * On success the view learns only that the update worked. On failure the base handling runs
     * first, then a toast shows the logo update failure text from resources.
     */
    @Override
    public void updateMerchantLogo(ShopLogoRequest shopLogoRequest) {
        addHttpListener(MerchantHttp.updateShopLogo(shopLogoRequest, new CallBackIml<Response<Object>>() {

            @Override
            public void handlerSuccess(Response<Object> data) {
                view.updateMerchantLogoSuccess();
            }

            @Override
            public void fail(String code, Response<Object> data) {
                super.fail(code, data);
                BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.common_update_logo_fail));
            }
        }));
    }

    /**
     * Hands the response's data to the view; failures get only the default CallBackIml handling,
     * since fail is not overridden here.
     */
    @Override
    public void findCapitalRaiseProjectByShopId(){
        addHttpListener(MerchantHttp.findCapitalRaiseProjectByShopId(new CallBackIml<Response<RecruitResponse>>() {
            @Override
            public void handlerSuccess(Response<RecruitResponse> data) {
                view.findCapitalRaiseProject(data.getData());
            }
        }));
    }
}
