/*
 * Shows combo (package) merchandise as a draggable list whose rows switch between a browse mode
 * and a multi-select edit mode. The constructor reads shop settings from ShopSettingCache once and
 * stores them as display flags plus a low-stock threshold. The base adapter calls convert for each
 * row, which hands off to ViewHolder.setDateView; that method reads those flags, the editing state
 * and the item. Selection is kept two ways at once: each item's selected flag and the shared
 * selectedDatas list. setEditing, setSelectedAll and the row click handler all update both, then
 * rebind every row with notifyDataSetChanged.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.glide.GlideRoundTransform;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.app.widget.MultiplePackageView;
import com.telvotra.app.widget.PrimaryPackageView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows can be dragged through the base class; the sort icon that goes with this is only made
 * visible while editing.
 */
public class CateComboListAdapter extends BaseItemDraggableAdapter<MerchandiseResponse, CateComboListAdapter.ViewHolder> {

    private AdapterItemListener<MerchandiseResponse> listener;
    /**
     * When true, rows show the select and sort icons and hide combo details and status labels. A
     * row click then toggles selection instead of calling enterNext.
     */
    private boolean isEditing = false;
    private boolean isSelectedAll = false;
    private boolean showAlias = false;//是否显示设置商品别名
    private boolean showMemberPrice = false;//是否显示设置会员价格
    private boolean showCateNum = false;//是否显示商品编号
    private boolean cateStockOpenState = false;//商品库存开关状态
    private boolean cateStockLevelOpenState = false;//商品库存预警开关状态
    /**
     * Holds the same item objects as mData whose selected flag is true, in click order. It is
     * created in the constructor, so the methods below never see it null.
     */
    private List<MerchandiseResponse> selectedDatas;//多选数据
    /**
     * Low-stock threshold taken from the first STOCK_THRESHOLD setting value, or 0 when that
     * setting is off or has no values.
     */
    private Integer stock;//当前设置的库存数量
    private boolean showLabel = false;//是否显示菜品标签

