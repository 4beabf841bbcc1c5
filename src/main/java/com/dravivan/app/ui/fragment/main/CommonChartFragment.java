/*
 * Abstract base for the home chart fragments. It binds the line chart, column chart, no-data text
 * and their containers from one shared layout. Each subclass decides which chart to show and how
 * to render the data passed to updateUI.
 */
package com.dravivan.app.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.ui.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public abstract class CommonChartFragment extends BaseFragment<IBasePresenter, IBaseView> {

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
    @BindView(R.id.tv_column_chart_y_name)
    TextView tvColumnChartYName;
    @BindView(R.id.column_chart_view)
    ColumnChartView columnChartView;
    @BindView(R.id.ll_column_chart)
    LinearLayout llColumnChart;

    /**
     * False until a subclass marks its views ready; ColumnChartFragment's updateUI checks it
     * before touching any bound view.
     */
    protected boolean isInitView = false;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home_chart;
    }

    /**
     * 更新UI
     *
     * @param obj 需要更新的数据
     */
    public abstract void updateUI(Object obj);

}
