/*
 * Fills the five views of a spec-group row into PriceAndStockListAdapter.ViewHolder, including the
 * nested RecyclerView and the ExpandableLayout, and nulls them on unbind. Each lookup throws
 * IllegalStateException if its view is missing or of another type.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.print.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PriceAndStockListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private PriceAndStockListAdapter.ViewHolder target;

    @UiThread
    public PriceAndStockListAdapter$ViewHolder_ViewBinding(PriceAndStockListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.rlStandard = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
        target.rvGroup = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the views means a second unbind throws at the null check instead
        // of running again.
        PriceAndStockListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivIcon = null;
        target.rlStandard = null;
        target.rvGroup = null;
        target.expandableLayout = null;
    }
}
