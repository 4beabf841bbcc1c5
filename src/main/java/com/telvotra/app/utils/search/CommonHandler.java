/*
 * Forwards every message delivered on the given looper to a MessageHandler callback, so a class
 * can receive Handler messages by implementing the interface instead of extending Handler.
 */
package com.telvotra.app.utils.search;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把消息转给 MessageHandler 处理的 Handler
 */
public class CommonHandler extends Handler {

    private final MessageHandler messageHandler;

    public CommonHandler(Looper looper, MessageHandler messageHandler) {
        super(looper);
        this.messageHandler = messageHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null callback means delivered messages are dropped silently rather than throwing.
        if (messageHandler != null) {
            messageHandler.handleMessage(msg);
        }
    }

    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
