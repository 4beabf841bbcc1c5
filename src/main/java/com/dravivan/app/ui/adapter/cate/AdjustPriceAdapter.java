/*
 * Shows groups of price adjustment plans, each as a header and a grid of plan name tiles inside a
 * FlowLayout. Every bind empties the FlowLayout and builds one TextView per plan, half the usable
 * screen width wide. A tap on a tile passes its plan to the jump listener when one is set.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;
import com.telvotra.httpservice.model.response.merchandise.CustomAdjustPriceList;

import java.util.List;

public class AdjustPriceAdapter extends BaseQuickAdapter<CustomAdjustPriceList, BaseViewHolder> {
    private AdapterJumpStatementsListener<AdjustPriceEntity> jumpListener;
    /**
     * width and height are recomputed for every tile in convert and are read only there.
     */
    private int width;
    private int height;

    public AdjustPriceAdapter(@Nullable List<CustomAdjustPriceList> data) {
        super(R.layout.adapter_adjust_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomAdjustPriceList item) {
        // isPlus chooses the header string, which is filled with the formatted amount and the
        // number of plans in the group.
        helper.setText(R.id.tv_adjust_price_header,
                StringFormat.formatForRes(item.isPlus() ? R.string.adjust_price_header_plus : R.string.adjust_price_header_mins,
                        DataUtil.fen2YuanToString(item.getAmout()),
                        String.valueOf(item.getAdjustPriceEntities().size())));
        ((FlowLayout) helper.getView(R.id.flow_layout)).removeAllViews();
        // Tiles from a recycled row were removed just above, so repeated binds of the same holder
        // do not pile up tiles.
        for (int i = 0; i < item.getAdjustPriceEntities().size(); i++) {
            // Final so the click listener created below can capture this plan.
            final AdjustPriceEntity adjustPriceEntity = item.getAdjustPriceEntities().get(i);
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dp_15));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.g2c2c2c));
            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_4dp_solid_f2f4fa));
            textView.setText(adjustPriceEntity.getAdjustPricePlanName());
            height = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_60);
            // Usable width is the screen width minus dp_40. For example, a 1080 px screen with
            // dp_40 at 120 px gives 960, so each tile is 480 px wide.
            width = ScreenUtil.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(com.framework.R.dimen.dp_40);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 2, height);
            // Even indexes get dp_15 on the left and dp_10 on the right, and odd indexes get 0 on
            // the left and dp_15 on the right. Every tile gets dp_15 below.
            layoutParams.setMargins(i % 2 == 0 ? mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15) : 0,
                    0, mContext.getResources().getDimensionPixelOffset(i % 2 == 0 ? com.framework.R.dimen.dp_10 : R.dimen.dp_15),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpListener != null)
                        jumpListener.jumpStatements(adjustPriceEntity);
                }
            });
            ((FlowLayout) helper.getView(R.id.flow_layout)).addView(textView);
        }
    }

    public void setJumpListener(AdapterJumpStatementsListener<AdjustPriceEntity> jumpListener) {
        this.jumpListener = jumpListener;
    }
}
