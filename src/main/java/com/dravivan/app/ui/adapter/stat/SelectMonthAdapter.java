/*
 * Lists months as entries, one per timestamp in the data, and highlights the one in the same year
 * and month as selectDate. One shared Calendar set to GMT+8 reads both the row's timestamp and the
 * selected one, so month boundaries follow that zone, not the device's.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.telvotra.app.ui.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SelectMonthAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {

    Calendar calendar = Calendar.getInstance();
    private long selectDate;

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public SelectMonthAdapter(@Nullable List<Long> data) {
        super(R.layout.item_select_month, data);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    @Override
    protected void convert(BaseViewHolder helper, Long item) {
        // The row's year and month must be read before the shared calendar is moved to selectDate.
        calendar.setTimeInMillis(item);
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, which is also the number shown.
        int currentMonth = calendar.get(Calendar.MONTH)+1;

        calendar.setTimeInMillis(selectDate);
        int selectYear = calendar.get(Calendar.YEAR);
        int selectMonth = calendar.get(Calendar.MONTH)+1;

        TextView tv_month = helper.getView(R.id.tv_month);
        if (currentYear == selectYear && currentMonth == selectMonth) {
            tv_month.setBackgroundResource(R.drawable.shape_corners_j1_stroke_cx3_dx2);
            tv_month.setTextColor(CompatUtil.getColor(mContext, R.color.e03434));
        } else {
            tv_month.setBackgroundResource(R.drawable.shape_corners_j1_stroke_cx2_dx2);
            tv_month.setTextColor(CompatUtil.getColor(mContext, R.color.g273039));
        }
        tv_month.setText(String.valueOf(currentMonth) + "月");
    }
}
