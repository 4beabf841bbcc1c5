/*
 * Lists goods sales with name, quantity and a time-slot label. The label is idle hours when the
 * item's idle status equals the IDLE_TIME constant name, and busy hour otherwise.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;

import java.util.List;

/**
 * Function: 商品销售adapter
 * <p/>
 */

public class LMWCateSalesListAdapter extends BaseQuickAdapter<CateReportResponse, BaseViewHolder> {

    public LMWCateSalesListAdapter(@Nullable List<CateReportResponse> data) {
        super(R.layout.item_lmw_cate_sales, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CateReportResponse item) {
        // Compares with the enum constant's name. Any other value, including null, falls to the
        // busy-hour label.
        if (TextUtils.equals(EnumOrder.SupportCouponTimeTypeEnum.IDLE_TIME.name(), item.getIdleStatus())) {
            holder.setText(R.id.tv_status, StringFormat.formatForRes(R.string.idle_hours));
        } else {
            holder.setText(R.id.tv_status, StringFormat.formatForRes(R.string.busy_hour));
        }
        // The name view id comes from a separate R class, as in the other list adapters.
        holder.setText(com.dravivan.print.R.id.tv_name, item.getGoodsName());
        holder.setText(R.id.tv_num, String.valueOf(item.getSaleQuantity()));
    }

}
