/*
 * Finds five views of a SoldOutActivity in a view tree and assigns them to its fields, then nulls
 * them in unbind. The one-argument constructor searches the window's decor view. A null target
 * marks that unbind already ran, and calling it again throws.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class SoldOutActivity_ViewBinding implements Unbinder {
  private SoldOutActivity target;

  @UiThread
  public SoldOutActivity_ViewBinding(SoldOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoldOutActivity_ViewBinding(SoldOutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class. This is why the
    // activity's bound fields are package-visible rather than private.
    target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind reaches the exception above.
    this.target = null;

    target.rv_cateList = null;
    target.include_foumula_bar = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
  }
}
