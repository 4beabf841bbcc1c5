/*
 * Draws a text view's background as a GradientDrawable built from fill colour, border colour,
 * stroke width and per-corner radii, read from XML attributes or set in code. The XML constructors
 * read attributes in getParams and build the first drawable. The one-argument constructor builds
 * none, so the field stays null until setCustomBackground or invalidateView runs. Each rebuild
 * replaces the whole drawable and uses the disabled colour when the view is disabled and a
 * non-zero one is set. onTouchEvent recolours the current drawable to show a press when a touch
 * colour is set.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.framework.common.utils.CompatUtil;
import com.telvotra.app.ui.R;

public class CustomBackgroundTextView extends AppCompatTextView {

    /**
     * Last drawable built by setCustomBackground; onTouchEvent recolours this same instance
     * instead of building a new one.
     */
    private GradientDrawable gradientDrawable;
    private int backgroundColor;
    private int borderColor;
    private int roundRadius;
    private int strokeWidth;
    private int touchColor;
    /**
     * Zero means no separate disabled colour, so the plain background colour is used while
     * disabled.
     */
    private int notEnabledColor;
    /**
     * These initial values only apply when getParams does not run, as with the one-argument
     * constructor; getParams overwrites all four with an XML default of 0.
     */
    private int topLeftRadius = 5, topRightRadius = 5, bottomLeftRadius = 5, bottomRightRadius = 5;

    public CustomBackgroundTextView(Context context) {
        super(context);
    }

    public CustomBackgroundTextView(Context context, AttributeSet attr) {
        super(context, attr);
        getParams(context, attr);
    }

    public CustomBackgroundTextView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        getParams(context, attr);
    }

    public void invalidateView(int textColor, int bgColor, int borderColor) {
        backgroundColor = bgColor;
        this.borderColor = borderColor;
        setTextColor(textColor);
        // Example: disabled with notEnabledColor 0 gives backgroundColor; disabled with a non-zero
        // notEnabledColor gives that colour; enabled always gives backgroundColor.
        setCustomBackground(isEnabled() ? backgroundColor : (notEnabledColor == 0 ? backgroundColor : notEnabledColor));
        invalidate();
    }

    /**
     * 获取参数
     *
     * @param context
     * @param attr
     */
    private void getParams(Context context, AttributeSet attr) {
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.CustomBackgroundTextView);
        // Styleable values are read by index, so each index must match the position of its
        // attribute in the CustomBackgroundTextView styleable.
        backgroundColor = ta.getColor(0, Color.parseColor("#e03434"));
        borderColor = ta.getColor(1, Color.parseColor("#999999"));
        roundRadius = ta.getDimensionPixelOffset(6, 5);
        strokeWidth = ta.getDimensionPixelOffset(2, 1);

        topLeftRadius = ta.getDimensionPixelOffset(7, 0);
        topRightRadius = ta.getDimensionPixelOffset(8, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(3, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(4, 0);
        touchColor = ta.getColor(9, 0);
        notEnabledColor = ta.getColor(5, 0);

        // Recycled only after every value is read, since a recycled TypedArray can't be used
        // again.
        ta.recycle();

        setCustomBackground(isEnabled() ? backgroundColor : (notEnabledColor == 0 ? backgroundColor : notEnabledColor));
    }

    /**
     * 设置自定义背景
     *
     * @param bgColor
     */
    public void setCustomBackground(int bgColor) {
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        // The corner-radii array set just below replaces this single radius on the drawable, so
        // roundRadius has no visible effect once setCornerRadii runs.
        gradientDrawable.setCornerRadius(roundRadius);
        gradientDrawable.setStroke(strokeWidth, borderColor);
        // Values come in x,y pairs per corner, clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        gradientDrawable.setCornerRadii(
                new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius});

        CompatUtil.setBackground(this, gradientDrawable);

        invalidate();
    }

    /**
     * 设置自定义背景
     *
     * @param bordColor
     * @param bgColor
     */
    public void setCustomBackground(int bordColor, int bgColor) {
        // Same build as the one-argument form, but the border colour comes from the argument and
        // the borderColor field is left unchanged, so the next rebuild uses the stored border
        // again.
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(roundRadius);
        gradientDrawable.setStroke(strokeWidth, bordColor);
        gradientDrawable.setCornerRadii(
                new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius});

        CompatUtil.setBackground(this, gradientDrawable);

        invalidate();
    }

    /**
     * 设置四边角的半径
     *
     * @param topLeftRadius
     * @param topRightRadius
     * @param bottomLeftRadius
     * @param bottomRightRadius
     */
    public void setQuadrangleRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Only stored; the values take effect when the next setCustomBackground, invalidateView or
        // setEnabled call rebuilds the drawable.
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    public void setRoundRadius(int radius) {
        this.roundRadius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        // Like the other setters here, this stores the value and redraws; the current drawable
        // keeps its colours until the next rebuild.
        backgroundColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    public int getTouchColor() {
        return touchColor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Rebuilt after super.setEnabled, so isEnabled already returns the new state.
        setCustomBackground(isEnabled() ? backgroundColor : (notEnabledColor == 0 ? backgroundColor : notEnabledColor));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Needs a non-zero touch colour and an enabled view; touchColor is 0 after the
            // one-argument constructor, so the null drawable is never touched in that case.
            if (touchColor != 0 && isEnabled()) {
                gradientDrawable.setColor(touchColor);
                CompatUtil.setBackground(this, gradientDrawable);
                postInvalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (touchColor != 0 && isEnabled()) {
                // A release or cancel restores backgroundColor rather than the disabled colour;
                // this branch only runs while the view is enabled.
                gradientDrawable.setColor(backgroundColor);
                CompatUtil.setBackground(this, gradientDrawable);
                postInvalidate();
            }
        }

        // Returns super's result so normal click and long-press handling still runs.
        return super.onTouchEvent(event);
    }
}
