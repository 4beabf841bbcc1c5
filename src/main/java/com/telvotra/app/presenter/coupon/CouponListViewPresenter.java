/*
 * Implements the coupon list view callbacks by changing the adapter and SmartRefreshLayout passed
 * in with each call; the loading and toast methods do nothing. A first page clears the adapter, a
 * full page of 20 turns load-more on, a shorter page turns it off, and an empty later page shows a
 * no-more-data toast.
 */
package com.telvotra.app.presenter.coupon;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.coupon.CouponListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.util.List;

public class CouponListViewPresenter implements ICouponListContract.View{
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToast(String message, String code) {

    }

    @Override
    public void onGetDataSuccess(List<MerchantCouponInfoEntity> dataList, int currentPage, CouponListAdapter adapter, SmartRefreshLayout smartRefreshLayout, OnFragmentGetDataListener<MerchantCouponInfoEntity> onFragmentGetDataListener, int type) {
        // Page 1 means a refresh, so old rows are dropped before the new ones are added.
        if(currentPage == 1) {
            adapter.getData().clear();
        }
        // Sets the empty view only once, on the first callback that finds none.
        if( adapter.getEmptyView() == null) {
            adapter.setEmptyView(R.layout.layout_no_data_normal_hint);
        }
        if(dataList != null && !dataList.isEmpty()) {
            adapter.addData(dataList);
            // For example, 20 items on page 2 turn load-more on and make currentPage 3; 7 items
            // turn it off and leave it at 2.
            if(dataList.size()< 20) {
                smartRefreshLayout.setEnableLoadmore(false);
            }else {
                smartRefreshLayout.setEnableLoadmore(true);
                // Only the local parameter grows, so the next page number reaches the caller only
                // through onFragmentGetDataListener.getData.
                currentPage ++;
            }
        }else if(currentPage!= 1){
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.common_no_more_data));
        }
        if(onFragmentGetDataListener != null) {
            onFragmentGetDataListener.getData(dataList,type, currentPage);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataError(SmartRefreshLayout smartRefreshLayout, int currentPage) {
        if(smartRefreshLayout!= null) {
            // A failed first page turns load-more off; a failed later page leaves it on so the
            // user can pull again.
            smartRefreshLayout.setEnableLoadmore(!(currentPage == 1));
        }
    }

    @Override
    public void onFinish(SmartRefreshLayout refreshLayout) {
        // Ends both indicators because the same callback closes either a refresh or a load-more.
        // Unlike onGetDataError, this needs a non-null layout.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
