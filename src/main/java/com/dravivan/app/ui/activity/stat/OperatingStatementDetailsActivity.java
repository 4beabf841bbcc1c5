/*
 * Shows the transaction records for one payment method over a date range, paged from the presenter
 * into a RecyclerView under a pull-to-refresh layout. handleIntent reads the summary response and
 * the dates, initView builds the refresh layout, the summary text and the adapter, and
 * delayLoadData asks for the first page. Each page arrives in getPaymentTransactionRecordSuccess,
 * which fills the list the adapter shows and advances the inherited currentPage. Pull-to-refresh
 * resets the page to 1, load-more reuses the already advanced page, and tapping a row opens
 * TradeDetailsActivity with that record.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.adapter.stat.PayWayDetailsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.OperatingStatementDetailsPresenter;
import com.telvotra.app.presenter.stat.listener.IOperatingStatementDetailsContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.reporting.OrderAndPayResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import java.util.ArrayList;
import java.util.List;

public class OperatingStatementDetailsActivity extends BaseActivity<IOperatingStatementDetailsContract.Presenter, IOperatingStatementDetailsContract.View> implements IOperatingStatementDetailsContract.View, PayWayDetailsListAdapter.DetailsCallBack, OnRefreshLoadmoreListener {
    /**
     * Intent extra keys that callers must use; the start and end dates are passed unchanged into
     * every page request.
     */
    public static final String VALUE_NAME_DATA = "data";
    public static final String VALUE_NAME_START_DATE = "startDate";
    public static final String VALUE_NAME_END_DATE = "endDate";
    /**
     * Only exists after initAdapter runs inside init(), so any use must come after init() in
     * initView.
     */
    private PayWayDetailsListAdapter adapter;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_amount_and_num)
    TextView tvAmountAndNum;
    @BindView(R.id.tv_receipt_way)
    TextView tvReceiptWay;


    /**
     * The adapter is built with this list, so pages are added by clearing and appending in place
     * rather than by assigning a new list.
     */
    private List<OrderAndPayResponse> datas = new ArrayList<>();

    private PaymentReportResponse paymentReportResponse;
    private String startDate;
    private String endDate;

    @NonNull
    @Override
    protected IOperatingStatementDetailsContract.Presenter setPresent() {
        return new OperatingStatementDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected IOperatingStatementDetailsContract.View setViewPresent() {
        return this;
    }


    @Override
    protected int getContentViewID() {
        return R.layout.activity_operating_statement_details;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_finance_business_statistics, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        paymentReportResponse = intent.getParcelableExtra(VALUE_NAME_DATA);
        // A missing extra falls back to an empty response object, so the later getter calls in
        // initView, initData and the page requests are made on an object, not on null.
        if (paymentReportResponse == null) {
            paymentReportResponse = new PaymentReportResponse();
        }
        startDate = intent.getStringExtra(VALUE_NAME_START_DATE);
        endDate = intent.getStringExtra(VALUE_NAME_END_DATE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
        // Only the external-gathering payment type makes the receipt-way label visible; for every
        // other type it keeps the visibility set in the layout.
        if (paymentReportResponse.getPaymentTypeCode() == EnumOrder.PAYMENT_TYPE_CODE.PAYMENT_TYPE_EXTERNAL_GATHERING.getPaymentTypeCode()) {
            tvReceiptWay.setVisibility(android.view.View.VISIBLE);
        }
        // The adapter is created inside init() above, so this call has to stay after it.
        adapter.setPaymentTypeCode(paymentReportResponse.getPaymentTypeCode());
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The first request uses the inherited currentPage together with this payment type and the
        // date range from the intent.
        getPresent().getPaymentTransactionRecord(currentPage, paymentReportResponse.getPaymentTypeCode(), startDate, endDate);
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Load-more starts off and is switched on only after a page of at least 20 records
        // arrives.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    private void initData() {
        // The amount goes through DataUtil.fen2YuanToString and the count through String.valueOf,
        // and both fill the amount_and_num format string.
        tvAmountAndNum.setText(getString(R.string.amount_and_num,
                DataUtil.fen2YuanToString(paymentReportResponse.getPayAmount()),
                String.valueOf(paymentReportResponse.getPayNums())));
        // Replaces the title set in setUpToolbar with the payment name from the summary.
        getToolBarView().setTitleText(TextViewUtil.valueOf(paymentReportResponse.getPayName()));
        initAdapter();
    }


    private void initAdapter() {
        adapter = new PayWayDetailsListAdapter(datas);
        adapter.setDetailsCallBack(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    private void initListener() {

    }

    /**
     * Adapter row callback: sends the record at that position to the trade detail screen under the
     * key "data".
     */
    @Override
    public void details(int position) {
        Intent intent = new Intent(OperatingStatementDetailsActivity.this, TradeDetailsActivity.class);
        intent.putExtra("data", adapter.getItem(position));
        startActivity(intent);
    }

    /**
     * Example: page 1 with 20 rows clears the list, moves the field to 2, enables load-more and
     * appends; page 2 with 7 rows appends without clearing and disables load-more. An empty or
     * null result only disables load-more and leaves the current rows as they are, even after a
     * refresh.
     */
    @Override
    public void getPaymentTransactionRecordSuccess(int currentPage, List<OrderAndPayResponse> result) {
        // Both finish calls run whichever gesture started the request, so the active header or
        // footer always stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (result == null || result.isEmpty()) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            // This is the page that was requested (the parameter), not the field, so only a page-1
            // reply replaces the list.
            if (currentPage == 1) {
                datas.clear();
            }
            if (result.size() >= 20) {
                // Advances the field so the next load-more asks for the following page.
                ++this.currentPage;
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                smartRefreshLayout.setEnableLoadmore(false);
            }
            datas.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getPresent().getPaymentTransactionRecord(currentPage, paymentReportResponse.getPaymentTypeCode(), startDate, endDate);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset to 1 so the reply is treated as a first page and clears the old rows before
        // appending.
        currentPage = 1;
        getPresent().getPaymentTransactionRecord(currentPage, paymentReportResponse.getPaymentTypeCode(), startDate, endDate);
    }

}
