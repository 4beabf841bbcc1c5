/*
 * Binds twelve views of CateListInClassifyActivity's layout into its same-named fields by id and
 * attaches no listeners. unbind sets all twelve fields back to null and can run only once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateListInClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private CateListInClassifyActivity target;

  @UiThread
  public CateListInClassifyActivity_ViewBinding(CateListInClassifyActivity target) {
    // With no root given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateListInClassifyActivity_ViewBinding(CateListInClassifyActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, naming the field in its message, if the id is
    // absent or the view has another type. A layout change therefore shows up here rather than
    // later as a null field.
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.titlebar_righttv = Utils.findRequiredViewAsType(source, R.id.titlebar_righttv, "field 'titlebar_righttv'", TextView.class);
    target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
    target.titlebar_right_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_right_icon, "field 'titlebar_right_icon'", ImageView.class);
    target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    // The three btn_ fields are bound as TextView, so the layout may use any TextView subclass for
    // them.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.btn_center = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btn_center'", TextView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    // This view is looked up without a type, so any View at that id is accepted.
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateListInClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of nulling the fields
    // again.
    this.target = null;

    target.titlebar_text = null;
    target.titlebar_righttv = null;
    target.titlebar_back_icon = null;
    target.titlebar_right_icon = null;
    target.rv_cateList = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.btn_center = null;
    target.btn_left = null;
    target.include_foumula_bar = null;
    target.ll_search = null;
  }
}
