/*
 * Sets a TextView's displayed value, its four compound icons and its input filters. Icons use this
 * class's left, right, top, bottom order and are mapped to and from the platform's left, top,
 * right, bottom order. Every icon setter replaces all four icons at their intrinsic size. The
 * input-rule methods replace the whole filter list, so only the last rule applied stays active.
 */
package com.framework.common.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.TextView;

/**
 * TextView 的显示值、四周图标和输入限制。
 * 图标位置：0 左、1 右、2 上、3 下；资源 id 小于等于 0 表示去掉该位置的图标。
 */
public final class TextViewUtil {
    /**
     * 会员折扣按“几折”输入：不超过 10，一位小数
     */
    private static final double MAX_DISCOUNT = 10;
    private static final int DISCOUNT_POINT_LENGTH = 1;
    private static final int PRICE_POINT_LENGTH = 2;

    private TextViewUtil() {
    }

    /**
     * null 显示为空串
     */
    public static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static void setDrawable(TextView textView, int resId, int position) {
        Drawable[] current = textView.getCompoundDrawables();
        // getCompoundDrawables 的顺序是左、上、右、下
        Drawable[] drawables = {current[0], current[2], current[1], current[3]};
        // Only the chosen slot changes: position 1 with resId 0 drops the right icon and keeps the
        // other three, while a position outside 0..3 throws ArrayIndexOutOfBoundsException.
        drawables[position] = getDrawable(textView, resId);
        setDrawables(textView, drawables);
    }

    /**
     * 按左、右、上、下的顺序设置，数组短于 4 时其余位置不显示图标
     */
    public static void setDrawables(TextView textView, int[] resIds) {
        Drawable[] drawables = new Drawable[4];
        // A one-element array sets the left icon and clears the other three.
        for (int i = 0; i < resIds.length && i < drawables.length; i++) {
            drawables[i] = getDrawable(textView, resIds[i]);
        }
        setDrawables(textView, drawables);
    }

    /**
     * 按左、右、上、下的顺序设置，图标按其原始大小显示
     */
    public static void setDrawables(TextView textView, Drawable[] drawables) {
        Drawable[] all = new Drawable[4];
        System.arraycopy(drawables, 0, all, 0, Math.min(drawables.length, all.length));
        // The call maps all back to the platform's left, top, right, bottom order.
        textView.setCompoundDrawablesWithIntrinsicBounds(all[0], all[2], all[1], all[3]);
    }

    public static void clearDrawalbe(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public static void setEditTextMaxLength(TextView editText, int maxLength) {
        // Replaces any filters already set, including a decimal or number rule.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void setEditTextDiscountRules(TextView editText) {
        setDecimalRules(editText, new InputFilterDecimal(MAX_DISCOUNT, DISCOUNT_POINT_LENGTH));
    }

    /**
     * 金额：默认上限（InputFilterDecimal.MAX_VALUE），两位小数
     */
    public static void setEditTextPriceRules(TextView editText) {
        setDecimalRules(editText, new InputFilterDecimal());
    }

    public static void setEditTextMaxPriceRules(TextView editText, double maxValue) {
        setDecimalRules(editText, new InputFilterDecimal(maxValue, PRICE_POINT_LENGTH));
    }

    /**
     * 整数：0 到 maxValue
     */
    public static void setEditTextMaxNumberRules(TextView editText, int maxValue) {
        setEditTextMaxNumberRules(editText, 0, maxValue);
    }

    public static void setEditTextMaxNumberRules(TextView editText, int minValue, int maxValue) {
        // The number class without the signed or decimal flag asks for a digits-only keyboard.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilterMinMaxNumber(minValue, maxValue)});
    }

    private static void setDecimalRules(TextView editText, InputFilter filter) {
        // The decimal flag lets the keyboard offer a decimal point; any earlier filters are
        // dropped.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{filter});
    }

    private static Drawable getDrawable(TextView textView, int resId) {
        return resId > 0 ? ContextCompat.getDrawable(textView.getContext(), resId) : null;
    }
}
