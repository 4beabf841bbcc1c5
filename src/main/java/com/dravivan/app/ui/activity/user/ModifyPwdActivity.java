/*
 * Changes the login password through three inputs for the old, new and confirmed password. Each
 * input is capped at 16 characters and filtered for emoji. Every text change reruns setBtnEnable,
 * which enables the confirm button only when all three trimmed values have at least 6 characters.
 * Confirm checks that the new and confirmed passwords match after trimming, then asks the
 * presenter to change the password. On success every tracked activity is finished and the login
 * screen starts.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.user.impl.ModifyPwdPresenter;
import com.telvotra.app.presenter.user.listener.IModifyPwdContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.ClearEditText;

public class ModifyPwdActivity extends BaseActivity<IModifyPwdContract.Presenter, IModifyPwdContract.View>
        implements IModifyPwdContract.View, FilterEmojiTextWatcher.TextWatcherCallBack {


    @BindView(R.id.et_old_pwd)
    ClearEditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    ClearEditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    ClearEditText etConfirmPwd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @NonNull
    @Override
    protected IModifyPwdContract.Presenter setPresent() {
        return new ModifyPwdPresenter(this);
    }

    @NonNull
    @Override
    protected IModifyPwdContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.modify_login_pwd, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initListener() {
        // This activity is the callback for all three watchers, so an edit in any field checks the
        // button again.
        etOldPwd.addTextChangedListener(new FilterEmojiTextWatcher(this, etOldPwd, this));
        etNewPwd.addTextChangedListener(new FilterEmojiTextWatcher(this, etNewPwd, this));
        etConfirmPwd.addTextChangedListener(new FilterEmojiTextWatcher(this, etConfirmPwd, this));

        // Input is capped at 16 characters; setBtnEnable also requires at least 6 after trimming.
        TextViewUtil.setEditTextMaxLength(etOldPwd, 16);
        TextViewUtil.setEditTextMaxLength(etNewPwd, 16);
        TextViewUtil.setEditTextMaxLength(etConfirmPwd, 16);
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The comparison uses trimmed text, so "abc123 " and "abc123" count as equal, and the
        // trimmed values are the ones sent.
        if (!etNewPwd.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            showToast(CompatUtil.getString(this, R.string.staff_pwd_input_not_same));
            return;
        }
        getPresent().modifyPsd(etOldPwd.getText().toString().trim(), etNewPwd.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        setBtnEnable();
    }

    private void setBtnEnable() {
        // Spaces count toward the 16-character cap but not toward the 6-character minimum: "
        // 12345 " trims to 5 characters and keeps the button disabled.
        if (!TextUtils.isEmpty(etOldPwd.getText().toString())
                && etOldPwd.getText().toString().trim().length() >= 6
                && !TextUtils.isEmpty(etNewPwd.getText().toString())
                && etNewPwd.getText().toString().trim().length() >= 6
                && !TextUtils.isEmpty(etConfirmPwd.getText().toString())
                && etConfirmPwd.getText().toString().trim().length() >= 6
                ) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }

    }

    @Override
    public void modifyPsdSuccess() {
        ToastUtils.showToast(this, CompatUtil.getString(this, R.string.modify_pwd_succeed_tips));
        // Every activity that AppManager tracks is finished before the login screen is started.
        AppManager.getInstance().finishAll();
        Intent intent = new Intent(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }
}
