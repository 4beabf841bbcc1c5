/*
 * Lists double-combo merchandise in simple cards. Each card shows the price converted from fen and
 * one text line per sku value, naming that value's packaged goods. The combo name and its
 * description appear only for the DOUBLE_FIXED package type. Tapping a card passes the item to
 * jumpStatementsListener if one is set.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.List;

/**
 * CateDoubleListAdapter
 * 双拼套餐
 */

public class CateDoubleListAdapter extends BaseQuickAdapter<MerchandiseResponse, CateDoubleListAdapter.CateDoubleViewHolder> {

    /**
     * Optional. While it is null, card taps do nothing.
     */
    private AdapterJumpStatementsListener<MerchandiseResponse> jumpStatementsListener;

    public CateDoubleListAdapter(@Nullable List<MerchandiseResponse> data) {
        super(R.layout.item_cate_double, data);
    }

    @Override
    public void convert(CateDoubleViewHolder helper, MerchandiseResponse item) {
        helper.setData(item);
    }

    public void setJumpStatementsListener(AdapterJumpStatementsListener<MerchandiseResponse> jumpStatementsListener) {
        this.jumpStatementsListener = jumpStatementsListener;
    }

    /**
     * CateDoubleViewHolder
     */

    public class CateDoubleViewHolder extends BaseViewHolder {
        TextView tvComboName;
        TextView tvComboNameDesc;
        TextView tvComboPrice;
        LinearLayout llGoodsName;
        CardView cardView;

        public CateDoubleViewHolder(View view) {
            super(view);
            tvComboName = view.findViewById(R.id.tv_combo_name);
            tvComboNameDesc = view.findViewById(R.id.tv_combo_name_desc);
            tvComboPrice = view.findViewById(R.id.tv_combo_price);
            llGoodsName = view.findViewById(R.id.ll_goods_name);
            cardView = view.findViewById(R.id.card_view);
        }

        /**
         * A null item skips all binding, so the row keeps whatever a previous item left in its
         * views.
         */
        public void setData(final MerchandiseResponse packageResponse) {
            if (null != packageResponse) {
                tvComboName.setText(packageResponse.getGoodsName());
                tvComboPrice.setText(DataUtil.fen2YuanToString(packageResponse.getSellPrice()));
                // Only DOUBLE_FIXED combos show the name and description; every other package
                // type, including null, hides both.
                if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType(), packageResponse.getPackageType())) {
                    tvComboName.setVisibility(View.VISIBLE);
                    tvComboNameDesc.setVisibility(View.VISIBLE);
                } else {
                    tvComboName.setVisibility(View.GONE);
                    tvComboNameDesc.setVisibility(View.GONE);
                }
                // Goods lines are cleared first because holders are reused. Then one line is added
                // for each value of each sku property, in list order. The enhanced for loops throw
                // NullPointerException if the property list or a value list is null.
                llGoodsName.removeAllViews();
                for (SkuPropertyResponse skuPropertyResponse : packageResponse.getSkuPropertyList()) {
                    for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : skuPropertyResponse.getValues()) {
                        TextView textView = new TextView(mContext);
                        textView.setTextAppearance(mContext, R.style.text_z15_k1_style);
                        textView.setText(merchandiseSkuValueResponse.getSkuPackageValue().getGoodsName());
                        // Top and bottom padding come from dimension j1, converted to pixels; the
                        // sides get none.
                        textView.setPadding(0, mContext.getResources().getDimensionPixelOffset(R.dimen.j1), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.j1));
                        llGoodsName.addView(textView);
                    }
                }
                // The listener field is read when the card is tapped, so a listener set after
                // binding still receives taps.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jumpStatementsListener != null) {
                            jumpStatementsListener.jumpStatements(packageResponse);
                        }
                    }
                });
            }
        }
    }
}
