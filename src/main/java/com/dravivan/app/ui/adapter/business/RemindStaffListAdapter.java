/*
 * Shows staff rows with name and role, and lets the user toggle staff into a set of selected staff
 * ids. Once setOnItemClickListener() has been called, tapping a row adds or removes that row's
 * staff id and redraws every row. Each bind then picks the selection icon from that same set.
 * Whether the icon is visible at all depends separately on needSelected.
 */
package com.dravivan.app.ui.adapter.business;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemindStaffListAdapter extends BaseQuickAdapter<StaffInfoEntity, RemindStaffListAdapter.ViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {
    private boolean needSelected = false;
    /**
     * Holds staff ids, not entities. getSelectList returns this same set, so callers see the live
     * selection and can change it.
     */
    private Set<String> selectList = new HashSet<>();

    public RemindStaffListAdapter(@Nullable List<StaffInfoEntity> data) {
        super(R.layout.item_remind_staff_list, data);
    }

    public boolean isNeedSelected() {
        return needSelected;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old icon visibility until
     * they are redrawn.
     */
    public void setNeedSelected(boolean needSelected) {
        this.needSelected = needSelected;
    }

    public Set<String> getSelectList() {
        return selectList;
    }

    /**
     * Merges into the ids already held rather than replacing them. Null or empty input leaves the
     * set unchanged.
     */
    public void setSelectList(List<String> selectList) {
        if (selectList != null && !selectList.isEmpty())
            this.selectList.addAll(selectList);
    }

    @Override
    protected void convert(ViewHolder holder, StaffInfoEntity item) {
        if (needSelected)
            holder.ivSelected.setVisibility(View.VISIBLE);
        else
            holder.ivSelected.setVisibility(View.GONE);
        holder.tvName.setText(item.getFullName());
        holder.tvRoleName.setText(item.getRoleName());
        // The icon is chosen even when needSelected has hidden it, so a later redraw with
        // needSelected true shows the correct state.
        if (selectList.contains(item.getStaffId()))
            holder.ivSelected.setImageDrawable(CompatUtil.getDrawable(mContext, R.mipmap.icon_duaoxuan));
        else
            holder.ivSelected.setImageDrawable(CompatUtil.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StaffInfoEntity item = mData.get(position);
        if (item != null) {
            if (selectList.contains(item.getStaffId()))
                selectList.remove(item.getStaffId());
            else
                selectList.add(item.getStaffId());
        }
        notifyDataSetChanged();
    }

    /**
     * Registers the adapter itself as its item click listener. Without this call, taps do not
     * change the selection.
     */
    public void setOnItemClickListener() {
        super.setOnItemClickListener(this);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(com.dravivan.print.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
