/*
 * Draws a single-series line chart of amounts over time labels from a LineChartResult, using the
 * hellocharts library. updateUI keeps the latest result in requestData and only touches views once
 * isInitView is set, so data that arrives before initView is drawn later by init. Drawing runs
 * generateData first, which builds the points, the axes and the y step (unit and maxValue via
 * getMaxPoint), and then resetViewport, which reads those values to fix the visible range. Tapping
 * a point shows a custom toast with its time label and amount.
 */
package com.dravivan.app.ui.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.IBaseView;
import com.telvotra.app.presenter.main.IHomeContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.LineChartResult;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * isInitView, llColumnChart and showToast are inherited from CommonChartFragment, not declared
 * here.
 */
public class LineChartFragment extends CommonChartFragment  {

    @BindView(R.id.line_chart_view)
    LineChartView lineChartView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_y_name)
    TextView tvYName;

    @BindView(R.id.ll_line_chart)
    LinearLayout llLineChart;
    @BindView(R.id.rv_columnar)
    RecyclerView rvColumnar;

    /**
     * The 14 is only a starting value: updateUI replaces it with the size of the time array before
     * generateData loops over it and resetViewport uses it for the right edge.
     */
    private int numberOfPoints = 14;  //依此条线中x轴的顶点数

    /**
     * Y-axis step, set by generateData to the rounded-up maximum divided by 5; it stays 0 until
     * the first chart is built.
     */
    private int unit = 0;
    /**
     * Raw ceiling of the largest value, written by getMaxPoint; resetViewport raises the viewport
     * top in steps of unit until it reaches this.
     */
    private int maxValue = 0;

    /**
     * When true, points take the next ChartUtils colour after the line's colour, wrapping with the
     * modulo.
     */
    private boolean pointsHaveDifferentColor;

    private boolean hasAxes = true; //是否有坐标轴
    private boolean hasAxesNames = true;    //坐标轴是否设置名字
    private boolean hasLines = true;    //是否加载线
    private boolean hasPoints = true;   //是否显示点；如果为false没有点、没有值、直线点、直线都不画。如果hasLines为ture，那么画直线，但是直线颜色为透明
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;   //shape是圆时或者方时是否将内心填充
    private boolean hasLabels = true;
    private boolean isCubic = false;    //是否绘制圆滑线
    /**
     * Together with hasLabels this shows a point's label only while it is selected.
     */
    private boolean hasLabelForSelected = true;
    private boolean hasGradientToTransparent = false;

    /**
     * Y-axis top after rounding up to a multiple of ySize, e.g. 24 becomes 25.
     */
    private int max = 0;

    private LineChartData data;

    public static LineChartFragment newInstance() {

        return new LineChartFragment();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home_chart;
    }

    @Override
    public IBaseView getViewPresent() {
        return null;
    }

    @Override
    public IHomeContract.Presenter getPresent() {
        return null;
    }

    /**
     * Last non-null result; init redraws from it, and the touch listener reads its time labels by
     * point index.
     */
    LineChartResult requestData;


    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        init();
    }

    private void init(){
        // Must be set before updateUI, because updateUI skips all view work while isInitView is
        // false.
        isInitView = true;

        if (requestData != null) {
            updateUI(requestData);
        }

        initData();
    }

    /**
     * Shows only the line-chart container, hiding the recycler and the column-chart container
     * shared with the parent layout.
     */
    private void initData(){
        rvColumnar.setVisibility(View.GONE);
        llLineChart.setVisibility(View.VISIBLE);
        llColumnChart.setVisibility(View.GONE);
    }

    @Override
    public void updateUI(Object reportData) {
        // A null result shows the no-data text and leaves requestData unchanged.
        if (reportData == null) {
            if (isInitView) {
                lineChartView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The cast throws ClassCastException if a caller passes any other report type.
        requestData = (LineChartResult)reportData;
        if (isInitView) {
            tvNoData.setVisibility(View.GONE);
            lineChartView.setVisibility(View.VISIBLE);
            // generateData reads the first value series at every index below this count, so that
            // series must be at least as long as the time array.
            numberOfPoints = requestData.getTimeAry() == null ? 0 : requestData.getTimeAry().size();
            lineChartView.setOnValueTouchListener(new ValueTouchListener());
            tvYName.setText(StringFormat.formatForRes(R.string.transaction_amount2));
            generateData();
            // Turning off automatic viewport calculation keeps the chart from replacing the
            // viewport that resetViewport sets.
            lineChartView.setViewportCalculationEnabled(false);
            // Runs after generateData because it needs the unit and maxValue computed there.
            resetViewport();
        }
    }

    /**
     * Fixes x from 0 to numberOfPoints - 1 and starts the top at one unit, stepping up until it
     * covers maxValue; with maxValue 24 and unit 5 the top goes 5, 10, 15, 20, 25. When all values
     * are 0 or below, unit and maxValue are both 0 and the top stays 0.
     */
    private void resetViewport() {

        Viewport v = new Viewport(lineChartView.getMaximumViewport());
        v.left = 0;
        v.right = numberOfPoints - 1;
        v.top = unit;
        while (v.top < maxValue) {
            v.top += unit;
        }
        lineChartView.setMaximumViewport(v);
        lineChartView.setCurrentViewport(v);

    }

    private void generateData() {

        hasPoints = true;
        // Five y intervals, giving six y labels from 0 to max.
        int ySize = 5;

        List<Line> lines = new ArrayList<Line>();
        List<PointValue> values =  new ArrayList<PointValue>();

        // Runs once, so only the first series of getThingValuesAry is plotted, in
        // ChartUtils.COLORS[0].
        for (int i = 0; i < 1; ++i) {

            for (int j = 0; j < numberOfPoints; ++j) {
                //定义要为x轴和y轴赋值的值，x轴是第一个参数，y轴是第二个参数。
                PointValue pointValue = new PointValue(j, requestData.getThingValuesAry().get(i).get(j));
                // The label uses intValue, which truncates (23.7 is labelled 23), while the tap
                // toast formats the full float.
                pointValue.setLabel("" + DoubleUtil.format(requestData.getThingValuesAry().get(i).get(j).intValue()));

                values.add(pointValue);
            }

            Line line = new Line(values);
            line.setColor(ChartUtils.COLORS[i]);
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            line.setStrokeWidth(1);
            line.setPointRadius(5);
            if (pointsHaveDifferentColor){
                line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
            }
            lines.add(line);
        }

        data = new LineChartData(lines);

        if (hasAxes) {
            List<AxisValue> xAxisValue = new ArrayList<>();
            // With no time labels it shows a toast and returns before the axes, getMaxPoint and
            // setLineChartData run, so the view keeps its earlier data and unit keeps its earlier
            // value.
            if(requestData.getTimeAry() == null || requestData.getTimeAry().size() < 1){
                showToast("数据异常！");
                return;
            }
            for (int i=0; i<requestData.getTimeAry().size(); i++ ){
                // Labels go only on drawn points; values holds one entry per time label.
                // Above 16 points only every fifth point (indices 4, 9, 14, ...) gets an x label;
                // 30 points give 6 labels (hellocharts 1.5.8 has no per-point draw flag).
                if(numberOfPoints <= 16 || (i + 1) % 5 == 0){
                    AxisValue adValue = new  AxisValue(i);
                    adValue.setLabel(""+ requestData.getTimeAry().get(i));
                    xAxisValue.add(adValue);
                }
            }
            Axis axisX = new Axis(xAxisValue);
            axisX.setTextColor(getResources().getColor(R.color.k1));
            axisX.setTextSize(11);
            axisX.setHasSeparationLine(true);

            // Only the first series sets the scale; e.g. a peak of 23.2 gives 24, which rounds to
            // max 25 with unit 5 and labels 0, 5, 10, 15, 20, 25.
            max = getMaxPoint(requestData.getThingValuesAry().get(0));
            if(max % ySize == 0){
                unit = max/ySize;
            }else{
                // 向上取整到ySize的倍数
                max += ySize-(max % ySize);
                unit = max/ySize;
            }
            List<AxisValue> yAxisValue = new ArrayList<>();
            for (int i=0; i<= ySize; i++ ){
                AxisValue adValue = new  AxisValue(unit*i);
                adValue.setLabel(""+ unit*i);
                yAxisValue.add(adValue);
            }

            Axis axisY = new Axis().setHasLines(true);
            axisY.setValues(yAxisValue);
            axisY.setTextColor(getResources().getColor(R.color.k1));
            axisY.setTextSize(11);
            // Reserves width for up to five label characters on the y axis.
            axisY.setMaxLabelChars(5);

            if (hasAxesNames) {
                // Names are blank because the y caption is shown by tvYName outside the chart.
                axisX.setName("");
                axisY.setName("");
            }

            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lineChartView.setLineChartData(data);

        // Zooming and scrolling stay inside the maximum viewport that resetViewport sets
        // afterwards.
        lineChartView.setZoomEnabled(true);

    }

    /**
     * Holds the last tap toast so the next tap can cancel it instead of queuing another behind it.
     */
    Toast toast;

    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {

            // The custom layout's background alpha is set to 185 of 255, making it partly
            // see-through.
            View layout = getActivity().getLayoutInflater().inflate(R.layout.custom_toast,null);
            layout.getBackground().setAlpha(185);

            TextView x_name = (TextView)layout.findViewById(R.id.x_name_tv);
            TextView x_title_tv = (TextView) layout.findViewById(R.id.x_title_tv);
            TextView x_rate_tv = (TextView) layout.findViewById(R.id.x_rate_tv);

            // The rate field is hidden; only the time label and amount are shown.
            x_rate_tv.setVisibility(View.GONE);

            // pointIndex matches the x value j given to each point, so it indexes the time array
            // directly.
            x_name.setText(requestData.getTimeAry().get(pointIndex));
            // The amount uses the point's float y value, formatted by DoubleUtil and followed by
            // 元.
            x_title_tv.setText(StringFormat.formatForRes(R.string.transaction_amount) + ":" + DoubleUtil.format(value.getY()) + "元");
            if(toast != null){
                toast.cancel();
            }
            // Built on the application context rather than the activity.
            toast = new Toast(getActivity().getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

        }

        /**
         * Nothing happens on deselection; the toast simply times out.
         */
        @Override
        public void onValueDeselected() {

        }
    }

    /**
     * 获取最大值
     *
     * @param list
     */
    private int getMaxPoint(List<Float> list) {
        // Starts at 0, so negative values never raise it, and fractions are rounded up (23.2 gives
        // 24). The result is also stored in maxValue for resetViewport.
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            // The check uses the raw value but stores the ceiling, so 23.2 then 23.5 gives 24
            // (23.5 is not above 24); an empty list returns 0.
            if (list.get(i).doubleValue() > max) {
                max = (int) Math.ceil(list.get(i).doubleValue());
            }
        }
        maxValue = max;
        return max;
    }
}
