/*
 * Binds a multi-select editing screen to FixedADoubleCompileActivity. A right-side action label
 * and a select-all CheckBox send clicks to onViewClicked(View), while the RecyclerView and the
 * selected-count label are only assigned. The two clickable views are held here so unbind() can
 * remove their listeners.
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

/**
 * Binds FixedADoubleCompileActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class FixedADoubleCompileActivity_ViewBinding implements Unbinder {
  private FixedADoubleCompileActivity target;

  private View btnRightView;
  private View cbSelectAllView;

  @UiThread
  public FixedADoubleCompileActivity_ViewBinding(FixedADoubleCompileActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedADoubleCompileActivity_ViewBinding(final FixedADoubleCompileActivity target, View source) {
    this.target = target;

    View view;
    // A missing btn_right throws IllegalStateException with this description, so the screen fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onViewClicked'");
    // A CheckBox toggles its own checked state before its click listener runs, so onViewClicked
    // sees the new state. For example, a box that was unchecked reports isChecked() true inside
    // the handler.
    target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSelected is display-only and needs no stored reference.
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedADoubleCompileActivity target = this.target;
    // Nulling target first makes this method single-use; the stored views are then released in the
    // same pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRight = null;
    target.rvContent = null;
    target.cbSelectAll = null;
    target.tvSelected = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
  }
}
