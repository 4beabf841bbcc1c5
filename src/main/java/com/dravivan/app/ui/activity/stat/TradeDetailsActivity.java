/*
 * Shows one payment record, an OrderAndPayResponse passed in the Intent under "data", on a detail
 * screen. handleIntent stores the record, initView fills every row from it once through
 * setViewData, and nothing is loaded from the presenter afterwards. The row leading to order
 * details is shown only for records with bizType 1. Clicking it opens OrderDetailsActivity with
 * the record's order id.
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
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.TradeDetailsPresenter;
import com.telvotra.app.presenter.stat.listener.ITradeDetailsContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.order.OrderInfo;
import com.telvotra.httpservice.model.response.reporting.OrderAndPayResponse;

/**
 * @Description:交易详情
 */

public class TradeDetailsActivity extends BaseActivity<ITradeDetailsContract.Presenter, ITradeDetailsContract.View> implements ITradeDetailsContract.View {


    @BindView(R.id.iv_pay_way)
    ImageView ivPayWay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_received_amount)
    TextView tvReceivedAmount;
    @BindView(R.id.rl_received_amount)
    RelativeLayout rlReceivedAmount;
    @BindView(R.id.tv_pay_bank)
    TextView tvPayBank;
    @BindView(R.id.rl_pay_bank)
    RelativeLayout rlPayBank;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.rl_card_no)
    RelativeLayout rlCardNo;
    @BindView(R.id.tv_trade_serial_no)
    TextView tvTradeSerialNo;
    @BindView(R.id.rl_trade_serial_no)
    RelativeLayout rlTradeSerialNo;
    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;
    @BindView(R.id.rl_trade_time)
    RelativeLayout rlTradeTime;
    @BindView(R.id.rl_check_details)
    RelativeLayout rlCheckDetails;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.rl_payment_type)
    RelativeLayout rlPaymentType;
    /**
     * Set only in handleIntent. It is null when the extra is missing, in which case setViewData
     * leaves the layout untouched and the click handler attaches no order id.
     */
    private OrderAndPayResponse data;
    @BindView(R.id.tv_pay_remark)
    TextView tvPayRemark;//交易说明

    @NonNull
    @Override
    protected ITradeDetailsContract.Presenter setPresent() {
        return new TradeDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected ITradeDetailsContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_trade_detail;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_finance_trade_detail, true);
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

    private void setViewData(OrderAndPayResponse data) {
        if (data == null) {
            return;
        }
        // Stays empty when the payment type code matches none of the branches below, so the
        // pay-way label is then blank.
        String payBusiness = "";
        // Each branch compares the record's code with the getPayWay value of one
        // EnumStat.PAYMENT_TYPE_CODE constant using ==, and the first match picks the label.
        if (EnumStat.PAYMENT_TYPE_CODE.CASH.getPayWay() == data.getPaymentTypeCode()) {
            payBusiness = CompatUtil.getString(this, R.string.cash);
        } else if (EnumStat.PAYMENT_TYPE_CODE.SWIPING_CARD.getPayWay() == data.getPaymentTypeCode()) {
            // Card payments are the only case that makes the card-number and bank rows visible;
            // for other types those rows keep whatever visibility the layout gives them.
            rlCardNo.setVisibility(View.VISIBLE);
            rlPayBank.setVisibility(View.VISIBLE);
            payBusiness = CompatUtil.getString(this, R.string.swiping_card);
        } else if (EnumStat.PAYMENT_TYPE_CODE.ALIPAY.getPayWay() == data.getPaymentTypeCode()) {
            payBusiness = CompatUtil.getString(this, R.string.alipay);
        } else if (EnumStat.PAYMENT_TYPE_CODE.WECHAT.getPayWay() == data.getPaymentTypeCode()) {
            payBusiness = CompatUtil.getString(this, R.string.wechat);
        } else if (EnumStat.PAYMENT_TYPE_CODE.PREPAY_CARD.getPayWay() == data.getPaymentTypeCode()) {
            payBusiness = CompatUtil.getString(this, R.string.prepay_card);
        } else if (EnumStat.PAYMENT_TYPE_CODE.UNIONPAY_WALLET.getPayWay() == data.getPaymentTypeCode()) {
            payBusiness = CompatUtil.getString(this, R.string.unionpay_wallet);
        } else if (EnumStat.PAYMENT_TYPE_CODE.EXRECEIPT.getPayWay() == data.getPaymentTypeCode()) {
            // External receipts use a fixed label followed by the record's external name in
            // parentheses.
            payBusiness = "外部收款(" + data.getExternalName() + ")";
        }
        tvPayRemark.setText(data.getFlowMemo());
        ivPayWay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_statistics_trade));
        tvPayWay.setText(payBusiness);
        // The amount is the currency-flag string followed by getPayAmount as formatted by
        // DataUtil.fen2YuanToString.
        tvReceivedAmount.setText(CompatUtil.getString(this, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(data.getPayAmount()));
        tvTradeSerialNo.setText(data.getInnerTradeNo());
        // The trade time is rendered as year-month-day hour:minute, with no seconds.
        tvTradeTime.setText(DateUtil.getStringTime(data.getTradeTime(), "yyyy-MM-dd HH:mm"));
        // A bizType of 1 gets the order-cashier label and shows the check-details row. Every other
        // value gets the rapid-cashier label and hides that row. Once data is set, onViewClicked
        // is therefore reachable only for bizType 1 records.
        if (1 == data.getBizType()) {
            tvPaymentType.setText(R.string.order_cashier);
            rlCheckDetails.setVisibility(View.VISIBLE);
        } else {
            tvPaymentType.setText(R.string.rapid_cashier);
            rlCheckDetails.setVisibility(View.GONE);
        }
    }


    private void initListener() {
    }


    @Override
    public void getOrderDetailsSuccess(OrderInfo orderDetails) {

    }


    @OnClick(R.id.rl_check_details)
    public void onViewClicked() {
        // The activity is started even without data, in which case no orderId extra is attached.
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        if (data != null) {
            intent.putExtra("orderId", data.getOrderId());
        }
        startActivity(intent);
    }
}
