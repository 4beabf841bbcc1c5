/*
 * Connects MyRecruitActivity's thirteen view fields to their ids under the given root view, and
 * wires ll_member_amount and ll_member_list to onViewClicked. The one-argument constructor uses
 * the window's decor view as that root, so the lookups see whatever that window holds when the
 * binding is built. unbind reverses each step: it drops the target, nulls every field and detaches
 * both click listeners, and it may run only once.
 */
package com.dravivan.app.ui.activity.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.print.R;

/**
 * Binds the fields and the shared click handler. R here is com.dravivan.print.R, so only tv_name
 * resolves through it and every other id is fully qualified.
 */
public class MyRecruitActivity_ViewBinding implements Unbinder {
  private MyRecruitActivity target;

  /**
   * The two clickable views are kept here so that unbind can still remove their listeners after
   * the target's fields have been nulled.
   */
  private View llMemberAmountView;

  private View llMemberListView;

  @UiThread
  public MyRecruitActivity_ViewBinding(MyRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecruitActivity_ViewBinding(final MyRecruitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type, so a changed layout breaks at bind time and not at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
    target.tvHadAmount = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_had_amount, "field 'tvHadAmount'", TextView.class);
    target.tvOweAmount = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_owe_amount, "field 'tvOweAmount'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rvMemberLevel = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.rv_member_level, "field 'rvMemberLevel'", RecyclerView.class);
    target.tvDividendRatio = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_dividend_ratio, "field 'tvDividendRatio'", TextView.class);
    target.llDividendRatio = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.ll_dividend_ratio, "field 'llDividendRatio'", LinearLayout.class);
    target.tvMemberAmount = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_member_amount, "field 'tvMemberAmount'", TextView.class);
    // Clickable rows use findRequiredView and then castView, so the view is held both as the typed
    // field and as a plain View for the listener.
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.ll_member_amount, "field 'llMemberAmount' and method 'onViewClicked'");
    target.llMemberAmount = Utils.castView(view, com.telvotra.app.ui.R.id.ll_member_amount, "field 'llMemberAmount'", LinearLayout.class);
    llMemberAmountView = view;
    // The debounced listener passes on the clicked view, which lets onViewClicked tell the two
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberCount = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.ll_member_list, "field 'llMemberList' and method 'onViewClicked'");
    target.llMemberList = Utils.castView(view, com.telvotra.app.ui.R.id.ll_member_list, "field 'llMemberList'", LinearLayout.class);
    llMemberListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecruitActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAdress = null;
    target.tvAllAmount = null;
    target.tvHadAmount = null;
    target.tvOweAmount = null;
    target.tvEndTime = null;
    target.rvMemberLevel = null;
    target.tvDividendRatio = null;
    target.llDividendRatio = null;
    target.tvMemberAmount = null;
    target.llMemberAmount = null;
    target.tvMemberCount = null;
    target.llMemberList = null;

    // Listeners are removed through the saved views and not through the target's fields, which are
    // already null at this point.
    llMemberAmountView.setOnClickListener(null);
    llMemberAmountView = null;
    llMemberListView.setOnClickListener(null);
    llMemberListView = null;
  }
}
