/*
 * Connects views in the fragment's inflated layout to fields on TakeOutGoodsFragment using
 * ButterKnife's Utils lookups, and forwards check changes on the select-all checkbox to the
 * fragment's onCheckedChanged. The constructor needs a source view that already contains every id,
 * because each lookup is required and fails when an id is absent. unbind reverses the work by
 * nulling each field and detaching the listener, and it may run only once per binding.
 */
package com.dravivan.app.ui.activity.printer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class TakeOutGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the bound fields; it is set to null by unbind, which marks the
     * binding as released.
     */
    private TakeOutGoodsFragment target;
    /**
     * Kept apart from target.cbSelectAll so the listener can still be removed after that field has
     * been nulled.
     */
    private View view2131296385;

    @UiThread
    public TakeOutGoodsFragment_ViewBinding(final TakeOutGoodsFragment target, View source) {
        this.target = target;

        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
        View view;
        // Looked up as a plain View first because the same view feeds both the field and the
        // listener, and the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onCheckedChanged'");
        target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
        view2131296385 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.tvCheckSelected = Utils.findRequiredViewAsType(source, R.id.tv_check_selected, "field 'tvCheckSelected'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        // Bound as a plain View with no type check, so any view type with that id is accepted.
        target.includeFoumulaBar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'includeFoumulaBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeOutGoodsFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.cbSelectAll = null;
        target.tvCheckSelected = null;
        target.tvSelected = null;
        target.btnLeft = null;
        target.btnCenter = null;
        target.btnRight = null;
        target.llBtn = null;
        target.includeFoumulaBar = null;
        ((CompoundButton) view2131296385).setOnCheckedChangeListener(null);
        view2131296385 = null;
    }
}
