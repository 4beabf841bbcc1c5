/*
 * Shows categories as a single-choice list in which each row gives the category name and the
 * number of its goods ids. The chosen row gets a white background and the others a light grey one.
 * A tap on a category other than the current one clears the flag on every other row, marks the
 * tapped row and records its id. It then redraws the list and passes the category to the select
 * listener. Taps on the already chosen category do nothing.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

public class ClassifySelectAdpter extends BaseRecyclerViewAdapter<CategoryResponse> {

    private OnSelectListener onSelectListener;

    /**
     * Id of the last tapped category; it starts null and is not set from categories that arrive
     * already flagged as selected, so such a row can still be tapped and reported once.
     */
    private String selectedCategoryId;

    public ClassifySelectAdpter(Context context, List<CategoryResponse> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cls_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setDataView(datas.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_clsname;
        public TextView tv_nums;
        public LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }

        private void init(View view) {
            tv_clsname = (TextView) view.findViewById(R.id.tv_clsname);
            tv_nums = (TextView) view.findViewById(R.id.tv_nums);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        }

        private void setDataView(final CategoryResponse category) {
            tv_clsname.setText(category.getName());
            // A category without a goods id list shows a count of 0.
            tv_nums.setText(StringFormat.formatForRes(R.string.cate_bracket, category.getGoodsIds() != null ? category.getGoodsIds().size() : 0));
            ll_content.setBackgroundColor(category.isSelected() ? ContextCompat.getColor(context, com.caldroid.R.color.white) : ContextCompat.getColor(context, R.color.f9f9f9));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the comparison is by id, a repeated tap on the chosen row causes no
                    // redraw and no callback.
                    if (!TextUtils.equals(selectedCategoryId, category.getId())) {
                        for (CategoryResponse getCategory : datas) {
                            if (TextUtils.equals(getCategory.getId(), category.getId())) {
                                category.setSelected(true);
                                selectedCategoryId = category.getId();
                            } else {
                                getCategory.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(category);
                        }
                    }
                }
            });
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(CategoryResponse category);
    }
}
