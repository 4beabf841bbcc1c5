/*
 * Plain holder for the cell styling that the widget builds once and the adapter reads during
 * binding. The adapter calls these getters on every convert, so a setter takes effect the next
 * time a cell is rebound, not immediately.
 */
package com.telvotra.app.widget.calendar;

import android.graphics.drawable.Drawable;

public class TextController {

    //选中字体颜色及背景
    private int selectedTextColor;
    /**
     * May be null when the widget's attribute is unset; the adapter then clears the cell
     * background.
     */
    private Drawable selectedTextBackground;

    //字体颜色
    private int defaultColor;
    /**
     * Used for dates not before the adapter's reference date, while defaultColor covers earlier
     * ones.
     */
    private int afterDefaultColor;

    //字体大小
    private float defaultSize;
    /**
     * Pixel size for the amount text; defaultSize is the pixel size for the day number.
     */
    private float tipSize;

    //提示默认颜色
    private int tipColor;

    /**
     * The widget passes these positionally, so swapping two ints or two floats still compiles but
     * mixes up the styles.
     */
    public TextController(int selectedTextColor, Drawable selectedTextBackground,
                          int defaultColor, int afterDefaultColor, float defaultSize,
                          float tipSize, int tipColor) {
        this.selectedTextColor = selectedTextColor;
        this.selectedTextBackground = selectedTextBackground;
        this.defaultColor = defaultColor;
        this.afterDefaultColor = afterDefaultColor;
        this.defaultSize = defaultSize;
        this.tipSize = tipSize;
        this.tipColor = tipColor;
    }


    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public Drawable getSelectedTextBackground() {
        return selectedTextBackground;
    }

    public void setSelectedTextBackground(Drawable selectedTextBackground) {
        this.selectedTextBackground = selectedTextBackground;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public int getAfterDefaultColor() {
        return afterDefaultColor;
    }

    public void setAfterDefaultColor(int afterDefaultColor) {
        this.afterDefaultColor = afterDefaultColor;
    }

    public float getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(float defaultSize) {
        this.defaultSize = defaultSize;
    }

    public float getTipSize() {
        return tipSize;
    }

    public void setTipSize(float tipSize) {
        this.tipSize = tipSize;
    }

    public int getTipColor() {
        return tipColor;
    }

    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }
}
