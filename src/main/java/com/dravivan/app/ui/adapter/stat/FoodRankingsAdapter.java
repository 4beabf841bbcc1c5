/*
 * Ranks goods by their position in the list, showing the rank number, name and sale quantity. The
 * first three rows get coloured badges with white text, and every other row gets a transparent
 * background and grey text.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;

import java.util.List;

/**
 * Function: 菜品销量排名适配器
 * <p/>
 */

public class FoodRankingsAdapter extends BaseQuickAdapter<CateReportResponse, BaseViewHolder> {
    public FoodRankingsAdapter(@Nullable List<CateReportResponse> data) {
        super(R.layout.item_food_rankings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateReportResponse item) {
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        // Rank is the layout position plus one, so the list must already be sorted by sales. The
        // row at position 0 shows "1".
        tv_ranking.setText(String.valueOf(helper.getLayoutPosition() + 1));
        if (helper.getLayoutPosition() == 0) {
            // Positions 0, 1 and 2 get red, orange and grey badges.
            tv_ranking.setBackgroundResource(R.mipmap.icon_liaomeiwei_tagred);
            tv_ranking.setTextColor(mContext.getResources().getColor(com.caldroid.R.color.white));
        } else if (1 == helper.getLayoutPosition()) {
            tv_ranking.setBackgroundResource(R.mipmap.icon_liaomeiwei_tagorange);
            tv_ranking.setTextColor(mContext.getResources().getColor(com.caldroid.R.color.white));
        } else if (2 == helper.getLayoutPosition()) {
            tv_ranking.setBackgroundResource(R.mipmap.icon_liaomeiwei_taggray);
            tv_ranking.setTextColor(mContext.getResources().getColor(com.caldroid.R.color.white));
        } else {
            // Background and colour are reset here because a recycled holder may still carry a
            // top-three badge.
            tv_ranking.setBackgroundColor(mContext.getResources().getColor(com.framework.R.color.g00000000));
            tv_ranking.setTextColor(mContext.getResources().getColor(R.color.g9ea2a6));
        }

        helper.setText(com.dravivan.print.R.id.tv_name, item.getGoodsName());
        // String.valueOf keeps the quantity from being read as a resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getSaleQuantity()));
    }
}
