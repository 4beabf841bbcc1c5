/*
 * Shows members in a RecyclerView, one row per member with name, phone and how long ago they
 * registered. Rows are bound by position from the base class's `datas`, and row clicks go to the
 * base class's `itemClickListener`. The `isSearch` flag, set through `setSearch` or `refresh`,
 * hides the registration-time label in every row while it is true.
 */
package com.dravivan.app.ui.adapter.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.common.utils.DateUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.List;

public class MemberListAdapter extends BaseRecyclerViewAdapter<MemberInfoEntity> {

    /**
     * While true, rows hide the registration-time label, and it is read on every bind.
     */
    private boolean isSearch = false;

    public MemberListAdapter(Context context, List<MemberInfoEntity> datas) {
        super(context, datas);
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void refresh(List<MemberInfoEntity> datas, boolean isSearch) {
        // The flag is stored before the base refresh runs, so rows bound during that refresh
        // already use the new mode.
        this.isSearch = isSearch;
        super.refresh(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. RecyclerView attaches the row itself.
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_member_list, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final MemberInfoEntity row = datas.get(position);
        viewHolder.tvName.setText(TextViewUtil.valueOf(row.getRealName()));
        // The level label is hidden on every row whatever the member data holds.
        viewHolder.tvLevel.setVisibility(View.GONE);
        viewHolder.tvPhone.setText(TextViewUtil.valueOf(row.getMobile()));
        viewHolder.tvTime.setText(TextViewUtil.valueOf(DateUtil.getDayDifference(row.getRegisterDate())));
        // The day-difference text is computed a second time here. When it contains the fixed
        // marker text, the label uses color `k6`, and otherwise `k2`.
        if (DateUtil.getDayDifference(row.getRegisterDate()).contains("今日新增")) {
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.k6));
        } else {
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.k2));
        }
        if (isSearch) {
            viewHolder.tvTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
        }

        // Only the last row shows the long divider. With 4 members, position 3 gives 4 == 3 + 1.
        if (datas.size() == position + 1) {
            viewHolder.viewLongLine2.setVisibility(View.VISIBLE);
            viewHolder.viewShortLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLongLine2.setVisibility(View.GONE);
            viewHolder.viewShortLine.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Passes the position captured when this row was bound, and does nothing if no
                    // listener is set.
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id comes from a different R class than the other fields, matching the lookup in the
         * binding class.
         */
        @BindView(com.dravivan.print.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_long_line2)
        View viewLongLine2;
        @BindView(R.id.view_short_line)
        View viewShortLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
