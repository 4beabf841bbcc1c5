/*
 * Binds the days of one month, padding the front with zero entries, one for each weekday before
 * the first day. Each real day cell shows its day number in GMT+8, colours today, disables past or
 * future days depending on calendarType, and highlights the chosen day. Tapping an enabled day
 * stores it as selectDate, rebinds every cell and reports the day to the callback. A single
 * Calendar instance is reused for every conversion during binding, so the values it yields must be
 * read before it is moved again.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 日历中一个月内各天的列表Adapter
 */
public class CalendarDayAdapter extends BaseRecyclerViewAdapter<Long> {
    int dayOfWeek = 0;
    Calendar calendar = Calendar.getInstance();
    private CalendarDayAdapter.SelectDayCallBack selectDayCallBack;
    private long selectDate;
    private int calendarType;

    public CalendarDayAdapter(Context context, List<Long> datas, long selectDate, int calendarType) {
        super(context, datas);
        // Day fields are read in GMT+8 whatever the device zone is, both for data items and for
        // today.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if(datas != null && datas.size() > 0) {
            calendar.setTimeInMillis(datas.get(0));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7. A month starting on a Wednesday (4) therefore
            // gets three zero entries inserted at index 0, and the caller's list itself grows.
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int len = dayOfWeek -1;
            for (int i = 0; i < len; i++) {
                datas.add(0, 0L);
            }

        }
        this.selectDate = selectDate;
        this.calendarType = calendarType;
    }

    public SelectDayCallBack getSelectDayCallBack() {
        return selectDayCallBack;
    }

    public void setSelectDayCallBack(SelectDayCallBack selectDayCallBack) {
        this.selectDayCallBack = selectDayCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_day_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final Long data = datas.get(position);
        // 复用的item先恢复默认样式
        viewHolder.tv_day.setBackgroundDrawable(null);
        viewHolder.tv_day.setTextColor(viewHolder.defaultTextColors);
        viewHolder.itemView.setEnabled(true);
        // With the old listener cleared, placeholder cells with value 0 are left with no tap
        // action.
        viewHolder.itemView.setOnClickListener(null);
        if(0 == data)
            viewHolder.tv_day.setText("");
        else {
            // The day's own fields are captured here, before the shared calendar is moved to now
            // and later to selectDate.
            calendar.setTimeInMillis(data);
            viewHolder.tv_day.setText(TextViewUtil.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTimeInMillis(System.currentTimeMillis());
            int thatYear = calendar.get(Calendar.YEAR);
            int thatMonth = calendar.get(Calendar.MONTH);
            int thatDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (currentYear == thatYear && currentMonth == thatMonth && currentDay == thatDay) {
                //今日
                viewHolder.tv_day.setTextColor(ContextCompat.getColor(context, R.color.c1));

            }
            // 4097 disables days before today and 4098 disables days after today; any other value
            // leaves every real day enabled. The comparison runs year, then month, then day, so 31
            // December of last year counts as earlier than 1 January of this year.
            if (4097 == calendarType) {
               if (currentYear < thatYear
                       || (currentYear == thatYear && currentMonth < thatMonth)
                       || (currentYear == thatYear && currentMonth == thatMonth && currentDay < thatDay)) {
                   //早于今天的无法点击
                   viewHolder.itemView.setClickable(false);
                   viewHolder.itemView.setEnabled(false);
                   viewHolder.tv_day.setTextColor(context.getResources().getColor(R.color.k2));
               }

            } else if (4098 == calendarType) {
                if (currentYear > thatYear
                        || (currentYear == thatYear && currentMonth > thatMonth)
                        || (currentYear == thatYear && currentMonth == thatMonth && currentDay > thatDay)) {
                    //晚于今天的无法点击
                    viewHolder.itemView.setClickable(false);
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.tv_day.setTextColor(context.getResources().getColor(R.color.k2));
                }
            }

            // This white text is set after the today and disabled colours, so it overrides them,
            // even on a disabled day.
            if (selectDate > 0) {
                calendar.setTimeInMillis(selectDate);
                int selectYear = calendar.get(Calendar.YEAR);
                int selectMonth = calendar.get(Calendar.MONTH);
                int selectDay = calendar.get(Calendar.DAY_OF_MONTH);
                if (currentYear == selectYear && currentMonth == selectMonth && currentDay == selectDay) {
                    //选择的一天
                    viewHolder.tv_day.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_bg_rili));
                    viewHolder.tv_day.setTextColor(context.getResources().getColor(com.caldroid.R.color.white));
                }
            }


            //点击某一天
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is final for this binding, so each cell's listener keeps its own day.
                    // notifyDataSetChanged then rebinds all cells, which moves the highlight.
                    selectDate = data;
                    notifyDataSetChanged();
                    if (selectDayCallBack != null) {
                        selectDayCallBack.selectDay(selectDate);
                    }
                }
            });

        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_day;
        /* 布局中的默认文字颜色 */
        ColorStateList defaultTextColors;

        public ViewHolder(View view){
            super(view);
            tv_day = (TextView) view.findViewById(R.id.tv_day);
            // Captures the layout's text colours once per holder, so onBindViewHolder can restore
            // them after the cell was shown as today, disabled or selected.
            defaultTextColors = tv_day.getTextColors();
        }
    }

    public interface SelectDayCallBack {
        void selectDay(long day);
    }
}
