/*
 * Binds the period-reduced details screen's views to the fields of a PeriodReducedDetailsActivity,
 * and sends clicks on eight of those views to its onViewClicked. The constructor looks up each
 * view by id and casts it to the field's type. Each clickable view is also kept in a private field
 * of this class so that unbind can later detach its listener. unbind clears the activity's fields
 * and those listeners, and it can run only once, because a second call throws.
 */
package com.dravivan.app.ui.activity.periodreduced;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.CustomSwitch;

public class PeriodReducedDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null. The null value is what marks this binding
     * as already cleared.
     */
    private PeriodReducedDetailsActivity target;

    /**
     * These private references exist only so unbind can remove listeners. ll_echo_time gets one
     * here although the activity has no field for it.
     */
    private View rlPeriodReducedStartTimeView;
    private View rlPeriodReducedEndTimeView;
    private View llPeriodReducedFlView;
    private View tvSaveView;
    private View tvDeleteView;
    private View rlPayTimeCountView;
    private View rlOrderTimeCountView;
    private View llEchoTimeView;

    @UiThread
    public PeriodReducedDetailsActivity_ViewBinding(PeriodReducedDetailsActivity target) {
        // Binds against the window's decor view. The activity's layout must therefore be set
        // before this runs, or the required lookups below will find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeriodReducedDetailsActivity_ViewBinding(final PeriodReducedDetailsActivity target, View source) {
        this.target = target;

        target.tvPeriodReducedStauts = Utils.findRequiredViewAsType(source, R.id.tv_period_reduced_stauts, "field 'tvPeriodReducedStauts'", TextView.class);
        target.switchPeriodReduced = Utils.findRequiredViewAsType(source, R.id.switch_period_reduced, "field 'switchPeriodReduced'", CustomSwitch.class);
        target.tvPeriodReducedStartTime = Utils.findRequiredViewAsType(source, R.id.tv_period_reduced_start_time, "field 'tvPeriodReducedStartTime'", TextView.class);
        // The local view is reused for each clickable id. Each time it is found once, cast into
        // the activity's field, remembered for unbind, and then given its listener.
        View view = Utils.findRequiredView(source, R.id.rl_period_reduced_start_time, "field 'rlPeriodReducedStartTime' and method 'onViewClicked'");
        target.rlPeriodReducedStartTime = Utils.castView(view, R.id.rl_period_reduced_start_time, "field 'rlPeriodReducedStartTime'", RelativeLayout.class);
        rlPeriodReducedStartTimeView = view;
        // All eight listeners call the same onViewClicked with the clicked view. The activity has
        // to tell the clicks apart from that argument. The debouncing wrapper drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name's lowercase 'period' is used as it stands. The error text passed here
        // must match it for failure messages to name the right field.
        target.tvperiodReducedEndTime = Utils.findRequiredViewAsType(source, R.id.tv_period_reduced_end_time, "field 'tvperiodReducedEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_period_reduced_end_time, "field 'rlPeriodReducedEndTime' and method 'onViewClicked'");
        target.rlPeriodReducedEndTime = Utils.castView(view, R.id.rl_period_reduced_end_time, "field 'rlPeriodReducedEndTime'", RelativeLayout.class);
        rlPeriodReducedEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Not clickable, so it gets only a typed lookup and no saved reference to clean up later.
        target.etPeriodReducedDiscounts = Utils.findRequiredViewAsType(source, R.id.et_period_reduced_discounts, "field 'etPeriodReducedDiscounts'", EditText.class);
        target.tvPeriodReducedFl = Utils.findRequiredViewAsType(source, R.id.tv_period_reduced_fl, "field 'tvPeriodReducedFl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_period_reduced_fl, "field 'llPeriodReducedFl' and method 'onViewClicked'");
        target.llPeriodReducedFl = Utils.castView(view, R.id.ll_period_reduced_fl, "field 'llPeriodReducedFl'", LinearLayout.class);
        llPeriodReducedFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPeriodReducedSwitch = Utils.findRequiredViewAsType(source, R.id.ll_period_reduced_switch, "field 'llPeriodReducedSwitch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEchoTime = Utils.findRequiredViewAsType(source, R.id.tv_echo_time, "field 'tvEchoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPaySelected = Utils.findRequiredViewAsType(source, R.id.iv_pay_selected, "field 'ivPaySelected'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_time_count, "field 'rlPayTimeCount' and method 'onViewClicked'");
        target.rlPayTimeCount = Utils.castView(view, R.id.rl_pay_time_count, "field 'rlPayTimeCount'", RelativeLayout.class);
        rlPayTimeCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivOrderSelected = Utils.findRequiredViewAsType(source, R.id.iv_order_selected, "field 'ivOrderSelected'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_order_time_count, "field 'rlOrderTimeCount' and method 'onViewClicked'");
        target.rlOrderTimeCount = Utils.castView(view, R.id.rl_order_time_count, "field 'rlOrderTimeCount'", RelativeLayout.class);
        rlOrderTimeCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, so the description string names just the method and no
        // field.
        view = Utils.findRequiredView(source, R.id.ll_echo_time, "method 'onViewClicked'");
        llEchoTimeView = view;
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
        // Copied into a local first so the guard and the field clearing below work on one
        // reference even after this.target is nulled.
        PeriodReducedDetailsActivity target = this.target;
        // Makes unbind single-use. A second call fails loudly instead of quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched. The listeners keep working until they are detached
        // below, because they captured the constructor's final target parameter rather than this
        // field.
        this.target = null;

        // Nulling the activity's view fields stops it from holding the layout after unbind. Any
        // later use of these fields will hit null.
        target.tvPeriodReducedStauts = null;
        target.switchPeriodReduced = null;
        target.tvPeriodReducedStartTime = null;
        target.rlPeriodReducedStartTime = null;
        target.tvperiodReducedEndTime = null;
        target.rlPeriodReducedEndTime = null;
        target.etPeriodReducedDiscounts = null;
        target.tvPeriodReducedFl = null;
        target.llPeriodReducedFl = null;
        target.llPeriodReducedSwitch = null;
        target.tvSave = null;
        target.tvEchoTime = null;
        target.tvDelete = null;
        target.ivPaySelected = null;
        target.rlPayTimeCount = null;
        target.ivOrderSelected = null;
        target.rlOrderTimeCount = null;

        // Each listener holds a reference to the activity. Removing it from the view breaks that
        // link before the view reference itself is dropped.
        rlPeriodReducedStartTimeView.setOnClickListener(null);
        rlPeriodReducedStartTimeView = null;
        rlPeriodReducedEndTimeView.setOnClickListener(null);
        rlPeriodReducedEndTimeView = null;
        llPeriodReducedFlView.setOnClickListener(null);
        llPeriodReducedFlView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        rlPayTimeCountView.setOnClickListener(null);
        rlPayTimeCountView = null;
        rlOrderTimeCountView.setOnClickListener(null);
        rlOrderTimeCountView = null;
        // The echo-time view is detached last. It is the one listener whose view has no matching
        // field on the activity.
        llEchoTimeView.setOnClickListener(null);
        llEchoTimeView = null;
    }
}