    public CateComboListAdapter(@Nullable List<MerchandiseResponse> data, boolean showMemberPrice) {
        super((R.layout.item_cate_combo), data);
        if (null == selectedDatas) {
            selectedDatas = new ArrayList<>();
        }

        this.showMemberPrice = showMemberPrice;

        // 商品管理中商品库存开关配置
        ShopSettingResponse stockShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK.getSettingCode()));
        // The stock switch counts as on only when the setting is cached and isOpen accepts its
        // status. A missing setting leaves low-stock labels off.
        cateStockOpenState = stockShopSettingResponse != null && EnumManager.OpenStatus.isOpen(stockShopSettingResponse.getOpenStatus());

        // 商品管理中商品库存预警开关配置
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK_THRESHOLD.getSettingCode()));
        // The threshold is used only when the setting exists, has at least one value and its
        // status equals OPEN. For example, a first value of "5" gives stock 5 and turns on
        // cateStockLevelOpenState. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException here.
        if (shopSettingResponse != null &&
                shopSettingResponse.getShopSettingValues() != null && !shopSettingResponse.getShopSettingValues().isEmpty() &&
                TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            stock = Integer.valueOf(shopSettingResponse.getShopSettingValues().get(0).getValue());
            cateStockLevelOpenState = true;
        } else {
            // A threshold of 0 fails the stock > 0 test in setDateView, so no row gets a low-stock
            // label.
            stock = 0;
        }

        // 商品管理中设置商品别名
        ShopSettingResponse aliasShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.ALIAS.getSettingCode()));
        // This flag and the ones below are set only here. A setting changed after construction has
        // no effect on an adapter that already exists.
        if (aliasShopSettingResponse != null && TextUtils.equals(aliasShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showAlias = true;
        }

        // 商品管理中商品编号设置
        ShopSettingResponse numShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()));
        if (numShopSettingResponse != null && TextUtils.equals(numShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showCateNum = true;
        }

        // 商品管理中标签设置
        ShopSettingResponse labelShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.LABEL.getSettingCode()));
        if (labelShopSettingResponse != null && TextUtils.equals(labelShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showLabel = true;
        }
    }

    @Override
    protected void convert(ViewHolder helper, MerchandiseResponse item) {
        // The base adapter calls this for every row it binds, including recycled rows, so
        // setDateView must reset all per-item state.
        helper.setDateView(item);
    }


    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Leaving edit mode clears the selection list, the select-all flag and every item's selected
     * flag, so the next edit session starts empty. Entering edit mode keeps any existing
     * selection.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        if (!isEditing) {
            isSelectedAll = false;
            selectedDatas.clear();
            for (MerchandiseResponse temp : mData) {
                temp.setSelected(false);
            }
        }
        // Every row is rebound so the select and sort icons, details and status labels follow the
        // new mode.
        notifyDataSetChanged();
    }

    public void setListener(AdapterItemListener<MerchandiseResponse> listener) {
        this.listener = listener;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }


    public List<MerchandiseResponse> getSelectedDatas() {
        return selectedDatas;
    }


    /**
     * Sets every item's flag to the new value. When selecting all, the contains check stops items
     * that were already picked from being added twice. When deselecting, the list is emptied after
     * the loop.
     */
    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
        for (MerchandiseResponse t : mData) {
            t.setSelected(selectedAll);
            if (isSelectedAll && !selectedDatas.contains(t)) {
                selectedDatas.add(t);
            }
        }
        notifyDataSetChanged();
        if (!isSelectedAll) {
            selectedDatas.clear();
        }
        // The listener is called without a null check, so setListener must run before this method
        // or it throws NullPointerException.
        listener.selectAll(isSelectedAll);
    }

    /**
     * Declared as an inner class so it can read the adapter's flags, mContext, mData,
     * selectedDatas and listener directly.
     */
    class ViewHolder extends BaseViewHolder {

        private ImageView iv_selected;

        private ImageView iv_img;
        private TextView tv_cate_img_label;
        private TextView tv_number;
        private TextView tv_name;
        private TextView tv_alias;
        private TextView tv_member_price;
        private TextView tv_member_price_value;
        private TextView tv_original_price;
        private TextView tv_status_label;
        private CustomBackgroundLinearLayout ll_content;
        private FlowLayout wwv_label;
        private LinearLayout ll_details_content;
        private ImageView iv_sort;

        ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        public void initView() {
            iv_selected = getView(R.id.iv_selected);

            iv_img = getView(R.id.iv_img);
            tv_cate_img_label = getView(R.id.tv_cate_img_label);
            tv_number = getView(R.id.tv_number);
            tv_name = getView(R.id.tv_name);
            tv_member_price = getView(R.id.tv_member_price);
            tv_member_price_value = getView(R.id.tv_member_price_value);
            tv_original_price = getView(R.id.tv_original_price);
            tv_status_label = getView(R.id.tv_status_label);
            wwv_label = getView(R.id.wwv_label);
            ll_content = getView(R.id.ll_content);
            tv_alias = getView(R.id.tv_alias);
            iv_sort = getView(R.id.iv_sort);
            ll_details_content = getView(R.id.ll_details_content);
        }

        /**
         * Every view's visibility, color, text and child views is set on each bind, because a
         * recycled holder still carries the previous item's state.
         */
        public void setDateView(final MerchandiseResponse t) {
            if (t.isSelected()) {
                // The check icon follows the item's selected flag. It is only visible while
                // editing.
                iv_selected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duaoxuan));
            } else {
                iv_selected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
            }
            //商品图片
            if ((null != t.getMediaIds() && !t.getMediaIds().isEmpty())) {
                // Only the first media id is used, requested at 360 by 202. The default picture is
                // also shown while loading and when loading fails.
                String url = GetImageUtils.getImageUrl(t.getMediaIds().get(0), 360, 202, 1);
                GlideUtil.getGlide(mContext, url)
                        .placeholder(R.mipmap.pic_common_defaultcommoditypictures)
                        .error(R.mipmap.pic_common_defaultcommoditypictures)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into((iv_img));
            } else {
                Glide.with(mContext).load(R.mipmap.pic_common_defaultcommoditypictures)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into(iv_img);
            }
            //商品编号
            tv_number.setVisibility(showCateNum && !TextUtils.isEmpty(t.getGoodsNumber()) ? View.VISIBLE : View.GONE);
            // Text is set even when the view is hidden, so a recycled row never keeps another
            // item's number.
            tv_number.setText(StringFormat.formatForRes(R.string.cate_good_numbers, t.getGoodsNumber()));
            //商品名称
            tv_name.setText(t.getGoodsName());

            //商品别名
            tv_alias.setVisibility(!TextUtils.isEmpty(t.getAlias()) && showAlias ? View.VISIBLE : View.GONE);
            tv_alias.setText(t.getAlias());
            //会员价格
            tv_member_price.setVisibility(t.getMemberPrice() > 0 && showMemberPrice ? View.VISIBLE : View.GONE);
            tv_member_price_value.setVisibility(t.getMemberPrice() > 0 && showMemberPrice ? View.VISIBLE : View.GONE);
            tv_member_price_value.setText(StringFormat.formatForRes(R.string
                    .common_RMB_flag_fill, DataUtil.fen2YuanToString(t.getMemberPrice()))
                    + StringFormat.formatForRes(R.string.common_just_slash)
                    + StringFormat.formatForRes(R.string.cate_combo_list_unit_fen));
            //商品价格
            tv_original_price.setText(StringFormat.formatForRes(R.string
                    .common_RMB_flag_fill, DataUtil.fen2YuanToString(t.getSellPrice()))
                    + StringFormat.formatForRes(R.string.common_just_slash)
                    + StringFormat.formatForRes(R.string.cate_combo_list_unit_fen));
            //商品价格和会员价格颜色设置
            tv_member_price_value.setTextColor(ContextCompat.getColor(mContext, R.color.k4));
            // With a member price present, the original price is shown in k2 and the member price
            // stands out in k4. Without one, the original price itself uses k4.
            tv_original_price.setTextColor(t.getMemberPrice() > 0 ? ContextCompat.getColor(mContext, R.color.k2) : ContextCompat.getColor(mContext, R.color.k4));
            //商品名称颜色设置
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.k1));

            //状态标签
            tv_status_label.setVisibility(View.VISIBLE);
            // Status label priority: off-shelf first, which also grays the name and both prices.
            // Then sold out. Then low stock from the first sku. Otherwise the label is hidden.
            if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus().equals(t.getShelveState())) {//商品是否上下架
                tv_status_label.setText(StringFormat.formatForRes(R.string.catemanager_outline));
                tv_status_label.setBackgroundResource(R.drawable.shape_corners_2dp_solid_x2);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                tv_member_price_value.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                tv_original_price.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
            } else {
                if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus(), t.getSellState())) {//商品是否售空
                    tv_status_label.setText(StringFormat.formatForRes(R.string.sell_up));
                    tv_status_label.setBackgroundResource(R.drawable.shape_corners_2dp_solid_b5);
                } else if (null != t.getSkuList() && !t.getSkuList().isEmpty()) {//商品库存
                    Integer nowStock = t.getSkuList().get(0).getStock();
                    // A low-stock label needs a first-sku stock other than -1 that is below a
                    // positive threshold, with both stock switches on. For example, threshold 5
                    // and stock 3 shows a label citing 5. Stock 5, or threshold 0, hides it.
                    if (nowStock != -1 &&
                            stock != null &&
                            nowStock < stock &&
                            cateStockOpenState &&
                            cateStockLevelOpenState &&
                            stock > 0) {//商品库存是否足够
                        tv_status_label.setText(StringFormat.formatForRes(R.string.cate_lower_surplus,
                                stock, mContext.getString(R.string.cate_combo_list_unit_fen)));
                        tv_status_label.setBackgroundResource(R.drawable.shape_corners_2dp_solid_b5);
                    } else {
                        tv_status_label.setVisibility(View.GONE);
                    }
                } else {
                    tv_status_label.setVisibility(View.GONE);
                }
            }

            //图片标签
            tv_cate_img_label.setVisibility(View.GONE);

            //标签
            wwv_label.removeAllViews();
            // Old tag views are removed first. Only the first three tags are drawn, and only when
            // labels are enabled. The padding and margins here are raw pixels.
            if (null != t.getTags() && showLabel) {
                for (int i = 0; i < t.getTags().size(); i++) {
                    if (i < 3) {
                        TextView textView = new TextView(mContext);
                        textView.setPadding(10, 6, 10, 6);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.z11));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.g3fc688));
                        textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_2dp_solid_g3fc688));
                        textView.setText(t.getTags().get(i).getName());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(6, 6, 6, 6);
                        textView.setLayoutParams(layoutParams);
                        wwv_label.addView(textView);
                    }
                }
            }

            //套餐明细
            ll_details_content.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            ll_details_content.removeAllViews();
            if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType(), t.getPackageType())) {
                PrimaryPackageView primaryPackageView = new PrimaryPackageView(mContext);
                primaryPackageView.setData(t);
                ll_details_content.addView(primaryPackageView);
            } else {
                MultiplePackageView multiplePackageView = new MultiplePackageView(mContext);
                multiplePackageView.setData(t);
                ll_details_content.addView(multiplePackageView);
            }

            ll_content.setBgColor(ContextCompat.getColor(mContext, R.color.white));
            // A new listener is set on each bind so it captures the item now shown in this row.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditing()) {
                        // Toggles the row's selection. Deselecting always clears select-all.
                        // Selecting sets it once the list size equals mData size; for example,
                        // with 3 items and 2 already picked, clicking the third gives 3 == 3.
                        if (t.isSelected() && selectedDatas.contains(t)) {
                            selectedDatas.remove(t);
                            t.setSelected(false);
                            isSelectedAll = false;
                        } else if (!selectedDatas.contains(t)) {
                            t.setSelected(true);
                            selectedDatas.add(t);
                            if (selectedDatas.size() == mData.size()) {
                                isSelectedAll = true;
                            }
                        }
                        // The listener hears the select-all state after every toggle so it can
                        // update its own select-all control.
                        if (listener != null) {
                            listener.selectAll(isSelectedAll);
                        }
                        // Every row is rebound, not just this one, so all check icons match the
                        // selection.
                        notifyDataSetChanged();
                    } else if (listener != null) {
                        // Outside edit mode, a click passes the item to enterNext.
                        listener.enterNext(t);
                    }
                }
            });
            iv_selected.setVisibility(isEditing() ? View.VISIBLE : View.GONE);
            iv_sort.setVisibility(isEditing() ? View.VISIBLE : View.GONE);
            // Hides the status label while editing; otherwise it keeps whatever the status logic
            // above decided.
            tv_status_label.setVisibility(isEditing() ? View.GONE : tv_status_label.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }
}
