/*
 * Binds IncrementDetailActivity's annotated fields to views found under a root view and routes
 * clicks on mobile_tv, pay_btn and more_iv to its onViewClicked. The constructor does all lookups
 * at once, and unbind reverses them: it nulls the fields and detaches the click listeners.
 */
package com.dravivan.app.ui.activity.increment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.NoScrollGridView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class IncrementDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to reject a second call.
     */
    private IncrementDetailActivity target;

    /**
     * Views with click listeners, kept so unbind can detach them.
     */
    private View mobileTvView;
    private View payBtnView;
    private View moreIvView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public IncrementDetailActivity_ViewBinding(IncrementDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncrementDetailActivity_ViewBinding(final IncrementDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type, with the quoted field description in the message.
        target.before_day_tv = Utils.findRequiredViewAsType(source, R.id.before_day_tv, "field 'before_day_tv'", TextView.class);
        target.day_tv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day_tv'", TextView.class);
        target.after_day_tv = Utils.findRequiredViewAsType(source, R.id.after_day_tv, "field 'after_day_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.provider_tv = Utils.findRequiredViewAsType(source, R.id.provider_tv, "field 'provider_tv'", TextView.class);
        View view;
        // The view is found once and then used both as the field value and as the listener host.
        view = Utils.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv' and method 'onViewClicked'");
        target.mobile_tv = Utils.castView(view, R.id.mobile_tv, "field 'mobile_tv'", TextView.class);
        mobileTvView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClicked'");
        target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
        payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.more_iv, "field 'more_iv' and method 'onViewClicked'");
        target.more_iv = Utils.castView(view, R.id.more_iv, "field 'more_iv'", ImageView.class);
        moreIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
        target.chargeView = Utils.findRequiredViewAsType(source, R.id.charge_view, "field 'chargeView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncrementDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing fields on an activity that is no longer
        // bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.before_day_tv = null;
        target.day_tv = null;
        target.after_day_tv = null;
        target.time_tv = null;
        target.provider_tv = null;
        target.mobile_tv = null;
        target.pay_btn = null;
        target.gd = null;
        target.more_iv = null;
        target.expandableLayout = null;
        target.chargeView = null;

        // Removing the listeners means the views no longer hold references to the unbound
        // activity.
        mobileTvView.setOnClickListener(null);
        mobileTvView = null;
        payBtnView.setOnClickListener(null);
        payBtnView = null;
        moreIvView.setOnClickListener(null);
        moreIvView = null;
    }
}
