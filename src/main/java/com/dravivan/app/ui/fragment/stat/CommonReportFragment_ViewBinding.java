/*
 * Connects a CommonReportFragment to its report layout: the constructor finds each view by id,
 * casts it to the declared widget type and assigns it to the fragment, and attaches one shared
 * click handler to the three period radio buttons. unbind() reverses this by nulling the
 * fragment's fields and detaching the listeners from the views it kept. The binding holds the
 * fragment reference between the two calls, so unbind() must follow construction exactly once.
 */
package com.dravivan.app.ui.fragment.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.SpectialPositionNoScrollVerticalScrollView;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Binds CommonReportFragment's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class CommonReportFragment_ViewBinding implements Unbinder {
  private CommonReportFragment target;

  /**
   * The three period buttons are kept here as plain Views so unbind() can still reach them after
   * it has nulled the fragment's fields.
   */
  private View oneWeekRbView;
  private View oneMonthRbView;
  private View rbTodayView;

  @UiThread
  public CommonReportFragment_ViewBinding(final CommonReportFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; the lookup and the cast are
    // split so the same found view also gets the listener.
    View view;
    target.gvDataReportPieChart = Utils.findRequiredViewAsType(source, R.id.gv_dataReport_pieChart, "field 'gvDataReportPieChart'", GridView.class);
    // The description names both the field and the handler method, and findRequiredView reports it
    // in the exception it throws when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.one_week_rb, "field 'oneWeekRb' and method 'onViewClicked'");
    target.oneWeekRb = Utils.castView(view, R.id.one_week_rb, "field 'oneWeekRb'", RadioButton.class);
    oneWeekRbView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this handler; the fragment tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_month_rb, "field 'oneMonthRb' and method 'onViewClicked'");
    target.oneMonthRb = Utils.castView(view, R.id.one_month_rb, "field 'oneMonthRb'", RadioButton.class);
    oneMonthRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", SpectialPositionNoScrollVerticalScrollView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'lineChartView'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onViewClicked'");
    target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.column_chart_view, "field 'columnChartView'", ColumnChartView.class);
    target.lineChartView2 = Utils.findRequiredViewAsType(source, R.id.line_chart_view2, "field 'lineChartView2'", LineChartView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieChartView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDataReportPieChart = null;
    target.oneWeekRb = null;
    target.oneMonthRb = null;
    target.radioGroup = null;
    target.titleTv = null;
    target.scrollview = null;
    target.lineChartView = null;
    target.rbToday = null;
    target.columnChartView = null;
    target.lineChartView2 = null;
    target.pieChartView = null;
    target.tvNoData = null;

    // Runs after the fields are cleared; the kept views still reach the buttons, so the anonymous
    // listeners, which capture the fragment, are released here.
    oneWeekRbView.setOnClickListener(null);
    oneWeekRbView = null;
    oneMonthRbView.setOnClickListener(null);
    oneMonthRbView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
  }
}
