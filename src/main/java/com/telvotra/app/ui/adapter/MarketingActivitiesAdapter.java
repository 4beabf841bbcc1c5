/*
 * Binds marketing activity records to rows of a BaseQuickAdapter list, filling one shared item
 * layout in two ways. convert checks isDiscounts first and isBargainActivity second, writes labels
 * and values into the same TextViews, and shows or hides the count and time rows by type. A record
 * matching neither branch only gets the click handler. Each row click goes to an optional
 * OnItemClickListener set through setListener, with the item's position looked up in the adapter's
 * data list.
 */
package com.telvotra.app.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

import java.util.List;

/**
 * 营销活动适配器
 */

public class MarketingActivitiesAdapter extends BaseQuickAdapter<MarketActivityDetailsResponse, BaseViewHolder>{

    /**
     * Uses the shared activity row layout and starts with the given data list.
     */
    public MarketingActivitiesAdapter(List<MarketActivityDetailsResponse> data) {
        super(R.layout.item_articipate_activities, data);

    }

    // 全限定名：BaseQuickAdapter 自带同名的 OnItemClickListener
    private com.telvotra.app.common.listener.OnItemClickListener<MarketActivityDetailsResponse> listener;

    /**
     * Same layout with no initial data; rows can be supplied later through BaseQuickAdapter's data
     * methods.
     */
    public MarketingActivitiesAdapter() {
        super(R.layout.item_articipate_activities);
    }

