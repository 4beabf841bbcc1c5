/*
 * Renders one month as a grid of day timestamps for picking a date. The constructor pads the front
 * of the list with zero entries so the first day lands in its weekday column, with Sunday first.
 * Zero cells are drawn blank and disabled. Days from today onward are greyed and disabled, the
 * selected past day gets a highlighted background, and taps on enabled days pass the timestamp to
 * the callback. A single Calendar is shared by the constructor and every bind.
 */
package com.dravivan.app.ui.adapter.stat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CalendarDayAdapter extends BaseRecyclerViewAdapter<Long> {
    /**
     * DAY_OF_WEEK of the first date, from 1 for Sunday to 7 for Saturday. It stays 0 when the list
     * is empty.
     */
    int dayOfWeek = 0;
    //选中时间
    private long selectDate;
    private SelectDayCallBack selectDayCallBack;
    /**
     * Reused for every date read. Each read is preceded by setTimeInMillis, so a stale time cannot
     * carry over.
     */
    Calendar calendar = Calendar.getInstance();

    public CalendarDayAdapter(Context context, List<Long> datas) {
        super(context, datas);

        // All year, month and day fields are read in a fixed UTC+8 zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        if (datas != null && datas.size() > 0) {
            calendar.setTimeInMillis(datas.get(0));
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // If the first date is a Wednesday, DAY_OF_WEEK is 4, so 3 zeros are inserted at the
            // front of the list passed in.
            int len = dayOfWeek - 1;
            for (int i = 0; i < len; i++) {
                datas.add(0, Long.valueOf(0));
            }
        }
    }

    public CalendarDayAdapter.SelectDayCallBack getSelectDayCallBack() {
        return selectDayCallBack;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
        // Rebinds all cells so the highlight moves to the new date.
        notifyDataSetChanged();
    }

    public void setSelectDayCallBack(CalendarDayAdapter.SelectDayCallBack selectDayCallBack) {
        this.selectDayCallBack = selectDayCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CalendarDayAdapter.ViewHolder viewHolder = new CalendarDayAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_day_list,
                parent, false));

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CalendarDayAdapter.ViewHolder viewHolder = (CalendarDayAdapter.ViewHolder) holder;
        final Long data = datas.get(position);


        // Padding cell. Its listener and state are cleared because a recycled holder may have
        // shown a real day.
        if (0 == data) {
            viewHolder.tv_day.setBackgroundDrawable(null);
            viewHolder.tv_day.setText("");
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setClickable(false);
            viewHolder.itemView.setEnabled(false);
        } else {
            // The shared calendar is read three times in turn: the cell's date, the current time,
            // then the selected date.
            calendar.setTimeInMillis(data);
            viewHolder.tv_day.setText(TextViewUtil.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTimeInMillis(System.currentTimeMillis());
            int thatYear = calendar.get(Calendar.YEAR);
            int thatMonth = calendar.get(Calendar.MONTH);
            int thatDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTimeInMillis(selectDate);
            int selectYear = calendar.get(Calendar.YEAR);
            int selectMonth = calendar.get(Calendar.MONTH);
            int selectDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Compares by year, month and day only. If today is 15 June, a 15 June cell is
            // disabled and 14 June is enabled. This branch comes first, so a selected date that is
            // today or later is not highlighted.
            if (currentYear > thatYear || (currentYear == thatYear && currentMonth > thatMonth)
                    || (currentYear == thatYear && currentMonth == thatMonth && currentDay >= thatDay)) {
                viewHolder.tv_day.setBackgroundDrawable(null);
                viewHolder.itemView.setClickable(false);
                viewHolder.itemView.setEnabled(false);
                viewHolder.tv_day.setTextColor(context.getResources().getColor(R.color.k2));

            } else if (currentYear == selectYear && currentMonth == selectMonth && currentDay == selectDay) {
                viewHolder.tv_day.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_bg_rili));
                viewHolder.tv_day.setTextColor(context.getResources().getColor(com.caldroid.R.color.white));
                viewHolder.itemView.setEnabled(true);
                viewHolder.itemView.setClickable(true);

            } else {
                viewHolder.tv_day.setBackgroundDrawable(null);
                viewHolder.tv_day.setTextColor(context.getResources().getColor(R.color.k1));
                viewHolder.itemView.setEnabled(true);
                viewHolder.itemView.setClickable(true);
            }

            // The listener captures this cell's timestamp; the callback is optional.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != selectDayCallBack) {
                        selectDayCallBack.selectDay(data);
                    }
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day;

        public ViewHolder(View view) {
            super(view);

            tv_day = (TextView) view.findViewById(R.id.tv_day);
        }
    }

    /**
     * Receives the timestamp of the tapped day.
     */
    public interface SelectDayCallBack {
        void selectDay(long data);
    }
}
