/*
 * Checks two Android InputFilters by feeding a single keystroke at the end of existing text
 * through type and reading what filter returns. Under the InputFilter contract, null keeps the
 * typed text, an empty string drops it, and any other text is inserted in its place. The price
 * filter returns the key itself when it accepts, while the count filter returns null. A refusal
 * for going over a limit also raises a toast, which Robolectric's ShadowToast reads back.
 */
package com.framework.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import com.dravivan.app.AppTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Price and count inputs: what a keystroke at the end of the field may add.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class InputFiltersTest {

    /**
     * Mimics typing at the caret: source is the whole key, and dest start and end both equal
     * before.length(), so nothing is replaced and the key lands after the existing text.
     */
    private static CharSequence type(android.text.InputFilter filter, String before, String key) {
        return filter.filter(key, 0, key.length(), new SpannedString(before), before.length(), before.length());
    }

    @Test
    public void priceKeepsTwoDecimalsAndTheMaximum() {
        InputFilterDecimal price = new InputFilterDecimal(999.99, 2);
        assertEquals("5", type(price, "12.3", "5").toString());
        // "12.34" already has two decimals, so a third decimal digit is refused.
        assertEquals("", type(price, "12.34", "9").toString());
        assertEquals("", type(price, "", ".").toString());
        // "100" followed by "0" would make 1000, which is above 999.99, so the key is refused.
        assertEquals("", type(price, "100", "0").toString());
        assertEquals("输入的最大值不能大于999.99", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceTakesOnePointTypedOrSetWhole() {
        InputFilterDecimal price = new InputFilterDecimal(999.99, 2);
        // "12." already holds a point, so a second typed point is refused.
        assertEquals("", type(price, "12.", ".").toString());
        // A value set in code comes whole, into an empty field.
        assertNull(type(price, "", "12.50"));
    }

    @Test
    public void countStaysInItsRange() {
        InputFilterMinMaxNumber count = new InputFilterMinMaxNumber(1, 999);
        // "99" followed by "9" makes 999, the maximum itself, so the key is accepted.
        assertNull(type(count, "99", "9"));
        // 9999 is above 999, so the key is refused and the range toast checked next is expected.
        assertEquals("", type(count, "999", "9").toString());
        assertEquals("请输入 1-999 范围的值", ShadowToast.getTextOfLatestToast());
        // A non-digit is refused even though the length would still fit.
        assertEquals("", type(count, "9", "a").toString());
    }
}
