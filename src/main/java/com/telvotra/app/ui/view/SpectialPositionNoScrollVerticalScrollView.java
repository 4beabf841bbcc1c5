/*
 * Vertical ScrollView that leaves move events to its children when their y lies strictly between
 * start_Y and end_Y, instead of intercepting them to scroll. Other events, and moves outside that
 * band, go through the normal ScrollView logic. Both bounds start at 0, so the band is empty until
 * the setters are called.
 */
package com.telvotra.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SpectialPositionNoScrollVerticalScrollView extends ScrollView{

    private String TAG = SpectialPositionNoScrollVerticalScrollView.class.getSimpleName();

    /**
     * Compared with MotionEvent.getY, which is relative to this view.
     */
    private float start_Y = 0f;
    private float end_Y = 0f;

    public float getEnd_Y() {
        return end_Y;
    }

    public void setEnd_Y(float end_Y) {
        this.end_Y = end_Y;
    }

    public float getStart_Y() {
        return start_Y;
    }

    public void setStart_Y(float start_Y) {
        this.start_Y = start_Y;
    }

    public SpectialPositionNoScrollVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent :" + "ACTION_MOVE");
                // 判断点到触摸范围内
                if (ev.getY() > start_Y && ev.getY() < end_Y) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
