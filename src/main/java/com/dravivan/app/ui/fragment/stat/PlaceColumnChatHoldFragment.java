/*
 * Shows per-goods sale quantities for one report in a list, with radio buttons that switch between
 * today, the last seven days and the last thirty days. The report kind arrives as a ReportFormCode
 * argument and supplies the title. loadData asks the presenter for category statistics for the
 * selected range, and getCateStatDataSuccess turns the answer into SaleCountEntity rows. Each
 * range's rows are cached in result1, result7 or result30, so switching back to a range redraws
 * from the cache instead of requesting again. dataType holds the selected range and is checked
 * against the range each answer was requested for.
 */
package com.dravivan.app.ui.fragment.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravivan.app.ui.adapter.stat.SaleCountAdapter;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.presenter.stat.impl.CommonReportPresenter;
import com.telvotra.app.presenter.stat.listener.ICommonReportContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.response.reporting.CateReportResponse;
import com.telvotra.httpservice.model.response.reporting.MemberReportResponse;
import com.telvotra.httpservice.model.response.reporting.PaymentReportResponse;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;
import com.telvotra.httpservice.model.response.reporting.SaleCountEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaceColumnChatHoldFragment extends BaseFragment<ICommonReportContract.Presenter, ICommonReportContract.View> implements ICommonReportContract.View {

    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.one_week_rb)
    RadioButton oneWeekRb;
    @BindView(R.id.one_month_rb)
    RadioButton oneMonthRb;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Selected range as a report-type code, starting at today; loadData requests this range, and
     * getCateStatDataSuccess draws an answer only when its range equals it.
     */
    protected int dataType = EnumStat.REPORT_TYPE.THAT_DAY.getReportType();
    /**
     * Null until handleArguments sets it. loadData then does nothing, but initData dereferences
     * it, so the arguments must carry it before initView runs.
     */
    private ReportFormCode reportFormCode;
    SaleCountAdapter adapter;
    /**
     * Cached rows for today, seven days and thirty days. Null means the range has not been fetched
     * yet; an empty list means it was fetched but had no sales, and it is not requested again.
     */
    List<SaleCountEntity> result1, result7, result30;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_report_sale_count;
    }

    @Override
    public ICommonReportContract.Presenter getPresent() {
        return new CommonReportPresenter(this);
    }

    @Override
    public ICommonReportContract.View getViewPresent() {
        return this;
    }

    @Override
    protected void initView(View mainView, final Bundle saveInstanceState) {
        super.initView(mainView, saveInstanceState);
        initData();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    protected void handleArguments(Bundle args) {
        super.handleArguments(args);
        // Read under the key "Object", which is the simple name of java.lang.Object, so the caller
        // must store the code under that same key.
        reportFormCode = (ReportFormCode) args.get(Object.class.getSimpleName());

    }

    protected void loadData() {
        if (reportFormCode != null) {
            getPresent().getCateStatData(dataType);
        }
    }


    private void initData() {
        titleTv.setText(reportFormCode.getyAxiDes() + "/" + reportFormCode.getyUnitName());
    }

    /**
     * Builds a new adapter on every call rather than updating the old one. A null or empty list
     * shows the no-data text, and the list is still given an adapter over requestResult.
     */
    protected void updateUI(List<SaleCountEntity> requestResult) {
        if (null == requestResult || requestResult.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter = new SaleCountAdapter(getContext(), requestResult);
        lv.setAdapter(adapter);
    }

    private void updateUIOnNodata() {
        List<SaleCountEntity> data = new ArrayList<>();
        if (adapter != null) {
            adapter = new SaleCountAdapter(getContext(), data);
            lv.setAdapter(adapter);
        }
    }


    /**
     * Requests the selected range when some other range has no cached rows. For example, with
     * today selected and nothing cached, result7 is null and seven days is not selected, so
     * today's data is requested. loadData fetches dataType, not the range that is missing.
     */
    public void show() {

        if ((EnumStat.REPORT_TYPE.THAT_DAY.getReportType() != dataType && null == result1) || (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() != dataType && null == result7) || (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() != dataType && null == result30)) {
            loadData();
        }
    }

    @OnClick({R.id.one_month_rb, R.id.one_week_rb, R.id.rb_today})
    public void onViewClicked(View view) {
        // Picking the range that is already selected does nothing. Otherwise dataType changes
        // first, so an answer that arrives later is checked against the new selection; then the
        // cached rows are shown, or a request is made.
        switch (view.getId()) {
            case R.id.one_month_rb:
                if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() != dataType) {
                    dataType = EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType();
                    if (result30 != null) {
                        updateUI(result30);
                    } else {
                        loadData();
                    }
                }
                break;
            case R.id.one_week_rb:
                if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() != dataType) {
                    dataType = EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType();
                    if (result7 != null) {
                        updateUI(result7);
                    } else {
                        loadData();
                    }
                }
                break;
            case R.id.rb_today:
                if (EnumStat.REPORT_TYPE.THAT_DAY.getReportType() != dataType) {
                    dataType = EnumStat.REPORT_TYPE.THAT_DAY.getReportType();
                    if (result1 != null) {
                        updateUI(result1);
                    } else {
                        loadData();
                    }
                }
                break;
        }
    }


    /**
     * Left empty, because loadData here only requests category statistics; the trade, payment and
     * member answers are not used by this view.
     */
    @Override
    public void getTradeTrendDataSuccess(int reportType, List<PaymentReportResponse> data) {

    }

    @Override
    public void getPaymentTradeTrendDataSuccess(int reportType, List<PaymentReportResponse> data) {

    }

    @Override
    public void getMemberReportDataSuccess(int reportType, List<MemberReportResponse> data) {

    }


    @Override
    public void getCateStatDataSuccess(int reportType, List<CateReportResponse> data) {

        // Null or empty data gives an empty list. That list is still cached below, so the range
        // shows the no-data text and switching back to it does not request again.
        List<SaleCountEntity> addList = new ArrayList<>();
        if (null != data && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                CateReportResponse entity = data.get(i);
                SaleCountEntity saleCountEntity = new SaleCountEntity(entity.getGoodsName(), entity.getSaleQuantity());
                addList.add(saleCountEntity);
            }
        }

        // The result is stored under the range it was requested for, and shown only if that range
        // is still the selected one.
        if (EnumStat.REPORT_TYPE.NEAR_SEVEN_DAY.getReportType() == reportType) {
            result7 = addList;
        } else if (EnumStat.REPORT_TYPE.NEAR_THIRTY_DAY.getReportType() == reportType) {
            result30 = addList;
        } else {
            // Any other report type, including today, is stored in result1.
            result1 = addList;
        }

        if (reportType == dataType) {
            updateUI(addList);
        }
    }
}
