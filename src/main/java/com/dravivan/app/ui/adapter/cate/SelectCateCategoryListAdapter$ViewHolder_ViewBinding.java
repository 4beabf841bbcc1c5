/*
 * Binds the six views of a SelectCateCategoryListAdapter.ViewHolder from an inflated row and
 * releases them again. The constructor looks up each view by resource id and stores it in the
 * holder's package-visible field. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class SelectCateCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectCateCategoryListAdapter.ViewHolder target;

    @UiThread
    public SelectCateCategoryListAdapter$ViewHolder_ViewBinding(SelectCateCategoryListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Plain View lookups. ButterKnife's findRequired* helpers throw an IllegalStateException
        // that names the field if the id is missing from the row layout, so a layout without one
        // of these ids fails at bind time.
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCateCategoryListAdapter.ViewHolder target = this.target;
        // A second unbind call throws here. The reference is dropped before the fields are
        // cleared, so this binding no longer holds the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine1 = null;
        target.ivSelected = null;
        target.tvCategoryName = null;
        target.viewLine2 = null;
        target.viewLine3 = null;
        target.tvGoodsNum = null;
    }
}
