/*
 * Application base that stores itself as a static singleton in onCreate. It supplies
 * BaseApplication with its base URL, design size, interceptor list and a fresh header map for each
 * request. Startup sets up crash handling, the GreenDao manager, push registration, file paths and
 * logging, then clears the QR image cache. Push registration is asynchronous: on success the
 * device and push ids are sent to the backend, and the push id is saved as the registration id
 * only after the backend accepts it. Logout unbinds the push account and blanks stored session
 * values.
 */
package com.telvotra.app;

import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;
import com.framework.common.BaseApplication;
import com.framework.common.http.APIConstant;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.utils.CrashHandler;
import com.telvotra.app.utils.DataCleanManager;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.greendao.GreenDaoManager;
import com.telvotra.httpservice.http.MessageHttp;
import com.telvotra.httpservice.interceptor.HeaderInterceptor;
import com.telvotra.httpservice.interceptor.ResponseInterceptor;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

import timber.log.Timber;

public abstract class BaseApp extends BaseApplication {

    private static BaseApp mApp;

    public static String quickMenuId;

    /**
     * Read and set by BaseActivity.showToast to allow one prompt screen at a time; nothing here
     * resets it.
     */
    private boolean isShowPromptActivity = false;

    public static final String token = "YOUR_TOKEN";

    /**
     * Throws for any call before onCreate has assigned mApp, including calls made during
     * super.onCreate.
     */
    public static BaseApp getInstance() {
        if (mApp == null) {
            throw new RuntimeException("NullPointException caught at BaseApplication");
        }
        return mApp;
    }

    public boolean isShowPromptActivity() {
        return isShowPromptActivity;
    }

    public void setIsShowPromptActivity(boolean isShowPromptActivity) {
        this.isShowPromptActivity = isShowPromptActivity;
    }

    @Override
    public int getDesignWidth() {
        return 750;
    }

    @Override
    public int getDesignHeight() {
        return 1334;
    }

    @Override
    public String getBaseUrl() {
        return APIConstant.DOMAIN_NAME;
    }

    @Override
    public HashMap<String, String> getRequestHeader(String requestMethod, long postOrPutSize) {
        HashMap<String, String> headerParam = new HashMap<>();
        // Token and shop id are read from shared preferences at call time, so after
        // onLogoutSuccess they are sent blank.
        headerParam.put("lz-token", SharedPreUtil.getToken());
        headerParam.put("lz-sname", "android");
        headerParam.put("lz-sversion", Build.VERSION.RELEASE);
        headerParam.put("lz-aversion", String.valueOf(AppInfo.getVerCode(this)));
        headerParam.put("lz-did", AppInfo.getDeviceId(this));
        headerParam.put("lz-lat", "0");
        headerParam.put("lz-lng", "0");
        // Two separate currentTimeMillis calls, so timestamp and appkey can differ by a
        // millisecond.
        headerParam.put("lz-timestamp", String.valueOf(System.currentTimeMillis()));
        headerParam.put("lz-appkey", String.valueOf(System.currentTimeMillis()));
        headerParam.put("lz-sign", getSign(requestMethod, postOrPutSize));
        headerParam.put("lz-system", "mch");
        headerParam.put("lz-shopId",SharedPreUtil.getTempId());
        return headerParam;
    }

    @Override
    public List<Interceptor> getInterceptor() {
        // A new list on each call, with HeaderInterceptor placed ahead of ResponseInterceptor.
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(new HeaderInterceptor());
        interceptorList.add(new ResponseInterceptor());
        return interceptorList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so getInstance throws if anything in the base class setup
        // calls it.
        mApp = this;
        CrashHandler.getInstance().init(this);
        GreenDaoManager.getInstance();
        initCloudChannel();
        // FileUtils.onCreate must come before FileUtils.get below, which supplies the QR image
        // path to clear.
        FileUtils.onCreate(getApplicationContext());
        initTimber();
        DataCleanManager.cleanCustomCache(FileUtils.get().getQrimagePath());
        Utils.init(this);
    }

    private String getSign(String requestMethod, long length) {
        return "";
    }

    private void initCloudChannel() {
        PushServiceFactory.init(this);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.d("AliCloud Push >>> init cloudchannel success " + pushService.getDeviceId());
                // Sends the local device id and the push service's device id to the backend;
                // backend errors are ignored, which leaves the saved registration id unchanged.
                Disposable disposable = MessageHttp.registerALiCloudId(AppInfo.getDeviceId(BaseApp.this.getApplicationContext()), pushService.getDeviceId(), new CallBackIml<Response<Object>>() {
                    @Override
                    public void handlerSuccess(Response<Object> data) {
                        Timber.d("AliCloud Push >>> 后台绑定阿里云推送成功!!!");
                        SharedPreUtil.saveRegistrationId(pushService.getDeviceId());
                    }

                    @Override
                    public void error(CustomThrowable customThrowable) {

                    }
                });
                BasePresentRx basePresentRx = new BasePresentRx();
                basePresentRx.addHttpListener(disposable);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged; nothing here retries registration.
                Timber.e("AliCloud Push >>> init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        AppManager.getInstance().finishAll();
        System.exit(0);
    }

    /**
     * 退出登录成功时调用
     */
    public void onLogoutSuccess() {

        // Unbinding is asynchronous; the preference clearing below runs at once without waiting
        // for its result.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Timber.d("解绑阿里云账户成功");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Timber.e("解绑阿里云账户失败");
            }
        });

        SharedPreUtil.saveShopId("");
        SharedPreUtil.saveTempId("");
        SharedPreUtil.saveLogoPicId("");
        SharedPreUtil.saveShopPayCodeUrl("");
        SharedPreUtil.saveScavengingNumberUrl("");
        SharedPreUtil.saveScavengingOrderUrl("");
        SharedPreUtil.saveScavengingNumberUrl("");
        SharedPreUtil.saveScavengingOrderUrl("");
        SharedPreUtil.saveShopPayCodeUrl("");
        SharedPreUtil.saveToken("");
    }

}
