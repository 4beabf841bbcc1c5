/*
 * Lists shop areas with their name and desk count and switches between a browse mode and an
 * editing mode. In browse mode a row tap goes to the jump-statements listener. In editing mode the
 * rows show selection and rename icons, and a tap toggles selection. Selection lives in three
 * places kept in step: each area's selected flag, the selectedResponse list and the isSelectAll
 * flag. Taps and setSelectAll update them, and convert reads them. The rename icon forwards its
 * area to the edit listener.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.ArrayList;
import java.util.List;

public class DeskAreaAdapter extends BaseQuickAdapter<ShopAreaResponse, BaseViewHolder> {
    private boolean isEditing = false;
    private AdapterClickEidtListener<ShopAreaResponse> clickEidtListener;
    private AdapterJumpStatementsListener<ShopAreaResponse> jumpStatementsListener;
    /**
     * Holds the selected areas in tap order. getSelectedResponse hands out this same list.
     */
    private List<ShopAreaResponse> selectedResponse = new ArrayList<>();
    private AdapterSelectAllItemListener<ShopAreaResponse> selectAllItemListener;
    /**
     * While this is true, convert forces every bound item's selected flag to true, so it must be
     * cleared whenever any area is deselected.
     */
    private boolean isSelectAll = false;

    public DeskAreaAdapter(@Nullable List<ShopAreaResponse> data) {
        super(R.layout.item_desk_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopAreaResponse item) {
        ImageView img_selected = (ImageView) helper.getView(R.id.img_selected);
        TextView tv_area_name = (TextView) helper.getView(R.id.tv_area_name);
        TextView tv_shortcutmenu_nums = (TextView) helper.getView(R.id.tv_shortcutmenu_nums);
        ImageView img_changename = (ImageView) helper.getView(R.id.img_changename);
        // The selection and rename icons show only while editing, and the desk count only outside
        // it.
        img_selected.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        img_changename.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        tv_shortcutmenu_nums.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        tv_area_name.setText(item.getAreaName());
        // Fills the common_single string with the area's desk total, for example 12.
        tv_shortcutmenu_nums.setText(StringFormat.formatForRes(R.string.common_single, String.valueOf(item.getDeskTotal())));
        // The select-all flag overrides the stored flag and also sets it as a side effect of
        // binding.
        if (isSelectAll) {
            item.setSelected(true);
            img_selected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duaoxuan));
        } else if (item.isSelected()) {
            img_selected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duaoxuan));
        } else {
            img_selected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck));
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditing) {
                    if (item.isSelected()) {
                        selectedResponse.remove(item);
                        item.setSelected(false);
                        isSelectAll = false;
                    } else {
                        item.setSelected(true);
                        selectedResponse.add(item);
                        // Select-all turns on once every area in the list has been selected one by
                        // one, for example on the third tap in a three-area list.
                        if (selectedResponse.size() == mData.size()) {
                            isSelectAll = true;
                        }
                    }
                    if (selectAllItemListener != null) {
                        // The listener is told the current flag on every tap, even when the flag
                        // did not change.
                        selectAllItemListener.selectAll(isSelectAll);
                    }
                    // indexOf finds the item by equals and returns -1 if it is no longer in mData.
                    notifyItemChanged(mData.indexOf(item));
                } else {
                    if (jumpStatementsListener != null) {
                        jumpStatementsListener.jumpStatements(item);
                    }
                }
            }
        });
        // Fires whether or not the adapter is editing, though the icon is only visible while
        // editing.
        img_changename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEidtListener != null) {
                    clickEidtListener.onClickEdit(item);
                }
            }
        });
    }

    public void setSelectAllItemListener(AdapterSelectAllItemListener<ShopAreaResponse> selectAllItemListener) {
        this.selectAllItemListener = selectAllItemListener;
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Only redraws the rows, so existing selections survive a switch into or out of editing.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    public List<ShopAreaResponse> getSelectedResponse() {
        return selectedResponse;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Sets every area's flag to the given value and rebuilds selectedResponse as either all of
     * mData or empty, so the earlier selection order is lost.
     */
    public void setSelectAll(boolean selectAll) {
        this.isSelectAll = selectAll;
        for (ShopAreaResponse shopAreaResponse : mData) {
            shopAreaResponse.setSelected(isSelectAll);
        }
        selectedResponse.clear();
        if (selectAll) {
            selectedResponse.addAll(mData);
        }
        if (selectAllItemListener != null) {
            selectAllItemListener.selectAll(isSelectAll);
        }
        notifyDataSetChanged();
    }

    public void setClickEidtListener(AdapterClickEidtListener<ShopAreaResponse> clickEidtListener) {
        this.clickEidtListener = clickEidtListener;
    }

    public void setJumpStatementsListener(AdapterJumpStatementsListener<ShopAreaResponse> jumpStatementsListener) {
        this.jumpStatementsListener = jumpStatementsListener;
    }
}
