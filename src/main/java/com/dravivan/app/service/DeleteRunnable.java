/*
 * Runs once after a delay to remove a stored push message whose receipt has succeeded. It looks
 * the message up by the id it was given. If the message is found, it takes that id out of
 * `PushHandleService.delMessageIdList` and deletes the message through its own lazily created
 * presenter. It implements the view interface only so that it can build a presenter, so every
 * callback is empty.
 */
package com.dravivan.app.service;

import android.content.Context;

import com.telvotra.app.presenter.common.impl.MessagePushPresenter;
import com.telvotra.app.presenter.common.listener.IMessagePushContract;
import com.telvotra.httpservice.model.response.message.BaseMessageResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;

import timber.log.Timber;

public class DeleteRunnable implements Runnable, IMessagePushContract.View {

    // 日志前缀
    private static final String TAG = "[DeleteRunnable]";

    private IMessagePushContract.Presenter presenter;

    public IMessagePushContract.Presenter getPresenter() {
        if (null == presenter) {
            presenter = new MessagePushPresenter(this);
        }
        return presenter;
    }

    /**
     * Holds the SDK push id passed to `messageCallBackSuccess` by both schedulers, not the
     * business `msgId`.
     */
    public String msgId;

    public DeleteRunnable(String msgId) {
        super();
        this.msgId = msgId;
    }

    @Override
    public void run() {
        try {
            // If no stored message matches, the id is left in the pending-delete list.
            BaseMessageResponse message = getPresenter().getMessageToId(msgId);
            if(message != null) {
                Timber.e(TAG + "ftw延迟删除" + msgId);
                PushHandleService.delMessageIdList.remove(msgId);
                getPresenter().delMessageToId(msgId);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(TAG + ".....Exception...." + e.getMessage());
        }
    }

    /**
     * The view callbacks are intentionally empty; this class only uses the presenter's lookup and
     * delete.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(String msg, String action) {

    }

    @Override
    public void messageCallBackSuccess(String jPushMsgId) {

    }

    @Override
    public void updateAuthListSuccessed(Context context, List<AuthResponse> data) {

    }

    @Override
    public void needUpdateVersion(Context context, PushAppUpdateContext data, boolean necessary) {

    }

}
