/*
 * Draws one horizontal bar per SaleCountEntity, each bar's width set to the item's count as a
 * share of the largest count in the list. The largest count is worked out when the adapter is
 * built and again on each replaceData call. On every bind, convert scales the bar against that
 * cached maximum and the screen-based width limit, then picks a bar colour from a 10-colour cycle
 * by row position.
 */
package com.dravivan.app.ui.adapter.main;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.BaseApplication;
import com.framework.common.utils.ScreenUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.SaleCountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平柱状图
 */

public class HorizontalColumnChartAdapter extends BaseQuickAdapter<SaleCountEntity, BaseViewHolder> {

    /**
     * Largest count in the current data, used as the full-length reference for every bar; it stays
     * 0 for a null or empty list.
     */
    private float max;
    /**
     * Longest bar in pixels: the screen width minus 150dp, fixed once at construction.
     */
    private int maxWidth;

    public HorizontalColumnChartAdapter(List<SaleCountEntity> datas) {
        super(R.layout.item_horizontal_column_chart, datas);
        max = getMaxValue(datas);
        maxWidth = ScreenUtil.getScreenWidth(BaseApplication.getInstance()) - ScreenUtil.dp2px(BaseApplication.getInstance(), 150);
    }

    /**
     * A null list becomes an empty one, and the maximum is recomputed before super.replaceData so
     * that the rows bound afterwards are scaled to the new data.
     */
    public void replaceData(@Nullable List<SaleCountEntity> data) {
        if (data == null) data = new ArrayList<>();
        this.max = getMaxValue(data);
        super.replaceData(data);
    }

    /**
     * Starts at 0, so if every count is zero or negative the result is 0 and every bar falls back
     * to the minimum width.
     */
    private float getMaxValue(List<SaleCountEntity> datas) {
        float max = 0;
        if (datas == null || datas.isEmpty()) {
            return max;
        }
        for (SaleCountEntity entity : datas) {
            if (entity.count >= max) {
                max = entity.count;
            }
        }
        return max;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCountEntity item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_count, String.valueOf(item.count));
        // With max 200, maxWidth 900 and count 50: 50 / 200 * 900 = 225px; the float division
        // keeps the fraction until the final int cast.
        int width = 0;
        if (0 != max) {
            width = (int) (item.count / max * maxWidth);
        }
        // A row whose count is 0, or whose width rounds below 10, still shows a 10px stub instead
        // of disappearing.
        if (width < 10) {
            width = 10;
        }
        View view_progress_bar = helper.getView(R.id.view_progress_bar);
        // The cast requires the progress view's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_progress_bar.getLayoutParams();
        layoutParams.width = width;
        view_progress_bar.setLayoutParams(layoutParams);
        view_progress_bar.setBackgroundColor(getColor(helper.getLayoutPosition()));
    }

    /**
     * Colours repeat every 10 rows: positions 1 to 9 each get their own colour, while positions 0,
     * 10, 20 and so on fall to the final else branch.
     */
    private int getColor(int position) {
        int color;
        if (position % 10 == 1) {
            color = mContext.getResources().getColor(R.color.g4a8cc8);
        } else if (position % 10 == 2) {
            color = mContext.getResources().getColor(R.color.e8ad3c);
        } else if (position % 10 == 3) {
            color = mContext.getResources().getColor(R.color.g8a8c99);
        } else if (position % 10 == 4) {
            color = mContext.getResources().getColor(R.color.ff7800);
        } else if (position % 10 == 5) {
            color = mContext.getResources().getColor(R.color.g9f2398);
        } else if (position % 10 == 6) {
            color = mContext.getResources().getColor(R.color.g3fc688);
        } else if (position % 10 == 7) {
            color = mContext.getResources().getColor(R.color.ff21dd);
        } else if (position % 10 == 8) {
            color = mContext.getResources().getColor(R.color.g339900);
        } else if (position % 10 == 9) {
            color = mContext.getResources().getColor(R.color.d0021b);
        } else {
            color = mContext.getResources().getColor(R.color.ef475e);
        }

        return color;
    }
}
