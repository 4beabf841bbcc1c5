/*
 * Lists categories by name with a count of their SKUs and highlights one current row. A tap clears
 * the selected flag on every category, records the tapped position as current and marks that
 * category selected. It then calls refresh and passes the view and position to the optional click
 * listener. Only the row at current gets the white background, and the others get b1.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

public class CateCategoryListAdapter extends BaseRecyclerViewAdapter<CategoryResponse> {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int current = 0;

    public CateCategoryListAdapter(Context context, List<CategoryResponse> datas) {
        super(context, datas);
    }

    public CateCategoryListAdapter(Context context, List<CategoryResponse> datas, RecyclerViewItemClickListener itemClickListener) {
        super(context, datas);
        this.itemClickListener = itemClickListener;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_cate_category, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CategoryResponse row = datas.get(position);
        viewHolder.tv_name.setText(row.getName());
        // A null SKU list counts as zero and shows "(0)", while three SKUs show "(3)".
        viewHolder.tv_count.setText("(" + (row.getCateSkuList() == null ? 0 : row.getCateSkuList().size()) + ")");
        if (current == position) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(com.caldroid.R.color.white));
        } else {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(com.framework.R.color.b1));
        }
        // Copied into a final local for the click listener, which therefore uses the position this
        // row was bound at.
        final int p = position;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are cleared on every category before the tapped one is set, so at most one
                // stays selected through this path.
                restore();
                current = p;
                row.setSelected(true);
                refresh();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, p);
                }
            }
        });
    }


    /**
     * Does nothing when the data list is null or empty.
     */
    private void restore() {
        if (datas != null && datas.size() > 0) {
            for (CategoryResponse row : datas) {
                row.setSelected(false);
            }
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_count;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(com.dravivan.print.R.id.tv_name);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
        }
    }

}
