/*
 * Shows each package SKU property as a card. The card has a title built from the property name and
 * its package front and back sizes, followed by one generated TextView per value. Each line names
 * the goods, optionally adds a bracketed unit or description, and ends with a count. Tapping a
 * card passes its property to jumpStatementsListener when one is set.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.List;

public class CateCombinedAdapter extends BaseQuickAdapter<SkuPropertyResponse, BaseViewHolder> {

    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    private AdapterClickEidtListener<SkuPropertyResponse> adapterClickEidtListener;
    private AdapterJumpStatementsListener<SkuPropertyResponse> jumpStatementsListener;

    public CateCombinedAdapter(@Nullable List<SkuPropertyResponse> data) {
        super(R.layout.layout_cate_combined, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkuPropertyResponse item) {
        TextView tv_category_name = (TextView) helper.getView(R.id.tv_category_name);
        // Title format is name, "(", front size, the literal, back size, ")". For example,
        // "Drinks" with sizes 3 and 2 becomes "Drinks(3选2)".
        tv_category_name.setText(item.getName() + "(" + item.getPackageProperty().getFrontSize() + "选" + item.getPackageProperty().getBackSize() + ")");
        LinearLayout ll_content = (LinearLayout) helper.getView(R.id.ll_content);
        // Views are reused by the adapter and the loop below appends children, so earlier lines
        // must be removed first or a recycled card would accumulate them.
        ll_content.removeAllViews();
        // A null value list leaves the card with only its title.
        if (item.getValues() != null) {
            for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : item.getValues()) {
                SkuPackageValueResponse skuPackageValueResponse = merchandiseSkuValueResponse.getSkuPackageValue();
                StringBuilder stringBuilder = new StringBuilder(skuPackageValueResponse.getGoodsName());
                // The weight branch needs a non-null price method, a non-empty unit name and
                // isMethodWeight(). Only that branch sends the count through DoubleUtil.div with
                // 100.0 and 2, then formatNoZero. The other two branches show the raw count.
                if (skuPackageValueResponse.getCalcPriceMethod() != null
                        && !TextUtils.isEmpty(skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName())
                        && skuPackageValueResponse.getCalcPriceMethod().isMethodWeight()) {
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 100.0, 2))));
                } else if (!TextUtils.isEmpty(skuPackageValueResponse.getActiveSkuDesc())) {
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getActiveSkuDesc()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, skuPackageValueResponse.getCount()));
                } else {
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, skuPackageValueResponse.getCount()));
                }
                TextView textView = new TextView(mContext);
                textView.setTextAppearance(mContext, R.style.text_z12_k2_style);
                textView.setText(stringBuilder.toString());
                ll_content.addView(textView);
            }
        }

        // The click listener is set on the whole row and reset on each bind, so it always refers
        // to this binding's item.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpStatementsListener != null) {
                    jumpStatementsListener.jumpStatements(item);
                }
            }
        });
    }

    public void setJumpStatementsListener(AdapterJumpStatementsListener<SkuPropertyResponse> jumpStatementsListener) {
        this.jumpStatementsListener = jumpStatementsListener;
    }

    public void setAdapterClickEidtListener(AdapterClickEidtListener<SkuPropertyResponse> adapterClickEidtListener) {
        this.adapterClickEidtListener = adapterClickEidtListener;
    }
}
