/*
 * Butter Knife view binding for CommonChartFragment. The constructor finds each required view by
 * id in the inflated layout and stores it in the matching field of the fragment, and unbind clears
 * those fields again. The fields are package-private on the fragment, so this class, in the same
 * package, can assign them directly.
 */
package com.dravivan.app.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class CommonChartFragment_ViewBinding implements Unbinder {
  private CommonChartFragment target;

  @UiThread
  public CommonChartFragment_ViewBinding(CommonChartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'lineChartView'", LineChartView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvYName = Utils.findRequiredViewAsType(source, R.id.tv_y_name, "field 'tvYName'", TextView.class);
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
    target.rvColumnar = Utils.findRequiredViewAsType(source, R.id.rv_columnar, "field 'rvColumnar'", RecyclerView.class);
    target.tvColumnChartYName = Utils.findRequiredViewAsType(source, R.id.tv_column_chart_y_name, "field 'tvColumnChartYName'", TextView.class);
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.column_chart_view, "field 'columnChartView'", ColumnChartView.class);
    target.llColumnChart = Utils.findRequiredViewAsType(source, R.id.ll_column_chart, "field 'llColumnChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonChartFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lineChartView = null;
    target.tvNoData = null;
    target.tvYName = null;
    target.llLineChart = null;
    target.rvColumnar = null;
    target.tvColumnChartYName = null;
    target.columnChartView = null;
    target.llColumnChart = null;
  }
}
