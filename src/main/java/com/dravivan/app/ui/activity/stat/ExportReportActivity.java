/*
 * Lets the user email a report, choosing what to ask for by the report type in the launching
 * Intent: it shows a date-range picker on a month calendar grid, a list of staff email recipients,
 * or both, and passes the chosen range, period or addresses to the presenter. initData reads
 * reportType, so the Intent extras must already be read by handleIntent when init runs.
 * delayLoadData asks the presenter for staff, and the result comes back through
 * getEmailListSuccess. A single GMT+8 Calendar field is shared scratch space for every date
 * computation, so each user sets its time before reading it. Clicks on the date buttons, month
 * arrows and send button all go through onViewClicked.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.SharedPreUtil;
import com.dravivan.app.ui.adapter.stat.CalendarDayAdapter;
import com.dravivan.app.ui.adapter.stat.SelectEmailListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.stat.impl.ExportReportPresenter;
import com.telvotra.app.presenter.stat.listener.IExportReportContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyDecoration;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.model.custom.CalendarEntity;
import com.telvotra.httpservice.model.request.reporting.ReportQueryRequest;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Serves as the presenter's view, as the day grid's selection callback and as the click listener
 * for recipient rows.
 */
public class ExportReportActivity extends BaseActivity<IExportReportContract.Presenter, IExportReportContract.View> implements IExportReportContract.View, CalendarDayAdapter.SelectDayCallBack, RecyclerViewItemClickListener {


    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rb_start_date)
    RadioButton rbStartDate;
    @BindView(R.id.rb_end_date)
    RadioButton rbEndDate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_onward)
    TextView tvOnward;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.rv_email)
    RecyclerView rvEmail;
    @BindView(R.id.tv_no_email_notice)
    TextView tvNoEmailNotice;
    @BindView(R.id.ll_receive_email)
    LinearLayout llReceiveEmail;
    @BindView(R.id.btn_send_email)
    Button btnSendEmail;


    /**
     * Report kinds matched by their int type against the "key_type" extra; this class reads only
     * getType, never the describe text.
     */
    public enum EnumReportType {
        OPERATING_STATEMENT(1, "店铺营业报表"),
        LMW(2, "撩美味数据报表"),
        ENTERPRISE_FINANCIAL_SALES_PANDECT(3,"团餐销量汇总报表"),
        ENTERPRISE_SALES_DETAILS(4, "团餐美食销售详情报表"),
        ENTERPRISE_SALES_PANDECT(5,"团餐经营数据销量汇总报表");

        EnumReportType(int i, String operating_statement) {
            type = i;
            describe = operating_statement;
        }

        private String describe;
        private int type;

        public int getType() {
            return type;
        }

        public String getDescribe() {
            return describe;
        }
    }

    private int reportType; //1:营业报表  2：撩美味数据报表
    /**
     * EnumStat.REPORT_TYPE value from "key_int": DAY makes enterprise requests cover the single
     * day of selectDate, and any other value covers its whole month.
     */
    private int currentBillType;
    /**
     * Reference instant from "key_long" that enterprise report periods are built around; the date
     * pickers never change it.
     */
    private long selectDate;
    /**
     * An instant inside the month the grid is showing; the back and onward arrows move it one
     * month at a time.
     */
    private long currentDate;
    /**
     * The chosen range, first set to the 31 days ending yesterday; selectDay keeps startDate no
     * later than endDate.
     */
    private long startDate;
    private long endDate;
    /**
     * Shared by every date computation in this class; getCalendarData and createReportQueryRequest
     * leave it moved, so callers set its time first.
     */
    private Calendar calendar;
    /**
     * The month currently drawn in the grid; updateCalendarView reads this field for its labels
     * and days.
     */
    private CalendarEntity caleadarEntity;
    private CalendarDayAdapter dayAdapter;
    /**
     * Which end of the range the next tapped day sets; it starts as the start date.
     */
    private int selectTimeType = 1001;
    public static final int SELECT_TIME_TYPE_START = 1001;
    public static final int SELECT_TIME_TYPE_END = 1002;
    private SelectEmailListAdapter selectEmailListAdapter;

    private List<StaffInfoEntity> staffList = new ArrayList<>();

    @NonNull
    @Override
    protected IExportReportContract.Presenter setPresent() {
        return new ExportReportPresenter(this);
    }

    @NonNull
    @Override
    protected IExportReportContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_export_report;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without extras the screen falls back to the operating statement, the current time and
        // the daily bill type.
        reportType = intent.getIntExtra("key_type", EnumReportType.OPERATING_STATEMENT.getType());
        selectDate = intent.getLongExtra("key_long", System.currentTimeMillis());
        currentBillType = intent.getIntExtra("key_int", EnumStat.REPORT_TYPE.DAY.getReportType());
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.export_report, true
        );
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getEmailList();
    }

    /**
     * The Calendar must exist before initData, because initData and getCalendarData write into it.
     */
    private void init() {
        calendar = Calendar.getInstance();
        // The fixed GMT+8 zone makes day and month boundaries here ignore the device's own zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        initData();
        initListener();
    }

    private void initData() {
        // LMW needs only a date range, so sending is enabled at once and recipients are hidden;
        // the operating statement needs a range and recipients; the enterprise types need
        // recipients only, because their period comes from selectDate and currentBillType.
        if (EnumReportType.LMW.getType() == reportType) {
            llSelectDate.setVisibility(View.VISIBLE);
            btnSendEmail.setEnabled(true);
            llReceiveEmail.setVisibility(View.GONE);
        } else if (EnumReportType.OPERATING_STATEMENT.getType() == reportType) {
            llSelectDate.setVisibility(View.VISIBLE);
            btnSendEmail.setEnabled(false);
            llReceiveEmail.setVisibility(View.VISIBLE);
        } else {
            llSelectDate.setVisibility(View.GONE);
            btnSendEmail.setEnabled(false);
            llReceiveEmail.setVisibility(View.VISIBLE);
        }

        // Range example: at 10:00 on 15 March of a non-leap year, endDate is 10:00 on 14 March,
        // and 30 more days back gives startDate at 10:00 on 12 February, which spans 31 calendar
        // days counted inclusively.
        currentDate = System.currentTimeMillis();
        calendar.setTimeInMillis(currentDate);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        endDate = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        startDate = calendar.getTimeInMillis();

        String htmlStr = "<font color = '#2c2c2c'>" + "请选择导出报表的时间段(" + "</font>" + "<font color='#2c2c2c'>" + "最多31天" + "</font>" + "<font color = '#2c2c2c'>" + ")" +
                "</font>";
        // Html.fromHtml turns the font tags into colour spans instead of showing them as text.
        tvNotice.setText(Html.fromHtml(htmlStr));
        // Builds the grid for the month of today; this moves calendar, which later code resets
        // before use.
        caleadarEntity = getCalendarData(System.currentTimeMillis());
        setViewData();
        initSelectEmailAdapter();
    }

    /**
     * getEmailListSuccess later refills staffList in place and calls notifyDataSetChanged instead
     * of building a new adapter.
     */
    private void initSelectEmailAdapter() {
        selectEmailListAdapter = new SelectEmailListAdapter(staffList);
        selectEmailListAdapter.setItemClickListener(this);
        rvEmail.setLayoutManager(new LinearLayoutManager(this));
        rvEmail.setAdapter(selectEmailListAdapter);
    }

    /**
     * caleadarEntity must be set before this runs, because the day adapter is built from its day
     * list.
     */
    private void setViewData() {
        rbEndDate.setText(DateUtil.getStringTime(endDate, "yyyy-MM-dd"));
        rbStartDate.setText(DateUtil.getStringTime(startDate, "yyyy-MM-dd"));
        dayAdapter = new CalendarDayAdapter(this, caleadarEntity.getDayList());
        dayAdapter.setSelectDayCallBack(this);
        rvDay.setHasFixedSize(true);
        rvDay.setAdapter(dayAdapter);
        // Seven columns put one week on each row of the month grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                //设置recyclerview关闭垂直滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //设置recyclerview关闭横向滑动
                return false;
            }
        };
        rvDay.setLayoutManager(gridLayoutManager);
        rvDay.setItemAnimator(new DefaultItemAnimator());
        rvDay.addItemDecoration(new MyDecoration(this, 1));
        updateCalendarView(caleadarEntity);
    }

    /**
     * Builds the month containing date: the year, a 1-based month (Calendar.MONTH counts from 0),
     * and one timestamp per day that keeps date's time of day. For example, any date in February
     * 2024 gives 29 entries. Afterwards calendar is left on the last day of that month.
     */
    private CalendarEntity getCalendarData(long date) {
        calendar.setTimeInMillis(date);
        CalendarEntity calendarEntity = new CalendarEntity();
        calendarEntity.setYear(calendar.get(Calendar.YEAR));
        calendarEntity.setMonth(calendar.get(Calendar.MONTH) + 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Long> dayList = new ArrayList<>();
        for (int j = 1; j <= maxDay; j++) {
            calendar.set(Calendar.DAY_OF_MONTH, j);
            dayList.add(calendar.getTimeInMillis());
            calendarEntity.setDayList(dayList);
        }
        return calendarEntity;
    }

    /**
     * The onward arrow is hidden when the shown month is the current month or later, so the grid
     * cannot step into future months. The labels wrap: back from January reads 12, and onward from
     * December reads 1.
     */
    public void updateCalendarView(CalendarEntity calendarEntity) {
        if (calendarEntity != null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            int thatYear = calendar.get(Calendar.YEAR);
            int thatMonth = calendar.get(Calendar.MONTH) + 1;
            if ((caleadarEntity.getYear() > thatYear) || (caleadarEntity.getYear() == thatYear && caleadarEntity.getMonth() >= thatMonth)) {
                tvOnward.setVisibility(View.GONE);
            } else {
                tvOnward.setVisibility(View.VISIBLE);
            }
            // The month number is added to the localized "month" string to make each arrow label.
            tvBack.setText(((caleadarEntity.getMonth() == 1 ? 12 : caleadarEntity.getMonth() - 1) + CompatUtil.getString(this, R.string.month)));
            tvOnward.setText(((caleadarEntity.getMonth() == 12 ? 1 : caleadarEntity.getMonth() + 1) + CompatUtil.getString(this, R.string.month)));
            tvMonth.setText(caleadarEntity.getYear() + CompatUtil.getString(this, R.string.year) + caleadarEntity.getMonth() + CompatUtil.getString(this, R.string.month));
            dayAdapter.refresh(caleadarEntity.getDayList());
        }
    }

    private void initListener() {

    }


    /**
     * The start and end buttons mark their current value in the grid, record which end the next
     * tapped day sets, and reveal the calendar.
     */
    @OnClick({R.id.rb_start_date, R.id.rb_end_date, R.id.tv_back, R.id.tv_onward, R.id.btn_send_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_start_date:
                dayAdapter.setSelectDate(startDate);
                selectTimeType = SELECT_TIME_TYPE_START;
                llCalendar.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_end_date:
                dayAdapter.setSelectDate(endDate);
                selectTimeType = SELECT_TIME_TYPE_END;
                llCalendar.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_back:
                // Calendar.add handles the year change and shorter months: stepping back from 31
                // March gives 29 February in a leap year.
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.MONTH, -1);
                currentDate = calendar.getTimeInMillis();
                caleadarEntity = getCalendarData(currentDate);
                updateCalendarView(caleadarEntity);
                break;
            case R.id.tv_onward:
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.MONTH, 1);
                currentDate = calendar.getTimeInMillis();
                caleadarEntity = getCalendarData(currentDate);
                updateCalendarView(caleadarEntity);
                break;
            // LMW sends full timestamps with offset and no recipients. The operating statement
            // sends plain dates together with the selected emails. Both show the 31-day toast when
            // DateUtil.isInAfterDay(startDate, endDate, 31) is false.
            case R.id.btn_send_email:
                if (EnumReportType.LMW.getType() == reportType) {
                    if (DateUtil.isInAfterDay(startDate, endDate, 31)) {
                        getPresent().exportLmwEmail(DateUtil.getStringTime(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"), DateUtil.getStringTime(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                    } else {
                        showToast(CompatUtil.getString(this, R.string.max_select_31_day));
                    }
                } else if(EnumReportType.OPERATING_STATEMENT.getType() == reportType){
                    if (DateUtil.isInAfterDay(startDate, endDate, 31)) {
                        if (selectEmailListAdapter.getSelectList().isEmpty()) {
                            showToast(CompatUtil.getString(this, R.string.please_select_receive_mail));
                        } else {
                            // Only the email of each selected staff entry goes to the presenter.
                            List<String> isList = new ArrayList<>();
                            for (int i = 0; i < selectEmailListAdapter.getSelectList().size(); i++) {
                                isList.add(selectEmailListAdapter.getSelectList().get(i).getEmail());
                            }
                            getPresent().exportToEmail(isList, DateUtil.getStringTime(startDate, "yyyy-MM-dd"), DateUtil.getStringTime(endDate, "yyyy-MM-dd"));
                        }
                    } else {
                        showToast(CompatUtil.getString(this, R.string.max_select_31_day));
                    }
                } else if(EnumReportType.ENTERPRISE_FINANCIAL_SALES_PANDECT.getType() == reportType){
                   if(selectEmailListAdapter.getSelectList().isEmpty()){
                      showToast(CompatUtil.getString(this, R.string.please_select_receive_mail));
                   }else{
                       getPresent().sendEnterpriseSalesPandectEmail(createReportQueryRequest(selectEmailListAdapter.getSelectList(),currentBillType, selectDate,true));
                   }
                }else if(EnumReportType.ENTERPRISE_SALES_DETAILS.getType() == reportType){
                    if(selectEmailListAdapter.getSelectList().isEmpty()){
                        showToast(CompatUtil.getString(this, R.string.please_select_receive_mail));
                    }else {
                        getPresent().sendEnterpriseGoodsDetailsEmail(createReportQueryRequest(selectEmailListAdapter.getSelectList(),currentBillType, selectDate,true));
                    }
                }else if(EnumReportType.ENTERPRISE_SALES_PANDECT.getType() == reportType){
                    if(selectEmailListAdapter.getSelectList().isEmpty()){
                        showToast(CompatUtil.getString(this, R.string.please_select_receive_mail));
                    }else {
                        getPresent().sendEnterpriseGoodsDetailsEmail(createReportQueryRequest(selectEmailListAdapter.getSelectList(),currentBillType, selectDate,false));
                    }
                }
                break;
        }
    }


    /**
     * Here reportType is the bill type passed in, not the field of the same name. For DAY, the
     * period runs from DateUtil.getTimes(selectDate, 0) to getTimes(selectDate, 24). Otherwise it
     * runs from hour 0 of the first day to hour 24 of the last day of selectDate's month; for
     * example, any April date gives 1 April through 30 April.
     */
    private ReportQueryRequest createReportQueryRequest(List<StaffInfoEntity> staffInfoEntityList,int reportType, long selectDate,boolean isFinance) {
        ReportQueryRequest reportQueryRequest = new ReportQueryRequest();
        reportQueryRequest.setShopId(SharedPreUtil.getShopId());
        long startLong = 0;
        long endLong = 0;
        String startTime = "";
        String endTime = "";
        // Setting the time first matters, because calendar may still hold a month shown in the
        // grid.
        calendar.setTimeInMillis(selectDate);
        if (EnumStat.REPORT_TYPE.DAY.getReportType() == reportType) {
            startLong = DateUtil.getTimes(selectDate, 0);
            endLong = DateUtil.getTimes(selectDate, 24);
            startTime = DateUtil.getStringTime(startLong, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            endTime = DateUtil.getStringTime(endLong, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startLong = DateUtil.getTimes(calendar.getTimeInMillis(), 0);
            startTime = DateUtil.getStringTime(startLong, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, maxDay);
            endLong = DateUtil.getTimes(calendar.getTimeInMillis(), 24);
            endTime = DateUtil.getStringTime(endLong, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        }
        // When true, the period fills startTime and endTime; when false, it fills the fetch-time
        // pair.
        if(isFinance){
            reportQueryRequest.setStartTime(startTime);
            reportQueryRequest.setEndTime(endTime);
        }else {
            reportQueryRequest.setStartFetchTime(startTime);
            reportQueryRequest.setEndFetchTime(endTime);
        }

        // Fixed filters: finished orders only, five item types sent by enum name, and the
        // enterprise-reserve order source.
        reportQueryRequest.setOrderStatus(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus());
        List<String> itemList = new ArrayList<>();
        itemList.add(EnumOrder.ItemTypeEnum.NORMAL.name());
        itemList.add(EnumOrder.ItemTypeEnum.PACKAGE.name());
        itemList.add(EnumOrder.ItemTypeEnum.TEMP_DISH.name());
        itemList.add(EnumOrder.ItemTypeEnum.FREE_DISH.name());
        itemList.add(EnumOrder.ItemTypeEnum.TEMP_FREE_DISH.name());
        reportQueryRequest.setItemTypes(itemList);
        reportQueryRequest.setOrderSource(EnumOrder.ORDER_SOURCE.ENTERPRISE_RESERVE.getOrderSource());
        List<String> isList = new ArrayList<>();
        // A null or empty list yields an empty email list instead of an exception.
        if (staffInfoEntityList != null && !staffInfoEntityList.isEmpty()) {
            for (int i = 0; i < staffInfoEntityList.size(); i++) {
                isList.add(staffInfoEntityList.get(i).getEmail());
            }
        }
        reportQueryRequest.setEmails(isList);
        return reportQueryRequest;
    }


    /**
     * A start after the current end, or an end before the current start, is refused with a toast
     * and the range stays unchanged. Equal dates are accepted and give a one-day range. Length is
     * not checked here; the 31-day limit is checked only when sending.
     */
    @Override
    public void selectDay(long selectDay) {
        if (SELECT_TIME_TYPE_START == selectTimeType) {
            if (selectDay > endDate) {
                showToast(CompatUtil.getString(this, R.string.start_date_after_end_date_tips));
            } else {
                startDate = selectDay;
                rbStartDate.setText(DateUtil.getStringTime(selectDay, "yyyy-MM-dd"));
                dayAdapter.setSelectDate(selectDay);
            }
        } else {
            if (selectDay < startDate) {
                showToast(CompatUtil.getString(this, R.string.end_date_before_start_date_tips));
            } else {
                endDate = selectDay;
                rbEndDate.setText(DateUtil.getStringTime(selectDay, "yyyy-MM-dd"));
                dayAdapter.setSelectDate(selectDay);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Sending is enabled only while at least one recipient is selected.
        btnSendEmail.setEnabled(!selectEmailListAdapter.getSelectList().isEmpty());
    }

    @Override
    public void getEmailListSuccess(List<StaffInfoEntity> list) {
        // A null or empty result leaves the list hidden and the no-email notice as it was.
        if (list != null && !list.isEmpty()) {
            tvNoEmailNotice.setVisibility(View.GONE);
            rvEmail.setVisibility(View.VISIBLE);
            staffList.clear();
            staffList.addAll(list);
            selectEmailListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void exportToEmailSuccess() {
        // Only the success toast is shown; the chosen range and selections stay as they are.
        showToast(CompatUtil.getString(ExportReportActivity.this, R.string.email_send_success));
    }
}
