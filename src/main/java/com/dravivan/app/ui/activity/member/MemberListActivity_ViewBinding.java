/*
 * Binds the member list screen's totals, today's new-member count, list, refresh layout and search
 * view from source by id into the activity's fields. No click listeners are set, so the class
 * keeps only the target and unbind() just nulls the fields. The constructor must finish before the
 * activity reads any of these fields, and unbind() may follow only once.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.SearchView;

/**
 * Binds MemberListActivity's view fields by id. unbind() clears them and may run only once.
 */
public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target, View source) {
    this.target = target;

    target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
    target.llMemberTotal = Utils.findRequiredViewAsType(source, R.id.ll_member_total, "field 'llMemberTotal'", LinearLayout.class);
    // viewLine is filled from view_short_line and kept as a plain View, so no cast is done and any
    // view class is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_short_line, "field 'viewLine'");
    target.tvTodayNewMember = Utils.findRequiredViewAsType(source, R.id.tv_today_new_member, "field 'tvTodayNewMember'", TextView.class);
    target.llTodayNewMember = Utils.findRequiredViewAsType(source, R.id.ll_today_new_member, "field 'llTodayNewMember'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The view at each of these ids must be an instance of the requested class, SmartRefreshLayout
    // or SearchView, or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListActivity target = this.target;
    // The null check is also the once-only guard: target is cleared before the fields, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberTotal = null;
    target.llMemberTotal = null;
    target.viewLine = null;
    target.tvTodayNewMember = null;
    target.llTodayNewMember = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.searchView = null;
  }
}
