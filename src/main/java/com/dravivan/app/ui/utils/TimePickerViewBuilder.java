/*
 * Presets the pickerview library's time builder with the same styling as the options builder. It
 * shows only the month and day wheels. Callers still supply dates or ranges and call build().
 */
package com.dravivan.app.ui.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telvotra.app.ui.R;

public class TimePickerViewBuilder extends TimePickerBuilder {

    public TimePickerViewBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
        // The flags follow the library's order of year, month, day, hour, minute and second, so
        // only month and day are shown.
        setType(new boolean[]{false, true, true, false, false, false});
        setCancelText(context.getResources().getString(R.string.cancel));//取消按钮文字
        setSubmitText(context.getResources().getString(com.framework.R.string.common_finish));//确认按钮文字
        setContentTextSize(20);//滚轮文字大小
        setTitleSize(20);//标题文字大小
        setBgColor(Color.WHITE);
        setTitleBgColor(Color.WHITE);
        setOutSideCancelable(true);
        isCyclic(false);
        setTitleColor(context.getResources().getColor(R.color.k1));
        setSubmitColor(context.getResources().getColor(R.color.k4));
        setCancelColor(context.getResources().getColor(R.color.k1));
        // Labels are supplied for all six columns, but only the month and day labels appear, given
        // the type flags above.
        setLabel("年", "月", "日", "时", "分", "秒");
        isCenterLabel(false);
        isDialog(false);
        setLineSpacingMultiplier(2);
    }
}
