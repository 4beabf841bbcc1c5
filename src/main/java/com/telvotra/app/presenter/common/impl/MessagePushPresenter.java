/*
 * Presenter for push messages: it acknowledges delivered messages to the server and keeps a local
 * GreenDao table of messages keyed by msgId. On request it also refreshes shop settings, the
 * permission list and app version info. Each network call returns a Disposable that is registered
 * through addHttpListener, and results reach the view through its callbacks. Storage calls go
 * straight through a DAO taken from the shared GreenDaoManager session.
 */
package com.telvotra.app.presenter.common.impl;

import android.content.Context;
import android.text.TextUtils;

import com.framework.common.utils.AppInfo;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.common.listener.IMessagePushContract;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.greendao.BaseMessageResponseDao;
import com.telvotra.httpservice.greendao.GreenDaoManager;
import com.telvotra.httpservice.http.MessageHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.message.BaseMessageResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.AuthResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * 推送功能的 present
 */

public class MessagePushPresenter extends BasePresentRx<IMessagePushContract.View> implements IMessagePushContract.Presenter {
    private static final String TAG = "[MessagePushPresenter]";

    public MessagePushPresenter(IMessagePushContract.View view) {
        super(view);
    }

    /**
     * Reports receipt of msgId to the server along with time. Only success reaches the view, and
     * it gets msgId back so it can act on that message; fail and error do nothing.
     */
    @Override
    public void messageCallBack(String clientId, final String msgId, String jPushMsgId, long time) {
        Disposable httpBack = MessageHttp.messageCallBack(clientId, msgId, time, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                view.messageCallBackSuccess(msgId);
            }

            @Override
            public void fail(String code, Response<Object> data) {
            }

            @Override
            public void error(CustomThrowable customThrowable) {
            }
        });
        addHttpListener(httpBack);
    }

    @Override
    public boolean isExist(String msgId) {
        // A message exists when a lookup by msgId as the primary key returns a row.
        return getMessageToId(msgId) != null;
    }

    @Override
    public void buffMessage(BaseMessageResponse message) {
        // Messages without an id are rejected because msgId is the key that load, update and
        // deleteByKey all use.
        if (message == null || TextUtils.isEmpty(message.getMsgId())){
            Timber.e("[MessagePushPresenter]buffMessage。。。。。。。。。。。。。。消息内容或ID为空");
            return;
        }
        // Update-or-insert: a repeated push with the same msgId overwrites the existing row, so
        // one row remains holding the latest content.
        if (isExist(message.getMsgId())){
            getUserDao().update(message);
        }else {
            getUserDao().insert(message);
        }
    }

    @Override
    public BaseMessageResponse getMessageToId(String msgId) {
        return getUserDao().load(msgId);
    }

    /**
     * 获取全部消息
     */
    @Override
    public List<BaseMessageResponse> getAllMessage() {
        return getUserDao().loadAll();
    }

    @Override
    public void delMessageToId(String msgId) {
        getUserDao().deleteByKey(msgId);
    }

    /**
     * Fetched anew from the shared session on every call, so the presenter holds no DAO reference.
     */
    private BaseMessageResponseDao getUserDao() {
        return GreenDaoManager.getInstance().getSession().getBaseMessageResponseDao();
    }

    @Override
    public void updateCategoryData(List<String> categoryIds,BaseMessageResponse message) {
        // Only a non-empty id list sets the flag and removes the stored message. A null or empty
        // list leaves both untouched. On the non-empty path message must be non-null because its
        // msgId is read.
        if (null != categoryIds && !categoryIds.isEmpty()){
            SharedPreUtil.saveUpdateCategoryStatus(true);
            delMessageToId(message.getMsgId());
        }
    }

    @Override
    public void updateMerchandiseData(List<String> categoryIds, BaseMessageResponse message) {
        // Same rule as updateCategoryData, but records the merchandise flag.
        if (null != categoryIds && !categoryIds.isEmpty()){
            SharedPreUtil.saveUpdateMerchandiseStatus(true);
            delMessageToId(message.getMsgId());
        }
    }

    @Override
    public void updateShopSetting() {
        addHttpListener(ShopSettingHttp.getShopSettingsWhitOutLoading(new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // A missing or empty settings list keeps the current cache instead of clearing it.
                if (data.getData() == null || data.getData().isEmpty()){
                    return;
                }
                ShopSettingCache.getInstance().putAll(data.getData());
            }
        }));
    }

    @Override
    public void updateAuthList(final Context mContext) {
        // The list goes to the view together with the caller's Context. The fail and error bodies
        // are empty, so a failed refresh never calls the view.
        addHttpListener(UserHttp.getAuthList(false,new CallBackIml<Response<List<AuthResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<AuthResponse>> data) {
                getPresentView().updateAuthListSuccessed(mContext,data.getData());
            }

            @Override
            public void error(CustomThrowable customThrowable) {
            }

            @Override
            public void fail(String code, Response<List<AuthResponse>> data) {
            }
        }));
    }

    @Override
    public void checkUpdate(final Context mContext,boolean showLoading,final boolean showDialog) {
        // Sends the installed version code as a string plus the device id. showLoading is passed
        // to the request call, while showDialog is only forwarded to the view with the returned
        // update info.
        addHttpListener(UserHttp.getLastVersion(String.valueOf(AppInfo.getVerCode(BaseApp.getInstance())),
                AppInfo.getDeviceId(BaseApp.getInstance()), showLoading,
                new CallBackIml<Response<PushAppUpdateContext>>() {
            @Override
            public void handlerSuccess(Response<PushAppUpdateContext> data) {
                view.needUpdateVersion(mContext,data.getData(), showDialog);
            }
        }));
    }
}
