/*
 * Shows a statistics home screen with two parts: a three-tab summary (today, last seven days, last
 * thirty days) of received amount, profit, valid orders and member total, and a three-column grid
 * of entry points that open report activities. A request goes out through the presenter's
 * getStatisticsData and comes back in getStatisticsDataSuccess. That callback caches the response
 * for its report type and renders it through setViewData, but only while that type's tab is still
 * checked. Today's data is requested in delayLoadData and again on every onResume until some
 * request has succeeded. The other tabs fetch their data the first time they are selected and
 * reuse the cached response after that.
 */
package com.dravivan.app.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.lorvalin.jurisdiction.viewbusiness.MenuRuleBusiness;
import com.dravivan.app.ui.activity.stat.CommonReportActivity;
import com.dravivan.app.ui.activity.stat.EnterpriseDataActivity;
import com.dravivan.app.ui.activity.stat.EnterpriseFinancialStatementActivity;
import com.dravivan.app.ui.activity.stat.ExportReportActivity;
import com.dravivan.app.ui.activity.stat.LMWPlatformDataActivity;
import com.dravivan.app.ui.activity.stat.OperatingStatementActivity;
import com.dravivan.app.ui.adapter.stat.StatIndexFunctionListAdapter;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.presenter.stat.impl.StatIndexPresenter;
import com.telvotra.app.presenter.stat.listener.IStatIndexContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumShop;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.reporting.ReportData;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts as its own contract view, so getViewPresent returns this and the presenter's
 * callbacks land directly on getStatisticsDataSuccess below.
 */
public class StatIndexFragment extends BaseFragment<IStatIndexContract.Presenter, IStatIndexContract.View> implements IStatIndexContract.View {


