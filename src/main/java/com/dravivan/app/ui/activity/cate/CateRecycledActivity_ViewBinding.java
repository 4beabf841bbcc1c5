/*
 * Binds the CateRecycledActivity layout's list, bottom bar, select-all box, counter and its two
 * action buttons to the activity's fields as a ButterKnife Unbinder. Taps on btn_right and
 * btn_center are both sent to the activity's onViewClicked, which tells them apart by view id.
 * unbind() clears the fields and detaches both listeners, and a second call throws.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateRecycledActivity_ViewBinding implements Unbinder {
  private CateRecycledActivity target;

  private View btnRightView;
  private View btnCenterView;

  @UiThread
  public CateRecycledActivity_ViewBinding(CateRecycledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of another type makes construction fail
   * with an exception that names the field.
   */
  @UiThread
  public CateRecycledActivity_ViewBinding(final CateRecycledActivity target, View source) {
    this.target = target;

    View view;
    target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id btn_center is stored in the field btnCenter. The raw view is also kept so unbind()
    // can remove its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onViewClicked'");
    target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", TextView.class);
    btnCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target reference is cleared before anything else, which is what makes a repeated call
   * throw "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    CateRecycledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cateList = null;
    target.include_foumula_bar = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.btnCenter = null;

    // Detaching these listeners drops the references the anonymous listeners hold to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnCenterView.setOnClickListener(null);
    btnCenterView = null;
  }
}
