/*
 * Binds the screen's list, title, selection text and empty-state views, and routes clicks on add,
 * edit, select-all, the right button and back to one onViewClicked(View) handler. Each clickable
 * view is also kept in a private field here, because unbind() nulls the activity's fields first
 * and then needs these references to remove the listeners. The handler must branch on the clicked
 * view's id, since all five listeners call it the same way.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds NoEnjoyDiscountCateActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class NoEnjoyDiscountCateActivity_ViewBinding implements Unbinder {
  private NoEnjoyDiscountCateActivity target;

  /**
   * One listener view per clickable field, and each is cleared in unbind() right after its
   * listener is removed.
   */
  private View ivAddView;
  private View tvEditView;
  private View cbSelectAllView;
  private View btnRightView;
  private View ivBackView;

  @UiThread
  public NoEnjoyDiscountCateActivity_ViewBinding(NoEnjoyDiscountCateActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoEnjoyDiscountCateActivity_ViewBinding(final NoEnjoyDiscountCateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView: the untyped view gets the listener and the cast
    // copy goes into the field, and both refer to the same object.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    // The select-all CheckBox gets a click listener, not a checked-change listener, so only clicks
    // reach onViewClicked and setChecked calls from code do not.
    view = Utils.findRequiredView(source, R.id.cb_selectAll, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_right is cast to TextView, so either a Button, which is a TextView subclass, or a plain
    // TextView passes.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // include_foumula_bar is kept as a plain View with no cast, while include_no_data below must
    // be a TextView at its id or the lookup throws.
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.include_no_data = Utils.findRequiredViewAsType(source, R.id.include_no_data, "field 'include_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    NoEnjoyDiscountCateActivity target = this.target;
    // A repeat call throws here, because target is nulled before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.tvEdit = null;
    target.rvContent = null;
    target.tvTitleName = null;
    target.tvSelected = null;
    target.cbSelectAll = null;
    target.btnRight = null;
    target.include_foumula_bar = null;
    target.include_no_data = null;
    target.ivBack = null;

    // Removing the listeners drops the captured target from each view.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
