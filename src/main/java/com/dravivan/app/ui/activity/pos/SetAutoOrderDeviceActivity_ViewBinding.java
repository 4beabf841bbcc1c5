/*
 * Butter Knife binding for SetAutoOrderDeviceActivity: it looks up R.id.recylerView in the
 * window's decor view, or in a given source view, and assigns it to the activity's field. unbind
 * clears both the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dravivan.app.ui.activity.pos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class SetAutoOrderDeviceActivity_ViewBinding implements Unbinder {
  private SetAutoOrderDeviceActivity target;

  @UiThread
  public SetAutoOrderDeviceActivity_ViewBinding(SetAutoOrderDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAutoOrderDeviceActivity_ViewBinding(SetAutoOrderDeviceActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAutoOrderDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
