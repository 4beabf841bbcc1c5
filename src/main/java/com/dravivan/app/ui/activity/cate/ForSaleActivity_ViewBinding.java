/*
 * Binds ForSaleActivity's annotated view fields for ButterKnife. The constructor finds each
 * required view by id in the source view and assigns it to the matching field. unbind() sets all
 * of those fields back to null and drops its own reference to the activity. It throws if called a
 * second time.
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

public class ForSaleActivity_ViewBinding implements Unbinder {
  private ForSaleActivity target;

  @UiThread
  public ForSaleActivity_ViewBinding(ForSaleActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForSaleActivity_ViewBinding(ForSaleActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout; the quoted field name is used in
    // that failure message.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rv_categoryList = Utils.findRequiredViewAsType(source, R.id.rv_categoryList, "field 'rv_categoryList'", RecyclerView.class);
    target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.btn_center = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btn_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForSaleActivity target = this.target;
    // Clearing target before the fields means a second unbind call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.rv_categoryList = null;
    target.rv_cateList = null;
    target.include_foumula_bar = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.btn_center = null;
  }
}
