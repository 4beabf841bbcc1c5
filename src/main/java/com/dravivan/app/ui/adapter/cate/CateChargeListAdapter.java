/*
 * Lists snack charges as draggable rows, each showing a numbered label and the name with its price
 * or a free label. Outside edit mode, a tap hands the item to the listener's enterNext. In edit
 * mode, a tap toggles the item in selectDatas, keeps the item's selected flag and isSelectedAll in
 * step, and reports isSelectedAll through selectAll. setEditing(false) drops every selection, and
 * setSelectedAll selects or clears all rows at once. Each change ends by redrawing all rows.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

public class CateChargeListAdapter extends BaseItemDraggableAdapter<SnackResponse, CateChargeListAdapter.MyViewHolder> {
    private boolean isEditing = false;//是否是编辑状态
    private AdapterItemListener<SnackResponse> listener;
    /**
     * Set to true only when a tap or setSelectedAll brings selectDatas up to the full data size.
     * Any deselect resets it.
     */
    private boolean isSelectedAll = false;
    private List<SnackResponse> selectDatas;

    public CateChargeListAdapter(List<SnackResponse> tList) {
        super(R.layout.item_cate_classify, tList);
        // selectDatas has no initializer, so the list is created here before any tap or setter can
        // use it.
        if (selectDatas == null)
            selectDatas = new ArrayList<>();
    }

    @Override
    protected void convert(MyViewHolder helper, SnackResponse item) {
        helper.setDateView(item);
    }

    public class MyViewHolder extends BaseViewHolder {
        protected ImageView img_select;
        protected ImageView img_changename;
        protected ImageView img_sort;
        protected TextView tv_classifyname;
        protected TextView tv_shortcutmenu_nums;
        protected LinearLayout ll_content;


        public MyViewHolder(View itemView) {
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

        public void setDateView(final SnackResponse t) {
            //清除图标
            tv_shortcutmenu_nums.setCompoundDrawables(null, null, null, null);
            // The selection and sort icons show only in edit mode, and the rename icon always
            // stays hidden.
            img_select.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            img_changename.setVisibility(View.GONE);
            img_sort.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            tv_shortcutmenu_nums.setVisibility(View.VISIBLE);
            // The price text is used only when the price is above 0. A price of 0 or less shows
            // common_free instead.
            tv_shortcutmenu_nums.setText(StringFormat.formatForRes(R.string.common_slash, t.getName(),
                    t.getPrice() > 0 ? StringFormat.formatForRes(R.string.common_set_yuan, DataUtil.fen2YuanToString(t.getPrice()))
                            : StringFormat.formatForRes(R.string.common_free)));
            // Numbering is the item's index in mData plus one, so the third item shows 3.
            tv_classifyname.setText(StringFormat.formatForRes(R.string.cate_charge_adatper, (mData.indexOf(t)+1)));
            ll_content.setBackgroundColor(ContextCompat.getColor(mContext, com.caldroid.R.color.white));
            if (t.isSelected())
                img_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duaoxuan));
            else
                img_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditing()) {
                        // Deselecting needs both the flag and list membership. An item flagged
                        // selected but missing from selectDatas falls into the else branch and is
                        // added.
                        if (t.isSelected() && selectDatas.contains(t)) {
                            selectDatas.remove(t);
                            t.setSelected(false);
                            isSelectedAll = false;
                        } else {
                            if (!selectDatas.contains(t)) {
                                t.setSelected(true);
                                selectDatas.add(t);
                                // For example, with 3 rows and 2 already selected, selecting the
                                // third makes the size 3 and sets isSelectedAll.
                                if (selectDatas.size() == mData.size()) {
                                    isSelectedAll = true;
                                }
                            }
                        }
                        if (listener != null) {
                            listener.selectAll(isSelectedAll);
                        }
                        notifyDataSetChanged();
                    } else {
                        if (listener != null) {
                            listener.enterNext(t);
                        }
                    }
                }
            });
        }
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
        // Turning editing on keeps any existing selection. Only turning it off clears selectDatas
        // and every flag.
        if (!isEditing) {
            isSelectedAll = false;
            selectDatas.clear();
            for (SnackResponse t : mData) {
                t.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterItemListener<SnackResponse> listener) {
        this.listener = listener;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
        for (SnackResponse t : mData) {
            t.setSelected(selectedAll);
            // Only missing items are added, so selectDatas gets no duplicates. When clearing, the
            // list is emptied after the redraw, but rows draw from the flags, which are already
            // cleared.
            if (isSelectedAll && !selectDatas.contains(t)) {
                selectDatas.add(t);
            }
        }
        notifyDataSetChanged();
        if (!isSelectedAll)
            selectDatas.clear();
        listener.selectAll(isSelectedAll);
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public List<SnackResponse> getSelectDatas() {
        return selectDatas;
    }
}
