/*
 * Lists chain-version goods categories, each with its name and goods count, and lets a user open a
 * category or, in edit mode, select, rename or sort it. convert fills each row and attaches click
 * handlers that read isEditing and categoryType. Those handlers change the item's selected flag,
 * keep selectedDatas and isCheckedAll in step, and notify adapterItemListener. setEditing and
 * setCheckedAll change that shared state from outside and redraw every row.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>连锁版商品分类列表</p>
 */
public class ChainCateClassifyAdapter extends BaseItemDraggableAdapter<CategoryResponse, BaseViewHolder> {
    private AdapterItemListener<CategoryResponse> adapterItemListener;
    private boolean isEditing = false;//是否时编辑模式
    private boolean isCheckedAll = false;//是否全选中
    /**
     * Categories chosen in edit mode; the click handler and setCheckedAll change this list
     * together with each item's selected flag.
     */
    private List<CategoryResponse> selectedDatas = new ArrayList<>();

    /**
     * This constructor passes no layout id and leaves categoryType null, so its rows take the
     * non-CHAIN branch in convert.
     */
    public ChainCateClassifyAdapter(List<CategoryResponse> data) {
        super(data);
    }
    /**
     * 分类类型,为 CHAIN 时不显示选择和改名图标
     */
    private String categoryType;

    /**
     * Rows use item_cate_classify, and a categoryType of CHAIN changes which icons convert shows.
     */
    public ChainCateClassifyAdapter(@Nullable List<CategoryResponse> data, String categoryType) {
        super(R.layout.item_cate_classify, data);
        this.categoryType = categoryType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only delegates, so the base class decides the view type.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CategoryResponse item) {
        //初始化控件
        ImageView imgSelect = helper.getView(R.id.img_select);
        TextView tvShortcutmenuNumsLeft = helper.getView(R.id.tv_shortcutmenu_nums_left);
        TextView tvShortcutmenuNums = helper.getView(R.id.tv_shortcutmenu_nums);
        ImageView imgChangeName = helper.getView(R.id.img_changename);
        ImageView imgSort = helper.getView(R.id.img_sort);

        // In both branches, edit mode moves the count from the right text view to the left one;
        // CHAIN rows show only the sort icon and never the select or rename icons.
        if (TextUtils.equals(categoryType, "CHAIN")) {
            imgSelect.setVisibility(View.GONE);
            imgChangeName.setVisibility(View.GONE);
            imgSort.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            tvShortcutmenuNumsLeft.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            tvShortcutmenuNums.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        } else {
            imgSelect.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            imgChangeName.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            imgSort.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            tvShortcutmenuNumsLeft.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            tvShortcutmenuNums.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        }

        ((TextView) helper.getView(R.id.tv_classifyname)).setText(item.getName());//名称
        //商品个数
        tvShortcutmenuNumsLeft.setText(StringFormat.formatForRes(R.string.common_single, item.getGoodsIds() == null ? 0 : item.getGoodsIds().size()));
        // A null goods id list counts as 0; a category with 3 ids formats common_single with 3 in
        // both views.
        tvShortcutmenuNums.setText(StringFormat.formatForRes(R.string.common_single, item.getGoodsIds() == null ? 0 : item.getGoodsIds().size()));

        //是否选中
        imgSelect.setImageDrawable(ContextCompat.getDrawable(mContext, item.isSelected() ? R.mipmap.icon_duaoxuan : R.mipmap.icon_duoxuan_uncheck));
        // Outside edit mode a tap opens the category through the listener; in edit mode the tap
        // toggles selection instead and never opens the category.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入下一级
                if (!isEditing && adapterItemListener != null) {
                    adapterItemListener.enterNext(item);
                } else if (isEditing) {
                    // Selecting and unselecting both require the flag and the list to agree; an
                    // item whose flag and list membership differ matches neither branch and is
                    // left alone.
                    if (item.isSelected() && selectedDatas.contains(item)) {//选中改为未选中
                        selectedDatas.remove(item);
                        item.setSelected(false);
                        isCheckedAll = false;
                    } else if (!item.isSelected() && !selectedDatas.contains(item)) {
                        item.setSelected(true);
                        selectedDatas.add(item);
                        // Select-all is true only when every item is in the list; for example,
                        // selecting the second of 2 categories sets it.
                        isCheckedAll = selectedDatas.containsAll(mData);
                    }
                    // Only the tapped row is redrawn, found by its index in mData.
                    notifyItemChanged(mData.indexOf(item));
                    if (adapterItemListener != null) {
                        adapterItemListener.selectAll(isCheckedAll);
                    }
                }
            }
        });

        //大类修改名称
        imgChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterItemListener != null) {
                    // The index passed along is the item's position in mData.
                    adapterItemListener.editName(item, mData.indexOf(item));
                }
            }
        });
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        // Selections are kept when edit mode is left; only the icons' visibility changes.
        isEditing = editing;
        notifyDataSetChanged();
    }

    //设置全选
    public void setCheckedAll(boolean isAll) {
        // Sets every item's flag, syncs selectedDatas and redraws. The listener is left untouched.
        isCheckedAll = isAll;
        selectedDatas.clear();
        if (isAll) {
            selectedDatas.addAll(mData);
        }
        for (CategoryResponse categroryResponse : mData) {
            categroryResponse.setSelected(isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so later taps change the list a caller already holds.
     */
    public List<CategoryResponse> getSelectedDatas() {
        return selectedDatas;
    }

    public void setAdapterItemListener(AdapterItemListener<CategoryResponse> adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }
}
