/*
 * Shows orders as list rows. `convert` hands each `OrderInfo` to its holder, which fills in a
 * title, an optional creation time, an amount, an invoice icon and a status label. The title and
 * base amount depend on the order type. The order status then may replace the amount text and
 * decides the status label. The holder also wires the row's expand area to
 * `OrderExpandContentView`, which loads or toggles details by order id and reports back so the
 * arrow icon can be swapped.
 */
package com.dravivan.app.ui.adapter.order;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.view.OrderExpandContentView;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.order.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo, OrderAdapter.OrderViewHolder> {
    /**
     * Pattern for the creation time, giving month-day and 24-hour time in the default locale.
     */
    private String timeFormat = "MM-dd HH:mm";

    public OrderAdapter(@Nullable List<OrderInfo> data) {
        super(R.layout.layout_item_order, data);
    }

    @Override
    protected void convert(OrderViewHolder helper, OrderInfo item) {
        helper.setData(item);
    }

    /**
     * The inner class is not static, so it can use the adapter's `mContext` and `timeFormat`.
     */
    class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_desk_no)
        TextView tvDeskNo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.iv_invoice)
        ImageView ivInvoice;
        @BindView(R.id.iv_shrink_state)
        ImageView ivShrinkState;
        @BindView(R.id.ll_ex_row)
        LinearLayout llExRow;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.order_expand_view)
        OrderExpandContentView order_expand_view;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(OrderInfo orderInfo) {
            setOrderDetailsViewData(orderInfo);
        }

        @SuppressLint("SetTextI18n")
        private void setOrderDetailsViewData(final OrderInfo orderInfo) {
            if (orderInfo != null) {
                // Orders of the NORMAL type show the description of their order source.
                // `Enum.valueOf` throws if the source string matches no constant, and throws on
                // null.
                if (TextUtils.equals(EnumOrder.ORDER_TYPE.NORMAL.getOrderType(), orderInfo.getOrderType())) {
                    tvDeskNo.setText(EnumOrder.ORDER_SOURCE.valueOf(orderInfo.getOrderSource()).getDesc());
                    tvTime.setVisibility(View.GONE);
                    // `needAmount` is taken as fen and shown in yuan after the currency sign. For
                    // these orders the time label is hidden.
                    tvOrderAmount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount().intValue()));
                } else {
                    //餐桌名称 如果存在则优先显示
                    if (!TextUtils.isEmpty(orderInfo.getDeskInfo().getAreaDeskName())) {
                        tvDeskNo.setText(orderInfo.getDeskInfo().getAreaDeskName());
                    } else if (!TextUtils.isEmpty(orderInfo.getDeskInfo().getCustomDeskNumber())) {
                        tvDeskNo.setText(orderInfo.getDeskInfo().getCustomDeskNumber());
                    } else {
                        // When both names are empty, the sort number is used, so 12 shows as
                        // "#12".
                        tvDeskNo.setText("#" + orderInfo.getDeskInfo().getOrderSort());
                    }
                    TextViewUtil.setDrawable(tvDeskNo, -1, 0);
                    // The creation time is epoch milliseconds passed to `Date`. When it is empty,
                    // the time label keeps the visibility and text from the row's previous
                    // binding.
                    if (!TextUtils.isEmpty(orderInfo.getCreateTime())) {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(mContext.getString(R.string.order_set_time) + new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date(Long.valueOf(orderInfo.getCreateTime()))));
                    }
                    // Non-normal orders prefix the amount with the `order_price` label.
                    tvOrderAmount.setText(StringFormat.formatForRes(R.string.order_price) + CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount().intValue()));

                }
                // The invoice icon appears only when the status equals exactly "YES", and it is
                // case-sensitive.
                ivInvoice.setVisibility(TextUtils.equals("YES", orderInfo.getInvoiceStatus()) ? View.VISIBLE : View.GONE);

                // The status check runs after the type branch, so a finished order's amount text
                // overwrites the one set above, using the `order_get_price` label.
                if (EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus().equals(orderInfo.getOrderStatus())) {
                    tvOrderState.setText(R.string.trade_finish);
                    tvOrderState.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(StringFormat.formatForRes(R.string.order_get_price) + CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getNeedAmount().intValue()));
                } else if (EnumOrder.ORDER_STATUS.REFUND.getOrderStatus().equals(orderInfo.getOrderStatus())) {
                    // Refund orders show `refundAmount` instead of `needAmount`, under the
                    // `order_refund_price` label.
                    tvOrderAmount.setText(StringFormat.formatForRes(R.string.order_refund_price) + CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(orderInfo.getRefundAmount().intValue()));
                    tvOrderState.setVisibility(View.VISIBLE);
                    if (EnumOrder.REFUND_STATUS.APPLY.getRefundStatus().equals(orderInfo.getRefundStatus())) {
                        tvOrderState.setText(R.string.refund_of);
                    } else if (EnumOrder.REFUND_STATUS.SUCCESS.getRefundStatus().equals(orderInfo.getRefundStatus())) {
                        tvOrderState.setText(R.string.refund_success);
                    } else if (EnumOrder.REFUND_STATUS.FAIL.getRefundStatus().equals(orderInfo.getRefundStatus())) {
                        tvOrderState.setText(R.string.refund_fail);
                    } else {
                        // A refund status that is not apply, success or fail hides the label while
                        // the refund amount stays visible.
                        tvOrderState.setVisibility(View.GONE);
                    }
                } else if (EnumOrder.ORDER_STATUS.CANCEL.getOrderStatus().equals(orderInfo.getOrderStatus())) {
                    tvOrderState.setVisibility(View.VISIBLE);
                    tvOrderState.setText(R.string.trade_cancel);
                } else {
                    // Statuses other than finished, refund and cancel show no status label.
                    tvOrderState.setVisibility(View.GONE);
                }
                // The listeners are set again on every bind and replace earlier ones, so a
                // recycled row toggles the order it currently shows.
                llExRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        order_expand_view.getDataOrToggle(orderInfo.getOrderId());
                    }
                });
                order_expand_view.setOnExpandListener(new OrderExpandContentView.onExpandListener() {
                    @Override
                    public void onExpand(boolean isExpand) {
                        // Shows `icon_huishou` when expanded and `icon_xiala` when collapsed.
                        ivShrinkState.setImageDrawable(ContextCompat.getDrawable(mContext, isExpand ? R.mipmap.icon_huishou : R.mipmap.icon_xiala));
                    }
                });
            }
        }
    }
}
