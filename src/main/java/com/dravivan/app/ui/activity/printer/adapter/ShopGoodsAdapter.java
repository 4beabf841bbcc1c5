/*
 * Binds merchandise into grid cells showing an image, name, price, unit and a selection mark, and
 * reports to a listener whether all items are selected. setSetDoNotPrint switches between two
 * display modes: in the default mode goods flagged do-not-print are dimmed and labelled, while in
 * the other mode that flag shows only through each item's selection.
 */
package com.dravivan.app.ui.activity.printer.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<MerchandiseResponse, BaseViewHolder> {

    private OnCheckedListener onCheckedListener;
    /**
     * True while the owner is choosing which goods are do-not-print; it changes how the dimming
     * overlay and the do-not-print label are shown.
     */
    private boolean setDoNotPrint = false;

    public ShopGoodsAdapter(@Nullable List<MerchandiseResponse> data) {
        super(R.layout.item_shop_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseResponse item) {

        //商品图片
        Long id = 0L;
        ImageView iv = helper.getView(R.id.iv_food);
        // Only the first media id is used; with none, the image URL is built from id 0.
        if (item.getMediaIds() != null && !item.getMediaIds().isEmpty()) {
            id = item.getMediaIds().get(0);
        }
        String url = GetImageUtils.getImageUrl(id, ScreenUtil.dp2px(mContext, 90), ScreenUtil.dp2px(mContext, 45), 2);
        GlideUtil.getGlide(mContext, url, R.mipmap.common_default_commodity_pic).into(iv);

        helper.setText(R.id.tv_food_name, item.getGoodsName());

        // Price stays 0 when there are no SKUs; otherwise the first SKU's sell price goes through
        // fen2Yuan and the price format.
        int price = 0;
        if (item.getSkuList() != null && item.getSkuList().size() > 0) {
            //默认显示第一个规格的售价
            price = item.getSkuList().get(0).getSellPrice();
        }
        helper.setText(R.id.tv_food_price, StringFormat.formatForRes(R.string.food_price_format, DataUtil.fen2Yuan(price)));
        String unit;
        // For one SKU or none the unit is a slash plus the pricing unit name, such as "/kg" for a
        // unit named kg, so getCalcPriceMethod must then be non-null.
        if (item.getSkuList() != null && item.getSkuList().size() > 1) {
            unit = mContext.getString(R.string.food_sku_unit);
        } else {
            unit = String.format("/%s", item.getCalcPriceMethod().getMerchandiseUnitName());
        }
        helper.setText(R.id.tv_food_unit, unit);

        if (item.getSkuList() != null && item.getSkuList().size() > 1) {
            helper.setVisible(R.id.tv_food_multi_unit, true);
            helper.setText(R.id.tv_food_multi_unit, StringFormat.formatForRes(R.string.food_more_sku));
        } else {
            if (TextUtils.equals("WEIGHT", item.getCalcPriceMethod().getCalcMethod())) {
                helper.setVisible(R.id.tv_food_multi_unit, true);
                helper.setText(R.id.tv_food_multi_unit, StringFormat.formatForRes(R.string.food_weight));
            } else {
                helper.setVisible(R.id.tv_food_multi_unit, false);
            }

        }
        // The overlay covers selected goods and, outside do-not-print mode, goods flagged
        // do-not-print: a flagged, unselected item is dimmed in the default mode, but in
        // do-not-print mode it is dimmed only once selected.
        helper.setVisible(R.id.v_black, item.isSelected() || (!setDoNotPrint && item.isDonotPrint()));
        helper.setVisible(R.id.im_printer_select, true);
        helper.setImageResource(R.id.im_printer_select, item.isSelected() ? R.mipmap.ic_xuanz : R.mipmap.ic_weixuan02);
        // The do-not-print label shows only in the default mode, and only for flagged goods.
        helper.setVisible(R.id.tv_do_not_print, setDoNotPrint || !item.isDonotPrint() ? false : true);
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Stops at the first unselected item, and an empty list reports true; the listener must be set
     * before this runs.
     */
    public void controlViewShow() {
        boolean isAll = true;
        for (MerchandiseResponse merchandiseResponse : getData()) {
            isAll = merchandiseResponse.isSelected();
            if (!isAll) {
                break;
            }
        }
        onCheckedListener.onChecked(isAll);
    }


    public interface OnCheckedListener {
        void onChecked(boolean isCheckedAll);
    }

    public void setSetDoNotPrint(boolean setDoNotPrint) {
        this.setDoNotPrint = setDoNotPrint;
    }
}
