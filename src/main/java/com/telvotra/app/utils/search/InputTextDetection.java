/*
 * Tracks whether every watched text view holds non-empty text, and reports the result to a
 * listener together with the controlled view. Each text change restarts a single pending check
 * delayed by 500 ms, so a burst of typing leads to one check; the constructor schedules one at
 * once. The check stores its result in isAllInputValue and sends an empty message through
 * mHandler, and handleMessage forwards that stored value to the listener.
 */
package com.telvotra.app.utils.search;

import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 输入框是否需要激活样式监听器
 */
public class InputTextDetection<T extends View> implements CommonHandler.MessageHandler{

    /* 数据集合 */
    private List<TextView> editTexts;
    /* 需要控制的view */
    private T view;
    /* 监听器 */
    private IDetectionListener iDetectionListener;
    /* 检查任务 */
    private MyRunnable myRunnable = new MyRunnable();
    /* handler */
    private CommonHandler mHandler;
    /* 编辑框字符验证间隔 0.5s */
    private static final int INTERVAL_TIME = 500;
    /* 所有输入状态 */
    private boolean isAllInputValue = false;

    /**
     * Puts a new watcher on every given view and schedules an immediate check, so the listener
     * learns the starting state. editTexts keeps the caller's list by reference, so addTextView
     * and removeTextView change that same list.
     */
    public InputTextDetection(T view, List<TextView> editTexts, Looper looper, IDetectionListener iDetectionListener) {
        this.view = view;
        this.editTexts = editTexts;
        this.mHandler = new CommonHandler(looper, this);
        this.iDetectionListener = iDetectionListener;
        for (TextView editText : editTexts) {
            editText.addTextChangedListener(new CustomTextChangeTextWatcher());
        }
        runCheck(0);
    }

    public void setiDetectionListener(IDetectionListener iDetectionListener) {
        this.iDetectionListener = iDetectionListener;
    }

    private class MyRunnable implements Runnable{

        @Override
        public void run() {
            // The result goes into the field that handleMessage reads; the message itself carries
            // no data.
            isAllInputValue = checkAllEdit();
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (iDetectionListener != null) {
            iDetectionListener.onDetectionFinish(view, isAllInputValue);
        }
    }


    public class CustomTextChangeTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            runCheck(INTERVAL_TIME);
        }
    }

    /**
     * Removing the pending run before posting means only the latest request survives. For example,
     * three keystrokes 100 ms apart lead to one check, 500 ms after the last keystroke. A time of
     * 0 queues the check with no delay.
     */
    public void runCheck(int time) {
        if (myRunnable != null) {
            mHandler.removeCallbacks(myRunnable);
        }
        mHandler.postDelayed(myRunnable, time);
    }

    /**
     * 检查所有编辑框是否填满内容
     */
    private boolean checkAllEdit() {
        for (int i = 0; i < editTexts.size(); i++) {
            // Whitespace-only text counts as filled. The first empty view ends the scan with
            // false, and an empty list yields true.
            if (TextUtils.isEmpty(editTexts.get(i).getText()+"")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when the list is null. The added view is only checked once a text change, or a
     * runCheck call, schedules a check.
     */
    public void addTextView(TextView textView) {
        if (editTexts != null) {
            editTexts.add(textView);
            textView.addTextChangedListener(new CustomTextChangeTextWatcher());
        }
    }

    /**
     * Only drops the view from the checked list; its watcher stays attached and no check is
     * scheduled here.
     */
    public void removeTextView(TextView textView) {
        if (editTexts != null) {
            editTexts.remove(textView);
        }
    }

    public interface IDetectionListener{
        void onDetectionFinish(View view, boolean allInputValue);
    }
}
