/*
 * Connects TwoSortsManageActivity to its layout with ButterKnife: it finds the two labels and two
 * rows by id, stores them in the activity's fields, and sends clicks on both rows to
 * onViewClicked. The activity's content view must already be set when a constructor runs, because
 * findRequiredView fails on an id that is not present. unbind undoes this by clearing the fields
 * and listeners, and it can succeed only once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class TwoSortsManageActivity_ViewBinding implements Unbinder {
    private TwoSortsManageActivity target;

    private View view2131297035;
    private View view2131297008;

    @UiThread
    public TwoSortsManageActivity_ViewBinding(TwoSortsManageActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoSortsManageActivity_ViewBinding(final TwoSortsManageActivity target, View source) {
        this.target = target;

        View view;
        target.tvFixedADoubleCount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_a_double_count, "field 'tvFixedADoubleCount'", TextView.class);
        // The same View is cast into the field and also kept privately so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.rl_fixed_a_double, "field 'rlFixedADouble' and method 'onViewClicked'");
        target.rlFixedADouble = Utils.castView(view, R.id.rl_fixed_a_double, "field 'rlFixedADouble'", RelativeLayout.class);
        view2131297035 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap starts
        // the child activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAnyDoubleStatus = Utils.findRequiredViewAsType(source, R.id.tv_any_double_status, "field 'tvAnyDoubleStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_any_double, "field 'rlAnyDouble' and method 'onViewClicked'");
        target.rlAnyDouble = Utils.castView(view, R.id.rl_any_double, "field 'rlAnyDouble'", RelativeLayout.class);
        view2131297008 = view;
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
        TwoSortsManageActivity target = this.target;
        // A second unbind fails here because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvFixedADoubleCount = null;
        target.rlFixedADouble = null;
        target.tvAnyDoubleStatus = null;
        target.rlAnyDouble = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // rows no longer reference it.
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
    }
}
