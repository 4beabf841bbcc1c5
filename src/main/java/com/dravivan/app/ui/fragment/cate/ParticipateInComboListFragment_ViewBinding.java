/*
 * Pulls the list and the pull-to-refresh container out of the fragment's inflated layout and
 * assigns them to its recylerView and refreshLayout fields. Those fields must be at least
 * package-visible because this class writes them directly. Both lookups throw if the id is missing
 * or the view has another type.
 */
package com.dravivan.app.ui.fragment.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;

/**
 * Binds ParticipateInComboListFragment's view fields by id. unbind() clears them and may run only
 * once.
 */
public class ParticipateInComboListFragment_ViewBinding implements Unbinder {
  private ParticipateInComboListFragment target;

  @UiThread
  public ParticipateInComboListFragment_ViewBinding(ParticipateInComboListFragment target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // The lookups run in order, so a failure here leaves recylerView already set.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipateInComboListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.recylerView = null;
    target.refreshLayout = null;
  }
}
