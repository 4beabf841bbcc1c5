/*
 * Connects MarketingDiscountActivity's layout to fifteen fields. Six of them send clicks into one
 * shared target.onViewClicked(View): the llActivityWay, llActivityStartTime, llActivityEndTime and
 * llActivityDesc rows plus the tvRemove and tvSave buttons. The remaining nine, among them
 * llActivityStatus, llActivityType and llOperation, are bound without listeners. The constructor
 * fills every field before returning, and unbind() reverses it by nulling all fifteen fields and
 * then detaching the six listeners through the Views kept here.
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
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds MarketingDiscountActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class MarketingDiscountActivity_ViewBinding implements Unbinder {
  private MarketingDiscountActivity target;

  /**
   * One field per clickable view, each holding the same object as the matching target field but
   * typed as View for listener removal.
   */
  private View llActivityWayView;
  private View llActivityStartTimeView;
  private View llActivityEndTimeView;
  private View llActivityDescView;
  private View tvRemoveView;
  private View tvSaveView;

  @UiThread
  public MarketingDiscountActivity_ViewBinding(MarketingDiscountActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingDiscountActivity_ViewBinding(final MarketingDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps so the untyped View can be stored. The
    // description lists both the field and onViewClicked, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_activity_way, "field 'llActivityWay' and method 'onViewClicked'");
    target.llActivityWay = Utils.castView(view, R.id.ll_activity_way, "field 'llActivityWay'", LinearLayout.class);
    llActivityWayView = view;
    // All six listeners call the same method, so onViewClicked must branch on the id of the View
    // it is given, and any new clickable view also needs handling there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_start_time, "field 'llActivityStartTime' and method 'onViewClicked'");
    target.llActivityStartTime = Utils.castView(view, R.id.ll_activity_start_time, "field 'llActivityStartTime'", LinearLayout.class);
    llActivityStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_end_time, "field 'llActivityEndTime' and method 'onViewClicked'");
    target.llActivityEndTime = Utils.castView(view, R.id.ll_activity_end_time, "field 'llActivityEndTime'", LinearLayout.class);
    llActivityEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_desc, "field 'llActivityDesc' and method 'onViewClicked'");
    target.llActivityDesc = Utils.castView(view, R.id.ll_activity_desc, "field 'llActivityDesc'", LinearLayout.class);
    llActivityDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine are display or layout fields with no listener, found and cast in one call each.
    // Their lookups do not depend on the listener setup above.
    target.llActivityStatus = Utils.findRequiredViewAsType(source, R.id.ll_activity_status, "field 'llActivityStatus'", LinearLayout.class);
    target.llActivityType = Utils.findRequiredViewAsType(source, R.id.ll_activity_type, "field 'llActivityType'", LinearLayout.class);
    target.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activity_status, "field 'tvActivityStatus'", TextView.class);
    target.tvActivityWay = Utils.findRequiredViewAsType(source, R.id.tv_activity_way, "field 'tvActivityWay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", CustomBackgroundTextView.class);
    tvRemoveView = view;
    // Debounced like the rest: a tap arriving before clicks are re-enabled on the main thread is
    // dropped, so a double tap on remove does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the listeners; order does not matter, because every lookup reads only
    // source and its own id.
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any teardown so a repeated unbind() throws at the guard instead of
    // dereferencing views already nulled below.
    this.target = null;

    target.llActivityWay = null;
    target.llActivityStartTime = null;
    target.llActivityEndTime = null;
    target.llActivityDesc = null;
    target.llActivityStatus = null;
    target.llActivityType = null;
    target.tvActivityStatus = null;
    target.tvActivityWay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvActivityDesc = null;
    target.llOperation = null;
    target.tvRemove = null;
    target.tvSave = null;
    target.tvActivityType = null;

    // Six views had listeners, so six are removed; the nine listener-less fields need only the
    // nulling above.
    llActivityWayView.setOnClickListener(null);
    llActivityWayView = null;
    llActivityStartTimeView.setOnClickListener(null);
    llActivityStartTimeView = null;
    llActivityEndTimeView.setOnClickListener(null);
    llActivityEndTimeView = null;
    llActivityDescView.setOnClickListener(null);
    llActivityDescView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
