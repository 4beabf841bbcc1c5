/*
 * Draws a report's trend as a line chart and shows a toast-style popup for the touched point.
 * loadData requests member-trend data for the member trend report and trade-trend data for any
 * other report. updateUI then takes a LineChartResult, picks one of two inherited chart views by
 * point count, and builds the chart. generateData fills one line from the first value series,
 * labels the axes and derives max, maxValue and unit. resetViewport reads those values afterwards
 * to fit the visible area, so the two must run in that order.
 */
package com.dravivan.app.ui.fragment.stat;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.common.utils.DoubleUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.LineChartResult;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;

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

public class PlaceLineChatHolderFragment extends CommonReportFragment {

    private LineChartData data;
    private boolean pointsHaveDifferentColor;
    private int numberOfLines = 1;
    /**
     * Replaced by the time-label count on each updateUI call. It sets how many values are read per
     * series and the viewport's right edge.
     */
    private int numberOfPoints = 7;
    LineChartView currentLineChartView;
    /**
     * Filled by generateData. max is the peak rounded up to a multiple of five, maxValue is the
     * unrounded whole-number peak, and unit is one fifth of max; resetViewport reads unit and
     * maxValue.
     */
    private int max = 0;
    private int maxValue = 0;
    private int unit = 0;

    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = true;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = true;
    private boolean hasGradientToTransparent = false;

    /**
     * Kept after drawing because the touch listener looks up time labels in it by point index.
     */
    LineChartResult requestData;

    /**
     * The last popup shown; it is cancelled before the next one so that repeated touches do not
     * queue popups.
     */
    Toast toast;

    @Override
    protected void loadData() {
        if (reportFormCode != null) {
            // Compared by identity, so only that exact constant selects the member request.
            if (reportFormCode == ReportFormCode.BUSINESS_REPORT_MEMBER_TREND) {
                getPresent().getMemberReportData(dataType);
            } else {
                getPresent().getTradeTrendData(dataType);
            }
        }
    }

    @Override
    protected void updateUI(Object result) {
        if (null != result) {
            requestData = (LineChartResult) result;
            // Fewer than ten points use lineChartView, and ten or more use lineChartView2; for
            // example, 7 points use the first and 30 use the second. Only the chosen view stays
            // visible and receives data.
            numberOfPoints = requestData.getTimeAry().size();
            if (numberOfPoints < 10) {
                currentLineChartView = lineChartView;
                lineChartView2.setVisibility(View.GONE);
                lineChartView.setVisibility(View.VISIBLE);
            } else {
                currentLineChartView = lineChartView2;
                lineChartView2.setVisibility(View.VISIBLE);
                lineChartView.setVisibility(View.GONE);
            }

            // A new listener is attached on every update; it reads requestData and reportFormCode
            // at the time of the touch.
            currentLineChartView.setOnValueTouchListener(new ValueTouchListener());
            titleTv.setText(reportFormCode.getyAxiDes() + "/" + reportFormCode.getyUnitName());

            generateData();
            // generateData has already set the data by this point. Automatic viewport calculation
            // is then turned off so the viewport from resetViewport is not replaced by one
            // computed from the values.
            currentLineChartView.setViewportCalculationEnabled(false);
            resetViewport();
        }
    }


    @Override
    protected void updateUIOnNodata() {
        // currentLineChartView is only assigned by updateUI, so before any non-null result there
        // is no chart to clear.
        if (currentLineChartView != null) {
            currentLineChartView.setLineChartData(null);
        }
    }

    /**
     * 将Y轴按5等份平分，进行缩放
     */
    private void resetViewport() {
        // Copies the current maximum viewport and keeps its bottom. The x range spans index 0 to
        // the last point.
        final Viewport v = new Viewport(currentLineChartView.getMaximumViewport());
        v.left = 0;
        v.right = numberOfPoints - 1;
        // top climbs from unit in steps of unit until it reaches maxValue. With maxValue 23, max
        // becomes 25 and unit 5, so top goes 5, 10, 15, 20, 25. If all values are zero or below,
        // unit and maxValue are both 0 and the loop does not run.
        v.top = unit;
        while (v.top < maxValue) {
            v.top += unit;
        }
        currentLineChartView.setMaximumViewport(v);
        currentLineChartView.setCurrentViewport(v);
    }

