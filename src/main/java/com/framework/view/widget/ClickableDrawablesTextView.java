/*
 * Text view that reports to DrawableClickListener, on each touch release, whether the touch hit
 * its left, top, right or bottom compound icon or the text area.
 */
package com.framework.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 能分辨点中了哪个图标（左、上、右、下）还是文字的 TextView
 */
public class ClickableDrawablesTextView extends AppCompatTextView {

    private DrawableClickListener drawableClickListener;

    public ClickableDrawablesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
        // Being clickable makes the base onTouchEvent claim the press, and that is needed for the
        // later ACTION_UP to reach this view.
        setClickable(listener != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The listener fires before the base handling, for any release, including one dragged
            // outside the view.
            drawableClickListener.onClick(findPosition((int) event.getX(), (int) event.getY()));
        }
        return super.onTouchEvent(event);
    }

    /**
     * 图标占据从控件边缘到内边距的区域
     */
    private DrawablePosition findPosition(int x, int y) {
        // 顺序：左、上、右、下
        Drawable[] drawables = getCompoundDrawables();
        // The compound padding covers the padding, icon width and drawable padding, so with 8, 24
        // and 4 the left icon owns x up to 36. At the corners, left and right win over top and
        // bottom.
        if (drawables[0] != null && x <= getCompoundPaddingLeft()) {
            return DrawablePosition.LEFT;
        }
        if (drawables[2] != null && x >= getWidth() - getCompoundPaddingRight()) {
            return DrawablePosition.RIGHT;
        }
        if (drawables[1] != null && y <= getCompoundPaddingTop()) {
            return DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= getHeight() - getCompoundPaddingBottom()) {
            return DrawablePosition.BOTTOM;
        }
        return DrawablePosition.TEXT;
    }

    public interface DrawableClickListener {
        void onClick(DrawablePosition target);
    }
}
