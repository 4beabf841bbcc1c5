/*
 * Popup with four wheels for start hour, start minute, end hour and end minute that hands the
 * chosen times to an OnTimeItemSelectedListener when finish is tapped. init inflates the layout,
 * has ButterKnife bind the wheels and the cancel and finish clicks, then fills each wheel with
 * zero-padded labels. Scrolling a wheel or calling setCurrentTime updates the four cur fields, and
 * finish passes them on as they stand. Showing the popup dims the host Activity's window and
 * dismissing it restores it.
 */
package com.dravivan.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SelectStartAndEndTimePopupWindow extends PopupWindow {

    private Context mContext;
    @BindView(R.id.start_hour)
    WheelView startHour;
    @BindView(R.id.start_min)
    WheelView startMin;
    @BindView(R.id.end_hour)
    WheelView endHour;
    @BindView(R.id.end_min)
    WheelView endMin;
    private View view;
    /**
     * Chosen values as plain numbers; all four stay 0 until setCurrentTime or a wheel scroll sets
     * them.
     */
    private int curStartHour;
    private int curStartMin;
    private int curEndHour;
    private int curEndMin;
    private OnTimeItemSelectedListener onTimeItemSelectedListener;

    public SelectStartAndEndTimePopupWindow(Context mContext) {
        // No content view yet, full width, wrapped height and not focusable; init supplies the
        // view.
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.mContext = mContext;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_select_start_end_time, null);
        setContentView(view);
        // Must come after setContentView and before any wheel is touched, because the bound fields
        // are null until this call.
        ButterKnife.bind(this, view);
        List<String> startHours = new ArrayList<>();
        List<String> startMins = new ArrayList<>();
        List<String> endHours = new ArrayList<>();
        List<String> endMins = new ArrayList<>();
        // Labels are always two digits and list index i shows value i: index 7 reads "07", index
        // 15 reads "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                startHours.add("0" + String.valueOf(i));
                endHours.add("0" + String.valueOf(i));
            } else {
                startHours.add(String.valueOf(i));
                endHours.add(String.valueOf(i));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                startMins.add("0" + String.valueOf(i));
                endMins.add("0" + String.valueOf(i));
            } else {
                startMins.add(String.valueOf(i));
                endMins.add(String.valueOf(i));
            }
        }

        startHour.setCyclic(false);
        startHour.setAdapter(new ArrayWheelAdapter(startHours));
        startHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Parsing the label gives the number back, so "07" becomes 7.
                curStartHour = Integer.valueOf(startHours.get(index));
            }
        });

        startMin.setCyclic(false);
        startMin.setAdapter(new ArrayWheelAdapter(startMins));
        startMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curStartMin = Integer.valueOf(startMins.get(index));
            }
        });

        endHour.setCyclic(false);
        endHour.setAdapter(new ArrayWheelAdapter(endHours));
        endHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curEndHour = Integer.valueOf(endHours.get(index));
            }
        });

        endMin.setCyclic(false);
        endMin.setAdapter(new ArrayWheelAdapter(endMins));
        endMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curEndMin = Integer.valueOf(endMins.get(index));
            }
        });

    }

    /**
     * Arguments double as wheel indexes, which works because each list starts at 0 in steps of 1;
     * hours must lie in 0–23 and minutes in 0–59. Example: (8, 30, 17, 5) shows 08:30 to 17:05.
     */
    public void setCurrentTime(int curStartHour, int curStartMin, int curEndHour, int curEndMin) {
        this.curStartHour = curStartHour;
        this.curStartMin = curStartMin;
        this.curEndHour = curEndHour;
        this.curEndMin = curEndMin;
        startHour.setCurrentItem(this.curStartHour);
        startMin.setCurrentItem(this.curStartMin);
        endHour.setCurrentItem(this.curEndHour);
        endMin.setCurrentItem(this.curEndMin);
    }

    @OnClick({com.dravivan.print.R.id.tv_cancel, com.dravivan.print.R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dravivan.print.R.id.tv_cancel:
                dismiss();
                break;
            case com.dravivan.print.R.id.tv_finish:
                // The listener has to be set before finish is tapped, as it is called with no null
                // check. No order between start and end is enforced, so 22:00 to 06:00 is passed
                // on unchanged.
                onTimeItemSelectedListener.onItemSelected(curStartHour, curStartMin, curEndHour, curEndMin);
                dismiss();
                break;
        }
    }

    public void setOnTimeItemSelectedListener(OnTimeItemSelectedListener onTimeItemSelectedListener) {
        this.onTimeItemSelectedListener = onTimeItemSelectedListener;
    }

    public interface OnTimeItemSelectedListener {
        void onItemSelected(int startHour, int startMin, int endHour, int endMin);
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
     * mContext must be an Activity for the cast; the alpha applies to the whole host window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
