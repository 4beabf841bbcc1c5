/*
 * Shows a merchandise's package contents as a collapsible list plus a one-line summary. initView
 * inflates the layout into this view and wires the expand bar to toggle the ExpandableLayout. When
 * collapsed the view shows the CustomOmitView summary, and when expanded it shows the header and
 * the detail rows. setData skips NORMAL properties and, for each package value, adds a
 * name-and-price row and a short name string. Combo-master items go to the front of both the rows
 * and the summary. The summary list goes to customOmitView at the end.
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
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 一级多规格展示
 */

public class PrimaryPackageView extends LinearLayout {
    private LinearLayout llItemDetails ;
    private LinearLayout ll_item_header_unfold ;
    private RelativeLayout expand_bar;
    private ImageView img_fole_status ;
    private ExpandableLayout expandableLayout;
    private CustomOmitView customOmitView;

    public PrimaryPackageView(Context context) {
        this(context, null, 0);
    }

    public PrimaryPackageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrimaryPackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Passing this with attachToRoot true adds the layout's views directly to this
        // LinearLayout, and the returned view is this view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_primary_package, this, true);
        customOmitView = (CustomOmitView) inflate.findViewById(R.id.custom_omit_view);
        ll_item_header_unfold = (LinearLayout) inflate.findViewById(R.id.ll_item_header_unfold);
        expand_bar = (RelativeLayout) inflate.findViewById(R.id.expand_bar);
        img_fole_status = (ImageView) inflate.findViewById(R.id.img_fole_status);
        expandableLayout = (ExpandableLayout) inflate.findViewById(R.id.expandable_layout);
        llItemDetails = (LinearLayout) inflate.findViewById(R.id.ll_item_details);
        expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Only the two settled states swap the summary and header, so during the animation
                // whichever was last set stays visible.
                switch (state) {
                    case ExpandableLayout.State.COLLAPSED:
                        customOmitView.setVisibility(VISIBLE);
                        ll_item_header_unfold.setVisibility(GONE);
                        img_fole_status.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_order_down));
                        break;
                    case ExpandableLayout.State.EXPANDED:
                        customOmitView.setVisibility(GONE);
                        ll_item_header_unfold.setVisibility(VISIBLE);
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

    }

    public void setData(MerchandiseResponse packageResponse) {
        List<String> goodsNameStrs = new ArrayList<>(); //所有产品名集合，主商品排在前面
        for (SkuPropertyResponse skuPropertyResponse : packageResponse.getSkuPropertyList()) {
            //只处理套餐属性
            if (!TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType())) {
                for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : skuPropertyResponse.getValues()) {
                    SkuPackageValueResponse skuPackageValueResponse = merchandiseSkuValueResponse.getSkuPackageValue();
                    if (skuPackageValueResponse == null) {
                        // Returns from setData itself, so customOmitView.setData is skipped and
                        // the summary is not updated, although rows added earlier remain.
                        return;
                    }
                    StringBuilder stringBuilder = new StringBuilder(skuPackageValueResponse.getGoodsName());
                    int dividend;//除数
                    // Weight pricing needs a calc method with a non-empty unit name that reports
                    // weight. The divisor then becomes 100, and otherwise it is 1.
                    if (skuPackageValueResponse.getCalcPriceMethod() != null &&
                            !TextUtils.isEmpty(skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()) &&
                            skuPackageValueResponse.getCalcPriceMethod().isMethodWeight()) {//按重量
                        dividend = 100;
                        // For example, count 250 is shown as 2.5 followed by the unit, and the
                        // multiplier shown is 100/100, which is always 1.
                        stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 100.0, 2)) + skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()));
                        stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(100.0, 100.0, 2))));
                    } else {
                        if (!TextUtils.isEmpty(skuPackageValueResponse.getActiveSkuDesc())) {
                            dividend = 1;
                            stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getActiveSkuDesc()));
                            // Per-piece items pass the raw count to common_left_x, with the active
                            // SKU description in brackets before it when one is present.
                            stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, skuPackageValueResponse.getCount()));
                        } else {
                            dividend = 1;
                            stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, skuPackageValueResponse.getCount()));
                        }
                    }
                    //主商品排在最前
                    if (TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())) {
                        // Inserting at index 0 puts master rows first. With several master values,
                        // each new one goes in front, so they end up in reverse order.
                        llItemDetails.addView(createCateItem(stringBuilder.toString(),
                                StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString((skuPackageValueResponse.getSellPrice() * skuPackageValueResponse.getCount()) / dividend))), 0);
                        //非按重量且数量小于1时只显示名称
                        if(skuPackageValueResponse.getCount() < 1 && dividend == 1){
                            goodsNameStrs.add(0,skuPackageValueResponse.getGoodsName());
                        }else {
                            // The name is inserted at index 0 to match the master row's front
                            // position in the detail list.
                            goodsNameStrs.add(0,skuPackageValueResponse.getGoodsName() + "x" + skuPackageValueResponse.getCount()/dividend);
                        }
                    } else {
                        //非按重量且数量小于1时只显示名称
                        if(skuPackageValueResponse.getCount() < 1 && dividend == 1){
                            goodsNameStrs.add(skuPackageValueResponse.getGoodsName());
                        }else {
                            // Non-master names and rows are appended in the order the values
                            // arrive.
                            goodsNameStrs.add(skuPackageValueResponse.getGoodsName() + "x" + skuPackageValueResponse.getCount()/dividend);
                        }
                        llItemDetails.addView(createCateItem(stringBuilder.toString(),
                                StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString((skuPackageValueResponse.getSellPrice() * skuPackageValueResponse.getCount()) / dividend))));
                    }

                }
            }
        }
        // The summary receives the names in the same master-first order as the detail rows.
        // setData never clears llItemDetails, so calling it again appends more rows.
        customOmitView.setData(goodsNameStrs);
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
