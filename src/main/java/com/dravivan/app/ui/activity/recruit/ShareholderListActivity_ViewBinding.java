/*
 * Binds the shareholder screen's three view fields and its history-records click handler to views
 * found under a root view, and releases them in unbind. Every lookup is a required one, so the
 * layout must already be set when the constructor runs. unbind works once; any later call throws.
 */
package com.dravivan.app.ui.activity.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;

public class ShareholderListActivity_ViewBinding implements Unbinder {
    private ShareholderListActivity target;

    private View historyRecordsView;

    @UiThread
    public ShareholderListActivity_ViewBinding(ShareholderListActivity target) {
        // The window's decor view is used as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareholderListActivity_ViewBinding(ShareholderListActivity target, View source) {
        this.target = target;

        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        target.rvShareholder = Utils.findRequiredViewAsType(source, R.id.rv_shareholder, "field 'rvShareholder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_history_records, "method 'onViewClicked'");
        historyRecordsView = view;
        // The debouncing listener ignores rapid repeat clicks before it forwards a click to
        // onViewClicked.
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
        ShareholderListActivity target = this.target;
        // Because target is cleared right after this check, a second unbind reaches the exception
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPeoples = null;
        target.rvShareholder = null;
        target.refreshLayout = null;

        // Removing the listener drops the view's reference back to the activity.
        historyRecordsView.setOnClickListener(null);
        historyRecordsView = null;
    }
}
