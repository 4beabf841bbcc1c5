/*
 * Builds the list of a member's consumption records, with one row per entry showing its time and
 * its amount in yuan. `convert` passes each entry to `ViewHolder.setData`, together with a flag
 * that is true only for the last entry in the adapter's data list. `setTotal` writes a record
 * count into the `tv_total` view of the header layout. It caches that view in `textView` once the
 * header exists.
 */
package com.dravivan.app.ui.adapter.member;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;

import java.util.List;

/**
 * Items come from the data list passed to the constructor, and each row is inflated from
 * `item_recycler_member_consume_record`.
 */
public class MemberConsumeRecordAdapter extends BaseQuickAdapter<MemberConsumeFlowEntity, MemberConsumeRecordAdapter.ViewHolder> {

    /**
     * Holds the header's total label after `setTotal` finds it, and stays null until a header
     * layout has been attached.
     */
    private TextView textView;

    public MemberConsumeRecordAdapter(List<MemberConsumeFlowEntity> datas) {
        super(R.layout.item_recycler_member_consume_record, datas);
    }

    @Override
    protected void convert(ViewHolder helper, MemberConsumeFlowEntity item) {
        // Compares the item's index with `size() - 1`. With three records, the one at index 2 gets
        // true and shows the long divider.
        helper.setData(mContext, item, (mData.indexOf(item) == mData.size() - 1));

    }

    public void setTotal(int total) {
        // The lookup is retried on each call until the header exists, so calling this before a
        // header is added does nothing.
        if (textView == null && getHeaderLayout() != null) {
            textView = getHeaderLayout().findViewById(R.id.tv_total);
        }
        if (textView != null) {
            // Appends the `record_count` resource text to the number, so a total of 5 becomes "5"
            // followed by that text.
            textView.setText(TextViewUtil.valueOf(total + StringFormat.formatForRes(R.string.record_count)));
        }
    }


    static class ViewHolder extends BaseViewHolder {
        TextView tvTime;
        TextView tvMoney;
        View viewShortLine;
        View viewLongLine;

        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
            viewShortLine = view.findViewById(R.id.view_short_line);
            viewLongLine = view.findViewById(R.id.view_long_line);
        }

        public void setData(Context mContext, MemberConsumeFlowEntity item, boolean showLine) {
            if (item != null) {
                if (!TextUtils.isEmpty(item.getOrderTime())) {
                    // Runs only for a non-empty order time, which must be all digits, since
                    // `Long.parseLong` throws `NumberFormatException` otherwise. An empty time
                    // leaves whatever text a recycled row showed before.
                    tvTime.setText(TextViewUtil.valueOf(DateUtil.getStringTime(Long.parseLong(item.getOrderTime()), "MM-dd HH:mm")));
                }
                // The pay amount is in fen and `fen2Yuan` converts it to yuan, with the currency
                // sign from `common_RMB_flag` in front.
                tvMoney.setText(TextViewUtil.valueOf(mContext.getString(R.string.common_RMB_flag) + DataUtil.fen2Yuan(item.getPayAmount())));
            }
            // The last row shows the long divider and every other row shows the short one.
            if (showLine) {
                viewLongLine.setVisibility(View.VISIBLE);
                viewShortLine.setVisibility(View.GONE);
            } else {
                viewLongLine.setVisibility(View.GONE);
                viewShortLine.setVisibility(View.VISIBLE);
            }
            Drawable image = mContext.getResources().getDrawable(R.mipmap.icon_list_enter);
            // `setCompoundDrawables` draws nothing for a drawable without bounds, so the arrow is
            // sized to its own minimum width and height first.
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            tvMoney.setCompoundDrawables(null, null, image, null);
        }
    }

}
