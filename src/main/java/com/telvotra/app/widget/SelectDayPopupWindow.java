/*
 * A popup month calendar for an activity. It builds one timestamp per day of the month containing
 * currentDate, shows them in a seven-column grid that does not scroll through a
 * CalendarDayAdapter, and moves back or forward one month when the arrow labels are clicked. A
 * single Calendar fixed to the GMT+8 zone is shared by onClick, getCalendarData and updateView,
 * and each sets its time before use. The calendar type can hide the back or onward arrow at the
 * current month. selectDate and the day callback are handed to a new adapter on every refresh.
 * Showing the popup dims the activity window and refreshes it, and dismissing restores full
 * opacity.
 */
package com.telvotra.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.framework.common.BaseApplication;
import com.framework.common.utils.DoubleUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.httpservice.model.custom.CalendarEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SelectDayPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Weak reference to the host activity. Every use calls get() directly, so the activity must
     * still exist whenever the popup inflates, refreshes or changes the window alpha.
     */
    private WeakReference<Activity> mContext;
    private View view;
    private TextView tv_back, tv_month, tv_onward;
    private RecyclerView rv_day;

    /**
     * Shared by all date arithmetic in this class. Each method sets its time first rather than
     * relying on what another method left in it.
     */
    private Calendar calendar;
    private CalendarDayAdapter dayAdapter;
    private CalendarEntity caleadarEntity;
    private CalendarDayAdapter.SelectDayCallBack selectDayCallBack;

    public static final int CALENDAR_TYPE_UNLIMITED = 4096;
    public static final int CALENDAR_TYPE_AFTER_TODAY = 4097;
    public static final int CALENDAR_TYPE_BEFORE_TODAY = 4098;

    /**
     * Day highlighted by each new adapter. It stays 0 unless a constructor, setter or
     * refresh(long, long) sets it.
     */
    private long selectDate;
    /**
     * Any instant within the month on show. It starts as now in initData and moves one month per
     * arrow click.
     */
    private long currentDate;
    /**
     * Passed to the adapter and used by updateView to decide which arrow to hide. UNLIMITED hides
     * neither.
     */
    private int calendarType = CALENDAR_TYPE_UNLIMITED;

    private SelectDayPopupWindow() {
    }

    public SelectDayPopupWindow(Activity mContext) {
        super(mContext);
        this.mContext = new WeakReference<>(mContext);
        init();
    }

    public SelectDayPopupWindow(Activity mContext, int calendarType) {
        super(mContext);
        this.mContext = new WeakReference<>(mContext);
        this.calendarType = calendarType;
        init();
    }

    public SelectDayPopupWindow(Activity mContext, long selectDate) {
        super(mContext);
        this.mContext = new WeakReference<>(mContext);
        this.selectDate = selectDate;
        init();
    }

    public SelectDayPopupWindow(Activity mContext, long selectDate, int calendarType) {
        super(mContext);
        this.mContext = new WeakReference<>(mContext);
        this.selectDate = selectDate;
        this.calendarType = calendarType;
        init();
    }

    public CalendarEntity getCaleadarEntity() {
        return caleadarEntity;
    }

    public void setCaleadarEntity(CalendarEntity caleadarEntity) {
        this.caleadarEntity = caleadarEntity;
    }

    public CalendarDayAdapter.SelectDayCallBack getSelectDayCallBack() {
        return selectDayCallBack;
    }

    public void setSelectDayCallBack(CalendarDayAdapter.SelectDayCallBack selectDayCallBack) {
        this.selectDayCallBack = selectDayCallBack;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(long currentDate) {
        this.currentDate = currentDate;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    /**
     * initData needs the calendar created in initView, so the order matters. Data is built here,
     * but the grid is filled only by refresh or a show method.
     */
    private void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        calendar = Calendar.getInstance();
        // Day boundaries, the month number and the comparison with today all use this fixed zone
        // rather than the device default.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_popup_window_select_day, null);

        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        tv_onward = (TextView) view.findViewById(R.id.tv_onward);
        rv_day = (RecyclerView) view.findViewById(R.id.rv_day);

        setContentView(view);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);

        // Alpha 0 makes the white background drawable fully transparent, so only the inflated
        // content's own background shows.
        this.getBackground().setAlpha(0);
    }

    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_onward.setOnClickListener(this);
    }

    /**
     * Moves currentDate by one month and rebuilds the grid. Calendar.add clamps the day of month,
     * e.g. 31 March moved back one month gives the last day of February. The new day list is then
     * built from that instant.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            calendar.setTimeInMillis(currentDate);
            calendar.add(Calendar.MONTH, -1);
            currentDate = calendar.getTimeInMillis();
            caleadarEntity = getCalendarData(currentDate);
            updateView(caleadarEntity);
        } else if (v.getId() == R.id.tv_onward) {
            calendar.setTimeInMillis(currentDate);
            calendar.add(Calendar.MONTH, 1);
            currentDate = calendar.getTimeInMillis();
            caleadarEntity = getCalendarData(currentDate);
            updateView(caleadarEntity);
        }
    }

    /**
     * Starts on today's month. updateView is not called here, so the grid stays empty until
     * refresh or a show method runs.
     */
    private void initData() {
        currentDate = System.currentTimeMillis();
        caleadarEntity = getCalendarData(currentDate);
    }

    public void refresh() {
        caleadarEntity = getCalendarData(currentDate);
        updateView(caleadarEntity);
    }

    public void refresh(long currentDate) {
        this.currentDate = currentDate;
        caleadarEntity = getCalendarData(this.currentDate);
        updateView(caleadarEntity);
    }

    public void refresh(long selectDate, long currentDate) {
        this.currentDate = currentDate;
        this.selectDate = selectDate;
        caleadarEntity = getCalendarData(this.currentDate);
        updateView(caleadarEntity);
    }


    /**
     * Each timestamp keeps currentDate's time of day, e.g. February 2024 gives 29 entries. The
     * month is stored 1-based, so Calendar.MONTH 0 becomes 1. The shared calendar is left on the
     * month's last day.
     */
    private CalendarEntity getCalendarData(long currentDate) {
        calendar.setTimeInMillis(currentDate);
        CalendarEntity caleadarEntity = new CalendarEntity();
        caleadarEntity.setYear(calendar.get(Calendar.YEAR));
        caleadarEntity.setMonth(calendar.get(Calendar.MONTH) + 1);
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Long> dayList = new ArrayList<>();
        for (int i = 1; i <= maxDayOfMonth; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            dayList.add(calendar.getTimeInMillis());
            caleadarEntity.setDayList(dayList);
        }
        return caleadarEntity;
    }

    /**
     * A null entity only shows a toast and leaves the view as it was. Otherwise the arrows,
     * labels, adapter and grid height are rebuilt.
     */
    public void updateView(CalendarEntity caleadarEntity) {
        if (caleadarEntity == null) {
            BaseApplication.getInstance().showToast("数据为空！");
        } else {
            // Today's year and month, in the fixed zone, are the limit for the arrow checks below.
            calendar.setTimeInMillis(System.currentTimeMillis());
            int thatYear = calendar.get(Calendar.YEAR);
            int thatMonth = calendar.get(Calendar.MONTH) + 1;
            // Example with today in May 2024: AFTER_TODAY hides back while May or any earlier
            // month is shown, and shows it from June. BEFORE_TODAY hides onward for May or later.
            // Only the arrow for the active type is touched, so the other keeps its last
            // visibility.
            if (CALENDAR_TYPE_AFTER_TODAY == calendarType) {
                if (caleadarEntity.getYear() < thatYear || (caleadarEntity.getYear() == thatYear && caleadarEntity.getMonth() <= thatMonth)) {
                    tv_back.setVisibility(View.GONE);
                } else {
                    tv_back.setVisibility(View.VISIBLE);
                }
            } else if (CALENDAR_TYPE_BEFORE_TODAY == calendarType) {
                if (caleadarEntity.getYear() > thatYear || (caleadarEntity.getYear() == thatYear && caleadarEntity.getMonth() >= thatMonth)) {
                    tv_onward.setVisibility(View.GONE);
                } else {
                    tv_onward.setVisibility(View.VISIBLE);
                }
            }

            // Arrow labels wrap around the year: January's back label reads 12, and December's
            // onward label reads 1.
            tv_back.setText((caleadarEntity.getMonth() == 1 ? 12 : (caleadarEntity.getMonth() - 1)) + "月");
            tv_onward.setText((caleadarEntity.getMonth() == 12 ? 1 : (caleadarEntity.getMonth() + 1)) + "月");
            tv_month.setText(caleadarEntity.getYear() + "年" + caleadarEntity.getMonth() + "月");

            // A new adapter is made on every update, so a callback set with setSelectDayCallBack
            // reaches the grid only from the next refresh onward.
            dayAdapter = new CalendarDayAdapter(mContext.get(), caleadarEntity.getDayList(), selectDate, calendarType);
            dayAdapter.setSelectDayCallBack(selectDayCallBack);
            rv_day.setHasFixedSize(true);
            rv_day.setAdapter(dayAdapter);
            // Scrolling is turned off on both axes. The grid's height is set below to fit every
            // row instead.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext.get(), 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            rv_day.setLayoutManager(layoutManager);
            rv_day.setItemAnimator(new DefaultItemAnimator());
            // The cast requires the RecyclerView's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams ms = (LinearLayout.LayoutParams) rv_day.getLayoutParams();
            // Rows are the item count divided by 7, rounded up. For example, 31 days give about
            // 4.43, so 5 rows, while 28 days give exactly 4. Each row is 50dp converted to pixels.
            int count = (int) Math.ceil(DoubleUtil.div(dayAdapter.getItemCount(), 7.0, 2));
            ms.height = ViewUtil.dip2px(mContext.get(), 50.0f) * count;
            rv_day.setLayoutParams(ms);
        }
    }

    /**
     * Dims the window, shows the popup, then refreshes, so the grid is rebuilt from the current
     * fields every time it opens.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setBackgroundAlpha(0.5f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        refresh();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
        refresh();
    }

    /**
     * Restores full window opacity whichever way the popup closes, including outside touches,
     * which PopupWindow also routes through dismiss.
     */
    @Override
    public void dismiss() {
        setBackgroundAlpha((float) 1);
        super.dismiss();
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it while shown, and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.get().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.get().getWindow().setAttributes(lp);
    }

}
