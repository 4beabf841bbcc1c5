/*
 * Wires four clickable views (the manner row, the unit-manage text, the unit row and the save
 * button) to the single handler onViewClicked(View), which receives the clicked view as its
 * argument. The constructor fills the activity's fields and also keeps its own reference to every
 * view that got a listener. unbind nulls the activity's fields first and then uses those kept
 * references to detach the listeners. A view added to or removed from the constructor needs the
 * matching lines in unbind, or a listener is left attached or a null reference is dereferenced.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds PricingMannerActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class PricingMannerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared.
   */
  private PricingMannerActivity target;

  /**
   * Kept apart from target.rlManner so unbind can still reach the view to remove its listener
   * after the activity's field has been nulled.
   */
  private View rlMannerView;
  private View tvUnitManageView;
  private View rlUnitView;
  private View btnSaveView;

  @UiThread
  public PricingMannerActivity_ViewBinding(PricingMannerActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PricingMannerActivity_ViewBinding(final PricingMannerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source hierarchy or the view has
    // another type; the string argument only names the field in that error.
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.tvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tvManner'", TextView.class);
    // The view is fetched once as a plain View so the same instance serves the typed field, the
    // kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_manner, "field 'rlManner' and method 'onViewClicked'");
    target.rlManner = Utils.castView(view, R.id.rl_manner, "field 'rlManner'", RelativeLayout.class);
    rlMannerView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_manage, "field 'tvUnitManage' and method 'onViewClicked'");
    target.tvUnitManage = Utils.castView(view, R.id.tv_unit_manage, "field 'tvUnitManage'", TextView.class);
    tvUnitManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit, "field 'rlUnit' and method 'onViewClicked'");
    target.rlUnit = Utils.castView(view, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    rlUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    PricingMannerActivity target = this.target;
    // The first call nulls target, so any second call reaches this throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCateName = null;
    target.tvManner = null;
    target.rlManner = null;
    target.tvUnit = null;
    target.tvUnitManage = null;
    target.rlUnit = null;
    target.btnSave = null;

    // Each listener captures the activity, so leaving it attached would keep the activity
    // reachable through the view after unbind.
    rlMannerView.setOnClickListener(null);
    rlMannerView = null;
    tvUnitManageView.setOnClickListener(null);
    tvUnitManageView = null;
    rlUnitView.setOnClickListener(null);
    rlUnitView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
