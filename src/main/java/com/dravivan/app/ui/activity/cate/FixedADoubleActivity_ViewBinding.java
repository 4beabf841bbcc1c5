/*
 * Binds a list screen's header controls, title, RecyclerView and empty-state container to
 * FixedADoubleActivity. The back, add and edit views all route clicks to one onViewClicked(View),
 * which receives the pressed view so it can branch on its id. Those three views are also held here
 * so unbind() can detach their listeners after the activity's fields are cleared.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds FixedADoubleActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class FixedADoubleActivity_ViewBinding implements Unbinder {
  private FixedADoubleActivity target;

  /**
   * Held only for unbind(), because the activity's ivBack field is nulled before the listeners are
   * removed.
   */
  private View ivBackView;
  private View ivAddView;
  private View tvEditView;

  @UiThread
  public FixedADoubleActivity_ViewBinding(FixedADoubleActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedADoubleActivity_ViewBinding(final FixedADoubleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell back, add and edit apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitleName has no listener, so it is found and cast in one step and no reference is kept
    // here.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // llEmptyTips is the last lookup. Any missing id above throws before this point, and the
    // fields assigned up to then stay set on the activity.
    target.llEmptyTips = Utils.findRequiredViewAsType(source, R.id.ll_empty_tips, "field 'llEmptyTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedADoubleActivity target = this.target;
    // A second unbind() throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAdd = null;
    target.tvTitleName = null;
    target.tvEdit = null;
    target.rvContent = null;
    target.llEmptyTips = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
