/*
 * Shows an hour and minute chooser as a dialog fragment set up through NewBuilder, which writes
 * straight into a fresh dialog's fields before it is shown. onCreateView inflates the layout,
 * applies the texts and colors, and seeds both wheels from currentMillseconds. The cancel button
 * reports noSet and the confirm button reports getSelectedMillseconds to the listener from
 * setOnClickListener, then each dismisses the dialog. The two picker fields exist only after
 * onCreateView, so getSelectedMillseconds must not run before the view is created.
 */
package com.dravivan.app.ui.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.telvotra.app.ui.R;

import java.util.Calendar;

/**
 * 选时间（时、分）的底部弹窗。左键“不设置”，右键确定并回传所选时刻（当天日期不变）。
 */
public class CustomTimePickerDialog extends DialogFragment {

    private String cancelString;
    private String sureString;
    private String titleString;
    private String hourText;
    private String minuteText;
    /**
     * Passed to setWrapSelectorWheel, so true lets the minute wheel roll from 59 back to 0 and the
     * hour wheel from 23 to 0.
     */
    private boolean cyclic;
    /**
     * Starting instant in epoch milliseconds; its hour and minute preselect the wheels, and its
     * date is kept in the result. It stays 0 when the builder never sets it.
     */
    private long currentMillseconds;
    private int themeColor;
    /**
     * 只有时、分一种（Type.HOURS_MINS）
     */
    private Type type = Type.HOURS_MINS;
    private int wheelItemTextNormalColor;
    private int wheelItemTextSelectorColor;
    /**
     * Unit label size in sp; a value of 0 or less leaves the layout's own size.
     */
    private int wheelItemTextSize;

    private NumberPicker npHour;
    private NumberPicker npMinute;
    /**
     * May stay null; both buttons check it and dismiss either way.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_time_picker, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvHour = view.findViewById(R.id.tv_hour);
        TextView tvMinute = view.findViewById(R.id.tv_minute);
        npHour = view.findViewById(R.id.np_hour);
        npMinute = view.findViewById(R.id.np_minute);

        tvTitle.setText(titleString);
        tvTitle.setBackgroundColor(themeColor);
        tvCancel.setText(cancelString);
        tvSure.setText(sureString);
        tvSure.setTextColor(wheelItemTextSelectorColor);
        tvHour.setText(hourText);
        tvMinute.setText(minuteText);
        for (TextView unit : new TextView[]{tvHour, tvMinute}) {
            unit.setTextColor(wheelItemTextNormalColor);
            if (wheelItemTextSize > 0) {
                unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize);
            }
        }

        // Calendar.getInstance uses the device's default time zone, so the preselected values are
        // local time; an instant at 09:30 local seeds the wheels with 9 and 30.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillseconds);
        initPicker(npHour, 23, calendar.get(Calendar.HOUR_OF_DAY));
        initPicker(npMinute, 59, calendar.get(Calendar.MINUTE));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.noSet();
                }
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.sure(getSelectedMillseconds());
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * The range is set before the value, since NumberPicker clamps a value to the current min and
     * max.
     */
    private void initPicker(NumberPicker picker, int max, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
    }

    /**
     * 起始时刻的日期加上所选的时、分，秒清零
     */
    public long getSelectedMillseconds() {
        // Rebuilding from currentMillseconds keeps the start's year, month and day; a start at
        // 14:05:37 with 8 and 15 chosen gives 08:15:00 on that same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillseconds);
        calendar.set(Calendar.HOUR_OF_DAY, npHour.getValue());
        calendar.set(Calendar.MINUTE, npMinute.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public interface OnClickListener {
        /**
         * 点了“不设置”
         */
        void noSet();

        void sure(long currentMillSeconds);
    }

    /**
     * Each setter writes into the one dialog created with the builder and returns the builder for
     * chaining; build() returns that same instance, so one builder yields one dialog and later
     * setter calls still change it.
     */
    public static class NewBuilder {
        private final CustomTimePickerDialog dialog = new CustomTimePickerDialog();

        /**
         * Takes the text itself as a String, not a resource id; the sure and title setters work
         * the same way.
         */
        public NewBuilder setCancelStringId(String cancelString) {
            dialog.cancelString = cancelString;
            return this;
        }

        public NewBuilder setSureStringId(String sureString) {
            dialog.sureString = sureString;
            return this;
        }

        public NewBuilder setTitleStringId(String titleString) {
            dialog.titleString = titleString;
            return this;
        }

        public NewBuilder setHourText(String hourText) {
            dialog.hourText = hourText;
            return this;
        }

        public NewBuilder setMinuteText(String minuteText) {
            dialog.minuteText = minuteText;
            return this;
        }

        public NewBuilder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public NewBuilder setCurrentMillseconds(long currentMillseconds) {
            dialog.currentMillseconds = currentMillseconds;
            return this;
        }

        public NewBuilder setThemeColor(int themeColor) {
            dialog.themeColor = themeColor;
            return this;
        }

        public NewBuilder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public NewBuilder setWheelItemTextNormalColor(int color) {
            dialog.wheelItemTextNormalColor = color;
            return this;
        }

        public NewBuilder setWheelItemTextSelectorColor(int color) {
            dialog.wheelItemTextSelectorColor = color;
            return this;
        }

        public NewBuilder setWheelItemTextSize(int size) {
            dialog.wheelItemTextSize = size;
            return this;
        }

        public CustomTimePickerDialog build() {
            return dialog;
        }
    }
}
