/*
 * Shows the refund records for a date range. handleIntent reads the range and an optional
 * PaymentReportResponse from the launching Intent. initView wires a RecyclerView to a
 * RefundRecordListAdapter over the shared datas list, and delayLoadData asks the presenter for the
 * records. The presenter answers through getRefundRecordSuccess, which fills the summary line and
 * appends into datas, the same list the adapter holds, so a notify is all the list needs. Tapping
 * a row comes back through details and opens RefundDetailsActivity for that item.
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
import com.dravivan.app.ui.adapter.stat.RefundRecordListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.RefundRecordPresenter;
import com.telvotra.app.presenter.stat.listener.IRefundRecordContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.OrderAndRefundResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:退单记录
 */

public class RefundRecordActivity extends BaseActivity<IRefundRecordContract.Presenter, IRefundRecordContract.View> implements IRefundRecordContract.View, RefundRecordListAdapter.DetailsCallBack {
    @BindView(R.id.tv_amount_and_num)
    TextView tvAmountAndNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PaymentReportResponse paymentReportResponse;//订单数据
    private RefundRecordListAdapter adapter;
    /**
     * Handed to the adapter by reference in initAdapter and only ever appended to, never replaced,
     * so the adapter always sees the current contents.
     */
    private List<OrderAndRefundResponse> datas = new ArrayList<>();
    private String startDate;
    private String endDate;

    @NonNull
    @Override
    protected IRefundRecordContract.Presenter setPresent() {
        return new RefundRecordPresenter(this);
    }

    @NonNull
    @Override
    protected IRefundRecordContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_refund_record;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.refund_record, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra is replaced with an empty PaymentReportResponse, so the field is never
        // null after this method.
        paymentReportResponse = intent.getParcelableExtra("data");
        if (paymentReportResponse == null) {
            this.paymentReportResponse = new PaymentReportResponse();
        }
        // Either date extra may be absent, in which case null is what delayLoadData hands to
        // getRefundRecord.
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getRefundRecord(startDate,endDate);
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {

    }

    private void initData() {
        initAdapter();
    }

    private void initAdapter() {
        adapter=new RefundRecordListAdapter(datas);
        adapter.setDetailsCallBack(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    private void initListener() {
    }

    @Override
    public void details(int position) {
        Intent intent=new Intent(this,RefundDetailsActivity.class);
        // The adapter's item at the tapped position is passed on under the same "data" key this
        // screen reads for its own input.
        intent.putExtra("data",adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void getRefundRecordSuccess(List<OrderAndRefundResponse> refundRecordList) {
        // Null and empty results both show a zero amount and a count of 0, and leave datas as it
        // is.
        if (null == refundRecordList || refundRecordList.isEmpty()) {
            tvAmountAndNum.setText(getString(R.string.amount_and_num, DataUtil.fen2YuanToString(0), String.valueOf(0)));
        } else {
            // 计算总额
            int totalAmount=0;
            for (OrderAndRefundResponse r:refundRecordList) {
                // Only positive refund amounts are summed, while the count uses every record:
                // amounts 500, 0 and 300 give a total of 800 and a count of 3.
                if(r.getRefundAmount()>0){
                    totalAmount+=r.getRefundAmount();
                }
            }
            tvAmountAndNum.setText(getString(R.string.amount_and_num, DataUtil.fen2YuanToString(totalAmount), String.valueOf(refundRecordList.size())));
            datas.addAll(refundRecordList);
        }
        // Runs on both branches, so the list redraws after every response.
        adapter.notifyDataSetChanged();
    }
}
