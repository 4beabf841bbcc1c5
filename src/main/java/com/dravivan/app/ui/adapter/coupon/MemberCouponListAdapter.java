/*
 * Shows coupon entities in the member coupon layout and handles no clicks. Unlike the merchant
 * list, styling is chosen once per adapter by couponType rather than per coupon, so every row in
 * one list shares the same look.
 */
package com.dravivan.app.ui.adapter.coupon;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.util.Date;
import java.util.List;

public class MemberCouponListAdapter extends BaseQuickAdapter<MerchantCouponInfoEntity, BaseViewHolder> {
    /**
     * Fixed at construction. A value of 1 gives every row the gradient background and dark name
     * colour, and any other value gives the gray ones.
     */
    private int couponType;

    public MemberCouponListAdapter(List<MerchantCouponInfoEntity> cutPriceResponses, int couponType) {
        super(R.layout.item_member_coupon, cutPriceResponses);
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCouponInfoEntity item) {
        helper.getView(R.id.rl_coupon_amount).setBackgroundResource(couponType == 1 ? R.drawable.shape_gradient_ff754e : R.drawable.shape_gradient_gray);
        ((TextView) helper.getView(R.id.tv_coupon_name)).setTextColor(ContextCompat.getColor(mContext, couponType == 1 ? R.color.g2c2c2c : R.color.g999999));
        ((TextView) helper.getView(R.id.tv_coupon_name)).setText(item.getCouponName());
        ((TextView) helper.getView(R.id.tv_coupon_conditions)).setText(item.getLimitMoney() > 0 ? StringFormat.formatForRes(R.string.coupon_limit_desc1, DataUtil.fen2YuanToString(item.getLimitMoney())) : StringFormat.formatForRes(R.string.coupon_limit_desc2));
        ((TextView) helper.getView(R.id.tv_validity)).setText(StringFormat.formatForRes(R.string.coupon_validity, DateUtil.getStringTime(new Date(item.getEndTime()).getTime(), "yyyy-MM-dd")));
        ((TextView) helper.getView(R.id.tv_coupon_amount)).setText(String.valueOf(item.getFaceValue() / 100));
    }
}
