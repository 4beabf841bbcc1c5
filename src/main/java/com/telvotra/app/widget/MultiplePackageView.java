/*
 * Builds a vertical list with one collapsible section per SKU property of a merchandise. setData
 * calls initView for each property. initView inflates a detached section, wires its expand bar to
 * toggle the ExpandableLayout, and swaps the arrow icon when the layout settles. It then adds one
 * name-and-price row per package value through createCateItem and appends the section to this
 * view. Weight-priced items scale quantity and price by 100, while all other items use a divisor
 * of 1.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 *   商品 多规格显示
 */
public class MultiplePackageView extends LinearLayout {

    public MultiplePackageView(Context context) {
        this(context,null,0);
    }

    public MultiplePackageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MultiplePackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void init() {
        setOrientation(VERTICAL);

    }


    private void initView(SkuPropertyResponse skuPropertyResponse){
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_multiple_package, null, false);
        CustomOmitView customOmitView = (CustomOmitView)inflate.findViewById(R.id.custom_omit_view);
        final LinearLayout ll_item_header_unfold = (LinearLayout) inflate.findViewById(R.id.ll_item_header_unfold);
        TextView tvDesc1 = (TextView) inflate.findViewById(R.id.tv_desc1);
        TextView tvDesc2 = (TextView) inflate.findViewById(R.id.tv_desc2);
        RelativeLayout expand_bar = (RelativeLayout) inflate.findViewById(R.id.expand_bar);
        final LinearLayout llItemDetails = (LinearLayout) inflate.findViewById(R.id.ll_item_details);
        final ImageView img_fole_status = (ImageView) inflate.findViewById(R.id.img_fole_status);
        final ExpandableLayout expandableLayout = (ExpandableLayout) inflate.findViewById(R.id.expandable_layout);
        // The section always shows the unfolded header and hides the omit summary and the second
        // description line, because this view lists every detail row directly.
        ll_item_header_unfold.setVisibility(VISIBLE);
        customOmitView.setVisibility(GONE);
        tvDesc2.setVisibility(GONE);
      expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // The icon changes only when the layout reaches the fully collapsed or fully
                // expanded state. Intermediate animation states fall through unchanged.
                switch (state) {
                    case ExpandableLayout.State.COLLAPSED:
                        img_fole_status.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_order_down));
                        break;
                    case ExpandableLayout.State.EXPANDED:
                        img_fole_status.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_order_up));
                        break;
                }
            }
        });
        expand_bar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableLayout.toggle();
            }
        });

        tvDesc1.setText(skuPropertyResponse.getName());
        for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : skuPropertyResponse.getValues()){
            SkuPackageValueResponse skuPackageValueResponse = merchandiseSkuValueResponse.getSkuPackageValue();
            if(skuPackageValueResponse == null){
                // A value without package data ends the whole call before addView, so this
                // property's section is never shown and its remaining values are skipped.
                return;
            }
            StringBuilder stringBuilder = new StringBuilder(skuPackageValueResponse.getGoodsName());
            int dividend;//除数
            // Weight pricing applies only when a calc method exists, has a non-empty unit name and
            // reports weight. Any other case falls to the per-piece branches below.
            if(skuPackageValueResponse.getCalcPriceMethod() != null &&
                    !TextUtils.isEmpty(skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()) &&
                    skuPackageValueResponse.getCalcPriceMethod().isMethodWeight()){//按重量
                dividend = 100;
                // The count is shown divided by 100 to two decimals, with the unit name appended.
                // For example, count 250 shows as 2.5 followed by the unit.
                stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket,DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(),100.0,2)) + skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()));
                // For weight items the multiplier shown is 100/100, which is always 1.
                stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x,DoubleUtil.formatNoZero(DoubleUtil.div(100.0,100.0,2))));
            }else {
                // A non-empty active SKU description is shown in brackets before the count.
                // Otherwise only the count is appended.
                if(!TextUtils.isEmpty(skuPackageValueResponse.getActiveSkuDesc())){
                    dividend = 1;
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket,skuPackageValueResponse.getActiveSkuDesc()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x,DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(),1.0,2))));
                }else {
                    dividend = 1;
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x,DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(),1.0,2))));
                }
            }
            // The price passed to fen2YuanToString is sellPrice times count divided by the
            // divisor. For example, sellPrice 1200 with weight count 250 gives 1200*250/100 =
            // 3000.
            llItemDetails.addView(createCateItem(stringBuilder.toString(),
                    StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString((skuPackageValueResponse.getSellPrice()*skuPackageValueResponse.getCount())/dividend))));
        }
        // Attaching happens only after every row is built, so an early return above leaves nothing
        // added for this property.
        addView(inflate);

    }

    /**
     * Sections are only appended and never cleared, so calling this again adds a second set of
     * sections after the first.
     */
    public void setData(MerchandiseResponse packageResponse){
        for (SkuPropertyResponse skuPropertyResponse: packageResponse.getSkuPropertyList()){
                initView(skuPropertyResponse);

        }
    }

    /**
     * Inflates one detail row with no parent root and fills its name and price text.
     */
    private View createCateItem(String cateItem, String catePrice) {
        View detailView = LayoutInflater.from(getContext()).inflate(R.layout.layout_combo_item, null, false);
        TextView tvCate = (TextView) detailView.findViewById(R.id.tv_cate);
        TextView tvPrice = (TextView) detailView.findViewById(R.id.tv_price);
        tvCate.setText(cateItem);
        tvPrice.setText(catePrice);
        return detailView;
    }
}
