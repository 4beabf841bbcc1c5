/*
 * Binds seven CheckBox views, one per weekday, from source into the activity's fields and clears
 * them again in unbind(). No listeners are set here, so this class holds nothing but the target.
 */
package com.dravivan.app.ui.activity.periodreduced;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds PeriodReduceSelectEchoTimeActivity's view fields by id. unbind() clears them and may run
 * only once.
 */
public class PeriodReduceSelectEchoTimeActivity_ViewBinding implements Unbinder {
  private PeriodReduceSelectEchoTimeActivity target;

  @UiThread
  public PeriodReduceSelectEchoTimeActivity_ViewBinding(PeriodReduceSelectEchoTimeActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodReduceSelectEchoTimeActivity_ViewBinding(PeriodReduceSelectEchoTimeActivity target, View source) {
    this.target = target;

    // Every id must exist and be a CheckBox; a missing or mistyped view makes the lookup throw,
    // and its message names the field.
    target.cbMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'cbMonday'", CheckBox.class);
    target.cbTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'cbTuesday'", CheckBox.class);
    target.cbWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'cbWednesday'", CheckBox.class);
    target.cbThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'cbThursday'", CheckBox.class);
    target.cbFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'cbFriday'", CheckBox.class);
    target.cbSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'cbSaturday'", CheckBox.class);
    target.cbSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'cbSunday'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodReduceSelectEchoTimeActivity target = this.target;
    // Guards against a repeat unbind(), because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.cbSunday = null;
  }
}
