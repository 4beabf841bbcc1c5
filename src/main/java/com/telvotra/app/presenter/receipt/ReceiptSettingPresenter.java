/*
 * Drives the receipt settings screen: it loads shop settings, flips one setting's open status on
 * the server, and manages the list of extra receipt entries. Requests go through ShopSettingHttp,
 * each subscription is given to addHttpListener, and results return to the view through callbacks.
 * A successful setting update also refreshes ShopSettingCache, and saving an entry reloads the
 * whole list.
 */
package com.telvotra.app.presenter.receipt;

import android.content.Context;
import android.text.TextUtils;

import com.framework.common.utils.DataUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.ExReceiptDialog;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ReceiptSettingPresenter extends BasePresentRx<IReceiptSettingContract.View> implements IReceiptSettingContract.Presenter {
    public ReceiptSettingPresenter(IReceiptSettingContract.View aView) {
        super(aView);
    }

    @Override
    public void getListShopSettings() {
        addHttpListener(ShopSettingHttp.getShopSettings(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                view.getListShopSettingSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                // The base failure handling runs before the view is told that the load failed.
                super.fail(code, data);
                view.getListShopSettingFail();
            }
        }));
    }

    @Override
    public void updateShopSetting(ShopSettingResponse data) {
        ShopSettingResponse newShopSettingResponse = DataUtil.copy(data, ShopSettingResponse.class);
        // This toggles the status rather than setting it: OPEN becomes CLOSE, while CLOSE, null or
        // any other value becomes OPEN. The new status is set on the copy, not on data.
        newShopSettingResponse.setOpenStatus(TextUtils.equals(data.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()) ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
        List<ShopSettingResponse> array = new ArrayList<>();
        array.add(newShopSettingResponse);
        addHttpListener(ShopSettingHttp.updateShopSetting(array, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // A null or empty result list leaves both the cache and the view untouched, so in
                // that case the view hears nothing.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    ShopSettingCache.getInstance().putAllSystem(data.getData());
                    view.updateShopSettigSuccess(data.getData());
                }
            }

            @Override
            public void fail(String code, Response<List<ShopSettingResponse>> data) {
                // Unlike getListShopSettings, this override does not call super.fail, so the view
                // gets the failed response without the base handling running first.
                view.updateShopSettigFail(data);
            }
        }));
    }

    @Override
    public void showExReceiptDialog(Context context, @Nullable ExPaymentResponse exPaymentResponse,int kind) {
        // The dialog receives this presenter, the possibly null entry and kind unchanged.
        ExReceiptDialog exReceiptDialog = new ExReceiptDialog(context, exPaymentResponse, this,kind);
        exReceiptDialog.show();
    }

    @Override
    public void getExReceiptList() {
        addHttpListener(ShopSettingHttp.getExPaymentList(new CallBackIml<Response<List<ExPaymentResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ExPaymentResponse>> data) {
                view.getExReceiptListSuccess(data.getData());
            }
        }));
    }

    @Override
    public void deleteExRecipt(ExPaymentResponse exPaymentResponse) {
        addHttpListener(ShopSettingHttp.deleteExPayment(exPaymentResponse.getId(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                // The view gets back the same entry that was passed in, and the response string is
                // not used.
                view.deleteExReceiptSuccess(exPaymentResponse);
            }
        }));
    }

    @Override
    public void saveExRecipt(ExPaymentResponse exPaymentResponse) {
        addHttpListener(ShopSettingHttp.saveExPayment(exPaymentResponse, new CallBackIml<Response<ExPaymentResponse>>() {
            @Override
            public void handlerSuccess(Response<ExPaymentResponse> data) {
                // The saved entry in the response is ignored. Instead the whole list is fetched
                // again and delivered through getExReceiptListSuccess.
                getExReceiptList();
            }
        }));
    }

}
