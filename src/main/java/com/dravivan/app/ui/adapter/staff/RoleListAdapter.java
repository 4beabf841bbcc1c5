/*
 * Lists roles with their names and, unless the list is used for choosing a role, a line giving
 * each role's permission count.
 */
package com.dravivan.app.ui.adapter.staff;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;

import java.util.List;

/**
 * Function: 角色列表adapter
 * <p/>
 */

public class RoleListAdapter extends BaseQuickAdapter<AuthShopRoleEntity, BaseViewHolder> {

    /**
     * When true, the permission-count line is hidden on every row.
     */
    private boolean isGetRole;
    public RoleListAdapter(@Nullable List<AuthShopRoleEntity> data,boolean getRole) {
        super(R.layout.item_role,data);
        isGetRole =getRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthShopRoleEntity item) {
        ((TextView) helper.getView(R.id.tv_role_name)).setText(item.getRoleName());
        ((TextView) helper.getView(R.id.tv_auths)).setText(StringFormat.formatForRes(R.string.auth_count,String.valueOf(item.getAuthCounts())));
        // setVisible hides without removing, so the rows keep the same height either way.
        helper.setVisible(R.id.tv_auths,!isGetRole);
    }
}
