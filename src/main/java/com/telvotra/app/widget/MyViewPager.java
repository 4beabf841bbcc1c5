package com.telvotra.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.telvotra.app.common.listener.OnInterceptMoveEventListener;

/**
 * Extends ViewPager so its parent can decide whether horizontal moves are taken by the pager.
 * isNeedInterceptMoveEvent, set through setIsMore or directly, picks the path for each
 * ACTION_MOVE. The optional listener is told which path was taken before the pager decides. All
 * other actions use the normal ViewPager logic.
 */
public class MyViewPager extends ViewPager {
    private OnInterceptMoveEventListener onInterceptMoveEventListener;
    private String TAG = MyViewPager.class.getSimpleName();
    public boolean isNeedInterceptMoveEvent = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getAction()) {
            // The MOVE case has no break on its true path, so after notifying the listener it
            // falls through to default and ViewPager decides as usual.
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent :ACTION_MOVE");
                Log.d(TAG, "isNeedInterceptMoveEvent :" + isNeedInterceptMoveEvent);
                if (isNeedInterceptMoveEvent) {
                    if (onInterceptMoveEventListener != null) {
                        onInterceptMoveEventListener.OnInterceptMoveEvent(ev);
                    }
                } else {
                    if (onInterceptMoveEventListener != null) {
                        onInterceptMoveEventListener.OnNotInterceptMoveEvent(ev);
                    }
                    // When interception is off, moves are never taken by the pager and go on to
                    // its children.
                    intercepted =false;
                    break;
                }
            default:
                intercepted = super.onInterceptTouchEvent(ev);
                break;
        }
        return intercepted;
    }

    public OnInterceptMoveEventListener getOnInterceptMoveEventListener() {
        return onInterceptMoveEventListener;
    }

    public void setOnInterceptMoveEventListener(OnInterceptMoveEventListener onInterceptMoveEventListener) {
        this.onInterceptMoveEventListener = onInterceptMoveEventListener;
    }


    /**
     * True lets the pager intercept moves, and false hands every move to the children.
     */
    public void setIsMore(boolean isMore) {
        this.isNeedInterceptMoveEvent = isMore;
    }
}
