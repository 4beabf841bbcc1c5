/*
 * Stand-in for cn.carbswang.android.numberpickerview.library.NumberPickerView (the NumberPickerView
 * library, not served by any registry here). Only the members OptionPickerView calls: a scroll
 * picker of string values built on android.widget.NumberPicker, with a hint label beside it.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class NumberPickerView extends LinearLayout {

    private final NumberPicker picker;
    private final TextView hintView;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        hintView = new TextView(context);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the given values, indexed from the minimum value 0; the current value is kept when it
     * is still in range.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        picker.setWrapSelectorWheel(wrap);
    }

    /**
     * Text shown next to the selected row, such as a unit.
     */
    public void setHintText(String hint) {
        hintView.setText(hint);
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public int getValue() {
        return picker.getValue();
    }

    public int getMinValue() {
        return picker.getMinValue();
    }
}
