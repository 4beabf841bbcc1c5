/*
 * Drives a draggable list of categories that works in a browse mode and an editing mode. In browse
 * mode, tapping a row hands the category to listener.enterNext. In editing mode, tapping a row
 * toggles its selection and reports the all-selected state through listener.selectAll. Selection
 * is held in two places that the code keeps in step: each CategoryResponse's selected flag, and
 * the selectedDatas list. isSelectedAll tracks whether every row of mData is in that list, and
 * leaving editing clears both the flags and the list before redrawing.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class CateClassifyListAdapter extends BaseItemDraggableAdapter<CategoryResponse, CateClassifyListAdapter.ViewHolder> {
    private boolean isEditing = false;
    private boolean isSelectedAll = false;
    /**
     * Rows chosen in editing mode. getSelectedDatas returns this same list object, so callers see
     * later changes to it.
     */
    private List<CategoryResponse> selectedDatas;
    private boolean isJustSelect = false;
    private AdapterItemListener<CategoryResponse> listener;

    public CateClassifyListAdapter(@Nullable List<CategoryResponse> data) {
        super(R.layout.item_cate_classify, data);
        // The field has no initializer, so it is still null here and the list is always created in
        // this constructor.
        if (selectedDatas == null) {
            selectedDatas = new ArrayList<>();
        }
    }

    @Override
    protected void convert(ViewHolder helper, final CategoryResponse item) {
        // The position passed on comes from mData.indexOf, which returns the first equal element,
        // and is later handed to editName.
        helper.setDateView(item, mData.indexOf(item));
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Turning editing off clears every row's flag, the list and isSelectedAll. Turning it on keeps
     * whatever selection already exists and only redraws.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        if (!isEditing) {
            isSelectedAll = false;
            selectedDatas.clear();
            for (CategoryResponse t : mData) {
                t.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterItemListener<CategoryResponse> listener) {
        this.listener = listener;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    /**
     * With true, each row is flagged, and a row already in the list is not added twice. With
     * false, the flags are cleared in the loop and the list is emptied afterwards. The listener is
     * told the new value even if it did not change.
     */
    public void setSelectedAll(boolean selectedAll) {
        this.isSelectedAll = selectedAll;
        for (CategoryResponse t : mData) {
            t.setSelected(selectedAll);
            if (isSelectedAll) {
                if (!selectedDatas.contains(t)) {
                    selectedDatas.add(t);
                }
            }
        }
        notifyDataSetChanged();
        if (!isSelectedAll) {
            selectedDatas.clear();
        }
        if (listener != null) {
            listener.selectAll(isSelectedAll);
        }
    }

    public List<CategoryResponse> getSelectedDatas() {
        return selectedDatas;
    }

    public class ViewHolder extends BaseViewHolder {
        protected ImageView img_select;
        protected ImageView img_changename;
        protected ImageView img_sort;
        protected TextView tv_classifyname;
        protected TextView tv_shortcutmenu_nums;
        protected LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        public void initView() {
            img_select = getView(R.id.img_select);
            img_changename = getView(R.id.img_changename);
            img_sort = getView(R.id.img_sort);
            tv_classifyname = getView(R.id.tv_classifyname);
            tv_shortcutmenu_nums = getView(R.id.tv_shortcutmenu_nums);
            ll_content = getView(R.id.ll_content);
        }


        /**
         * Binds one row. When isJustSelect is set, all four controls are hidden. Otherwise editing
         * shows the select, rename and sort icons and hides the goods count, and browse mode does
         * the reverse.
         */
        public void setDateView(final CategoryResponse t, final int position) {
            if (!isJustSelect) {
                img_select.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                img_changename.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                // A list with only one row never shows the sort icon, even while editing.
                img_sort.setVisibility(isEditing && mData.size() > 1 ? View.VISIBLE : View.GONE);
                tv_shortcutmenu_nums.setVisibility(!isEditing ? View.VISIBLE : View.GONE);
            }else{
                img_select.setVisibility(View.GONE);
                img_changename.setVisibility(View.GONE);
                img_sort.setVisibility(View.GONE);
                tv_shortcutmenu_nums.setVisibility(View.GONE);
            }
            tv_classifyname.setText(t.getName());
            // A null id list uses the common_zero_s resource. Otherwise the size is formatted into
            // common_single, so three ids pass 3.
            tv_shortcutmenu_nums.setText(t.getGoodsIds() == null ? StringFormat.formatForRes(R.string.common_zero_s) : StringFormat.formatForRes(R.string.common_single, t.getGoodsIds().size()));
            ll_content.setBackgroundColor(ContextCompat.getColor(mContext, com.caldroid.R.color.white));
            // The icon is chosen from the item's own flag, not from selectedDatas.
            if (t.isSelected()) {
                img_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duaoxuan));
            } else {
                img_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
            }
            img_changename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.editName(t, position);
                    }
                }
            });
            // Listeners are replaced on every bind, so the closures always capture the item and
            // position of the current binding.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEditing()) {
                        // Deselecting needs both the flag and list membership, and it always drops
                        // isSelectedAll. Selecting adds only a row missing from the list. For
                        // example, with three rows, adding the third distinct one makes the sizes
                        // equal at 3 == 3, which sets isSelectedAll.
                        if (t.isSelected() && selectedDatas.contains(t)) {
                            selectedDatas.remove(t);
                            t.setSelected(false);
                            isSelectedAll = false;
                        } else {
                            if (!selectedDatas.contains(t)) {
                                t.setSelected(true);
                                selectedDatas.add(t);
                                if (selectedDatas.size() == mData.size()) {
                                    isSelectedAll = true;
                                }
                            }
                        }
                        if (listener != null){
                            listener.selectAll(isSelectedAll);
                        }
                        // A full redraw is needed because a toggle can change the state reported
                        // for the whole list, not just this row.
                        notifyDataSetChanged();
                    } else {
                        if (listener != null){
                            listener.enterNext(t);
                        }
                    }
                }
            });
        }
    }
}
