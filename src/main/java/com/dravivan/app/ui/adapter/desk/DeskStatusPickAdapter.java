/*
 * Lists desk statistics as pickable rows in one of three modes chosen by setStatus: 0 shows areas,
 * 1 shows usage statuses, and any other value shows seat-count ranges. The chosen key for the
 * current mode is kept in one of three fields. Each time convert binds a row, it re-marks the item
 * matching that key, so a choice survives a data reload. A tap on an unselected row records its
 * key, clears every flag and selects it. The listener is told of every tap, repeat or not, and
 * then the whole list is redrawn.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopDeskStatisticsResponse;

import java.util.List;

public class DeskStatusPickAdapter extends BaseQuickAdapter<ShopDeskStatisticsResponse, BaseViewHolder> {
    /**
     * setStatus does not redraw, so rows pick up a new mode only when next bound.
     */
    private int status;
    /**
     * Zero means no area chosen, so an area whose id is 0 is never restored as selected.
     */
    private long selectedAreaItem;
    private String selectedStatusItem;
    /**
     * Stores the seat start plus the seat end of the chosen range; for example, a 3 to 4 range is
     * stored as 7. Zero means none, and two ranges with equal sums both match.
     */
    private long selectedPopulationItem;
    private com.telvotra.app.common.listener.OnItemClickListener<ShopDeskStatisticsResponse> listener;

    public DeskStatusPickAdapter(@Nullable List<ShopDeskStatisticsResponse> data,
            com.telvotra.app.common.listener.OnItemClickListener<ShopDeskStatisticsResponse> listener) {
        super(R.layout.item_desk_pick_status, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopDeskStatisticsResponse item) {
        final TextView tvHeadCount = helper.getView(R.id.tv_head_count);
        final TextView tvDeskSpecification = helper.getView(R.id.tv_desk_specification);
        tvHeadCount.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
        tvDeskSpecification.setTextColor(ContextCompat.getColor(mContext, R.color.k1));
        if (status == 0) {
            tvDeskSpecification.setText(item.getAreaName());
            // Binding only ever sets the flag and never clears it; clearing happens in the click
            // handler.
            if (selectedAreaItem != 0 && selectedAreaItem == item.getShopAreaId()) {
                item.setSelected(true);
            }
        } else if (status == 1) {
            tvDeskSpecification.setText(item.getUsedStatusName());
            if (!TextUtils.isEmpty(selectedStatusItem) && TextUtils.equals(selectedStatusItem, item.getUsedStatus())) {
                item.setSelected(true);
            }
        } else {
            // A start of -1 marks a row labelled by its area name instead of a range.
            if (item.getSeatNumStart() == -1) {
                tvDeskSpecification.setText(item.getAreaName());
            } else if (mData.indexOf(item) == mData.size() - 1) {
                tvDeskSpecification.setText(StringFormat.formatForRes(R.string.desk_status_people_above, item.getSeatNumStart()));
            } else {
                String text = StringFormat.formatForRes(R.string.desk_status_left_right, item.getSeatNumStart(), item.getSeatNumEnd());
                tvDeskSpecification.setText(text);
            }
            if (selectedPopulationItem != 0 && selectedPopulationItem == item.getSeatNumStart() + item.getSeatNumEnd()) {
                item.setSelected(true);
            }
        }
        tvHeadCount.setText(String.valueOf(item.getDeskTotal()));
        tvDeskSpecification.setTextColor(item.isSelected() ? ContextCompat.getColor(mContext, R.color.k4) : ContextCompat.getColor(mContext, R.color.k1));
        tvHeadCount.setTextColor(item.isSelected() ? ContextCompat.getColor(mContext, R.color.k4) : ContextCompat.getColor(mContext, R.color.k2));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isSelected()) {
                    // Only the current mode's field gets a key, and the other two are reset to
                    // their none value, so switching modes does not carry over an old choice.
                    selectedAreaItem = status == 0 ? item.getShopAreaId() : 0;
                    selectedStatusItem = status == 1 ? item.getUsedStatus() : null;
                    selectedPopulationItem = status == 2 ? (item.getSeatNumStart() + item.getSeatNumEnd()) : 0;
                    for (ShopDeskStatisticsResponse response : mData) {
                        response.setSelected(false);
                    }
                    item.setSelected(true);
                }
                // The position comes from indexOf on the data list.
                if (listener != null) {
                    listener.OnItemClick(mData.indexOf(item), item);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
