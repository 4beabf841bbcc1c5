/*
 * Binds recylerView on HistoryRecruitListActivity to R.id.recylerView, found under the window's
 * decor view unless another root is passed in, and unbind clears it again.
 */
package com.dravivan.app.ui.activity.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class HistoryRecruitListActivity_ViewBinding implements Unbinder {
  private HistoryRecruitListActivity target;

  @UiThread
  public HistoryRecruitListActivity_ViewBinding(HistoryRecruitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRecruitListActivity_ViewBinding(HistoryRecruitListActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRecruitListActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the activity from keeping the view after unbind.
    target.recylerView = null;
  }
}
