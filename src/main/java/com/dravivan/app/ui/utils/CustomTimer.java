/*
 * Hands CountDownTimer's tick and finish callbacks to a listener that can be set after
 * construction, so callers need no subclass. If no listener is set, both callbacks do nothing.
 */
package com.dravivan.app.ui.utils;

import android.os.CountDownTimer;

/**
 * 自定义个CountDownTimer，可以自定义回调监听
 */
public class CustomTimer extends CountDownTimer {

    /**
     * Read each time a callback fires, so replacing it while the timer runs takes effect from the
     * next tick.
     */
    private CustomTimerListener customTimerListener;

    public CustomTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (customTimerListener != null) {
            customTimerListener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (customTimerListener != null) {
            customTimerListener.onTick(millisUntilFinished);
        }
    }

    public void setCustomTimerListener(CustomTimerListener customTimerListener) {
        this.customTimerListener = customTimerListener;
    }

    public interface CustomTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
