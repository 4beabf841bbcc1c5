/*
 * Draws an order-count column chart from a list of named values, one column per entry. updateUI
 * can arrive before or after the views exist. Before that point, a non-empty list is only stored.
 * Once initView runs, init sets isInitView, replays the stored list, labels the Y axis and hides
 * the shared layout's other charts. generateData builds the columns and X labels, rounds the
 * largest value up to a multiple of 10 and lays out an 11-step Y axis with fixed labels.
 */
package com.dravivan.app.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.ColumnChartEntity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;

public class ColumnChartFragment extends CommonChartFragment {

    private ColumnChartData columnChartData;
    /**
     * Largest value after rounding up to a multiple of 10, written by generateData.
     */
    int maxValue = 0;
    int numColumns;
    List<ColumnChartEntity> reportDataList;
    /**
     * One tenth of maxValue, the step between Y axis labels.
     */
    int unit;

    public static ColumnChartFragment newInstance() {
        return new ColumnChartFragment();
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        init();
    }

    // 初始化渲染
    private void init() {
        // Set before the replay so that updateUI draws the stored list instead of only storing it
        // again.
        isInitView = true;
        if (reportDataList != null) {
            updateUI(reportDataList);
        }
        tvColumnChartYName.setText("订单量(单)");
        initData();
    }

    private void initData() {
        // 必须先把其他隐藏掉，才能显示该图
        rvColumnar.setVisibility(View.GONE);
        llLineChart.setVisibility(View.GONE);
        llColumnChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUI(Object obj) {
        List<ColumnChartEntity> dataList = (List<ColumnChartEntity>) obj;
        // Null or empty data shows the no-data text once the view is ready and leaves the
        // previously stored list untouched.
        if (dataList == null || dataList.isEmpty()) {
            if (isInitView) {
                columnChartView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            reportDataList = dataList;
            if (isInitView) {
                tvNoData.setVisibility(View.GONE);
                columnChartView.setVisibility(View.VISIBLE);
                generateData(reportDataList);
            }
        }
    }

    // 生成数据并初始化
    private void generateData(List<ColumnChartEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        } else {
            final int SUBY_COUNT = 10; // Y轴分为10个区间
            final int INIT_UNIT = 10;// 初始部份
            int numSubcolumns = 1;// 显示几组颜色，生成的数据point个数表示在一个轴点显示的颜色分段
            unit = INIT_UNIT;
            numColumns = list.size();// 生成的数据column个数表示有多少个项需要显示
            /************************************ 生成柱数据 *********************************************/
            List<Column> columns = new ArrayList<>();
            List<SubcolumnValue> values;
            // 在i，j处设置值、点和Lable属性
            List<AxisValue> axisValues = new ArrayList<AxisValue>();
            // 获取最大值
            int max = 0;
            for (int i = 0; i < numColumns; ++i) {// 生成的数据column个数表示有多少个项需要显示
                values = new ArrayList<>();
                ColumnChartEntity reportData = list.get(i);
                // Keeps the largest value cast to int; if every entry is at or below 0, max stays
                // at its starting 0.
                if (max < reportData.value) {
                    max = (int) reportData.value;
                }
                for (int j = 0; j < numSubcolumns; ++j) {
                    values.add(new SubcolumnValue(reportData.value, ChartUtils.pickColor()));
                }
                Column column = new Column(values);
                column.setHasLabels(true);// 在柱头的上面显示Label
                column.setHasLabelsOnlyForSelected(false);// 不仅在选中时才显示label
                // Columns with zero or negative values lose their subcolumn values but keep their
                // slot and X label, so positions still match list indices.
                if (reportData.value <= 0)
                    column.setValues(null);

                columns.add(column);
                // X positions are the list indices 0 to n-1, each labelled with the entry's name.
                axisValues.add(new AxisValue(i).setLabel(reportData.name));
            }
            columnChartData = new ColumnChartData(columns);
            // 将最大值向上取整为10的倍数，unit为其十分之一
            if (max % INIT_UNIT == 0)
                unit = max / INIT_UNIT;
            else {
                // Example: max 37 gives 37 % 10 = 7, so max becomes 40 and unit 4; max 0 gives
                // unit 0, and every Y label then reads 0.
                max += (INIT_UNIT - max % INIT_UNIT);
                unit = max / INIT_UNIT;
            }

            maxValue = max;

            /************************************ 设置Y轴值 *********************************************/

            List<AxisValue> yAxisValue = new ArrayList<AxisValue>();
            // Eleven labels from 0 to 10 * unit, for example 0, 4, 8 up to 40 when unit is 4, so
            // the top label equals maxValue.
            for (int i = 0; i <= SUBY_COUNT; i++) {
                yAxisValue.add(new AxisValue(unit * i).setLabel("" + unit * i));
            }
            Axis axisX = new Axis(); // X 轴
            // Y 轴
            Axis yAxis = new Axis().setHasLines(true);
            yAxis.setValues(yAxisValue);
            yAxis.setName("");
            yAxis.hasLines();
            yAxis.setTextColor(getResources().getColor(R.color.k1));
            yAxis.setTextSize(11);
            // Turns off automatic values so the axis shows exactly the labels built above.
            yAxis.setAutoGenerated(false);

            axisX.hasLines();
            axisX.setTextColor(getResources().getColor(R.color.k1));
            axisX.setTextSize(11);
            axisX.setValues(axisValues);

            columnChartData.setAxisXBottom(axisX);
            columnChartData.setAxisYLeft(yAxis);
            columnChartView.setColumnChartData(columnChartData);

            columnChartView.setZoomEnabled(false);
        }
    }

    /**
     *  设置View port
     */
    private void resetViewport() {
        final Viewport v = new Viewport(columnChartView.getMaximumViewport());
        v.left = 0;
        v.right = 7.5f; // 刚开始显示时，显示几个点
        v.top = unit;
        while (v.top < maxValue) {
            v.top += unit;
        }
        columnChartView.setCurrentViewport(v);
    }

}
