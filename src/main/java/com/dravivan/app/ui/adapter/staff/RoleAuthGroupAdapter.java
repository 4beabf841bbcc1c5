/*
 * Shows permission groups and keeps exactly one group highlighted, tracked by its id. Tapping a
 * different group moves the highlight, rebinds the list and reports that group's index to the item
 * click listener. setNewData highlights the first group of a non-empty list and reports index 0
 * the same way. The listener returned by getOnItemClickListener is invoked without a null check,
 * so one must be set first.
 */
package com.dravivan.app.ui.adapter.staff;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.AuthGroupResponse;

import java.util.List;

/**
 * Function: 角色权限组adapter
 * <p/>
 */

public class RoleAuthGroupAdapter extends BaseQuickAdapter<AuthGroupResponse, BaseViewHolder> {

    /**
     * Id of the highlighted group; each row asks item.isChecked with it to choose a white or
     * transparent background.
     */
    private String checkGroupId;


    public RoleAuthGroupAdapter(@Nullable List<AuthGroupResponse> data) {
        super(R.layout.item_role_auth_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuthGroupResponse item) {
        helper.setText(R.id.tv_auth_group_name, item.getGroupName());
        helper.setBackgroundColor(R.id.tv_auth_group_name ,ContextCompat.getColor(mContext,item.isChecked(checkGroupId) ? com.caldroid.R.color.white : R.color.transparent));
        helper.getView(R.id.tv_auth_group_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the group that is already highlighted does nothing, so the listener is
                // not called twice for it.
                if (!TextUtils.equals(checkGroupId, item.getGroupId())) {
                    checkGroupId = item.getGroupId();
                    notifyDataSetChanged();
                    // Passes a null view and the item's index in the data list.
                    getOnItemClickListener().onItemClick(RoleAuthGroupAdapter.this, null, getData().indexOf(item));
                }
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<AuthGroupResponse> data) {
        if(data!=null && !data.isEmpty()) {
            // Set before super.setNewData so the first bind already highlights group 0.
            checkGroupId = data.get(0).getGroupId();
        }
        super.setNewData(data);
        if(data!=null && !data.isEmpty()) {
            getOnItemClickListener().onItemClick(this, null, 0);
        }
    }

}
