/*
 * Shows the outcome of a registration. handleIntent stores the RegisterResponse passed under
 * "key_obj", and initView then fills a merchant-account block and a shop-account block from it. A
 * block is hidden when its account is empty. Each line is built from a string resource with the
 * value inserted and is rendered as HTML. No presenter is involved: the screen only displays
 * intent data. Leaving with back always lands on UserLoginActivity.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.user.RegisterResponse;

/**
 * <pre>
 * desc   :  注册结果
 * </pre>
 */
public class RegisterSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_register_result_merchant)
    TextView tvRegisterResultMerchant;
    @BindView(R.id.tv_register_result_merchant_psw)
    TextView tvRegisterResultMerchantPsw;
    @BindView(R.id.ll_register_merchant_account)
    LinearLayout llRegisterMerchantAccount;
    @BindView(R.id.tv_register_result_manager)
    TextView tvRegisterResultManager;
    @BindView(R.id.tv_register_result_manager_psw)
    TextView tvRegisterResultManagerPsw;
    @BindView(R.id.ll_register_manager_account)
    LinearLayout llRegisterManagerAccount;

    /**
     * Registration result read from the intent. When the extra is absent this stays null, and
     * initView then leaves every view as the layout defines it.
     */
    private RegisterResponse info;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return null;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_register_success;
    }

    @Override
    @NonNull
    protected IBaseView setViewPresent() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The key must match the one the sending screen used. A missing extra yields null here
        // rather than an exception.
        info = intent.getParcelableExtra("key_obj");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.register_result, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (null != info) {
            // TextUtils.isEmpty treats null and "" alike. An absent merchant account therefore
            // hides the whole row pair, so its password line is never shown on its own.
            if (TextUtils.isEmpty(info.getMerchantAccount())) {
                llRegisterMerchantAccount.setVisibility(View.GONE);
            } else {
                llRegisterMerchantAccount.setVisibility(View.VISIBLE);
                tvRegisterResultMerchant.setText(getStringFromHtml(R.string.register_result_merchant, info.getMerchantAccount()));
                // The password is shown whenever the account is non-empty, even if the password
                // itself is empty or null.
                tvRegisterResultMerchantPsw.setText(getStringFromHtml(R.string.register_result_psw, info.getMerchantPwd()));
            }
            // The shop account is decided independently of the merchant account, so any of the
            // four combinations of visible blocks can occur.
            if (TextUtils.isEmpty(info.getShopAccount())) {
                llRegisterManagerAccount.setVisibility(View.GONE);
            } else {
                llRegisterManagerAccount.setVisibility(View.VISIBLE);
                tvRegisterResultManager.setText(getStringFromHtml(R.string.register_result_manager, info.getShopAccount()));
                // Reuses the same password resource as the merchant block. Only the value passed
                // in differs.
                tvRegisterResultManagerPsw.setText(getStringFromHtml(R.string.register_result_psw, info.getShopPwd()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has already begun finishing this screen. It opens the
        // login screen and asks IntentUtil to close the other activities, so back does not return
        // to the registration form.
        IntentUtil.startActivityAndFinishOtherAll(this, UserLoginActivity.class, true, true);
    }

    /**
     * Fills the resource's placeholder with param via StringFormat.formatForRes, then parses the
     * result with Html.fromHtml so that any tags in the resource render as styled text.
     */
    private Spanned getStringFromHtml(@StringRes int resId, String param) {
        return Html.fromHtml(StringFormat.formatForRes(resId, param));
    }
}
