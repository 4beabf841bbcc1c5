/*
 * Shows the binding and open status of two takeout platforms, labelled mt and ele, and lets the
 * user start or remove a binding. On every resume it asks the presenter for platform details.
 * getPoiDetailsSuccess splits the reply into mtPlatform and elePlatform, and setMtPlatform and
 * setElePlatform then refresh the labels. The toolbar's right button toggles an edit mode that
 * reveals delete icons, and tapping an unbound row requests a URL that getStoreMapSuccess opens. A
 * back press first closes the ele hint panel and otherwise finishes with RESULT_OK.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.bulkdelivery.ITakeOutManageContract;
import com.telvotra.app.presenter.bulkdelivery.TakeOutManagePresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

import java.util.List;

public class TakeOutManageActivity extends BaseActivity<ITakeOutManageContract.Presenter, ITakeOutManageContract.View> implements ITakeOutManageContract.View, CustomSwitch.OnClickButtonListener {

    @BindView(R.id.iv_delete_ele)
    ImageView ivDeleteEle;
    @BindView(R.id.tv_ele)
    TextView tvEle;
    @BindView(R.id.tv_not_login_ele)
    TextView tvNotLoginEle;
    @BindView(R.id.tv_delete_ele_holder)
    TextView tvDeleteEleHolder;
    @BindView(R.id.ll_ele)
    LinearLayout llEle;
    @BindView(R.id.rl_ele_bing_hint)
    RelativeLayout rlEleBintHint;
    @BindView(R.id.tv_meituan_account)
    TextView tvMeituanAccount;
    @BindView(R.id.tv_ele_account)
    TextView tvEleAccount;

    @BindView(R.id.iv_delete_mt)
    ImageView ivDeleteMt;
    @BindView(R.id.tv_mt)
    TextView tvMt;
    @BindView(R.id.tv_not_login_mt)
    TextView tvNotLoginMt;
    @BindView(R.id.tv_delete_mt_holder)
    TextView tvDeleteMtHolder;
    @BindView(R.id.ll_mt)
    LinearLayout llMt;


    /**
     * Starts false, so delete icons stay hidden until the first toolbar toggle.
     */
    private boolean isEditing = false;
    /**
     * Latest details per platform, replaced on each details reply; null is treated as not bound.
     */
    private PlatformTypeDetailsResponse mtPlatform;
    private PlatformTypeDetailsResponse elePlatform;

    @Override
    @NonNull
    protected ITakeOutManageContract.Presenter setPresent() {
        return new TakeOutManagePresenter(this);
    }

    @Override
    @NonNull
    protected ITakeOutManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_take_out_manage;
    }


    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.take_out_platform_manage, true);
        getToolBarView().setRightText(getString(R.string.common_edit));
        // Each tap flips isEditing, then onEditStatusChange redraws the label and rows from the
        // new value.
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                isEditing = !isEditing;
                onEditStatusChange();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


    }

    /**
     * While editing, only bound platforms stay listed. For example, mtPlatform with bindStatus 0
     * hides llMt during editing, and llMt reappears when editing ends. Delete icons and holder
     * texts follow isEditing directly.
     */
    public void onEditStatusChange() {
        getToolBarView().setRightText(getString(isEditing ? R.string.common_complie : R.string.common_edit));
        if (isEditing) {
            llMt.setVisibility(isNotLogin(mtPlatform) ? View.GONE : View.VISIBLE);
            llEle.setVisibility(isNotLogin(elePlatform) ? View.GONE : View.VISIBLE);
        } else {
            llMt.setVisibility(View.VISIBLE);
            llEle.setVisibility(View.VISIBLE);
        }
        ivDeleteEle.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        ivDeleteMt.setVisibility(isEditing ? View.VISIBLE : View.GONE);

        tvDeleteEleHolder.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        tvDeleteMtHolder.setVisibility(isEditing ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Reloads on every resume, so statuses refresh after returning from the page opened by
        // getStoreMapSuccess.
        getPresent().getPoiDetails();
    }

    @OnClick({R.id.iv_delete_mt, R.id.ll_mt, R.id.iv_delete_ele, R.id.ll_ele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_mt:
                // Confirmation comes first: only the left-button callback calls releaseBinding,
                // and no listener is passed for the other button.
                PromptDialogManager.show(this, R.string.common_tips, R.string.release_binding_mt,
                        R.string.common_sure, R.color.k4,
                        com.framework.R.string.common_cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                            @Override
                            public void onClickLeftButton() {
                                getPresent().releaseBinding();
                            }
                        }, null);
                break;
            case R.id.ll_mt:
                // Binding starts only for an unbound platform, and a tap on a bound row does
                // nothing; this row passes 0 and the ele row passes 1.
                if (mtPlatform == null || mtPlatform.getBindStatus() == 0) {
                    getPresent().getStoreMap(0);
                }
                break;
            case R.id.iv_delete_ele:
                // Confirming here does not unbind the ele row. Instead it retitles the toolbar,
                // shows the hint panel and clears the right text, and onBackPressed undoes that
                // state.
                PromptDialogManager.show(this, R.string.common_tips, R.string.release_binding_mt,
                        R.string.common_sure, R.color.k4,
                        com.framework.R.string.common_cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                            @Override
                            public void onClickLeftButton() {
                                getToolBarView().setTitleText("解绑饿了么账号");
                                rlEleBintHint.setVisibility(View.VISIBLE);
                                getToolBarView().setRightText(null);
                            }
                        }, null);
                break;
            case R.id.ll_ele:
                if (elePlatform == null || elePlatform.getBindStatus() == 0) {
                    getPresent().getStoreMap(1);
                }
                break;
            default:

                break;
        }
    }


    @Override
    public void click(View v) {
        switch (v.getId()) {


            default:
                break;

        }
    }

    @Override
    public void getPoiDetailsSuccess(List<PlatformTypeDetailsResponse> result) {
        // Both fields are reset first, so a platform missing from this reply reads as not bound.
        // Type 0 goes to mtPlatform and every other type to elePlatform, with a later duplicate
        // winning. A null or empty list leaves both null.
        mtPlatform = null;
        elePlatform = null;
        if (result != null && !result.isEmpty()) {
            for (PlatformTypeDetailsResponse typeDetailsResponse : result) {
                if (typeDetailsResponse.getPlatformType() == 0) {
                    mtPlatform = typeDetailsResponse;
                } else {
                    elePlatform = typeDetailsResponse;
                }
            }
        }
        setMtPlatform();
        setElePlatform();
    }

    @Override
    public void getStoreMapSuccess(int platformType, String url) {
        Intent intent = new Intent();
        // An ACTION_VIEW intent lets whichever installed app handles the URI show the page.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    public void setMtPlatform() {
        // Picks one of three labels: not-login when the platform is unbound, otherwise open or
        // closed from openStatus. For example, bindStatus 1 with openStatus 1 gives take_out_open,
        // and with openStatus 0 gives take_out_close. isOperation runs only after isNotLogin is
        // false, so mtPlatform is non-null there.
        tvNotLoginMt.setText(isNotLogin(mtPlatform) ? R.string.take_out_platform_not_login : (isOperation(mtPlatform) ? R.string.take_out_open : R.string.take_out_close));
        tvMeituanAccount.setText(isNotLogin(mtPlatform) ? "" : mtPlatform.getCaterLoginInfo());
        tvMeituanAccount.setVisibility(isNotLogin(mtPlatform) ? View.GONE : View.VISIBLE);
    }

    public void setElePlatform() {
        // Same rules as setMtPlatform, applied to elePlatform and the ele views.
        tvNotLoginEle.setText(isNotLogin(elePlatform) ? R.string.take_out_platform_not_login : (isOperation(elePlatform) ? R.string.take_out_open : R.string.take_out_close));
        tvEleAccount.setText(isNotLogin(elePlatform) ? "" : elePlatform.getCaterLoginInfo());
        tvEleAccount.setVisibility(isNotLogin(elePlatform) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the hint panel is open, back closes it and restores the title and edit label
        // without leaving the screen.
        if (rlEleBintHint.getVisibility() == View.VISIBLE) {
            rlEleBintHint.setVisibility(View.GONE);
            getToolBarView().setRightText(getString(R.string.common_edit));
            getToolBarView().setTitleText(getString(R.string.take_out_platform_manage));
        } else {
            // The caller receives RESULT_OK on every exit, whether or not anything changed.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Unbound means no record or bindStatus 0; any other bindStatus counts as bound.
     */
    public boolean isNotLogin(PlatformTypeDetailsResponse platform) {
        if (platform == null || platform.getBindStatus() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Only openStatus 1 counts as open; the platform must be non-null.
     */
    public boolean isOperation(PlatformTypeDetailsResponse platform) {
        if (platform.getOpenStatus() == 1) {
            return true;
        }
        return false;
    }

}
