/*
 * Connects the views of a MarketingBargainDetailsActivity layout to the activity's fields, sends
 * clicks on eight of them to the activity's single onViewClicked method, and later undoes both.
 * The two-argument constructor looks up each id under the given root view, casts it to the field's
 * type and stores it on the target. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content view must already be set. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class MarketingBargainDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. A null value here is how unbind tells that the bindings were already
     * cleared.
     */
    private MarketingBargainDetailsActivity target;

    /**
     * These view fields exist only so unbind can remove the click listeners, one for each view
     * wired to onViewClicked; nothing else reads them.
     */
    private View viewTvBargainType;
    private View viewTvBargainCount;
    private View viewTvActivityTime;
    private View viewLlActivityDesc;
    private View viewTvSave;
    private View viewTvFinish;
    private View viewTvGoodname;
    private View viewLlBargainGood;

    @UiThread
    public MarketingBargainDetailsActivity_ViewBinding(MarketingBargainDetailsActivity target) {
        // The lookups below are required, so if the layout has not been inflated into the window
        // yet, the first missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketingBargainDetailsActivity_ViewBinding(final MarketingBargainDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class. The quoted field text
        // is there only to name the field in that error.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", com.telvotra.app.widget.CommonSettingView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", com.telvotra.app.widget.CommonSettingView.class);
        // Clickable views are found once as a plain View and then cast, so the same reference can
        // be both assigned to the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_bargain_type, "field 'tvBargainType' and method 'onViewClicked'");
        target.tvBargainType = Utils.castView(view, R.id.tv_bargain_type, "field 'tvBargainType'", com.telvotra.app.widget.CommonSettingView.class);
        viewTvBargainType = view;
        // ButterKnife's debouncing listener drops a click that arrives while another debounced
        // click is still pending, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method, and the activity tells them apart by
                // p0.getId().
                target.onViewClicked(p0);
            }
        });
        target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
        target.etInputPercent = Utils.findRequiredViewAsType(source, R.id.et_input_percent, "field 'etInputPercent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bargain_count, "field 'tvBargainCount' and method 'onViewClicked'");
        target.tvBargainCount = Utils.castView(view, R.id.tv_bargain_count, "field 'tvBargainCount'", com.telvotra.app.widget.CommonSettingView.class);
        viewTvBargainCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime' and method 'onViewClicked'");
        target.tvActivityTime = Utils.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'", com.telvotra.app.widget.CommonSettingView.class);
        viewTvActivityTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etActivityDesc = Utils.findRequiredViewAsType(source, R.id.et_activity_desc, "field 'etActivityDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_activity_desc, "field 'llActivityDesc' and method 'onViewClicked'");
        target.llActivityDesc = Utils.castView(view, R.id.ll_activity_desc, "field 'llActivityDesc'", LinearLayout.class);
        viewLlActivityDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", com.telvotra.app.widget.CustomBackgroundTextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This id comes from com.dravivan.print.R, not the app's R. The lookup throws unless a view
        // with that id exists in this layout.
        view = Utils.findRequiredView(source, com.dravivan.print.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, com.dravivan.print.R.id.tv_finish, "field 'tvFinish'", com.telvotra.app.widget.CustomBackgroundTextView.class);
        viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoseEfficacy = Utils.findRequiredViewAsType(source, R.id.tv_lose_efficacy, "field 'tvLoseEfficacy'", TextView.class);
        target.tvHalvingLine = Utils.findRequiredViewAsType(source, R.id.tv_halving_line, "field 'tvHalvingLine'", TextView.class);
        target.llActivityStatus = Utils.findRequiredViewAsType(source, R.id.ll_activity_status, "field 'llActivityStatus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_goodname, "field 'tvGoodname' and method 'onViewClicked'");
        target.tvGoodname = Utils.castView(view, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
        viewTvGoodname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bargain_good, "field 'llBargainGood' and method 'onViewClicked'");
        target.llBargainGood = Utils.castView(view, R.id.ll_bargain_good, "field 'llBargainGood'", LinearLayout.class);
        viewLlBargainGood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups run top to bottom. If one fails, the constructor throws with only the earlier
        // fields assigned.
        target.llStartMoney = Utils.findRequiredViewAsType(source, R.id.ll_start_money, "field 'llStartMoney'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied into a local before the field is nulled, so the fields below can
        // still be cleared through it.
        MarketingBargainDetailsActivity target = this.target;
        // A repeated unbind fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.tvStatus = null;
        target.tvType = null;
        target.tvBargainType = null;
        target.etInputPrice = null;
        target.etInputPercent = null;
        target.tvBargainCount = null;
        target.tvActivityTime = null;
        target.etActivityDesc = null;
        target.llActivityDesc = null;
        target.tvDesc = null;
        target.tvSave = null;
        target.tvFinish = null;
        target.tvLoseEfficacy = null;
        target.tvHalvingLine = null;
        target.llActivityStatus = null;
        target.tvGoodname = null;
        target.llBargainGood = null;
        target.llStartMoney = null;

        // Each anonymous listener captures the target. Removing it stops the view from keeping the
        // activity reachable after unbind.
        viewTvBargainType.setOnClickListener(null);
        viewTvBargainType = null;
        viewTvBargainCount.setOnClickListener(null);
        viewTvBargainCount = null;
        viewTvActivityTime.setOnClickListener(null);
        viewTvActivityTime = null;
        viewLlActivityDesc.setOnClickListener(null);
        viewLlActivityDesc = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewTvGoodname.setOnClickListener(null);
        viewTvGoodname = null;
        viewLlBargainGood.setOnClickListener(null);
        viewLlBargainGood = null;
    }
}
