/*
 * Wires the twelve views of a price-and-stock edit row into
 * PriceAndStockItemCompileListAdapter.ViewHolder and later clears them. The constructor resolves
 * each field from the inflated row view by its resource id. unbind nulls those same fields so the
 * holder no longer references the views, and it can run only once per binding instance.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class PriceAndStockItemCompileListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and reset to null by unbind, and that null
     * doubles as the marker that the bindings were already cleared.
     */
    private PriceAndStockItemCompileListAdapter.ViewHolder target;

    @UiThread
    public PriceAndStockItemCompileListAdapter$ViewHolder_ViewBinding(PriceAndStockItemCompileListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class.
        // ButterKnife's Utils throws IllegalStateException, naming the field from the quoted text,
        // when the view is missing or of another type, so the row layout must contain all twelve
        // ids.
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        target.etMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
        target.rlMemberPrice = Utils.findRequiredViewAsType(source, R.id.rl_member_price, "field 'rlMemberPrice'", RelativeLayout.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
        target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
        target.tvSalesCommissions = Utils.findRequiredViewAsType(source, R.id.tv_sales_commissions, "field 'tvSalesCommissions'", TextView.class);
        target.etSalesCommissions = Utils.findRequiredViewAsType(source, R.id.et_sales_commissions, "field 'etSalesCommissions'", EditText.class);
        target.rlSalesCommissions = Utils.findRequiredViewAsType(source, R.id.rl_sales_commissions, "field 'rlSalesCommissions'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference to a local and clears the field before nulling the views, so a
        // second call hits the check below and throws instead of silently repeating.
        PriceAndStockItemCompileListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemName = null;
        target.tvPrice = null;
        target.etPrice = null;
        target.tvMemberPrice = null;
        target.etMemberPrice = null;
        target.rlMemberPrice = null;
        target.tvStock = null;
        target.etStock = null;
        target.rlStock = null;
        target.tvSalesCommissions = null;
        target.etSalesCommissions = null;
        target.rlSalesCommissions = null;
    }
}
