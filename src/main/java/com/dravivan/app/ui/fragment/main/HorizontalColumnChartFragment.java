/*
 * Shows dish sales as a list of horizontal bars inside the shared chart layout, hiding the line
 * and column chart views. Data can arrive before the view exists. updateUI then only keeps it, and
 * init replays it once the adapter is ready.
 */
package com.dravivan.app.ui.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.dravivan.app.ui.adapter.main.HorizontalColumnChartAdapter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.SaleCountEntity;

import java.util.List;

/**
 * Description：菜品销量
 */
public class HorizontalColumnChartFragment extends CommonChartFragment {

    /**
     * Holds the last non-empty data, which lets data received before the view exists be shown
     * later.
     */
    List<SaleCountEntity> reportDataList;

    private HorizontalColumnChartAdapter columnChartAdapter;

    public static HorizontalColumnChartFragment newInstance() {
        HorizontalColumnChartFragment fragment = new HorizontalColumnChartFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        init();
    }

    private void init() {
        isInitView = true;
        // 先创建适配器，再展示视图创建前已收到的数据
        initData();
        // Replays data that arrived while isInitView was still false.
        if (reportDataList != null) {
            updateUI(reportDataList);
        }
    }

    private void initData() {
        rvColumnar.setVisibility(View.VISIBLE);
        llLineChart.setVisibility(View.GONE);
        llColumnChart.setVisibility(View.GONE);
        // Starts empty; rows are supplied later through replaceData.
        columnChartAdapter = new HorizontalColumnChartAdapter(null);
        rvColumnar.setAdapter(columnChartAdapter);
        rvColumnar.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvColumnar.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dp_9)
                .build());
    }

    @Override
    public void updateUI(Object reportData) {
        // The cast is unchecked, and HomeFragment passes only a SaleCountEntity list or null here.
        List<SaleCountEntity> reportDataList = (List<SaleCountEntity>) reportData;
        if (reportDataList != null && !reportDataList.isEmpty()) {
            this.reportDataList = reportDataList;
            // Before the view exists the data is only stored, because the adapter and tvNoData are
            // not ready.
            if (isInitView) {
                tvNoData.setVisibility(View.GONE);
                columnChartAdapter.replaceData(this.reportDataList);
            }
        } else {
            // Once the view exists, null or empty input shows the no-data text and clears the list,
            // while the field keeps the last non-empty data.
            if (isInitView) {
                tvNoData.setVisibility(View.VISIBLE);
                columnChartAdapter.replaceData(null);
            }
        }
    }
}
