/*
 * Connects ExportReportActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the five clickable views to onViewClicked. unbind undoes both. Each required
 * lookup carries a description naming the field, which the library reports when the id is missing
 * or the view has another type. The clickable views are also kept in fields of this class, so
 * unbind can remove their listeners after the activity's fields are cleared.
 */
package com.dravivan.app.ui.activity.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class ExportReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards means the bindings are gone.
   */
  private ExportReportActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View rbStartDateView;
  private View rbEndDateView;
  private View tvBackView;
  private View tvOnwardView;
  private View btnSendEmailView;

  @UiThread
  public ExportReportActivity_ViewBinding(ExportReportActivity target) {
    // With no root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportReportActivity_ViewBinding(final ExportReportActivity target, View source) {
    this.target = target;

    View view;
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Clickable views are found untyped first, so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.rb_start_date, "field 'rbStartDate' and method 'onViewClicked'");
    target.rbStartDate = Utils.castView(view, R.id.rb_start_date, "field 'rbStartDate'", RadioButton.class);
    rbStartDateView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_date, "field 'rbEndDate' and method 'onViewClicked'");
    target.rbEndDate = Utils.castView(view, R.id.rb_end_date, "field 'rbEndDate'", RadioButton.class);
    rbEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_onward, "field 'tvOnward' and method 'onViewClicked'");
    target.tvOnward = Utils.castView(view, R.id.tv_onward, "field 'tvOnward'", TextView.class);
    tvOnwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'llWeek'", LinearLayout.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_email, "field 'rvEmail'", RecyclerView.class);
    target.tvNoEmailNotice = Utils.findRequiredViewAsType(source, R.id.tv_no_email_notice, "field 'tvNoEmailNotice'", TextView.class);
    target.llReceiveEmail = Utils.findRequiredViewAsType(source, R.id.ll_receive_email, "field 'llReceiveEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_email, "field 'btnSendEmail' and method 'onViewClicked'");
    target.btnSendEmail = Utils.castView(view, R.id.btn_send_email, "field 'btnSendEmail'", Button.class);
    btnSendEmailView = view;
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
    ExportReportActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectDate = null;
    target.tvNotice = null;
    target.rbStartDate = null;
    target.rbEndDate = null;
    target.tvBack = null;
    target.tvMonth = null;
    target.tvOnward = null;
    target.llWeek = null;
    target.rvDay = null;
    target.llCalendar = null;
    target.rvEmail = null;
    target.tvNoEmailNotice = null;
    target.llReceiveEmail = null;
    target.btnSendEmail = null;

    // Each listener holds the final target, so removing it stops these views from keeping the
    // activity reachable.
    rbStartDateView.setOnClickListener(null);
    rbStartDateView = null;
    rbEndDateView.setOnClickListener(null);
    rbEndDateView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvOnwardView.setOnClickListener(null);
    tvOnwardView = null;
    btnSendEmailView.setOnClickListener(null);
    btnSendEmailView = null;
  }
}
