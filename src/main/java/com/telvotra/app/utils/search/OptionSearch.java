/*
 * Debounces search input by posting each keyword as a delayed message on a CommonHandler and
 * cancelling the one still pending. The listener therefore receives only a keyword that went 500
 * ms without a newer call, and it receives it on the looper passed to the constructor.
 */
package com.telvotra.app.utils.search;

import android.os.Looper;
import android.os.Message;

/**
 * 搜索输入防抖：输入停下 500ms 后才把关键字交给监听器（在给定 looper 上回调）
 */
public class OptionSearch implements CommonHandler.MessageHandler {

    private static final int INTERVAL_TIME = 500;
    private static final int MSG_SEARCH = 1;

    private final CommonHandler mHandler;
    private IFinishListener listener;

    public OptionSearch(Looper looper) {
        mHandler = new CommonHandler(looper, this);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 每次输入变化调用；只有最后一次会在停顿后回调
     */
    public void optionSearch(String keyword) {
        // Removing the pending MSG_SEARCH first restarts the timer; calls at 0, 200 and 400 ms
        // deliver only the third keyword, at 900 ms.
        mHandler.removeMessages(MSG_SEARCH);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SEARCH, keyword), INTERVAL_TIME);
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener is read when the message is handled, not when it is posted, so one set
        // during the wait still gets the keyword; with none set the keyword is dropped.
        if (listener != null) {
            listener.getKeyword((String) msg.obj);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
