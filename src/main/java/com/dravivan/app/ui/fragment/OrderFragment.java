/*
 * Shows a shop's orders for one order status in a pull-to-refresh list, loaded page by page for a
 * creation-time window. Refresh, load-more, becoming visible and update() all lead to
 * getOrderList, which sends the request. Its success callback passes the page to setEndDate, which
 * filters it into the shared list the adapter shows. The host activity must implement
 * OnGetNewOrderCountListener, which onAttach checks. Page 1 clears the list. The callback's
 * outcome sets the page number, the load-more switch and the isFristEnter and needUpdate flags.
 */
package com.dravivan.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.framework.common.utils.DateUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.order.OrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.http.OrderHttp;
import com.telvotra.httpservice.model.request.order.OrderListRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.order.OrderInfo;
import com.telvotra.httpservice.model.response.order.OrderListResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OrderFragment extends BaseFragment<IBasePresenter, IBaseView> implements IBaseView, OnRefreshLoadmoreListener {
	private OrderAdapter adapter;
	/**
	 * 订单列表
	 */
	@BindView(R.id.prv_orderList)
	RecyclerView prvOrderList;
	
	@BindView(R.id.common_layout)
	SmartRefreshLayout commonLayout;
	/**
	 * 订单列表数据
	 */
	private List<OrderInfo> list = new ArrayList<>();
	private String orderStatus;
	private String orderType;
	/**
	 * The Z pattern writes the zone offset in the +0800 form, and that string goes into the
	 * request's time fields.
	 */
	private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
	private String endDate, startDate;
	/**
	 * The page is 1-based. Refresh sets it back to 1, load-more adds one, and a failed load-more
	 * takes that step back.
	 */
	private int currentPage = 1;
	private boolean isVisibleToUser;
	
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
	@Override
	protected int getLayoutID() {
		return R.layout.common_refresh_layout2;
	}
	
	@Override
	public IBaseView getViewPresent() {
		return this;
	}
	
	@Override
	public IBasePresenter getPresent() {
		if (presenter == null) {
			presenter = new BasePresentRx<>(this);
		}
		return presenter;
	}
	
	@Override
	protected void initView(View view, Bundle saveInstanceState) {
		super.initView(view, saveInstanceState);
		initData();
	}
	
	@Override
	protected String setTag() {
		// If setOrderStatus has not run yet, the tag is "null>>>".
		return orderStatus + ">>>";
	}
	
	private void initData() {
		adapter = new OrderAdapter(list);
		prvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
		prvOrderList.setItemViewCacheSize(8);
		prvOrderList.setAdapter(adapter);
		adapter.bindToRecyclerView(prvOrderList);
		adapter.setEmptyView(R.layout.layout_order_no_data);
		// Tapping the empty view starts a refresh, which goes through onRefresh and so asks for
		// page 1 again.
		adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commonLayout.autoRefresh();
			}
		});
		// The default window ends now and starts at the date that DateUtil.get24HBeforeDate gives
		// for now; update() replaces both bounds.
		endDate = simpleDateFormat.format(new Date());
		startDate = simpleDateFormat.format(DateUtil.get24HBeforeDate(new Date()));
		commonLayout.setOnRefreshLoadmoreListener(this);
		commonLayout.setRefreshHeader(new ClassicsHeader(getContext()));
		commonLayout.setRefreshFooter(new ClassicsFooter(getContext()));
		// Stays off until a page arrives with at least 20 returned orders.
		commonLayout.setEnableLoadmore(false);
		
	}
	
	private OnGetNewOrderCountListener mListener;
	
	public interface OnGetNewOrderCountListener {
		void onGetNewOrderCount(int newOrderCount);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity does not implement the interface, attaching fails at once with a
			// message that names the activity.
			mListener = (OnGetNewOrderCountListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnGetNewOrderCountListener");
		}
	}
	
	@Override
	public void onLoadmore(RefreshLayout refreshlayout) {
		currentPage++;
		getOrderList();
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		currentPage = 1;
		getOrderList();
	}
	
	@Override
	protected void onUserVisible(boolean isVisibleToUser) {
		super.onUserVisible(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		if (isVisibleToUser) {
			// The fetch runs only on the first visible moment or after update(), and success
			// clears both flags. It waits 200 ms on mHandler before it starts.
			if (isFristEnter || needUpdate) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getOrderList();
					}
				}, 200);
			}
		}
	}
	
	private OrderListRequest orderListRequest;
	
	private void getOrderList() {
		//1.创建请求体
		if (orderListRequest == null) {
			orderListRequest = new OrderListRequest();
		}
		orderListRequest.setCurrentPage(currentPage);
		orderListRequest.setOrderStatus(orderStatus);
		if (TextUtils.equals(orderStatus, EnumOrder.ORDER_STATUS.WAIT_PAY.getOrderStatus())) {
			orderListRequest.setOrderType(orderType);
		}
		orderListRequest.setEndCreateTime(endDate);
		orderListRequest.setStartCreateTime(startDate);
		orderListRequest.setShopId(SharedPreUtil.getTempId());
		//2.发起请求
		getPresent().addHttpListener(OrderHttp.getOrderList(orderListRequest, new CallBackIml<Response<OrderListResponse>>() {
			@Override
			public void handlerSuccess(Response<OrderListResponse> data) {
				isFristEnter = false;
				needUpdate =false;
				// The page's order list goes to setEndDate, which merges it into the shown list.
				setEndDate(data.getData().getList());
			}
			
			@Override
			public void error(CustomThrowable throwable) {
				super.error(throwable);
				// A failed first page turns load-more off. A failed later page rolls the page
				// number back so the next load-more asks for the same page again.
				if (currentPage == 1) {
					commonLayout.setEnableLoadmore(false);
				} else {
					// 加载失败时回退页码
					currentPage--;
				}
			}
			
			@Override
			public void finish() {
				super.finish();
				// Both indicators are stopped after success and after failure, so neither keeps
				// spinning.
				commonLayout.finishRefresh();
				commonLayout.finishLoadmore();
			}
		}));
	}
	
	
	/**
	 * Adds one page to the list. It removes from the response list in place every order whose biz
	 * type is neither MERCHANDISE nor MONEY. For example, 20 returned with 5 removed adds 15 and
	 * keeps load-more on, while 12 returned turns it off.
	 */
	private void setEndDate(List<OrderInfo> orderInfos) {
		if (currentPage == 1) {
			list.clear();
		}
        if (orderInfos != null && !orderInfos.isEmpty()) {
            int pageSize = orderInfos.size();
            for (Iterator<OrderInfo> it = orderInfos.iterator(); it.hasNext();) {
                OrderInfo orderInfo = it.next();
                if(!TextUtils.equals(orderInfo.getOrderBizType(), EnumOrder.ORDER_BIZ_TYPE.MERCHANDISE.getOrderBizType()) && !TextUtils.equals(orderInfo.getOrderBizType(), EnumOrder.ORDER_BIZ_TYPE.MONEY.getOrderBizType())){
                    it.remove();
                }
            }
			// Counted before filtering, so a full page of 20 keeps load-more on even when some
			// orders are removed.
			commonLayout.setEnableLoadmore(pageSize < 20 ? false : true);
			list.addAll(orderInfos);
		} else {
			// A null or empty page means there is no more data. The toast shows only for later
			// pages, because page 1 shows the empty view instead.
			commonLayout.setEnableLoadmore(false);
			if (currentPage != 1) {
				showToast(getString(R.string.common_no_more_data));
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	private boolean needUpdate =false;
	/**
	 * Sets the window from DateUtil.getTimes(time, 0) to DateUtil.getTimes(time, 24) and clears
	 * the list. It fetches now if the fragment is visible; otherwise needUpdate makes the next
	 * visible moment fetch.
	 */
	public void update(long time) {
		endDate = simpleDateFormat.format(new Date(DateUtil.getTimes(time, 24)));
		startDate = simpleDateFormat.format(new Date(DateUtil.getTimes(time, 0)));
		needUpdate =true;
		list.clear();
		adapter.notifyDataSetChanged();
		if (isVisibleToUser){
			getOrderList();
		}
		
	}
	
	/**
	 * Stays true until the first successful load, so the first time the fragment becomes visible
	 * it fetches.
	 */
	private boolean isFristEnter = true;
	
}