    @BindView(R.id.tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.tv_business_amount)
    TextView tvBusinessAmount;
    @BindView(R.id.tv_last_business_amount)
    TextView tvLastBusinessAmount;
    @BindView(R.id.tv_profit_amount)
    TextView tvProfitAmount;
    @BindView(R.id.tv_last_profit_amount)
    TextView tvLastProfitAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_last_order_amount)
    TextView tvLastOrderAmount;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.tv_last_member_total)
    TextView tvLastMemberTotal;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * 今天的数据
     */
    private BusinessReportStatisticResponse todayData;
    /**
     * 7天的数据，第一次从接口获取，后续从切换中获取
     */
    private BusinessReportStatisticResponse nearSevenDayData;
    /**
     * 30天的数据，第一次从接口获取，后续从切换中获取
     */
    private BusinessReportStatisticResponse nearThirtyDayData;
    /**
     * 是否获取到了数据
     */
    private boolean getDataSuccess = false;


    public static StatIndexFragment newInstance() {
        StatIndexFragment fragment = new StatIndexFragment();
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_stat_index;
    }

    @Override
    public IStatIndexContract.View getViewPresent() {
        return this;
    }

    @Override
    public IStatIndexContract.Presenter getPresent() {
        return new StatIndexPresenter(this);
    }


    @Override
    protected void initView(View mMainView, Bundle saveInstanceState) {
        // Base setup runs first, then the grid is built and the tab listener attached; both steps
        // use the bound fields rvContent and tabGroup.
        super.initView(mMainView, saveInstanceState);
        initData();
        initListener();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The first load always asks for today's report, which matches isCheckedReportType
        // treating an unchecked group as the today tab.
        getPresent().getStatisticsData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDataSuccess turns true on the first successful response of any type. This retry of
        // today's data therefore stops once anything has loaded, and a load that keeps failing is
        // retried on each resume.
        if (!getDataSuccess) {
            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
        }
    }

    public void initData() {
        // Item width is the screen width minus four 16dp gaps, split across three columns. For
        // example, a 1080px screen where 16dp is 48px gives (1080 - 192) / 3 = 296px per item.
        StatIndexFunctionListAdapter adapter = new StatIndexFunctionListAdapter(getContentList(), (ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(getActivity(), 16.0F) * 4) / 3);
        adapter.setOnItemClickListener(new StatIndexFunctionListAdapter.ItemClickListener());
        rvContent.setAdapter(adapter);
        // The span count of 3 must match the divisor used for the item width above, or the items
        // will not fill a row evenly.
        rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /**
     * 获取功能入口列表，会员统计按菜单权限决定是否显示
     */
    private List<StatIndexFunctionListAdapter.FunctionModel> getContentList() {
        // Items are added in display order. The member statistics entry goes in fourth place only
        // when the menu rule allows it; otherwise the grid holds six items.
        List<StatIndexFunctionListAdapter.FunctionModel> list = new ArrayList<>();
        StatIndexFunctionListAdapter.FunctionModel functionModel = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.operatingStatement), R.mipmap.icon_business_report, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
            @Override
            public void click() {
                Intent intent = new Intent(getActivity(), OperatingStatementActivity.class);
                getActivity().startActivity(intent);
            }
        });
        list.add(functionModel);
        StatIndexFunctionListAdapter.FunctionModel functionMode2 = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.transactionTrend), R.mipmap.icon_business_trend, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
            @Override
            public void click() {
                Intent intent = new Intent(getActivity(), CommonReportActivity.class);

                // Each report entry passes CommonReportActivity a ReportData made of a title
                // resource and an ordered list of report codes. It is stored under the key
                // Object.class.getSimpleName(), which is "Object", so the receiving side must read
                // the same key.
                ArrayList<ReportFormCode> list = new ArrayList<ReportFormCode>();
                list.add(ReportFormCode.BUSINESS_ORDER_TREND);
                list.add(ReportFormCode.BUSINESS_ORDER_COUNT);
                list.add(ReportFormCode.BUSINESS_ORDER_PAY_TYPE);
                ReportData reportData = new ReportData(R.string.transactionTrend, list);

                intent.putExtra(Object.class.getSimpleName(), reportData);

                startActivity(intent);
            }
        });
        list.add(functionMode2);

        StatIndexFunctionListAdapter.FunctionModel functionMode3 = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.food_sales), R.mipmap.icon_business_sales, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
            @Override
            public void click() {
                Intent intent = new Intent(getActivity(), CommonReportActivity.class);
                ArrayList<ReportFormCode> list = new ArrayList<ReportFormCode>();
                list.add(ReportFormCode.BUSINESS_MERCHANDISE_CATEGORY_SALES);
                ReportData reportData = new ReportData(R.string.food_sales, list);

                intent.putExtra(Object.class.getSimpleName(), reportData);
                startActivity(intent);

            }
        });
        list.add(functionMode3);


        // The action for rule code "1001" decides visibility. Any value other than
        // RULE_ACTION_INVISIBLE's code adds the entry.
        int action = new MenuRuleBusiness().getActionToCode("1001");
        if (EnumShop.MenuRuleActionEnum.RULE_ACTION_INVISIBLE.getCode() != action) {
            StatIndexFunctionListAdapter.FunctionModel functionMode4 = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.memberStat), R.mipmap.icon_business_count, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
                @Override
                public void click() {
                    Intent intent = new Intent(getActivity(), CommonReportActivity.class);
                    ArrayList<ReportFormCode> list = new ArrayList<ReportFormCode>();
                    list.add(ReportFormCode.BUSINESS_REPORT_MEMBER_TREND);
                    ReportData reportData = new ReportData(R.string.memberStat, list);

                    intent.putExtra(Object.class.getSimpleName(), reportData);
                    startActivity(intent);
                }
            });
            list.add(functionMode4);
        }

        StatIndexFunctionListAdapter.FunctionModel functionMode5 = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.lmm_business), R.mipmap.icon_business_liaomeiwei, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
            @Override
            public void click() {
                Intent intent = new Intent(getActivity(), LMWPlatformDataActivity.class);
                startActivity(intent);

            }
        });
        list.add(functionMode5);


        StatIndexFunctionListAdapter.FunctionModel functionMode6 = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.enterprise_data), R.mipmap.icon_business_tuancanshuju, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
            @Override
            public void click() {
                Intent intent = new Intent(getActivity(), EnterpriseDataActivity.class);
                startActivity(intent);

            }
        });
        list.add(functionMode6);

        StatIndexFunctionListAdapter.FunctionModel functionMode7 = new StatIndexFunctionListAdapter.FunctionModel(StringFormat.formatForRes(R.string.enterprise_financial_statement), R.mipmap.icon_business_tuancancaiwu, new StatIndexFunctionListAdapter.FunctionModel.ClickBusiness() {
            @Override
            public void click() {
                Intent intent = new Intent(getActivity(), EnterpriseFinancialStatementActivity.class);
                startActivity(intent);

            }
        });
        list.add(functionMode7);
        return list;
    }

    /**
     * 设置显示的数据
     */
    private void setViewData(int reportType, BusinessReportStatisticResponse data) {
        // A null response leaves the previous figures on screen instead of clearing them.
        if (data != null) {
            tvBusinessAmount.setText(DataUtil.fen2YuanToString(data.getReceivedAmount()));
            tvProfitAmount.setText(DataUtil.fen2YuanToString(data.getProfitAmount()));
            tvOrderAmount.setText(TextViewUtil.valueOf(data.getValidNum()));
            tvMemberTotal.setText(TextViewUtil.valueOf(data.getMemberTotalNum()));
            // Only the today report carries yesterday comparisons. Each one is filled into the
            // R.string.yesterday template, and the currency flag is prefixed to the two amounts
            // only.
            if (EnumStat.REPORT_TYPE.THAT_DAY.getReportType() == reportType) {
                tvLastBusinessAmount.setText(getString(R.string.yesterday, CompatUtil.getString(getActivity(), R.string.common_RMB_flag) + DataUtil.fen2YuanToString(data.getYesterdayAmount())));
                tvLastProfitAmount.setText(getString(R.string.yesterday, CompatUtil.getString(getActivity(), R.string.common_RMB_flag) + DataUtil.fen2YuanToString(data.getYesterdayProfit())));
                tvLastOrderAmount.setText(getString(R.string.yesterday, TextViewUtil.valueOf(data.getYesterdayValidNum())));
                tvLastMemberTotal.setText(getString(R.string.yesterday, TextViewUtil.valueOf(data.getYesterdayMemberTotalNum())));
            } else {
                // Seven- and thirty-day reports have no comparison, so the labels are blanked;
                // otherwise the today tab's yesterday values would remain next to the ranged
                // figures.
                tvLastBusinessAmount.setText("");
                tvLastProfitAmount.setText("");
                tvLastOrderAmount.setText("");
                tvLastMemberTotal.setText("");
            }
        }
    }

    private void initListener() {
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // For each tab, a cached response is shown at once. Otherwise a request is sent,
                // and getStatisticsDataSuccess shows the result when it arrives, provided the tab
                // is still checked.
                switch (checkedId) {
                    case R.id.rb_today:
                        if (todayData == null) {
                            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType());
                        } else {
                            setViewData(EnumStat.REPORT_TYPE.THAT_DAY.getReportType(), todayData);
                        }
                        break;
                    case R.id.rb_near_seven_day:
                        if (nearSevenDayData == null) {
                            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType());
                        } else {
                            setViewData(EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType(), nearSevenDayData);
                        }
                        break;
                    case R.id.rb_near_thirty_day:
                        if (nearThirtyDayData == null) {
                            getPresent().getStatisticsData(EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType());
                        } else {
                            setViewData(EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType(), nearThirtyDayData);
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_export_report)
    public void onViewClicked(View view) {
        // Only tv_export_report is wired to this handler, so the switch has a single branch.
        switch (view.getId()) {
            case R.id.tv_export_report:
                Intent intent = new Intent(getActivity(), ExportReportActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getStatisticsDataSuccess(int reportType, BusinessReportStatisticResponse data) {
        // Any successful type sets the flag, which stops onResume's retry even if today's request
        // itself has not yet succeeded.
        getDataSuccess = true;
        // A response for a type other than these three is not cached, and isCheckedReportType
        // never matches it, so it is discarded.
        if (EnumStat.REPORT_TYPE.THAT_DAY.getReportType() == reportType) {
            todayData = data;
        } else if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType) {
            nearSevenDayData = data;
        } else if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType) {
            nearThirtyDayData = data;
        }
        // This check keeps a slow response from overwriting the figures after the user has
        // switched tabs. For example, seven-day data that arrives while the thirty-day tab is
        // checked is cached but not shown.
        if (isCheckedReportType(reportType)) {
            setViewData(reportType, data);
        }

    }

    /**
     * 判断报表类型是否与当前选中的标签一致
     */
    private boolean isCheckedReportType(int reportType) {
        // Any checked id other than the two ranged tabs, including rb_today or -1 when nothing is
        // checked, counts as the today tab.
        int checkedId = tabGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_near_seven_day) {
            return EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType;
        }
        if (checkedId == R.id.rb_near_thirty_day) {
            return EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType;
        }
        return EnumStat.REPORT_TYPE.THAT_DAY.getReportType() == reportType;
    }
}
