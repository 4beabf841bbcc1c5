/*
 * Lists enterprise sales per goods item: name, sold volume, settle price and settle amount. Rows
 * use a custom holder whose TextViews are injected by ButterKnife when it is built, and convert
 * writes straight to those fields.
 */
package com.dravivan.app.ui.adapter.stat;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.EnterpriseCateDetailsResponse;

import java.util.List;

public class EnterpriseSellSummaryAdapter extends BaseQuickAdapter<EnterpriseCateDetailsResponse, EnterpriseSellSummaryAdapter.ViewHolder> {
    public EnterpriseSellSummaryAdapter(List<EnterpriseCateDetailsResponse> data) {
        super(R.layout.item_enterprise_sell_summary, data);
    }

    @Override
    protected void convert(EnterpriseSellSummaryAdapter.ViewHolder helper, EnterpriseCateDetailsResponse item) {
        helper.tvGoodsName.setText(item.getGoodsName());
        // String.valueOf is needed because setText with an int would be taken as a resource id.
        helper.tvCopies.setText(String.valueOf(item.getSellVolume()));
        // Both money values pass through DataUtil.fen2YuanToString before display.
        helper.tvSettlementPrice.setText(DataUtil.fen2YuanToString(item.getEnterpriseSettlePrice()));
        helper.tvRevenue.setText(DataUtil.fen2YuanToString(item.getSettleAmount()));

    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, via the generated binding class.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_copies)
        TextView tvCopies;
        @BindView(R.id.tv_settlement_price)
        TextView tvSettlementPrice;
        @BindView(R.id.tv_revenue)
        TextView tvRevenue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
