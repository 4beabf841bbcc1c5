/*
 * Binds takeout goods into checkbox rows and reports to a listener whether every row is selected.
 * The owner toggles each item's selected flag, rebinds the row, and calls controlViewShow so its
 * select-all checkbox can follow.
 */
package com.dravivan.app.ui.activity.printer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.TakeoutGoods;

import java.util.List;

public class PrinterTakeoutFoodListAdapter extends BaseQuickAdapter<TakeoutGoods, BaseViewHolder> {


    private OnCheckedListener onCheckedListener;

    public PrinterTakeoutFoodListAdapter(@Nullable List<TakeoutGoods> data) {
        super(R.layout.item_printer_takeout_food, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeoutGoods item) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setChecked(item.isSelected());
        // The checkbox only mirrors the item's flag; taps go to the adapter's item click, where
        // the owner toggles the model.
        checkBox.setClickable(false);
        helper.setText(com.dravivan.print.R.id.tv_name, item.getFoodName());
        // The SKU label shows only for goods with two or more SKUs; a null or single-entry SKU
        // list hides it.
        if (item.getSkus() != null && item.getSkus().size() > 1) {

            helper.getView(R.id.tv_sku).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_sku).setVisibility(View.GONE);
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Stops at the first unselected item, and an empty list reports true; setOnCheckedListener
     * must have been called before this runs.
     */
    public void controlViewShow() {
        boolean isAll = true;
        for (TakeoutGoods takeoutGoods : getData()) {
            isAll = takeoutGoods.isSelected();
            if (!isAll) {
                break;
            }
        }
        onCheckedListener.onChecked(isAll);
    }


    public interface OnCheckedListener {
        void onChecked(boolean isCheckedAll);
    }

}
