/*
 * Receives the results that the WeChat Open SDK routes back into the app after a share. On
 * creation, and again on each new intent, it hands the current intent to an IWXAPI, which calls
 * onResp with the outcome. The screen has a toolbar titled for sharing over a layout that holds
 * only a recycler view. initView must run before onNewIntent, because api is created there.
 */
package com.telvotra.app.ui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;

import timber.log.Timber;

/**
 * describe：微信分享回调界面
 */

public class WXEntryActivity extends BaseActivity<IBasePresenter,IBaseView> implements IWXAPIEventHandler{
    /**
     * 请求成功
     */
    public static final int SHARE_CODE_SUCCESS = BaseResp.ErrCode.ERR_OK;
    /**
     * 用户取消
     */
    public static final int SHARE_CODE_CANCEL = BaseResp.ErrCode.ERR_USER_CANCEL;
    /**
     * 请求错误
     */
    public static final int SHARE_CODE_ERROR = -1;

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Created in initData and reused by onNewIntent; it stays null until initView has run.
     */
    private IWXAPI api;
    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return null;
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return null;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView("分享",true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();

    }

    public void initData() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so later reads of getIntent
        // see this one rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * handleIntent calls this for each response. It does not branch on errCode, so success, cancel
     * and failure all get the same log line and a toast of resp.errStr.
     */
    @Override
    public void onResp(BaseResp resp) {
        Timber.e("WXEntryActivity onResp>>>" + resp.getType() + "<<<" + "resp.errCode>>>" + resp.errCode);
        Toast.makeText(this, resp.errStr, Toast.LENGTH_LONG).show();
    }


}
