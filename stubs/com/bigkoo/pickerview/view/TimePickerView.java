// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and
// second (those the builder's type turns on), kept inside the builder's date range and to the
// days of the chosen month; submit gives the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int FIELDS = 6;

    private final WheelView[] wheels = new WheelView[FIELDS];
    /** Chosen year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[FIELDS];
    /** Lowest value each wheel currently lists (its index 0). */
    private final int[] lows = new int[FIELDS];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dateOf(1900, 1, 1);
        end = options.endDate != null ? options.endDate : dateOf(2100, 12, 31);
        for (int i = 0; i < FIELDS; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int field = i;
                wheels[i] = addWheel(options.cyclic);
                wheels[i].setLabel(options.labels[i]);
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        values[field] = lows[field] + index;
                        refresh(field + 1);
                    }
                });
            }
        }
        setDate(Calendar.getInstance());
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public void setDate(Calendar date) {
        values[0] = date.get(Calendar.YEAR);
        values[1] = date.get(Calendar.MONTH) + 1;
        values[2] = date.get(Calendar.DAY_OF_MONTH);
        values[3] = date.get(Calendar.HOUR_OF_DAY);
        values[4] = date.get(Calendar.MINUTE);
        values[5] = date.get(Calendar.SECOND);
        refresh(0);
    }

    /** Recomputes the range of each wheel from field on, clamping the chosen values into it. */
    private void refresh(int from) {
        int sy = start.get(Calendar.YEAR), sm = start.get(Calendar.MONTH) + 1, sd = start.get(Calendar.DAY_OF_MONTH);
        int ey = end.get(Calendar.YEAR), em = end.get(Calendar.MONTH) + 1, ed = end.get(Calendar.DAY_OF_MONTH);
        for (int i = from; i < FIELDS; i++) {
            int low;
            int high;
            switch (i) {
                case 0:
                    low = sy;
                    high = ey;
                    break;
                case 1:
                    low = values[0] == sy ? sm : 1;
                    high = values[0] == ey ? em : 12;
                    break;
                case 2:
                    low = values[0] == sy && values[1] == sm ? sd : 1;
                    high = Math.min(dateOf(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH),
                            values[0] == ey && values[1] == em ? ed : 31);
                    break;
                case 3:
                    low = 0;
                    high = 23;
                    break;
                default:
                    low = 0;
                    high = 59;
                    break;
            }
            values[i] = Math.max(low, Math.min(values[i], high));
            lows[i] = low;
            if (wheels[i] != null) {
                List<Integer> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(v);
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCurrentItem(values[i] - low);
            }
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            // The view argument is always null here; the library passes the clicked submit view.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
