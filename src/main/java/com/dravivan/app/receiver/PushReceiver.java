/*
 * Handles push SDK callbacks: the notification callbacks only log, and `onMessage` does the real
 * work. `onMessage` parses the JSON content into a `BaseMessageResponse` and stamps it with the
 * push message id, title and a corrected receive time. It skips ids the presenter already knows,
 * buffers the rest and sends a receipt when one is asked for, then acts on the type and subType
 * pair. The receiver is also the presenter's view. A successful receipt puts the push id in the
 * shared pending-delete list of `PushHandleService` and schedules a `DeleteRunnable` one minute
 * later. An auth list without code 4001 logs the user out, and a newer version offer opens the
 * update screen.
 */
package com.dravivan.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.framework.common.BaseApplication;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.dravivan.app.service.DeleteRunnable;
import com.dravivan.app.service.PushHandleService;
import com.dravivan.app.ui.activity.user.AppUpdateActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseApp;
import com.telvotra.app.presenter.common.impl.MessagePushPresenter;
import com.telvotra.app.presenter.common.listener.IMessagePushContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.cache.UserCache;
import com.telvotra.httpservice.constant.EnumMessage;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.message.BaseMessageResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 消息广播
 */

public class PushReceiver extends MessageReceiver implements IMessagePushContract.View {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "MyMessageReceiver >>> %s";

    /**
     * Created on first use by `getPresenter` and then reused, with this receiver passed in as its
     * view so the presenter's results come back to the callbacks below.
     */
    private IMessagePushContract.Presenter presenter;

