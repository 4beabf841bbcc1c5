/*
 * Binds the activity's two input fields, a count label and two clickable views, the save text and
 * the check row. Both clickable views report to the same onViewClicked(View), which receives the
 * tapped view and must work out which one it was. The binder keeps both clickable views so
 * unbind() can remove their listeners after nulling the activity's five fields.
 */
package com.dravivan.app.ui.activity.cate;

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
 * Binds AddChargeActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class AddChargeActivity_ViewBinding implements Unbinder {
  private AddChargeActivity target;

  /**
   * Copies of the two clickable views, kept because the activity's own fields are cleared before
   * the listeners are removed.
   */
  private View tvSaveView;
  private View llCheckView;

  @UiThread
  public AddChargeActivity_ViewBinding(AddChargeActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChargeActivity_ViewBinding(final AddChargeActivity target, View source) {
    this.target = target;

    View view;
    // The name field is typed as the app's LimitInputNumberOfCharEditText; the cast throws if the
    // layout puts another kind of view under this id.
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", LimitInputNumberOfCharEditText.class);
    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
    // The description string covers both the field and the handler, so a missing view is reported
    // for both at once.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNumber is bound as a plain field with no listener.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The check row is a LinearLayout, so a tap anywhere inside it that no child consumes reaches
    // this listener.
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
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
    AddChargeActivity target = this.target;
    // Only the first unbind() gets past this check; target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputName = null;
    target.etInputPrice = null;
    target.tvSave = null;
    target.tvNumber = null;
    target.llCheck = null;

    // Removing the listeners releases the activity captured by each anonymous listener, so the
    // views no longer keep it alive.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
