/*
 * Connects three views of ReceiptSettingActivity's layout to its fields and sends taps on the
 * add-receipt-type view to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and it can run only once.
 */
package com.dravivan.app.ui.activity.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;

public class ReceiptSettingActivity_ViewBinding implements Unbinder {
    private ReceiptSettingActivity target;
    /**
     * Kept only so unbind can detach the click listener, because the activity has no field for
     * this view.
     */
    private View addExReceiptTypeView;

    @UiThread
    public ReceiptSettingActivity_ViewBinding(ReceiptSettingActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptSettingActivity_ViewBinding(final ReceiptSettingActivity target, View source) {
        this.target = target;

        target.rvShopSetting = Utils.findRequiredViewAsType(source, R.id.rv_shop_setting, "field 'rvShopSetting'", RecyclerView.class);
        target.switchExternalReceiptType = Utils.findRequiredViewAsType(source, R.id.switch_external_receipt_type, "field 'switchExternalReceiptType'", CustomSwitch.class);
        target.rvCustomReceiptType = Utils.findRequiredViewAsType(source, R.id.rv_custom_receipt_type, "field 'rvCustomReceiptType'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_ex_receipt_type, "method 'onViewClicked'");
        addExReceiptTypeView = view;
        // ButterKnife's debouncing listener drops further clicks for a short time after one is
        // handled, so quick double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptSettingActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShopSetting = null;
        target.switchExternalReceiptType = null;
        target.rvCustomReceiptType = null;

        // Detaching the listener drops its reference to the activity.
        addExReceiptTypeView.setOnClickListener(null);
        addExReceiptTypeView = null;
    }
}
