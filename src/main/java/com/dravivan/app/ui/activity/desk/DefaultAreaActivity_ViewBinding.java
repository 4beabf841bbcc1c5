/*
 * Binds DefaultAreaActivity's annotated view fields and its move button's click handler to views
 * found under a source view, and clears them on unbind. The one-argument constructor uses the
 * window's decor view as the source. Each lookup is required, so a missing id or a wrong type
 * fails at bind time with the quoted field name in the message.
 */
package com.dravivan.app.ui.activity.desk;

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

public class DefaultAreaActivity_ViewBinding implements Unbinder {
  private DefaultAreaActivity target;

  /**
   * Kept so unbind can detach the click listener set here.
   */
  private View btnRightView;

  @UiThread
  public DefaultAreaActivity_ViewBinding(DefaultAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultAreaActivity_ViewBinding(final DefaultAreaActivity target, View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // Routes clicks to onViewClicked; the debouncing listener drops repeated taps that come in
    // quick succession.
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
    DefaultAreaActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.cbSelectAll = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.include_foumula_bar = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
