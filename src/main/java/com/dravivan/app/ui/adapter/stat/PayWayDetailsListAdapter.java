/*
 * Binds payment detail rows: trade time as MM/dd HH:mm, the pay amount after the currency sign, a
 * details action that reports the row's position to a callback, and an optional receipt-way label.
 * That label depends on paymentTypeCode, a single value for the whole adapter set through
 * setPaymentTypeCode, not on anything in the row.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.reporting.OrderAndPayResponse;

import java.util.List;

public class PayWayDetailsListAdapter extends BaseQuickAdapter<OrderAndPayResponse, BaseViewHolder> {

    private DetailsCallBack detailsCallBack;

    public DetailsCallBack getDetailsCallBack() {
        return detailsCallBack;
    }

    public void setDetailsCallBack(DetailsCallBack detailsCallBack) {
        this.detailsCallBack = detailsCallBack;
    }

    public PayWayDetailsListAdapter(@Nullable List<OrderAndPayResponse> data) {
        super(R.layout.item_pay_way_details_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAndPayResponse row) {
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_time.setText(DateUtil.getStringTime(row.getTradeTime(), "MM/dd HH:mm"));
        TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
        tv_amount.setText(CompatUtil.getString(mContext, R.string.common_RMB_flag) + DataUtil.fen2YuanToString(row.getPayAmount()));
        // The position is read once at bind time and captured by the listener; a click does
        // nothing while no callback is set.
        final int position = helper.getLayoutPosition();
        helper.getView(R.id.tv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsCallBack != null) {
                    detailsCallBack.details(position);
                }
            }
        });
        // Shown only when the adapter-wide code equals the external gathering payment code; the
        // row's external name replaces the text only when it is non-empty.
        helper.setVisible(R.id.tv_receipt_way, EnumOrder.PAYMENT_TYPE_CODE.PAYMENT_TYPE_EXTERNAL_GATHERING.getPaymentTypeCode() == paymentTypeCode);
        if (!TextUtils.isEmpty(row.getExternalName()))
            helper.setText(R.id.tv_receipt_way, row.getExternalName());
    }

    public int paymentTypeCode;

    public void setPaymentTypeCode(int paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public interface DetailsCallBack {
        void details(int POSITION);
    }

}
