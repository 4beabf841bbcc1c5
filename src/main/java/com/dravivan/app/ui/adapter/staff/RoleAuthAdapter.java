/*
 * Shows a list of permission entries, each with a checked or unchecked icon, plus an optional
 * "select all" header and an optional remark footer. Each entry's selected flag and the shared
 * selectedAuthList are changed together by both click listeners, then notifyDataSetChanged rebinds
 * every row. On each bind, convert also sets the header's icon from whether selectedAuthList holds
 * every entry, so the header reflects any change made from a row. convert reads headerView, so it
 * depends on whatever setHeaderView has assigned.
 */
package com.dravivan.app.ui.adapter.staff;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 角色权限adapter
 * <p/>
 */

public class RoleAuthAdapter extends BaseQuickAdapter<AuthResponse, BaseViewHolder> {

    /**
     * Inflated by setHeaderView. Its icon is refreshed inside convert on each row bind, not by its
     * own listener.
     */
    private TextView headerView;

    /**
     * Public and also returned by getSelectedAuthList, so callers hold this same list. Both
     * listeners add or remove entries here while flipping the entry's selected flag.
     */
    public List<AuthResponse> selectedAuthList = new ArrayList<>();


    public RoleAuthAdapter(@Nullable List<AuthResponse> data) {
        super(R.layout.item_role_auth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuthResponse item) {
        helper.setText(R.id.tv_auth_name, item.getAuthName());
        // The row icon follows the item's own selected flag, not its membership in
        // selectedAuthList.
        TextViewUtil.setDrawable((TextView) helper.getView(R.id.tv_auth_name), item.isSelected() ? R.mipmap.ic_xuanz : R.mipmap.ic_weixuan02, 0);
        // With 3 rows of which 2 are in the list, containsAll is false and the header shows
        // unchecked. Once the third is added, it shows checked.
        if (selectedAuthList.containsAll(getData())) {
            TextViewUtil.setDrawable(headerView, R.mipmap.ic_xuanz, 0);
        } else {
            TextViewUtil.setDrawable(headerView, R.mipmap.ic_weixuan02, 0);
        }


        helper.getView(R.id.tv_auth_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelected()) {
                    // remove matches by AuthResponse.equals, so the entry must compare equal to
                    // the one that was added.
                    selectedAuthList.remove(item);
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                    selectedAuthList.add(item);
                }
                // A full refresh is needed so every row rebinds and the header icon is recomputed
                // in convert.
                RoleAuthAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public List<AuthResponse> getSelectedAuthList() {
        return selectedAuthList;
    }

    public void setRemark(String remark) {
        // Any earlier footer is cleared first, so repeated calls replace the remark instead of
        // stacking. A null or empty remark leaves no footer.
        removeAllFooterView();
        if (!TextUtils.isEmpty(remark)) {
            TextView textView = new TextView(mContext);
            textView.setText(remark);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
            // 28 is in raw pixels, so the size does not scale with screen density.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
            textView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            addFooterView(textView);
        }

    }

    public void setHeaderView(Context context) {
        // Reuses the row layout and casts it, so that layout's root must be a TextView.
        headerView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_role_auth, null, false);
        headerView.setText(context.getString(R.string.select_all));
        headerView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_20),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle. If every row is already selected, all are deselected.
                // Otherwise all are selected, and the contains check stops duplicates. With 3 rows
                // and 1 selected, only the other 2 are added.
                if (!selectedAuthList.isEmpty() && selectedAuthList.containsAll(getData())) {
                    selectedAuthList.removeAll(getData());
                    for (AuthResponse authResponse : getData()) {
                        authResponse.setSelected(false);
                    }
                } else {
                    for (AuthResponse authResponse : getData()) {
                        authResponse.setSelected(true);
                        if (!selectedAuthList.contains(authResponse)) {
                            selectedAuthList.add(authResponse);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
        addHeaderView(headerView);
    }
}
