/*
 * Binds a grid of report months, each showing its month number and received amount: months after
 * the current one are disabled, the selected month gets a distinct frame and colours, and taps are
 * reported through SelectMonthCallBack. One Calendar, pinned to GMT+8, turns the report time, the
 * current time and selectDate into a year and a 1-based month for comparison. Entries with empty
 * shop and merchant ids and a zero time pad the grid as blank, disabled cells. setSelectDate
 * triggers no refresh, so the selection frame only moves once the items are rebound.
 */
package com.dravivan.app.ui.adapter.stat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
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
public class StatSelectMonthAdapter extends BaseRecyclerViewAdapter<OrderReportResponse> {
    /**
     * Shared by the three conversions in each bind; each year and month pair must be read before
     * the next setTimeInMillis overwrites it.
     */
    Calendar calendar = Calendar.getInstance();
    private SelectMonthCallBack selectMonthCallBack;
    /**
     * Epoch milliseconds; only its GMT+8 year and month are compared, so any instant in that month
     * selects it.
     */
    private long selectDate;

    public SelectMonthCallBack getSelectMonthCallBack() {
        return selectMonthCallBack;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public void setSelectMonthCallBack(SelectMonthCallBack selectMonthCallBack) {
        this.selectMonthCallBack = selectMonthCallBack;
    }

    public StatSelectMonthAdapter(Context context, List<OrderReportResponse> datas, long selectDate) {
        super(context, datas);
        // Fixes month boundaries to GMT+8; for example 20:00 UTC on a month's last day is 04:00 on
        // the next month's first day here, so it counts toward the next month.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        this.selectDate = selectDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_stat_select_month, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final OrderReportResponse data = datas.get(position);
        // Filler cell: month and amount are hidden but keep their space, and any click listener,
        // enabled state and selection frame left from an earlier bind are cleared here.
        if (TextUtils.isEmpty(data.getShopId()) && TextUtils.isEmpty(data.getMerchantId())
                && 0 == data.getReportTime()) {
            holder.tv_month.setVisibility(View.INVISIBLE);
            holder.tv_amount.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.itemView.setEnabled(false);
            holder.ll_content.setBackgroundDrawable(null);
        } else {
            calendar.setTimeInMillis(data.getReportTime());
            int reportYear = calendar.get(Calendar.YEAR);
            // The +1 turns Calendar's zero-based MONTH into 1 to 12 for display, so MONTH 0 shows
            // "1"; the current and selected months get the same offset, so comparisons still line
            // up.
            int reportMonth = calendar.get(Calendar.MONTH) + 1;
            holder.tv_month.setVisibility(View.VISIBLE);
            holder.tv_amount.setVisibility(View.VISIBLE);
            holder.tv_month.setText(TextViewUtil.valueOf(reportMonth));
            // An amount of -1 shows as a dash; any other value, 0 included, shows the
            // common_RMB_flag string followed by DataUtil.fen2YuanToString of the amount.
            holder.tv_amount.setText(-1 == data.getReceivedAmount() ? "-" : CompatUtil.getString(context, R.string.common_RMB_flag)+ DataUtil.fen2YuanToString(data.getReceivedAmount()));
            calendar.setTimeInMillis(System.currentTimeMillis());
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            // Year decides first, then month; for example month 5 against a current month of 4 in
            // the same year is future and disabled.
            if (reportYear > currentYear || (reportYear == currentYear && reportMonth > currentMonth)) {
                //不能点击
                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
                holder.tv_amount.setTextColor(CompatUtil.getColor(context, R.color.k2));
            } else {
                holder.itemView.setClickable(true);
                holder.itemView.setEnabled(true);
                holder.tv_amount.setTextColor(CompatUtil.getColor(context, R.color.k1));
            }
            // The month text is reset to k2 on every bind, because the selected branch below turns
            // it k4 and a recycled cell would otherwise keep that colour.
            holder.tv_month.setTextColor(CompatUtil.getColor(context, R.color.k2));
            calendar.setTimeInMillis(selectDate);
            int selectYear = calendar.get(Calendar.YEAR);
            int selectMonth = calendar.get(Calendar.MONTH) + 1;
            // Runs after the past or future styling, so the selected month's k4 colours override
            // the amount colour even for a disabled future month.
            if (reportYear == selectYear && reportMonth == selectMonth) {
                holder.ll_content.setBackgroundDrawable(CompatUtil.getDrawable(context, R.drawable.shape_corners_j1_stroke_cx3_dx2));
                holder.tv_amount.setTextColor(CompatUtil.getColor(context, R.color.k4));
                holder.tv_month.setTextColor(CompatUtil.getColor(context, R.color.k4));
            } else {
                // The unselected frame also replaces a selection frame from a recycled cell or the
                // null background set by a filler bind.
                holder.ll_content.setBackgroundDrawable(CompatUtil.getDrawable(context, R.drawable.shape_corners_j1_stroke_cx2_dx2));
            }
            // setOnClickListener makes the view clickable again, but a disabled view delivers no
            // clicks, so future months still send no callback; the callback gets the raw report
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setSelectMonthCallBack has been called.
                    if (selectMonthCallBack != null) {
                        selectMonthCallBack.selectMonth(data.getReportTime());
                    }
                }
            });
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month, tv_amount;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // ll_content holds the cell frame that marks the selected and unselected months.
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
        }
    }

    public interface SelectMonthCallBack {
        void selectMonth(long time);
    }
}
