/*
 * Connects PrinterListActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the tv_save view to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the source. Each lookup goes through
 * Utils.findRequiredViewAsType, which is given the field name to report if a view is missing. The
 * click goes through a DebouncingOnClickListener, which filters rapid repeated taps. unbind
 * releases everything it set. It can be called only once: a second call throws.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;

public class PrinterListActivity_ViewBinding implements Unbinder {
    private PrinterListActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed on the save view.
     */
    private View tvSaveView;

    @UiThread
    public PrinterListActivity_ViewBinding(PrinterListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrinterListActivity_ViewBinding(final PrinterListActivity target, View source) {
        this.target = target;

        target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
        target.switchPrint = Utils.findRequiredViewAsType(source, R.id.switch_print, "field 'switchPrint'", CustomSwitch.class);
        target.kitchenRecyclerView = Utils.findRequiredViewAsType(source, R.id.kitchen_recycler_view, "field 'kitchenRecyclerView'", RecyclerView.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'tagRecyclerView'", RecyclerView.class);
        target.dishRecyclerView = Utils.findRequiredViewAsType(source, R.id.dish_recycler_view, "field 'dishRecyclerView'", RecyclerView.class);
        target.tvKitchenPrinterDesc = Utils.findRequiredViewAsType(source, R.id.tv_kitchen_printer_desc, "field 'tvKitchenPrinterDesc'", TextView.class);
        target.tvTagPrinterDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_printer_desc, "field 'tvTagPrinterDesc'", TextView.class);
        target.tvDishPrinterDesc = Utils.findRequiredViewAsType(source, R.id.tv_dish_printer_desc, "field 'tvDishPrinterDesc'", TextView.class);
        // The description string names the method the view is bound to, so a failed lookup reports
        // which binding could not be made.
        View view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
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
        PrinterListActivity target = this.target;
        // target is nulled on the first unbind, so this check is what makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrintStatus = null;
        target.switchPrint = null;
        target.kitchenRecyclerView = null;
        target.tagRecyclerView = null;
        target.dishRecyclerView = null;
        target.tvKitchenPrinterDesc = null;
        target.tvTagPrinterDesc = null;
        target.tvDishPrinterDesc = null;

        // Removing the listener drops the anonymous class's reference to the activity along with
        // the view.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
