/*
 * Binds a calendar grid of report days: days after today are greyed and disabled, the selected day
 * is highlighted, and taps are reported through SelectDayCallBack. Each bind reuses the one
 * Calendar, pinned to GMT+8, to split the report time, the current time and selectDate into year,
 * month and day, and compares those fields. Entries with no shop id, no merchant id and a zero
 * time pad the grid and are drawn blank. setSelectDate triggers no refresh, so the highlight only
 * moves once the items are rebound.
 */
package com.dravivan.app.ui.adapter.stat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.reporting.OrderReportResponse;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 描述:类型收款日历item
 */
public class StatSelectDayAdapter extends BaseRecyclerViewAdapter<OrderReportResponse> {
    /**
     * One Calendar serves three conversions per bind; each year, month and day triple must be read
     * right after its setTimeInMillis, before the next call overwrites it.
     */
    Calendar calendar = Calendar.getInstance();
    private SelectDayCallBack selectDayCallBack;
    /**
     * Epoch milliseconds; only its GMT+8 year, month and day are compared, so any instant within
     * that day selects it.
     */
    private long selectDate;

    public SelectDayCallBack getSelectDayCallBack() {
        return selectDayCallBack;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public void setSelectDayCallBack(SelectDayCallBack selectDayCallBack) {
        this.selectDayCallBack = selectDayCallBack;
    }

    public StatSelectDayAdapter(Context context, List<OrderReportResponse> datas, long selectDate) {
        super(context, datas);
        // Fixes day boundaries to GMT+8 instead of the device zone; for example a report time of
        // 16:30 UTC falls at 00:30 on the next day here.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        this.selectDate = selectDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_stat_select_day, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OrderReportResponse data = datas.get(position);
        // Empty shop id, empty merchant id and report time 0 mark a filler cell. INVISIBLE keeps
        // its space so the day grid stays aligned, and a click listener left from an earlier bind
        // is cleared.
        if (TextUtils.isEmpty(data.getShopId()) && TextUtils.isEmpty(data.getMerchantId())
                && 0 == data.getReportTime()) {
            holder.tv_day.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
        } else {
            calendar.setTimeInMillis(data.getReportTime());
            int reportYear = calendar.get(Calendar.YEAR);
            int reportMonth = calendar.get(Calendar.MONTH);
            int reportDay = calendar.get(Calendar.DAY_OF_MONTH);
            holder.tv_day.setVisibility(View.VISIBLE);
            holder.tv_day.setText(TextViewUtil.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            calendar.setTimeInMillis(System.currentTimeMillis());
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Year decides first, then month, then day; for example report month 2 day 3 against
            // current month 1 day 28 counts as future, because the month wins before the smaller
            // day is looked at.
            if (reportYear > currentYear || (reportYear == currentYear && reportMonth > currentMonth)
                    || (reportYear == currentYear && reportMonth == currentMonth && reportDay > currentDay)) {
                //不能点击
                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
                holder.tv_day.setTextColor(context.getResources().getColor(R.color.k2));
                // The background is cleared in both branches so a highlight left by a recycled
                // cell does not linger; the selection check below may set it again.
                holder.tv_day.setBackgroundDrawable(null);
            } else {
                holder.itemView.setClickable(true);
                holder.itemView.setEnabled(true);
                holder.tv_day.setBackgroundDrawable(null);
                holder.tv_day.setTextColor(context.getResources().getColor(R.color.k1));
            }
            calendar.setTimeInMillis(selectDate);
            int selectYear = calendar.get(Calendar.YEAR);
            int selectMonth = calendar.get(Calendar.MONTH);
            int selectDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Runs after the past or future styling, so the highlight and white text override
            // either colour; a future selectDate is highlighted while its cell stays disabled.
            if (reportYear == selectYear && reportMonth == selectMonth && reportDay == selectDay) {
                holder.tv_day.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_bg_rili));
                holder.tv_day.setTextColor(context.getResources().getColor(com.caldroid.R.color.white));
            }
            // setOnClickListener makes the view clickable again, but a disabled view delivers no
            // clicks, so future days still send no callback. The callback gets the raw report
            // time, not a time cut to the start of the day.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setSelectDayCallBack has been called.
                    if (selectDayCallBack != null) {
                        selectDayCallBack.selectDay(data.getReportTime());
                    }
                }
            });
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day, tv_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }

    public interface SelectDayCallBack {
        void selectDay(long time);
    }
}
