/*
 * Binds merchandise rows in a draggable list and tracks which rows are selected, for managing
 * goods, picking goods or only showing them. The constructor reads several shop settings once from
 * ShopSettingCache into fields, and every later bind reads those fields. The base adapter calls
 * convert for each row, which hands the item to the inner ViewHolder. Its setDateView fills the
 * price, status, stock, tag and SCOVILLE views, and it also writes back into the item: it clears
 * the item's clickable flag and keeps the shared selectedDatas list in step with each item's
 * selected flag. Row clicks then change the selection according to selectType or pass the item to
 * the AdapterItemListener, while the public setters and notifyDataSelected change mData flags and
 * selectedDatas before a refresh. Flags such as selectType and isJustSelect only take effect on
 * the next bind or click.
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
import com.telvotra.app.common.constants.Enum.SCOVILLE;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.FlowLayout;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理界面
 */

public class CateListAdapter extends BaseItemDraggableAdapter<MerchandiseResponse, CateListAdapter.ViewHolder> {

    private boolean isEditing = false;//是否正在编辑
    private boolean isSelectAll = false;//是否全选
    private boolean isJustSelect = false;//仅用于选择商品
    private boolean isJustShow = false;//仅用于展示
    private boolean responseMultiGoods = true;//是否响应多规格商品 默认响应
    private boolean responseOutLineGoods = true;//是否响应下架商品
    /**
     * Chooses which branch of the row click handler runs while editing. It has no effect when not
     * editing, because clicks then always go to enterNext.
     */
    private int selectType = SELECT_TYPE_MULTIPLECHOICE;//选择类型 默认多选
    private boolean responseChingGoods = true;//是否响应已售罄商品 默认响应
    private boolean responseBelowStockGoods = true;//是否响应低于阈值商品 默认响应

    private boolean showAlias = false;//别名显示开关
    private boolean showMemberPrice = false;//价格
    private boolean showCateNum = false;//编号显示开关
    /**
     * Holds 0 when the threshold setting is off or has no value. Every low-stock check in
     * setDateView also requires stock > 0, so a value of 0 turns the low-stock display off.
     */
    private Integer stock;//阈值


    /**
     * Whether the shop's stock setting is open. Both low-stock displays require it together with
     * cateStockLevelOpenState.
     */
    private boolean cateStockOpenState = false;
    private boolean showLabel = false;// 标签
    private boolean cateStockLevelOpenState = false;// 是否开启阈值

    /**
     * These are distinct int codes passed to setSelectType and compared in setDateView and the
     * click handler. Only their identity matters; no arithmetic is done on them.
     */
    public static final int SELECT_TYPE_SINGLECHOICE = 8193;
    public static final int SELECT_TYPE_MULTIPLECHOICE = 8194;
    public static final int SELECT_TYPE_NONECHOICE = 8195;
    public static final int SELECT_TYPE_SPECIFICATION_SINGLECHOICE = 8196;
    public static final int SELECT_TYPE_SPECIFICATION_MULTIPLECHOICE = 8197;
    public static final int SELECT_TYPE_NONE_SPECIFICATION_MULTIPLECHOICE = 8200;
    public static final int SELECTEDDATAS_OPERATION_ADD = 8199;
    public static final int SELECTEDDATAS_OPERATION_REMOVE = 8198;

    /**
     * This may be null. Most call sites check it first, but setSelectAll calls it directly, so a
     * listener must be set before setSelectAll is used.
     */
    private AdapterItemListener<MerchandiseResponse> listener;
    /**
     * Shared by binding, clicks, the setters and notifyDataSelected. Each item's own selected flag
     * is the value the rows are drawn from, and this list is brought into line with it on bind and
     * by getReallySelectedCount.
     */
    private List<MerchandiseResponse> selectedDatas;

    /**
     * Limits the tag index, not the number of tags shown. Tags that are skipped within the first
     * three positions still use up a slot.
     */
    private static final int MAX_LABEL_COUNT = 3;//最大商品标签展示数量 