    public IMessagePushContract.Presenter getPresenter() {
        if (null == presenter) {
            presenter = new MessagePushPresenter(this);
        }
        return presenter;
    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * receiver; `messageCallBackSuccess` uses it to delay `DeleteRunnable`.
     */
    Handler handler = new Handler();

    /**
     * 通知接收回调
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Timber.e(String.format(REC_TAG, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap));
    }

    /**
     * 通知点击回调
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Timber.e(String.format(REC_TAG, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap));

    }

    /**
     * 通知被点击但没有跳转动作
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Timber.e(String.format(REC_TAG, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap));

    }

    /**
     * 应用在前台时收到通知的回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Timber.e(String.format(REC_TAG, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl));
    }

    /**
     * 删除通知回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Timber.e(String.format(REC_TAG, "onNotificationRemoved"));

    }

    /**
     * 消息接收回调
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Only custom messages reach the business logic; the notification callbacks above only
        // write to the log.
        Timber.e(String.format(REC_TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent()));

        // The SDK message id travels separately from the business id inside the JSON content; both
        // are kept on the message.
        receivedToPush(context, cPushMessage.getMessageId(), cPushMessage.getTitle(), cPushMessage.getContent());
    }

    /**
     * Returns early and does nothing on empty content or JSON that fails to parse. Only parsed
     * messages are stamped, checked for duplicates, buffered, acknowledged and dispatched by type.
     */
    private void receivedToPush(final Context context, String  pushMsgId, String title, final String content) {
        // Null or empty content is dropped here, before Gson is called.
        if(TextUtils.isEmpty(content)) {
            Timber.e("MPS:MessageReceiver。。。。。。。。。。。。。消息内容为空");
            return;
        }
        BaseMessageResponse message = null;
        // A parse failure is caught and only logged, leaving `message` null so the whole block
        // below is skipped.
        try {//解析错误补处理
            message = GsonUtil.gson().fromJson(content, BaseMessageResponse.class);//获取消息内容
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("消息格式错误");
        }

        if(message != null) {
            // Stores the SDK-level id; the receipt and `messageCallBackSuccess` are keyed by this
            // value, not by the business `msgId`.
            message.setJPushMsgId(pushMsgId);//赋值当前频道消息id
            message.setTitle(title);
            // The alert shown in the toast for abnormal login is the parsed content field, not the
            // SDK summary.
            message.setAlert(message.getContent());
            // Receive time is local time minus the stored offset from
            // `SharedPreUtil.getMistiming()`. For example, a local time of 1,000,000 ms with an
            // offset of 5,000 gives 995,000 ms.
            message.setReceivedTime(System.currentTimeMillis() - SharedPreUtil.getMistiming());//服务器的消息接收时间点
            Timber.d("当前本地时间：" + DateUtil.getStringTime(System.currentTimeMillis()) + "，时间差：" + SharedPreUtil.getMistiming() + "，接收时间：" + DateUtil.getStringTime(message.getReceivedTime()));

            //已存在的消息不处理
            if(!TextUtils.isEmpty(message.getMsgId())) {
                // A message whose `msgId` is already known stops here, so it is neither buffered
                // nor acknowledged again, nor dispatched.
                if(getPresenter().isExist(message.getMsgId())) {
                    Timber.e("MPS:MessageReceiver已存在该条消息，不做处理======》" + message.toString());
                    return;
                }

                //加入待处理列表
                getPresenter().buffMessage(message);

                // When a receipt is needed, the result comes back through `messageCallBackSuccess`
                // on this receiver.
                if(message.haveNeedCallBack()) {//需要回执
                    //回执
                    getPresenter().messageCallBack(AppInfo.getDeviceId(BaseApp.getInstance().getApplicationContext()),
                            message.getMsgId(),
                            message.getJPushMsgId(),
                            message.getReceivedTime());
                }
            }

            // This dispatch sits outside the `msgId` check, so a message with an empty `msgId`
            // skips the duplicate check, buffering and receipt but is still acted on here.
            if(EnumMessage.MESSAGE_SYS_TYPE.LOGIN.getType().equals(message.getType())) {//异常登陆设备
                // An abnormal login only shows a toast with the message alert and action "9999";
                // it does not force a logout.
                if(EnumMessage.MESSAGE_BIZ_TYPE.LOGIN_ABNORMAL.getSubType().equals(message.getSubType())) {
                    //异设备登录不跳转登录，只弹窗提示
                    BaseApplication.getInstance().showToast(message.getAlert(), "9999");
                }
            } else if (EnumMessage.MESSAGE_SYS_TYPE.MERCHANDISE.getType().equals(message.getType())) {
                // The refreshed list is handed back through `updateAuthListSuccessed`, which
                // decides whether the user may stay logged in.
                if(EnumMessage.MESSAGE_BIZ_TYPE.AUTH.getSubType().equals(message.getSubType())) {
                    //重设当前服务器的角色权限配置
                    getPresenter().updateAuthList(context);
                }
            } else if (EnumMessage.MESSAGE_SYS_TYPE.OPERATION.getType().equals(message.getType())) {
                if(EnumMessage.MESSAGE_BIZ_TYPE.POS_UPDATE.getSubType().equals(message.getSubType())) {
                    // Both flags are passed as false; an offered version is handled by
                    // `needUpdateVersion` below.
                    getPresenter().checkUpdate(context, false, false);
                }
            }
        }
    }

    /**
     * The receiver has no screen, so the loading and toast view callbacks are left empty.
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
        // Adding the id to the shared static list keeps the 30-second scan in `PushHandleService`
        // from resending a receipt during the one-minute wait.
        PushHandleService.delMessageIdList.add(jPushMsgId);//加入等待删除列表
        handler.postDelayed(new DeleteRunnable(jPushMsgId), 60000);//一分钟后删除
    }

    @Override
    public void updateAuthListSuccessed(Context context, List<AuthResponse> data) {
        // A null or empty permission list is treated the same as missing the login permission and
        // sends the user to login.
        if(data == null || data.isEmpty()) {
            gotoLoginActivity(context);
            return;
        }
        boolean hadLoginAuth = false;
        for (AuthResponse authItem : data) {
            // 4001 为登录权限
            if (authItem.getAuthCode() != null && Integer.valueOf(authItem.getAuthCode()) == 4001) {
                hadLoginAuth = true;
            }
        }
        if (!hadLoginAuth) {
            gotoLoginActivity(context);
        } else {
            //保存用户权限
            UserCache.getInstance().insertOrUpdateAuth(data, new CallBackIml() {
                @Override
                public void handlerSuccess(Response response) {
                    Timber.d("更新角色权限成功");
                }
            });
        }
    }

    @Override
    public void needUpdateVersion(Context context, PushAppUpdateContext data, boolean necessary) {
        // Returns without action when any of these hold: no data, an empty version, an installed
        // version code at or above the offered one, no top activity, or the update screen already
        // on top. For example, installed code 12 and an offered version mapping to 12 returns
        // here.
        if(data == null
                || TextUtils.isEmpty(data.getVersion())
                || AppInfo.getVerCode(BaseApplication.getInstance()) >= AppInfo.getVerCodeByVerName(data.getVersion())
                || AppManager.getInstance().getTopActivity() == null
                || TextUtils.equals(AppManager.getInstance().getTopActivity().getClass().getSimpleName(), AppUpdateActivity.class.getSimpleName())) return;

        Intent intent = new Intent(context, AppUpdateActivity.class);
        // The whole update payload is passed under the simple class name as the key.
        intent.putExtra(PushAppUpdateContext.class.getSimpleName(), data);
        // Required because the receiver's context is not an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 异常操作登陆
     */
    private void gotoLoginActivity(Context context) {
        // Logs out first, then shows the toast, closes every tracked activity and only then starts
        // login in a new task.
        BaseApp.getInstance().onLogoutSuccess();

        ToastUtils.showToast(context, "无登录权限");
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().finishAll();
        context.startActivity(intent);
    }
}
