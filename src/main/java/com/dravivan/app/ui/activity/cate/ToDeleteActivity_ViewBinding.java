/*
 * Binds a single recycler list into the activity and sets no listeners, so unbind only has to null
 * that one field.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds ToDeleteActivity's view fields by id. unbind() clears them and may run only once.
 */
public class ToDeleteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is what makes a second unbind throw.
   */
  private ToDeleteActivity target;

  @UiThread
  public ToDeleteActivity_ViewBinding(ToDeleteActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDeleteActivity_ViewBinding(ToDeleteActivity target, View source) {
    this.target = target;

    // Throws if rv_content is missing or is not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDeleteActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
