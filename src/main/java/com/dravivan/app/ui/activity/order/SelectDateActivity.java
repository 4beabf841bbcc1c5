/*
 * Shows a one-month calendar grid that starts at the current month, lets the user page back or
 * forward a month at a time, and returns the tapped day to the caller. handleIntent reads the
 * previously chosen day. initView builds the current month with getCalendarData and renders it
 * with updateView, and onClick repeats that pair for the neighbouring month. The Calendar field is
 * shared scratch state that each of these methods moves to a new instant, so each caller sets its
 * time before reading it. A day tap arrives through selectDay, which puts the day's millisecond
 * value in the result and closes the page.
 */
package com.dravivan.app.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.DoubleUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.CalendarDayAdapter;
import com.telvotra.httpservice.model.custom.CalendarEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 选择日期页面
 */
public class SelectDateActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, View.OnClickListener, CalendarDayAdapter.SelectDayCallBack {

    /**
     * Intent extra key for both the incoming preselected day and the returned chosen day, in
     * milliseconds.
     */
    public static final String SELECT_DATE = "selectDate";

    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_onward)
    TextView tv_onward;

    /**
     * Day handed to the adapter to highlight; it defaults to the current time when the caller
     * sends none.
     */
    private long selectDate;
    /**
     * An instant inside the month on screen; the back and onward buttons move it by one month.
     */
    private long currentDate;

    private Calendar calendar;
    private CalendarEntity caleadarEntity;
    private CalendarDayAdapter dayAdapter;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return null;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_order, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        selectDate = getIntent().getLongExtra(SELECT_DATE, System.currentTimeMillis());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_back.setOnClickListener(this);
        tv_onward.setOnClickListener(this);
        calendar = Calendar.getInstance();
        // YEAR, MONTH and DAY_OF_MONTH are read in GMT+8, so the month shown follows that zone and
        // not the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        currentDate = System.currentTimeMillis();

        caleadarEntity = getCalendarData(currentDate);
        updateView(caleadarEntity);
    }

    /**
     * 获取日历数据
     */
    private CalendarEntity getCalendarData(long date) {
        // Builds one timestamp per day of the month containing date, each keeping date's time of
        // day, so a 30-day month yields 30 entries; the month is stored 1-based.
        calendar.setTimeInMillis(date);

        CalendarEntity caleadarEntity = new CalendarEntity();
        caleadarEntity.setYear(calendar.get(Calendar.YEAR));
        caleadarEntity.setMonth(calendar.get(Calendar.MONTH) + 1);

        // getActualMaximum gives the real length of this month, so February gives 28 or 29
        // depending on the year.
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        List<Long> dayList = new ArrayList<>();
        for (int j = 1; j <= maxDay; j++) {
            calendar.set(Calendar.DAY_OF_MONTH, j);

            dayList.add(calendar.getTimeInMillis());
            caleadarEntity.setDayList(dayList);
        }

        return caleadarEntity;
    }


    public void updateView(CalendarEntity caleadarEntity) {
        if (caleadarEntity == null) {
            showToast("数据为空！");
        } else {
            //初始化前一月和后一月的时间
            calendar.setTimeInMillis(System.currentTimeMillis());
            int thatYear = calendar.get(Calendar.YEAR);
            int thatMonth = calendar.get(Calendar.MONTH) + 1;

            // The onward button shows only when the displayed month is earlier than today's month.
            // In the same year, a displayed month of 3 with a current month of 5 shows it, while
            // the current month or any later one hides it, so paging forward stops at the present.
            if (caleadarEntity.getYear() <= thatYear && (caleadarEntity.getYear() != thatYear || caleadarEntity.getMonth() < thatMonth)) {
                tv_onward.setVisibility(View.VISIBLE);
            } else {
                tv_onward.setVisibility(View.GONE);
            }

            // The labels wrap around the year: a displayed month of 1 gives a back label of 12月,
            // and a displayed month of 12 gives an onward label of 1月.
            tv_back.setText(((caleadarEntity.getMonth() == 1) ? 12 : caleadarEntity.getMonth() - 1) + "月");
            tv_onward.setText(((caleadarEntity.getMonth() == 12) ? 1 : caleadarEntity.getMonth() + 1) + "月");
            tv_month.setText(caleadarEntity.getYear() + "年" + caleadarEntity.getMonth() + "月");

            // A new adapter is built on every month change, carrying the day list and the
            // highlighted day, and this activity receives its taps.
            dayAdapter = new CalendarDayAdapter(this, caleadarEntity.getDayList(), selectDate, 4098);
            dayAdapter.setSelectDayCallBack(this);

            //更新日历的代码--------------------------
            rv_calendar.setHasFixedSize(true);
            rv_calendar.setAdapter(dayAdapter);

            // Seven columns give one row per week; scrolling is turned off, so the grid depends on
            // the height set below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            rv_calendar.setLayoutManager(gridLayoutManager);
            rv_calendar.setItemAnimator(new DefaultItemAnimator());

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rv_calendar.getLayoutParams();
            // Height is rows times 50dp, where rows is the day count divided by 7 and rounded up:
            // 31 days gives 4.43, so 5 rows and 250dp.
            lp.height = (int) Math.ceil(DoubleUtil.div(dayAdapter.getItemCount(), 7.0, 2)) * ViewUtil.dip2px(this, 50.0F);
            rv_calendar.setLayoutParams(lp);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // getCalendarData and updateView both moved the shared calendar, so it is reset to
                // currentDate before the shift. Adding a month clamps the day, so the 31st moved
                // into a 30-day month lands on the 30th.
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.MONTH, -1);
                currentDate = calendar.getTimeInMillis();
                caleadarEntity = getCalendarData(currentDate);
                updateView(caleadarEntity);
                break;
            case R.id.tv_onward:
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.MONTH, 1);
                currentDate = calendar.getTimeInMillis();
                caleadarEntity = getCalendarData(currentDate);
                updateView(caleadarEntity);
                break;
        }
    }

    @Override
    public void selectDay(long selectDay) {
        calendar.setTimeInMillis(selectDay);

        Intent intent = new Intent();
        // The tapped day's milliseconds go back under the same key used for the incoming value.
        intent.putExtra(SELECT_DATE, selectDay);
        setResult(RESULT_OK, intent);
        finish();
    }
}
