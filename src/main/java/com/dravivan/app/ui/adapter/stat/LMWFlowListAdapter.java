/*
 * Binds each OrderInfo row of a flow list: order number, order amount and received amount, then a
 * badge chosen from the order's idle/busy time type, then a flow label and signed flow amount
 * chosen from the order status and circulation type. All work is in convert, which reads only the
 * row and writes only that row's views, filling string resources through
 * StringFormat.formatForRes.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.order.OrderInfo;

import java.util.List;

public class LMWFlowListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public LMWFlowListAdapter(@Nullable List<OrderInfo> data) {
        super(R.layout.item_lmw_flow_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfo item) {
        // Total and pay amounts are unboxed with intValue, so a null amount on the row throws
        // during the bind.
        holder.setText(R.id.tv_order_no, StringFormat.formatForRes(R.string.order_no3, item.getOrderNo()));
        holder.setText(R.id.tv_order_amount, StringFormat.formatForRes(R.string.order_amount, DataUtil.fen2YuanToString(item.getTotalAmount().intValue())));
        holder.setText(R.id.tv_received_amount, StringFormat.formatForRes(R.string.received_amount2, DataUtil.fen2YuanToString(item.getPayAmount().intValue())));
        // The badge type comes from the row's idle status; any exception from the lookup is
        // printed and leaves the type null, which hides the badge below instead of failing the
        // bind.
        EnumOrder.SupportCouponTimeTypeEnum supportCouponTimeTypeEnum = null;
        try {
            supportCouponTimeTypeEnum = EnumOrder.SupportCouponTimeTypeEnum.valueOf(item.getIdleStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Idle time shows the green mark, busy time the orange mark; any other type or a failed
        // lookup makes the badge INVISIBLE, which keeps its space in the layout.
        if (supportCouponTimeTypeEnum != null) {
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            if (EnumOrder.SupportCouponTimeTypeEnum.IDLE_TIME == supportCouponTimeTypeEnum) {//闲时
                holder.setBackgroundRes(R.id.tv_status, R.mipmap.icon_mark_green);
                holder.setText(R.id.tv_status, StringFormat.formatForRes(R.string.idle_hours));
                holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            } else if (EnumOrder.SupportCouponTimeTypeEnum.BUSY_TIME == supportCouponTimeTypeEnum) {//忙时
                holder.setBackgroundRes(R.id.tv_status, R.mipmap.icon_mark_orange);
                holder.setText(R.id.tv_status, StringFormat.formatForRes(R.string.busy_hour));
                holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                // The status block further down sets the same label again for refunds, and for
                // finished orders whose circulation type was found, so the value set here stays
                // only for finished busy-time orders with no circulation type.
                if (EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus().equals(item.getOrderStatus())) {
                    holder.setText(R.id.tv_flow_type, StringFormat.formatForRes(R.string.subsidy_amount));
                } else if (EnumOrder.ORDER_STATUS.REFUND.getOrderStatus().equals(item.getOrderStatus())) {
                    holder.setText(R.id.tv_flow_type, StringFormat.formatForRes(R.string.refund_amount));
                }
            } else {
                holder.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getView(R.id.tv_status).setVisibility(View.INVISIBLE);
        }
        EnumOrder.CirculationTypeEnum circulationTypeEnum = null;
        try {
            circulationTypeEnum = EnumOrder.CirculationTypeEnum.valueOf(item.getCirculationType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finished orders show the circulation amount in the add format, refunded orders the
        // refund amount in the subtract format; any other status leaves the flow label and amount
        // views untouched.
        if (EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus().equals(item.getOrderStatus())) {
            holder.setText(R.id.tv_flow_amount, StringFormat.formatForRes(R.string.add_amount, DataUtil.fen2YuanToString(item.getCirculationAmount())));
            // A SEPARATE circulation type labels the flow as collected, any other type found
            // labels it as subsidy, and a failed lookup leaves the label untouched.
            if (circulationTypeEnum != null) {
                if (EnumOrder.CirculationTypeEnum.SEPARATE == circulationTypeEnum) {//分账
                    holder.setText(R.id.tv_flow_type, StringFormat.formatForRes(R.string.collect_amount));
                } else {//营销打款
                    holder.setText(R.id.tv_flow_type, StringFormat.formatForRes(R.string.subsidy_amount));
                }
            }
        } else if (EnumOrder.ORDER_STATUS.REFUND.getOrderStatus().equals(item.getOrderStatus())) {
            holder.setText(R.id.tv_flow_type, StringFormat.formatForRes(R.string.refund_amount));
            holder.setText(R.id.tv_flow_amount, StringFormat.formatForRes(R.string.subtract_amount, DataUtil.fen2YuanToString(item.getRefundAmount().intValue())));
        }

    }
}
