/*
 * Binds the activity's recylerView field to the view with that id under the window's decor view,
 * or under a given root, and nulls it again on unbind.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class ParticipateInMarketingListActivity_ViewBinding implements Unbinder {
  private ParticipateInMarketingListActivity target;

  @UiThread
  public ParticipateInMarketingListActivity_ViewBinding(ParticipateInMarketingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipateInMarketingListActivity_ViewBinding(ParticipateInMarketingListActivity target,
      View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a RecyclerView.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipateInMarketingListActivity target = this.target;
    // Clearing target makes unbind single-use. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
