package com.dravivan.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.framework.common.BaseApplication;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.lorvalin.jurisdiction.annotation.ViewAuthorityCheckTrace;
import com.dravivan.app.ui.activity.user.AppUpdateActivity;
import com.dravivan.app.ui.activity.user.SettingActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.dravivan.app.ui.utils.CustomTimer;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.main.IMainContract;
import com.telvotra.app.presenter.main.MainPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.UtilPixelTransfrom;
import com.telvotra.app.widget.AuthCodeDialog;
import com.telvotra.app.widget.CircleImageView;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.CommonHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchant.AgentResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.shop.HeartBeatEvent;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.user.LoginResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Dashboard screen built on the presenter/view contract: MainPresenter requests data and answers
 * through the getXxxSuccess, getShopSettingFinish and needUpdateVersion callbacks implemented
 * here. handleIntent stores the shop name, and initViewData decides from it whether the branch
 * selector or the auth code entry is shown. initView wires the views, creates a two-minute timer
 * and binds the push account. delayLoadData fires four presenter requests and starts a 35-second
 * heartbeat. The auth code dialog, the timer and the presenter form a refresh loop, and onDestroy
 * tears down the heartbeat, the timer and the dialog.
 */
@Deprecated
public class MainActivity extends BaseActivity<IMainContract.Presenter, IMainContract.View> implements View.OnClickListener,
    IMainContract.View, CustomTimer.CustomTimerListener {

    @ViewAuthorityCheckTrace(fucId = 5001)
    @BindView(R.id.authorization_code_tv)
    TextView authorization_code_tv;//授权码
    @ViewAuthorityCheckTrace(fucId = 8001)
    @BindView(R.id.rl_businessmodlue)
    RelativeLayout rl_businessmodlue; //营业统计
    @BindView(R.id.rl_storemanagement)
    RelativeLayout rl_storemanagement;//门店管理
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tv_ytdmoney)
    TextView tv_ytdmoney;//营业额
    @BindView(R.id.tv_ytd_transactionumber)
    TextView tv_ytd_transactionumber;//交易笔数
    //title
    @BindView(R.id.iv_msg)
    ImageView iv_msg;//消息
    @BindView(R.id.iv_set)
    ImageView iv_set;//设置

    @BindView(R.id.iv_agentLogo)
    CircleImageView iv_agentLogo; //商户logo
    @BindView(R.id.tv_agentName)
    TextView tv_agentName; //商户名称
    @BindView(R.id.rl_set)
    RelativeLayout rl_set;
    @BindView(R.id.select_branch_shop_tv)
    TextView select_branch_shop_tv;
    @BindView(R.id.view_segmentation)
    View view_segmentation;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Created on the first auth code and reused after that, so only one dialog instance exists.
     * Dismissing it cancels the timer.
     */
    private AuthCodeDialog authCodeDialog;

    /**
     * Drives auth code refresh. When it finishes, onFinish requests a new code, and the success
     * callback restarts it.
     */
    private CustomTimer customTimer;
    /**
     * Handle to the heartbeat interval subscription. Disposing it in onDestroy stops the
     * background ticks.
     */
    private Disposable disposable;

    /**
     * Time in milliseconds of the back press that last showed the exit hint. Its start value of 0
     * makes the first press always show the hint.
     */
    private long firstTime=0;
    /**
     * Shop name taken from the "key_name" extra. When it is null or empty the screen uses the
     * layout without a shop; otherwise it uses the branch shop layout.
     */
    private String shopName;

    @Override
    @NonNull
    protected IMainContract.Presenter setPresent() {
        return new MainPresenter(this);
    }

    @Override
    @NonNull
    protected IMainContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_main;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        shopName = intent.getStringExtra("key_name");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initListener();
        initViewData();
        // Total 2 * 60 * 1000 = 120000 ms with ticks every 1000 ms. onTick does nothing, so only
        // the end of the countdown matters.
        customTimer = new CustomTimer(2 * 60 * 1000, 1000);
        customTimer.setCustomTimerListener(this);
        //账号绑定
        PushServiceFactory.getCloudPushService().bindAccount(StringFormat.formatForRes(R.string.common_set_push,LoginResponse.getCacheUserInfo().getUserId()), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Reached after the push service binds the account name, which is built from the
                // common_set_push string format and the cached user id.
                Timber.d("绑定阿里云账户成功");
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failed binding is only logged, and the screen carries on without it.
                Timber.e("绑定阿里云账户失败>>> %1$s >>> %2$s",errorCode,errorMessage);
            }
        });
    }


    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Four presenter requests are sent in this order, and each result arrives through its own
        // callback. The heartbeat then starts.
        getPresent().getShopSetting();
        getPresent().getBusinessData();
        getPresent().getAgentDetails();
        getPresent().checkUpdate(false, false);
        heartBeat();
    }

    public void initListener() {
        iv_msg.setOnClickListener(this);
        iv_set.setOnClickListener(this);
        rl_businessmodlue.setOnClickListener(this);
        rl_storemanagement.setOnClickListener(this);
        rl_set.setOnClickListener(this);
        authorization_code_tv.setOnClickListener(this);
        select_branch_shop_tv.setOnClickListener(this);
        // The refresh gesture is switched off, so swiping down does not reload anything.
        swipeContainer.setEnabled(false);
    }

    public void initViewData() {
        // The header height is set to three quarters of the screen width. Because the
        // multiplication happens first, a width of 1080 gives 1080*3 = 3240, and 3240/4 = 810 px.
        int w= UtilPixelTransfrom.getScreenWidth(this);
        LinearLayout.LayoutParams LayoutParams=(LinearLayout.LayoutParams)rl_top.getLayoutParams();
        LayoutParams.height=w*3/4;
        rl_top.setLayoutParams(LayoutParams);
        // With a shop name, the branch selector stays and the auth code entry is hidden. Without
        // one, the auth code entry stays and the selector is hidden.
        if(!TextUtils.isEmpty(shopName)){
            authorization_code_tv.setVisibility(View.GONE);
        }else {
            select_branch_shop_tv.setVisibility(View.GONE);
        }
        // This runs even when shopName is null, but in that case the view was already hidden
        // above.
        select_branch_shop_tv.setText(shopName);
        // The settings row and the divider show only when there is no shop name, matching the auth
        // code case.
        rl_set.setVisibility(TextUtils.isEmpty(shopName)?View.VISIBLE:View.GONE);
        view_segmentation.setVisibility(TextUtils.isEmpty(shopName)?View.VISIBLE:View.GONE);

    }

    @Override
    public void getBusinessDataSuccess(BusinessReportStatisticResponse reportStatisticResponse) {
        // The received amount goes through fen2YuanToString and is shown after the currency sign
        // resource. The total count is shown as a plain number.
        tv_ytdmoney.setText(getString(R.string.common_RMB_flag) + DataUtil.fen2YuanToString(reportStatisticResponse.getReceivedAmount()));
        tv_ytd_transactionumber.setText(String.valueOf(reportStatisticResponse.getTotalNum()));
    }

    @Override
    public void getAndCreateAuthcodeSuccess(String codes) {
        // The running countdown is cancelled first so that the restart below always starts a full
        // two minutes.
        customTimer.cancel();
        // The first call builds the dialog and attaches the dismiss listener. Later calls only
        // swap in the new codes.
        if (authCodeDialog == null) {
            authCodeDialog = new AuthCodeDialog(this, R.style.Dialog, codes);
            authCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog stops the countdown, so no more codes are requested while
                    // it is hidden.
                    customTimer.cancel();
                }
            });
        } else {
            authCodeDialog.setCodes(codes);
        }
        // A refresh that arrives while the dialog is open only updates the codes and does not call
        // show a second time.
        if (!authCodeDialog.isShowing()) {
            authCodeDialog.show();
        }
        // When this countdown ends, onFinish requests a new code, and its success returns here.
        // That loop refreshes the code every two minutes until the dialog is dismissed.
        customTimer.start();
    }

    @Override
    public void getAgentDetailsSuccess(AgentResponse agentResponse) {
        if (agentResponse != null) {
            tv_agentName.setText(agentResponse.getAgentName());
            // The logo view is shown only for a positive image id. The Glide load of a 360 by 360
            // image still runs for other ids.
            iv_agentLogo.setVisibility(agentResponse.getCompanyLogo() > 0 ? View.VISIBLE : View.GONE);
            GlideUtil.getGlide(this, GetImageUtils.getImageUrl(agentResponse.getCompanyLogo(),360, 360, 0)).into(iv_agentLogo);
        }
    }

    @Override
    public void getShopSettingFinish(boolean state) {
        SharedPreUtil.saveUser("");
        IntentUtil.startActivity(MainActivity.this, UserLoginActivity.class,true);
    }

    @Override
    public void needUpdateVersion(PushAppUpdateContext updateInfo, boolean showTip) {
        // The update screen opens only when the version string is non-empty, the installed version
        // code is lower than the code derived from that version name, and the top activity is not
        // already AppUpdateActivity. That last check keeps a second update screen from stacking.
        // showTip is not read.
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getVersion())){
            if(AppInfo.getVerCode(BaseApplication.getInstance()) < AppInfo.getVerCodeByVerName(updateInfo.getVersion())){
                if(AppManager.getInstance().getTopActivity() != null && !TextUtils.equals(AppManager.getInstance().getTopActivity().getClass().getSimpleName(), AppUpdateActivity.class.getSimpleName())){
                    Bundle bundle = new Bundle();
                    // The update info is stored under its class simple name as the bundle key.
                    bundle.putParcelable(PushAppUpdateContext.class.getSimpleName(),updateInfo);
                    IntentUtil.startActivityWithBundle(MainActivity.this,AppUpdateActivity.class,bundle, false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authorization_code_tv:
                // This starts the auth code flow. Its success callback shows the dialog and starts
                // the refresh countdown.
                getPresent().getAndCreateAuthcode();
                break;
            case R.id.iv_set:
                startActivity(new Intent(this,SettingActivity.class));
                break;
            case R.id.rl_set:
                startActivity(new Intent(this,SettingActivity.class));
                break;

            case R.id.rl_storemanagement:
                startActivity(new Intent(this,StoreManageActivity.class));
                break;

            case R.id.select_branch_shop_tv:
                // Closes only this screen.
                finish();
                break;

        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                long secondTime=System.currentTimeMillis();
                // Two back presses within 2000 ms exit the app. For example, a press at t=10000
                // shows the hint and records 10000. A press at t=11500 is 1500 ms later, so the
                // process exits. A press at t=12500 would be 2500 ms later, so it would only show
                // the hint again.
                if(secondTime-firstTime>2000){//继续点击
                    Toast.makeText(this, "再按一次退出程序",Toast.LENGTH_SHORT).show();
                    firstTime=secondTime;
                }else{
                    // This ends the whole process, not just this activity.
                    System.exit(0);
                }
                // Consuming the back key here keeps the default handling from also closing the
                // activity.
                return true;
        }
        return  super.onKeyUp(keyCode, event);
    }

    @Override
    public void onFinish() {
        // Called by CustomTimer when the two-minute countdown ends. Requesting a new code keeps
        // the dialog's code current.
        getPresent().getAndCreateAuthcode();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
    private void heartBeat() {
        // Emits a counter every 35 seconds, with the first tick after 35 seconds, on a new thread,
        // and handles each tick on the io scheduler. A tick with a saved token sends a heartbeat
        // request registered with the presenter. Without a token it is only logged, and the
        // interval keeps running.
        disposable=Flowable.interval(35, TimeUnit.SECONDS, Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(final Long aLong) throws Exception {
                    if(!TextUtils.isEmpty(SharedPreUtil.getToken())){
                        Timber.d("rxIntervalHeartbeat---心跳---%s", aLong);
                        getPresent().addHttpListener(CommonHttp.heartBeat(new HeartBeatEvent(), new CallBackIml<Response<Object>>() {
                            @Override
                            public void handlerSuccess(Response<Object> objectResponse) {
                                Timber.d("心跳成功");
                            }

                            @Override
                            public void fail(String errorCode, Response<Object> objectResponse) {
                            }

                            @Override
                            public void error(CustomThrowable customThrowable) {

                            }
                        }));
                    }else{
                        Timber.d("rxIntervalHeartbeat---心跳---%s", "失败,token为null");
                    }
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each teardown step is guarded, since the heartbeat starts in delayLoadData and the timer
        // is created in initView.
        if(disposable!=null){
            disposable.dispose();
        }
        if(customTimer!=null){
            customTimer.cancel();
        }
        // Dismissing a visible dialog here keeps it from outliving its activity window.
        if(authCodeDialog!=null && authCodeDialog.isShowing()){
            authCodeDialog.dismiss();
        }
    }



}
