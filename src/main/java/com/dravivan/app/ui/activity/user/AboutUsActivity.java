/*
 * Shows the About screen: during setup it reads the cached login data to either load the agent's
 * logo as a circle or hide it, and it reacts to two taps. Tapping the account row copies the
 * displayed account text to the clipboard, then opens a hint dialog whose confirm button launches
 * another app's launcher activity by explicit component. Tapping the other link sends a VIEW
 * intent for a web address. Any failure while copying or building the dialog ends in a toast.
 */
package com.dravivan.app.ui.activity.user;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideCircleTransform;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.DialogManager;
import com.telvotra.app.common.listener.OnClickViewListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.httpservice.model.response.user.LoginResponse;

/**
 * Acts as its own IBaseView; setPresent supplies no presenter.
 */
public class AboutUsActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.desc2)
    TextView desc2;
    @BindView(R.id.iv_agentLogo)
    ImageView ivAgentLogo;
    @BindView(R.id.tv_agentName)
    TextView tvAgentName;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_realize)
    TextView tvRealize;

    @Override
    @NonNull
    protected IBasePresenter setPresent() {
        return null;
    }

    @Override
    @NonNull
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.about_us2, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        // getCacheUserInfo yields null when nothing is cached. That case, a blank logo id and a
        // non-positive id all hide the logo.
        LoginResponse cacheUserInfo = LoginResponse.getCacheUserInfo();
        // The null and empty checks come first, so parseLong never sees a null or empty string.
        // For example, id "0" hides the logo, while "125" loads image 125.
        if (cacheUserInfo == null ||
                TextUtils.isEmpty(cacheUserInfo.getAgentLogoPicId()) || Long.parseLong(cacheUserInfo.getAgentLogoPicId()) <= 0) {
            ivAgentLogo.setVisibility(View.GONE);
        } else {
            // Requests a 360 by 360 image for the id and crops it to a circle. The agent name
            // label is made visible only in this branch.
            Glide.with(this).load(GetImageUtils.getImageUrl(Long.parseLong(cacheUserInfo.getAgentLogoPicId()), 360, 360, 0)).bitmapTransform(new GlideCircleTransform(this)).into(ivAgentLogo);
            tvAgentName.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {


    }

    /**
     * A single handler serves both bound views and dispatches on the view id.
     */
    @OnClick({R.id.ll_weixin,R.id.tv_realize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                showDialog();
                break;
            case R.id.tv_realize:
                realizeLizi();
                break;

        }
    }

    private void showDialog() {
        try {
            // The copy runs before the dialog is built. If it throws, the outer catch shows a
            // toast and no dialog appears.
            copy(tvWeixin.getText().toString(), this);
            DialogManager.get().showHintDialog(AboutUsActivity.this, "", getString(R.string.wechat_copy_succeed_tips), getString(R.string.common_sure),new OnClickViewListener() {
                        @Override
                        public boolean onClick(View view) {
                            try {
                                Intent intent = new Intent();
                                // Names the target package and its launcher activity explicitly.
                                // If that app is not installed, startActivity throws
                                // ActivityNotFoundException, which becomes a toast instead of a
                                // crash.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showToast(AboutUsActivity.this,getString(R.string.open_wechat_failure));
                            }
                            return true;
                        }
                    }, "取消", new OnClickViewListener() {
                        @Override
                        public boolean onClick(View view) {
                            return true;
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showToast(AboutUsActivity.this,"复制微信公众号失败,请重试");
        }
    }

    //复制微信公众号
    public void copy(String content, Context context) {
        // Reads the system clipboard service. The text is trimmed first, so a label of " abc " is
        // copied as "abc".
        android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }

    private void realizeLizi(){
        Intent intent= new Intent();
        // This action string is the value of Intent.ACTION_VIEW, so the system chooses an app that
        // can show the web URI.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.vendor.example/");
        intent.setData(content_url);
        startActivity(intent);
    }
}
