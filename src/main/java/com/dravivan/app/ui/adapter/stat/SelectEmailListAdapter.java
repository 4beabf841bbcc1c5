/*
 * Shows staff rows with a checkmark and lets the user toggle each row in or out of a selection
 * list kept in the adapter. A row click updates the list, reports the row's position to an
 * optional RecyclerViewItemClickListener, then calls notifyDataSetChanged so every row redraws its
 * checkmark from the list.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectEmailListAdapter extends BaseQuickAdapter<StaffInfoEntity, BaseViewHolder> {

    /**
     * contains and remove on this list go by StaffInfoEntity equality; getSelectList returns this
     * same list, not a copy.
     */
    private List<StaffInfoEntity> selectList = new ArrayList<>();

    public List<StaffInfoEntity> getSelectList() {
        return selectList;
    }

    public SelectEmailListAdapter(@Nullable List<StaffInfoEntity> data) {
        super(R.layout.item_select_email, data);
    }

    private RecyclerViewItemClickListener itemClickListener;

    public RecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffInfoEntity row) {

        // The checkmark is picked from the selection list on every bind, so a recycled view always
        // reflects its current row.
        if (selectList.contains(row)) {
            ((ImageView) helper.getView(R.id.iv_selected)).setImageDrawable(CompatUtil.getDrawable(mContext, R.mipmap.icon_duaoxuan3));
        } else {
            ((ImageView) helper.getView(R.id.iv_selected)).setImageDrawable(CompatUtil.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck3));
        }

        ((TextView) helper.getView(com.dravivan.print.R.id.tv_name)).setText(TextViewUtil.valueOf(row.getFullName()) + "（" + row.getRoleName() + "）");
        // The listener is set again on every bind, and the click listener is told after the
        // selection changes but before the redraw, so it already sees the updated list.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectList.contains(row)) {
                    selectList.remove(row);
                } else {
                    selectList.add(row);
                }

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(helper.itemView, helper.getLayoutPosition());
                }
                notifyDataSetChanged();
            }
        });


    }
}
