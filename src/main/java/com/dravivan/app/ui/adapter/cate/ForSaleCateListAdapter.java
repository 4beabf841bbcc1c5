/*
 * Lists merchandise by sell state, showing name, sku value and stock, plus either an operation
 * area or, in edit mode, a check mark. Edit mode is the base class's isCompile flag. In edit mode
 * a tap toggles the row's selection through selected(); otherwise the tap goes to
 * itemClickListener. Stock display reads static state on ForSaleActivity. The stock-entry button
 * reports its row position through ForSaleListButtonListener, registered with setListener.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.cate.ForSaleActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;

import java.util.List;

public class ForSaleCateListAdapter extends BaseComplieRecyclerViewAdapter<GetCateBySellStateResponse> {

    /**
     * May stay null; taps on the stock-entry button then do nothing.
     */
    private ForSaleListButtonListener listener;

    public void setListener(ForSaleListButtonListener listener) {
        this.listener = listener;
    }

    public ForSaleCateListAdapter(Context context, List<GetCateBySellStateResponse> datas) {
        super(context, datas);
    }

    /**
     * Empties the existing list and refills it from datas, leaving it empty if datas is null. It
     * then passes selectDatas to the base class's one-argument refresh.
     */
    public void refresh(List<GetCateBySellStateResponse> datas, List<GetCateBySellStateResponse> selectDatas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        refresh(selectDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_recycler_cate_for_sale, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final GetCateBySellStateResponse row = datas.get(position);

        viewHolder.tv_name.setText(TextViewUtil.valueOf(row.getGoodsName()));
        String value = row.getSkuValueName();
        // The sku block starts hidden and is shown when there is a sku value name or a stock line.
        // Weighed rows hide it again further down.
        viewHolder.ll_sku.setVisibility(View.GONE);
        if (TextUtils.isEmpty(value)) {
            viewHolder.tv_standard.setVisibility(View.GONE);
        } else {
            viewHolder.tv_standard.setText(row.getSkuValueName());
            viewHolder.tv_standard.setVisibility(View.VISIBLE);
            viewHolder.ll_sku.setVisibility(View.VISIBLE);
        }

        // A stock of -1 shows the not_set text in k2. Otherwise the stock is colored k4 when below
        // the parsed threshold, so a threshold of 10 colors 4 k4 and 10 k2. stockThreshold must be
        // a numeric string, since parseInt throws otherwise.
        if (ForSaleActivity.cateStockOpenState && row.getSku() != null) {
            viewHolder.tv_stock.setVisibility(View.VISIBLE);
            if (-1 != row.getSku().getStock()) {
                viewHolder.tv_stock.setText(context.getString(R.string.stock2, String.valueOf(row.getSku().getStock())));
                if (ForSaleActivity.stockThreshold != null) {
                    if (row.getSku().getStock() < Integer.parseInt(ForSaleActivity.stockThreshold)) {
                        viewHolder.tv_stock.setTextColor(CompatUtil.getColor(context, R.color.k4));
                    } else {
                        viewHolder.tv_stock.setTextColor(CompatUtil.getColor(context, R.color.k2));
                    }
                }
            } else {
                viewHolder.tv_stock.setText(context.getString(R.string.stock2,
                        CompatUtil.getString(context, R.string.not_set)));
                viewHolder.tv_stock.setTextColor(CompatUtil.getColor(context, R.color.k2));
            }
            viewHolder.ll_sku.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_stock.setVisibility(View.GONE);
        }

        // In edit mode the operation area is hidden, the check icon follows isSelected, and the
        // last row hides its short divider.
        if (isCompile) {
            viewHolder.ll_operation.setVisibility(View.GONE);
            viewHolder.iv_selected.setVisibility(View.VISIBLE);
            if (row.isSelected()) {
                viewHolder.iv_selected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duaoxuan3));
            } else {
                viewHolder.iv_selected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck3));
            }
            if (position == datas.size() - 1) {
                viewHolder.view_line.setVisibility(View.GONE);
            } else {
                viewHolder.view_line.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.iv_selected.setVisibility(View.GONE);
            viewHolder.ll_operation.setVisibility(View.VISIBLE);
        }

        // Rows priced by "WEIGHT" show the type label and hide the sku block and stock-entry
        // button, overriding the visibility set above. Other rows show stock entry only while the
        // stock switch is on.
        if (row.getCalcPriceMethod() != null && "WEIGHT".equals(row.getCalcPriceMethod().getCalcMethod())) {
            viewHolder.tv_type.setText(R.string.cate_calc_price_method_weight);
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.ll_sku.setVisibility(View.GONE);
            viewHolder.tv_entering.setVisibility(View.GONE);
        } else {
            viewHolder.tv_type.setVisibility(View.GONE);
            if (ForSaleActivity.cateStockOpenState) {
                viewHolder.tv_entering.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_entering.setVisibility(View.GONE);
            }
        }

        // Replaced on every bind; reports the position passed to this bind.
        viewHolder.tv_entering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.inputTheInventory(position);
                }
            }
        });

        // In edit mode a tap flips the row's selection instead of reaching the item listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompile) {
                    selected(row, !row.isSelected());
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Views are found by plain id lookups when the holder is created.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_selected;
        TextView tv_type;
        TextView tv_name;
        TextView tv_entering;
        TextView tv_standard;
        View view_line;
        LinearLayout ll_sku;
        LinearLayout ll_operation;
        TextView tv_stock;

        public ViewHolder(View view) {
            super(view);
            iv_selected = (ImageView) view.findViewById(R.id.iv_selected);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_name = (TextView) view.findViewById(com.dravivan.print.R.id.tv_name);
            tv_standard = (TextView) view.findViewById(R.id.tv_standard);
            tv_stock = (TextView) view.findViewById(R.id.tv_stock);
            tv_entering = (TextView) view.findViewById(R.id.tv_entering);
            view_line = view.findViewById(R.id.view_short_line);
            ll_sku = (LinearLayout) view.findViewById(R.id.ll_sku);
            ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
        }
    }

    /**
     * Receives the position of the row whose stock-entry button was tapped.
     */
    public interface ForSaleListButtonListener {

        void inputTheInventory(int position);
    }
}
