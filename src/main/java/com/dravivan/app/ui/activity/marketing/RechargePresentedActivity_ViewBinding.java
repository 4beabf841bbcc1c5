/*
 * Connects the activity's recylerView field to the view with id recylerView and clears it on
 * unbind. The one-argument constructor searches from the window's decor view.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * File: RechargePresentedActivity_ViewBinding   <br/>
 * Description: 充值赠送 <br/>
 */
public class RechargePresentedActivity_ViewBinding implements Unbinder {
    private RechargePresentedActivity target;

    @UiThread
    public RechargePresentedActivity_ViewBinding(RechargePresentedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargePresentedActivity_ViewBinding(RechargePresentedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has another type, rather than
        // leaving the field null.
        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargePresentedActivity target = this.target;
        // Target is nulled after the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recylerView = null;
    }
}
