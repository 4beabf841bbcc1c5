/*
 * Input filter that keeps an integer field between two bounds given in either order. filter parses
 * the existing text with the new characters appended. In-range values pass, and so do positive
 * values below the lower bound, so a number can still be typed digit by digit. Anything else,
 * including non-numeric or overflowing text, leaves the field unchanged and shows a toast.
 */
package com.framework.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.framework.common.BaseApplication;

/**
 * Description: EditText没法限制输入的最大最小值，本Filter通过限制输入达到此效果
 */
public class InputFilterMinMaxNumber implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMaxNumber(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Both strings must parse as int, or NumberFormatException is thrown from the constructor.
     */
    public InputFilterMinMaxNumber(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            if (TextUtils.isEmpty(dest.toString() + source.toString())) {
                return dest.subSequence(dstart, dend);
            }
            int input = Integer.parseInt(dest.toString() + source.toString());
            // With min 10 and max 99, typing "5" gives 5, which is below 10 but positive, so it
            // passes as the start of "50". Typing "0" first gives 0 and is refused.
            if (isInRange(min, max, input) || input > 0 && input < Math.min(min, max)) {
                return null;
            } else {
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                        "请输入 " + min + "-" + max + " 范围的值", Toast.LENGTH_SHORT)
                        .show();
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException nfe) {
            Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                    "请输入正确的数字", Toast.LENGTH_SHORT)
                    .show();
            return dest.subSequence(dstart, dend);
        }

    }

    /**
     * Orders the bounds itself: isInRange(99, 10, 50) tests 50 against 10..99.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
