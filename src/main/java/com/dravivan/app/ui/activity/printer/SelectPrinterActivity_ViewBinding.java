/*
 * Wires the activity's two RecyclerView fields to their views in the layout, and clears them again
 * on unbind.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class SelectPrinterActivity_ViewBinding implements Unbinder {
    private SelectPrinterActivity target;

    @UiThread
    public SelectPrinterActivity_ViewBinding(SelectPrinterActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPrinterActivity_ViewBinding(SelectPrinterActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.rvPrinterType = Utils.findRequiredViewAsType(source, R.id.rv_printer_type, "field 'rvPrinterType'", RecyclerView.class);
        target.rvPrinterList = Utils.findRequiredViewAsType(source, R.id.rv_printer_list, "field 'rvPrinterList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPrinterActivity target = this.target;
        // A second unbind is refused, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvPrinterType = null;
        target.rvPrinterList = null;

        this.target = null;
    }
}
