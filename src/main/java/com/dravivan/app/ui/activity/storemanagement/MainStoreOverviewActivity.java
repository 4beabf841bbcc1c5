/*
 * Landing screen for a merchant. It loads shop settings, a business statistics report and the
 * merchant's shop list, then shows the figures and the shops. delayLoadData fires the three
 * presenter requests, and the presenter answers through the View callbacks.
 * getStoreListByMerchantSuccess fills shopResponses and refreshes the adapter, and
 * getBusinessDataSuccess feeds updateUI. The radio tabs re-request statistics as a day or month
 * report, and only the day report shows the comparison lines. The all-shops button passes
 * shopResponses to MainStoreManagementActivity, and two back presses within two seconds end the
 * process.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.MainActivity2;
import com.dravivan.app.ui.activity.user.SettingActivity;
import com.dravivan.app.ui.adapter.SelectShopListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.main.IMainStoreOverViewContract;
import com.telvotra.app.presenter.main.MainStoreOverViewPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyBaseAdapter;
import com.telvotra.app.widget.NoScrollListView;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainStoreOverviewActivity extends BaseActivity<IMainStoreOverViewContract.Presenter, IMainStoreOverViewContract.View>
        implements IMainStoreOverViewContract.View, View.OnClickListener {
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.gr_tab)
    RadioGroup gr_tab;
    @BindView(R.id.shop_lv)
    NoScrollListView shop_lv;
    @BindView(R.id.tv_totalRevenue)
    TextView tv_totalRevenue;
    @BindView(R.id.tv_validOrder)
    TextView tv_validOrder;
    @BindView(R.id.tv_grossProfit)
    TextView tv_grossProfit;
    @BindView(R.id.tv_memberCharge)
    TextView tv_memberCharge;
    @BindView(R.id.tv_beforeToday)
    TextView tv_beforeToday;
    @BindView(R.id.tv_beforeGrossProfit)
    TextView tv_beforeGrossProfit;
    @BindView(R.id.tv_beforeValidOrder)
    TextView tv_beforeValidOrder;
    @BindView(R.id.tv_beforeMemberCharge)
    TextView tv_beforeMemberCharge;
    @BindView(R.id.btn_allShopSet)
    Button btn_allShopSet;
    @BindView(R.id.tv_refresh_time)
    TextView tv_refresh_time;


    /**
     * Created in initData; getStoreListByMerchantSuccess calls notifyDataSetChanged on it, so it
     * must exist before that callback arrives.
     */
    SelectShopListAdapter adapter;
    /**
     * 门店信息
     */
    List<ShopResponse> shopResponses = new ArrayList<>();
    /**
     * Prefix for the day report's comparison lines. updateUI also tests equality with this string
     * to pick its branch, so any other prefix hides those lines.
     */
    String prifixYStr = "昨日";
    /**
     * Prefix for every non-day report; it is never printed, because updateUI hides the comparison
     * views for it.
     */
    String prifixLastMonthStr ="上月";

    @NonNull
    @Override
    protected IMainStoreOverViewContract.Presenter setPresent() {
        return new MainStoreOverViewPresenter(this);
    }

    @NonNull
    @Override
    protected IMainStoreOverViewContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_main_store_overview2;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.mainStoreOverview, true);
        getToolBarView().setVisibility(View.GONE);

    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        //获取设置
        getPresent().getShopSetting();
        //获取统计
        getPresent().getBusinessData(EnumStat.REPORT_TYPE.DAY.getReportType(), null);
        // The shop list is requested only when a cached login exists; without one, the list and
        // the all-shops hand-off stay empty.
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if (loginResponse != null) {
            getPresent().getStoreListByMerchant(loginResponse.getMerchantId());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // Switching tabs issues a new request, and the result comes back through
        // getBusinessDataSuccess, whose report type picks the prefix. Checked ids other than the
        // two tabs do nothing.
        gr_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_today:
                        getPresent().getBusinessData(EnumStat.REPORT_TYPE.DAY.getReportType(), null);
                        break;
                    case R.id.rb_near_thirty_day:
                        getPresent().getBusinessData(EnumStat.REPORT_TYPE.MONTH.getReportType(), null);
                        break;
                }
            }
        });
        adapter = new SelectShopListAdapter(this,shopResponses);
        // A tap on any row opens MainActivity2 with null and false; the tapped position and item
        // are not used.
        adapter.setCallBack(new MyBaseAdapter.ItemClickCallBack() {
            @Override
            public void onClick(int position, View convertView, Object item) {
                MainActivity2.startMainActivity(MainStoreOverviewActivity.this, null, false);
            }
        });
        shop_lv.setAdapter(adapter);
    }

    public void initListener() {
        iv_set.setOnClickListener(this);
        btn_allShopSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_allShopSet:
                Intent intent = new Intent(this, MainStoreManagementActivity.class);
                // The key must match what MainStoreManagementActivity.handleIntent reads; the cast
                // holds because shopResponses is created as an ArrayList.
                intent.putParcelableArrayListExtra("param_shopresponses", (ArrayList<? extends Parcelable>) shopResponses);
                startActivity(intent);
                break;
        }

    }


    @Override
    public void getStoreListByMerchantSuccess(List<ShopResponse> shopResponses) {
        // Null or empty results leave the current list untouched. Results are appended without
        // clearing, so a repeated success adds the shops again.
        if (shopResponses == null || shopResponses.isEmpty()) return;
        this.shopResponses.addAll(shopResponses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShopSettingFial() {

    }

    @Override
    public void getBusinessDataSuccess(BusinessReportStatisticResponse reportStatisticResponse, int reportType) {
        // Example: the today tab sends the DAY type, which gives prefix 昨日 and visible yesterday
        // lines. The thirty-day tab sends MONTH, which takes the else branch and hides them.
        if(reportType == EnumStat.REPORT_TYPE.DAY.getReportType()){
            updateUI(reportStatisticResponse, prifixYStr);
        }else{
            updateUI(reportStatisticResponse, prifixLastMonthStr);
        }
    }

    /**
     * 更新ui
     */
    private void updateUI(BusinessReportStatisticResponse result, String prefixStr){
        // result is dereferenced without a null check. Amounts are formatted by
        // DataUtil.fen2YuanToString and counts by TextViewUtil.valueOf.
        tv_totalRevenue.setText(DataUtil.fen2YuanToString(result.getTotalAmount()));;
        tv_grossProfit.setText(DataUtil.fen2YuanToString(result.getProfitAmount()));
        tv_validOrder.setText(TextViewUtil.valueOf(result.getValidNum()));
        tv_memberCharge.setText(TextViewUtil.valueOf(result.getMemberTotalNum()));
        // 更新时间
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(new Date());
        tv_refresh_time.setText(StringFormat.formatForRes(R.string.main_store_refresh_time, timeStr));

        // Each comparison line is the prefix, then the RMB flag string for money values, then the
        // yesterday value; counts are appended by plain string concatenation.
        if(prefixStr.equals(prifixYStr)){//当日
            tv_beforeToday.setVisibility(View.VISIBLE);
            tv_beforeGrossProfit.setVisibility(View.VISIBLE);
            tv_beforeValidOrder.setVisibility(View.VISIBLE);
            tv_beforeMemberCharge.setVisibility(View.VISIBLE);
            tv_beforeToday.setText(prefixStr + getString(R.string.common_RMB_flag) + DataUtil.fen2YuanToString(result.getYesterdayAmount()));
            tv_beforeGrossProfit.setText(prefixStr + getString(R.string.common_RMB_flag) + DataUtil.fen2YuanToString(result.getYesterdayProfit()));
            tv_beforeValidOrder.setText(prefixStr + result.getYesterdayValidNum());
            tv_beforeMemberCharge.setText(prefixStr + result.getYesterdayMemberTotalNum());
        }else{
            tv_beforeToday.setVisibility(View.GONE);
            tv_beforeGrossProfit.setVisibility(View.GONE);
            tv_beforeValidOrder.setVisibility(View.GONE);
            tv_beforeMemberCharge.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last back press that showed the exit hint. At 0, the first press always shows
     * the hint.
     */
    private long firstTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: a press at 10000 ms with firstTime 0 gives 10000 > 2000, so the hint
                // shows and firstTime becomes 10000. A press at 11500 gives 1500 and calls
                // System.exit(0); at 12500 the gap is 2500 and the hint shows again. A gap of
                // exactly 2000 exits.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, R.string.main_store_exit_app, Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    System.exit(0);
                }
                break;
        }
        // Keys other than back get the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
