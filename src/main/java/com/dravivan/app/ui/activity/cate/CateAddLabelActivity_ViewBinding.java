/*
 * Connects CateAddLabelActivity to its layout. Six required views are looked up under a root view
 * and stored in the activity's fields. Three views (tv_new_label, tv_basics_manage and
 * tv_label_manage) get debounced click listeners that all call the activity's onViewClicked. The
 * last two are not stored on the activity; they are kept here only so unbind can detach their
 * listeners. The views are looked up as soon as the object is built, so the layout must be in
 * place by then; unbind clears everything and may run only once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.FlowLayout;

public class CateAddLabelActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CateAddLabelActivity target;

    /**
     * These views are kept only so that unbind can take their click listeners off again.
     */
    private View view2131297624;
    private View view2131297353;
    private View view2131297563;

    @UiThread
    public CateAddLabelActivity_ViewBinding(CateAddLabelActivity target) {
        // When no root is given, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CateAddLabelActivity_ViewBinding(final CateAddLabelActivity target, View source) {
        this.target = target;

        View view;
        target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
        target.tvNolabel = Utils.findRequiredViewAsType(source, R.id.tv_nolabel, "field 'tvNolabel'", TextView.class);
        target.flSelectedLabels = Utils.findRequiredViewAsType(source, R.id.fl_selected_labels, "field 'flSelectedLabels'", FlowLayout.class);
        target.flAllLabels = Utils.findRequiredViewAsType(source, R.id.fl_all_labels, "field 'flAllLabels'", FlowLayout.class);
        target.llHadLabel = Utils.findRequiredViewAsType(source, R.id.ll_had_label, "field 'llHadLabel'", LinearLayout.class);
        // A missing id throws here, and castView also throws if the view is not a
        // CustomBackgroundTextView.
        view = Utils.findRequiredView(source, R.id.tv_new_label, "field 'tvNewLabel' and method 'onViewClicked'");
        target.tvNewLabel = Utils.castView(view, R.id.tv_new_label, "field 'tvNewLabel'", CustomBackgroundTextView.class);
        view2131297624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is needed for these views. A missing id still throws, but nothing is
        // cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_basics_manage, "method 'onViewClicked'");
        view2131297353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label_manage, "method 'onViewClicked'");
        view2131297563 = view;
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
        CateAddLabelActivity target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views from its layout.
        target.tvCateName = null;
        target.tvNolabel = null;
        target.flSelectedLabels = null;
        target.flAllLabels = null;
        target.llHadLabel = null;
        target.tvNewLabel = null;

        // Detaching the listeners removes their reference to the activity, since each one calls it
        // through target.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131297563.setOnClickListener(null);
        view2131297563 = null;
    }
}
