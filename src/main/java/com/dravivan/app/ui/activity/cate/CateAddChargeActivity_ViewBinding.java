/*
 * Connects CateAddChargeActivity to its layout. It looks up eight required views under a root view
 * and stores them in the activity's fields. Clicks on three of those views go to the activity's
 * onViewClicked through debounced listeners. The three clickable views are also kept in this
 * object so that unbind can detach their listeners. The views are looked up as soon as the object
 * is built, so the activity's layout must already be in place; unbind nulls the activity fields,
 * drops the listeners and may run only once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

public class CateAddChargeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private CateAddChargeActivity target;

    /**
     * These clickable views are held only so that unbind can remove their click listeners later.
     */
    private View view2131297525;
    private View view2131297400;
    private View view2131296363;

    @UiThread
    public CateAddChargeActivity_ViewBinding(CateAddChargeActivity target) {
        // When no root is given, the whole window decor view is searched, so the content view must
        // already be attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CateAddChargeActivity_ViewBinding(final CateAddChargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // used only in that error message.
        view = Utils.findRequiredView(source, R.id.tv_gomanager, "field 'tvGomanager' and method 'onViewClicked'");
        target.tvGomanager = Utils.castView(view, R.id.tv_gomanager, "field 'tvGomanager'", CustomBackgroundTextView.class);
        view2131297525 = view;
        // A debouncing listener drops repeat clicks that arrive before the first one has been
        // dispatched. The clicked view is passed on, so this one handler receives clicks from all
        // three views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNodataContent = Utils.findRequiredViewAsType(source, R.id.ll_nodata_content, "field 'llNodataContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_chargemanager, "field 'tvChargemanager' and method 'onViewClicked'");
        target.tvChargemanager = Utils.castView(view, R.id.tv_chargemanager, "field 'tvChargemanager'", TextView.class);
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCharge = Utils.findRequiredViewAsType(source, R.id.rv_charge, "field 'rvCharge'", RecyclerView.class);
        target.llDataContent = Utils.findRequiredViewAsType(source, R.id.ll_data_content, "field 'llDataContent'", RelativeLayout.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CateAddChargeActivity target = this.target;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding on to views from its layout.
        target.tvGomanager = null;
        target.llNodataContent = null;
        target.tvChargemanager = null;
        target.rvCharge = null;
        target.llDataContent = null;
        target.cbSelectAll = null;
        target.tvSelected = null;
        target.btnRight = null;

        // Each listener reaches the activity through target, so the listeners are detached before
        // the view references are dropped.
        view2131297525.setOnClickListener(null);
        view2131297525 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
    }
}
