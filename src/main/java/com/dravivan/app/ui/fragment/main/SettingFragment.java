/*
 * Shows the settings screen with the saved account, the app version and the service phone number
 * from the cached login. One click handler sends each row to an activity, a confirmation dialog or
 * a presenter call (update check, logout, cache clearing). The presenter answers through the
 * ISettingContract.View callbacks cleanCacheFinish, logoutSuccess and needUpdateVersion, which
 * show toasts or move to another screen.
 */
package com.dravivan.app.ui.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.BaseApplication;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.activity.DemoApplication;
import com.dravivan.app.ui.activity.user.AboutUsActivity;
import com.dravivan.app.ui.activity.user.AppUpdateActivity;
import com.dravivan.app.ui.activity.user.UserAccountActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseApp;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.dialog.CommonUseDialog;
import com.telvotra.app.common.dialog.DialogManager;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.OnClickViewListener;
import com.telvotra.app.presenter.user.impl.SettingPresenter;
import com.telvotra.app.presenter.user.listener.ISettingContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.user.LoginResponse;

public class SettingFragment extends BaseFragment<ISettingContract.Presenter, ISettingContract.View> implements ISettingContract.View {

    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.rl_service_tel)
    RelativeLayout rlServiceTel;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;

    /**
     * Built on first use in showCheanCacheDialog and reused on later taps.
     */
    private CommonUseDialog selectCleanCacheDialog;

    public static SettingFragment newInstance(){
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }


    @Override
    public ISettingContract.View getViewPresent() {
        return this;
    }

    @Override
    public ISettingContract.Presenter getPresent() {
        // Each call builds a new SettingPresenter; the update and logout clicks go through here,
        // while the cache dialog uses the inherited presenter field.
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        tvAccount.setText(TextViewUtil.valueOf(SharedPreUtil.getAccount()));
        tvVersion.setText(TextViewUtil.valueOf(AppInfo.getVerName(getActivity())));
        // No cached login gives an empty service phone string.
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        tvServiceTel.setText(TextViewUtil.valueOf(loginResponse != null ? loginResponse.getServicePhone() : ""));
    }

    private void initListener() {

    }

    @OnClick({R.id.rl_account, R.id.rl_about_us, R.id.tv_logout, R.id.rl_feed_back, R.id.rl_clear_cache, R.id.rl_version, R.id.rl_service_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                startActivity(new Intent(getActivity(),UserAccountActivity.class));
                break;
            case R.id.rl_version:
                getPresent().checkUpdate(true,true);
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(getActivity(),AboutUsActivity.class));
                break;
            case R.id.tv_logout:
                // Logout runs only from the dialog's right button; success returns through
                // logoutSuccess.
                PromptDialogManager.show(getActivity(), R.string.logout_tips, com.framework.R.string.common_cancel, R.color.k2,
                        R.string.common_sure, R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                getPresent().logout();
                            }
                        });

                break;
            case R.id.rl_service_tel:
                showChangeModelDialog();
                break;
            case R.id.rl_feed_back:
                break;
            case R.id.rl_clear_cache:
                showCheanCacheDialog();
                break;
            default:
                break;
        }
    }

    //确认是否拨打客服电话
    public void showChangeModelDialog() {
        // Does nothing when the shown number is empty; confirming calls call(), and cancel only
        // closes the dialog.
        if (!TextUtils.isEmpty(tvServiceTel.getText().toString())) {
            DialogManager.get().showHintDialog(getActivity(), "", tvServiceTel.getText().toString(), CompatUtil.getString(getActivity(), R.string.common_confirm), new OnClickViewListener() {
                @Override
                public boolean onClick(View v) {
                    call();
                    return true;
                }

            }, CompatUtil.getString(getActivity(), com.framework.R.string.common_cancel), new OnClickViewListener() {
                @Override
                public boolean onClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * ACTION_CALL dials straight away, so it is started only if CALL_PHONE is already granted;
     * otherwise nothing happens and no permission is requested.
     */
    private void call() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tvServiceTel.getText().toString());
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * Reuses the dialog_item_select layout: its own cancel view is hidden, the photo item becomes
     * "clear cache" and the album item becomes "cancel".
     */
    private void showCheanCacheDialog() {
        if (selectCleanCacheDialog == null) {
            selectCleanCacheDialog = new CommonUseDialog(getActivity(), R.style.dialog_style);
            selectCleanCacheDialog.setGravity(Gravity.BOTTOM);
            selectCleanCacheDialog.setWidth(ScreenUtil.getScreenWidth(getActivity()));
            selectCleanCacheDialog.init(R.layout.dialog_item_select);
            View view = selectCleanCacheDialog.getView();
            TextView tv_cancel = (TextView) view.findViewById(com.dravivan.print.R.id.tv_cancel);
            tv_cancel.setVisibility(View.GONE);
            TextView tv_takephoto = (TextView) view.findViewById(R.id.tv_takephoto);
            tv_takephoto.setText("清除应用缓存");
            tv_takephoto.setTextColor(getResources().getColor(R.color.c1));
            TextView tv_selectalbum = (TextView) view.findViewById(R.id.tv_selectalbum);
            tv_selectalbum.setText("取消");
            tv_selectalbum.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectCleanCacheDialog.dismiss();
                }
            });
            tv_takephoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog closes before clearing starts; the result comes back through
                    // cleanCacheFinish.
                    selectCleanCacheDialog.dismiss();
                    presenter.cleanCache();
                }
            });
            selectCleanCacheDialog.setCanceledOnTouchOutside(true);
        }
        selectCleanCacheDialog.show();
    }

    @Override
    public void cleanCacheFinish(boolean cleanStatus) {
        // The flag from the presenter only chooses the success or error message.
        if (cleanStatus) {
            showToast(CompatUtil.getString(getActivity(), R.string.clear_cache_success));
        } else {
            showToast(CompatUtil.getString(getActivity(), R.string.clear_cache_error));
        }
    }

    @Override
    public void logoutSuccess() {
        // Order matters: the application logout hook runs and the toast is shown while the
        // activity exists, then finishAll closes the tracked activities before the login screen
        // starts.
        DemoApplication.getInstance().onLogoutSuccess();
        ToastUtils.showToast(getActivity(), getString(R.string.logout_success_tips));
        Intent intent = new Intent(getActivity(), UserLoginActivity.class);
        AppManager.getInstance().finishAll();
        startActivity(intent);
    }


    @Override
    public void needUpdateVersion(PushAppUpdateContext updateInfo, boolean showTip) {
        // Missing update info or an empty version counts as up to date; showTip controls only
        // whether the toast appears.
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getVersion())) {
            if (showTip)
                BaseApp.getInstance().showToast(getString(R.string.app_is_newly));
            return;
        }
        // If the installed version code is 12, a server version whose derived code is 12 or lower
        // only shows the tip, while 13 opens the update screen.
        if (AppInfo.getVerCode(BaseApplication.getInstance()) >= AppInfo.getVerCodeByVerName(updateInfo.getVersion())) {
            if (showTip)
                BaseApp.getInstance().showToast(getString(R.string.app_is_newly));
            return;
        }
        Bundle bundle = new Bundle();
        // The update info is passed under its class's simple name as the key, with false as the
        // last startActivityWithBundle argument.
        bundle.putParcelable(PushAppUpdateContext.class.getSimpleName(), updateInfo);
        IntentUtil.startActivityWithBundle(getActivity(), AppUpdateActivity.class, bundle, false);
    }
}
