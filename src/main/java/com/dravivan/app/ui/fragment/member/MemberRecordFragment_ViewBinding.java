/*
 * Wires a MemberRecordFragment to its layout: the constructor finds two views under the given root
 * and stores them in the fragment's fields, and unbind() nulls them again so the fragment stops
 * holding the views.
 */
package com.dravivan.app.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;

/**
 * Binds MemberRecordFragment's view fields by id. unbind() clears them and may run only once.
 */
public class MemberRecordFragment_ViewBinding implements Unbinder {
  private MemberRecordFragment target;

  @UiThread
  public MemberRecordFragment_ViewBinding(MemberRecordFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRecordFragment target = this.target;
    // Copying to a local and clearing the field first makes a second call fail fast instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
