/*
 * Compound view that inflates a weekday header, a divider and a seven-column RecyclerView, then
 * styles them from XML attributes with resource fallbacks. The constructor reads the attributes
 * before initView, because initView copies them into the header views and into the TextController
 * given to the CalendarAdapter. setData loads a run of dates and pads the front with hidden cells
 * so the first date sits under its weekday column. It also records the year and month of that
 * first date.
 */
package com.telvotra.app.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.DateUtil;
import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalendarWidget extends LinearLayout {

    private int weekColor = Color.RED;
    private int weekContainerColor = Color.WHITE;
    private float weekSize = 14f;
    private int halvingLineColor = Color.RED;
    //选中字体颜色
    private int selectedTextColor = Color.RED;
    //字体颜色
    private int defaultColor = Color.BLACK;
    private int afterDefaultColor = Color.GRAY;
    //字体大小
    private float defaultSize = 12f;
    //提示字体大小
    private float tipSize = 10f;
    //提示默认颜色
    private int tipColor = Color.BLACK;

    /**
     * List handed to the adapter at construction; setData refills it in place rather than
     * replacing it.
     */
    private List<CalendarResponse> responsies = new ArrayList<>();

    /**
     * Date string of the first element passed to setData, taken before any padding is added.
     */
    private String data;
    private int year;
    private int month;

    private CalendarAdapter calendarAdapter;

    //字体点击背景色
    private Drawable selectedTextBackground;

    public CustomCalendarWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendarWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within the CustomCalendarWidget styleable; each second
        // argument is the fallback used when the attribute is absent.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarWidget);
        weekColor = mTypedArray.getColor(8, getResources().getColor(R.color.k4));
        weekContainerColor = mTypedArray.getColor(9, getResources().getColor(com.caldroid.R.color.white));
        weekSize = mTypedArray.getDimension(10, getResources().getDimension(R.dimen.z17));
        halvingLineColor = mTypedArray.getColor(3, getResources().getColor(R.color.k4));
        selectedTextColor = mTypedArray.getColor(4, getResources().getColor(R.color.k4));
        // This has no fallback, so it stays null when unset, and selected cells then get no
        // background.
        selectedTextBackground = mTypedArray.getDrawable(5);
        defaultColor = mTypedArray.getColor(1, getResources().getColor(R.color.k1));
        afterDefaultColor = mTypedArray.getColor(0, getResources().getColor(R.color.k2));
        defaultSize = mTypedArray.getDimension(2, getResources().getDimension(R.dimen.z12));
        tipSize = mTypedArray.getDimension(7, getResources().getDimension(R.dimen.z10));
        tipColor = mTypedArray.getColor(6, getResources().getColor(R.color.k1));
        mTypedArray.recycle();
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void initView() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_calendar, this, true);
        LinearLayout llWeekContainer = (LinearLayout) view.findViewById(R.id.ll_week_container);
        TextView halvingLine = (TextView) view.findViewById(R.id.halving_line);
        RecyclerView recylerView = (RecyclerView) view.findViewById(R.id.recylerView);

        llWeekContainer.setBackgroundColor(weekContainerColor);
        for (int i = 0; i < llWeekContainer.getChildCount(); i++) {
            TextView textView = (TextView) llWeekContainer.getChildAt(i);
            textView.setTextColor(weekColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekSize);
        }
        halvingLine.setBackgroundColor(halvingLineColor);
        // Seven columns, one per weekday, which the leading padding in setData relies on.
        GridLayoutManager gridLayoutMamager = new GridLayoutManager(getContext(), 7);
        recylerView.setLayoutManager(gridLayoutMamager);
        recylerView.setHasFixedSize(true);
        // The reference date is the current time formatted once here, so it does not advance while
        // the view stays alive.
        calendarAdapter = new CalendarAdapter(responsies, new TextController(selectedTextColor, selectedTextBackground,
                defaultColor, afterDefaultColor, defaultSize, tipSize, tipColor), DateUtil.getStringTime(System.currentTimeMillis()));
        recylerView.setAdapter(calendarAdapter);

    }

    /**
     * Expects a non-empty list whose first element is the first day to show, since list.get(0) is
     * read.
     */
    public void setData(List<CalendarResponse> list) {
        responsies.clear();
        responsies.addAll(list);

        Calendar canlendar = Calendar.getInstance();
        data = list.get(0).getDate();
        canlendar.setTime(new Date(DateUtil.getLongTime(data)));// 设置本月第一天

        year = canlendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so getMonth returns 0 for January.
        month = canlendar.get(Calendar.MONTH);

        // Calendar.SUNDAY is 1, so this gives the number of cells before the first date. A
        // Wednesday start has DAY_OF_WEEK 4, giving 3 hidden cells and putting day one in the
        // fourth column; a Sunday start gives 0.
        int fristDayOfWeek = canlendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (fristDayOfWeek > 0) {
            for (int i = 0; i < fristDayOfWeek; i++) {
                CalendarResponse emptyCalendarResponse = new CalendarResponse();
                emptyCalendarResponse.setShow(false);
                // Inserting at index 0 each time is harmless because the placeholders are
                // identical.
                responsies.add(0, emptyCalendarResponse);
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    public String getData() {
        return data;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

}
