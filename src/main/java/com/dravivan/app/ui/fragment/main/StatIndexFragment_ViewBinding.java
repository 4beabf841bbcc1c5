/*
 * Connects StatIndexFragment's annotated fields and its export click handler to the views under a
 * given root. The constructor looks up each required view by id, casts it and assigns it to the
 * fragment, then wires tv_export_report to onViewClicked. unbind undoes all of this, and may
 * succeed only once, after which the fragment's view fields are null.
 */
package com.dravivan.app.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class StatIndexFragment_ViewBinding implements Unbinder {
    private StatIndexFragment target;

    /**
     * Keeps the export view so that unbind can remove its click listener.
     */
    private View view2131297507;

    @UiThread
    public StatIndexFragment_ViewBinding(final StatIndexFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required; the quoted description names the field in the error raised if
        // source lacks the id or the view has another type.
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
        target.tvBusinessAmount = Utils.findRequiredViewAsType(source, R.id.tv_business_amount, "field 'tvBusinessAmount'", TextView.class);
        target.tvLastBusinessAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_business_amount, "field 'tvLastBusinessAmount'", TextView.class);
        target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvProfitAmount'", TextView.class);
        target.tvLastProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_profit_amount, "field 'tvLastProfitAmount'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvLastOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_order_amount, "field 'tvLastOrderAmount'", TextView.class);
        target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
        target.tvLastMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_member_total, "field 'tvLastMemberTotal'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_export_report, "method 'onViewClicked'");
        view2131297507 = view;
        // Clicks go through DebouncingOnClickListener, whose doClick hands the clicked view to
        // onViewClicked, where it is matched by id.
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
        StatIndexFragment target = this.target;
        // Because target is cleared first, a second unbind fails with this exception instead of
        // repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tabGroup = null;
        target.tvBusinessAmount = null;
        target.tvLastBusinessAmount = null;
        target.tvProfitAmount = null;
        target.tvLastProfitAmount = null;
        target.tvOrderAmount = null;
        target.tvLastOrderAmount = null;
        target.tvMemberTotal = null;
        target.tvLastMemberTotal = null;
        target.rvContent = null;

        // Removing the listener drops the anonymous listener, which holds the captured target
        // fragment.
        view2131297507.setOnClickListener(null);
        view2131297507 = null;
    }
}
