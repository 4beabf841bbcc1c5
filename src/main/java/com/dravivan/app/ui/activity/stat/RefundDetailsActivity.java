/*
 * Shows the details of one refund record passed in by intent and opens the related order on
 * request. handleIntent stores the record under the key "data", and initView then runs init, which
 * fills the payment name, amount, refund number, time and refund type through setViewData. There
 * is no server loading here: delayLoadData only defers to the base class. Tapping the
 * check-details row starts OrderDetailsActivity with the record's order id.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.listener.ITradeDetailsContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.OrderAndRefundResponse;

public class RefundDetailsActivity extends BaseActivity<IBasePresenter, IBaseView>
        implements IBaseView {

    @BindView(R.id.iv_pay_way)
    ImageView ivPayWay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.rl_refund_amount)
    RelativeLayout rlRefundAmount;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.rl_refund_type)
    RelativeLayout rlRefundType;
    @BindView(R.id.tv_refund_serial_no)
    TextView tvRefundSerialNo;
    @BindView(R.id.rl_refund_serial_no)
    RelativeLayout rlRefundSerialNo;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund_time)
    RelativeLayout rlRefundTime;
    @BindView(R.id.rl_check_details)
    RelativeLayout rlCheckDetails;

    /**
     * Can be null when the extra is missing; setViewData then leaves every view as the layout set
     * it, and the click sends no orderId.
     */
    private OrderAndRefundResponse data;

    @NonNull
    @Override
    protected ITradeDetailsContract.Presenter setPresent() {
        return null;
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.refund_details, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        data = intent.getParcelableExtra("data");
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initListener();
    }

    private void initData() {
        setViewData(data);

    }

    private void setViewData(OrderAndRefundResponse data) {
        if (data != null) {
            // Codes other than the six checked below keep payName empty, so the label gets no
            // payment name.
            String payName = "";
            if (EnumStat.PAYMENT_TYPE_CODE.CASH.getPayWay() == data.getPaymentTypeCode()) {
                payName = CompatUtil.getString(this, R.string.cash);
            } else if (EnumStat.PAYMENT_TYPE_CODE.SWIPING_CARD.getPayWay() == data.getPaymentTypeCode()) {
                payName = CompatUtil.getString(this, R.string.swiping_card);
            } else if (EnumStat.PAYMENT_TYPE_CODE.ALIPAY.getPayWay() == data.getPaymentTypeCode()) {
                payName = CompatUtil.getString(this, R.string.alipay);
            } else if (EnumStat.PAYMENT_TYPE_CODE.WECHAT.getPayWay() == data.getPaymentTypeCode()) {
                payName = CompatUtil.getString(this, R.string.wechat);
            } else if (EnumStat.PAYMENT_TYPE_CODE.PREPAY_CARD.getPayWay() == data.getPaymentTypeCode()) {
                payName = CompatUtil.getString(this, R.string.prepay_card);
            } else if (EnumStat.PAYMENT_TYPE_CODE.UNIONPAY_WALLET.getPayWay() == data.getPaymentTypeCode()) {
                payName = CompatUtil.getString(this, R.string.unionpay_wallet);
            }
            // The same statistics icon is shown for every payment type; only the text changes.
            ivPayWay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_statistics_trade));
            tvPayWay.setText(payName);
            // The amount is shown as the currency-flag string followed by
            // DataUtil.fen2YuanToString of the refund amount.
            tvRefundAmount.setText(CompatUtil.getString(this, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(data.getRefundAmount()));
            tvRefundSerialNo.setText(TextViewUtil.valueOf(data.getInnerRefundNo()));
            // Formatted to minute precision with the "yyyy-MM-dd HH:mm" pattern, so seconds are
            // not shown.
            tvRefundTime.setText(DateUtil.getStringTime(data.getRefundTime(), "yyyy-MM-dd HH:mm"));
            // The check-details row is made visible only when a record exists; without one it
            // keeps its layout visibility.
            rlCheckDetails.setVisibility(View.VISIBLE);
            // Refund amount type 2 shows the partial-refund label; every other value, including 0
            // and 1, shows the full-refund label.
            if (2 == data.getRefundAmountType()) {
                tvRefundType.setText(R.string.refund_part);
            } else {
                tvRefundType.setText(R.string.refund_all);
            }
        }
    }

    private void initListener() {

    }

    @OnClick(R.id.rl_check_details)
    public void onViewClicked() {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        if (data != null) {
            intent.putExtra("orderId", data.getOrderId());
        }
        startActivity(intent);
    }
}
