/*
 * Connects DataOperateActivity's layout to its fields and routes clicks on the delete button, the
 * unit selector and the save button into one shared target.onViewClicked(View), which must tell
 * them apart by the view passed in. The instance keeps the target plus each clicked view, so
 * unbind() can undo every step in turn.
 */
package com.dravivan.app.ui.activity.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;

/**
 * Binds DataOperateActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class DataOperateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is the only sign that the binding
   * has been cleared.
   */
  private DataOperateActivity target;

  /**
   * Held apart from target.btnDelete so the click listener can still be removed after unbind()
   * nulls the target's field.
   */
  private View btnDeleteView;
  private View commonUnitSelectView;
  private View btnSaveView;

  @UiThread
  public DataOperateActivity_ViewBinding(DataOperateActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataOperateActivity_ViewBinding(final DataOperateActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // CommonSettingView, so a layout change fails at bind time rather than at first use.
    target.commonSetting = Utils.findRequiredViewAsType(source, R.id.common_setting, "field 'commonSetting'", CommonSettingView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a fast double tap on delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_unit_select, "field 'commonUnitSelect' and method 'onViewClicked'");
    target.commonUnitSelect = Utils.castView(view, R.id.common_unit_select, "field 'commonUnitSelect'", CommonSettingView.class);
    commonUnitSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    DataOperateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the teardown below so a repeated call hits the guard above instead of clearing
    // fields twice.
    this.target = null;

    target.commonSetting = null;
    target.btnDelete = null;
    target.commonUnitSelect = null;
    target.btnSave = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    commonUnitSelectView.setOnClickListener(null);
    commonUnitSelectView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
