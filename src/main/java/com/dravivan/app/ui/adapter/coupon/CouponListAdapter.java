/*
 * Binds merchant coupon entities into list rows and styles each row by that coupon's own effective
 * status. Row taps go to a listener set through setListener. The listener type comes from the
 * telvotra listener package, not the interface above, and it receives the item's list index plus
 * the item rather than the adapter and view. convert runs on every bind, so the click handler is
 * reattached each time.
 */
package com.dravivan.app.ui.adapter.coupon;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.OnItemClickListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<MerchantCouponInfoEntity, BaseViewHolder> {
    private com.telvotra.app.common.listener.OnItemClickListener<MerchantCouponInfoEntity> listener;

    /**
     * This constructor uses item_articipate_activities as the row layout. The no-argument form
     * uses adapter_coupon_list and starts with no data. convert looks up the same view ids in
     * whichever layout is used.
     */
    public CouponListAdapter(List<MerchantCouponInfoEntity> cutPriceResponses) {
        super(R.layout.item_articipate_activities, cutPriceResponses);
    }

    public CouponListAdapter() {
        super(R.layout.adapter_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantCouponInfoEntity item) {
        // An effective status of exactly 1 selects the first background, gradient and dark text
        // colour below, and every other value falls back to the gray set.
        helper.getView(R.id.tv_coupon_number).setBackgroundResource(item.getEffectiveStatus() == 1 ? R.mipmap.img_kq_bg_ky : R.mipmap.img_kq_bg_sx);
        helper.getView(R.id.rl_coupon_amount).setBackgroundResource(item.getEffectiveStatus() == 1 ? R.drawable.shape_gradient_ff754e : R.drawable.shape_gradient_gray);
        ((TextView) helper.getView(R.id.tv_coupon_name)).setTextColor(ContextCompat.getColor(mContext, item.getEffectiveStatus() == 1 ? R.color.g2c2c2c : R.color.g999999));
        ((TextView) helper.getView(R.id.tv_coupon_name)).setText(item.getCouponName());
        ((TextView) helper.getView(R.id.tv_coupon_conditions)).setText(item.getLimitMoney() > 0 ? StringFormat.formatForRes(R.string.coupon_limit_desc1, DataUtil.fen2YuanToString(item.getLimitMoney())) : StringFormat.formatForRes(R.string.coupon_limit_desc2));
        ((TextView) helper.getView(R.id.tv_use_condition)).setText(StringFormat.formatForRes(R.string.coupon_use_condition, String.valueOf(item.getTookNum()), String.valueOf(item.getUsedNum())));
        ((TextView) helper.getView(R.id.tv_validity)).setText(StringFormat.formatForRes(R.string.coupon_validity, DateUtil.getStringTime(Long.valueOf(item.getEndTime()), "yyyy-MM-dd")));
        ((TextView) helper.getView(R.id.tv_coupon_number)).setText(StringFormat.formatForRes(R.string.coupon_number, String.valueOf(item.getTotalNum())));
        ((TextView) helper.getView(R.id.tv_coupon_amount)).setText(String.valueOf(item.getFaceValue() / 100));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // indexOf matches by equals and returns the first hit, or -1 if the item has
                    // left mData since it was bound.
                    listener.OnItemClick(mData.indexOf(item), item);
                }
            }
        });
    }

    public void setListener(com.telvotra.app.common.listener.OnItemClickListener<MerchantCouponInfoEntity> listener) {
        this.listener = listener;
    }
}
