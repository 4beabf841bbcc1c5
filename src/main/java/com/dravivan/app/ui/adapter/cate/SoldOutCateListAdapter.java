/*
 * Binds merchandise rows into category list cards. Each card shows an image, name, alias, optional
 * number, price-method badge, member and sell prices, tag chips and an off-shelf or sold-out
 * marker. onCreateViewHolder inflates item_recycler_cate and the nested ViewHolder binds its
 * views. onBindViewHolder then fills them from datas.get(position), using the adapter flags
 * cateNumberOpenState and pageSource and the inherited isCompile. In edit mode a tap flips the
 * row's selection through the base class; otherwise it goes to itemClickListener. Tag chips come
 * from getCateLabelView, which inflates one chip per tag.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideRoundTransform;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.member.NoEnjoyDiscountCateActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class SoldOutCateListAdapter extends BaseComplieRecyclerViewAdapter<MerchandiseResponse> {

    /**
     * When true, bound rows show their goods number if they have one. The setter does not notify,
     * so rows already on screen keep their old state until they are rebound.
     */
    private boolean cateNumberOpenState;

    private boolean showLabelState = false;

    /**
     * Compared with NoEnjoyDiscountCateActivity's simple class name; on a match, member prices are
     * never shown. It is null when the two-argument constructor is used, and null never matches.
     */
    private String pageSource;

    public boolean isCateNumberOpenState() {
        return cateNumberOpenState;
    }

    public void setCateNumberOpenState(boolean cateNumberOpenState) {
        this.cateNumberOpenState = cateNumberOpenState;
    }

    public boolean isShowLabelState() {
        return showLabelState;
    }

    public void setShowLabelState(boolean showLabelState) {
        this.showLabelState = showLabelState;
    }

    public SoldOutCateListAdapter(Context context, List<MerchandiseResponse> datas) {
        super(context, datas);

    }

    public SoldOutCateListAdapter(Context context, List<MerchandiseResponse> datas, String pageSource) {
        super(context, datas);
        this.pageSource = pageSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_cate,
                viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The click listener below captures this row and position, so it uses the values from bind
        // time.
        final MerchandiseResponse row = datas.get(position);

        // 图片
        if (row.getMediaIds() != null && !row.getMediaIds().isEmpty()) {
            // Only the first media id is used. The fallback branch below still applies the rounded
            // transform, so rows without media match the shape of loaded images.
            String imgUrl = GetImageUtils.getImageUrl(row.getMediaIds().get(0), 360, 202, 1);
            GlideUtil.getGlide(context, imgUrl)
                    .placeholder(R.mipmap.pic_common_defaultcommoditypictures)
                    .error(R.mipmap.pic_common_defaultcommoditypictures)
                    .bitmapTransform(new GlideRoundTransform(context))
                    .into(viewHolder.ivImg);
        } else {
            Glide.with(context).load(R.mipmap.pic_common_defaultcommoditypictures)
                    .bitmapTransform(new GlideRoundTransform(context)).into(viewHolder.ivImg);
        }


        // 名称
        viewHolder.tvName.setText(TextViewUtil.valueOf(row.getGoodsName()));

        // 别名
        if (TextUtils.isEmpty(row.getAlias())) {
            viewHolder.tvAlias.setVisibility(View.GONE);
        } else {
            viewHolder.tvAlias.setVisibility(View.VISIBLE);
            viewHolder.tvAlias.setText(TextViewUtil.valueOf(row.getAlias()));
        }

        // 编号
        if (cateNumberOpenState) {
            // The number shows only when the flag is on and the row has a non-empty goods number.
            // Every path sets visibility because holders are reused.
            if (TextUtils.isEmpty(row.getGoodsNumber())) {
                viewHolder.tvNumber.setVisibility(View.GONE);
            } else {
                viewHolder.tvNumber.setVisibility(View.VISIBLE);
                viewHolder.tvNumber.setText(context.getString(R.string.number, row.getGoodsNumber()));
            }
        } else {
            viewHolder.tvNumber.setVisibility(View.GONE);
        }

        // 单位
        String unitValue = "";

        // 单位文字
        String addPriceStr = "";

        // 计价方式
        if (null != row.getCalcPriceMethod()) {

            // Only reached when there is a calc method. Without one, unitValue and addPriceStr
            // stay empty and every price text ends in a bare '/'.
            unitValue = row.getCalcPriceMethod().getMerchandiseUnitName();

            if (TextUtils.isEmpty(unitValue)) {
                unitValue = CompatUtil.getString(context, R.string.cate_combo_list_unit_fen);
            }
            // 计价方式标签
            if ("WEIGHT".equals(row.getCalcPriceMethod().getCalcMethod())) {
                // WEIGHT is checked before sku type, so a weighed item gets the weight badge and
                // no rise suffix. Only the COMPOSE and SINGLE badges add addPriceStr.
                viewHolder.tvCateImgLabel.setVisibility(View.VISIBLE);
                viewHolder.tvCateImgLabel.setText(R.string.cate_calc_price_method_weight);
            } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(row.getSkuType())) {
                viewHolder.tvCateImgLabel.setVisibility(View.VISIBLE);
                viewHolder.tvCateImgLabel.setText(R.string.cate_calc_price_method_multiple);

                addPriceStr = CompatUtil.getString(context, R.string.rise);

            } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(row.getSkuType())) {
                viewHolder.tvCateImgLabel.setVisibility(View.VISIBLE);
                viewHolder.tvCateImgLabel.setText(R.string.cate_calc_price_method_single);

                addPriceStr = CompatUtil.getString(context, R.string.rise);

            } else {
                viewHolder.tvCateImgLabel.setVisibility(View.GONE);
            }
        }


        // 售价/会员价局判断
        boolean bMember;

        // 如果不是 没有参与会员折扣的商品 则获取会员价
        if (!NoEnjoyDiscountCateActivity.class.getSimpleName().equals(pageSource) && row.getMemberPrice() > 0) {
            // 物品售价(会员价存在走会员价 否则走售价)
            bMember = true;
            // The member branch needs both a pageSource other than the no-discount page and a
            // memberPrice above zero; a member price of 0 or less shows only the sell price. In
            // the member case the sell price moves to tvOriginalPrice as the comparison line.
            viewHolder.tvMemberPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOriginalPrice.setText(context.getString(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(row.getSellPrice())) + addPriceStr + "/" + unitValue);
        } else {
            // 物品售价(会员价存在走会员价 否则走售价)
            bMember = false;
            viewHolder.tvMemberPrice.setVisibility(View.GONE);
            viewHolder.tvOriginalPrice.setVisibility(View.GONE);
        }

        // 会员价
        if (bMember) {
            // Price text is built as formatted amount + addPriceStr + '/' + unit. For example, a
            // SINGLE row with unit name U gives the RMB string, then the rise text, then '/U'.
            viewHolder.tvMemberPriceValue.setText(context.getString(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(row.getMemberPrice())) + addPriceStr + "/" + unitValue);
        }
        // 售价
        else {
            viewHolder.tvMemberPriceValue.setText(context.getString(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(row.getSellPrice())) + addPriceStr + "/" + unitValue);
        }

        // Cleared first because the holder may still carry chips from a previously bound row.
        // Without this, chips would pile up on each rebind.
        viewHolder.wwvLabel.removeAllViews();
        // 标签列表
        if (row.getTags() != null && !row.getTags().isEmpty()) {
            for (int i = 0; i < row.getTags().size(); i++) {
                View cateLabelView = getCateLabelView(row.getTags().get(i), i, viewHolder.wwvLabel);
                // Null tags yield null and are skipped, but the index i still advances, so chip
                // positions follow the tag list.
                if (cateLabelView != null) {
                    viewHolder.wwvLabel.addView(cateLabelView);
                }
            }
        }

        // 售罄 或者 下架时显示
        if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus().equals(row.getShelveState())) {
            // Off-shelf is tested before sold-out, and either one shows the same status label.
            // Only a row that is neither hides it.
            viewHolder.llStatusLabel.setVisibility(View.VISIBLE);
        } else if (EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus().equals(row.getSellState())) {
            viewHolder.llStatusLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llStatusLabel.setVisibility(View.GONE);
        }

        // isCompile and selected come from the base adapter. In edit mode the check icon mirrors
        // row.isSelected().
        if (isCompile) {
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
            if (row.isSelected()) {
                viewHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duaoxuan3));
            } else {
                viewHolder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_duoxuan_uncheck3));
            }
        } else {
            viewHolder.ivSelected.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompile) {
                    // In edit mode a tap toggles the row's own selected flag instead of reporting
                    // the click. Outside edit mode, the bind-time position goes to
                    // itemClickListener when one is set.
                    selected(row, !row.isSelected());
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            }
        });
    }

    /**
     * Inflates one tag chip using viewGroup's layout params without attaching it; the caller adds
     * it. Returns null for a null tag. All three position % 3 branches set the same background, so
     * chips look alike whatever their index.
     */
    private View getCateLabelView(final MerchandiseTagResponse data, int position, ViewGroup viewGroup) {
        if (null == data) {
            return null;
        }

        View cateLabelView = LayoutInflater.from(context).inflate(R.layout.textview_cate_label, viewGroup, false);

        TextView tvContent = (TextView) cateLabelView.findViewById(R.id.tv_content);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.g3fc688));

        if (position % 3 == 0) {
            tvContent.setBackgroundResource(R.drawable.shape_corners_2dp_solid_g3fc688);
        } else if (1 == position % 3) {
            tvContent.setBackgroundResource(R.drawable.shape_corners_2dp_solid_g3fc688);
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_corners_2dp_solid_g3fc688);
        }

        tvContent.setText(data.getName());
        return cateLabelView;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * This id comes from com.dravivan.print.R, not this module's R.
         */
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
        @BindView(R.id.ll_status_label)
        LinearLayout llStatusLabel;
        @BindView(R.id.iv_sort)
        ImageView ivSort;
        @BindView(R.id.ll_type)
        LinearLayout llType;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
