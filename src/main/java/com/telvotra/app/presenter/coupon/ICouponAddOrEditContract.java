/*
 * Pairs coupon edit requests with their view callbacks. Apart from removeCoupon, the presenter
 * methods take no arguments and get the coupon from getMerchantCouponInfoEntity on the view.
 */
package com.telvotra.app.presenter.coupon;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

public interface ICouponAddOrEditContract {
    interface Presenter extends IBasePresenter {

        void addCoupon();

        void checkCouponName();

        void updateCouponNum();

        void removeCoupon(String couponId);

        void getCouponPreview();
    }
    interface View extends IBaseView{
        MerchantCouponInfoEntity getMerchantCouponInfoEntity();

        void operationCouponSuccess();

        void checkCouponNameSuccess(Boolean aBoolean);

        void getCouponPreviewSuccess(String data);
    }
}
