/*
 * Shows the twelve months of one year in a four-column popup grid over a dimmed Activity and
 * reports the chosen month, or a step of one year back or forward, through the
 * StatSelectDateCallBack interface declared in StatSelectDayPopupWindow. update replaces the cell
 * list with the given report entries. setViewData then pads the list to twelve months and sets the
 * year labels. Year navigation only moves currentDate and notifies the callback; the cells change
 * only through update. Calendar arithmetic uses the GMT+8 zone, and the Context must be an
 * Activity because showing and dismissing set its window alpha.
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
import com.framework.common.utils.ScreenUtil;
import com.dravivan.app.ui.adapter.stat.StatSelectMonthAdapter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class StatSelectMonthPopupWindow extends PopupWindow implements View.OnClickListener, StatSelectMonthAdapter.SelectMonthCallBack {

    private TextView tv_back;
    private TextView tv_month;
    private TextView tv_onward;
    private RecyclerView rv_date;

    private View view;
    private Context mContext;

    private Calendar calendar;
    private StatSelectMonthAdapter dateAdapter;

    private long selectDate;
    /**
     * Time within the year on display: taken from the first entry in setViewData and moved one
     * year at a time in onClick.
     */
    private long currentDate;
    /**
     * One cell per month; handed to the adapter at construction and afterwards only changed in
     * place.
     */
    private List<OrderReportResponse> mDayList = new ArrayList<>();

    private StatSelectDayPopupWindow.StatSelectDateCallBack statSelectDateCallBack;

    public StatSelectDayPopupWindow.StatSelectDateCallBack getStatSelectDateCallBack() {
        return statSelectDateCallBack;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
        dateAdapter.setSelectDate(selectDate);
        dateAdapter.refresh();
    }

    public List<OrderReportResponse> getmDayList() {
        return mDayList;
    }

    public void setStatSelectDateCallBack(StatSelectDayPopupWindow.StatSelectDateCallBack statSelectDateCallBack) {
        this.statSelectDateCallBack = statSelectDateCallBack;
    }

    public StatSelectMonthPopupWindow(Context context, long selectDate) {
        super(context);
        mContext = context;
        this.selectDate = selectDate;
        init();
    }

    private void init() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        this.currentDate = selectDate;
        initView();
        initListener();
    }

    private void initView() {
        // Reuses the day popup's layout: the weekday header row is hidden, and the grid view keeps
        // the rv_day id.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_popup_window_stat_select_day, null);
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        tv_onward = (TextView) view.findViewById(R.id.tv_onward);
        rv_date = (RecyclerView) view.findViewById(R.id.rv_day);
        view.findViewById(R.id.ll_week).setVisibility(View.GONE);
        rv_date.setPadding(ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 5), ScreenUtil.dp2px(mContext, 5));
        initAdapter();
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 宽度
        // 弹出窗体可获取焦点
        setFocusable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getBackground().setAlpha(0);
        setAnimationStyle(R.style.popwindow_translate_unfold_flex_anim);

    }

    private void initAdapter() {
        dateAdapter = new StatSelectMonthAdapter(mContext, mDayList, selectDate);
        dateAdapter.setSelectMonthCallBack(this);
        rv_date.setHasFixedSize(true);
        // Four columns lay the twelve months out as three rows; scrolling is disabled in both
        // directions.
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
     * 数据
     *
     */
    private void setViewData() {
        //设置日期
        if (mDayList != null && !mDayList.isEmpty()) {
            // The year is read from the first entry; with an empty list it falls back to
            // selectDate.
            currentDate = mDayList.get(0).getReportTime();
        } else {
            currentDate = selectDate;
        }
        calendar.setTimeInMillis(currentDate);
        int year = calendar.get(Calendar.YEAR);

        int hasDays = mDayList.size();
        // Missing months from hasDays + 1 to 12 are filled with zero-amount entries, so the given
        // entries are treated as January onward in order; e.g. 5 entries get June to December
        // added. A list of 12 or more entries is left as is.
        if (hasDays > 0 && hasDays < 12) {
            for (int i = hasDays + 1; i <= 12; i++) {
                OrderReportResponse orderReportResponse = new OrderReportResponse();
                orderReportResponse.setTotalAmount(0l);
                // Calendar.MONTH 从0开始
                calendar.set(Calendar.MONTH, i - 1);
                orderReportResponse.setReportTime(calendar.getTimeInMillis());
                mDayList.add(orderReportResponse);

            }
        }

        //设置日期显示
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = calendar.get(Calendar.YEAR);


        // The labels show the previous, displayed and next year; onward is hidden only when the
        // displayed year is the current one.
        tv_back.setText(year - 1 + CompatUtil.getString(mContext, R.string.year));
        tv_month.setText(year + CompatUtil.getString(mContext, R.string.year));
        tv_onward.setText(year + 1 + CompatUtil.getString(mContext, R.string.year));

        if (nowYear == year) {
            tv_onward.setVisibility(View.GONE);
        } else {
            tv_onward.setVisibility(View.VISIBLE);
        }


        dateAdapter.refresh();
    }

    /**
     * data must not be null, since it goes straight to addAll. An empty list leaves the grid
     * empty, with the year taken from selectDate.
     */
    public void update(List<OrderReportResponse> data) {
        mDayList.clear();
        //添加数据
        mDayList.addAll(data);

        setViewData();
    }


    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_onward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_back == v.getId()) {
            if (statSelectDateCallBack != null) {
                // currentDate moves by one year and is stored before the callback, which receives
                // the new time and this popup.
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.YEAR, -1);
                currentDate = calendar.getTimeInMillis();
                statSelectDateCallBack.backDate(currentDate, this);
            }
        } else if (R.id.tv_onward == v.getId()) {
            if (statSelectDateCallBack != null) {
                calendar.setTimeInMillis(currentDate);
                calendar.add(Calendar.YEAR, 1);
                currentDate = calendar.getTimeInMillis();
                statSelectDateCallBack.onwardDate(currentDate, this);
            }
        }
    }

    @Override
    public void selectMonth(long selectMonth) {
        this.selectDate = selectMonth;
        if (statSelectDateCallBack != null) {
            statSelectDateCallBack.selectDate(selectDate, this);
            dateAdapter.setSelectDate(selectDate);
            dateAdapter.refresh();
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
        // Dims the host window to half opacity; dismiss sets it back to full.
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
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Requires the popup to have been built with an Activity Context.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

}
