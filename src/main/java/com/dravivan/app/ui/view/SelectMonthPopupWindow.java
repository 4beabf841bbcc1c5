/*
 * Shows a popup grid of month timestamps for one year, lets the user step the displayed year back
 * or forward, and reports each action through a StatSelectDayPopupWindow.StatSelectDateCallBack.
 * currentDate sets the displayed year and selectDate marks the highlighted month; both start from
 * the constructor argument, and only the year buttons move currentDate. setViewData rebuilds the
 * three year labels and the month list from currentDate using the one shared Calendar, which each
 * calculation re-seeds before reading. Showing the popup dims the host Activity's window to half
 * alpha and dismissing it restores full alpha.
 */
package com.dravivan.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.ScreenUtil;
import com.dravivan.app.ui.adapter.stat.SelectMonthAdapter;
import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * @function 选择月份
 *
 */
public class SelectMonthPopupWindow extends PopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private View view;
    private RecyclerView rv_date;
    private TextView tv_back;
    private TextView tv_month;
    private TextView tv_onward;
    /**
     * Shared scratch Calendar fixed to GMT+8; every method sets its time before reading fields, so
     * no method may rely on a value another method left in it.
     */
    private Calendar calendar;
    /**
     * Timestamp whose year is on screen; each back or onward tap moves it by exactly one year.
     */
    private long currentDate;
    private long selectDate;
    private SelectMonthAdapter dateAdapter;
    private StatSelectDayPopupWindow.StatSelectDateCallBack statSelectDateCallBack;

    public StatSelectDayPopupWindow.StatSelectDateCallBack getStatSelectDateCallBack() {
        return statSelectDateCallBack;
    }

    public long getSelectDate() {
        return selectDate;
    }

    /**
     * Moves only the highlight; the displayed year and month list stay tied to currentDate.
     */
    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
        dateAdapter.setSelectDate(selectDate);
        dateAdapter.notifyDataSetChanged();
    }

    public void setStatSelectDateCallBack(StatSelectDayPopupWindow.StatSelectDateCallBack statSelectDateCallBack) {
        this.statSelectDateCallBack = statSelectDateCallBack;
    }

    /**
     * selectMonth seeds both the highlight and the displayed year; init runs here, so the setters
     * may be called straight after construction.
     */
    public SelectMonthPopupWindow(Context context, long selectMonth) {
        super(context);
        mContext = context;
        this.selectDate = selectMonth;
        init();
    }


    private void init() {
        calendar = Calendar.getInstance();
        // Year and month boundaries are worked out in GMT+8, not in the device's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currentDate = selectDate;
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_popup_window_stat_select_day, null);
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        tv_onward = (TextView) view.findViewById(R.id.tv_onward);
        rv_date = (RecyclerView) view.findViewById(R.id.rv_day);
        // The day-picker layout is reused, with its ll_week row hidden for the month grid.
        view.findViewById(R.id.ll_week).setVisibility(View.GONE);
        rv_date.setPadding(ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 5), ScreenUtil.dp2px(mContext, 5));
        initAdapter();
        setViewData();
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so touches outside can dismiss the popup, then its alpha is
        // zeroed so it draws nothing.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
        getBackground().setAlpha(0);
        setAnimationStyle(R.style.popwindow_translate_unfold_flex_anim);
    }

    /**
     * @function 初始化adapter
     */
    private void initAdapter() {
        dateAdapter = new SelectMonthAdapter(null);
        dateAdapter.setOnItemClickListener(this);
        dateAdapter.setSelectDate(selectDate);
        rv_date.setHasFixedSize(true);
        // Four columns with scrolling turned off: at most twelve months fill three rows within the
        // wrapped height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_date.setLayoutManager(gridLayoutManager);
        rv_date.setAdapter(dateAdapter);
        rv_date.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Returns one timestamp per month starting at January of date's year: all twelve when that
     * year is before the real current year, otherwise January through date's own month. Example: a
     * date in March of the current year gives months 0, 1 and 2, three entries, even if the real
     * month is later.
     */
    private List<Long> getMonthList(long date) {
        int currentMonth;
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentRealYear = calendar.get(Calendar.YEAR);
        List<Long> monthList = new ArrayList<>();
        calendar.setTimeInMillis(date);
        int selectYear = calendar.get(Calendar.YEAR);
        if (currentRealYear > selectYear) {
            currentMonth = 11;
        } else {
            currentMonth = calendar.get(Calendar.MONTH);
        }
        // Only MONTH is reset, so each entry keeps date's time of day and its day of month, which
        // Calendar pulls back to the month's last day where that month is shorter.
        calendar.set(Calendar.MONTH, 0);
        for (int i = 0; i <= currentMonth; i++) {
            monthList.add(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, 1);
        }
        return monthList;
    }

    private void setViewData() {
        calendar.setTimeInMillis(currentDate);
        int selectYear = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentRealYear = calendar.get(Calendar.YEAR);

        tv_back.setText((selectYear - 1) + CompatUtil.getString(mContext, R.string.year));
        tv_month.setText(selectYear + CompatUtil.getString(mContext, R.string.year));
        tv_onward.setText((selectYear + 1) + CompatUtil.getString(mContext, R.string.year));

        // Onward is hidden only in the real current year, so stepping forward stops there; in any
        // other year, later ones included, it stays visible.
        if (currentRealYear == selectYear) {
            tv_onward.setVisibility(View.GONE);
        } else {
            tv_onward.setVisibility(View.VISIBLE);
        }
        dateAdapter.setNewData(getMonthList(currentDate));
        dateAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_onward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Year steps happen only when a callback is set; without one, both buttons do nothing.
        if (R.id.tv_back == v.getId()) {
            if (statSelectDateCallBack != null) {
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.YEAR, -1);
                currentDate = calendar.getTimeInMillis();

                setViewData();
                // The callback receives the new anchor date; stepping leaves selectDate unchanged.
                statSelectDateCallBack.backDate(currentDate, this);
            }
        } else if (R.id.tv_onward == v.getId()) {
            if (statSelectDateCallBack != null) {
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.YEAR, 1);
                currentDate = calendar.getTimeInMillis();

                setViewData();
                statSelectDateCallBack.onwardDate(currentDate, this);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter data, which setViewData filled with the Long timestamps
        // from getMonthList.
        selectDate = (long) dateAdapter.getData().get(position);
        dateAdapter.setSelectDate(selectDate);
        dateAdapter.notifyDataSetChanged();
        // Without a callback the highlight moves but the popup stays open.
        if (statSelectDateCallBack != null) {
            if (isShowing()) {
                dismiss();
            }
            statSelectDateCallBack.selectDate(selectDate, this);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        setBackgroundAlpha(0.5f);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * mContext must be an Activity, or the cast throws; 0.5 dims the whole host window and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }
}
