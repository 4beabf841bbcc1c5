/*
 * Shows the details of one order: the ids arrive in the launching Intent, delayLoadData asks the
 * presenter to load the order, and the presenter hands the result back through
 * getOrderDetailsSuccess. That callback stores the OrderInfo and fills the screen in a fixed
 * order: first the header (table, time, amount, status badge, invoice mark), then one row per
 * order item in llGoods, then the shared totals, payment, cashier, refund and received/unpaid
 * blocks. Every screen update reads only the OrderInfo passed to it, so running the callback again
 * redraws the whole page from the new data.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.TradeDetailsPresenter;
import com.telvotra.app.presenter.stat.listener.ITradeDetailsContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.constant.EnumOrder.INVOICE_STATUS;
import com.telvotra.httpservice.constant.EnumOrder.ORDER_STATUS;
import com.telvotra.httpservice.constant.EnumOrder.ORDER_TYPE;
import com.telvotra.httpservice.constant.EnumOrder.PACK_STATUS;
import com.telvotra.httpservice.constant.EnumOrder.PAYMENT_TYPE_CODE;
import com.telvotra.httpservice.constant.EnumOrder.PAY_STATUS;
import com.telvotra.httpservice.constant.EnumOrder.REFUND_STATUS;
import com.telvotra.httpservice.model.response.member.OrderItemAttrEntity;
import com.telvotra.httpservice.model.response.member.OrderItemAttrValueEntity;
import com.telvotra.httpservice.model.response.order.OrderInfo;
import com.telvotra.httpservice.model.response.order.OrderItemEntity;
import com.telvotra.httpservice.model.response.order.OrderPayFlowEntity;
import com.telvotra.httpservice.model.response.order.RefundReasonInfoEntity;
import com.telvotra.httpservice.model.response.order.ShopExternalPaymentModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @description 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<ITradeDetailsContract.Presenter, ITradeDetailsContract.View>
        implements ITradeDetailsContract.View {
    /**
     * Intent extra keys read in handleIntent; a caller must put the order id and order number
     * under these exact names for the detail request to carry them.
     */
    public static final String VALUE_NAME_ORDER_ID = "orderId";
    public static final String VALUE_NAME_ORDER_NO = "orderNo";
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Filled from the Intent and passed unchanged to the presenter; either may be null when the
     * extra is absent.
     */
    private String orderId;
    private String orderNo;
    @BindView(R.id.tv_desk_no)
    TextView tvDeskNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_waiter)
    TextView tvWaiter;
    @BindView(R.id.rl_waiter)
    RelativeLayout rlWaiter;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_trading_hour)/* 交易时间 */
            LinearLayout llTradingHour;
    @BindView(R.id.tv_trading_hour)
    TextView tvTradingHour;
    @BindView(R.id.ll_payment_type)/* 付款方式 */
            LinearLayout llPaymentType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.ll_cashier)/* 收银员 */
            LinearLayout llCashier;
    @BindView(R.id.tv_cashier)
    TextView tvCashier;
    @BindView(R.id.ll_refund_amount)/* 退款金额 */
            LinearLayout llRefundAmount;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.ll_refund_reason)/* 退款原因 */
            LinearLayout llRefundReason;
    @BindView(R.id.ll_refund_cashier)/* 退单收银员 */
            LinearLayout llRefundCashier;
    @BindView(R.id.tv_refund_cashier)
    TextView tvRefundCashier;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_remark_desc)
    TextView tvRemarkDesc;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_shrink_state)
    ImageView ivShrinkState;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_ex_row)/* 外部收付 凭证号 一行*/
            LinearLayout llExRow;
    @BindView(R.id.ll_ex_recepict_remark)/* 外部收款凭证号 */
            LinearLayout llExRecepictRemark;
    @BindView(R.id.tv_ex_recepict_remark)
    TextView tvExRecepictRemark;/*实收状态*/
    @BindView(R.id.rl_amount_received)
    RelativeLayout rlAmountReceived;
    @BindView(R.id.tv_amount_received)
    TextView tvReceivedAmout;
    @BindView(R.id.rl_unpaid_amount)
    RelativeLayout rlUnpaidAmount;
    @BindView(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;
    /**
     * Holds the most recent response given to getOrderDetailsSuccess; the rendering methods take
     * it as a parameter rather than reading this field.
     */
    private OrderInfo orderInfo;


    @NonNull
    @Override
    protected ITradeDetailsContract.Presenter setPresent() {
        // The presenter is built around this activity, which is also returned as the view, so the
        // presenter's callbacks land in getOrderDetailsSuccess.
        return new TradeDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected ITradeDetailsContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.expense_calendar_details, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Both ids must be stored here before delayLoadData runs, because that request reads these
        // fields directly.
        orderId = intent.getStringExtra(VALUE_NAME_ORDER_ID);
        orderNo = intent.getStringExtra(VALUE_NAME_ORDER_NO);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Starts the load; nothing on the screen is filled until the presenter calls
        // getOrderDetailsSuccess with the result.
        getPresent().getOrderDetails(orderId, orderNo);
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
    }

    private void setViewData(OrderInfo orderInfo) {
        // setOrderItemViewData runs before setOrderDetailsViewData, and the latter later sets
        // llRefundReason visibility again from the order status, so the status decides the final
        // state of that row.
        ivShrinkState.setVisibility(View.GONE);
        setOrderItemViewData(orderInfo);
        setOrderDetailsViewData(orderInfo);
    }

    private void setOrderItemViewData(OrderInfo orderInfo) {
        if (null != orderInfo) {
            if (null != orderInfo.getDeskInfo()) {
                // The table label falls back in three steps: area desk name, then custom desk
                // number, then "#" followed by the order sort value, e.g. an order with sort 12
                // and neither name shows "#12".
                if (!TextUtils.isEmpty(orderInfo.getDeskInfo().getAreaDeskName()))
                    tvDeskNo.setText(orderInfo.getDeskInfo().getAreaDeskName());
                else if (!TextUtils.isEmpty(orderInfo.getDeskInfo().getCustomDeskNumber()))
                    tvDeskNo.setText(orderInfo.getDeskInfo().getCustomDeskNumber());
                else
                    tvDeskNo.setText("#" + orderInfo.getDeskInfo().getOrderSort());
            }
            // The creation time string is parsed as a millisecond timestamp with Long.valueOf, so
            // it must be numeric; it is formatted as year-month-day hour:minute in the device
            // locale.
            tvTime.setText(getString(R.string.order_set_time) + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.valueOf(orderInfo.getCreateTime()))));
            tvOrderAmount.setText(getString(R.string.order_amount, DataUtil.fen2YuanToString(orderInfo.getTotalAmount())));

            // The badge is visible only for a finished order or a refund order with a known refund
            // status; every other status hides it.
            if (ORDER_STATUS.FINISHED.getOrderStatus().equals(orderInfo.getOrderStatus())) {
                tvOrderState.setText(R.string.trade_finish);
                tvOrderState.setVisibility(View.VISIBLE);
                //退款
            } else if (ORDER_STATUS.REFUND.getOrderStatus().equals(orderInfo.getOrderStatus())) {
                //显示退款金额
                tvOrderAmount.setText(StringFormat.formatForRes(R.string.order_refund_price) + CompatUtil.getString(this, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getRefundAmount()));
                // The refund state is read from the first pay flow only, so a missing or empty
                // flow list leaves no badge.
                if (null == orderInfo.getPayInfo() || null == orderInfo.getPayInfo().getPayFlowList() || orderInfo.getPayInfo().getPayFlowList().isEmpty()) {
                    tvOrderState.setVisibility(View.GONE);
                } else {
                    //退款状态
                    String refundStatus = orderInfo.getPayInfo().getPayFlowList().get(0).getRefundStatus();
                    tvOrderState.setVisibility(View.VISIBLE);
                    if (REFUND_STATUS.APPLY.getRefundStatus().equals(refundStatus)) {
                        tvOrderState.setText(R.string.refund_of);
                    } else if (REFUND_STATUS.SUCCESS.getRefundStatus().equals(refundStatus)) {
                        tvOrderState.setText(R.string.refund_success);
                    } else if (REFUND_STATUS.FAIL.getRefundStatus().equals(refundStatus)) {
                        tvOrderState.setText(R.string.refund_fail);
                    } else {
                        tvOrderState.setVisibility(View.GONE);
                    }
                }
            } else {
                tvOrderState.setVisibility(View.GONE);
            }
            // 退款原因
            if (null != orderInfo.getRefundReasonInfos() && !orderInfo.getRefundReasonInfos().isEmpty()) {
                // Only the first refund reason is shown in this text view.
                tvRefundReason.setText(orderInfo.getRefundReasonInfos().get(0).getRefundReason());
            } else {
                llRefundReason.setVisibility(View.GONE);
            }
            // The invoice icon appears only when the invoice status equals the YES constant; any
            // other value, including null, hides it.
            if (INVOICE_STATUS.YES.getInvoiceStatus().equals(orderInfo.getInvoiceStatus())) {
                ivInvoice.setVisibility(View.VISIBLE);
            } else {
                ivInvoice.setVisibility(View.GONE);
            }
        }
    }

    private void setOrderDetailsViewData(OrderInfo orderInfo) {
        if (null != orderInfo) {
            // Clearing the goods list first keeps rows from doubling when the details are rendered
            // more than once.
            llGoods.removeAllViews();
            List<OrderItemEntity> incidentalsCateList = new ArrayList<>();
            if (null != orderInfo.getOrderItems() && !orderInfo.getOrderItems().isEmpty()) {
                for (int i = 0; i < orderInfo.getOrderItems().size(); i++) {
                    OrderItemEntity orderItem = orderInfo.getOrderItems().get(i);
                    // Items whose sku id equals either of these two fixed ids are held back and
                    // drawn after all other items in the compact isIncidentals form; every other
                    // item is drawn immediately in list order.
                    if ("-999909".equals(orderItem.getSkuId()) || "-999910".equals(orderItem.getSkuId())) {
                        incidentalsCateList.add(orderItem);
                    } else {
                        addCateItemView(orderItem, false);
                    }
                }
            }
            if (!incidentalsCateList.isEmpty()) {
                for (int i = 0; i < incidentalsCateList.size(); i++) {
                    addCateItemView(incidentalsCateList.get(i), true);
                }
            }

            // Totals, payment and status-dependent rows are filled last, after all item rows
            // exist.
            setCommonViewDataShow(this, orderInfo);
        }
    }


    /**
     * Walks the pay flows once to collect display names and receipt remarks, fills totals and
     * status-driven rows, and for unpaid orders with flows builds the received/unpaid breakdown.
     * Assumes orderInfo is not null; the caller checks this.
     */
    public void setCommonViewDataShow(Context mContext, OrderInfo orderInfo) {
        // Ends up holding the last flow with a success pay status, since each successful flow
        // overwrites it; trading time and cashier come from that flow.
        OrderPayFlowEntity getOrderPayFlowEntity = null;
        List<String> payTypes = new ArrayList<>();
        List<String> exReceiptRemarks = new ArrayList<>();// 外部收款凭证号
        if (orderInfo.getPayInfo() != null && orderInfo.getPayInfo().getPayFlowList() != null && !orderInfo.getPayInfo().getPayFlowList().isEmpty()) {
            for (OrderPayFlowEntity orderPayFlowEntity : orderInfo.getPayInfo().getPayFlowList()) {
                // Only flows with the success pay status contribute payment names and remarks;
                // failed or pending flows are ignored.
                if (TextUtils.equals(orderPayFlowEntity.getPayStatus(), PAY_STATUS.PAY_SUCCESS.getPayStatus())) {
                    getOrderPayFlowEntity = orderPayFlowEntity;
                    if (TextUtils.equals(orderPayFlowEntity.getPaymentTypeCode(), PAYMENT_TYPE_CODE.PAYMENT_TYPE_EXTERNAL_GATHERING.getPaymentType())) {
                        // External payments are labelled with the method name read from the flow's
                        // bizData JSON, and their non-empty flow memos are kept as receipt
                        // numbers.
                        String methodName = ShopExternalPaymentModel.getMethodNameToJson(orderPayFlowEntity.getBizData());
                        payTypes.add("外部收款(" + methodName + ")");
                        if (!TextUtils.isEmpty(orderPayFlowEntity.getFlowMemo())) {
                            exReceiptRemarks.add(orderPayFlowEntity.getFlowMemo());
                        }
                    } else {
                        // Enum.valueOf requires the payment type code to match a PAYMENT_TYPE_CODE
                        // constant name exactly; the type's display name is used.
                        payTypes.add(PAYMENT_TYPE_CODE.valueOf(orderPayFlowEntity.getPaymentTypeCode()).getTypeName());
                    }
                }
            }
        }
        // Total, discount and payable amounts all go through fen2YuanToString after the currency
        // sign; the discount line is shown with a leading minus.
        tvTotal.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getTotalAmount()));
        tvDiscounts.setText("-" + CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getBenefitAmount()));
        tvAccounts.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount()));


        tvOrderNo.setText(TextViewUtil.valueOf(orderInfo.getOrderNo()));
        tvWaiter.setText(TextViewUtil.valueOf(orderInfo.getPersonInfo() == null ? "" : orderInfo.getPersonInfo().getOrderPersonName()));
        // The waiter row is shown only when a person record exists and its name is non-empty.
        rlWaiter.setVisibility((orderInfo.getPersonInfo() != null && !TextUtils.isEmpty(orderInfo.getPersonInfo().getOrderPersonName())) ? View.VISIBLE : View.GONE);
        tvRemark.setText(TextViewUtil.valueOf(orderInfo.getRemark()));
        // Remark text and its label share one condition so they are hidden or shown together.
        tvRemark.setVisibility(TextUtils.isEmpty(orderInfo.getRemark()) ? View.GONE : View.VISIBLE);
        tvRemarkDesc.setVisibility(TextUtils.isEmpty(orderInfo.getRemark()) ? View.GONE : View.VISIBLE);

        // Trading time and payment type rows are shown only for finished or refund orders.
        llTradingHour.setVisibility((TextUtils.equals(ORDER_STATUS.FINISHED.getOrderStatus(), orderInfo.getOrderStatus()) || TextUtils.equals(ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) ? View.VISIBLE : View.GONE);
        llPaymentType.setVisibility((TextUtils.equals(ORDER_STATUS.FINISHED.getOrderStatus(), orderInfo.getOrderStatus()) || TextUtils.equals(ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) ? View.VISIBLE : View.GONE);
        llCashier.setVisibility((TextUtils.equals(ORDER_STATUS.FINISHED.getOrderStatus(), orderInfo.getOrderStatus()) || TextUtils.equals(ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) && !TextUtils.equals(ORDER_TYPE.NORMAL.getOrderType(), orderInfo.getOrderType()) ? View.VISIBLE : View.GONE);
        // This check runs after the status-based one and sets what remains for llCashier: visible
        // when the last successful flow has a non-empty cashier name and the order is not waiting
        // for payment.
        if (getOrderPayFlowEntity != null && getOrderPayFlowEntity.getAccountDetail() != null && !TextUtils.isEmpty(getOrderPayFlowEntity.getAccountDetail().getCashierName()) && !TextUtils.equals(ORDER_STATUS.WAIT_PAY.getOrderStatus(), orderInfo.getOrderStatus()))
            llCashier.setVisibility(View.VISIBLE);
        else
            llCashier.setVisibility((View.GONE));
        // Refund amount, reason and refund cashier rows are shown only when the order status is
        // REFUND.
        llRefundAmount.setVisibility((TextUtils.equals(ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) ? View.VISIBLE : View.GONE);//退款金额
        llRefundReason.setVisibility((TextUtils.equals(ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) ? View.VISIBLE : View.GONE);//退款原因
        llRefundCashier.setVisibility((TextUtils.equals(ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) ? View.VISIBLE : View.GONE); //退单收银员
        // Clearing first matters because the loop appends; two payment names such as A and B
        // become "A+B", with no separator after the last one.
        tvPaymentType.setText(null);
        for (int i = 0; i < payTypes.size(); i++) {
            if (i == payTypes.size() - 1) {
                tvPaymentType.append(payTypes.get(i));
            } else {
                tvPaymentType.append(payTypes.get(i) + "+");
            }

        }
        //外部收款凭证号
        llExRecepictRemark.setVisibility(exReceiptRemarks.isEmpty() ? View.GONE : View.VISIBLE);//外部收款凭证号
        for (int i = 0; i < exReceiptRemarks.size(); i++) {
            if (i == exReceiptRemarks.size() - 1) {
                tvExRecepictRemark.append(exReceiptRemarks.get(i));
            } else {
                tvExRecepictRemark.append(exReceiptRemarks.get(i) + ",");
            }
        }
        // Trading time is set only when the flow has an account detail and a non-empty trade time,
        // which is parsed as a long and formatted as year-month-day hour:minute.
        if (getOrderPayFlowEntity != null && getOrderPayFlowEntity.getAccountDetail() != null) {
            if (!TextUtils.isEmpty(getOrderPayFlowEntity.getTradeTime()))
                tvTradingHour.setText(DateUtil.getStringTime(Long.parseLong(getOrderPayFlowEntity.getTradeTime()), "yyyy-MM-dd HH:mm"));
            tvCashier.setText(getOrderPayFlowEntity.getAccountDetail().getCashierName());

        }
        if (orderInfo.getRefundReasonInfos() != null && !orderInfo.getRefundReasonInfos().isEmpty()) {
            // The refund amount line uses the first refund reason: amount after the currency sign,
            // then its amount-type description placed in the bracket format string;
            // REFUND_AMOUNT_TYPE.valueOf needs the type to be an exact constant name.
            RefundReasonInfoEntity refundReasonInfoEntity = orderInfo.getRefundReasonInfos().get(0);
            tvRefundAmount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(refundReasonInfoEntity.getRefundAmount()) + StringFormat.formatForRes(R.string.common_bracket_middle, EnumOrder.REFUND_AMOUNT_TYPE.valueOf(refundReasonInfoEntity.getRefundAmountType()).getRefundAmountTypeDesc()));
            tvRefundCashier.setText(refundReasonInfoEntity.getOperatorStaffName());
        }

        // 实收 未收
        rlAmountReceived.setVisibility(TextUtils.equals(orderInfo.getOrderStatus(), ORDER_STATUS.WAIT_PAY.getOrderStatus()) && orderInfo.getPayInfo() != null && orderInfo.getPayInfo().getPayFlowList() != null && !orderInfo.getPayInfo().getPayFlowList().isEmpty() ? View.VISIBLE : View.GONE);//已收款
        rlUnpaidAmount.setVisibility(rlAmountReceived.getVisibility());
        if (rlAmountReceived.getVisibility() == View.VISIBLE) {
            // Sums successful flows that carry an amount; e.g. needAmount 5000 with successful
            // flows of 2000 and 1000 gives received 3000 and unpaid 5000 - 3000 = 2000 before
            // formatting.
            int received = 0;
            List<Integer> payAmout = new ArrayList<>();
            // 累计支付成功的流水金额
            for (OrderPayFlowEntity orderPayFlowEntity : orderInfo.getPayInfo().getPayFlowList()) {
                if (TextUtils.equals(orderPayFlowEntity.getPayStatus(), PAY_STATUS.PAY_SUCCESS.getPayStatus()) && orderPayFlowEntity.getAmount() != null) {
                    payAmout.add(orderPayFlowEntity.getAmount());
                    received += orderPayFlowEntity.getAmount();
                }
            }
            tvUnpaidAmount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount() - received));//未收
            // Cleared before appending so the received total starts fresh, followed by a
            // per-payment breakdown.
            tvReceivedAmout.setText(null);
            tvReceivedAmout.append(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(received));//已收
            // Amounts are paired with payment names by index and skipped when no name exists at
            // that index; the first entry opens with the left bracket and later ones start with
            // the plus sign, so two payments A 2000 and B 1000 read like total(A:amount+B:amount)
            // after the closing bracket is added.
            for (int i = 0; i < payAmout.size(); i++) {
                if (payTypes.size() > i) {
                    if (i == payTypes.size() - 1) {
                        if (i == 0) {
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.left_bracket) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i)));
                        } else {
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.plus_sign) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i)));
                        }
                    } else {
                        if (i == 0)
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.left_bracket) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i)));
                        else
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.plus_sign) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i)));
                    }

                }
            }
            // The closing bracket is appended even when no pair was written in the loop.
            tvReceivedAmout.append(StringFormat.formatForRes(R.string.right_bracket));

        }
    }

    /**
     * 添加菜谱item
     */
    private void addCateItemView(final OrderItemEntity row, boolean isIncidentals) {
        // Builds one item row: compact rows show only name, count and price, while full rows add
        // colored status prefixes, weight-aware count, attribute lines, taste labels and remark. A
        // null row adds nothing.
        if (null != row) {
            // Inflated with llGoods as parent but not attached, so the row gets that parent's
            // layout params and is added only at the end.
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_cate, llGoods, false);
            TextView tv_name = view.findViewById(com.dravivan.print.R.id.tv_name);
            TextView tv_count = view.findViewById(R.id.tv_count);
            TextView tv_price = view.findViewById(R.id.tv_price);
            LinearLayout ll_content = view.findViewById(R.id.ll_cate_content);
            ViewGroup fl_taste = view.findViewById(R.id.fl_taste);
            TextView tv_remark = view.findViewById(R.id.tv_remark);

            if (isIncidentals) {
                // Compact rows get 5dp bottom padding and hide taste, attribute and remark areas;
                // full rows use 15dp.
                view.setPadding(0, 0, 0, ScreenUtil.dp2px(this, 5f));
                fl_taste.setVisibility(View.GONE);
                ll_content.setVisibility(View.GONE);
                tv_remark.setVisibility(View.GONE);

                tv_name.setText(TextViewUtil.valueOf(row.getGoodsName()));
                tv_count.setText("x" + row.getSellVolume());
            } else {
                view.setPadding(0, 0, 0, ScreenUtil.dp2px(this, 15f));

                // Prefix labels for temporary, complimentary and packed items are placed before
                // the goods name in that fixed order.
                StringBuilder name = new StringBuilder("");
                if (row.isTempDishStatus()) {
                    name.append(CompatUtil.getString(this, R.string.temporary));
                }
                if (row.isFreeDishStatus()) {
                    name.append(CompatUtil.getString(this, R.string.complimentary));
                }
                if (PACK_STATUS.PACK.getPackStatus().equals(row.getPackStatus())) {
                    name.append(CompatUtil.getString(this, R.string.pack));
                }
                name.append(TextViewUtil.valueOf(row.getGoodsName()));

                SpannableStringBuilder builder1 = new SpannableStringBuilder(name.toString());
                // The color spans use fixed 3-character slices, so each prefix label must be
                // exactly three characters long; e.g. temporary plus packed colors characters 0-3
                // and 3-6, and all three prefixes color 0-3, 3-6 and 6-9.
                int start = 0, end = 3;
                if (row.isTempDishStatus()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(CompatUtil.getColor(this, R.color.ff9900));
                    builder1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = 3;
                    end = 6;
                }
                if (row.isFreeDishStatus()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(CompatUtil.getColor(this, R.color.g0084ff));
                    builder1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                    end = end + 3;
                }
                if (PACK_STATUS.PACK.getPackStatus().equals(row.getPackStatus())) {
                    ForegroundColorSpan span = new ForegroundColorSpan(CompatUtil.getColor(this, R.color.ff3c00));
                    builder1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_name.setText(builder1);
                // Items whose weight status is "YES" show a count built by DoubleUtil.div from the
                // weight, 100.0 and 1; others show the sell volume.
                if (TextUtils.equals("YES", row.getWeightStatus())) {
                    tv_count.setText("x" + DoubleUtil.div(row.getWeight(), 100.0, 1));
                } else {
                    tv_count.setText("x" + row.getSellVolume());
                }
                List<OrderItemAttrValueEntity> tasteList = new ArrayList<>();
                List<String> skuDescs = new ArrayList<>();
                if (null != row.getItemAttrList() && !row.getItemAttrList().isEmpty()) {
                    String snack = null;
                    String cooking_method = null;
                    // Flavor values are gathered into tasteList, while snack, cooking method and
                    // sku values become text; package attributes add a line immediately, so
                    // package lines appear above the cooking and sku lines.
                    for (int i = 0; i < row.getItemAttrList().size(); i++) {
                        OrderItemAttrEntity attr = row.getItemAttrList().get(i);
                        if (EnumOrder.ATTR_CODE.FLAVOR.getAttrCode().equals(attr.getAttrCode()) && null != attr.getItemAttrValueList()) {
                            tasteList.addAll(attr.getItemAttrValueList());
                        }
                        if (EnumOrder.ATTR_CODE.SNACK.getAttrCode().equals(attr.getAttrCode())) {
                            // If several snack or cooking method attributes exist, only the last
                            // of each is kept.
                            snack = getCateContentItemName(attr);
                        } else if (EnumOrder.ATTR_CODE.COOKING_METHOD.getAttrCode().equals(attr.getAttrCode())) {
                            cooking_method = getCateContentItemName(attr);
                        } else if (EnumOrder.ATTR_CODE.SKU.getAttrCode().equals(attr.getAttrCode())) {
                            skuDescs.add(getCateContentItemName(attr));
                        } else if (EnumOrder.ATTR_CODE.PACKAGE.getAttrCode().equals(attr.getAttrCode())) {
                            ll_content.addView(getCateDetailsTextView(getCateContentItemName(attr)));
                        }
                    }

                    // The cooking text already ends with "/", so sku names are appended after it
                    // separated by "/", e.g. "Fried/" with skus Large and Hot becomes
                    // "Fried/Large/Hot".
                    if (!TextUtils.isEmpty(cooking_method)) {
                        String desc = cooking_method;
                        if (!skuDescs.isEmpty()) {
                            for (int i = 0; i < skuDescs.size(); i++) {
                                desc += skuDescs.get(i) + (i + 1 == skuDescs.size() ? "" : "/");
                            }
                        }
                        ll_content.addView(getCateDetailsTextView(TextViewUtil.valueOf(desc)));
                    } else if (!skuDescs.isEmpty()) {
                        String desc = "";
                        for (int i = 0; i < skuDescs.size(); i++) {
                            desc += skuDescs.get(i) + (i + 1 == skuDescs.size() ? "" : "/");
                        }
                        ll_content.addView(getCateDetailsTextView(TextViewUtil.valueOf(desc)));
                    }
                    // The snack line is added last, below cooking and sku text.
                    if (!TextUtils.isEmpty(snack)) {
                        ll_content.addView(getCateDetailsTextView(TextViewUtil.valueOf(snack)));
                    }
                } else {
                    // Items with no attributes hide the attribute area entirely.
                    ll_content.setVisibility(View.GONE);
                }

                if (tasteList.isEmpty()) {
                    fl_taste.setVisibility(View.GONE);
                } else {
                    // Taste labels are rebuilt from the collected flavor values, one label per
                    // value.
                    fl_taste.removeAllViews();
                    for (int i = 0; i < tasteList.size(); i++) {
                        addTasteView(tasteList.get(i), fl_taste);
                    }
                }
                if (TextUtils.isEmpty(row.getRemark())) {
                    tv_remark.setVisibility(View.GONE);
                } else {
                    tv_remark.setText(row.getRemark());
                }
            }
            // Price is the item's total amount after the currency sign, set for both compact and
            // full rows.
            tv_price.setText(CompatUtil.getString(this, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(row.getTotalAmount()));
            llGoods.addView(view);
        }
    }

    /**
     * Creates one attribute line for an item row; the dimension is already in pixels, so
     * COMPLEX_UNIT_PX stops it from being scaled a second time.
     */
    private TextView getCateDetailsTextView(String text) {
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(CompatUtil.getColor(this, R.color.k2));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.z12));
        tv.setPadding(0, 0, 0, ScreenUtil.dp2px(this, 3f));
        tv.setText(TextViewUtil.valueOf(text));
        return tv;
    }

    /**
     * Turns one attribute into display text according to its code; a null attribute, a missing or
     * empty value list, or any other code yields an empty string.
     */
    private String getCateContentItemName(OrderItemAttrEntity row) {
        StringBuilder sb = new StringBuilder("");
        if (null != row && null != row.getItemAttrValueList() && !row.getItemAttrValueList().isEmpty()) {
            if (EnumOrder.ATTR_CODE.SNACK.getAttrCode().equals(row.getAttrCode())) {
                for (int i = 0; i < row.getItemAttrValueList().size(); i++) {
                    if (i != 0) {
                        // Snack and sku values are joined with a full-width comma.
                        sb.append("，");
                    }
                    sb.append(TextViewUtil.valueOf(row.getItemAttrValueList().get(i).getAttrValueName()));
                }
            } else if (EnumOrder.ATTR_CODE.COOKING_METHOD.getAttrCode().equals(row.getAttrCode())) {
                // Only the first cooking method value is used, followed by "/" so sku names can
                // follow it.
                sb.append(TextViewUtil.valueOf(row.getItemAttrValueList().get(0).getAttrValueName()) + "/");
            } else if (EnumOrder.ATTR_CODE.SKU.getAttrCode().equals(row.getAttrCode())) {
                for (int i = 0; i < row.getItemAttrValueList().size(); i++) {
                    if (i != 0) {
                        sb.append("，");
                    }
                    sb.append(TextViewUtil.valueOf(row.getItemAttrValueList().get(i).getAttrValueName()));
                }
            } else if (EnumOrder.ATTR_CODE.PACKAGE.getAttrCode().equals(row.getAttrCode())) {
                // Package text is the attribute name in parentheses followed by each value as
                // name, "x" and DoubleUtil.div of its sell volume with 100.0 and 1.
                sb.append("(" + TextViewUtil.valueOf(row.getAttrName()) + ")");
                for (int i = 0; i < row.getItemAttrValueList().size(); i++) {
                    OrderItemAttrValueEntity attrValue = row.getItemAttrValueList().get(i);
                    if (i != 0) {
                        sb.append("，");
                    }
                    sb.append(TextViewUtil.valueOf(attrValue.getAttrValueName()));
                    sb.append("x");
                    sb.append(DoubleUtil.div(attrValue.getSellVolume(), 100.0, 1));
                }
            }

        }
        return sb.toString();
    }

    /**
     * 添加口味
     */
    private void addTasteView(OrderItemAttrValueEntity row, ViewGroup viewGroup) {
        // Inflated against the taste container without attaching, then added so the label gets
        // that container's layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.textview_for_the_label, viewGroup, false);
        TextView tv = view.findViewById(R.id.tv_content);
        tv.setText(TextViewUtil.valueOf(row.getAttrValueName()));
        viewGroup.addView(view);
    }

    private void initListener() {
    }


    @Override
    public void getOrderDetailsSuccess(OrderInfo orderInfo) {
        // The content area is shown only once data has arrived, then the screen is filled from the
        // new response.
        ll_content.setVisibility(View.VISIBLE);
        this.orderInfo = orderInfo;
        setViewData(this.orderInfo);
    }
}
