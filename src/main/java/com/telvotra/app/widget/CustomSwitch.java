/*
 * Draws an on/off switch as a rounded track with a white circular knob and keeps a boolean state.
 * Taps go through performClick: with gestures enabled and no click listener the state flips
 * itself, while a set click listener takes over and must call setOn itself. Every real change of
 * state, from a tap or from code, passes through setOn(boolean, boolean), which redraws and then
 * notifies the state listener.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：圆角底条加圆形滑块。点按时若允许手势且未设点击监听则切换状态；设置了点击监听的回调 click，
 * 由调用方决定是否 setOn。每次状态改变都回调 OnStateChangeListener。
 */
public class CustomSwitch extends View {

    /**
     * Track colour when off, used whether the view is enabled or not.
     */
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Track colour when on; setTintColor replaces it and redraws.
     */
    private int tintColor = 0xFF4CD964;
    private boolean isOn;
    private boolean gestureEnabled = true;
    private OnStateChangeListener onStateChangeListener;
    private OnClickButtonListener onClickButtonListener;

    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so taps reach performClick.
        setClickable(true);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    /**
     * @param animated 是否动画（此实现直接重绘）
     */
    public void setOn(boolean on, boolean animated) {
        // Setting the current value returns early, so the state listener never hears the same
        // value twice in a row.
        if (isOn == on) {
            return;
        }
        isOn = on;
        invalidate();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(this, isOn);
        }
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        invalidate();
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void setOnClickButtonListener(OnClickButtonListener onClickButtonListener) {
        this.onClickButtonListener = onClickButtonListener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // A disabled switch still reports the click as handled but neither toggles nor calls the
        // click listener.
        if (!isEnabled()) {
            return true;
        }
        // A set click listener turns off self-toggling even while gestures are enabled.
        if (gestureEnabled && onClickButtonListener == null) {
            setOn(!isOn, true);
        }
        if (onClickButtonListener != null) {
            onClickButtonListener.click(this);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51 by 31 dp, which is 102 by 62 px at density 2; resolveSize keeps
        // it unless the parent's spec is exact or smaller.
        int width = resolveSize((int) (51 * density), widthMeasureSpec);
        int height = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        // ANDing with 0x80FFFFFF keeps only the top alpha bit, so the opaque default tint
        // 0xFF4CD964 becomes 0x804CD964, about half transparent, when disabled and on.
        paint.setColor(isEnabled() ? (isOn ? tintColor : OFF_COLOR) : (isOn ? (tintColor & 0x80FFFFFF) : OFF_COLOR));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobRadius = radius - 2;
        // The knob's centre sits one track radius in from whichever end matches the state, and its
        // radius is 2 px smaller so a rim of track shows; height 62 gives radius 31, knob 29 and
        // centre x 31 when off or width minus 31 when on.
        float cx = isOn ? width - radius : radius;
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    public interface OnStateChangeListener {
        void onStateChange(CustomSwitch view, boolean isOn);
    }

    public interface OnClickButtonListener {
        void click(View view);
    }
}
