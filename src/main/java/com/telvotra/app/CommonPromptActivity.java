/*
 * Shows one prompt dialog over a transparent full-screen activity, configured by intent extras.
 * Without an action extra, the dialog has one button, and dismissing it or pressing back finishes
 * the activity with REQUEST_CODE_COMMON_PROMPT as the result code. With an action, the user is
 * logged out first and offered cancel or re-login. For action "9999", the right button logs in
 * again with the stored account and password; success saves the user data and restarts the main
 * screen, and an error opens the login screen. While resumed, the activity marks itself as shown
 * in BaseApp.
 */
package com.telvotra.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.framework.common.utils.AppManager;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.google.gson.Gson;
import com.dravivan.app.ui.activity.DemoApplication;
import com.dravivan.app.ui.activity.MainActivity2;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.UserHttp;
import com.telvotra.httpservice.model.request.user.LoginRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.user.LoginResponse;
import com.telvotra.httpservice.subscriber.CustomThrowable;

/**
 * 共同的提示界面
 *
 */
public class CommonPromptActivity extends AppCompatActivity implements PromptDialog.OnDimissListener,PromptDialog.OnClickRightButtonListener,IBaseView,PromptDialog.OnClickLeftButtonListener{
    /**
     * Used as the result code, not as a request code, by onDismiss and onBackPressed.
     */
    public static final int REQUEST_CODE_COMMON_PROMPT = 4321;
    private int buttonStringRes;
    private int buttonColorRes;
    private int hintStringRes;
    private String hintString;
    private String action;
    private IBasePresenter iBasePresenter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_prompt);
        // The runtime check matches the annotation: from Lollipop on, content is laid out under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.hide();
        }
        handleIntent(getIntent());
        iBasePresenter =  new BasePresentRx<>(this);
    }

    protected void handleIntent(Intent intent){
        if (intent != null){
            // Each int extra falls back to a default resource when absent; hintString and
            // dialog_action have no default and stay null.
            buttonStringRes = intent.getIntExtra("buttonStringRes", R.string.close);
            buttonColorRes = intent.getIntExtra("buttonColorRes", R.color.k4);
            hintStringRes = intent.getIntExtra("hintStringRes", R.string.confirm_delete_data_not);
            hintString = intent.getStringExtra("hintString");
            action = intent.getStringExtra("dialog_action");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume and cleared in onPause and onDestroy, so the flag is true only while
        // this activity is in front.
        BaseApp.getInstance().setIsShowPromptActivity(true);
        // Runs on every resume, so returning to this activity shows the dialog again and, when an
        // action is set, repeats the logout.
        showDialog();
    }

    private void showDialog(){
        if (TextUtils.isEmpty(action)){
            // A non-empty hintString takes precedence over hintStringRes.
            if (!TextUtils.isEmpty(hintString)){
                PromptDialogManager.showWithDimissListener(CommonPromptActivity.this,hintString,0,R.color.k2,buttonStringRes,buttonColorRes,this);
            }else {
                PromptDialogManager.showWithDimissListener(CommonPromptActivity.this,hintStringRes,0,R.color.k2,buttonStringRes,buttonColorRes,this);
            }
        }else {
            // This branch always uses hintString, even when it is null, and passes this activity
            // as the dismiss, right and left listener.
            DemoApplication.getInstance().onLogoutSuccess();
            PromptDialogManager.showWithDimissListener(CommonPromptActivity.this,hintString,R.string.cancel,R.color.k2,R.string.re_login,buttonColorRes,this,this,this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApp.getInstance().setIsShowPromptActivity(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.getInstance().setIsShowPromptActivity(false);

    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade animation to every close, including the one from the login callback.
        overridePendingTransition(com.framework.R.anim.fade_out_center,com.framework.R.anim.fade_out_center);
    }

    @Override
    public void onDismiss() {
        // With an action set, dismissing the dialog neither sets a result nor finishes.
        if (TextUtils.isEmpty(action)) {
            setResult(REQUEST_CODE_COMMON_PROMPT);
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Back always finishes with the prompt result, even when an action is set.
        setResult(REQUEST_CODE_COMMON_PROMPT);
        finish();
    }

    /**
     * Left empty: loading and toast requests from the presenter show nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(String msg, String action) {

    }

    @Override
    public void onClickRightButton() {
        LoginResponse baseResponse = LoginResponse.getCacheUserInfo();
        // Does nothing unless the action is "9999" and cached user info exists; the request uses
        // the account and password kept in SharedPreUtil, not the cached response.
        if (TextUtils.equals(action,"9999") && baseResponse != null) {
            LoginRequest loginReq = new LoginRequest();
            loginReq.setLoginName(SharedPreUtil.getAccount());
            loginReq.setAutoPassword(SharedPreUtil.getPassword());
            iBasePresenter.addHttpListener(UserHttp.login(loginReq, new CallBackIml<Response<LoginResponse>>() {
                @Override
                public void handlerSuccess(Response<LoginResponse> data) {
                    if (data != null && data.getData() != null) {
                        // Clears the stored logo first, so an account without a valid logo id
                        // keeps no earlier one.
                        SharedPreUtil.saveLogoPicId("");
                        SharedPreUtil.saveUser(new Gson().toJson(data.getData(), LoginResponse.class));
                        SharedPreUtil.saveShopId(data.getData().getShopId());
                        // The shop id is stored both as the shop id and as the temp id.
                        SharedPreUtil.saveTempId(data.getData().getShopId());
                        // The shop logo is preferred over the merchant logo. Each must be a
                        // positive integer string; non-numeric text does not qualify.
                        if(isPositiveId(data.getData().getShopLogo())){
                            SharedPreUtil.saveLogoPicId(String.valueOf(data.getData().getShopLogo()));
                        }else if(isPositiveId(data.getData().getMerchantLogoPicId())){
                            SharedPreUtil.saveLogoPicId(String.valueOf(data.getData().getMerchantLogoPicId()));
                        }

                        // Closes every other activity before opening the main screen, keeping this
                        // one as the launching context.
                        AppManager.getInstance().finishAllExcept(CommonPromptActivity.this);
                        MainActivity2.startMainActivity(CommonPromptActivity.this,null,false);
                    }
                }

                @Override
                public void error(CustomThrowable customThrowable) {
                    // Both failure paths send the user to the login screen and show the message
                    // from the error or the response as a long toast.
                    IntentUtil.startActivity(CommonPromptActivity.this,UserLoginActivity.class,false);
                    Toast.makeText(CommonPromptActivity.this,customThrowable.getErrorMessage(),Toast.LENGTH_LONG).show();
                }

                @Override
                public void fail(String code, Response<LoginResponse> data) {
                    IntentUtil.startActivity(CommonPromptActivity.this,UserLoginActivity.class,false);
                    Toast.makeText(CommonPromptActivity.this,data.getMsg(),Toast.LENGTH_LONG).show();
                }

                @Override
                public void finish() {
                    // Also closes this activity whenever the request callback's finish is invoked.
                    super.finish();
                    CommonPromptActivity.this.finish();
                }
            }));
        }
    }

    /**
     * Parses the text as an int: "12" gives true, "0" or "-3" give false, and "abc" or
     * "3000000000" throw NumberFormatException, which also gives false; null or empty text is
     * false without parsing.
     */
    private static boolean isPositiveId(String id) {
        try {
            return !TextUtils.isEmpty(id) && Integer.parseInt(id) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onClickLeftButton() {
        // Reacts only to action "9999"; for any other action nothing happens here.
        if (TextUtils.equals(action,"9999")){
            IntentUtil.startActivity(CommonPromptActivity.this,UserLoginActivity.class,true);
        }
    }
}
