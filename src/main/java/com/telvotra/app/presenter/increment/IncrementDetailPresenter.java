/*
 * Drives the value-added detail screen over HTTP. Each method starts one request, hands the
 * returned Disposable to addHttpListener and forwards the response body to the View. Activation
 * and the expiry query share the getShopExpiredTimeSuccess callback, and activation starts an
 * expiry query after it. The view must also be an Android Context, because a failed config check
 * opens a dialog on it.
 */
package com.telvotra.app.presenter.increment;

import android.content.Context;

import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchantHttp;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchant.AgentVasConfigResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;

public class IncrementDetailPresenter extends BasePresentRx<IIncrementDetailContract.View> implements IIncrementDetailContract.Presenter {
    public IncrementDetailPresenter(IIncrementDetailContract.View view) {
        super(view);
    }

    @Override
    public void getShopExpiredTime() {
        addHttpListener(ShopHttp.getShopExpiredTime(new CallBackIml<Response<ShopServiceTimeLeftResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopServiceTimeLeftResponse> data) {
                view.getShopExpiredTimeSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<ShopServiceTimeLeftResponse> data) {
                // Runs the inherited failure handling first, then tells the view that the
                // time-left query failed.
                super.fail(code, data);
                view.getShopExpiredTimeError();
            }
        }));
    }

    @Override
    public void checkIncrementData(String merchantId) {
        addHttpListener(MerchantHttp.checkIncrementData(merchantId, new CallBackIml<Response<AgentVasConfigResponse>>() {
            @Override
            public void handlerSuccess(Response<AgentVasConfigResponse> data) {
                // A missing body or a null or empty rule list counts as a failure, so only a
                // config with at least one rule reaches the view.
                if (data.getData() != null && data.getData().getRules() != null && !data.getData().getRules().isEmpty()) {
                    view.checkIncrementData(data.getData());
                } else {
                    PromptDialogManager.showHttpFail(((Context) view), new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            // Retry re-runs the check with the captured merchantId, so each tap
                            // sends a new request and may show the dialog again.
                            checkIncrementData(merchantId);
                        }
                    });
                }
            }
        }));
    }

    @Override
    public void activatedValueAdded() {
        addHttpListener(ShopHttp.activatedValueAdded(new CallBackIml<Response<ShopServiceTimeLeftResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopServiceTimeLeftResponse> data) {
                // The activation response is shown at once, then the expiry is queried again, so
                // on success the view gets getShopExpiredTimeSuccess twice.
                view.getShopExpiredTimeSuccess(data.getData());
                getShopExpiredTime();
            }
        }));
    }
}
