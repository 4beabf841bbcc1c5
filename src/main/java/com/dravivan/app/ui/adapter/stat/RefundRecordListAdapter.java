/*
 * Binds refund record rows: refund time as MM/dd HH:mm, the refund way, the refund amount after
 * the currency sign, and a details action that reports the row's position to a callback registered
 * through setDetailsCallBack.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.OrderAndRefundResponse;

import java.util.List;

public class RefundRecordListAdapter extends BaseQuickAdapter<OrderAndRefundResponse, BaseViewHolder> {

    private DetailsCallBack detailsCallBack;

    public DetailsCallBack getDetailsCallBack() {
        return detailsCallBack;
    }

    public void setDetailsCallBack(DetailsCallBack detailsCallBack) {
        this.detailsCallBack = detailsCallBack;
    }

    public RefundRecordListAdapter(@Nullable List<OrderAndRefundResponse> data) {
        super(R.layout.item_refund_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAndRefundResponse row) {
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_time.setText(DateUtil.getStringTime(row.getRefundTime(), "MM/dd HH:mm"));
        String tradeWayStr;
        // A refund type of 1 shows the cash label; every other value, unknown ones included, shows
        // the same-way-back label.
        if (row.getRefundType() == 1) {
            tradeWayStr = CompatUtil.getString(mContext, R.string.cash);
        } else {
            tradeWayStr = CompatUtil.getString(mContext, R.string.same_way_back);
        }
        TextView tv_trade_way = (TextView) helper.getView(R.id.tv_trade_way);
        tv_trade_way.setText(tradeWayStr);
        TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
        tv_amount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(row.getRefundAmount()));
        // Read at bind time and captured by the listener, which replaces the previous one on each
        // bind of a recycled view; a click does nothing while no callback is set.
        final int position = helper.getLayoutPosition();
        helper.getView(R.id.tv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsCallBack != null) {
                    detailsCallBack.details(position);
                }
            }
        });

    }

    /**
     * Receives the layout position captured when the clicked row was last bound.
     */
    public interface DetailsCallBack {
        void details(int POSITION);
    }
}
