/*
 * Screen for setting or resetting a password. The sms_type, token and mobile extras are read in
 * setUpToolbar. sms_type 4097, which is also the default, selects the set-password title and an
 * in-place success state; any other value shows the reset title, then a toast and the login screen
 * on success. Each edit in either field goes through FilterEmojiTextWatcher to afterTextChanged,
 * which re-evaluates whether commit is enabled. Commit checks that the two entries match, then
 * calls FindPwdPresenter.setPsd, and the presenter reports success back through setPsdSuccess.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.user.impl.FindPwdPresenter;
import com.telvotra.app.presenter.user.listener.IFindPwdContract;
import com.telvotra.app.ui.R;

/**
 * <pre>
 * 设置密码
 * </pre>
 */
public class SetPwdActivity extends BaseActivity<IFindPwdContract.Presenter, IFindPwdContract.View>
        implements IFindPwdContract.View, FilterEmojiTextWatcher.TextWatcherCallBack {
    @BindView(R.id.et_enter_pwd)
    EditText etEnterPwd;
    @BindView(R.id.et_enter_again_pwd)
    EditText etEnterAgainPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_psd_format_ask_for)
    TextView tvPsdFormatAskFor;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_activate_success)
    TextView tvActivateSuccess;

    //短信类型
    private int smsType;
    /**
     * Intent value passed unchanged to setPsd together with mobile and the new password.
     */
    private String token;
    /**
     * Phone number sent with the new password. It is null when the intent lacks the extra.
     */
    String mobile;

    @NonNull
    @Override
    protected IFindPwdContract.Presenter setPresent() {
        return new FindPwdPresenter(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_set_pwd;
    }

    @NonNull
    @Override
    protected IFindPwdContract.View setViewPresent() {
        return this;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // When sms_type is missing the value falls back to 4097, so a bare intent behaves as the
        // set-password flow.
        smsType = getIntent().getIntExtra("sms_type", 4097);
        token = getIntent().getStringExtra("token");
        mobile = getIntent().getStringExtra("mobile");
        // Only 4097 gets the set title. Every other value gets the reset title, matching the
        // branch in setPsdSuccess.
        setToolBarView(4097 == smsType ? R.string.set_psd : R.string.reset_psd, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs once before any typing so the commit button reflects the fields' starting text,
        // normally disabled for empty fields.
        setBtnEnable();
        initData();
        initListener();
    }

    private void initData() {
    }

    private void initListener() {
        // Each field gets its own watcher with this activity as callback, so typing in either
        // field ends in afterTextChanged.
        etEnterPwd.addTextChangedListener(new FilterEmojiTextWatcher(this, etEnterPwd, this));
        etEnterAgainPwd.addTextChangedListener(new FilterEmojiTextWatcher(this, etEnterAgainPwd, this));
    }


    private void setBtnEnable() {
        // Enables commit only when both trimmed entries are at least 6 characters. For example, "
        // abc12 " trims to length 5 and keeps the button disabled, while "abc123" in both fields
        // enables it. Whether the two entries match is checked only on click.
        if (!TextUtils.isEmpty(etEnterPwd.getText().toString())
                && etEnterPwd.getText().toString().trim().length() >= 6
                && !TextUtils.isEmpty(etEnterAgainPwd.getText().toString())
                && etEnterAgainPwd.getText().toString().trim().length() >= 6) {
            tvCommit.setEnabled(true);
        } else {
            tvCommit.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // In the set flow, success turns this button into a login button. This check sends that
        // later tap to login instead of submitting again.
        if (tvActivateSuccess.getVisibility() == View.VISIBLE) {
            gotoLogin();
            return;
        }
        // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as equal. The
        // trimmed value is what gets submitted.
        if (!etEnterPwd.getText().toString().trim().equals(etEnterAgainPwd.getText().toString().trim())) {
            showToast(CompatUtil.getString(this, R.string.staff_pwd_input_not_same));
            return;
        }
        // Success comes back asynchronously through setPsdSuccess. Nothing else is shown here.
        getPresent().setPsd(mobile, etEnterPwd.getText().toString().trim(), token);
    }

    @Override
    public void setPsdSuccess() {
        // Branches on the same sms_type as the toolbar title.
        if (4097 == smsType) {
            // INVISIBLE keeps the input area's space in the layout, so the success text and button
            // do not jump, while GONE removes the format hint entirely.
            llInput.setVisibility(View.INVISIBLE);
            tvPsdFormatAskFor.setVisibility(View.GONE);
            tvActivateSuccess.setVisibility(View.VISIBLE);
            // Relabels commit as login. The visibility check at the top of onViewClicked then
            // handles its next tap.
            tvCommit.setText(CompatUtil.getString(this, R.string.login));
        } else {
            ToastUtils.showToast(this, CompatUtil.getString(this, R.string.set_psd_success));
            gotoLogin();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates the commit button after every edit to either field.
        setBtnEnable();
    }

    private void gotoLogin() {
        // Clears the activity stack held by AppManager, then opens login. finish() also ends this
        // screen, so back does not return to the password form.
        AppManager.getInstance().finishAll();
        Intent i = new Intent(this, UserLoginActivity.class);
        startActivity(i);
        finish();
    }
}