    private void generateData() {
        hasPoints = true;
        // The y axis is split into five equal steps, which gives six labels.
        int ySize = 5;
        List<Line> lines = new ArrayList<Line>();
        //列坐标的值..
        List<PointValue> values = new ArrayList<PointValue>();
        for (int i = 0; i < numberOfLines; ++i) {

            for (int j = 0; j < numberOfPoints; ++j) {
                // The series index i and point index j both index getThingValuesAry, so each
                // series needs at least as many values as there are time labels.
                PointValue pointValue = new PointValue(j, requestData.getThingValuesAry().get(i).get(j));
                // For the yuan unit, the label is the whole-number part passed through
                // DoubleUtil.format. Other units show the plain truncated number, so 12.7 reads
                // 12.
                if ("元".equals(reportFormCode.getyUnitName())) {
                    pointValue.setLabel(DoubleUtil.format(requestData.getThingValuesAry().get(i).get(j).intValue()) + "");
                } else {
                    pointValue.setLabel(requestData.getThingValuesAry().get(i).get(j).intValue() + "");
                }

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
            if (pointsHaveDifferentColor) {
                line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
            }

            lines.add(line);
        }

        data = new LineChartData(lines);

        if (hasAxes) {
            List<AxisValue> rowValues = new ArrayList<AxisValue>();
            // With an empty time list the method returns before the axes and setLineChartData are
            // set. The chart keeps whatever it showed, and max and unit keep their values from the
            // last run.
            if (requestData.getTimeAry() == null || requestData.getTimeAry().size() <= 0) {
                showToast("数据异常！");
                return;
            }
            for (int i = 0; i < requestData.getTimeAry().size(); i++) {
                // With more than 16 points, only every fifth point (i = 4, 9, 14, …) gets an x-axis
                // label (hellocharts 1.5.8 has no per-point draw flag).
                if (numberOfPoints <= 16 || (i + 1) % 5 == 0) {
                    rowValues.add(new AxisValue(i).setLabel(requestData.getTimeAry().get(i) + ""));
                }
            }
            Axis axisX = new Axis(rowValues);
            axisX.setTextColor(getResources().getColor(R.color.k1));
            axisX.setTextSize(11);
            axisX.setHasSeparationLine(true);

            // Only the first series sets the y scale. The peak is rounded up to a multiple of
            // five: 23 gives 25 with unit 5, 3 gives 5 with unit 1, and 40 stays 40 with unit 8.
            max = getMaxPoint(requestData.getThingValuesAry().get(0));
            if (max % ySize == 0) {
                unit = max / ySize;
            } else {
                max = max + (ySize - (max % ySize));
                unit = max / ySize;
            }

            List<AxisValue> yValues = new ArrayList<AxisValue>();
            for (int i = 0; i <= ySize; i++) {
                // Labels run 0, unit, up to 5 times unit; with unit 5 that is 0, 5, 10, 15, 20,
                // 25.
                yValues.add(new AxisValue(i * unit).setLabel("" + i * unit));
            }
            Axis axisY = new Axis().setHasLines(true);
            axisY.setValues(yValues);
            axisY.setTextColor(getResources().getColor(R.color.k1));
            axisY.setTextSize(11);
            axisY.setMaxLabelChars(5);
            if (hasAxesNames) {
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
        currentLineChartView.setLineChartData(data);

        currentLineChartView.setZoomEnabled(true);

    }

    /**
     * Starts from 0, so all-negative data gives 0. Values are compared as doubles but stored
     * rounded up, so 7.8 gives 8. This also sets maxValue as a side effect.
     */
    private int getMaxPoint(List<Float> data) {
        int ma = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).doubleValue() > ma) {
                ma = (int) Math.ceil(data.get(i).doubleValue());
            }
        }
        maxValue = ma;
        return ma;
    }


    private void prepareDataAnimation() {
        for (Line line : data.getLines()) {
            for (PointValue value : line.getValues()) {
                // Here I modify target only for Y values but it is OK to modify X targets as well.
                value.setTarget(value.getX(), (float) Math.random() * 100);
            }
        }
    }

    private class ValueTouchListener implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue pointValue) {
            // A new layout is inflated for every touch. An alpha of 185 out of 255 makes the popup
            // background partly see-through.
            View layout = getActivity().getLayoutInflater().inflate(R.layout.custom_toast, null);
            layout.getBackground().setAlpha(185);
            TextView x_name = layout.findViewById(R.id.x_name_tv);
            TextView x_title_tv = layout.findViewById(R.id.x_title_tv);
            TextView rate = layout.findViewById(R.id.x_rate_tv);//隐藏掉

            rate.setVisibility(View.GONE);

            // pointIndex is used directly as the index into the time labels, which matches the x
            // position each point got in generateData.
            x_name.setText(requestData.getTimeAry().get(pointIndex));
            if (!"元".equals(reportFormCode.getyUnitName())) {
                // For units other than yuan, only the text before the first dot of the formatted
                // value is kept, so a whole number is shown. Yuan values keep DoubleUtil's full
                // formatting.
                x_title_tv.setText(reportFormCode.getDesc() + ":" + String.valueOf(DoubleUtil.format(pointValue.getY())).split("\\.")[0] + reportFormCode.getyUnitName());
            } else {
                x_title_tv.setText(reportFormCode.getDesc() + ":" + DoubleUtil.format((pointValue.getY())) + reportFormCode.getyUnitName());
            }
            if (null != toast) {
                toast.cancel();
            }
            toast = new Toast(getActivity().getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }

        @Override
        public void onValueDeselected() {
        }
    }
}
