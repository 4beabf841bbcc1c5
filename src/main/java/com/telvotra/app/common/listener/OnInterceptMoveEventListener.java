package com.telvotra.app.common.listener;

import android.view.MotionEvent;

/**
 * 拦截子fragment滑动事件
 */
public interface OnInterceptMoveEventListener {
    //应该拦截
    void OnInterceptMoveEvent(MotionEvent ev);

    //不应该拦截
    void OnNotInterceptMoveEvent(MotionEvent ev);
}
