/*
 * Runs the login screen: the user enters a mobile number and password, and the activity serves as
 * the view of a UserLoginPresenter that performs the login. The activity supplies the form
 * contents as a LoginRequest and reacts to the presenter's callbacks by showing errors, filling
 * the mobile field or navigating after success. It watches text in both fields to keep the login
 * button disabled until both hold text, and watches focus to swap the field icons. Password
 * recovery and account activation both open VerifyMobileActivity, differing only in the title and
 * SMS type extras.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.MainActivity2;
import com.dravivan.app.ui.activity.storemanagement.MainStoreOverviewActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.user.impl.UserLoginPresenter;
import com.telvotra.app.presenter.user.listener.IUserLoginContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.ClearEditText;
import com.telvotra.httpservice.model.request.user.LoginRequest;
import com.telvotra.httpservice.model.response.user.LoginResponse;

public class UserLoginActivity extends BaseActivity<IUserLoginContract.Presenter, IUserLoginContract.View>
        implements IUserLoginContract.View, TextWatcher, View.OnFocusChangeListener{
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.iv_name)
    ImageView ivName;
    /**
     * Both ClearEditText fields gate the login button and feed the login request.
     */
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.iv_mobile)
    ImageView ivMobile;
    @BindView(R.id.iv_psd)
    ImageView ivPsd;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_bottom_text)
    TextView tvBottomText;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_activation)
    TextView tvActivation;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    @NonNull
    @Override
    protected IUserLoginContract.Presenter setPresent() {
        // The presenter receives this activity as its view, so its callbacks arrive back here.
        return new UserLoginPresenter(this);
    }

    @NonNull
    @Override
    protected IUserLoginContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_user_login;
    }


    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Finishes every other activity tracked by AppManager, so pressing back from login does
        // not return to another tracked screen.
        AppManager.getInstance().finishAllExcept(this);
        initData();
        initListener();
    }

    private void initData(){
        // Drops the in-memory member discount settings held by ShopSettingCache before a new
        // login.
        ShopSettingCache.getInstance().cleanMemberDiscountSetting();
        // The text listeners are attached only later in initListener, so the setText below does
        // not re-run this check. With the password still empty, the button stays disabled anyway.
        setLoginBtnEnable();

        // Prefills the mobile field with the account stored in SharedPreUtil.
        etMobile.setText(TextViewUtil.valueOf(SharedPreUtil.getAccount()));
    }

    private void initListener() {
        // The password has two watchers: this activity, for the button state, and
        // FilterEmojiTextWatcher, which filters emoji from the input.
        etPsd.addTextChangedListener(this);
        etPsd.addTextChangedListener(new FilterEmojiTextWatcher(this,etPsd));
        etMobile.addTextChangedListener(this);
        etPsd.setOnFocusChangeListener(this);
        etMobile.setOnFocusChangeListener(this);
    }

    private void setLoginBtnEnable() {
        // Example: mobile filled and password empty disables the button, while both filled enables
        // it. Nothing is trimmed, so a field holding only spaces counts as filled.
        if (TextUtils.isEmpty(etPsd.getText().toString()) || TextUtils.isEmpty(etMobile.getText().toString())) {
            btnLogin.setEnabled(false);
        }else {
            btnLogin.setEnabled(true);
        }

    }

    @OnClick({R.id.btn_login, R.id.tv_register_shop, R.id.tv_forget_pwd,R.id.tv_activation })
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_login:
                // The login itself is carried out by the presenter; this only triggers it.
                getPresent().login();
                break;
            case R.id.tv_forget_pwd:
                // Recovery and activation both open VerifyMobileActivity. The SMS type extra
                // decides which code it requests and validates, and the title extra is a string
                // resource id.
                intent = new Intent(this, VerifyMobileActivity.class);
                intent.putExtra(VerifyMobileActivity.EXTRA_NAME_TITLE, R.string.title_user_find_pwd);
                intent.putExtra(VerifyMobileActivity.EXTRA_NAME_SMS_TYPE, VerifyMobileActivity.SMS_TYPE_FIND_PWD);
                startActivity(intent);
                break;
            case R.id.tv_register_shop:
                IntentUtil.startActivity(this,MerchantRegisterActivity.class,false);
                break;
            case R.id.tv_activation:
                intent = new Intent(this, VerifyMobileActivity.class);
                intent.putExtra(VerifyMobileActivity.EXTRA_NAME_TITLE, R.string.title_user_active_account);
                intent.putExtra(VerifyMobileActivity.EXTRA_NAME_SMS_TYPE, VerifyMobileActivity.SMS_TYPE_ACTIVATION);
                startActivity(intent);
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
        // Both fields share this watcher, so any edit in either one re-checks the button.
        setLoginBtnEnable();
    }

    @Override
    public void mobileError() {
        showToast(CompatUtil.getString(this,R.string.mobile_format_error_tips));
    }

    @Override
    public void loginSuccess(final LoginResponse loginResponse) {
        // When the login response asks for a store registration and carries a merchant id, the
        // user sees a prompt instead of navigating. Only the right button acts: it opens
        // StoreRegisterActivity with the merchant id under the "key_id" bundle key. An empty
        // merchant id falls through to the normal navigation below.
        if (loginResponse.isNeedRegisterShop() && !TextUtils.isEmpty(loginResponse.getMerchantId())) {
            PromptDialogManager.show(this,R.string.store_register_tip,R.string.cancel,0,R.string.store_register
                    , R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_id",loginResponse.getMerchantId());
                    IntentUtil.startActivityWithBundle(UserLoginActivity.this,StoreRegisterActivity.class,bundle,false);
                }
            });
        } else {
            // Only this branch finishes the login activity itself, removing it from the back
            // stack.
            if (LoginResponse.isChain(loginResponse.getMerchantType()) && LoginResponse.isBoss(loginResponse.getStaffRoleCode())) {                // 商户类型为连锁商，且角色为老板
                Intent intent = new Intent(this, MainStoreOverviewActivity.class);
                startActivity(intent);
                finish();
            } else {
                MainActivity2.startMainActivity(this, null, true);
            }
        }

    }

    @Override
    public void setMobileViewData(String mobile) {
        // Lets the presenter overwrite the mobile field. Once listeners are attached, this also
        // fires afterTextChanged and re-checks the button.
        etMobile.setText(TextViewUtil.valueOf(mobile));
    }

    @Override
    public LoginRequest createLoginRequest() {
        // Both values are sent exactly as typed, without trimming. The mobile format is reported
        // through mobileError rather than checked here.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginName(etMobile.getText().toString());
        loginRequest.setPassword(etPsd.getText().toString());
        return loginRequest;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Shows the active icon for a field while it has focus and restores the plain icon when
        // focus leaves.
        switch (view.getId()) {
            case R.id.et_mobile: {
                if (hasFocus) {
                    ivMobile.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_user_active));
                } else {
                    ivMobile.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_user));
                }
            }
                break;

            case R.id.et_psd: {
                if (hasFocus) {
                    ivPsd.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_psw_active));
                } else {
                    ivPsd.setImageDrawable(CompatUtil.getDrawable(this, R.mipmap.icon_psw));
                }
            }
                break;
            default:
                break;
        }
    }
}
