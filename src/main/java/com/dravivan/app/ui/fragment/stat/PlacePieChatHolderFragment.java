/*
 * Draws a report's breakdown as a pie chart, with a color legend grid below it. loadData requests
 * payment trade-trend data for the selected range. updateUI casts the answer to a list of
 * PieChartEntity and passes it to setPieChartData. Every entry gets a legend row in colorList, but
 * only entries whose isAdd() is true become slices. sliceList records those entries in slice order
 * so the touch listener can map a touched slice back to its entry; a slice and its legend row
 * share one color.
 */
package com.dravivan.app.ui.fragment.stat;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.adapter.stat.PieChartColorMateListAdapter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.PieChartEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;

public class PlacePieChatHolderFragment extends CommonReportFragment {

    List<PieChartEntity> pieCharResult;
    /**
     * Legend rows, one per entry, including entries without a slice. The list is rebuilt on each
     * draw and handed to the grid adapter.
     */
    List<PieChartColorMateEntity> colorList = new ArrayList<PieChartColorMateEntity>();
    // Entries that got a slice, in slice order (hellocharts 1.5.8 slices carry no tag or percent)
    List<PieChartEntity> sliceList = new ArrayList<PieChartEntity>();
    Toast toast;

    @Override
    protected void loadData() {
        getPresent().getPaymentTradeTrendData(dataType);
    }

    @Override
    protected void updateUI(Object result) {
        if (null != result) {
            pieCharResult = (List<PieChartEntity>) result;
            pieChartView.setOnValueTouchListener(new ValueTouchListener());
            gvDataReportPieChart.setVisibility(View.VISIBLE);
            setPieChartData(pieCharResult);
            // Moves focus to the one-week button. The button must be focusable in touch mode
            // first, or requestFocus has no effect while the device is in touch mode.
            oneWeekRb.setFocusable(true);
            oneWeekRb.setFocusableInTouchMode(true);
            oneWeekRb.requestFocus();
        }
    }

    @Override
    protected void updateUIOnNodata() {
        // Clears only the slices; the legend grid and colorList keep their last contents.
        pieChartView.setPieChartData(null);
    }

    /**
     * 设置饼图的数据
     */
    private void setPieChartData(List<PieChartEntity> pieChartDataList) {

        // On null or empty input only the no-data text changes. The method returns before anything
        // is cleared, so the chart and legend keep their previous contents.
        if (null != pieChartDataList && !pieChartDataList.isEmpty()) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }

        // 数据比例
        List<SliceValue> values = new ArrayList<SliceValue>();
        int maxLength = 0;
        int numValues = pieChartDataList.size();
        // Both lists are cleared before rebuilding, so that an index into sliceList matches this
        // draw's slices.
        colorList.clear();
        sliceList.clear();
        for (int i = 0; i < numValues; ++i) {
            PieChartColorMateEntity mate = new PieChartColorMateEntity();
            int color;

            color = ChartUtils.pickColor();
            String strColor = getRandColorCode();

            // Entries 0 to 5 get fixed colors. From index 6 on, each entry gets a new random
            // #RRGGBB code, so those colors change from one draw to the next.
            if (i == 0) {
                color = Color.parseColor("#ff7800");

            } else if (1 == i) {
                color = Color.parseColor("#1a9414");

            } else if (2 == i) {
                color = Color.parseColor("#ff2121");

            } else if (3 == i) {
                color = Color.parseColor("#135aaa");

            } else if (4 == i) {
                color = Color.parseColor("#9f2398");

            } else if (5 == i) {
                color = Color.parseColor("#ffd200");

            } else {
                color = Color.parseColor(strColor);

            }
            mate.setName(pieChartDataList.get(i).getThing());
            mate.setColor(color);
            colorList.add(mate);

            // Entries not flagged by isAdd still get the legend row above but no slice. For
            // example, A added, B not and C added gives slice 0 = A and slice 1 = C, with three
            // legend rows.
            if (pieChartDataList.get(i).isAdd()) {

                SliceValue sliceValue = new SliceValue(pieChartDataList.get(i).getValue(), color);
                sliceValue.setLabel(TextViewUtil.valueOf(pieChartDataList.get(i).memo));
                sliceList.add(pieChartDataList.get(i));
                values.add(sliceValue);
            }

            // Tracks the longest memo among all entries, including those without a slice. If it is
            // over ten characters, slice label text shrinks to size 10.
            if (null != pieChartDataList.get(i).getMemo() && pieChartDataList.get(i).getMemo().length() > maxLength) {
                maxLength = pieChartDataList.get(i).getMemo().length();
            }
        }

        PieChartData pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(true);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setHasLabelsOutside(true);
        pieChartData.setHasCenterCircle(false);

        if (maxLength > 10) {
            pieChartData.setValueLabelTextSize(10);
        }

        pieChartView.setChartRotationEnabled(true);
        pieChartView.setValueSelectionEnabled(false);
        pieChartView.setCircleFillRatio(0.6f);
        pieChartView.setPieChartData(pieChartData);
        // Passes the chart's current top and bottom to scrollview. These values come from the last
        // layout, so a chart that has not been laid out yet reports a height of 0.
        scrollview.setStart_Y(pieChartView.getY());
        scrollview.setEnd_Y(pieChartView.getY() + pieChartView.getHeight());
        setAdapter();
    }

    private void setAdapter() {
        PieChartColorMateListAdapter colorAdapter = new PieChartColorMateListAdapter(getContext(), colorList);
        gvDataReportPieChart.setAdapter(colorAdapter);
    }

    /**
     * 获取一个随机颜色值
     */
    public String getRandColorCode() {
        String r, g, b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            View layout = getActivity().getLayoutInflater().inflate(R.layout.custom_toast, null);
            layout.getBackground().setAlpha(185);
            TextView x_name = layout.findViewById(R.id.x_name_tv);
            TextView x_title_tv = layout.findViewById(R.id.x_title_tv);
            TextView rate = layout.findViewById(R.id.x_rate_tv);

            x_name.setText(reportFormCode.getTitle());
            // The slice value is divided by 100 for display, so 1250 shows as 12.5.
            x_title_tv.setText(sliceList.get(arcIndex).getThing() + ":" + value.getValue() / 100f);
            rate.setText("占比:" + sliceList.get(arcIndex).percent);
            // The previous popup is cancelled so that only one is visible at a time.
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

    /**
     * One legend row: an entry's name and the color setPieChartData gave it.
     * PieChartColorMateListAdapter reads these rows.
     */
    public static class PieChartColorMateEntity implements Serializable {
        @Override
        public String toString() {
            return "PieChartColorMateEntity{" +
                    "name='" + name + '\'' +
                    ", color=" + color +
                    '}';
        }

        private String name;
        private Integer color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getColor() {
            return color;
        }

        public void setColor(Integer color) {
            this.color = color;
        }
    }
}
