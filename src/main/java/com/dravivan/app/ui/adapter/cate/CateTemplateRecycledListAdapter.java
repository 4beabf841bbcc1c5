/*
 * Shows template goods in a RecyclerView, with an image, a name and, in edit mode, a selection
 * icon. onCreateViewHolder inflates item_recycler_cate, and the holder binds its views through
 * ButterKnife. onBindViewHolder then fills the row from datas and installs a click handler. The
 * edit flag isCompile, the list datas, context, the selected method and itemClickListener are
 * inherited, so a tap either toggles the row's selection through selected or, outside edit mode,
 * is passed on with its position.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.List;

/**
 * 模板商品列表adapter
 */

public class CateTemplateRecycledListAdapter extends BaseComplieRecyclerViewAdapter<GoodChainEntity> {


    public CateTemplateRecycledListAdapter(Context context, List<GoodChainEntity> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // params from the RecyclerView, while the RecyclerView adds the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_cate, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GoodChainEntity row = datas.get(position);
        // Only the first media id is used for the picture; the default picture is shown while
        // loading and when loading fails.
        if (row.getMediaIds() != null && !row.getMediaIds().isEmpty()) {
            String url = GetImageUtils.getImageUrl(row.getMediaIds().get(0), 360, 202, 1);
            GlideUtil.getGlide(context, url)
                    .placeholder(R.mipmap.pic_common_defaultcommoditypictures)
                    .error(R.mipmap.pic_common_defaultcommoditypictures)
                    .bitmapTransform(new GlideRoundTransform(context))
                    .into(viewHolder.ivImg);
        } else {
            // With no media ids, the default picture is loaded directly, using the same rounded
            // transform so every row keeps the same shape.
            Glide.with(context)
                    .load(R.mipmap.pic_common_defaultcommoditypictures)
                    .bitmapTransform(new GlideRoundTransform(context))
                    .into(viewHolder.ivImg);
        }
        viewHolder.tvName.setText(TextViewUtil.valueOf(row.getGoodsName()));
        // These views exist in the row layout but are hidden on every bind for this list.
        viewHolder.tvAlias.setVisibility(View.GONE);
        viewHolder.tvNumber.setVisibility(View.GONE);
        viewHolder.tvCateImgLabel.setVisibility(View.GONE);
        viewHolder.tvMemberPrice.setVisibility(View.GONE);
        viewHolder.tvOriginalPrice.setVisibility(View.GONE);
        viewHolder.wwvLabel.setVisibility(View.GONE);

        // Both branches set the selection icon's visibility, so a recycled holder never keeps the
        // state of the row it showed before.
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
                    // Passes the inverted flag, so a selected row becomes unselected and an
                    // unselected row becomes selected.
                    selected(row, !row.isSelected());
                } else {
                    if (itemClickListener != null) {
                        // The position is the one captured when the row was bound.
                        itemClickListener.onItemClick(v, position);
                    }
                }
            }
        });
    }

    /**
     * The fields are package-visible so that the binding class can assign them.
     */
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
        android.support.v7.widget.CardView rlImg;
        /**
         * This id comes from the com.dravivan.print R class, not the app's R.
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
            // Fills every @BindView field from the inflated row before the adapter uses the
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
