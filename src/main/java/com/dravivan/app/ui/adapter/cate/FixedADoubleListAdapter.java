/*
 * Fills a RecyclerView with fixed two-dish merchandise rows, each showing a picture, name, member
 * and sell prices, the two dish names, up to three tags and a status overlay. Whether tags appear
 * is decided once in the constructor from the cached shop LABEL setting, so a later change to that
 * setting reaches only adapters created afterwards. The status overlay reads static stock flags
 * and a threshold on FixedADoubleActivity, which must be set before rows bind. A tap on a row is
 * forwarded with its position to the listener given at construction.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideRoundTransform;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.cate.FixedADoubleActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.List;

/**
 * 固定双拼菜品列表
 */
public class FixedADoubleListAdapter extends BaseRecyclerViewAdapter<MerchandiseResponse> {
    /**
     * Count of leading tags examined, not of tags shown: a skipped member-price or nameless tag
     * still uses up one of the three places.
     */
    private static final int MAX_LABEL_COUNT = 3;
    /**
     * True only when the cached LABEL setting exists and its open status equals the OPEN status; a
     * missing setting leaves tags hidden.
     */
    private boolean showLabel;

    public FixedADoubleListAdapter(Context context, List<MerchandiseResponse> datas, RecyclerViewItemClickListener itemClickListener) {
        super(context, datas);
        showLabel = false;
        this.itemClickListener = itemClickListener;
        // The cache is keyed by the setting code turned into a string.
        ShopSettingResponse labelShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.LABEL.getSettingCode()));
        if (labelShopSettingResponse != null && TextUtils.equals(labelShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showLabel = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_recycler_fixed_a_double, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MerchandiseResponse row = datas.get(position);

        // Only the first row shows the top divider; the explicit GONE branch matters because
        // holders are recycled between positions.
        if (position == 0) {
            viewHolder.viewTopLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewTopLine.setVisibility(View.GONE);
        }
        // The selection mark is always hidden in this list.
        viewHolder.ivSelected.setVisibility(View.GONE);

        // Only the first media id is loaded; the default commodity picture serves as both
        // placeholder and error image.
        if (row.getMediaIds() != null && !row.getMediaIds().isEmpty()) {
            String url = GetImageUtils.getImageUrl(row.getMediaIds().get(0), 360, 202, 1);
            GlideUtil.getGlide(context, url)
                    .placeholder(R.mipmap.pic_common_defaultcommoditypictures)
                    .error(R.mipmap.pic_common_defaultcommoditypictures)
                    .bitmapTransform(new GlideRoundTransform(context))
                    .into(viewHolder.ivImg);
        } else {
            // Rows with no media load the default picture directly, using the same rounded
            // transform so they match rows that have pictures.
            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.pic_common_defaultcommoditypictures))
                    .bitmapTransform(new GlideRoundTransform(context))
                    .into(viewHolder.ivImg);
        }

        viewHolder.tvName.setText(TextViewUtil.valueOf(row.getGoodsName()));
        // Prices are held in fen and converted by fen2YuanToString before the yuan_fen format is
        // applied after the yuan sign.
        viewHolder.tvMemberPriceValue.setText("\u00a5" + context.getString(R.string.yuan_fen, DataUtil.fen2YuanToString(row.getMemberPrice())));
        viewHolder.tvOriginalPrice.setText("\u00a5" + context.getString(R.string.yuan_fen, DataUtil.fen2YuanToString(row.getSellPrice())));

        // A member price of 0 or less hides the member price and draws the sell price in k4
        // instead of k2.
        viewHolder.tvMemberPriceValue.setVisibility(row.getMemberPrice() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.tvOriginalPrice.setTextColor(ContextCompat.getColor(context,
                row.getMemberPrice() > 0 ? R.color.k2 : R.color.k4));

        viewHolder.tvNumber.setVisibility(View.GONE);

        // Both dish names are cleared first so a recycled holder never keeps names from another
        // row when this row has no matching property.
        viewHolder.tvCate1Name.setText("");
        viewHolder.tvCate2Name.setText("");
        // Every sku property is scanned; only DOUBLE_FIXED ones with values fill the names, and a
        // later such property overwrites an earlier one.
        if (row.getSkuPropertyList() != null && !row.getSkuPropertyList().isEmpty()) {
            SkuPropertyResponse skuPropertyResponse;
            for (int i = 0; i < row.getSkuPropertyList().size(); i++) {
                skuPropertyResponse = row.getSkuPropertyList().get(i);
                if (EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType().equals(skuPropertyResponse.getSkuPropertyType()) && skuPropertyResponse.getValues() != null && !skuPropertyResponse.getValues().isEmpty()) {
                    for (int j = 0; j < skuPropertyResponse.getValues().size(); j++) {
                        // Null entries are skipped but keep their index, so values [null, B] leave
                        // the first name empty and put B in the second.
                        if (skuPropertyResponse.getValues().get(j) == null || skuPropertyResponse.getValues().get(j).getSkuPackageValue() == null) {
                            continue;
                        }

                        SkuPackageValueResponse skuPackageValueResponse = skuPropertyResponse.getValues().get(j).getSkuPackageValue();

                        // Index 0 fills the first dish name and index 1 the second; values from
                        // index 2 on are ignored.
                        if (j == 0) {//第一个菜品
                            viewHolder.tvCate1Name.setText(TextViewUtil.valueOf(skuPackageValueResponse.getGoodsName()));
                        } else if (1 == j) {//第二个菜品
                            viewHolder.tvCate2Name.setText(TextViewUtil.valueOf(skuPackageValueResponse.getGoodsName()));
                        }
                    }
                }
            }
        }

        //标签
        viewHolder.wwvLabel.removeAllViews();
        // Tags appear only when the shop LABEL setting was open at construction; the old tag views
        // are removed before this either way.
        if (row.getTags() != null && showLabel) {
            for (int i = 0; i < row.getTags().size(); i++) {
                // Example: tags [MEMBER_PRICE, A, B, C] show only A and B, because C sits at index
                // 3 and is never examined.
                if (i < MAX_LABEL_COUNT) {//只看前三个标签，会员价标签不显示
                    if (!TextUtils.equals(row.getTags().get(i).getCode(), "MEMBER_PRICE") && !TextUtils.isEmpty(row.getTags().get(i).getName())) {
                        // Padding and margins are raw pixels, while the text size is the z11
                        // dimension applied in pixels.
                        TextView textView = new TextView(context);
                        textView.setPadding(10, 6, 10, 6);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.z11));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.g3fc688));
                        textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_corners_2dp_solid_g3fc688));
                        textView.setText(row.getTags().get(i).getName());

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(6, 6, 6, 6);
                        textView.setLayoutParams(layoutParams);

                        viewHolder.wwvLabel.addView(textView);
                    }
                }
            }
        }

        // Overlay priority is off-line, then sold out, then low stock, else hidden; an off-line
        // row shows the soldOut text.
        if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus().equals(row.getShelveState())) {
            viewHolder.viewCover.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setText(R.string.soldOut);
            //售罄
        } else if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus(), row.getSellState())) {
            viewHolder.viewCover.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setText(R.string.sell_up);
        } else if (FixedADoubleActivity.cateStockOpenState && FixedADoubleActivity.cateStockThresholdOpenState && row.getSkuList() != null && !row.getSkuList().isEmpty() && -1 != (row.getSkuList().get(0).getStock()) && FixedADoubleActivity.cateStockThresholdValue > (row.getSkuList().get(0).getStock())) {
            viewHolder.viewCover.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setText(context.getString(R.string.cate_surplus, String.valueOf(row.getSkuList().get(0).getStock())));
        } else {
            // Hiding both views here clears an overlay left by a recycled row.
            viewHolder.viewCover.setVisibility(View.GONE);
            viewHolder.tvStatusLabel.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind and reports the position passed to this
        // bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_cate_img_label)
        TextView tvCateImgLabel;
        @BindView(R.id.view_cover)
        View viewCover;
        @BindView(R.id.rl_img)
        CardView rlImg;
        @BindView(com.dravivan.print.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_alias)
        TextView tvAlias;
        @BindView(R.id.tv_member_price)
        TextView tvMemberPrice;
        @BindView(R.id.tv_member_price_value)
        TextView tvMemberPriceValue;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.wwv_label)
        FlowLayout wwvLabel;
        @BindView(R.id.tv_status_label)
        TextView tvStatusLabel;
        @BindView(R.id.iv_sort)
        ImageView ivSort;
        @BindView(R.id.ll_type)
        LinearLayout llType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_cate1_state)
        TextView tvCate1State;
        @BindView(R.id.tv_cate1_name)
        TextView tvCate1Name;
        @BindView(R.id.tv_cate2_state)
        TextView tvCate2State;
        @BindView(R.id.tv_cate2_name)
        TextView tvCate2Name;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.tv_stock)
        TextView tv_stock;

        /**
         * Alias, number and stock are hidden once when the holder is created; binding never shows
         * alias or stock again.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvAlias.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            tv_stock.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        }


    }
}
