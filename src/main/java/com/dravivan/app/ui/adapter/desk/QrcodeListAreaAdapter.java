/*
 * Lists shop areas, each row showing the area name and its desk count through one shared format
 * string. Only the row at index 0, found with indexOf, gets the down-arrow drawable. Every other
 * row is reset explicitly, so a recycled view does not keep an arrow from an earlier bind.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.List;

public class QrcodeListAreaAdapter extends BaseQuickAdapter<ShopAreaResponse, BaseViewHolder> {

    public QrcodeListAreaAdapter(@Nullable List<ShopAreaResponse> data) {
        super(R.layout.item_qrcode_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAreaResponse item) {
        TextView tvArea = helper.getView(R.id.tv_select_area);
        String text = StringFormat.formatForRes(R.string.common_set_count_left_right, item.getAreaName(), item.getDeskTotal());
        tvArea.setText(text);
        if (mData.indexOf(item) == 0) {
            TextViewUtil.setDrawable((TextView) helper.getView(R.id.tv_select_area), R.mipmap.icon_jiantou_down, 1);
        } else {
            TextViewUtil.setDrawable((TextView) helper.getView(R.id.tv_select_area), -1, 1);
        }
    }
}
