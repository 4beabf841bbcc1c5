/*
 * Sends coupon create, name check, quantity change, removal and preview requests through
 * MarketingHttp, and hands each successful response back to the view. Most requests read the
 * coupon from the view at call time through getMerchantCouponInfoEntity. Every request is
 * registered with addHttpListener from BasePresentRx. Only handlerSuccess is overridden, so
 * failures get the CallBackIml default handling. addCoupon, updateCouponNum and removeCoupon all
 * report success through the same operationCouponSuccess callback.
 */
package com.telvotra.app.presenter.coupon;

import com.framework.presenter.BasePresentRx;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

public class CouponAddOrEditPresenter extends BasePresentRx<ICouponAddOrEditContract.View> implements ICouponAddOrEditContract.Presenter{


    public CouponAddOrEditPresenter(ICouponAddOrEditContract.View view) {
        super(view);
    }

    @Override
    public void addCoupon() {
        // The entity is read when this runs, so the view must already hold its current form
        // values.
        addHttpListener(MarketingHttp.addCoupon(view.getMerchantCouponInfoEntity(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> stringResponse) {
                view.operationCouponSuccess();
            }
        }));
    }

    @Override
    public void checkCouponName() {
        // Needs a non-null entity from the view, because getCouponName is called on it directly.
        addHttpListener(MarketingHttp.checkCouponName(view.getMerchantCouponInfoEntity().getCouponName(), new CallBackIml<Response<Boolean>>() {
            @Override
            public void handlerSuccess(Response<Boolean> stringResponse) {
                // Forwards the Boolean from getData as it is, leaving its meaning to the view.
                view.checkCouponNameSuccess(stringResponse.getData());
            }
        }));
    }

    @Override
    public void updateCouponNum() {
        MerchantCouponInfoEntity merchantCouponInfoEntity = view.getMerchantCouponInfoEntity();
        // With no entity, nothing is sent and the view gets no callback.
        if(merchantCouponInfoEntity != null) {
            // Sends only the coupon id and the total count, not the whole entity.
            addHttpListener(MarketingHttp.updateConponNum(merchantCouponInfoEntity.getCouponId(), merchantCouponInfoEntity.getTotalNum(), new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> stringResponse) {
                    view.operationCouponSuccess();
                }
            }));
        }
    }

    @Override
    public void removeCoupon(String couponId) {
        // Takes the coupon id as an argument instead of reading it from the view's entity.
        addHttpListener(MarketingHttp.removeCoupon(couponId,new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> stringResponse) {
                view.operationCouponSuccess();
            }
        }));
    }

    @Override
    public void getCouponPreview() {
        addHttpListener(MarketingHttp.getCouponPreview(view.getMerchantCouponInfoEntity(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> stringResponse) {
                // The preview arrives as the String in getData and goes straight to the view.
                view.getCouponPreviewSuccess(stringResponse.getData());
            }
        }));
    }
}
