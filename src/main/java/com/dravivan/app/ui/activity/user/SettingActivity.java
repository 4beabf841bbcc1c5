/*
 * Settings screen that shows the stored account, the installed version name and the cached user's
 * service phone, and sends each row tap to navigation, a dialog or a SettingPresenter call. The
 * presenter created in setPresent reports back through the ISettingContract.View methods here:
 * cleanCacheFinish after a cache clear, logoutSuccess after logout and needUpdateVersion after an
 * update check. The service-phone text view is the one source of the number, both in the hint
 * dialog and in the number that call dials.
 */
package com.dravivan.app.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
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
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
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

/**
 * Acts as both the screen and its own contract view, so setViewPresent returns this and the
 * presenter calls back into the methods below.
 */
@Deprecated
public class SettingActivity extends BaseActivity<ISettingContract.Presenter, ISettingContract.View>
        implements ISettingContract.View {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @BindView(R.id.rl_service_tel)
    RelativeLayout rlServiceTel;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Bottom dialog for clearing the cache. It is built on first use in showCheanCacheDialog and
     * kept, so later taps reuse the same instance and its listeners.
     */
    private CommonUseDialog selectCleanCacheDialog;

    @NonNull
    @Override
    protected ISettingContract.Presenter setPresent() {
        return new SettingPresenter(this);
    }

    @NonNull
    @Override
    protected ISettingContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.setting, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        initListener();

    }

    /**
     * Fills the three value labels once, passing each source value through TextViewUtil.valueOf
     * before display. The service phone comes from the cached login response, and this label's
     * text is read back later by showChangeModelDialog and call.
     */
    private void initData() {
        tvAccount.setText(TextViewUtil.valueOf(SharedPreUtil.getAccount()));
        tvVersion.setText(TextViewUtil.valueOf(AppInfo.getVerName(this)));
        tvServiceTel.setText(TextViewUtil.valueOf(LoginResponse.getCacheUserInfo().getServicePhone()));
    }

    private void initListener() {

    }


    /**
     * One handler serves every view listed in the annotation, and the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.rl_account, R.id.rl_clear_cache, R.id.rl_version, R.id.rl_service_tel,
            R.id.rl_feed_back, R.id.rl_about_us, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                startActivity(new Intent(this, UserAccountActivity.class));
                break;
            case R.id.rl_clear_cache:
                showCheanCacheDialog();
                break;
            case R.id.rl_version:
                // Asks the presenter for an update check; the result arrives in needUpdateVersion.
                getPresent().checkUpdate(true,true);
                break;
            case R.id.rl_service_tel:
                showChangeModelDialog();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_logout:
                // Logout needs confirmation first: only the right-hand button calls the
                // presenter's logout, and its success comes back through logoutSuccess.
                PromptDialogManager.show(this, R.string.logout_tips,
                        com.framework.R.string.common_cancel, R.color.k2,
                        R.string.common_sure, R.color.k4,
                        new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                getPresent().logout();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Opens the hint dialog only when the service label has text, so an empty number shows
     * nothing. The confirm button hands off to call(), and the cancel listener only returns true.
     */
    public void showChangeModelDialog() {
        if (!TextUtils.isEmpty(tvServiceTel.getText().toString())) {
            DialogManager.get().showHintDialog(this, "", tvServiceTel.getText().toString(),
                    CompatUtil.getString(this, R.string.common_confirm), new OnClickViewListener() {
                        @Override
                        public boolean onClick(View v) {
                            SettingActivity.this.call();
                            return true;
                        }
                    }, CompatUtil.getString(this, com.framework.R.string.common_cancel), new OnClickViewListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    });
        }
    }

    /**
     * Builds a tel: URI from the label text, so a label of 12345 gives tel:12345. ACTION_CALL
     * starts only when CALL_PHONE is already granted; otherwise the method returns without calling
     * and without asking for the permission.
     */
    private void call() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tvServiceTel.getText().toString());
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * On first call, builds the dialog from dialog_item_select at full screen width and pinned to
     * the bottom. It hides the layout's own cancel row and relabels the other two rows:
     * tv_takephoto clears the cache and tv_selectalbum closes the dialog. Touching outside also
     * closes it; every later call only shows the kept instance.
     */
    private void showCheanCacheDialog() {
        if (selectCleanCacheDialog == null) {
            selectCleanCacheDialog = new CommonUseDialog(this, R.style.dialog_style);
            selectCleanCacheDialog.setGravity(android.view.Gravity.BOTTOM);
            selectCleanCacheDialog.setWidth(ScreenUtil.getScreenWidth(this));
            selectCleanCacheDialog.init(R.layout.dialog_item_select);
            View view = selectCleanCacheDialog.getView();
            view.findViewById(com.dravivan.print.R.id.tv_cancel).setVisibility(View.GONE);

            final TextView tv_selectalbum = view.findViewById(R.id.tv_selectalbum);
            final TextView tv_takephoto = view.findViewById(R.id.tv_takephoto);

            tv_takephoto.setText("清除应用缓存");
            tv_takephoto.setTextColor(getResources().getColor(R.color.c1));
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
                    // The dialog closes before the presenter starts the clear; the outcome comes
                    // back through cleanCacheFinish.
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
        if (cleanStatus) {
            showToast(CompatUtil.getString(this, R.string.clear_cache_success));
        } else {
            showToast(CompatUtil.getString(this, R.string.clear_cache_error));
        }
    }

    @Override
    public void logoutSuccess() {
        DemoApplication.getInstance().onLogoutSuccess();
        ToastUtils.showToast(this, getString(R.string.logout_success_tips));
        Intent intent = new Intent(SettingActivity.this, UserLoginActivity.class);
        AppManager.getInstance().finishAll();
        startActivity(intent);
    }

    @Override
    public void needUpdateVersion(PushAppUpdateContext updateInfo, boolean showTip) {
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getVersion())) {
            if (AppInfo.getVerCode(BaseApplication.getInstance()) >= AppInfo.getVerCodeByVerName(updateInfo.getVersion())) {
                if (showTip) {
                    BaseApp.getInstance().showToast(getString(R.string.app_is_newly));
                }
            } else {
                Bundle mBundle = new Bundle();
                // The update info is parcelled under PushAppUpdateContext's simple class name, so
                // the receiving screen has to read it with that same key.
                mBundle.putParcelable(PushAppUpdateContext.class.getSimpleName(), updateInfo);
                IntentUtil.startActivityWithBundle(this, AppUpdateActivity.class, mBundle, false);
            }
        } else {
            if (showTip) {
                BaseApp.getInstance().showToast(getString(R.string.app_is_newly));
            }
        }
    }


}
