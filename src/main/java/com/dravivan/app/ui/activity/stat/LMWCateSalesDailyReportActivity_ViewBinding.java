/*
 * Binds LMWCateSalesDailyReportActivity's filter, title, order list and refresh layout, and sends
 * clicks on four views to its onViewClicked(View). The filter and title date views are both fields
 * and click targets. iv_back, and one view found by a literal numeric id, are click targets only.
 * Every view is looked up under one root view. unbind() nulls the six fields before removing the
 * four listeners, and it throws on a second call.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;

/**
 * Binds LMWCateSalesDailyReportActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class LMWCateSalesDailyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); null means the bindings were already cleared.
   */
  private LMWCateSalesDailyReportActivity target;

  private View llFilterView;
  private View tvTitleDateView;
  private View ivBackView;
  /**
   * Holds the view found by a literal id rather than an R.id constant; nothing else in this code
   * refers to it.
   */
  private View view2131297083;

  @UiThread
  public LMWCateSalesDailyReportActivity_ViewBinding(LMWCateSalesDailyReportActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils throws IllegalStateException if any required id, including the literal one, has no view
   * under source.
   */
  @UiThread
  public LMWCateSalesDailyReportActivity_ViewBinding(final LMWCateSalesDailyReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // The tvTitle field receives the rl_title view as a RelativeLayout, so the activity must
    // declare it with that type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'tvTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_date, "field 'tvTitleDate' and method 'onViewClicked'");
    target.tvTitleDate = Utils.castView(view, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    tvTitleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    // srlContent must be the SmartRefreshLayout widget, or the cast fails.
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is a literal number, not an R.id constant. A view with exactly that id must exist
    // under source, or construction throws.
    view = Utils.findRequiredView(source, 2131297083, "method 'onViewClicked'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls target first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LMWCateSalesDailyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilter = null;
    target.tvFilter = null;
    target.tvTitle = null;
    target.tvTitleDate = null;
    target.rvOrderList = null;
    target.srlContent = null;

    // Listeners are removed through the private copies, including the literal-id view, which the
    // activity never held.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvTitleDateView.setOnClickListener(null);
    tvTitleDateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
