/*
 * Shows charge items as a list grouped under sticky headers by price, and switches between a
 * browse mode and an edit mode. In browse mode a row tap hands the item to the jump listener. In
 * edit mode taps toggle each item's selected flag, keep the selected list in step with the flags
 * and report the select-all state to its listener. setEditing and setSelectedAll clear or fill
 * that selection for every row. All three paths end in a full redraw, so the check icons follow
 * the flags.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 计费适配器
 */
public class ChargeAdapter extends BaseQuickAdapter<SnackResponse, BaseViewHolder> implements StickyRecyclerHeadersAdapter<BaseViewHolder> {

    /**
     * True while rows show check icons instead of prices; it is changed only through setEditing.
     */
    private boolean isEditing = false;
    /**
     * Becomes true only when a tap leaves every row in the selected list or when
     * setSelectedAll(true) runs; any deselection clears it.
     */
    private boolean isSelectedAll = false;

    /**
     * 已选中的计费详情
     */
    private List<SnackResponse> selectedChargeDetails = new ArrayList<>();

    private AdapterJumpStatementsListener<SnackResponse> jumpStatementsListener;
    private AdapterSelectAllItemListener<SnackResponse> selectAllItemListener;

    public ChargeAdapter(@Nullable List<SnackResponse> data) {
        super(R.layout.item_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SnackResponse item) {
        final TextView tvName = helper.getView(R.id.tv_charge_name);
        final TextView tvValue = helper.getView(R.id.tv_charge_value);
        tvName.setText(item.getName());
        tvValue.setText(StringFormat.formatForRes(R.string.common_set_yuan, DataUtil.fen2YuanToString(item.getPrice())));
        // In edit mode the price is hidden and the name gets a check icon that matches the item's
        // flag.
        tvValue.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        if (isEditing) {
            TextViewUtil.setDrawable(tvName, item.isSelected() ? R.mipmap.icon_duaoxuan : R.mipmap.icon_duoxuan_uncheck, 0);
        } else {
            TextViewUtil.clearDrawalbe(tvName);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditing) {
                    if (item.isSelected()) {
                        selectedChargeDetails.remove(item);
                        item.setSelected(false);
                        isSelectedAll = false;
                    } else {
                        item.setSelected(true);
                        selectedChargeDetails.add(item);
                        // containsAll checks against the whole data list, so with three rows it is
                        // the tap that selects the last unselected row that sets the flag to true.
                        if (selectedChargeDetails.containsAll(mData)) {
                            isSelectedAll = true;
                        }
                    }
                    // The whole list is redrawn so the tapped row's icon updates; the listener
                    // then gets the flag, which is always false after a deselect.
                    notifyDataSetChanged();
                    if (selectAllItemListener != null) {
                        selectAllItemListener.selectAll(isSelectedAll);
                    }
                } else {
                    if (jumpStatementsListener != null) {
                        jumpStatementsListener.jumpStatements(item);
                    }
                }
            }
        });
    }

    /**
     * 根据position返回不同的长整型值,返回_头布局改变的标志
     */
    @Override
    public long getHeaderId(int position) {
        // The price is the header id, so neighbouring rows with equal prices share one sticky
        // header; prices 100, 100, 250 give ids 100, 100, 250 and two headers. An empty list
        // yields -1.
        return mData.size() > 0 ? mData.get(position).getPrice() : -1;
    }

    /**
     * 创建RecyclerView头部的View holder
     */
    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_charge_header, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * 绑定头部的View数据
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // Counts every row in the data whose price equals this row's price, not only the
        // neighbouring rows; for prices 100, 100, 250 the header at position 0 shows a count of 2.
        // A price of zero or less shows the free text instead of an amount.
        int charge_count = 0;
        for (SnackResponse chargeDetail : mData) {
            if (mData.get(position).getPrice() == chargeDetail.getPrice()) {
                charge_count += 1;
            }
        }
        holder.setText(R.id.tv_charge_value, StringFormat.formatForRes(R.string.common_set_yuan_count,
                mData.get(position).getPrice() > 0 ? DataUtil.fen2YuanToString(mData.get(position).getPrice()) : mContext.getString(R.string.common_free), charge_count));
    }


    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        // The selected list, each item's selected flag and isSelectedAll are all cleared.
        isEditing = editing;
        isSelectedAll = false;
        for (SnackResponse tp : mData) {
            tp.setSelected(false);
        }
        selectedChargeDetails.clear();
        notifyDataSetChanged();
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
        for (SnackResponse tp : mData) {
            tp.setSelected(selectedAll);
        }
        if (isSelectedAll) {
            selectedChargeDetails.clear();
            selectedChargeDetails.addAll(mData);
        } else {
            selectedChargeDetails.clear();
        }
        notifyDataSetChanged();

        if (selectAllItemListener != null) {
            selectAllItemListener.selectAll(isSelectedAll);
        }
    }

    public void setSelectAllItemListener(AdapterSelectAllItemListener<SnackResponse> selectAllItemListener) {
        this.selectAllItemListener = selectAllItemListener;
    }

    public void setJumpStatementsListener(AdapterJumpStatementsListener<SnackResponse> jumpStatementsListener) {
        this.jumpStatementsListener = jumpStatementsListener;
    }

    /**
     * Returns the adapter's own list, so it reflects later taps and resets rather than being a
     * snapshot.
     */
    public List<SnackResponse> getSelectedChargeDetails() {
        return this.selectedChargeDetails;
    }
}
