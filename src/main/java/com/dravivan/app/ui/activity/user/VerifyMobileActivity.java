/*
 * Asks for a mobile number and an SMS code, then opens SetPwdActivity, serving both account
 * activation and password recovery. The mode comes from the EXTRA_NAME_SMS_TYPE intent extra and
 * selects which presenter calls request and validate the code. Any value other than
 * SMS_TYPE_FIND_PWD is treated as activation. After the presenter confirms a code was sent, a
 * 60-second countdown keeps the send control disabled, and the next control is enabled only while
 * both fields hold text.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.ValidateUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.user.impl.VerifyMobilePresenter;
import com.telvotra.app.presenter.user.listener.IVerifyMobileContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.user.ValidateResponse;

public class VerifyMobileActivity extends BaseActivity<IVerifyMobileContract.Presenter, IVerifyMobileContract.View> implements IVerifyMobileContract.View,TextWatcher, View.OnFocusChangeListener  {
    @BindView(R.id.iv_mobile)
    ImageView ivMobile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.et_verification_code )
    EditText etVerificationCode;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Mode values passed in EXTRA_NAME_SMS_TYPE and forwarded to SetPwdActivity. This class only
     * tests for equality with SMS_TYPE_FIND_PWD.
     */
    public static final int SMS_TYPE_ACTIVATION = 4097;

    public static final int SMS_TYPE_FIND_PWD = 4098;

    /**
     * Intent extra keys shared with callers such as UserLoginActivity and with SetPwdActivity.
     */
    public static final String EXTRA_NAME_TITLE = "title";
    public static final String EXTRA_NAME_MOBILE = "mobile";
    public static final String EXTRA_NAME_TOKEN = "token";
    public static final String EXTRA_NAME_SMS_TYPE = "sms_type";
    public static final String EXTRA_NAME_TARGET_PAGE = " targetPage";

    /**
     * The trimmed mobile text, captured anew on every click.
     */
    private String mobile;

    /**
     * Created in initView and cancelled in onDestroy, so that ticks stop updating tvSendMsg once
     * the activity is gone.
     */
    private TimeCount timeCount;

    private int smsType;
    @NonNull
    @Override
    protected IVerifyMobileContract.Presenter setPresent() {
        return new VerifyMobilePresenter(this);
    }

    @NonNull
    @Override
    protected IVerifyMobileContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_user_enter_mobile;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The caller passes the title as a string resource id; without it, the activation title is
        // used.
        setToolBarView(getIntent().getIntExtra(EXTRA_NAME_TITLE,R.string.title_user_active_account),true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra means activation mode.
        smsType = getIntent().getIntExtra(EXTRA_NAME_SMS_TYPE,SMS_TYPE_ACTIVATION);
        // Runs before the listeners are attached; with both fields empty, the next control starts
        // disabled.
        setBtnEnable();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();

    }

    private void initData(){
        // 60000 ms in total with 1000 ms ticks. The label shows the remaining milliseconds divided
        // by 1000, counting from about 60 down to 1.
        timeCount = new TimeCount(60000 , 1000);
    }

    private void initListener(){
        etMobile.addTextChangedListener(this);
        etVerificationCode.addTextChangedListener(this);
        etMobile.setOnFocusChangeListener(this);
        etVerificationCode.setOnFocusChangeListener(this);
    }

    private void setBtnEnable(){
        if (TextUtils.isEmpty(etMobile.getText().toString()) || TextUtils.isEmpty(etVerificationCode.getText().toString())){
            tvNext.setEnabled(false);
        }else {
            tvNext.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_next,R.id.tv_send_msg})
    public void onViewClicked(View view) {
        // Read before the switch, so both branches use the same trimmed value.
        mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_msg:
                // An empty number, or one that ValidateUtil.isMobileNO rejects, shows a toast and
                // sends no request.
                if (TextUtils.isEmpty(mobile) || !ValidateUtil.isMobileNO(mobile)){
                    showToast(CompatUtil.getString(this,R.string.mobile_format_error_tips));
                }else {
                    if (SMS_TYPE_FIND_PWD == smsType){
                        getPresent().getFindCode(mobile);
                    }else {
                        getPresent().getActivateCode(mobile);
                    }

                }
                break;
            case R.id.tv_next:
                if (SMS_TYPE_FIND_PWD == smsType){
                    // The code is sent as typed, while the mobile is the trimmed value.
                    getPresent().validateFindPsdCode(mobile,etVerificationCode.getText().toString());
                }else {
                    getPresent().validateActivateAccountCode(mobile,etVerificationCode.getText().toString());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields share this watcher, so any edit re-checks the next control.
        setBtnEnable();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Swaps each field's icon to its active variant while focused and back when focus leaves.
        switch (view.getId()) {
            case R.id.et_mobile: {
                if (b) {
                    ivMobile.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_user_active));
                } else {
                    ivMobile.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_user));
                }
            }
                break;
            case R.id.et_verification_code: {
                if (b) {
                    ivSms.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_verify_active));
                } else {
                    ivSms.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_verify));
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        showToast(CompatUtil.getString(this,R.string.send_code_success));
        // The countdown starts only after the presenter reports that a code was sent, so a failed
        // request leaves the send control usable.
        timeCount.start();
    }

    @Override
    public void validateCodeSuccess(ValidateResponse response,String mobile) {
        // Forwards the mobile supplied by the presenter, not the field text. The token extra is
        // added only when a response exists, so SetPwdActivity may receive no token.
        Intent intent = new Intent(this,SetPwdActivity.class);
        intent.putExtra(EXTRA_NAME_MOBILE,mobile);
        intent.putExtra(EXTRA_NAME_SMS_TYPE,smsType);
        if (response != null){
            intent.putExtra(EXTRA_NAME_TOKEN,response.getToken());
        }
        startActivity(intent);
    }




    /**
     * An inner class so it can reach tvSendMsg; while running, it holds a reference to the
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the control with the resend label once the countdown ends.
            tvSendMsg.setText(CompatUtil.getString(VerifyMobileActivity.this,R.string.resend));
            tvSendMsg.setEnabled(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled again on every tick, which keeps the control off for the whole countdown.
            tvSendMsg.setEnabled(false);
            // Example: 42500 ms remaining becomes 42500 / 1000 = 42, which is formatted into
            // R.string.second.
            tvSendMsg.setText(getString(R.string.second, "" + millisUntilFinished / 1000));
        }
    }

}
