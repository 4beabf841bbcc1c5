/*
 * Lists advert slots as numbered rows, with an edit mode in which rows can be picked one by one or
 * all at once. A selection is recorded in two places: the selected flag on each
 * AdvertingDetailsResponse, which drives the checkbox icon, and the selectDatas list, which
 * callers read through getSelectDatas. setEditing, setSelectAll and the row click handler in
 * ViewHolder keep these two in step and rebind the whole list after every change. Outside edit
 * mode, a row click is passed to the listener as a request to open that item.
 */
package com.dravivan.app.ui.adapter.marketing;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class MarketingAdvertingListAdapter extends BaseItemDraggableAdapter<AdvertingDetailsResponse, MarketingAdvertingListAdapter.ViewHolder> {
    /**
     * Controls whether the checkbox and sort icons are shown and whether a row click toggles its
     * selection or opens the item.
     */
    private boolean isEditing = false;
    /**
     * Set to true only when every row is selected; any single deselection sets it back to false.
     */
    private boolean isSelectAll = false;
    private AdapterItemListener<AdvertingDetailsResponse> listener;
    /**
     * Selected items in the order they were picked; contains checks keep an item from being added
     * twice.
     */
    private List<AdvertingDetailsResponse> selectDatas;

    public MarketingAdvertingListAdapter(@Nullable List<AdvertingDetailsResponse> data) {
        super(R.layout.item_cate_classify, data);
        if (selectDatas == null) {
            selectDatas = new ArrayList<>();
        }
    }

    @Override
    protected void convert(ViewHolder helper, AdvertingDetailsResponse item) {
        // The row number comes from the item's index in mData, so a row rebinds with a new number
        // after the list is reordered.
        helper.setDateView(item, mData.indexOf(item));
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Leaving edit mode empties the selection list and clears every item's flag, so no checkmarks
     * remain when edit mode is entered again.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        if (!isEditing) {
            selectDatas.clear();
            for (AdvertingDetailsResponse response : mData
                    ) {
                response.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterItemListener<AdvertingDetailsResponse> listener) {
        this.listener = listener;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Applies the choice to every row, adding only items that are not already in the list; the
     * listener must already be set, because it is called here without a null check.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        for (AdvertingDetailsResponse t : mData) {
            t.setSelected(selectAll);
            // Brace-less if: only the add call depends on the condition.
            if (isSelectAll && !selectDatas.contains(t))
                selectDatas.add(t);
        }
        notifyDataSetChanged();
        // Deselecting all empties the list only after the flags on every item have been cleared in
        // the loop above.
        if (!isSelectAll)
            selectDatas.clear();
        listener.selectAll(isSelectAll);
    }

    /**
     * Returns the adapter's own list, so later selection changes are visible to the caller.
     */
    public List<AdvertingDetailsResponse> getSelectDatas() {
        return selectDatas;
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * 点击选择按钮
         */
        protected ImageView img_select;
        protected ImageView img_changename;
        protected ImageView img_sort;
        protected TextView tv_classifyname;
        /**
         * 商品名称
         */
        protected TextView tv_shortcutmenu_nums;
        protected LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        public void initView() {
            img_select = (ImageView) getView(R.id.img_select);
            img_changename = (ImageView) getView(R.id.img_changename);
            img_sort = (ImageView) getView(R.id.img_sort);
            tv_classifyname = (TextView) getView(R.id.tv_classifyname);
            tv_shortcutmenu_nums = (TextView) getView(R.id.tv_shortcutmenu_nums);
            ll_content = (LinearLayout) getView(R.id.ll_content);
        }

        /**
         * Rebinds every widget on each call, because a recycled holder may still show another
         * item's state.
         */
        public void setDateView(final AdvertingDetailsResponse t, final int position) {
            img_select.setVisibility(isEditing() ? View.VISIBLE : View.GONE);
            img_changename.setVisibility(View.GONE);
            img_sort.setVisibility(isEditing() ? View.VISIBLE : View.GONE);
            // The index is shifted by one, so the first row is labelled 1.
            tv_classifyname.setText(StringFormat.formatForRes(R.string.marketing_bargain_positon, position + 1));
            // The arrow icon is passed only outside edit mode; in edit mode -1 is passed in its
            // place.
            TextViewUtil.setDrawable(tv_shortcutmenu_nums, !isEditing() ? R.mipmap.icon_list_enter : -1, 1);
            tv_shortcutmenu_nums.setText(t.getGoods() == null ? null : t.getGoods().getGoodsName());
            ll_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            if (t.isSelected()) {
                img_select.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duaoxuan));
            } else {
                img_select.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck));
            }

            img_changename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.editName(t, position);
                    }
                }
            });
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditing()) {
                        // Deselection needs both the flag and list membership; an item with one
                        // but not the other is left as it is.
                        if (t.isSelected() && selectDatas.contains(t)) {
                            selectDatas.remove(t);
                            t.setSelected(false);
                            isSelectAll = false;
                        } else if (!selectDatas.contains(t)) {
                            t.setSelected(true);
                            selectDatas.add(t);
                            // For example, with 3 rows, picking the third while two are already
                            // selected makes the sizes equal, which turns select-all on.
                            if (selectDatas.size() == mData.size())
                                isSelectAll = true;
                        }
                        if (listener != null)
                            listener.selectAll(isSelectAll);
                        notifyDataSetChanged();
                    } else {
                        if (listener != null)
                            listener.enterNext(t);
                    }
                }
            });
        }
    }

}
