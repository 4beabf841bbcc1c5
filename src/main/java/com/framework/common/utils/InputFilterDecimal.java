/*
 * Android input filter for decimal fields that caps the value and limits the digits after the
 * point. filter first rejects non-numeric input and a second point. It then parses the existing
 * text with the new characters appended and compares that with the maximum, showing a toast
 * through the application context when it is exceeded. Finally it blocks typing past the allowed
 * fraction length. Returning null keeps the input, "" drops it, and returning the replaced span
 * leaves the text unchanged.
 */
package com.framework.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.framework.common.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入过滤
 */
public class InputFilterDecimal implements InputFilter {
    public final static int MAX_VALUE = 100000;
    public final static int POINT_LENGTH = 2;
    /**
     * A cap of 100000 with two fractional digits applies when the no-argument constructor is used.
     */
    private double mMaxValue = MAX_VALUE;
    private int mPointLength = POINT_LENGTH;
    /**
     * When null or empty, the toast uses a built-in prefix instead; the maximum is appended to
     * either text.
     */
    private String mTipsText;
    Pattern pattern;

    public InputFilterDecimal() {
        pattern = Pattern.compile("[0-9]*");
    }

    /**
     * @param MaxValue    最大值
     * @param PointLength 小数点位数
     */
    public InputFilterDecimal(double MaxValue, int PointLength) {
        mMaxValue = MaxValue;
        mPointLength = PointLength;
        pattern = Pattern.compile("[0-9]*");
    }

    /**
     * @param MaxValue    最大值
     * @param PointLength 小数点位数
     * @param tipsText    Toast提示语
     */
    public InputFilterDecimal(double MaxValue, int PointLength, String tipsText) {
        mPointLength = PointLength;
        mMaxValue = MaxValue;
        mTipsText = tipsText;
        pattern = Pattern.compile("[0-9]*");
    }

    /**
     * @param source 输入内容
     * @param start  从哪个字符开始算起
     * @param end    到哪个字符结束
     * @param dest   原有内容
     * @param dstart start
     * @param dend   end
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final String oldtext = dest.toString();
        System.out.println(oldtext);
        if ("".equals(source.toString())) {
            return null;
        }
        //数字正则验证
        Matcher m = pattern.matcher(source);
        // Once a point is present, only pure digits pass, which is what stops a second point.
        if (oldtext.contains(".")) {
            if (!m.matches()) {
                return "";
            }
        } else {
            if (!m.matches() && !source.equals(".")) {
                // Pasted text such as "12.5" into text without a point is accepted here at once,
                // and none of the maximum or precision checks below run.
                return source.toString().matches("[0-9]*\\.[0-9]*") ? null : "";
            } else if (oldtext.length() <= 0 && source.equals(".")) {
                // A point typed into empty text is refused, so the value never starts with ".".
                return "";
            }
        }
        if (!source.toString().equals("")) {
            //拼接后的值与最大值比较
            final double newval = Double.parseDouble(oldtext + source.toString());
            if (newval > mMaxValue) {
                String msg = TextUtils.isEmpty(mTipsText) ? "输入的最大值不能大于" : mTipsText;
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                        msg + mMaxValue, Toast.LENGTH_SHORT).show();
                return dest.subSequence(dstart, dend);
            } else if (newval == mMaxValue && source.toString().equals(".")) {
                String msg = TextUtils.isEmpty(mTipsText) ? "输入的最大值不能大于" : mTipsText;
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                        msg + mMaxValue, Toast.LENGTH_SHORT).show();
                return dest.subSequence(dstart, dend);
            }
        }
        //判断小数点后位数
        if (oldtext.contains(".")) {
            int index = oldtext.indexOf(".");
            // Counts characters from the point up to the cursor. With "12.3" and the cursor at the
            // end, 4 - 2 = 2 is allowed, giving "12.34". With "12.34", 5 - 2 = 3 exceeds 2 and the
            // key is ignored.
            int len = dend - index;
            if (len > mPointLength) {
                return dest.subSequence(dstart, dend);
            }
        }
        // For a plain insertion dstart equals dend, so this returns just the source.
        return dest.subSequence(dstart, dend) + source.toString();
    }
}
