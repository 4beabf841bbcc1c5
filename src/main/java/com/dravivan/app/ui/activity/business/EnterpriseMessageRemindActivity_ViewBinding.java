/*
 * Fills three of the activity's view fields from the layout and routes taps on the edit button to
 * the activity's no-argument onViewClicked. Only the edit button gets a listener, and unbind()
 * later detaches it through the reference kept here. Bind after the layout is inflated and unbind
 * at most once.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;

/**
 * Binds EnterpriseMessageRemindActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class EnterpriseMessageRemindActivity_ViewBinding implements Unbinder {
  private EnterpriseMessageRemindActivity target;

  /**
   * Kept only for unbind(); the activity stores no field for the edit button.
   */
  private View btnEditView;

  @UiThread
  public EnterpriseMessageRemindActivity_ViewBinding(EnterpriseMessageRemindActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseMessageRemindActivity_ViewBinding(final EnterpriseMessageRemindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The
    // description string names the field in that error.
    target.csvRemind = Utils.findRequiredViewAsType(source, R.id.csv_remind, "field 'csvRemind'", CommonSettingView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    // The description says "method" only, because this view feeds a click handler rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMessageRemindActivity target = this.target;
    // Clearing target first turns any later unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvRemind = null;
    target.rlContent = null;
    target.rvPeople = null;

    // Detaching the listener drops the button's hold on the activity, which the anonymous listener
    // captured.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
