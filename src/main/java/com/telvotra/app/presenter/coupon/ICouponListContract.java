/*
 * Declares the coupon list contract. The presenter's getData receives the adapter, refresh layout
 * and listener, and the view callbacks receive them back, so the presenter needs no list state of
 * its own.
 */
package com.telvotra.app.presenter.coupon;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.coupon.CouponListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.util.List;

public interface ICouponListContract {
    interface Presenter extends IBasePresenter {
        void getData(int type, int currentPage, CouponListAdapter couponListAdapter, SmartRefreshLayout smartRefreshLayout, OnFragmentGetDataListener<MerchantCouponInfoEntity> onFragmentGetDataListener);
    }
    interface View extends IBaseView{
        /**
         * currentPage and type come back from the request unchanged, letting the view tell page 1
         * from later pages and report the type to the listener.
         */
        void onGetDataSuccess(List<MerchantCouponInfoEntity> couponDataList, int currentPage, CouponListAdapter adapter, SmartRefreshLayout smartRefreshLayout, OnFragmentGetDataListener<MerchantCouponInfoEntity> onFragmentGetDataListener, int type);
        /**
         * Gets only the page number, which is enough to decide whether load-more stays on.
         */
        void onGetDataError(SmartRefreshLayout smartRefreshLayout, int currentPage);
        void onFinish(SmartRefreshLayout smartRefreshLayout);
    }
}
