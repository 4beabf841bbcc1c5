/*
 * Finds six views of a SellUpActivity in a view tree and stores them in the activity's fields, and
 * clears those fields again in unbind. The one-argument constructor passes the window's decor view
 * to the two-argument one, which does the lookups. The target field marks whether the bindings are
 * live, so unbind works once and a second call throws.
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

public class SellUpActivity_ViewBinding implements Unbinder {
  private SellUpActivity target;

  @UiThread
  public SellUpActivity_ViewBinding(SellUpActivity target) {
    // The decor view covers the whole window, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellUpActivity_ViewBinding(SellUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
    // This one is typed as a plain View, so no class check is made.
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.btn_center = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btn_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.rv_cateList = null;
    target.include_foumula_bar = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.btn_center = null;
  }
}
