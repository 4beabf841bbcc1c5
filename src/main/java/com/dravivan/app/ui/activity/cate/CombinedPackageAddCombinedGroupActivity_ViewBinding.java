/*
 * Finds the views of the group editing screen under a root view and stores them on
 * CombinedPackageAddCombinedGroupActivity. All six clickable views share one handler,
 * onViewClicked(View), which receives the pressed view and must branch on its id to tell them
 * apart. The three display-only views get no listener. The second constructor does every lookup,
 * and the first only picks the root.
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
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds CombinedPackageAddCombinedGroupActivity's view fields by id and sets its click listeners.
 * unbind() clears the fields, removes the listeners and may run only once.
 */
public class CombinedPackageAddCombinedGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(); a null here marks the binding as already
   * released.
   */
  private CombinedPackageAddCombinedGroupActivity target;

  /**
   * Kept apart from the activity's own fields so unbind() can still remove this view's listener
   * after target.llGroupName has been nulled.
   */
  private View llGroupNameView;
  private View llGroupProgramView;
  private View llGroupContentView;
  private View tvWaitAddView;
  private View tvSaveView;
  private View tvDeleteView;

  @UiThread
  public CombinedPackageAddCombinedGroupActivity_ViewBinding(CombinedPackageAddCombinedGroupActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombinedPackageAddCombinedGroupActivity_ViewBinding(final CombinedPackageAddCombinedGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is absent under source,
    // so a layout without it fails at bind time rather than later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'llGroupName' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so changing the widget type in the
    // layout needs the activity field changed too.
    target.llGroupName = Utils.castView(view, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    llGroupNameView = view;
    // The debouncing listener drops a further click that arrives before its reset runs on the main
    // thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and need no stored reference,
    // since unbind() has no listener to remove from them.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_program, "field 'llGroupProgram' and method 'onViewClicked'");
    target.llGroupProgram = Utils.castView(view, R.id.ll_group_program, "field 'llGroupProgram'", LinearLayout.class);
    llGroupProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupProgram = Utils.findRequiredViewAsType(source, R.id.tv_group_program, "field 'tvGroupProgram'", TextView.class);
    // llGroupContentDetails is bound for display only; the clickable view is llGroupContent,
    // looked up next.
    target.llGroupContentDetails = Utils.findRequiredViewAsType(source, R.id.ll_group_content_details, "field 'llGroupContentDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_group_content, "field 'llGroupContent' and method 'onViewClicked'");
    target.llGroupContent = Utils.castView(view, R.id.ll_group_content, "field 'llGroupContent'", LinearLayout.class);
    llGroupContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_add, "field 'tvWaitAdd' and method 'onViewClicked'");
    target.tvWaitAdd = Utils.castView(view, R.id.tv_wait_add, "field 'tvWaitAdd'", TextView.class);
    tvWaitAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // tvSave and tvDelete must be declared as CustomBackgroundTextView in the layout, or the cast
    // throws.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
    tvDeleteView = view;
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
    CombinedPackageAddCombinedGroupActivity target = this.target;
    // Copies target into a local before nulling the field, so the fields below can still be
    // cleared while any second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroupName = null;
    target.tvGroupName = null;
    target.llGroupProgram = null;
    target.tvGroupProgram = null;
    target.llGroupContentDetails = null;
    target.llGroupContent = null;
    target.tvWaitAdd = null;
    target.tvSave = null;
    target.tvDelete = null;

    // These stored views are not null-checked: the constructor always sets them, and the check
    // above stops a second pass from reaching here.
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    llGroupProgramView.setOnClickListener(null);
    llGroupProgramView = null;
    llGroupContentView.setOnClickListener(null);
    llGroupContentView = null;
    tvWaitAddView.setOnClickListener(null);
    tvWaitAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
