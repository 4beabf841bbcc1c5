/*
 * A LinearLayout that paints its own background with a GradientDrawable built from styled
 * attributes: fill color, stroke, a uniform radius, per-corner radii and an optional pressed
 * color. On touch down the fill switches to the pressed color, and on up or cancel it goes back to
 * bgColor on the same drawable. setBgColor and invalidateView rebuild the drawable from the
 * current fields. The other setters only store values, so those values take effect at the next
 * rebuild.
 */
package com.telvotra.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.telvotra.app.ui.R;

public class CustomBackgroundLinearLayout extends LinearLayout {
    private int bgColor;
    private int borderColor;
    private int roundRadius;
    private int strokeWidth;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int touchColor;
    private GradientDrawable gradientDrawable;

    /**
     * Reads no attributes and builds no drawable; touchColor stays 0, so onTouchEvent never
     * reaches the null drawable.
     */
    public CustomBackgroundLinearLayout(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomBackgroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getparameter(context, attrs);
    }

    public CustomBackgroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getparameter(context, attrs);
    }

    public CustomBackgroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getparameter(context, attrs);
    }

    /**
     * Stores the new colors and rebuilds the drawable so they appear at once.
     */
    public void invalidateView(int textColor, int backgroundColor, int borderColor) {
        this.bgColor = backgroundColor;
        this.borderColor = borderColor;
        setBackground();
        invalidate();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void getparameter(Context context, AttributeSet attrs) {
        // Reads the CustomBackgroundTextView styleable by numeric index, so the indexes must
        // follow that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomBackgroundTextView);
        bgColor = ta.getColor(0, Color.parseColor("#e03434"));
        borderColor = ta.getColor(1, Color.parseColor("#999999"));
        // Defaults are raw pixels: a 5 px uniform radius and a 1 px stroke.
        roundRadius = ta.getDimensionPixelOffset(6, 5);
        strokeWidth = ta.getDimensionPixelOffset(2, 1);
        topLeftRadius = ta.getDimensionPixelOffset(7, 0);
        topRightRadius = ta.getDimensionPixelOffset(8, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(3, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(4, 0);
        // 0 disables the pressed-color effect in onTouchEvent.
        touchColor = ta.getColor(9, 0);
        ta.recycle();
        setCustomBackground();
    }

    /**
     * 四角圆角
     *
     * @param topLeftRadius     左上角数值
     * @param topRightRadius    右上角数值
     * @param bottomLeftRadius  左下角数值
     * @param bottomRightRadius 右下角数值
     */
    public void setQuadrangleRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // The values are only stored; the existing drawable keeps its old radii until
        // setBackground rebuilds it.
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        invalidate();
    }

    public void setRoundRadius(int radius) {
        this.roundRadius = radius;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        setBackground();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setCustomBackground() {
        // The drawable is built only once; later calls reattach the existing one without picking
        // up changed fields.
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(bgColor);
            gradientDrawable.setCornerRadius(roundRadius);
            // 边框
            gradientDrawable.setStroke(strokeWidth, borderColor);
            // 左上，左上，右上，右上 右下 右下 左下，左下
            gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        setBackground(gradientDrawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setBackground() {
        // Always creates a fresh drawable, so every current field, including radii and stroke
        // width, is applied.
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(roundRadius);
        // 边框
        gradientDrawable.setStroke(strokeWidth, borderColor);
        // 左上，左上，右上，右上 右下 右下 左下，左下
        gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        setBackground(gradientDrawable);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下
            if (touchColor != 0) {
                // Changes the fill of the shared drawable in place; the matching release branch
                // restores bgColor.
                gradientDrawable.setColor(touchColor);
                setBackground(gradientDrawable);
                postInvalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {//松开
            if (touchColor != 0) {
                gradientDrawable.setColor(bgColor);
                setBackground(gradientDrawable);
                postInvalidate();
            }
        }
        // Delegates to LinearLayout so that normal press and click handling still runs.
        return super.onTouchEvent(event);
    }
}
