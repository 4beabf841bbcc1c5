/*
 * Lists the sku properties of an item, using either the single-spec list or the grouped-spec list
 * depending on standardType. The constructor and refresh both point datas at one of the two lists,
 * and refresh also notifies the view. onBindViewHolder then labels each row by the current type
 * and nests a StandardItemShowListAdapter for its values. Taps on a row's standard area report the
 * position to itemClickListener.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.List;

public class StandardListAdapter extends BaseRecyclerViewAdapter<SkuPropertyResponse> {

    private String standardType;

    /**
     * Both lists are kept by reference from the caller, so changes the caller makes to them appear
     * after the next notify or refresh.
     */
    private List<SkuPropertyResponse> singleStandardList;
    private List<SkuPropertyResponse> groupStandardList;

    public StandardListAdapter(Context context, List<SkuPropertyResponse> singleStandardList, List<SkuPropertyResponse> groupStandardList, String standardType) {
        super(context);
        this.standardType = standardType;

        this.singleStandardList = singleStandardList;
        this.groupStandardList = groupStandardList;

        // Any type other than COMPOSE, null included, selects the single list.
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(standardType)) {
            this.datas = groupStandardList;
        } else {
            this.datas = singleStandardList;
        }
    }

    /**
     * Switches which list is shown and rebinds every row, because labels and hints depend on
     * standardType as well as on datas.
     */
    public void refresh(String standardType) {
        this.standardType = standardType;

        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(standardType)) {
            this.datas = groupStandardList;
        } else {
            this.datas = singleStandardList;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_standard,
                viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final SkuPropertyResponse row = datas.get(position);

        viewHolder.tvStandardName.setText(TextViewUtil.valueOf(row.getName()));

        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(standardType)) {
            viewHolder.tvStandardName.setHint(R.string.standard_group_name_show_hint);
            // Group rows are numbered from one, so position 0 shows index 1. Single rows all show
            // the same standard_name label instead.
            viewHolder.tvStandardNum.setText(context.getString(R.string.standard_group_index, (position + 1) + ""));
        } else {
            viewHolder.tvStandardName.setHint(R.string.not_set);
            viewHolder.tvStandardNum.setText(CompatUtil.getString(context, R.string.standard_name));
        }

        // A fresh StandardItemShowListAdapter and layout manager are set on every bind, so a
        // recycled holder never shows the values of its earlier row. Rows with null or empty
        // values hide the nested list.
        if (null != row.getValues() && row.getValues().size() != 0) {
            viewHolder.rvStandardItem.setVisibility(View.VISIBLE);
            viewHolder.itemShowListAdapter = new StandardItemShowListAdapter(context, row.getValues());
            viewHolder.rvStandardItem.setAdapter(viewHolder.itemShowListAdapter);
            viewHolder.rvStandardItem.setHasFixedSize(true);
            viewHolder.rvStandardItem.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.rvStandardItem.setItemAnimator(new DefaultItemAnimator());
        } else {
            viewHolder.rvStandardItem.setVisibility(View.GONE);
        }

        // The listener is on rlStandard rather than the whole item view, and it reports the
        // position captured at bind time.
        viewHolder.rlStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        StandardItemShowListAdapter itemShowListAdapter;

        @BindView(R.id.tv_standard_num)
        TextView tvStandardNum;
        @BindView(R.id.tv_standard_name)
        TextView tvStandardName;
        @BindView(R.id.rl_standard)
        RelativeLayout rlStandard;
        @BindView(R.id.rv_standard_item)
        RecyclerView rvStandardItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
