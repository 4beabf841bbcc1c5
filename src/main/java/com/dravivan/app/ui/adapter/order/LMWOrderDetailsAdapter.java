/*
 * The view type comes from each OrderDetailsItemModel's item type, as its enum ordinal. LINE items
 * get a bare 10dp coloured View built in code. All other types inflate item_lmw_order_details,
 * whose holder either shows the explain/content row or hides it and fills a nested list of goods
 * rows from the model's order info.
 */
package com.dravivan.app.ui.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.custom.OrderDetailsItemModel;
import com.telvotra.httpservice.model.response.order.OrderItemEntity;

import java.util.List;

/**
 * 撩美味订单详情：按 item 类型显示分隔条、销售时段、商品明细或“说明 - 内容”行
 */
public class LMWOrderDetailsAdapter extends RecyclerView.Adapter<LMWOrderDetailsAdapter.ViewHolder> {
    private List<OrderDetailsItemModel> data;

    public LMWOrderDetailsAdapter(List<OrderDetailsItemModel> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder compares against the same ordinals, so view types stay consistent
        // however the enum constants are ordered.
        return data.get(position).getItemType().ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EnumOrder.OrderItemShow.LINE.ordinal()) {
            // The divider has no child ids, so all of its holder's lookups return null.
            // onBindViewHolder relies on that.
            View line = new View(parent.getContext());
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(parent.getContext(), 10)));
            line.setBackgroundColor(CompatUtil.getColor(parent.getContext(), R.color.x1));
            return new ViewHolder(line);
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lmw_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailsItemModel item = data.get(position);
        // A null llGoods identifies a LINE holder, which has nothing to bind.
        if (holder.llGoods == null) {
            return;
        }
        if (item.getItemType() == EnumOrder.OrderItemShow.GOODS) {
            holder.llRow.setVisibility(View.GONE);
            holder.llGoods.setVisibility(View.VISIBLE);
            // Rows are rebuilt on every bind. Without clearing, a recycled holder would keep the
            // goods rows of the order it showed before.
            holder.llGoods.removeAllViews();
            // Missing order info or a missing item list leaves the goods area visible but empty.
            if (item.getOrderInfo() != null && item.getOrderInfo().getOrderItems() != null) {
                for (OrderItemEntity goods : item.getOrderInfo().getOrderItems()) {
                    // Each goods row shows "x" followed by the sell volume, and the RMB flag
                    // followed by the total amount converted from fen. A null total is shown as 0.
                    View row = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_order_cate, holder.llGoods, false);
                    ((TextView) row.findViewById(R.id.tv_name)).setText(TextViewUtil.valueOf(goods.getGoodsName()));
                    ((TextView) row.findViewById(R.id.tv_count)).setText("x" + goods.getSellVolume());
                    ((TextView) row.findViewById(R.id.tv_price)).setText(CompatUtil.getString(holder.itemView.getContext(), R.string.common_RMB_flag)
                            + DataUtil.fen2YuanToString(goods.getTotalAmount() == null ? 0 : goods.getTotalAmount()));
                    // The detail rows reuse the item_order_cate layout, so its content, taste and
                    // remark parts are hidden to leave only name, quantity and price.
                    row.findViewById(R.id.ll_cate_content).setVisibility(View.GONE);
                    row.findViewById(R.id.fl_taste).setVisibility(View.GONE);
                    row.findViewById(R.id.tv_remark).setVisibility(View.GONE);
                    holder.llGoods.addView(row);
                }
            }
        } else {
            // Every type other than GOODS and LINE shows the explain/content row and hides the
            // goods list. Visibility is set both ways because a recycled holder may have shown
            // either.
            holder.llRow.setVisibility(View.VISIBLE);
            holder.llGoods.setVisibility(View.GONE);
            holder.tvExplain.setText(TextViewUtil.valueOf(item.getItemExplain()));
            holder.tvContent.setText(TextViewUtil.valueOf(item.getItemContent()));
            // 灰色行的说明文字为灰色，其余为黑色
            holder.tvExplain.setTextColor(CompatUtil.getColor(holder.itemView.getContext(),
                    item.getItemType() == EnumOrder.OrderItemShow.NORMAL_GARY ? R.color.k2 : R.color.k1));
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty. getItemViewType and onBindViewHolder assume a non-null
        // list whenever the count is positive.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRow;
        TextView tvExplain;
        TextView tvContent;
        LinearLayout llGoods;

        ViewHolder(View itemView) {
            super(itemView);
            llRow = (LinearLayout) itemView.findViewById(R.id.ll_row);
            tvExplain = (TextView) itemView.findViewById(R.id.tv_explain);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            llGoods = (LinearLayout) itemView.findViewById(R.id.ll_goods);
        }
    }
}
