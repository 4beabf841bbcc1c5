/*
 * Shows the dishes offered in an any-two choice, one row per MerchandiseSkuValueResponse with a
 * name and an optional description. Row taps are reported to the base class's itemClickListener
 * with the bound position. Rows keep no state of their own; every bind rewrites both texts and the
 * listener.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;

import java.util.List;

/**
 * 任选两份：可选菜品列表
 */
public class AnyDoubleListAdapter extends BaseRecyclerViewAdapter<MerchandiseSkuValueResponse> {

    public AnyDoubleListAdapter(Context context, List<MerchandiseSkuValueResponse> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_any_double, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MerchandiseSkuValueResponse row = datas.get(position);
        SkuPackageValueResponse packageValue = row.getSkuPackageValue();
        // 菜品名取自套餐值，没有时用规格值
        viewHolder.tvName.setText(TextViewUtil.valueOf(packageValue != null ? packageValue.getGoodsName() : row.getValue()));
        // A description exists only on the package value. Null or empty gives an empty string, so
        // a recycled row never keeps a previous dish's text.
        String desc = packageValue == null ? null : packageValue.getActiveSkuDesc();
        viewHolder.tvDesc.setText(TextUtils.isEmpty(desc) ? "" : desc);
        // The position is captured when the row is bound. A null itemClickListener makes the tap
        // do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Looks up both text views once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        }
    }
}
