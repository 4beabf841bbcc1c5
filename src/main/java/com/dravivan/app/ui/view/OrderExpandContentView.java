/*
 * A custom LinearLayout that shows one order's detail inside a collapsible panel: line items,
 * amounts, payment, cashier, refund and cancel information. A caller passes an order id to
 * getDataOrToggle. If that order is not cached, its detail is fetched through OrderHttp; the
 * success callback stores it, setDataShow rebuilds the goods rows through addCateItemView,
 * setCommonViewDataShow fills the summary rows, and the panel is toggled. If it is cached, the
 * panel is only toggled. The fields orderId and orderInfo are shared between these steps. Expand
 * and collapse end states are passed on to an optional onExpandListener.
 */
package com.dravivan.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.common.http.RetrofitManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.http.OrderHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.member.OrderItemAttrEntity;
import com.telvotra.httpservice.model.response.member.OrderItemAttrValueEntity;
import com.telvotra.httpservice.model.response.order.OrderInfo;
import com.telvotra.httpservice.model.response.order.OrderItemEntity;
import com.telvotra.httpservice.model.response.order.OrderPayFlowEntity;
import com.telvotra.httpservice.model.response.order.RefundReasonInfoEntity;
import com.telvotra.httpservice.model.response.order.ShopExternalPaymentModel;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OrderExpandContentView extends LinearLayout {

    /**
     * Id from the latest getDataOrToggle call. setDataShow compares it with the loaded order's id
     * to decide whether to fill the summary and toggle the panel.
     */
    private String orderId;
    /**
     * Cached detail of the last loaded order. Only the network success callback replaces it, so it
     * still holds the previous order while a new request is pending.
     */
    private OrderInfo orderInfo;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rl_waiter)
    RelativeLayout rlWaiter;
    @BindView(R.id.tv_waiter)
    TextView tvWaiter;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_desc)
    TextView tvRemarkDesc;
    @BindView(R.id.ll_payment_type)
    LinearLayout llPaymentType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.ll_ex_recepict_remark)
    LinearLayout llExRecepictRemark;
    @BindView(R.id.tv_ex_recepict_remark)
    TextView tvExRecepictRemark;
    @BindView(R.id.ll_trading_hour)
    LinearLayout llTradingHour;
    @BindView(R.id.tv_trading_hour)
    TextView tvTradingHour;
    @BindView(R.id.ll_cashier)
    LinearLayout llCashier;
    @BindView(R.id.tv_cashier)
    TextView tvCashier;
    @BindView(R.id.ll_refund_amount)
    LinearLayout llRefundAmount;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.ll_refund_cashier)
    LinearLayout llRefundCashier;
    @BindView(R.id.tv_refund_cashier)
    TextView tvRefundCashier;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * Holds the detail content. It is toggled after each matching load and on each repeat call for
     * the cached id, and its state updates feed onExpandListener.
     */
    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.tv_amount_received)
    TextView tvReceivedAmout;
    @BindView(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;
    @BindView(R.id.rl_amount_received)
    RelativeLayout rlAmountReceived;
    @BindView(R.id.rl_unpaid_amount)
    RelativeLayout rlUnpaidAmount;
    @BindView(R.id.ll_cancel_time)
    LinearLayout llCancelTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.ll_authorizinger)
    LinearLayout llAuthorizinger;
    @BindView(R.id.tv_authorizinger)
    TextView tvAuthorizinger;
    @BindView(R.id.ll_canceler)
    LinearLayout llCanceler;
    @BindView(R.id.tv_canceler)
    TextView tvCanceler;
    @BindView(R.id.ll_ex_content)
    LinearLayout llExContent;

    public OrderExpandContentView(Context context) {
        this(context, null);
    }

    public OrderExpandContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderExpandContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing attachToRoot true puts the inflated layout inside this view. Binding must follow
        // inflation so the ids resolve, and initView must follow binding because it uses
        // expandableLayout. Because this runs only in onFinishInflate, the view has to come from
        // XML inflation, or every bound field stays null.
        LayoutInflater.from(getContext()).inflate(R.layout.order_expand_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The update callback fires throughout the animation, but only the two end states notify
        // the listener, so intermediate frames are ignored.
        expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // 3: fully expanded, 0: fully collapsed
                if (3 == state) {
                    // The listener is optional and may be set at any time through
                    // setOnExpandListener, so each call is null-checked.
                    if(onExpandListener != null){
                        onExpandListener.onExpand(true);
                    }
                } else if (state == 0){
                    if(onExpandListener != null){
                        onExpandListener.onExpand(false);
                    }
                }
            }
        });
    }

    /**
     * 已有该订单数据时展开/收起，否则请求订单详情
     */
    public OrderInfo getDataOrToggle(String orderId) {
        // Stored before any request so that a later response can be matched against the most
        // recent id.
        this.orderId = orderId;
        // A fetch happens when nothing is cached or the cache holds another order.
        // TextUtils.equals treats two nulls as equal and a null against a non-null as different.
        if (orderInfo == null || !TextUtils.equals(orderInfo.getOrderId(), orderId)) {
            // The request is registered with RetrofitManager under this class's simple name.
            // Nothing here touches the panel; it is toggled later by setDataShow once data
            // arrives.
            RetrofitManager.add(getClass().getSimpleName(), OrderHttp.getOrderDetails(orderId, Integer.MAX_VALUE,
                    new CallBackIml<Response<OrderInfo>>() {
                        @Override
                        public void handlerSuccess(Response<OrderInfo> data) {
                            // The response replaces the cache even if orderId has since moved on
                            // to another order.
                            orderInfo = data.getData();
                            setDataShow();
                        }
                    }));
        } else {
            if (TextUtils.equals(orderInfo.getOrderId(), orderId)) {
                expandableLayout.toggle();
            }
        }
        // Returns the data held at call time. On a fetch this is null or the previous order, not
        // the one being requested; the new data only reaches the view through setDataShow.
        return orderInfo;
    }

    private void setDataShow() {
        if (orderInfo != null) {
            // NORMAL orders hide the goods block and its cut-line image; every other order type
            // shows them.
            if (TextUtils.equals(EnumOrder.ORDER_TYPE.NORMAL.getOrderType(), orderInfo.getOrderType())) {
                rlGoods.setVisibility(GONE);
                ivCut.setVisibility(GONE);
            } else {
                rlGoods.setVisibility(VISIBLE);
                ivCut.setVisibility(VISIBLE);
            }
            // Clears old rows first, because the same view is refilled for different orders.
            llGoods.removeAllViews();
            // Matching items are held back and appended after all other rows. Items A, fee, B are
            // therefore shown as A, B, fee.
            List<OrderItemEntity> incidentalsCateList = new ArrayList<>();
            if (orderInfo.getOrderItems() != null && !orderInfo.getOrderItems().isEmpty()) {
                for (int i = 0; i < orderInfo.getOrderItems().size(); i++) {
                    OrderItemEntity orderItem = orderInfo.getOrderItems().get(i);
                    //杂费条目放到最后显示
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
            // Only a response for the latest requested id fills the summary and toggles the panel.
            // An out-of-date response still rebuilds the goods list but leaves the panel as it is.
            if (TextUtils.equals(orderInfo.getOrderId(), orderId)) {
                setCommonViewDataShow(getContext(), orderInfo);
                // toggle flips the current state: a collapsed panel expands and an expanded one
                // collapses.
                expandableLayout.toggle();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setCommonViewDataShow(Context mContext, OrderInfo orderInfo) {
        // Scans the pay flows in order. Each successful flow adds a label to payTypes, and the
        // last successful flow becomes getOrderPayFlowEntity, which is the source of the trade
        // time and cashier name.
        OrderPayFlowEntity getOrderPayFlowEntity = null;
        List<String> payTypes = new ArrayList<>();
        List<String> exReceiptRemarks = new ArrayList<>();
        if (orderInfo.getPayInfo() != null
                && orderInfo.getPayInfo().getPayFlowList() != null
                && !orderInfo.getPayInfo().getPayFlowList().isEmpty()) {
            for (OrderPayFlowEntity orderPayFlowEntity : orderInfo.getPayInfo().getPayFlowList()) {
                if (TextUtils.equals(orderPayFlowEntity.getPayStatus(), EnumOrder.PAY_STATUS.PAY_SUCCESS.getPayStatus())) {
                    getOrderPayFlowEntity = orderPayFlowEntity;
                    if (TextUtils.equals(orderPayFlowEntity.getPaymentTypeCode(), EnumOrder.PAYMENT_TYPE_CODE.PAYMENT_TYPE_EXTERNAL_GATHERING.getPaymentType())) {
                        // External-gathering flows are labelled with a method name read from the
                        // flow's biz data. Any non-empty memo on such a flow is collected as a
                        // receipt remark.
                        String methodName = ShopExternalPaymentModel.getMethodNameToJson(orderPayFlowEntity.getBizData());
                        payTypes.add("外部收款(" + methodName + ")");
                        if (!TextUtils.isEmpty(orderPayFlowEntity.getFlowMemo())) {
                            exReceiptRemarks.add(orderPayFlowEntity.getFlowMemo());
                        }
                    } else {
                        // Enum.valueOf needs the payment type code to match a constant name
                        // exactly. Otherwise it throws IllegalArgumentException, or
                        // NullPointerException for a null code.
                        payTypes.add(EnumOrder.PAYMENT_TYPE_CODE.valueOf(orderPayFlowEntity.getPaymentTypeCode()).getTypeName());
                    }
                }
            }
        }
        // The total, benefit and need amounts are all unboxed with intValue, so each must be
        // non-null. The discount line is prefixed with a minus sign.
        tvTotal.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getTotalAmount().intValue()));
        tvDiscounts.setText("-" + CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getBenefitAmount().intValue()));
        tvAccounts.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount().intValue()));
        tvOrderNo.setText(TextViewUtil.valueOf(orderInfo.getOrderNo()));
        // If the order has person info and its source is not H5, the orderer's name is shown. If
        // the source is H5, the self-help string is shown. Otherwise the value is null, and the
        // next line hides the row when the resulting text is empty.
        tvWaiter.setText(TextViewUtil.valueOf(orderInfo.getPersonInfo() != null && !TextUtils.equals("H5", orderInfo.getOrderSource()) ? orderInfo.getPersonInfo().getOrderPersonName() : TextUtils.equals("H5", orderInfo.getOrderSource()) ? getContext().getString(R.string.order_self_help_order) : null));
        rlWaiter.setVisibility(!TextUtils.isEmpty(tvWaiter.getText().toString()) ? VISIBLE : GONE);
        tvRemark.setText(TextViewUtil.valueOf(orderInfo.getRemark()));
        tvRemark.setVisibility(TextUtils.isEmpty(orderInfo.getRemark()) ? GONE : VISIBLE);
        tvRemarkDesc.setVisibility(TextUtils.isEmpty(orderInfo.getRemark()) ? GONE : VISIBLE);
        // Trading hour and payment type rows are shown only for FINISHED or REFUND orders.
        llTradingHour.setVisibility(TextUtils.equals(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus(), orderInfo.getOrderStatus()) || TextUtils.equals(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus()) ? VISIBLE : GONE);
        llPaymentType.setVisibility(TextUtils.equals(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus(), orderInfo.getOrderStatus()) || TextUtils.equals(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus()) ? VISIBLE : GONE);
        llCashier.setVisibility((TextUtils.equals(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus(), orderInfo.getOrderStatus()) || TextUtils.equals(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus())) && !(TextUtils.equals(EnumOrder.ORDER_TYPE.NORMAL.getOrderType(), orderInfo.getOrderType())) ? VISIBLE : GONE);
        // This replaces the cashier visibility set just above. The row ends up visible only when
        // the last successful flow has a non-empty cashier name and the order is not WAIT_PAY.
        if (getOrderPayFlowEntity != null && getOrderPayFlowEntity.getAccountDetail() != null && !TextUtils.isEmpty(getOrderPayFlowEntity.getAccountDetail().getCashierName()) && !TextUtils.equals(EnumOrder.ORDER_STATUS.WAIT_PAY.getOrderStatus(), orderInfo.getOrderStatus())) {
            llCashier.setVisibility(VISIBLE);
        } else {
            llCashier.setVisibility(GONE);
        }
        llRefundAmount.setVisibility(
                TextUtils.equals(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus()) ? VISIBLE : GONE);
        llRefundReason.setVisibility(
                TextUtils.equals(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus()) ? VISIBLE : GONE);
        llRefundCashier.setVisibility(
                TextUtils.equals(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus(), orderInfo.getOrderStatus()) ? VISIBLE : GONE);
        // Cleared before appending because the view is reused. Labels are joined with "+", so two
        // labels A and B read as "A+B".
        tvPaymentType.setText(null);
        for (int i = 0; i < payTypes.size(); i++) {
            if (i == payTypes.size() - 1) {
                tvPaymentType.append(payTypes.get(i));
            } else {
                tvPaymentType.append(payTypes.get(i) + "+");
            }
        }
        // External receipt remarks are joined with ","; the row is hidden when there are none.
        llExRecepictRemark.setVisibility(exReceiptRemarks.isEmpty() ? GONE : VISIBLE);
        tvExRecepictRemark.setText(null);
        for (int i = 0; i < exReceiptRemarks.size(); i++) {
            if (i == exReceiptRemarks.size() - 1) {
                tvExRecepictRemark.append(exReceiptRemarks.get(i));
            } else {
                tvExRecepictRemark.append(exReceiptRemarks.get(i) + ",");
            }
        }
        // The trade time string is parsed with Long.parseLong, which throws NumberFormatException
        // on non-numeric text. The text is left unchanged when the trade time is empty.
        if (getOrderPayFlowEntity != null && getOrderPayFlowEntity.getAccountDetail() != null) {
            if (!TextUtils.isEmpty(getOrderPayFlowEntity.getTradeTime())) {
                tvTradingHour.setText(DateUtil.getStringTime(Long.parseLong(getOrderPayFlowEntity.getTradeTime()), "yyyy-MM-dd HH:mm"));
            }
            tvCashier.setText(getOrderPayFlowEntity.getAccountDetail().getCashierName());
        }
        // Only the first refund reason is displayed. Its amount type must name a
        // REFUND_AMOUNT_TYPE constant, or valueOf throws.
        if (orderInfo.getRefundReasonInfos() != null && !orderInfo.getRefundReasonInfos().isEmpty()) {
            RefundReasonInfoEntity refundReasonInfoEntity = orderInfo.getRefundReasonInfos().get(0);
            tvRefundAmount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(refundReasonInfoEntity.getRefundAmount().intValue()) + StringFormat.formatForRes(R.string.common_bracket_middle, EnumOrder.REFUND_AMOUNT_TYPE.valueOf(refundReasonInfoEntity.getRefundAmountType()).getRefundAmountTypeDesc()));
            tvRefundCashier.setText(refundReasonInfoEntity.getOperatorStaffName());
            tvRefundReason.setText(refundReasonInfoEntity.getRefundReason());
        } else {
            // With no refund reasons, only the reason row is hidden; the refund amount and refund
            // cashier rows keep their status-based visibility.
            llRefundReason.setVisibility(GONE);
        }
        // Received and unpaid rows appear only for WAIT_PAY orders that already have at least one
        // pay flow, meaning partially paid orders. Both rows share one visibility.
        rlAmountReceived.setVisibility(TextUtils.equals(orderInfo.getOrderStatus(), EnumOrder.ORDER_STATUS.WAIT_PAY.getOrderStatus()) && orderInfo.getPayInfo() != null && orderInfo.getPayInfo().getPayFlowList() != null && !orderInfo.getPayInfo().getPayFlowList().isEmpty() ? VISIBLE : GONE);
        rlUnpaidAmount.setVisibility(rlAmountReceived.getVisibility());
        if (rlAmountReceived.getVisibility() == VISIBLE) {
            // Adds up the successful flows that have non-null amounts. With a need of 3000 and
            // flows of 1000 and 500, received is 1500, and the unpaid text is formatted from 3000
            // - 1500 = 1500.
            int received = 0;
            List<Integer> payAmout = new ArrayList<>();
            for (OrderPayFlowEntity orderPayFlowEntity : orderInfo.getPayInfo().getPayFlowList()) {
                if (TextUtils.equals(orderPayFlowEntity.getPayStatus(), EnumOrder.PAY_STATUS.PAY_SUCCESS.getPayStatus()) && orderPayFlowEntity.getAmount() != null) {
                    payAmout.add(orderPayFlowEntity.getAmount());
                    received += orderPayFlowEntity.getAmount();
                }
            }
            tvUnpaidAmount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount().intValue() - received));
            tvReceivedAmout.setText(null);
            tvReceivedAmout.append(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(received));
            // The i-th collected amount is paired with the i-th pay label, and amounts beyond the
            // label count are skipped. The first entry opens with the left-bracket resource and
            // each later one starts with the plus-sign resource, giving received, then (A:x+B:y).
            // Both outer branches append the same text.
            for (int i = 0; i < payAmout.size(); i++) {
                if (payTypes.size() > i) {
                    if (i == payTypes.size() - 1) {
                        if (i == 0) {
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.left_bracket) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i).intValue()));
                        } else {
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.plus_sign) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i).intValue()));
                        }
                    } else {
                        if (i == 0) {
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.left_bracket) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i).intValue()));
                        } else {
                            tvReceivedAmout.append(StringFormat.formatForRes(R.string.plus_sign) + payTypes.get(i) + StringFormat.formatForRes(R.string.colon) + DataUtil.fen2YuanToString(payAmout.get(i).intValue()));
                        }
                    }
                }
            }
            // The closing bracket is appended even when the loop appended nothing.
            tvReceivedAmout.append(StringFormat.formatForRes(R.string.right_bracket));
        }
        // All cancel fields are cleared first so text from a previously shown order cannot remain.
        // The visibility lines below then test the fresh text.
        boolean isCancelOrder = EnumOrder.ORDER_STATUS.CANCEL.getOrderStatus().equals(orderInfo.getOrderStatus());
        tvCancelTime.setText(null);
        tvCancelReason.setText(null);
        tvCanceler.setText(null);
        tvAuthorizinger.setText(null);
        if (isCancelOrder) {
            // The cancel time goes through Long.parseLong, so a non-empty value must be numeric.
            // An empty value leaves the time null, which hides its row.
            tvCancelTime.setText(TextUtils.isEmpty(orderInfo.getCancelTime()) ? null : DateUtil.getStringTime(Long.parseLong(orderInfo.getCancelTime()), "yyyy-MM-dd HH:mm"));
            if (orderInfo.getCancelReasonInfo() != null) {
                tvCancelReason.setText(orderInfo.getCancelReasonInfo().getCancelReason());
                tvCanceler.setText(orderInfo.getCancelReasonInfo().getOperatorStaffName());
                tvAuthorizinger.setText(orderInfo.getCancelReasonInfo().getAuthorStaffName());
            }
        }
        // Each cancel row is shown only for CANCEL orders and only when its own text is non-empty,
        // so a missing authorizer hides just that row.
        llCancelTime.setVisibility(isCancelOrder && !TextUtils.isEmpty(tvCancelTime.getText()) ? VISIBLE : GONE);
        llAuthorizinger.setVisibility(isCancelOrder && !TextUtils.isEmpty(tvAuthorizinger.getText()) ? VISIBLE : GONE);
        llCanceler.setVisibility(isCancelOrder && !TextUtils.isEmpty(tvCanceler.getText()) ? VISIBLE : GONE);
        llCancelReason.setVisibility(isCancelOrder && !TextUtils.isEmpty(tvCancelReason.getText()) ? VISIBLE : GONE);

    }

    /**
     * Builds one goods row and appends it to llGoods, inflating with attachToRoot false and adding
     * it explicitly at the end. Incidental rows get only name, count, price and 5dp bottom
     * padding. Normal rows get 15dp padding, colored status prefixes, attribute lines, taste chips
     * and a remark. A null row adds nothing.
     */
    private void addCateItemView(OrderItemEntity row, boolean isIncidentals) {
        if (row != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_cate, llGoods, false);
            TextView tv_name = (TextView) view.findViewById(com.dravivan.print.R.id.tv_name);
            TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_cate_content);
            ViewGroup fl_taste = (ViewGroup) view.findViewById(R.id.fl_taste);
            TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            if (isIncidentals) {
                view.setPadding(0, 0, 0, ScreenUtil.dp2px(getContext(), 5));
                fl_taste.setVisibility(GONE);
                ll_content.setVisibility(GONE);
                tv_remark.setVisibility(GONE);
                tv_name.setText(TextViewUtil.valueOf(row.getGoodsName()));
                tv_count.setText("x" + row.getSellVolume());
            } else {
                view.setPadding(0, 0, 0, ScreenUtil.dp2px(getContext(), 15));
                // Prefixes are added in a fixed order: temporary, complimentary, pack. The span
                // offsets below rely on this order.
                StringBuilder name = new StringBuilder("");
                boolean isTempDishStatus = false, isFreeDishStatus = false;
                if (row.isTempDishStatus()) {
                    name.append(CompatUtil.getString(getContext(), R.string.temporary));
                    isTempDishStatus = true;
                }
                if (row.isFreeDishStatus()) {
                    name.append(CompatUtil.getString(getContext(), R.string.complimentary));
                    isFreeDishStatus = true;
                }
                if (EnumOrder.PACK_STATUS.PACK.getPackStatus().equals(row.getPackStatus())) {
                    name.append(CompatUtil.getString(getContext(), R.string.pack));
                }
                name.append(TextViewUtil.valueOf(row.getGoodsName()));
                SpannableStringBuilder builder1 = new SpannableStringBuilder(name.toString());
                // Each span covers exactly three characters and moves three further for each
                // earlier prefix present, so the offsets assume every prefix string is three
                // characters long. With temp and free and pack set, the spans are 0–3, 3–6 and
                // 6–9; with only free and pack, they are 0–3 and 3–6.
                int start = 0, end = 3;
                if (row.isTempDishStatus()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(CompatUtil.getColor(getContext(), R.color.ff9900));
                    builder1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (row.isFreeDishStatus()) {
                    if (isTempDishStatus) {
                        start += 3;
                        end += 3;
                    }
                    ForegroundColorSpan span = new ForegroundColorSpan(CompatUtil.getColor(getContext(), R.color.g0084ff));
                    builder1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (EnumOrder.PACK_STATUS.PACK.getPackStatus().equals(row.getPackStatus())) {
                    if (isTempDishStatus || isFreeDishStatus) {
                        start += 3;
                        end += 3;
                    }
                    ForegroundColorSpan span = new ForegroundColorSpan(CompatUtil.getColor(getContext(), R.color.ff3c00));
                    builder1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_name.setText(builder1);
                // Weighed items show their weight divided by 100 through DoubleUtil.div with a
                // last argument of 1, so a weight of 250 displays as x2.5. Other items show the
                // sell volume.
                if (TextUtils.equals("YES", row.getWeightStatus())) {
                    tv_count.setText("x" + DoubleUtil.div(row.getWeight().intValue(), 100d, 1));
                } else {
                    tv_count.setText("x" + row.getSellVolume());
                }
                ArrayList<OrderItemAttrValueEntity> tasteList = new ArrayList<>();
                List<String> skuDescs = new ArrayList<>();
                if (row.getItemAttrList() != null && !row.getItemAttrList().isEmpty()) {
                    // Flavor values are collected as taste chips. Only the last SNACK and
                    // COOKING_METHOD attributes are kept, SKU texts accumulate, and each PACKAGE
                    // attribute is added as a line immediately. As a result, package lines come
                    // before the cooking/SKU line and the snack line.
                    String snack = null, cooking_method = null;
                    for (int i = 0; i < row.getItemAttrList().size(); i++) {
                        OrderItemAttrEntity attr = row.getItemAttrList().get(i);
                        if (EnumOrder.ATTR_CODE.FLAVOR.getAttrCode().equals(attr.getAttrCode()) && attr.getItemAttrValueList() != null) {
                            tasteList.addAll(attr.getItemAttrValueList());
                        }
                        if (EnumOrder.ATTR_CODE.SNACK.getAttrCode().equals(attr.getAttrCode())) {
                            snack = getCateContentItemName(attr);
                        } else if (EnumOrder.ATTR_CODE.COOKING_METHOD.getAttrCode().equals(attr.getAttrCode())) {
                            cooking_method = getCateContentItemName(attr);
                        } else if (EnumOrder.ATTR_CODE.SKU.getAttrCode().equals(attr.getAttrCode())) {
                            skuDescs.add(getCateContentItemName(attr));
                        } else if (EnumOrder.ATTR_CODE.PACKAGE.getAttrCode().equals(attr.getAttrCode())) {
                            ll_content.addView(getCateDetailsTextView(getCateContentItemName(attr)));
                        }
                    }
                    // The cooking text already ends in "/", so SKU texts follow it directly,
                    // joined by "/". For example, cooking "Fried/" with SKUs Large and Spicy gives
                    // "Fried/Large/Spicy".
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
                    if (!TextUtils.isEmpty(snack)) {
                        ll_content.addView(getCateDetailsTextView(TextViewUtil.valueOf(snack)));
                    }
                } else {
                    ll_content.setVisibility(GONE);
                }
                // The taste container is cleared before chips are added. It is hidden when there
                // are no flavor values.
                if (tasteList.isEmpty()) {
                    fl_taste.setVisibility(GONE);
                } else {
                    fl_taste.removeAllViews();
                    for (int i = 0; i < tasteList.size(); i++) {
                        addTasteView(tasteList.get(i), fl_taste);
                    }
                }
                if (TextUtils.isEmpty(row.getRemark())) {
                    tv_remark.setVisibility(GONE);
                } else {
                    tv_remark.setText(row.getRemark());
                }
            }
            // Both kinds of row show the price from the item's total amount, which must be
            // non-null for intValue.
            tv_price.setText(CompatUtil.getString(getContext(), R.string.common_RMB_flag) + DataUtil.fen2YuanToString(row.getTotalAmount().intValue()));
            llGoods.addView(view);
        }
    }

    /**
     * Creates one attribute line for ll_cate_content: wrap_content size, k2 color, 3dp bottom
     * padding.
     */
    private TextView getCateDetailsTextView(String text) {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(CompatUtil.getColor(getContext(), R.color.k2));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.z12));
        tv.setPadding(0, 0, 0, ScreenUtil.dp2px(getContext(), 3));
        tv.setText(TextViewUtil.valueOf(text));
        return tv;
    }

    /**
     * Formats one attribute group as text. It returns an empty string for a null row, an empty or
     * missing value list, or an unhandled attribute code.
     */
    private String getCateContentItemName(OrderItemAttrEntity row) {
        StringBuilder sb = new StringBuilder("");
        if (row != null && row.getItemAttrValueList() != null && !row.getItemAttrValueList().isEmpty()) {
            if (EnumOrder.ATTR_CODE.SNACK.getAttrCode().equals(row.getAttrCode())) {
                for (int i = 0; i < row.getItemAttrValueList().size(); i++) {
                    // SNACK and SKU values are joined with a full-width comma "，".
                    if (i != 0) sb.append("，");
                    sb.append(TextViewUtil.valueOf(row.getItemAttrValueList().get(i).getAttrValueName()));
                }
            } else if (EnumOrder.ATTR_CODE.COOKING_METHOD.getAttrCode().equals(row.getAttrCode())) {
                // Only the first cooking value is used, with "/" appended so SKU text can follow
                // it directly.
                sb.append(TextViewUtil.valueOf(row.getItemAttrValueList().get(0).getAttrValueName()) + "/");
            } else if (EnumOrder.ATTR_CODE.SKU.getAttrCode().equals(row.getAttrCode())) {
                for (int i = 0; i < row.getItemAttrValueList().size(); i++) {
                    if (i != 0) sb.append("，");
                    sb.append(TextViewUtil.valueOf(row.getItemAttrValueList().get(i).getAttrValueName()));
                }
            } else if (EnumOrder.ATTR_CODE.PACKAGE.getAttrCode().equals(row.getAttrCode())) {
                // Package text is the attribute name in parentheses, then name, "x" and volume for
                // each value, joined by "，". Values calculated by WEIGHT have their volume divided
                // by 100, so a volume of 50 reads as 0.5.
                sb.append("(" + TextViewUtil.valueOf(row.getAttrName()) + ")");
                for (int i = 0; i < row.getItemAttrValueList().size(); i++) {
                    OrderItemAttrValueEntity attrValue = row.getItemAttrValueList().get(i);
                    if (i != 0) sb.append("，");
                    sb.append(TextViewUtil.valueOf(attrValue.getAttrValueName()));
                    sb.append("x");
                    if (TextUtils.equals("WEIGHT", attrValue.getCalcMethod())) {
                        sb.append(DoubleUtil.div(attrValue.getSellVolume().intValue(), 100d, 1));
                    } else {
                        sb.append(attrValue.getSellVolume());
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Inflates one taste label into the given container and sets it to the value name.
     */
    private void addTasteView(OrderItemAttrValueEntity row, ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.textview_for_the_label, viewGroup, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        tv.setText(TextViewUtil.valueOf(row.getAttrValueName()));
        viewGroup.addView(view);
    }

    /**
     * Called with true when the panel finishes expanding and false when it finishes collapsing.
     */
    public interface onExpandListener {
        void onExpand(boolean isExpand);
    }

    /**
     * Null until setOnExpandListener is called; every use checks for null first.
     */
    private onExpandListener onExpandListener;
    public void setOnExpandListener(onExpandListener onExpandListener){
        this.onExpandListener = onExpandListener;
    }
}