    /**
     * Runs for each bound row. Both branches set the same text views, and the discount branch
     * hides the two rows whose text it does not set, so a recycled row never shows the other
     * type's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, MarketActivityDetailsResponse item) {
        // Discounts are checked first, so a record for which both isDiscounts and
        // isBargainActivity are true renders as a discount. The satisfy and minus amounts are
        // converted from fen to yuan strings before being formatted into the rule text, and the
        // start and end times are shown as yyyy-MM-dd.
        if (item.isDiscounts()) {
            // 折扣活动
            ((TextView)helper.getView(R.id.tv_activity_name)).setText(R.string.marketint_discounts);
            ((TextView)helper.getView(R.id.tv_activity_type_desc)).setText(R.string.marketing_discounts_type);
            ((TextView)helper.getView(R.id.tv_activity_type)).setText(
                    StringFormat.formatForRes(R.string.marketing_discount_way_set,
                                              DataUtil.fen2YuanToString(item.getSatisfy()),
                                              DataUtil.fen2YuanToString(item.getMinus())));
            ((TextView)helper.getView(R.id.tv_way_desc)).setText(R.string.marketing_discounts_start_day);
            ((TextView)helper.getView(R.id.tv_activity_cate)).setText(
                    DateUtil.getStringTime(item.getStartTime(), "yyyy-MM-dd"));
            ((TextView)helper.getView(R.id.tv_ratio_desc)).setText(R.string.marketing_discounts_end_day);
            ((TextView)helper.getView(R.id.tv_activity_ratio)).setTextColor(mContext.getResources().getColor(
                    R.color.g2c2c2c));
            ((TextView)helper.getView(R.id.tv_activity_ratio)).setText(
                    DateUtil.getStringTime(item.getEndTime(), "yyyy-MM-dd"));

            ((TextView)helper.getView(R.id.tv_activity_desc)).setText(item.getInstructions());
            ((TextView)helper.getView(R.id.tv_activity_status)).setText(mContext.getResources()
                                                                                .getStringArray(R.array.marketint_bargian_status)[item.getStatus()]);
            // The status text above indexes marketint_bargian_status with getStatus(), so status
            // must be a valid index into that array. Status 1 is drawn in k6 and any other status
            // in k2.
            if (item.getStatus() == 1) {
                ((TextView)helper.getView(R.id.tv_activity_status)).setTextColor(ContextCompat.getColor(mContext,
                                                                                                        R.color.k6));
            } else {
                ((TextView)helper.getView(R.id.tv_activity_status)).setTextColor(ContextCompat.getColor(mContext,
                                                                                                        R.color.k2));
            }
            // Discount rows have no cut count or time limit, so both rows are hidden here; the
            // bargain branch has to show them again because views are recycled.
            helper.getView(R.id.ll_activity_nums).setVisibility(View.GONE);
            helper.getView(R.id.ll_activity_time).setVisibility(View.GONE);

        } else if (item.isBargainActivity()) {
            // 砍价活动
            ((TextView)helper.getView(R.id.tv_activity_name)).setText(R.string.marketint_bargain);
            ((TextView)helper.getView(R.id.tv_activity_type_desc)).setText(R.string.activity_bargain_type);
            ((TextView)helper.getView(R.id.tv_way_desc)).setText(
                    StringFormat.formatForRes(item.getCutMode() == 1 ? R.string.marketing_bragin_type_single :
                                                      R.string.marketing_bragin_type_item));
            ((TextView)helper.getView(R.id.tv_ratio_desc)).setText(
                    StringFormat.formatForRes(item.getCutMode() == 1 ? R.string.marketing_bragin_type_single2 :
                                                      R.string.marketing_bragin_type_item2));
            ((TextView)helper.getView(R.id.tv_activity_status)).setText(mContext.getResources()
                                                                                .getStringArray(R.array.marketint_bargian_status)[item.getStatus()]);
            // Status is indexed and colored as for discounts. cutMode picks the wording: 1 chooses
            // the single variants and any other value the item variants. The type label indexes
            // marketing_bargain_type at cutMode - 1, so cutMode 1 reads entry 0 and cutMode 2
            // reads entry 1; cutMode must therefore be at least 1 and within the array. The
            // category shows the goods name, or the start cut amount in yuan when goods is null.
            // The ratio shows the discount through the percent string.
            if (item.getStatus() == 1) {
                ((TextView)helper.getView(R.id.tv_activity_status)).setTextColor(ContextCompat.getColor(mContext,
                                                                                                        R.color.k6));
            } else {
                ((TextView)helper.getView(R.id.tv_activity_status)).setTextColor(ContextCompat.getColor(mContext,
                                                                                                        R.color.k2));
            }
            ((TextView)helper.getView(R.id.tv_activity_type)).setText(mContext.getResources()
                                                                                      .getStringArray(R.array.marketing_bargain_type)[(item.getCutMode() - 1)]);
            ((TextView)helper.getView(R.id.tv_activity_cate)).setText(
                    item.getGoods() == null ? DataUtil.fen2YuanToString(item.getStartCutAmounts()) :
                            item.getGoods().getGoodsName());
            ((TextView)helper.getView(R.id.tv_activity_ratio)).setTextColor(mContext.getResources().getColor(
                    R.color.k1));
            ((TextView)helper.getView(R.id.tv_activity_ratio)).setText(
                    StringFormat.formatForRes(R.string.common_percent, String.valueOf(item.getDiscount())));

            ((TextView)helper.getView(R.id.tv_activity_nums)).setText(String.valueOf(item.getCutNum()));
            ((TextView)helper.getView(R.id.tv_activity_time)).setText(
                    StringFormat.formatForRes(R.string.common_minute, item.getValidTimeLength()));
            // Turns the count and time rows back on, since a recycled view may come from a
            // discount row that hid them. The time text formats getValidTimeLength with the minute
            // string.
            helper.getView(R.id.ll_activity_nums).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_activity_time).setVisibility(View.VISIBLE);

            ((TextView)helper.getView(R.id.tv_activity_desc)).setText(item.getInstructions());
        }
        // A new click listener is attached on every bind and captures this row's item. The
        // position is found at click time with mData.indexOf rather than taken at bind time.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // indexOf uses the item's equals, so it gives the first equal entry, or -1 if
                    // the item is no longer in the data.
                    listener.OnItemClick(mData.indexOf(item), item);
                }

            }
        });
}

    /**
     * Replaces the row click callback; null makes row clicks do nothing, because the handler
     * checks for null.
     */
    public void setListener(com.telvotra.app.common.listener.OnItemClickListener<MarketActivityDetailsResponse> listener) {
        this.listener = listener;
    }
}
