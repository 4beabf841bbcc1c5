/*
 * Renders combo merchandise cards in a BaseQuickAdapter list with single-choice selection. convert
 * passes each item to ViewHolder.setDateView. That method fills the image, number, name, alias,
 * prices, status label, up to three tag chips and a package-detail view, then wires the card
 * click. Selection is held twice: in each item's selected flag and in selectDatas. The click
 * handler keeps selectDatas to at most one item. setEditing(false) clears both and hides the check
 * icons.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.app.widget.MultiplePackageView;
import com.telvotra.app.widget.PrimaryPackageView;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectComboAdapter extends BaseQuickAdapter<MerchandiseResponse, SelectComboAdapter.ViewHolder> {

    /**
     * Starts true, so check icons show and clicks can select until setEditing(false) is called.
     */
    private boolean isEditing = true;

    /**
     * Stock threshold: a SKU counts as available only when its stock is greater than this value,
     * 0.
     */
    private Integer stock = 0;

    /**
     * The list getSelectDatas hands out. The click handler reads and rewrites it on every
     * selection.
     */
    private List<MerchandiseResponse> selectDatas = new ArrayList<>();

    public SelectComboAdapter(@Nullable List<MerchandiseResponse> data) {
        super(R.layout.item_cate_combo, data);
    }

    @Override
    protected void convert(ViewHolder helper, MerchandiseResponse item) {
        helper.setDateView(item);
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Turning editing off clears the list and resets the flag on every item in mData. Turning it
     * on keeps the existing flags. Either way, every row rebinds so icon and label visibility
     * follow the new mode.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        if (!isEditing){
            selectDatas.clear();
            for (MerchandiseResponse response : mData) {
                response.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller's changes feed straight into the click logic.
     */
    public List<MerchandiseResponse> getSelectDatas() {
        return selectDatas;
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tv_cate_img_label;
        private ImageView iv_img;
        private TextView tv_number;
        private TextView tv_name;
        private TextView tv_alias;
        private ImageView iv_selected;
        private TextView tv_member_price;
        private TextView tv_member_price_value;
        private TextView tv_original_price;
        private TextView tv_status_label;
        private FlowLayout wwv_label;
        private CustomBackgroundLinearLayout ll_content;
        private ImageView iv_sort;
        private LinearLayout ll_details_content;

        ViewHolder(View itemView) {
            super(itemView);
            // Looks up each view once per holder, so later binds reuse the references.
            initView();
        }

        public void initView() {
            iv_selected = this.getView(R.id.iv_selected);
            iv_img = this.getView(R.id.iv_img);
            tv_cate_img_label = this.getView(R.id.tv_cate_img_label);
            tv_number = this.getView(R.id.tv_number);
            // This id comes from a different module's R class than the other views.
            tv_name = this.getView(com.dravivan.print.R.id.tv_name);
            tv_member_price = this.getView(R.id.tv_member_price);
            tv_member_price_value = this.getView(R.id.tv_member_price_value);
            tv_original_price = this.getView(R.id.tv_original_price);
            tv_status_label = this.getView(R.id.tv_status_label);
            wwv_label = this.getView(R.id.wwv_label);
            ll_content = this.getView(R.id.ll_content);
            tv_alias = this.getView(R.id.tv_alias);
            iv_sort = this.getView(R.id.iv_sort);
            ll_details_content = this.getView(R.id.ll_details_content);
        }

        public void setDateView(final MerchandiseResponse item) {
            if (item.isSelected()) {
                iv_selected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duaoxuan));
            } else {
                iv_selected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
            }

            // Loads the first media id at 360x202. Items with no media show the default commodity
            // picture.
            if (item.getMediaIds() != null && item.getMediaIds().size() > 0) {
                Glide
                        .with(mContext)
                        .load(GetImageUtils.getImageUrl(item.getMediaIds().get(0), 360, 202, 1))
                        .priority(Priority.HIGH)
                        .into(iv_img);
            } else {
                iv_img.setImageResource(R.mipmap.common_default_commodity_pic);
            }

            tv_number.setText(StringFormat.formatForRes(R.string.cate_good_numbers, item.getGoodsNumber()));
            tv_name.setText(item.getGoodsName());
            // The alias is hidden when it is null or empty.
            tv_alias.setVisibility(TextUtils.isEmpty(item.getAlias()) ? View.GONE : View.VISIBLE);
            tv_alias.setText(item.getAlias());

            // Prices are in fen and converted to yuan text by fen2YuanToString. A member price of
            // 0 or less hides both member-price views.
            tv_member_price.setVisibility(item.getMemberPrice() > 0 ? View.VISIBLE : View.GONE);
            tv_member_price_value.setVisibility(item.getMemberPrice() > 0 ? View.VISIBLE : View.GONE);
            // A "/unit" suffix is added only when the calc method and the unit name are both
            // non-empty. Otherwise common_blank is appended.
            tv_member_price_value.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(item.getMemberPrice()))
                    + (item.getCalcPriceMethod() != null
                    && !TextUtils.isEmpty(item.getCalcPriceMethod().getCalcMethod())
                    && !TextUtils.isEmpty(item.getCalcPriceMethod().getMerchandiseUnitName())
                    ? StringFormat.formatForRes(mContext, R.string.common_left_forward_slash, item.getCalcPriceMethod().getMerchandiseUnitName())
                    : StringFormat.formatForRes(R.string.common_blank))
            );

            tv_original_price.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(item.getSellPrice()))
                    + (item.getCalcPriceMethod() != null
                    && !TextUtils.isEmpty(item.getCalcPriceMethod().getCalcMethod())
                    && !TextUtils.isEmpty(item.getCalcPriceMethod().getMerchandiseUnitName())
                    ? StringFormat.formatForRes(mContext, R.string.common_left_forward_slash, item.getCalcPriceMethod().getMerchandiseUnitName())
                    : StringFormat.formatForRes(R.string.common_blank))
            );

            // Colours are reset on every bind because holders are recycled. The original price
            // turns k2 when a member price exists, and the off-line branch below greys the text
            // again.
            tv_member_price_value.setTextColor(ContextCompat.getColor(mContext, R.color.k4));
            tv_original_price.setTextColor(item.getMemberPrice() > 0 ? ContextCompat.getColor(mContext, R.color.k2) : ContextCompat.getColor(mContext, R.color.k4));
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.k1));
            // The status label is chosen in this order: off-line first, then items with a SKU
            // list, and otherwise the remaining stock.
            tv_status_label.setVisibility(View.VISIBLE);

            if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus().equals(item.getShelveState())) {
                tv_status_label.setText(StringFormat.formatForRes(R.string.catemanager_outline));
                tv_status_label.setBackgroundResource(R.drawable.shape_corners_2dp_solid_x2);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                tv_member_price_value.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                tv_original_price.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
            } else if ((item.getSkuList() != null && item.getSkuList().size() != 0) || (TextUtils.isEmpty(String.valueOf(item.getStock())) && item.getStock() > stock)) {
                // A SKU counts as available only when its stock is above the threshold. If every
                // SKU is at or below it, for example all at 0, the label reads all sold out.
                if (item.getSkuList() != null && item.getSkuList().size() > 0) {
                    boolean isAllSellOut = true;//是否全部售罄，默认为true
                    for (MerchandiseSkuResponse merchandiseSkuResponse : item.getSkuList()) {
                        if (merchandiseSkuResponse.getStock() > stock) {
                            isAllSellOut = false;
                        }
                    }
                    // When any SKU is above the threshold, the label switches to
                    // cate_sell_out_not_all instead of catemanager_saleall.
                    tv_status_label.setText(StringFormat.formatForRes(isAllSellOut ? R.string.catemanager_saleall : R.string.cate_sell_out_not_all));
                    tv_status_label.setBackgroundResource(R.drawable.shape_corners_2dp_solid_b5);
                } else {
                    tv_status_label.setVisibility(View.GONE);
                }
            } else {
                // Items with no SKUs show their stock in cate_surplus, for example a stock of 7.
                tv_status_label.setText(StringFormat.formatForRes(R.string.cate_surplus, item.getStock()));
                tv_status_label.setBackgroundResource(R.drawable.shape_corners_2dp_solid_b5);
            }


            tv_cate_img_label.setVisibility(View.GONE);
            // Chips from a previous item are removed first. Only the first three tags become
            // chips, so 5 tags give 3. Padding and margins are raw pixels.
            wwv_label.removeAllViews();
            if (item.getTags() != null) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    if (i < 3) {
                        TextView textView = new TextView(mContext);
                        textView.setPadding(10, 6, 10, 6);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.z11));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.g3fc688));
                        textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_2dp_solid_g3fc688));
                        textView.setText(item.getTags().get(i).getName());

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(6, 6, 6, 6);
                        textView.setLayoutParams(layoutParams);
                        wwv_label.addView(textView);
                    }

                }
            }

            // The detail area is rebuilt on every bind. MASTER_SLAVE gets a PrimaryPackageView,
            // and any other package type, null included, gets a MultiplePackageView.
            ll_details_content.removeAllViews();
            if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType(), item.getPackageType())) {
                PrimaryPackageView primaryPackageView = new PrimaryPackageView(mContext);
                primaryPackageView.setData(item);
                ll_details_content.addView(primaryPackageView);
            } else {
                MultiplePackageView multiplePackageView = new MultiplePackageView(mContext);
                multiplePackageView.setData(item);
                ll_details_content.addView(multiplePackageView);
            }

            // Non-clickable items get the b1 background, and the handler below ignores their
            // clicks.
            ll_content.setBgColor(ContextCompat.getColor(mContext, item.isClickable() ? com.caldroid.R.color.white : com.framework.R.color.b1));
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isClickable() && isEditing()) {
                        // Deselecting touches only this item, so only its row is rebound.
                        if (item.isSelected() && selectDatas.contains(item)) {
                            selectDatas.remove(item);
                            item.setSelected(false);
                            notifyItemChanged(mData.indexOf(item));
                        } else if (!selectDatas.contains(item)) {
                            // Clearing the old flags before adding keeps exactly one item
                            // selected. notifyDataSetChanged lets the previously selected row
                            // redraw its icon. An item flagged selected but missing from
                            // selectDatas lands here and becomes the sole selection.
                            for (MerchandiseResponse merchandiseResponse : selectDatas) {
                                merchandiseResponse.setSelected(false);
                            }
                            selectDatas.clear();
                            item.setSelected(true);
                            selectDatas.add(item);
                            notifyDataSetChanged();
                        }

                    }
                }
            });

            // Visibility is decided last by the editing mode and overrides the status-label
            // choices above. While editing, the check icon shows and the status label is hidden,
            // and the reverse when not editing.
            iv_selected.setVisibility(isEditing() ? View.VISIBLE : View.GONE);
            iv_sort.setVisibility(View.GONE);
            tv_status_label.setVisibility(isEditing() ? View.GONE : View.VISIBLE);
        }
    }
}
