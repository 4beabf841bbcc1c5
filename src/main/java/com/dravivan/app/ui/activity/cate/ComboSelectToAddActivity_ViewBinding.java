/*
 * Binds the activity's annotated view fields and its save-button click to views found under a
 * source view, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content view is set. The button's
 * DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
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

public class ComboSelectToAddActivity_ViewBinding implements Unbinder {
  private ComboSelectToAddActivity target;

  /**
   * Kept apart from target.btnRight so unbind can still detach the listener after the target
   * fields are nulled.
   */
  private View btnRightView;

  @UiThread
  public ComboSelectToAddActivity_ViewBinding(ComboSelectToAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboSelectToAddActivity_ViewBinding(final ComboSelectToAddActivity target, View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    // The description string names both the field and the click method, so a missing btn_right
    // reports both in the thrown error.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboSelectToAddActivity target = this.target;
    // unbind works once; nulling target first makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.cbSelectAll = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.include_foumula_bar = null;

    // Removing the listener stops it from holding the activity through the captured target after
    // unbinding.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
