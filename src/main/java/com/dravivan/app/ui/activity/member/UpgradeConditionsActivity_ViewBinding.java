/*
 * Connects UpgradeConditionsActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id under the given root and stores it in the
 * activity's field. For the three clickable rows it also attaches a debouncing listener that
 * forwards to onViewClicked, and keeps its own references to those three views. unbind reverses
 * this: it clears the activity's fields, removes the listeners through the kept references, and
 * may be called only once.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class UpgradeConditionsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UpgradeConditionsActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove the listeners after those
     * fields are nulled.
     */
    private View viewRlConditions1;
    private View viewRlConditions2;
    private View viewRlAddConditions;

    @UiThread
    public UpgradeConditionsActivity_ViewBinding(UpgradeConditionsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeConditionsActivity_ViewBinding(final UpgradeConditionsActivity target, View source) {
        this.target = target;

        View view;
        // These required lookups throw an exception naming the field if the id is missing or the
        // view has a different type.
        target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
        target.tvConditions1Name = Utils.findRequiredViewAsType(source, R.id.tv_conditions1_name, "field 'tvConditions1Name'", TextView.class);
        target.tvConditions1Value = Utils.findRequiredViewAsType(source, R.id.tv_conditions1_value, "field 'tvConditions1Value'", TextView.class);
        // Clickable rows are first found as plain Views so the same reference can be cast for the
        // field, kept here, and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1' and method 'onViewClicked'");
        target.rlConditions1 = Utils.castView(view, R.id.rl_conditions1, "field 'rlConditions1'", RelativeLayout.class);
        viewRlConditions1 = view;
        // The debouncing listener drops repeat clicks made before it re-enables itself on the main
        // thread, so a double tap opens the editor only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
        target.tvConditions2Name = Utils.findRequiredViewAsType(source, R.id.tv_conditions2_name, "field 'tvConditions2Name'", TextView.class);
        target.tvConditions2Value = Utils.findRequiredViewAsType(source, R.id.tv_conditions2_value, "field 'tvConditions2Value'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2' and method 'onViewClicked'");
        target.rlConditions2 = Utils.castView(view, R.id.rl_conditions2, "field 'rlConditions2'", RelativeLayout.class);
        viewRlConditions2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_conditions, "field 'rlAddConditions' and method 'onViewClicked'");
        target.rlAddConditions = Utils.castView(view, R.id.rl_add_conditions, "field 'rlAddConditions'", RelativeLayout.class);
        viewRlAddConditions = view;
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
        UpgradeConditionsActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentLevel = null;
        target.tvConditions1Name = null;
        target.tvConditions1Value = null;
        target.rlConditions1 = null;
        target.tvOr = null;
        target.tvConditions2Name = null;
        target.tvConditions2Value = null;
        target.rlConditions2 = null;
        target.rlAddConditions = null;

        // Listeners are removed through the kept views because the activity's fields were already
        // nulled above.
        viewRlConditions1.setOnClickListener(null);
        viewRlConditions1 = null;
        viewRlConditions2.setOnClickListener(null);
        viewRlConditions2 = null;
        viewRlAddConditions.setOnClickListener(null);
        viewRlAddConditions = null;
    }
}
