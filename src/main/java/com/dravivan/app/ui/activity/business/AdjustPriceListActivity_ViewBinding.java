/*
 * Binds the RecyclerView of AdjustPriceListActivity by its id and releases the reference again in
 * unbind.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class AdjustPriceListActivity_ViewBinding implements Unbinder {
  private AdjustPriceListActivity target;

  @UiThread
  public AdjustPriceListActivity_ViewBinding(AdjustPriceListActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustPriceListActivity_ViewBinding(AdjustPriceListActivity target, View source) {
    this.target = target;

    // Throws if no view with that id and type exists under source.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustPriceListActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
