/*
 * Fetches one page of merchant coupons of a given type through MarketingHttp and routes the
 * outcome to the view. It passes along the adapter, refresh layout and listener it was given, so
 * the view can update them with no state held here.
 */
package com.telvotra.app.presenter.coupon;

import com.framework.presenter.BasePresentRx;
import com.dravivan.app.ui.adapter.coupon.CouponListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

public class CouponListPresenter extends BasePresentRx<ICouponListContract.View> implements ICouponListContract.Presenter{

    public CouponListPresenter(ICouponListContract.View view) {
        super(view);
    }

    @Override
    public void getData(int type, int currentPage, CouponListAdapter couponListAdapter, SmartRefreshLayout smartRefreshLayout, OnFragmentGetDataListener<MerchantCouponInfoEntity> onFragmentGetDataListener) {
        // 20 is the page size. CouponListViewPresenter uses the same 20 to decide whether more
        // pages remain, so the two values must change together.
        addHttpListener(MarketingHttp.getMerchantCoupons(type, currentPage, 20, new CallBackIml<Response<PageResponse<MerchantCouponInfoEntity>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<MerchantCouponInfoEntity>> pageResponseResponse) {
                // Expects getData() to be non-null so that getList() can be read. currentPage and
                // type are passed back so the view can tell a first page from a later one.
                view.onGetDataSuccess(pageResponseResponse.getData().getList(), currentPage, couponListAdapter,smartRefreshLayout,onFragmentGetDataListener,type);
            }

            @Override
            public void fail(String code, Response<PageResponse<MerchantCouponInfoEntity>> data) {
                // Runs the base failure handling first, then lets the view set load-more for the
                // failed page.
                super.fail(code, data);
                view.onGetDataError(smartRefreshLayout,currentPage);
            }

            @Override
            public void finish() {
                // Stops both the refresh and the load-more indicators through the view.
                view.onFinish(smartRefreshLayout);
            }
        }));
    }
}
