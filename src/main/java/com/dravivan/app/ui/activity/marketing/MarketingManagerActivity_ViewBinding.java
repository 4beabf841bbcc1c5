/*
 * Binds the marketing manager screen's activities row, whose clicks go to
 * target.onViewClicked(View), and the text view inside it. unbind() nulls both fields first. It
 * then detaches the row's listener through the view kept in llMarketingActivitiesView.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds MarketingManagerActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class MarketingManagerActivity_ViewBinding implements Unbinder {
  private MarketingManagerActivity target;

  private View llMarketingActivitiesView;

  @UiThread
  public MarketingManagerActivity_ViewBinding(MarketingManagerActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingManagerActivity_ViewBinding(final MarketingManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, so the target
    // never receives a null row.
    view = Utils.findRequiredView(source, R.id.ll_marketing_activities, "field 'llMarketingActivities' and method 'onViewClicked'");
    target.llMarketingActivities = Utils.castView(view, R.id.ll_marketing_activities, "field 'llMarketingActivities'", LinearLayout.class);
    llMarketingActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text-only view: it gets no listener, so unbind() just nulls it.
    target.tvLlMarketingActivities = Utils.findRequiredViewAsType(source, R.id.tv_ll_marketing_activities, "field 'tvLlMarketingActivities'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMarketingActivities = null;
    target.tvLlMarketingActivities = null;

    // The row listener is removed through the stored view, since target.llMarketingActivities is
    // already null at this point.
    llMarketingActivitiesView.setOnClickListener(null);
    llMarketingActivitiesView = null;
  }
}
