/*
 * Store management hub for a merchant. It takes the shop list from the launching intent, shows the
 * cached user's shop logo and name, and turns taps on its menu rows into navigation. Goods,
 * business setup, coupon and member rows open their screen with an empty intent. The staff and
 * services rows send the stored shop list to SelectShopActivity, along with an operation type that
 * decides where that screen goes next. Shop data enters only through handleIntent.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.glide.GlideUtil;
import com.dravivan.app.ui.activity.business.BusinessSettingActivity;
import com.dravivan.app.ui.activity.cate.CateManagerActivity;
import com.dravivan.app.ui.activity.coupon.CouponManageActivity;
import com.dravivan.app.ui.activity.member.MemberManageActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.common.impl.UploadImagePresentRx;
import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CircleImageView;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店管理主页面
 */
public class MainStoreManagementActivity extends BaseActivity<IUploadImagePresenter, IUploadImageView> implements IUploadImageView,View.OnClickListener {

    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;

    @BindView(R.id.tv_shopName)
    TextView tv_shopName;

    @BindView(R.id.ll_goodManager)
    LinearLayout ll_goodManager;

    @BindView(R.id.ll_businessSetup)
    LinearLayout ll_businessSetup;

    @BindView(R.id.ll_memberCenter)
    LinearLayout ll_memberCenter;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    @BindView(R.id.ll_staffManagement)
    LinearLayout ll_staffManagement;

    @BindView(R.id.ll_services)
    LinearLayout ll_services;

    /**
     * Filled once from the intent and passed on unchanged to SelectShopActivity; it stays empty
     * when the extra is missing or empty, and is then forwarded as an empty list.
     */
    private List<ShopResponse> shopResponses = new ArrayList<>();

    @NonNull
    @Override
    protected IUploadImagePresenter setPresent() {
        return new UploadImagePresentRx(this);
    }

    @NonNull
    @Override
    protected IUploadImageView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_store_management2;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The key "param_shopresponses" must equal SelectShopActivity.PARAM_SHOPRESPONSES and the
        // key MainStoreOverviewActivity writes, or the list arrives as null.
        List<ShopResponse> getShopResponses = intent.getParcelableArrayListExtra("param_shopresponses");
        // A null or empty extra leaves shopResponses as its initial empty list instead of failing.
        if(getShopResponses == null || getShopResponses.isEmpty())
            return;
        shopResponses.addAll(getShopResponses);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.store_management, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both steps use the bound view fields, so the fields must already be set when initView
        // runs.
        initListener();
        initViewData();
    }

    public void initListener(){
        iv_logo.setOnClickListener(this);
        ll_goodManager.setOnClickListener(this);
        ll_businessSetup.setOnClickListener(this);
        ll_memberCenter.setOnClickListener(this);
        ll_coupon.setOnClickListener(this);
        ll_staffManagement.setOnClickListener(this);
        ll_services.setOnClickListener(this);
    }

    public void initViewData(){
        // The header comes from the cached login, not from shopResponses; with no cached user the
        // logo and name keep their layout defaults.
        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        if(loginResponse != null){
            GlideUtil.getGlide(this, loginResponse.getShopLogo(), R.mipmap.img_logo_null).into(iv_logo);
            tv_shopName.setText(loginResponse.getShopName());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id with no case here leads to no action.
        switch (v.getId()){
            case R.id.ll_goodManager:
                gotoActivity(CateManagerActivity.class);

                break;
            case R.id.ll_businessSetup:
                gotoActivity(BusinessSettingActivity.class);
                break;
            case R.id.ll_coupon:
                gotoActivity(CouponManageActivity.class);
                break;
            case R.id.ll_memberCenter:
                gotoActivity(MemberManageActivity.class);

                break;
            case R.id.ll_staffManagement:
                // The staff and services rows build the same intent and differ only in the
                // operation type. SelectShopActivity reads that type to pick its title and the
                // screen it opens when an item is tapped.
                Intent intent = new Intent(this, SelectShopActivity.class);
                // The cast holds because shopResponses is always created as an ArrayList.
                intent.putParcelableArrayListExtra(SelectShopActivity.PARAM_SHOPRESPONSES, (ArrayList<? extends Parcelable>) shopResponses);
                intent.putExtra(SelectShopActivity.PARAM_OPERATION_TYPE, SelectShopActivity.OPERATION_TYPE_STAFF_MANAGEMENT);
                startActivity(intent);
                break;
            case R.id.ll_services:
                Intent intent1 = new Intent(this, SelectShopActivity.class);
                intent1.putExtra(SelectShopActivity.PARAM_OPERATION_TYPE, SelectShopActivity.OPERATION_TYPE_SERVICES);
                intent1.putParcelableArrayListExtra(SelectShopActivity.PARAM_SHOPRESPONSES, (ArrayList<? extends Parcelable>) shopResponses);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Takes a raw Class and opens that screen with no extras.
     */
    private void gotoActivity(Class c){
        startActivity(new Intent(this, c));
    }


    @Override
    public void onUploadImageComplete(long progress) {

    }

    @Override
    public void onUploadImageError() {

    }
}
