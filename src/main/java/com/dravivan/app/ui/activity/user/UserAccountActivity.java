/*
 * Shows the signed-in account and the shop it belongs to, and opens ModifyPwdActivity when the
 * change-password row is tapped. BaseActivity drives the screen: getContentViewID picks the
 * layout, setUpToolbar sets the title with its back option, and initView fills both text fields
 * from locally stored data. No presenter or network call is involved.
 */
package com.dravivan.app.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.user.LoginResponse;

/**
 * 账号信息：登录账号、所属门店，进入修改登录密码
 */
public class UserAccountActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    /**
     * UserAccountActivity_ViewBinding assigns these by id, so they are non-null only between
     * binding and unbind.
     */
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return null;
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.account_title, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvAccount.setText(TextViewUtil.valueOf(SharedPreUtil.getAccount()));
        // The shop name comes from the cached login response. When nothing is cached, the field
        // shows an empty string instead of failing.
        LoginResponse user = LoginResponse.getCacheUserInfo();
        tvShopName.setText(TextViewUtil.valueOf(user != null ? user.getShopName() : ""));
    }

    @OnClick(R.id.rl_modify_pwd)
    public void onModifyPwdClicked() {
        IntentUtil.startActivity(this, ModifyPwdActivity.class, false);
    }
}
