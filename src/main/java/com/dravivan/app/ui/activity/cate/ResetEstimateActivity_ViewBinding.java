/*
 * Binds a toggle, two texts, a time row and an input field into the activity, and only the time
 * row gets a click listener. That listener calls the no-argument onViewClicked(), so the activity
 * is not told which view fired. This is unlike the bindings in this package that pass the view.
 * Making another view clickable here means either giving the handler a parameter or adding a
 * separate method.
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
import com.zcw.togglebutton.ToggleButton;

/**
 * Binds ResetEstimateActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class ResetEstimateActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; the null check in unbind depends on this.
   */
  private ResetEstimateActivity target;

  /**
   * The only view with a listener, so it is the only one unbind must reach after the activity's
   * fields are cleared.
   */
  private View llTimeView;

  @UiThread
  public ResetEstimateActivity_ViewBinding(ResetEstimateActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetEstimateActivity_ViewBinding(final ResetEstimateActivity target, View source) {
    this.target = target;

    View view;
    // The cast checks against the ToggleButton class from the imported library, so the layout must
    // use that widget and not the platform ToggleButton.
    target.tbState = Utils.findRequiredViewAsType(source, R.id.tb_state, "field 'tbState'", ToggleButton.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes no view, so the handler has to assume the time row was tapped.
        target.onViewClicked();
      }
    });
    target.etRepertory = Utils.findRequiredViewAsType(source, R.id.et_repertory, "field 'etRepertory'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetEstimateActivity target = this.target;
    // Guards against a second unbind, after which llTimeView would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbState = null;
    target.tvState = null;
    target.tvTime = null;
    target.llTime = null;
    target.etRepertory = null;

    // The kept reference is used here because target.llTime was nulled just above.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
