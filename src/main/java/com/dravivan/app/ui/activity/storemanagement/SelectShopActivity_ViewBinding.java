/*
 * Binds SelectShopActivity's single shop_lv field to the ListView with that id, under the window
 * decor view or a given root, and nulls it on unbind. A second unbind throws IllegalStateException
 * because target is cleared first.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
  private SelectShopActivity target;

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target, View source) {
    this.target = target;

    // Fails if no view with id shop_lv exists or if that view is not a ListView.
    target.shop_lv = Utils.findRequiredViewAsType(source, R.id.shop_lv, "field 'shop_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_lv = null;
  }
}
