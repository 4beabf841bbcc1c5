/*
 * Looks up the text-editing screen's save label, name input and two further labels by id, and
 * assigns them to CommonEditActivity's fields. No view here gets a listener, so unbind() only has
 * fields to null.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds CommonEditActivity's view fields by id. unbind() clears them and may run only once.
 */
public class CommonEditActivity_ViewBinding implements Unbinder {
  private CommonEditActivity target;

  @UiThread
  public CommonEditActivity_ViewBinding(CommonEditActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditActivity_ViewBinding(CommonEditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the
    // requested type, so the activity's fields are never left null after construction succeeds.
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_clsname = Utils.findRequiredViewAsType(source, R.id.et_clsname, "field 'et_clsname'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonEditActivity target = this.target;
    // Checked before anything is nulled, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save = null;
    target.et_clsname = null;
    target.tv_count = null;
    target.tv_desc = null;
  }
}
