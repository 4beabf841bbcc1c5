/*
 * Shows items from GetCateBySellStateResponse in a RecyclerView in two modes, chosen by the base
 * adapter's isCompile flag. In the normal mode, each row shows an operation area whose two buttons
 * report the row position to a SellUpListButtonListener. A row click in that mode goes to
 * itemClickListener. In the isCompile mode, the operation area is hidden, a selection icon
 * appears, and a row click flips the item's selection through selected. The static
 * SellUpActivity.cateStockOpenState is read on every bind and decides whether stock and the
 * inventory button are shown.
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

import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.cate.SellUpActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;

import java.util.List;

public class SellUpCateListAdapter extends BaseComplieRecyclerViewAdapter<GetCateBySellStateResponse> {


    /**
     * This receiver is optional. While it is null, both buttons do nothing.
     */
    private SellUpListButtonListener sellUpListButtonListener;


    public SellUpCateListAdapter(Context context, List<GetCateBySellStateResponse> datas) {
        super(context, datas);
    }

    public SellUpListButtonListener getSellUpListButtonListener() {
        return sellUpListButtonListener;
    }

    public void setSellUpListButtonListener(SellUpListButtonListener sellUpListButtonListener) {
        this.sellUpListButtonListener = sellUpListButtonListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_cate_sell_up, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GetCateBySellStateResponse merchandiseResponse = datas.get(position);
        viewHolder.tv_name.setText(TextViewUtil.valueOf(merchandiseResponse.getGoodsName()));
        // ll_sku starts hidden and is shown only when the SKU name or the stock line below becomes
        // visible. If both stay hidden, it stays hidden.
        viewHolder.ll_sku.setVisibility(View.GONE);
        String skuValueName = merchandiseResponse.getSkuValueName();
        if (TextUtils.isEmpty(skuValueName)) {
            viewHolder.tv_standard.setVisibility(View.GONE);
        } else {
            viewHolder.tv_standard.setText(merchandiseResponse.getSkuValueName());
            viewHolder.tv_standard.setVisibility(View.VISIBLE);
            viewHolder.ll_sku.setVisibility(View.VISIBLE);
        }

        //判断是否开启库存
        if (SellUpActivity.cateStockOpenState && merchandiseResponse.getSku() != null && -1 != merchandiseResponse.getSku().getStock()) {
            viewHolder.tv_stock.setVisibility(View.VISIBLE);
            viewHolder.tv_stock.setText(context.getString(R.string.stock2, String.valueOf(merchandiseResponse.getSku().getStock())));
            viewHolder.ll_sku.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_stock.setVisibility(View.GONE);
        }

        // Weight-priced items show the type label and never the inventory button. Other items show
        // the inventory button only when stock tracking is on. A null price method counts as not
        // weight-priced.
        if (merchandiseResponse.getCalcPriceMethod() != null && "WEIGHT".equals(merchandiseResponse.getCalcPriceMethod().getCalcMethod())) {
            //如果是商品按重量计价
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setText(R.string.cate_calc_price_method_weight);
            viewHolder.tv_input_the_inventory.setVisibility(View.GONE);
        } else {
            viewHolder.tv_type.setVisibility(View.GONE);
            if (SellUpActivity.cateStockOpenState) {
                viewHolder.tv_input_the_inventory.setVisibility(View.VISIBLE);
            } else {//未开启库存不显示录入库存
                viewHolder.tv_input_the_inventory.setVisibility(View.GONE);
            }
        }

        // In isCompile mode, the selection icon follows the item's selected flag.
        if (isCompile) {
            viewHolder.ll_operation.setVisibility(View.GONE);
            viewHolder.iv_selected.setVisibility(View.VISIBLE);
            if (merchandiseResponse.isSelected()) {
                viewHolder.iv_selected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duaoxuan3));
            } else {
                viewHolder.iv_selected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck3));
            }

            // The view_line visibility is set only in this branch. It is hidden under the last
            // row.
            if (position == datas.size() - 1) {
                viewHolder.view_line.setVisibility(View.GONE);
            } else {
                viewHolder.view_line.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.iv_selected.setVisibility(View.GONE);
            viewHolder.ll_operation.setVisibility(View.VISIBLE);

        }


        // These listeners pass the position captured at this bind. They read the listener field at
        // click time, so a listener set after binding is still reached.
        viewHolder.tv_input_the_inventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sellUpListButtonListener != null) {
                    sellUpListButtonListener.inputTheInventory(position);
                }

            }
        });
        viewHolder.tv_direct_selling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sellUpListButtonListener != null) {
                    sellUpListButtonListener.directSelling(position);
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompile) {
                    // Flips the row's selection by passing the inverse of its current flag to
                    // selected.
                    selected(merchandiseResponse, !merchandiseResponse.isSelected());
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            }
        });
    }


    /**
     * Callbacks for the two row buttons. Each receives the position the row had when it was last
     * bound.
     */
    public interface SellUpListButtonListener {
        void inputTheInventory(int position);

        void directSelling(int position);
    }


    /**
     * Holds one row's views, looked up by ID once when the holder is created. view_line is bound
     * to the view_short_line ID, and wwv_label is typed only as a ViewGroup.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_selected;
        TextView tv_type;
        TextView tv_name;
        TextView tv_standard;
        TextView tv_stock;
        LinearLayout ll_operation;
        TextView tv_direct_selling;
        TextView tv_input_the_inventory;
        ViewGroup wwv_label;
        View view_line;
        LinearLayout ll_sku;


        public ViewHolder(View view) {
            super(view);
            iv_selected = (ImageView) view.findViewById(R.id.iv_selected);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_standard = (TextView) view.findViewById(R.id.tv_standard);
            tv_stock = (TextView) view.findViewById(R.id.tv_stock);
            ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
            tv_direct_selling = (TextView) view.findViewById(R.id.tv_direct_selling);
            tv_input_the_inventory = (TextView) view.findViewById(R.id.tv_input_the_inventory);
            wwv_label = (ViewGroup) view.findViewById(R.id.wwv_label);
            view_line = view.findViewById(R.id.view_short_line);
            ll_sku = (LinearLayout) view.findViewById(R.id.ll_sku);
        }
    }


}
