/*
 * Butter Knife binding for CateClassifyActivity: the constructor finds each bound view in a root
 * view and assigns it to the matching field, and unbind clears those fields again.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateClassifyActivity_ViewBinding implements Unbinder {
  private CateClassifyActivity target;

  @UiThread
  public CateClassifyActivity_ViewBinding(CateClassifyActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateClassifyActivity_ViewBinding(CateClassifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, quoting the
    // field description.
    target.tv_addcls = Utils.findRequiredViewAsType(source, R.id.tv_addcls, "field 'tv_addcls'", TextView.class);
    target.ll_shortcutmenu = Utils.findRequiredViewAsType(source, R.id.ll_shortcutmenu, "field 'll_shortcutmenu'", LinearLayout.class);
    target.tv_shortcutmenu_nums = Utils.findRequiredViewAsType(source, R.id.tv_shortcutmenu_nums, "field 'tv_shortcutmenu_nums'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // No cast is needed since the field is a plain View.
    target.include_bottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'include_bottom'");
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateClassifyActivity target = this.target;
    // A second unbind throws; the target reference is dropped first so the binding no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addcls = null;
    target.ll_shortcutmenu = null;
    target.tv_shortcutmenu_nums = null;
    target.recylerView = null;
    target.include_bottom = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.filter_edit = null;
    target.ll_search = null;
  }
}
