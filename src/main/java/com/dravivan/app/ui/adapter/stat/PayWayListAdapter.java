/*
 * Binds one row per payment type of a payment report: a color block, the type's name, the amount
 * and the payment count. The color comes from comparing the row's code with EnumStat payment
 * codes, while the name comes from scanning every EnumOrder payment code, so a code needs an entry
 * in both enums to get both a color and a name.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;

import java.util.List;

public class PayWayListAdapter extends BaseQuickAdapter<PaymentReportResponse, BaseViewHolder> {

    /**
     * Fetched once per adapter and reused by every bind.
     */
    private EnumOrder.PAYMENT_TYPE_CODE[] paymenttypecodes = EnumOrder.PAYMENT_TYPE_CODE.values();

    public PayWayListAdapter(@Nullable List<PaymentReportResponse> data) {
        super(R.layout.item_recycler_pay_way_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentReportResponse row) {
        // Stays 0 when no listed code matches, and setBackgroundResource(0) then removes the
        // block's background.
        int color = 0x00;
        if (EnumStat.PAYMENT_TYPE_CODE.CASH.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.g9f2398;
        } else if (EnumStat.PAYMENT_TYPE_CODE.SWIPING_CARD.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.g135aaa;
        } else if (EnumStat.PAYMENT_TYPE_CODE.ALIPAY.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.ff7800;
        } else if (EnumStat.PAYMENT_TYPE_CODE.WECHAT.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.g1a9414;
        } else if (EnumStat.PAYMENT_TYPE_CODE.MEITUAN.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.afb2be;
        } else if (EnumStat.PAYMENT_TYPE_CODE.UNIONPAY_WALLET.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.ff2121;
        }else if (EnumStat.PAYMENT_TYPE_CODE.MEMBER.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.ffd200;
        }else if (EnumStat.PAYMENT_TYPE_CODE.EXRECEIPT.getPayWay() == row.getPaymentTypeCode()) {
            color = R.color.ff21dd;
        }
        helper.getView(R.id.view_block).setBackgroundResource(color);
        // No match leaves the name text as it was; if several codes matched, the last one in enum
        // order would win.
        for (EnumOrder.PAYMENT_TYPE_CODE paymenttypecode : paymenttypecodes) {
            if (paymenttypecode.getPaymentTypeCode() == row.getPaymentTypeCode()) {
                ((TextView) helper.getView(R.id.tv_pay_way_name)).setText(paymenttypecode.getTypeName());
            }
        }
        ((TextView) helper.getView(R.id.tv_amount_value)).setText(DataUtil.fen2YuanToString(row.getPayAmount()));

        ((TextView) helper.getView(R.id.tv_count_value)).setText(TextViewUtil.valueOf(row.getPayNums()));
    }
}
