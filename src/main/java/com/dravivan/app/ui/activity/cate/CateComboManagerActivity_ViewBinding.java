/*
 * Connects CateComboManagerActivity to its layout. The constructor looks up the four views by id,
 * stores them in the activity's fields, and gives both rows a click listener that forwards to
 * onViewClicked. unbind reverses all of this and may run only once, since a second call finds
 * target null and throws.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateComboManagerActivity_ViewBinding implements Unbinder {
  private CateComboManagerActivity target;

  private View llPscomboView;
  private View llGroupcomboView;

  @UiThread
  public CateComboManagerActivity_ViewBinding(CateComboManagerActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateComboManagerActivity_ViewBinding(final CateComboManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvPscombo = Utils.findRequiredViewAsType(source, R.id.tv_pscombo, "field 'tvPscombo'", TextView.class);
    // One view object serves as both the field and the listener owner. It is kept in llPscomboView
    // so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_pscombo, "field 'llPscombo' and method 'onViewClicked'");
    target.llPscombo = Utils.castView(view, R.id.ll_pscombo, "field 'llPscombo'", LinearLayout.class);
    llPscomboView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already
    // dispatched, so a quick double tap opens the list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupcombo = Utils.findRequiredViewAsType(source, R.id.tv_groupcombo, "field 'tvGroupcombo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_groupcombo, "field 'llGroupcombo' and method 'onViewClicked'");
    target.llGroupcombo = Utils.castView(view, R.id.ll_groupcombo, "field 'llGroupcombo'", LinearLayout.class);
    llGroupcomboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateComboManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails with
    // IllegalStateException instead of running twice.
    this.target = null;

    target.tvPscombo = null;
    target.llPscombo = null;
    target.tvGroupcombo = null;
    target.llGroupcombo = null;

    // The saved row views are needed here because the activity fields were already nulled above.
    llPscomboView.setOnClickListener(null);
    llPscomboView = null;
    llGroupcomboView.setOnClickListener(null);
    llGroupcomboView = null;
  }
}
