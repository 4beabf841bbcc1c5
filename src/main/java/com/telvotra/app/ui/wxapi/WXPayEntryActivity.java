/*
 * Shows the outcome of a WeChat payment. The result arrives in one of two ways: the Open SDK
 * delivers a pay response through handleIntent to onResp, or the launching intent carries a
 * "pay_code" extra. Both paths go to updateUI, which sets the icon and text and records a success
 * in isPaySuccess. Tapping the finish view returns RESULT_OK to the caller only after a success
 * was seen, then closes the screen. api is built in initView, so onNewIntent relies on that having
 * run first.
 */
package com.telvotra.app.ui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;

import timber.log.Timber;

public class WXPayEntryActivity extends BaseActivity<IBasePresenter,IBaseView> implements IWXAPIEventHandler {

    /**
     * 支付成功
     */
    public static final int PAY_CODE_SUCCESS = BaseResp.ErrCode.ERR_OK;
    /**
     * 用户取消支付
     */
    public static final int PAY_CODE_CANCEL = BaseResp.ErrCode.ERR_USER_CANCEL;
    /**
     * 支付错误
     */
    public static final int PAY_CODE_ERROR = -1;

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    @BindView(R.id.pay_result_iv)
    ImageView pay_result_iv;
    @BindView(R.id.pay_result_tv)
    TextView pay_result_tv;
    @BindView(R.id.pay_result_notice_tv)
    TextView pay_result_notice_tv;
    /**
     * Only updateUI sets this, and only on a success code; nothing resets it. Once true it stays
     * true for the life of the activity, and onViewClicked reads it to choose the result.
     */
    boolean isPaySuccess = false;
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
        return R.layout.activity_increment_pay_result;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_increment,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();

    }

    public void initData() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
        // -100 is the default that means the extra is absent. It matches none of the three codes
        // that updateUI handles, so an intent without pay_code leaves the layout's default look.
        int pay_code = getIntent().getIntExtra("pay_code",-100);
        if (pay_code != -100){
            updateUI(pay_code);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Timber.e("resp>>>" + resp.errStr + ">>>" + resp.errCode);
        // Only pay-type responses update the screen; other response types are logged and go no
        // further.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            updateUI(resp.errCode);
        }
    }

    /**
     * A code that matches none of the three constants falls through every branch and changes
     * nothing. For example, -1 shows the failure icon with 支付失败, while -100 leaves the views as
     * they were.
     */
    private void updateUI(int payCode){
        if (payCode == PAY_CODE_SUCCESS){
            pay_result_iv.setImageResource(R.mipmap.img_pay_success);
            pay_result_tv.setText("支付成功");
            isPaySuccess = true;
        }
        else if (payCode == PAY_CODE_CANCEL){
            pay_result_iv.setImageResource(R.mipmap.img_pay_failure);
            pay_result_tv.setText("支付未完成");
        }
        else if (payCode == PAY_CODE_ERROR){
            pay_result_iv.setImageResource(R.mipmap.img_pay_failure);
            pay_result_tv.setText("支付失败");
        }
    }

    /**
     * The binding's debounced listener calls this. The result is set before finish so that it
     * reaches the caller.
     */
    @OnClick(R.id.over_tv)
    public void onViewClicked() {
        if(isPaySuccess){
            setResult(RESULT_OK);
        }
        finish();
    }
}
