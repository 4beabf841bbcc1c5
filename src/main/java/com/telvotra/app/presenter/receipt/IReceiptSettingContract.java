/*
 * Declares the receipt settings screen's contract. The presenter loads and toggles shop settings,
 * lists, saves and deletes extra receipt entries, and opens the edit dialog. The view receives
 * each result asynchronously.
 */
package com.telvotra.app.presenter.receipt;

import android.content.Context;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import io.reactivex.annotations.Nullable;

import java.util.List;

public interface IReceiptSettingContract {
    interface View extends IBaseView {
        void getListShopSettingSuccess(List<ShopSettingResponse> data);

        /**
         * Unlike the update failure, this callback hands no response to the view.
         */
        void getListShopSettingFail();

        void updateShopSettigSuccess(List<ShopSettingResponse> data);

        void updateShopSettigFail(Response data);

        void getExReceiptListSuccess(List<ExPaymentResponse> data);

        void deleteExReceiptSuccess(ExPaymentResponse data);
    }

    interface Presenter extends IBasePresenter {
        void getListShopSettings();

        void updateShopSetting(ShopSettingResponse data);

        void getExReceiptList();

        /**
         * The entry may be null, as the annotation marks, and kind is a plain int whose use is
         * left to the implementation.
         */
        void showExReceiptDialog(Context context, @Nullable ExPaymentResponse exPaymentResponse,int kind);

        void deleteExRecipt(ExPaymentResponse data);

        void saveExRecipt(ExPaymentResponse paymentResponse);
    }
}
