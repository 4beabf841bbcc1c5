/*
 * Connects AddDeskActivity's layout to its fields. Five display and input views are only looked
 * up. The llHeaders, llArea and llSerialNumber rows and the tvSave button are also clickable, and
 * all of them call the shared target.onViewClicked(View). Each clickable view is kept in a field
 * of this class so unbind() can detach its listener after the target's fields are nulled, and the
 * target being null is what blocks a second unbind().
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;

/**
 * Binds AddDeskActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class AddDeskActivity_ViewBinding implements Unbinder {
  private AddDeskActivity target;

  /**
   * One field per clickable view, held so unbind() can remove listeners even though it nulls the
   * target's own references first.
   */
  private View llHeadersView;
  private View tvSaveView;
  private View llAreaView;
  private View llSerialNumberView;

  @UiThread
  public AddDeskActivity_ViewBinding(AddDeskActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeskActivity_ViewBinding(final AddDeskActivity target, View source) {
    this.target = target;

    View view;
    // Bound as LimitInputNumberOfCharEditText, so the layout must declare that exact widget type
    // or the cast throws IllegalStateException with this field named.
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", LimitInputNumberOfCharEditText.class);
    target.etHeader = Utils.findRequiredViewAsType(source, R.id.et_header, "field 'etHeader'", EditText.class);
    target.tvNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'tvNameDesc'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    // Clickable views take two steps, find then cast, so the plain View can be stored for unbind()
    // while the typed one goes to the target. The description names both the field and the method
    // for any error message.
    view = Utils.findRequiredView(source, R.id.ll_headers, "field 'llHeaders' and method 'onViewClicked'");
    target.llHeaders = Utils.castView(view, R.id.ll_headers, "field 'llHeaders'", LinearLayout.class);
    llHeadersView = view;
    // All four listeners call the same onViewClicked, so the target must branch on the id of the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serial_number, "field 'llSerialNumber' and method 'onViewClicked'");
    target.llSerialNumber = Utils.castView(view, R.id.ll_serial_number, "field 'llSerialNumber'", LinearLayout.class);
    llSerialNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only field bound after the listeners; its place in the sequence does not matter,
    // since each lookup reads only source and its own id.
    target.tvSerialNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_desc, "field 'tvSerialNumberDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputName = null;
    target.etHeader = null;
    target.tvNameDesc = null;
    target.tvAreaName = null;
    target.tvSerialNumber = null;
    target.llHeaders = null;
    target.tvSave = null;
    target.llArea = null;
    target.llSerialNumber = null;
    target.tvSerialNumberDesc = null;

    // Listeners are detached after all target fields are nulled. Both steps read only fields of
    // this class and the local target, so the order between them is free.
    llHeadersView.setOnClickListener(null);
    llHeadersView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llSerialNumberView.setOnClickListener(null);
    llSerialNumberView = null;
  }
}