    /**
     * Settings are read once here, so a later change in ShopSettingCache only reaches rows through
     * a new adapter. Every bind uses these cached flags.
     */
    public CateListAdapter(@Nullable List<MerchandiseResponse> data, boolean showMemberPrice) {
        super(R.layout.item_recycler_cate, data);
        if (selectedDatas == null) {
            selectedDatas = new ArrayList<>();
        }
        this.showMemberPrice = showMemberPrice;
        // The stock switch is tested with OpenStatus.isOpen, while the other settings below
        // compare the open status string directly.
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK.getSettingCode()));
        this.cateStockOpenState = shopSettingResponse != null && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus());
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK_THRESHOLD.getSettingCode()));
        // The threshold counts only when the setting exists, has at least one value and is open.
        // If any part is missing, the else branch leaves stock at 0 and cateStockLevelOpenState
        // false.
        if (shopSettingResponse != null
                && shopSettingResponse.getShopSettingValues() != null
                && !shopSettingResponse.getShopSettingValues().isEmpty()
                && TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            // The first setting value is parsed as a whole number, so "10" gives a threshold of
            // 10. A non-numeric value makes Integer.valueOf throw NumberFormatException out of the
            // constructor.
            this.stock = Integer.valueOf(shopSettingResponse.getShopSettingValues().get(0).getValue());
            this.cateStockLevelOpenState = true;
        } else {
            this.stock = 0;
        }
        // The alias, goods-number and label switches only ever turn on here. They stay false when
        // their setting is absent or not open.
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.ALIAS.getSettingCode()));
        if (shopSettingResponse != null && TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            this.showAlias = true;
        }
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()));
        if (shopSettingResponse != null && TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            this.showCateNum = true;
        }
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.LABEL.getSettingCode()));
        if (shopSettingResponse != null && TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            this.showLabel = true;
        }
    }

    /**
     * The base adapter calls this for every row it binds or rebinds. Because rows are recycled,
     * setDateView must reset every view state it changes.
     */
    @Override
    protected void convert(CateListAdapter.ViewHolder helper, MerchandiseResponse item) {
        helper.setDateView(item);
    }


    /**
     * This is an inner class, not a static one, so it reads the adapter's flags, selectedDatas,
     * listener, mData and mContext directly.
     */
    public class ViewHolder extends BaseViewHolder {
        private ImageView iv_selected;
        private ImageView iv_img;
        private ImageView iv_sort;
        private TextView tv_number;
        private TextView tv_name;
        private TextView tv_member_price;
        private TextView tv_member_price_value;
        private TextView tv_original_price;
        private TextView tv_status_label;
        private TextView tv_cate_img_label;
        private TextView tv_stock;
        private FlowLayout wwv_label;
        private LinearLayout ll_content;
        private TextView tv_alias;
        private View view_cover;
        private ImageView img_scoville;


        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Looks up each child view once when the holder is created, so later binds only set values
         * on the cached views.
         */
        public void initView() {
            iv_selected = getView(R.id.iv_selected);
            iv_img = getView(R.id.iv_img);
            iv_sort = getView(R.id.iv_sort);
            tv_cate_img_label = getView(R.id.tv_cate_img_label);
            tv_number = getView(R.id.tv_number);
            // The name view is looked up with an id from a different R class than the other views.
            tv_name = getView(com.dravivan.print.R.id.tv_name);
            tv_member_price = getView(R.id.tv_member_price);
            tv_member_price_value = getView(R.id.tv_member_price_value);
            tv_original_price = getView(R.id.tv_original_price);
            tv_status_label = getView(R.id.tv_status_label);
            tv_stock = getView(R.id.tv_stock);
            wwv_label = getView(R.id.wwv_label);
            ll_content = getView(R.id.ll_content);
            tv_alias = getView(R.id.tv_alias);
            view_cover = getView(R.id.view_cover);
            img_scoville = getView(R.id.img_scoville);
        }

        /**
         * Fills one row and also changes the item itself. It may clear the item's clickable flag,
         * and it adds the item to or removes it from selectedDatas to match its selected flag.
         * Because of this, a plain refresh can change the selection list and fire
         * listener.selectAll.
         */
        public void setDateView(final MerchandiseResponse merchandiseResponse) {

            // Only the first media id is used for the thumbnail. An item with no media gets the
            // default picture, loaded with the same rounded transform so every row looks alike.
            if (merchandiseResponse.getMediaIds() != null && !merchandiseResponse.getMediaIds().isEmpty()) {
                String iv_img_url = GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1);
                GlideUtil.getGlide(mContext, iv_img_url)
                        .placeholder(R.mipmap.pic_common_defaultcommoditypictures)
                        .error(R.mipmap.pic_common_defaultcommoditypictures)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into(iv_img);
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.pic_common_defaultcommoditypictures)
                        .bitmapTransform(new GlideRoundTransform(mContext))
                        .into(iv_img);
            }
            // The number shows only when the goods-number setting is on and the item has a
            // non-empty number. The text is still set either way, so a hidden view holds
            // stale-free text for the next bind.
            tv_number.setVisibility((showCateNum && !TextUtils.isEmpty(merchandiseResponse.getGoodsNumber())) ? View.VISIBLE : View.GONE);
            tv_number.setText(StringFormat.formatForRes(R.string.cate_good_numbers, merchandiseResponse.getGoodsNumber()));
            tv_name.setText(merchandiseResponse.getGoodsName());
            tv_alias.setVisibility((!TextUtils.isEmpty(merchandiseResponse.getAlias()) && showAlias) ? View.VISIBLE : View.GONE);
            tv_alias.setText(merchandiseResponse.getAlias());
            // The member-price label and its value show only when the item's member price is above
            // 0 and showMemberPrice is on.
            tv_member_price.setVisibility((merchandiseResponse.getMemberPrice() > 0) && showMemberPrice ? View.VISIBLE : View.GONE);
            tv_member_price_value.setVisibility((merchandiseResponse.getMemberPrice() > 0) && showMemberPrice ? View.VISIBLE : View.GONE);
            // Hidden first so that a recycled row never keeps stock text from another item. Only
            // the low-stock branches below show it again.
            tv_stock.setVisibility(View.GONE);


            // Both prices go through DataUtil.fen2YuanToString and common_RMB_flag_fill. A unit
            // suffix from common_left_forward_slash is added only when the calc price method has
            // both a non-empty calc method and a non-empty unit name; otherwise the common_blank
            // string is added. Multi-spec items also get common_least appended.
            if (merchandiseResponse.isMultiCate()) {
                String memberPrice = StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(merchandiseResponse.getMemberPrice()));
                tv_member_price_value.setText(memberPrice + (merchandiseResponse.getCalcPriceMethod() != null && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                        && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName())
                        ? StringFormat.formatForRes(mContext, R.string.common_left_forward_slash, merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName()) : StringFormat.formatForRes(R.string.common_blank)) + StringFormat.formatForRes(R.string.common_least));
                String originalPrice = StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(merchandiseResponse.getSellPrice()));
                tv_original_price.setText(originalPrice + (merchandiseResponse.getCalcPriceMethod() != null && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                        && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName())
                        ? StringFormat.formatForRes(mContext, R.string.common_left_forward_slash, merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName()) : StringFormat.formatForRes(R.string.common_blank)) + StringFormat.formatForRes(R.string.common_least));
            } else {
                // Single-spec items use the same price and unit suffix as above but without the
                // common_least text.
                tv_member_price_value.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(merchandiseResponse.getMemberPrice()))
                        + (merchandiseResponse.getCalcPriceMethod() != null && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                        && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName())
                        ? StringFormat.formatForRes(mContext, R.string.common_left_forward_slash, merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName()) : StringFormat.formatForRes(R.string.common_blank)));
                tv_original_price.setText(StringFormat.formatForRes(R.string.common_RMB_flag_fill, DataUtil.fen2YuanToString(merchandiseResponse.getSellPrice()))
                        + (merchandiseResponse.getCalcPriceMethod() != null && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                        && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName())
                        ? StringFormat.formatForRes(mContext, R.string.common_left_forward_slash, merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName()) : StringFormat.formatForRes(R.string.common_blank)));
            }

            // Colours are reset on every bind because the off-line branch greys them out, and a
            // recycled row would otherwise stay grey. The original price is drawn in k2 when a
            // member price exists and in k4 when it does not.
            tv_member_price_value.setTextColor(ContextCompat.getColor(mContext, R.color.k4));
            tv_original_price.setTextColor(merchandiseResponse.getMemberPrice() > 0 ? ContextCompat.getColor(mContext, R.color.k2) : ContextCompat.getColor(mContext, R.color.k4));
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.k1));
            view_cover.setVisibility(View.GONE);
            // In the two specification picking modes, rows never show a status label or cover, and
            // no shelve, sell or stock state can disable them.
            if (selectType == SELECT_TYPE_SPECIFICATION_MULTIPLECHOICE || selectType == SELECT_TYPE_SPECIFICATION_SINGLECHOICE) {
                view_cover.setVisibility(View.GONE);
                tv_status_label.setVisibility(View.GONE);
            } else {
                // By default the label and cover are visible. Each branch below either sets the
                // label text or hides both.
                tv_status_label.setVisibility(View.VISIBLE);
                view_cover.setVisibility(View.VISIBLE);
                // Off-line is checked before the sell state, so an item that is both off-line and
                // sold out shows the off-line label.
                if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus(), merchandiseResponse.getShelveState())) {
                    view_cover.setVisibility(View.VISIBLE);
                    tv_status_label.setText(StringFormat.formatForRes(R.string.catemanager_outline));
                    // The clickable flag is only ever cleared in this adapter and never set back
                    // to true, so later turning the response flag on does not re-enable an item
                    // that was already bound.
                    if (!responseOutLineGoods) {
                        merchandiseResponse.setClickable(false);
                    }
                    tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                    tv_member_price_value.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                    tv_original_price.setTextColor(ContextCompat.getColor(mContext, R.color.k2));
                } else if (TextUtils.equals(merchandiseResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus())) {
                    tv_status_label.setText(StringFormat.formatForRes(R.string.catemanager_saleall));
                    view_cover.setVisibility(View.VISIBLE);
                    if (!responseChingGoods) {
                        merchandiseResponse.setClickable(false);
                    }
                } else {
                    // For a normal, non-weight item, only the first SKU's stock is compared with
                    // the threshold, and a stock of -1 counts as unlimited. For example, with
                    // threshold 10 and first SKU stock 3, with both stock settings open, the row
                    // shows the surplus text with 3 and the unit, and the label and cover are
                    // hidden.
                    if (merchandiseResponse.isNormalCate() && !merchandiseResponse.isWeightCate() && merchandiseResponse.getSkuList() != null && !merchandiseResponse.getSkuList().isEmpty()
                            && (merchandiseResponse.getSkuList().get(0).getStock() != -1) && (merchandiseResponse.getSkuList().get(0).getStock() < stock) && stock > 0 && cateStockOpenState && cateStockLevelOpenState) {
                        tv_stock.setVisibility(View.VISIBLE);
                        // The unit is the calc method's unit name when that is non-empty, and
                        // otherwise the cate_combo_list_unit_fen string.
                        tv_stock.setText(StringFormat.formatForRes(R.string.cate_surplus_unit, merchandiseResponse.getSkuList().get(0).getStock(), (merchandiseResponse.getCalcPriceMethod() != null && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName()))
                                ? merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName() : StringFormat.formatForRes(R.string.cate_combo_list_unit_fen)));
                        tv_status_label.setVisibility(View.GONE);
                        view_cover.setVisibility(View.GONE);
                        if (!responseBelowStockGoods) {
                            merchandiseResponse.setClickable(false);
                        }
                    } else {

                        // Only single and compose items reach the per-SKU scan. Any other item
                        // falls to the final else, which hides the label and cover.
                        if (merchandiseResponse.isSingleCate() || merchandiseResponse.isComposeCate()) {
                            if (TextUtils.equals(merchandiseResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus())) {
                                tv_status_label.setText(StringFormat.formatForRes(R.string.catemanager_saleall));
                                view_cover.setVisibility(View.VISIBLE);
                                if (!responseChingGoods) {
                                    merchandiseResponse.setClickable(false);
                                }
                            }
                            // After the loop, isAllSellOut stays true unless some SKU is
                            // AVAILABLE. isAllAvaliable turns false if any SKU is SELL_OUT.
                            // isInfiniteInventory turns true if an available SKU has stock -1 or
                            // stock above the threshold. SKUs in any other state change none of
                            // the three flags.
                            boolean isAllSellOut = true;
                            boolean isAllAvaliable = true;
                            boolean isInfiniteInventory = false;
                            // A null SKU list is treated as empty. The flags then stay
                            // all-sold-out true, all-available true and infinite false, so the row
                            // goes to the low-stock check below.
                            for (MerchandiseSkuResponse skuResponse : merchandiseResponse.getSkuList() != null ? merchandiseResponse.getSkuList() : new ArrayList<MerchandiseSkuResponse>()) {
                                if (TextUtils.equals(skuResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus())) {
                                    isAllSellOut = false;
                                    // 有在售规格库存不限或高于阈值
                                    if ((skuResponse.getStock() == -1) || (skuResponse.getStock() > stock)) {
                                        isInfiniteInventory = true;
                                    }
                                } else {
                                    if (TextUtils.equals(skuResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus())) {
                                        isAllAvaliable = false;
                                    }
                                }
                            }
                            // Example with threshold 10: SKUs AVAILABLE with stock 5 and AVAILABLE
                            // with stock 8 give all-available true and infinite false, so the row
                            // shows cate_lower_surplus with 10. If one SKU had stock 12 or -1
                            // instead, infinite would be true and the label would simply be
                            // hidden.
                            if (isAllAvaliable) {
                                if (stock > 0 && cateStockOpenState && cateStockLevelOpenState && !isInfiniteInventory) {
                                    tv_stock.setVisibility(View.VISIBLE);
                                    tv_stock.setText(StringFormat.formatForRes(R.string.cate_lower_surplus, stock, (merchandiseResponse.getCalcPriceMethod() != null && !TextUtils.isEmpty(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName()))
                                            ? merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName() : StringFormat.formatForRes(R.string.cate_combo_list_unit_fen)));
                                    tv_status_label.setVisibility(View.GONE);
                                    view_cover.setVisibility(View.GONE);
                                    if (!responseBelowStockGoods) {
                                        merchandiseResponse.setClickable(false);
                                    }
                                } else {
                                    tv_status_label.setVisibility(View.GONE);
                                    view_cover.setVisibility(View.GONE);
                                }
                            } else {
                                // Example: SKUs AVAILABLE and SELL_OUT give all-available false
                                // and all-sold-out false, so the label reads
                                // cate_sell_out_not_all. If every SKU is SELL_OUT, the label reads
                                // catemanager_saleall instead.
                                tv_status_label.setText(StringFormat.formatForRes(isAllSellOut ? R.string.catemanager_saleall : R.string.cate_sell_out_not_all));
                                view_cover.setVisibility(View.VISIBLE);
                                // A partly sold-out item stays clickable. Only a fully sold-out
                                // one is disabled, and only when responseBelowStockGoods is false.
                                if (!responseBelowStockGoods && isAllSellOut) {
                                    merchandiseResponse.setClickable(false);
                                }
                            }

                        } else {
                            tv_status_label.setVisibility(View.GONE);
                            view_cover.setVisibility(View.GONE);
                        }

                    }
                }
            }

            // The checks run in order and the first match wins, so an item that reports weight is
            // labelled as weight even if another check would also match. If none match, the label
            // is hidden.
            tv_cate_img_label.setVisibility(View.VISIBLE);
            if (merchandiseResponse.isWeightCate()) {
                tv_cate_img_label.setText(StringFormat.formatForRes(R.string.cate_calc_price_method_weight));
            } else if (merchandiseResponse.isComposeCate()) {
                tv_cate_img_label.setText(StringFormat.formatForRes(R.string.cate_calc_price_method_multiple));
            } else if (merchandiseResponse.isSingleCate()) {
                tv_cate_img_label.setText(StringFormat.formatForRes(R.string.cate_calc_price_method_single));
            } else {
                tv_cate_img_label.setVisibility(View.GONE);
            }

            // Tag views are built fresh on each bind, so the flow layout is emptied first.
            // Otherwise a recycled row would keep the tags of another item.
            wwv_label.removeAllViews();
            if (merchandiseResponse.getTags() != null && showLabel) {
                for (int i = 0; i < merchandiseResponse.getTags().size(); i++) {
                    // The index test comes first. For tags MEMBER_PRICE, A, B, C, index 0 is
                    // skipped by its code and index 3 by the limit, so only A and B are shown.
                    // Tags with an empty name are skipped too.
                    if ((i < MAX_LABEL_COUNT) && !TextUtils.equals(merchandiseResponse.getTags().get(i).getCode(), "MEMBER_PRICE") && !TextUtils.isEmpty(merchandiseResponse.getTags().get(i).getName())) {
                        TextView label = new TextView(mContext);
                        // Padding and margins are raw pixel values: 10 on the sides and 6 on the
                        // top and bottom, with a 6 margin all round. The text size comes from the
                        // z11 dimension resource.
                        final int padding = 6;
                        label.setPadding(padding + 4, padding, padding + 4, padding);
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.z11));
                        label.setTextColor(ContextCompat.getColor(mContext, R.color.g3fc688));
                        label.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_2dp_solid_g3fc688));
                        label.setText(merchandiseResponse.getTags().get(i).getName());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(6, 6, 6, 6);
                        label.setLayoutParams(params);
                        wwv_label.addView(label);
                    }
                }
            }

            // Position 0 hides the image and clears its drawable, so a recycled row does not keep
            // another item's picture.
            SCOVILLE scoville = SCOVILLE.valueOf(merchandiseResponse.getScoville());
            img_scoville.setVisibility(scoville.getPosition() == 0 ? View.GONE : View.VISIBLE);
            img_scoville.setImageDrawable(scoville.getPosition() == 0 ? null : ContextCompat.getDrawable(mContext, scoville.getResId()));

            // This uses the clickable flag after the status branches above have run, so an item
            // disabled during this bind already gets the f9f9f9 background.
            ll_content.setBackgroundColor(ContextCompat.getColor(mContext, merchandiseResponse.isClickable() ? com.caldroid.R.color.white : R.color.f9f9f9));

            //只用于选择商品
            if (isJustShow) {
                // isJustShow overrides both other modes and hides the checkbox and sort handle. In
                // manage mode, both appear only while editing. In pick-only mode, the checkbox is
                // always shown and the sort handle never is.
                iv_selected.setVisibility(View.GONE);
                iv_sort.setVisibility(View.GONE);
            } else if (!isJustSelect) {
                iv_selected.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                iv_sort.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            } else {
                iv_selected.setVisibility(View.VISIBLE);
                iv_sort.setVisibility(View.GONE);
            }

            // The item's selected flag is the value the row is drawn from. The list gains the item
            // only when it is absent, so binding the same row again adds no duplicate.
            if (merchandiseResponse.isSelected()) {
                iv_selected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duaoxuan));
                if (!selectedDatas.contains(merchandiseResponse)) {
                    selectedDatas.add(merchandiseResponse);
                }

                // The listener is told the current select-all flag on each bind of a selected row,
                // not a recount.
                if (listener != null) {
                    listener.selectAll(isSelectAll);
                }

            } else {
                // Removing the item also strips its non-NORMAL SKU properties through
                // onRemoveSelectedData.
                if (selectedDatas.contains(merchandiseResponse)) {
                    selectedDatas.remove(merchandiseResponse);
                    onRemoveSelectedData(merchandiseResponse);
                }
                iv_selected.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_duoxuan_uncheck));
                // Binding any unselected row clears select-all, so a full refresh leaves the flag
                // true only if every bound row is selected.
                isSelectAll = false;
            }
            // A new listener is attached on every bind and captures this item, so the click always
            // acts on the item currently shown in the row.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows disabled during binding ignore clicks entirely, including the enterNext
                    // path.
                    if (merchandiseResponse.isClickable()) {
                        if (isEditing()) {
                            switch (selectType) {
                                // Every row in mData and every listed item is deselected before
                                // the clicked one is selected, so exactly one item stays selected.
                                // A full refresh then redraws all checkboxes.
                                case SELECT_TYPE_SINGLECHOICE:
                                    for (MerchandiseResponse data : mData) {
                                        data.setSelected(false);
                                    }
                                    for (MerchandiseResponse data : selectedDatas) {
                                        data.setSelected(false);
                                    }
                                    selectedDatas.clear();
                                    // Only the clicked item's non-NORMAL SKU properties are
                                    // stripped here. The items that were deselected above keep
                                    // theirs.
                                    onRemoveSelectedData(merchandiseResponse);
                                    merchandiseResponse.setSelected(true);
                                    selectedDatas.add(merchandiseResponse);
                                    notifyDataSetChanged();
                                    break;
                                // Toggles the clicked item. An item whose flag and list membership
                                // disagree is only added when it is missing from the list, and is
                                // otherwise left as it is.
                                case SELECT_TYPE_MULTIPLECHOICE:
                                    if (merchandiseResponse.isSelected() && selectedDatas.contains(merchandiseResponse)) {
                                        selectedDatas.remove(merchandiseResponse);
                                        onRemoveSelectedData(merchandiseResponse);
                                        merchandiseResponse.setSelected(false);
                                        isSelectAll = false;
                                    } else if (!selectedDatas.contains(merchandiseResponse)) {
                                        merchandiseResponse.setSelected(true);
                                        selectedDatas.add(merchandiseResponse);
                                        // Select-all turns on when the list size reaches the row
                                        // count. For example, with 5 rows and 4 selected, clicking
                                        // the fifth makes the size 5, so the flag becomes true.
                                        if (selectedDatas.size() == mData.size()) {
                                            isSelectAll = true;
                                        }
                                    }
                                    if (listener != null) {
                                        listener.selectAll(isSelectAll);
                                    }
                                    notifyDataSetChanged();
                                    break;

                                // Nothing happens without a listener. A click on an item that is
                                // already in the list clears the whole list and deselects it. Any
                                // other click is handed to listener.isChecked with the item's
                                // position, and the adapter leaves the selection unchanged.
                                case SELECT_TYPE_SPECIFICATION_SINGLECHOICE:
                                    if (listener != null) {
                                        if (selectedDatas.contains(merchandiseResponse)) {
                                            selectedDatas.clear();
                                            onRemoveSelectedData(merchandiseResponse);
                                            merchandiseResponse.setSelected(false);

                                            notifyItemChanged(mData.indexOf(merchandiseResponse));
                                            listener.selectAll(isSelectAll);
                                        } else {
                                            listener.isChecked(merchandiseResponse, mData.indexOf(merchandiseResponse));
                                            listener.selectAll(isSelectAll);
                                        }
                                    }

                                    break;
                                // Both multi-pick modes deselect an already selected item in
                                // place. Selecting is left to listener.isChecked, which receives
                                // the item and its position in mData.
                                case SELECT_TYPE_SPECIFICATION_MULTIPLECHOICE:
                                case SELECT_TYPE_NONE_SPECIFICATION_MULTIPLECHOICE:
                                    if (listener != null) {
                                        if (merchandiseResponse.isSelected() && selectedDatas.contains(merchandiseResponse)) {
                                            selectedDatas.remove(merchandiseResponse);

                                            onRemoveSelectedData(merchandiseResponse);
                                            merchandiseResponse.setSelected(false);

                                            isSelectAll = false;
                                            notifyItemChanged(mData.indexOf(merchandiseResponse));
                                        } else if (!selectedDatas.contains(merchandiseResponse)) {
                                            listener.isChecked(merchandiseResponse, mData.indexOf(merchandiseResponse));
                                        }
                                        listener.selectAll(isSelectAll);
                                    }
                                    break;
                                // While editing in this mode, a click opens the item through
                                // enterNext instead of changing the selection, the same as a click
                                // outside editing.
                                case SELECT_TYPE_NONECHOICE:
                                    if (listener != null) {
                                        listener.enterNext(merchandiseResponse);
                                    }
                                    break;
                            }

                        } else {
                            if (listener != null) {
                                listener.enterNext(merchandiseResponse);
                            }
                        }
                    }
                }
            });
        }
    }


    public boolean isEditing() {
        return isEditing;
    }

    /**
     * Leaving edit mode clears the list and every row's selected flag. Entering edit mode keeps
     * any existing selection. Both cases refresh all rows.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        if (!isEditing) {
            selectedDatas.clear();
            for (MerchandiseResponse data : mData) {
                data.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(AdapterItemListener<MerchandiseResponse> listener) {
        this.listener = listener;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * With changeDatas false, only the flag is changed and reported, and the row flags and list
     * stay as they are. With true, every row's flag is set to match, and the list is rebuilt as
     * either all of mData or empty.
     */
    public void setSelectAll(boolean selectAll, boolean changeDatas) {
        isSelectAll = selectAll;
        if (changeDatas) {
            for (MerchandiseResponse data : mData) {
                data.setSelected(selectAll);
            }
            notifyDataSetChanged();
            selectedDatas.clear();
            if (isSelectAll) {
                selectedDatas.addAll(mData);
            }
        }
        // This is called without a null check, so a listener must be set before this method runs.
        listener.selectAll(isSelectAll);
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it change the adapter's
     * selection, and entries may include items whose flag was cleared until getReallySelectedCount
     * prunes them.
     */
    public List<MerchandiseResponse> getSelectedDatas() {
        return selectedDatas;
    }

    /**
     * Turning pick-only mode on also turns editing on, and turning it off also turns editing off.
     * No refresh happens here, so the change appears on the next bind.
     */
    public void setJustSelect(boolean justSelect) {
        this.isJustSelect = justSelect;
        this.isEditing = isJustSelect;
    }

    /**
     * No refresh happens here. The new type affects rows on their next bind and clicks from then
     * on.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Restores a previous selection from one of three sources, tried in order: a list of
     * merchandise matched by id; otherwise the values of a SKU property matched by goods id;
     * otherwise plain id strings. When filterSelectedGoods is true, the method does nothing at
     * all, not even a refresh.
     */
    public void notifyDataSelected(List<MerchandiseResponse> merchandiseResponses, SkuPropertyResponse skuPropertyResponse, List<String> selectedCateIds, boolean filterSelectedGoods) {
        // The first and third sources add matches without a contains check, so an id given twice
        // adds the same row to the list twice.
        if (!filterSelectedGoods) {
            if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {
                for (MerchandiseResponse resp : merchandiseResponses) {
                    for (MerchandiseResponse data : mData) {
                        if (TextUtils.equals(resp.getId(), data.getId())) {
                            data.setSelected(true);
                            selectedDatas.add(data);
                        }
                    }
                }
            } else {
                // Each value whose goods id matches a row is wrapped in a new SkuPropertyResponse
                // that holds only that value and has the source's property type. It is appended to
                // the row's SKU property list, which is created if it is null. A row matched by
                // several values gets one entry per value but is listed only once.
                if (skuPropertyResponse != null && skuPropertyResponse.getValues() != null && skuPropertyResponse.getValues().size() > 0) {
                    for (MerchandiseSkuValueResponse response : skuPropertyResponse.getValues()) {
                        Iterator<MerchandiseResponse> merchandiseResponseIterator = mData.iterator();
                        while (merchandiseResponseIterator.hasNext()) {
                            MerchandiseResponse data = merchandiseResponseIterator.next();
                            if (TextUtils.equals(data.getId(), response.getSkuPackageValue().getGoodsId())) {
                                SkuPropertyResponse skuPropertyResponse1 = new SkuPropertyResponse();
                                List<MerchandiseSkuValueResponse> merchandiseSkuValueResponses1 = new ArrayList<>();
                                merchandiseSkuValueResponses1.add(response);
                                skuPropertyResponse1.setValues(merchandiseSkuValueResponses1);
                                skuPropertyResponse1.setSkuPropertyType(skuPropertyResponse.getSkuPropertyType());
                                if (data.getSkuPropertyList() == null) {
                                    data.setSkuPropertyList(new ArrayList<SkuPropertyResponse>());
                                }
                                data.getSkuPropertyList().add(skuPropertyResponse1);
                                data.setSelected(true);
                                if (!selectedDatas.contains(data)) {
                                    selectedDatas.add(data);
                                }
                            }
                        }
                    }
                } else {
                    if (selectedCateIds != null && !selectedCateIds.isEmpty()) {
                        for (String cateId : selectedCateIds) {
                            for (MerchandiseResponse data : mData) {
                                if (TextUtils.equals(cateId, data.getId())) {
                                    data.setSelected(true);
                                    selectedDatas.add(data);
                                }
                            }
                        }
                    }
                }
            }
            // After the refresh, binding rows also syncs the list with each row's flag. The
            // listener then gets true only when the list size equals the row count. For example, 3
            // rows with 3 matches gives true.
            notifyDataSetChanged();
            if (listener != null) {
                listener.selectAll(selectedDatas.size() == mData.size());
            }
        }
    }

    public int getSelectType() {
        return selectType;
    }

    public void setResponseMultiGoods(boolean responseMultiGoods) {
        this.responseMultiGoods = responseMultiGoods;
    }

    /**
     * These response flags are only read in setDateView. A change shows on the next bind and can
     * only disable items, never enable them again.
     */
    public void setResponseOutLineGoods(boolean responseOutLineGoods) {
        this.responseOutLineGoods = responseOutLineGoods;
    }

    public void setResponseChingGoods(boolean responseChingGoods) {
        this.responseChingGoods = responseChingGoods;
    }

    public void setResponseBelowStockGoods(boolean responseBelowStockGoods) {
        this.responseBelowStockGoods = responseBelowStockGoods;
    }

    /**
     * Keeps only the NORMAL SKU properties of an item and removes all others in place through the
     * iterator. For example, NORMAL followed by another type leaves just NORMAL. A null or empty
     * list is left as it is.
     */
    private void onRemoveSelectedData(MerchandiseResponse resp) {
        if (resp.getSkuPropertyList() != null && !resp.getSkuPropertyList().isEmpty()) {
            Iterator<SkuPropertyResponse> skuPropertyResponseIterator = resp.getSkuPropertyList().iterator();
            while (skuPropertyResponseIterator.hasNext()) {
                SkuPropertyResponse response = skuPropertyResponseIterator.next();
                if (!TextUtils.equals(response.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType())) {
                    skuPropertyResponseIterator.remove();
                }
            }
        }
    }

    /**
     * Prunes, in place, every listed item whose selected flag is off, then returns the adapter's
     * own list rather than a count or a copy. Items deselected without passing through the list
     * code are dropped here.
     */
    public List<MerchandiseResponse> getReallySelectedCount() {

        Iterator<MerchandiseResponse> merchandiseResponseIterator = selectedDatas.iterator();
        while (merchandiseResponseIterator.hasNext()) {
            MerchandiseResponse data = merchandiseResponseIterator.next();
            if (!data.isSelected()) {
                merchandiseResponseIterator.remove();
            }
        }
        return selectedDatas;
    }
}
