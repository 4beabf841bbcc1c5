/*
 * Bound service that runs a 30-second timer on its handler to tidy stored push messages. Each tick
 * loads every stored message through the presenter. Expired messages are deleted, and unexpired
 * ones needing a receipt get the receipt resent unless their `msgId` is in the static
 * `delMessageIdList`. A successful receipt adds the id to that list, which it shares with
 * `PushReceiver`, and schedules a `DeleteRunnable` after `DELETE_TIME`. The timer starts in
 * `onCreate` and stops in `onDestroy`.
 */
package com.dravivan.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.framework.common.utils.AppInfo;
import com.telvotra.app.BaseApp;
import com.telvotra.app.presenter.common.impl.MessagePushPresenter;
import com.telvotra.app.presenter.common.listener.IMessagePushContract;
import com.telvotra.httpservice.model.response.message.BaseMessageResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 处理消息，删除
 */
public class PushHandleService extends Service implements IMessagePushContract.View {

    /**
     * Replaced on every tick with the latest result of `getAllMessage`; it is not kept between
     * ticks.
     */
    private List<BaseMessageResponse> messageList;

    private static final String TAG = "[PushHandleService]";

    private IMessagePushContract.Presenter presenter;

    public IMessagePushContract.Presenter getPresenter() {
        if (null == presenter) {
            presenter = new MessagePushPresenter(this);
        }
        return presenter;
    }

    // 每隔30秒扫描一次数据库消息 30*1000
    public final static long TIME = 30*1000;

    // 一分钟以后删除回执成功的消息
    public final static long DELETE_TIME = 60*1000;

    /**
     * Static and therefore shared with `PushReceiver` and `DeleteRunnable`: ids are added on
     * receipt success and removed when `DeleteRunnable` finds the message.
     */
    public static List<String> delMessageIdList = new ArrayList<>();// 贷删除容器

    /**
     * Set in `onCreate` and returned by `onBind`, so a bind before `onCreate` would get null.
     */
    public SimpleBinder sBinder = null;

    /**
     * Lets bound clients get this service instance directly through `getService`.
     */
    public class SimpleBinder extends Binder {
        public PushHandleService getService() {
            return PushHandleService.this;
        }
    }

    /**
     * Created with the service, whose `onCreate` runs on the main thread, so both the scan and the
     * delayed deletes run on the main looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                messageList = getPresenter().getAllMessage();
                if(messageList != null) {
                    if(messageList.size() > 0) {
                        Timber.d(TAG +"ftw保存的消息:" + messageList.size() + "条");

                        for (int i = 0; i < messageList.size(); i++) {
                            BaseMessageResponse messageResponseObject = messageList.get(i);

                            // Expiry is checked against the local clock with no offset applied,
                            // unlike the receive time set in `PushReceiver`.
                            if(System.currentTimeMillis() > messageResponseObject.getExpireTime()) {
                                //当前消息过时直接删除
                                Timber.d(TAG +"ftw消息过时直接删除");
                                getPresenter().delMessageToId(messageResponseObject.getMsgId());
                            } else {// 没过期且不在待删除列表中则回执

                                // The skip list holds ids passed to `messageCallBackSuccess`,
                                // checked here against each message's `msgId`; a receipt is resent
                                // on each tick while the id is absent.
                                if(!delMessageIdList.contains(messageResponseObject.getMsgId()))
                                    if(messageResponseObject.haveNeedCallBack()) {
                                        //回执
                                        getPresenter().messageCallBack(AppInfo.getDeviceId(BaseApp.getInstance().getApplicationContext()),
                                                messageResponseObject.getMsgId(), messageResponseObject.getJPushMsgId(), messageResponseObject.getReceivedTime());
                                    }
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                Timber.e(TAG + ".....Exception...." + e.getMessage());
            }
            finally {
                // 每隔30秒扫描一次消息
                handler.postDelayed(runnable, TIME);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return sBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sBinder = new SimpleBinder();
        //推送后事件处理（定时器）
        handler.postDelayed(runnable, TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d(TAG +"。。。。。Destroy关闭定时器");
        // Removes only the scan runnable; `DeleteRunnable` posts already queued on this handler
        // stay scheduled.
        handler.removeCallbacks(runnable);
    }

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
        // Same as `PushReceiver.messageCallBackSuccess`, but the delay comes from `DELETE_TIME`,
        // 60,000 ms.
        delMessageIdList.add(jPushMsgId);//加入等待删除列表
        handler.postDelayed(new DeleteRunnable(jPushMsgId), DELETE_TIME);//一分钟后删除
    }

    /**
     * Not used by this service; only receipts and deletes go through its presenter.
     */
    @Override
    public void updateAuthListSuccessed(Context context, List<AuthResponse> data) {

    }

    @Override
    public void needUpdateVersion(Context context, PushAppUpdateContext data, boolean necessary) {

    }
}
