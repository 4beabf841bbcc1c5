/*
 * Binds FeeManagerActivity's RecyclerView field to R.id.rv_custom_fee in the given root view,
 * which is the window's decor view when no root is passed, and clears it again on unbind.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class FeeManagerActivity_ViewBinding implements Unbinder {
  private FeeManagerActivity target;

  @UiThread
  public FeeManagerActivity_ViewBinding(FeeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeManagerActivity_ViewBinding(FeeManagerActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rvCustomFee = Utils.findRequiredViewAsType(source, R.id.rv_custom_fee, "field 'rvCustomFee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeManagerActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomFee = null;
  }
}
