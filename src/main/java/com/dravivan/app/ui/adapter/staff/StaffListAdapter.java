/*
 * Binds each staff row's full name and role name into the item_staff_list layout.
 */
package com.dravivan.app.ui.adapter.staff;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.List;

public class StaffListAdapter extends BaseQuickAdapter<StaffInfoEntity, BaseViewHolder> {

    public StaffListAdapter(@Nullable List<StaffInfoEntity> data) {
        super(R.layout.item_staff_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInfoEntity row) {
        ((TextView) helper.getView(com.dravivan.print.R.id.tv_name)).setText(TextViewUtil.valueOf(row.getFullName()));
        ((TextView) helper.getView(R.id.tv_role)).setText(row.getRoleName());
    }
}
