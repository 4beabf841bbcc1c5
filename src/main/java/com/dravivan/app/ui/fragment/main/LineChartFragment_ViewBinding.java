/*
 * Binds the five line-chart views of LineChartFragment to its fields and clears them again. The
 * constructor first lets the parent binding fill the inherited views, then looks up each view by
 * id in source; unbind nulls these fields before handing off to the parent.
 */
package com.dravivan.app.ui.fragment.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

import lecho.lib.hellocharts.view.LineChartView;

public class LineChartFragment_ViewBinding extends CommonChartFragment_ViewBinding {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private LineChartFragment target;

  @UiThread
  public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'lineChartView'", LineChartView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvYName = Utils.findRequiredViewAsType(source, R.id.tv_y_name, "field 'tvYName'", TextView.class);
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
    target.rvColumnar = Utils.findRequiredViewAsType(source, R.id.rv_columnar, "field 'rvColumnar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineChartFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartView = null;
    target.tvNoData = null;
    target.tvYName = null;
    target.llLineChart = null;
    target.rvColumnar = null;

    // The parent's fields are cleared last, the reverse of the construction order.
    super.unbind();
  }
}
