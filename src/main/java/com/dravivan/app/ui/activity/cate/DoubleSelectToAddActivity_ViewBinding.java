/*
 * Connects the activity's annotated fields and its save-button click to views under a source view,
 * then clears them on unbind. The one-argument constructor takes the window's decor view as the
 * source, so it needs the content view already set. Clicks pass through a
 * DebouncingOnClickListener, which ignores rapid repeats, before reaching onViewClicked.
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

public class DoubleSelectToAddActivity_ViewBinding implements Unbinder {
  private DoubleSelectToAddActivity target;

  /**
   * Held separately so unbind can detach the click listener after target.btnRight is set to null.
   */
  private View btnRightView;

  @UiThread
  public DoubleSelectToAddActivity_ViewBinding(DoubleSelectToAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleSelectToAddActivity_ViewBinding(final DoubleSelectToAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    // The message names both the field and the click method, so a missing btn_right is reported
    // for both.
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
    DoubleSelectToAddActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.cbSelectAll = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.include_foumula_bar = null;

    // Detaching the listener drops its captured reference to the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
