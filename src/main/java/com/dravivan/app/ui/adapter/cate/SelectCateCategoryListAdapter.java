/*
 * Shows categories as rows with a name, a check icon, divider lines and an optional goods count.
 * In edit mode (the inherited isCompile flag), binding a row copies rows already flagged selected
 * into the inherited selectDatas. Binding and clicking both report the whole-list state through
 * changeSelectedListener.selectTypeChange(1, x), where x is 1 when selectDatas holds as many rows
 * as datas and 0 otherwise. Outside edit mode the check icon and dividers keep whatever the layout
 * or an earlier bind left.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

/**
 * 类描述：分类选择列表
 */
public class SelectCateCategoryListAdapter
        extends BaseComplieRecyclerViewAdapter<CategoryResponse> {

    /**
     * Only the four-argument constructor can turn this on. While it is false, tvGoodsNum is never
     * given text here.
     */
    private boolean showGoodsNum = false;

    public SelectCateCategoryListAdapter(Context context, List<CategoryResponse> datas) {
        super(context, datas);
    }

    public SelectCateCategoryListAdapter(Context context, List<CategoryResponse> datas, boolean isCompile, boolean showGoodsNum) {
        super(context, datas, isCompile);
        this.showGoodsNum = showGoodsNum;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_recycler_select_cate_category, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the click listener below acts on this exact row.
        final CategoryResponse row = datas.get(position);
        viewHolder.tvCategoryName.setText(row.getName());
        if (isCompile) {
            if (row.isSelected()) {
                // Rows rebind on scroll, so the contains check keeps duplicates out. All-selected
                // is reported only when this add brings the count up to the list size, for example
                // the fifth of 5 rows.
                if (!selectDatas.contains(row)) {
                    selectDatas.add(row);
                    if (selectDatas.size() == datas.size()) {
                        changeSelectedListener.selectTypeChange(1, 1);
                    }
                }
                viewHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duaoxuan3));
            } else {
                // Every bind of an unselected row reports 0 again, even if nothing changed.
                changeSelectedListener.selectTypeChange(1, 0);
                viewHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck3));
            }

            if (position == datas.size() - 1) {
                viewHolder.viewLine1.setVisibility(View.GONE);
                viewHolder.viewLine2.setVisibility(View.GONE);
                viewHolder.viewLine3.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                viewHolder.viewLine1.setVisibility(View.VISIBLE);
                viewHolder.viewLine2.setVisibility(View.VISIBLE);
                viewHolder.viewLine3.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine1.setVisibility(View.GONE);
                viewHolder.viewLine2.setVisibility(View.VISIBLE);
                viewHolder.viewLine3.setVisibility(View.GONE);
            }
        }
        if (showGoodsNum) {
            // A null goods-id list counts as 0 goods.
            viewHolder.tvGoodsNum.setText(StringFormat.formatForRes(R.string.set_goods_num, row.getGoodsIds() == null ? 0 : row.getGoodsIds().size()));

        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompile) {
                    // Flips the row through the base class's selected(...). The listener then gets
                    // 1 only if selectDatas now matches datas in size, for example 3 of 3, and 0
                    // otherwise.
                    selected(row, !row.isSelected());
                    changeSelectedListener.selectTypeChange(1, selectDatas.size() == datas.size() ? 1 : 0);
                }
            }
        });

    }

    /**
     * The fields are filled by the generated ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line1)
        View viewLine1;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_line2)
        View viewLine2;
        @BindView(R.id.view_line3)
        View viewLine3;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
