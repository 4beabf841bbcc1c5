/*
 * Shows merchandise rows in a RecyclerView and lets clicks pick one item at a time. Each bind
 * fills a row from one MerchandiseResponse: the selection icon, the first image or a default
 * picture, the name and sell price, two name slots filled from DOUBLE_FIXED SKU properties, a
 * cover and status label for offline or sold-out items, and a background that depends on whether
 * the item is clickable. A row click changes selection both on the item's own selected flag and in
 * the shared selectedDatas list, and the two are kept in step. getSelectedDatas returns that list.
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
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectDoubleAdapter extends BaseRecyclerViewAdapter<MerchandiseResponse> {

    /**
     * Holds the items chosen by clicks. getSelectedDatas returns this same list instance, so
     * callers share it. A click clears the list before adding, so clicks leave at most one entry.
     */
    public List<MerchandiseResponse> selectedDatas = new ArrayList<>();

    public SelectDoubleAdapter(Context context, List<MerchandiseResponse> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_fixed_a_double, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MerchandiseResponse merchandiseResponse = datas.get(position);
        // Only the first row shows the top divider. The else branch is needed because a recycled
        // holder keeps the visibility set for its previous position.
        if (position == 0) {
            viewHolder.viewTopLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewTopLine.setVisibility(View.GONE);
        }
        // The icon follows the item's own flag, not its membership in selectedDatas.
        if (merchandiseResponse.isSelected()) {
            viewHolder.ivSelected.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_duaoxuan));
        } else {
            viewHolder.ivSelected.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_duoxuan_uncheck));
        }
        // Only the first media ID is used. A null or empty list loads the default picture
        // directly, so a recycled ImageView never keeps the previous row's image. Both paths apply
        // the same rounded transform.
        if (merchandiseResponse.getMediaIds() != null && !merchandiseResponse.getMediaIds().isEmpty()) {
            String url = GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1);
            GlideUtil.getGlide(context, url).placeholder(R.mipmap.pic_common_defaultcommoditypictures).error(R.mipmap.pic_common_defaultcommoditypictures)
                    .bitmapTransform(new GlideRoundTransform(context)).into(viewHolder.ivImg);
        } else {
            Glide.with(context).load(R.mipmap.pic_common_defaultcommoditypictures).bitmapTransform(new GlideRoundTransform(context)).into(viewHolder.ivImg);
        }
        viewHolder.tvName.setText(TextViewUtil.valueOf(merchandiseResponse.getGoodsName()));

        viewHolder.tvMemberPriceValue.setText(context.getString(R.string.yuan_fen, DataUtil.fen2YuanToString(merchandiseResponse.getSellPrice())));
        viewHolder.tvNumber.setVisibility(View.GONE);

        //双规格
        viewHolder.tvCate1Name.setText("");
        viewHolder.tvCate2Name.setText("");
        // Every property in the list is scanned. If more than one DOUBLE_FIXED property carries
        // values, a later one overwrites the slots an earlier one filled.
        if (merchandiseResponse.getSkuPropertyList() != null && !merchandiseResponse.getSkuPropertyList().isEmpty()) {
            for (int i = 0; i < merchandiseResponse.getSkuPropertyList().size(); i++) {
                SkuPropertyResponse skuPropertyResponse = merchandiseResponse.getSkuPropertyList().get(i);
                // Only properties of the DOUBLE_FIXED type fill the two name slots. Value index 0
                // goes to cate1 and index 1 to cate2; later values are ignored. A null value or a
                // null package value is skipped without shifting the others, and a slot that gets
                // no value stays empty, as both slots are cleared above.
                if (EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType().equals(skuPropertyResponse.getSkuPropertyType())) {
                    if (skuPropertyResponse.getValues() != null && !skuPropertyResponse.getValues().isEmpty()) {

                        for (int j = 0; j < skuPropertyResponse.getValues().size(); j++) {
                            if (skuPropertyResponse.getValues().get(j) != null && skuPropertyResponse.getValues().get(j).getSkuPackageValue() != null) {
                                SkuPackageValueResponse skuPackageValueResponse = skuPropertyResponse.getValues().get(j).getSkuPackageValue();
                                if (j == 0) {
                                    viewHolder.tvCate1Name.setText(TextViewUtil.valueOf(skuPackageValueResponse.getGoodsName()));
                                } else if (1 == j) {
                                    viewHolder.tvCate2Name.setText(TextViewUtil.valueOf(skuPackageValueResponse.getGoodsName()));
                                }
                            }
                        }
                    }
                }
            }

        }

        // Offline is checked first. Offline and sold-out both show the cover and the same sell_up
        // text. Any other state hides both views, so recycled rows do not keep them. A null shelve
        // state or sell state simply fails to match.
        if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus().equals(merchandiseResponse.getShelveState())) {//已下架
            viewHolder.viewCover.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setText(R.string.sell_up);
        } else if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus(), merchandiseResponse.getSellState())) {
            viewHolder.viewCover.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setVisibility(View.VISIBLE);
            viewHolder.tvStatusLabel.setText(R.string.sell_up);
        } else {
            viewHolder.viewCover.setVisibility(View.GONE);
            viewHolder.tvStatusLabel.setVisibility(View.GONE);
        }

        // Non-clickable items get the b1 background, and the click listener below ignores them.
        viewHolder.llContent.setBackgroundColor(ContextCompat.getColor(context, merchandiseResponse.isClickable() ? R.color.white : R.color.b1));

        // A new listener is set on every bind and captures this row's item, so a click acts on the
        // model shown rather than on a stored position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchandiseResponse.isClickable()) {
                    // Deselecting needs both the flag and list membership. An item that is flagged
                    // but absent from selectedDatas ignores the click. Only this row is refreshed,
                    // found in datas by indexOf, which compares with equals.
                    if (merchandiseResponse.isSelected() && selectedDatas.contains(merchandiseResponse)) {//当前选中
                        selectedDatas.remove(merchandiseResponse);
                        merchandiseResponse.setSelected(false);
                        notifyItemChanged(datas.indexOf(merchandiseResponse));
                    } else if (!merchandiseResponse.isSelected()) {
                        // The previous picks have their flags cleared before the list is emptied,
                        // which keeps flags and list in step. A full refresh is used because the
                        // previously selected row's position is not kept.
                        for (MerchandiseResponse data : selectedDatas) {
                            data.setSelected(false);
                        }
                        selectedDatas.clear();

                        merchandiseResponse.setSelected(true);
                        selectedDatas.add(merchandiseResponse);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Returns the live list, not a copy. Changes made by the caller affect the click logic above.
     */
    public List<MerchandiseResponse> getSelectedDatas() {
        return selectedDatas;
    }


    /**
     * Holds the views of one item row. The fields are package-private so the binding class in the
     * same package can assign them directly.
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
        @BindView(R.id.tv_name)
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
        @BindView(R.id.ll_content)
        LinearLayout llContent;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView once per holder, not on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
