/*
 * Shows a one-month calendar grid in a popup over a dimmed Activity and reports the chosen day, or
 * a step of one month back or forward, through StatSelectDateCallBack. update takes the report
 * entries for one month, or builds placeholder entries when none arrive. setViewData then pads the
 * month out to its last day, prepends blank cells so day 1 lands under its weekday, and rewrites
 * the header labels. Month navigation only moves currentDate and notifies the callback; the grid
 * is only rebuilt by update. All calendar arithmetic runs in the GMT+8 zone, and the Context must
 * be an Activity because showing and dismissing change that Activity window's alpha.
 */
package com.dravivan.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.framework.common.utils.CompatUtil;
import com.dravivan.app.ui.adapter.stat.StatSelectDayAdapter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class StatSelectDayPopupWindow extends PopupWindow implements View.OnClickListener, StatSelectDayAdapter.SelectDayCallBack {

    private TextView tv_back;
    private TextView tv_month;
    private TextView tv_onward;
    private RecyclerView rv_day;

    private View view;
    private Context mContext;

    /**
     * Scratch calendar shared by setViewData, update and onClick; each of them sets its time
     * before reading or moving it, so no value carries over between calls.
     */
    private Calendar calendar;
    private StatSelectDayAdapter dayAdapter;

    private long selectDate;
    /**
     * Time within the month on display: set from the first entry in setViewData and moved one
     * month at a time in onClick, while selectDate holds the picked day.
     */
    private long currentDate;
    /**
     * Backing list of grid cells, handed to the adapter at construction and afterwards only
     * cleared and refilled in place, never reassigned, before each adapter refresh.
     */
    private List<OrderReportResponse> mDayList = new ArrayList<>();

    private StatSelectDateCallBack statSelectDayCallBack;

    public StatSelectDateCallBack getStatSelectDayCallBack() {
        return statSelectDayCallBack;
    }

    public long getSelectDate() {
        return selectDate;
    }

    /**
     * Needs the adapter, which the constructor creates through init; only the highlight changes
     * and the cells are kept.
     */
    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
        dayAdapter.setSelectDate(selectDate);
        dayAdapter.refresh();
    }

    public List<OrderReportResponse> getmDayList() {
        return mDayList;
    }

    public void setStatSelectDayCallBack(StatSelectDateCallBack statSelectDayCallBack) {
        this.statSelectDayCallBack = statSelectDayCallBack;
    }

    public StatSelectDayPopupWindow(Context context, long selectDate) {
        super(context);
        mContext = context;
        this.selectDate = selectDate;
        init();
    }

    private void init() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The first month displayed is the one containing the initially selected day.
        this.currentDate = selectDate;
        // initView must run before initListener, because the listeners are set on the header views
        // it looks up.
        initView();
        initListener();
    }

    private void initView() {
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_popup_window_stat_select_day, null);
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        tv_onward = (TextView) view.findViewById(R.id.tv_onward);
        rv_day = (RecyclerView) view.findViewById(R.id.rv_day);
        initAdapter();
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 宽度
        // 弹出窗体可获取焦点
        setFocusable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The white drawable is made fully transparent, so only the layout's own backgrounds show.
        getBackground().setAlpha(0);
        setAnimationStyle(R.style.popwindow_translate_unfold_flex_anim);

    }

    private void initAdapter() {
        dayAdapter = new StatSelectDayAdapter(mContext, mDayList, selectDate);
        dayAdapter.setSelectDayCallBack(this);
        rv_day.setHasFixedSize(true);
        // Seven columns give one row per week; scrolling is disabled in both directions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_day.setLayoutManager(gridLayoutManager);
        rv_day.setAdapter(dayAdapter);
        rv_day.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 数据
     *
     */
    private void setViewData() {
        //设置日期
        if (mDayList != null && !mDayList.isEmpty()) {
            // The month shown is taken from the first entry, so supplied data must start in the
            // wanted month; at this point no blank cells have been prepended yet.
            currentDate = mDayList.get(0).getReportTime();
        } else {
            currentDate = selectDate;
        }
        calendar.setTimeInMillis(currentDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        // Number of days in the displayed month, 28 to 31.
        int maxDay = calendar.getActualMaximum(Calendar.DATE);

        int hasDays = mDayList.size();
        if (hasDays > 0) {
            // Missing trailing days are filled with zero-amount entries starting at day hasDays +
            // 1, so the given entries are treated as days 1 to hasDays in order; e.g. 20 entries
            // in a 31-day month get days 21 to 31 added, each with the first entry's time of day.
            if (hasDays < maxDay) {
                for (int i = hasDays + 1; i <= maxDay; i++) {
                    OrderReportResponse orderReportResponse = new OrderReportResponse();
                    orderReportResponse.setTotalAmount(0l);
                    calendar.set(Calendar.DATE, i);
                    orderReportResponse.setReportTime(calendar.getTimeInMillis());
                    mDayList.add(orderReportResponse);

                }
            }

            //添加空白日期
            calendar.setTimeInMillis(mDayList.get(0).getReportTime());
            // DAY_OF_WEEK counts Sunday as 1, so this is the number of blank cells before day 1: a
            // month starting on Wednesday (4) gets 3 blanks, putting day 1 in the fourth column.
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            for (int i = 0; i < week; i++) {
                mDayList.add(0, new OrderReportResponse());
            }

        }

        //设置日期显示
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;


        // Neighbouring month labels wrap around the year: in January the back label reads 12, and
        // in December the onward label reads 1.
        tv_back.setText((1 == month ? 12 : month - 1) + CompatUtil.getString(mContext, R.string.month));
        tv_month.setText(year + CompatUtil.getString(mContext, R.string.year) + month + CompatUtil.getString(mContext, R.string.month));
        tv_onward.setText((12 == month ? 1 : month + 1) + CompatUtil.getString(mContext, R.string.month));

        // Forward navigation is hidden when the displayed month is the current one or falls in a
        // later year.
        if ((nowYear == year && nowMonth == month) || nowYear < year) {
            tv_onward.setVisibility(View.GONE);
        } else {
            tv_onward.setVisibility(View.VISIBLE);
        }


        dayAdapter.refresh();
    }

    public void update(List<OrderReportResponse> data) {
        // Cleared first so that each call replaces the whole grid.
        mDayList.clear();
        //添加数据
        if (data != null && !data.isEmpty()) {
            mDayList.addAll(data);
        } else {
            // With no data, the month of currentDate gets one placeholder per day, marked by an
            // amount of -1 and shop and merchant ids of Integer.MAX_VALUE. The list then already
            // reaches maxDay, so setViewData only adds the leading blanks.
            calendar.setTimeInMillis(currentDate);
            int maxDay = calendar.getActualMaximum(Calendar.DATE);
            for (int i = 1; i <= maxDay; i++) {
                OrderReportResponse orderReportResponse = new OrderReportResponse();
                orderReportResponse.setShopId(String.valueOf(Integer.MAX_VALUE));
                orderReportResponse.setMerchantId(String.valueOf(Integer.MAX_VALUE));

                orderReportResponse.setTotalAmount(-1l);
                calendar.set(Calendar.DATE, i);
                orderReportResponse.setReportTime(calendar.getTimeInMillis());
                mDayList.add(orderReportResponse);
            }
        }

        setViewData();
    }


    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_onward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_back == v.getId()) {
            if (statSelectDayCallBack != null) {
                // Calendar keeps the day of month where it can and clamps it otherwise, e.g. 31
                // March back one month gives the last day of February. currentDate is changed
                // before the callback, so an update with empty data made from inside it fills the
                // new month.
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.MONTH, -1);
                currentDate = calendar.getTimeInMillis();
                statSelectDayCallBack.backDate(currentDate, this);
            }
        } else if (R.id.tv_onward == v.getId()) {
            if (statSelectDayCallBack != null) {
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.MONTH, 1);
                currentDate = calendar.getTimeInMillis();
                statSelectDayCallBack.onwardDate(currentDate, this);
            }
        }
    }

    @Override
    public void selectDay(long selectDay) {
        this.selectDate = selectDay;
        if (statSelectDayCallBack != null) {
            statSelectDayCallBack.selectDate(selectDate, this);
            dayAdapter.setSelectDate(selectDate);
            dayAdapter.refresh();
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the host Activity window to half opacity while the popup is visible; dismiss
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 显示popupWindow
     *
     * @param anchor
     */
    public void showAsDropDown(View anchor, int xoffInPx, int yoffInPx) {
        setBackgroundAlpha(0.5f);
        super.showAsDropDown(anchor, xoffInPx, yoffInPx);
    }

    /**
     * 关闭popupWindow
     *
     */
    public void dismiss() {
        // Restores the window alpha before the popup closes.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // The Context is cast to Activity, so the popup must be created with an Activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Used by both the day and the month popups; each call also passes the popup that raised it.
     */
    public interface StatSelectDateCallBack {
        /**
         * 选择日期
         *
         */
        void selectDate(long selectDay, PopupWindow popupWindow);

        /**
         * 选择后去上一月
         *
         */
        void backDate(long nextDay, PopupWindow popupWindow);

        /**
         * 选择后去下一月
         *
         */
        void onwardDate(long nextDay, PopupWindow popupWindow);
    }

}
