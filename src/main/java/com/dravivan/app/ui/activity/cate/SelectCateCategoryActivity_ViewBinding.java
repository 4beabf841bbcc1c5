/*
 * Wires SelectCateCategoryActivity's annotated view fields to views found under a source view and
 * routes clicks on btn_right to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that source. unbind clears the fields and the click listener, and may be
 * called only once per binding.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class SelectCateCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind; a null value means the bindings are already cleared.
     */
    private SelectCateCategoryActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View view_btn_right;

    @UiThread
    public SelectCateCategoryActivity_ViewBinding(SelectCateCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCateCategoryActivity_ViewBinding(final SelectCateCategoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.rv_categoryList = Utils.findRequiredViewAsType(source, R.id.rv_categoryList, "field 'rv_categoryList'", RecyclerView.class);
        target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
        target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        // btn_right is looked up once, then cast into the field and stored for the listener.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
        target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
        view_btn_right = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap triggers
        // onViewClicked once.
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
        SelectCateCategoryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rv_categoryList = null;
            target.include_foumula_bar = null;
            target.cb_selectAll = null;
            target.tv_selected = null;
            target.btn_right = null;
            // Detaching the listener stops the button from keeping a reference to the target
            // activity.
            this.view_btn_right.setOnClickListener((View.OnClickListener) null);
            this.view_btn_right = null;
        }
    }
}
