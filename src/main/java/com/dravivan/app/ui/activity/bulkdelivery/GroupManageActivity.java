/*
 * Manages the group-buy account binding for one platform, shown in the take-out management layout
 * with its icons and labels replaced. Each resume asks GroupBuyManagePresenter for details of
 * platform type 0; the success callback stores them and updates the row label. Tapping an unbound
 * row asks for a URL and opens it in an external viewer. In edit mode, toggled from the toolbar,
 * only bound rows stay visible with delete icons, and a confirmed delete asks the presenter to
 * release the binding.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.bulkdelivery.GroupBuyManagePresenter;
import com.telvotra.app.presenter.bulkdelivery.IGroupBuyManageContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.bulkdelivery.PlatformTypeDetailsResponse;

public class GroupManageActivity extends BaseActivity<IGroupBuyManageContract.Presenter, IGroupBuyManageContract.View> implements IGroupBuyManageContract.View {
    /**
     * Second argument of every presenter call here, always paired with platform type 0.
     */
    public static final int BUSINESS_ID = 1;
    @BindView(R.id.iv_delete_mt)
    ImageView ivDeleteMt;
    @BindView(R.id.tv_delete_mt_holder)
    TextView tvDeleteMtHolder;
    @BindView(R.id.tv_mt)
    TextView tvMt;
    @BindView(R.id.tv_not_login_mt)
    TextView tvNotLoginMt;
    @BindView(R.id.ll_mt)
    LinearLayout llMt;
    @BindView(R.id.iv_delete_ele)
    ImageView ivDeleteEle;
    @BindView(R.id.tv_delete_ele_holder)
    TextView tvDeleteEleHolder;
    @BindView(R.id.tv_ele)
    TextView tvEle;
    @BindView(R.id.tv_not_login_ele)
    TextView tvNotLoginEle;
    @BindView(R.id.ll_ele)
    LinearLayout llEle;
    @BindView(R.id.rl_ele_bing_hint)
    RelativeLayout rlEleBintHint;
    private boolean isEditing = false;
    /**
     * Latest details for platform type 0; null until the first details callback, and the row logic
     * treats null like an unbound account.
     */
    private PlatformTypeDetailsResponse mtPlatform;
    private PlatformTypeDetailsResponse baiduPlatform;


    @NonNull
    @Override
    protected IGroupBuyManageContract.Presenter setPresent() {
        return new GroupBuyManagePresenter(this);
    }

    @NonNull
    @Override
    protected IGroupBuyManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        // The take-out management layout is reused; handleIntent swaps its icons and texts for the
        // group-buy ones.
        return R.layout.activity_take_out_manage;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // tvMt and tvEle are used here, so the views must already be bound when handleIntent runs.
        TextViewUtil.setDrawable(tvMt, R.mipmap.icon_mtdp, 0);
        TextViewUtil.setDrawable(tvEle, R.mipmap.icon_nm, 0);

        tvMt.setText(R.string.group_mt_account);
        tvEle.setText(R.string.group_baidu_account);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.group_buy_manage, true);
        getToolBarView().setRightText(getString(R.string.common_edit));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Each tap flips between edit and normal mode; the right text then switches
                // between the complete and edit labels.
                isEditing = !isEditing;
                onEditStatusChange();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    public void onEditStatusChange() {
        getToolBarView().setRightText(getString(isEditing ? R.string.common_complie : R.string.common_edit));
        if (isEditing) {
            // Edit mode hides a row unless its details exist with a non-zero bindStatus, so only
            // bound accounts can be deleted; leaving edit mode shows both rows again.
            llMt.setVisibility(mtPlatform != null && mtPlatform.getBindStatus() != 0 ? View.VISIBLE : View.GONE);
            llEle.setVisibility(baiduPlatform != null && baiduPlatform.getBindStatus() != 0 ? View.VISIBLE : View.GONE);
        } else {
            llMt.setVisibility(View.VISIBLE);
            llEle.setVisibility(View.VISIBLE);
        }

        // The delete icons and their placeholders follow the edit flag together.
        ivDeleteEle.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        ivDeleteMt.setVisibility(isEditing ? View.VISIBLE : View.GONE);

        tvDeleteEleHolder.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        tvDeleteMtHolder.setVisibility(isEditing ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Runs on every resume, so returning from the external URL reloads the details.
        getPresent().getTuanGouDetails(0, BUSINESS_ID);
    }

    @OnClick({R.id.iv_delete_mt, R.id.ll_mt, R.id.iv_delete_ele, R.id.ll_ele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_mt:
                // Confirming with the first dialog button releases platform type 0.
                PromptDialogManager.show(GroupManageActivity.this, R.string.common_tips, R.string.release_binding_mt, R.string.common_sure, R.color.k4, com.framework.R.string.common_cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                    @Override
                    public void onClickLeftButton() {
                        getPresent().releaseTuanGou(0, BUSINESS_ID);
                    }
                }, null);
                break;
            case R.id.ll_mt:
                // A row whose details are missing or have bindStatus 0 starts the binding flow; a
                // bound row does nothing when tapped.
                if (mtPlatform == null || mtPlatform.getBindStatus() == 0) {
                    getPresent().getTuanGouMap(0, BUSINESS_ID);
                }
                break;
            case R.id.ll_ele:
                // The second row only shows a fixed message; no request is made.
                showToast("暂未开放");
                break;
        }
    }

    public void setMtPlatform() {
        // A non-zero bindStatus selects group_no_bing; a zero bindStatus or missing details
        // selects group_have_bing.
        tvNotLoginMt.setText(mtPlatform != null && mtPlatform.getBindStatus() != 0 ? getString(R.string.group_no_bing) : getString(R.string.group_have_bing));
    }

    public void setElePlatform() {
        tvNotLoginEle.setText(baiduPlatform != null && baiduPlatform.getBindStatus() != 0 ? getString(R.string.group_no_bing) : getString(R.string.group_have_bing));
    }


    @Override
    public void getTuanGouMapSuccess(int platformType, String url) {
        // An empty or null URL is ignored, so no viewer opens.
        if (!TextUtils.isEmpty(url)) {
            //打开
            Intent intent = new Intent();
            // ACTION_VIEW with the parsed URI hands the URL to whatever app handles it, typically
            // a browser.
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    @Override
    public void getTuanGouDetailsSuccess(int platformType, PlatformTypeDetailsResponse platformTypeDetailsResponse) {
        // Only platform type 0 is handled; details for other types are dropped.
        if (platformType == 0) {//美团
            mtPlatform = platformTypeDetailsResponse;
            setMtPlatform();
        }
    }
}
