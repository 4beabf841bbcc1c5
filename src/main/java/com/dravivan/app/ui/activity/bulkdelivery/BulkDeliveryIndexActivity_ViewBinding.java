/*
 * Connects BulkDeliveryIndexActivity to its layout. The constructor looks up each annotated view
 * by id and stores it in the activity's fields. It also attaches click listeners to both rows that
 * forward to onViewClicked. unbind reverses this once, clearing the fields and listeners.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class BulkDeliveryIndexActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private BulkDeliveryIndexActivity target;

    /**
     * The two clickable rows are kept here so unbind can detach their listeners after the activity
     * fields are cleared.
     */
    private View viewLlTakeOutStatus;
    private View viewLlGroupBuyStatus;

    @UiThread
    public BulkDeliveryIndexActivity_ViewBinding(BulkDeliveryIndexActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the content
        // view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BulkDeliveryIndexActivity_ViewBinding(BulkDeliveryIndexActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tvTakeOutStatus = Utils.findRequiredViewAsType(source, R.id.tv_take_out_status, "field 'tvTakeOutStatus'", TextView.class);
        target.tvGroupBuyStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_status, "field 'tvGroupBuyStatus'", TextView.class);
        target.tvTakeOutDesc = Utils.findRequiredViewAsType(source, R.id.tv_take_out_desc, "field 'tvTakeOutDesc'", TextView.class);
        target.tvGroupBuyDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_desc, "field 'tvGroupBuyDesc'", TextView.class);
        target.tvTakeOutStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_take_out_status_desc, "field 'tvTakeOutStatusDesc'", TextView.class);
        target.tvGroupBuyStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_status_desc, "field 'tvGroupBuyStatusDesc'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ll_take_out_status, "field 'llTakeOutStatus' and method 'onViewClicked'");
        target.llTakeOutStatus = Utils.castView(view, R.id.ll_take_out_status, "field 'llTakeOutStatus'", LinearLayout.class);
        viewLlTakeOutStatus = view;
        // The debouncing listener filters out rapid repeat clicks; both rows share the same
        // handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_group_buy_status, "field 'llGroupBuyStatus' and method 'onViewClicked'");
        target.llGroupBuyStatus = Utils.castView(view, R.id.ll_group_buy_status, "field 'llGroupBuyStatus'", LinearLayout.class);
        viewLlGroupBuyStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BulkDeliveryIndexActivity target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTakeOutStatus = null;
        target.tvGroupBuyStatus = null;
        target.tvTakeOutDesc = null;
        target.tvGroupBuyDesc = null;
        target.tvTakeOutStatusDesc = null;
        target.tvGroupBuyStatusDesc = null;
        target.llTakeOutStatus = null;
        target.llGroupBuyStatus = null;

        // Listeners are removed so the views no longer reference the activity through them.
        viewLlTakeOutStatus.setOnClickListener(null);
        viewLlTakeOutStatus = null;
        viewLlGroupBuyStatus.setOnClickListener(null);
        viewLlGroupBuyStatus = null;
    }
}
