/*
 * Loads what the main screen needs: shop configuration, app update info, yesterday's business
 * statistics, an authorization code and agent details. Each method starts one HTTP request,
 * registers its Disposable with addHttpListener and forwards the results to the View.
 * getShopSetting also writes client state: a server clock offset, H5 code URLs and menu rules go
 * into SharedPreUtil, and shop settings go into ShopSettingCache. The view must be an Android
 * Context, because a failed settings load shows a retry dialog on it.
 */
package com.telvotra.app.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.framework.common.utils.AppInfo;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumStat;
import com.telvotra.httpservice.http.CommonHttp;
import com.telvotra.httpservice.http.MerchantHttp;
import com.telvotra.httpservice.http.ReportingHttp;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchant.AgentResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.shop.ShopConfig;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresentRx<IMainContract.View> implements IMainContract.Presenter {
    public MainPresenter(IMainContract.View view) {
        super(view);
    }

    @Override
    public void getShopSetting() {
        // Taken before the request starts, so the round trip can be measured for the clock offset.
        final long startDate = System.currentTimeMillis() ;
        Disposable disposable = ShopHttp.commonInitInfo4App(new CallBackIml<Response<ShopConfig>>() {
            @Override
            public void handlerSuccess(Response<ShopConfig> data) {
                // A null body ends the handler without calling the view, so getShopSettingFinish
                // is not called in that case.
                if (data.getData() != null) {
                    if(data.getData().getCommonInfo() != null){
                        final long endDate = System.currentTimeMillis() ;
                        //  因为网络延迟关系,所以这里如果不+延迟时间,那么同步时间就都不是标准时间
                        final long bad = ((endDate-startDate)/2);
                        // Worked example: sent at 1000, received at 1400, server time 1100. Then
                        // bad = 200 and the saved offset = (1400 - 1100) - 200 = 100, meaning the
                        // local clock runs 100 ahead of the server's.
                        SharedPreUtil.saveMistiming((endDate-data.getData().getCommonInfo().getCurrentTime())-bad);
                    }
                    // When the response has no settings, an empty list is still passed to putAll
                    // rather than skipping the cache call.
                    List<ShopSettingResponse> shopSettingResponseList = new ArrayList<>();
                    if (data.getData().getShopSettings() != null && !data.getData().getShopSettings().isEmpty()) {
                        shopSettingResponseList.addAll(data.getData().getShopSettings());
                    }
                    ShopSettingCache.getInstance().putAll(shopSettingResponseList);
                    // The three URLs are saved only when the QR code block is present; otherwise
                    // none of them is written.
                    if (data.getData().getH5QrCode() != null) {
                        SharedPreUtil.saveShopPayCodeUrl(data.getData().getH5QrCode().getDeskPayCodeUrl());
                        SharedPreUtil.saveScavengingNumberUrl(data.getData().getH5QrCode().getScavengingNumberUrl());
                        SharedPreUtil.saveScavengingOrderUrl(data.getData().getH5QrCode().getScavengingOrderUrl());
                    }
                    // The menu rules are saved even when getMenuTemplate() returns null.
                    SharedPreUtil.saveMenuRules(data.getData().getMenuTemplate());
                    // Called only after all caching is done, so the view sees the settings and the
                    // clock offset already stored.
                    view.getShopSettingFinish(true);
                }
            }

            @Override
            public void error(CustomThrowable throwable) {
                super.error(throwable);
                // The left button gives up and reports false. The right button calls
                // getShopSetting again, which restarts both the timing and the request.
                PromptDialogManager.showHttpFail(((Context) view), new PromptDialog.OnClickLeftButtonListener() {
                    @Override
                    public void onClickLeftButton() {
                        view.getShopSettingFinish(false);
                    }
                }, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        getShopSetting();
                    }
                });
            }
        });
        addHttpListener(disposable);
    }

    @Override
    public void checkUpdate(boolean loadDialog, final boolean forceUpdate) {
        // Sends the installed version code as a string along with the device id. loadDialog is
        // passed to the HTTP layer, and forceUpdate is kept for the callback.
        addHttpListener(UserHttp.getLastVersion(String.valueOf(AppInfo.getVerCode(BaseApp.getInstance())),
                AppInfo.getDeviceId(BaseApp.getInstance()), loadDialog, new CallBackIml<Response<PushAppUpdateContext>>() {
                    @Override
                    public void handlerSuccess(Response<PushAppUpdateContext> data) {
                        view.needUpdateVersion(data.getData(), forceUpdate);
                    }
                }));
    }

    @Override
    public void getBusinessData() {
        // Uses the YESTERDAY report type with a null date, while the overview presenter takes both
        // as arguments.
        addHttpListener(ReportingHttp.getMerchantStatisticsData(EnumStat.REPORT_TYPE.YESTERDAY.getReportType(), null, new CallBackIml<Response<BusinessReportStatisticResponse>>() {
            @Override
            public void handlerSuccess(Response<BusinessReportStatisticResponse> data) {
                view.getBusinessDataSuccess(data.getData());
            }
        }));
    }

    @Override
    public void getAndCreateAuthcode() {
        addHttpListener(CommonHttp.getAndCreateAuthcode(new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                view.getAndCreateAuthcodeSuccess(data.getData());
            }

            @Override
            public void fail(String code, Response<String> data) {
                // Failure skips the inherited fail handling and reports null through the success
                // callback.
                view.getAndCreateAuthcodeSuccess(null);
            }
        }));
    }

    @Override
    public void getAgentDetails() {
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        // Requests agent details only when the cached login has a non-empty agent id that parses
        // to a positive number. Otherwise nothing is sent and the view gets no callback.
        if (loginResponse != null && !TextUtils.isEmpty(loginResponse.getAgentId()) && Long.valueOf(loginResponse.getAgentId()) > 0) {
            addHttpListener(MerchantHttp.getAgentDetails(loginResponse.getAgentId(), new CallBackIml<Response<AgentResponse>>() {
                @Override
                public void handlerSuccess(Response<AgentResponse> data) {
                    view.getAgentDetailsSuccess(data.getData());
                }
            }));
        }

    }


}
