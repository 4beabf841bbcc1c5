/*
 * Displays the values of one specification group as read-only text rows, one per
 * MerchandiseSkuValueResponse. There is no click handling, and each bind only rewrites the single
 * text view.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;

import java.util.List;

/**
 * 规格列表中一组规格的规格值（只展示，不可编辑）
 */
public class StandardItemShowListAdapter extends BaseRecyclerViewAdapter<MerchandiseSkuValueResponse> {

    public StandardItemShowListAdapter(Context context, List<MerchandiseSkuValueResponse> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's context. parent supplies only the layout params;
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_standard_item_show, viewGroup, false));
    }

    /**
     * Every bind overwrites the text, so a recycled row shows only the current value.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvValue.setText(TextViewUtil.valueOf(datas.get(position).getValue()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;

        ViewHolder(View view) {
            super(view);
            // The view is looked up once per inflated row, not on each bind.
            tvValue = view.findViewById(R.id.tv_value);
        }
    }
}
