/*
 * Shows a goods-count summary and acts as a hub that opens the other goods-management screens.
 * Counts are requested from the presenter in delayLoadData and again on each resume, and arrive
 * back in getCountGoodsSummarySuccess, which writes four formatted numbers into text views. On
 * each resume, init also reads three shop settings from ShopSettingCache to decide which optional
 * entries are shown. The no-discount entry goes through the presenter first, and
 * getNoDiscountCateSuccess then opens the next screen with the returned list.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.member.NoEnjoyDiscountCateActivity;
import com.dravivan.app.ui.activity.printer.PrinterManagerActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.cate.impl.CateManagerPresenter;
import com.telvotra.app.presenter.cate.listener.ICateManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.merchandise.CountGoodsSummaryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

public class CateManagerActivity extends BaseActivity<ICateManagerContract.Presenter, ICateManagerContract.View> implements ICateManagerContract.View {
    /**
     * Views bound by ButterKnife from activity_cate_manager; most are click targets routed through
     * onViewClicked.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_catecombomanager)
    TextView tvCatecombomanager;
    @BindView(R.id.tv_recyclebin)
    TextView tvRecyclebin;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_meatplate)
    TextView tvMeatplate;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_hadlablecate)
    TextView tvHadlablecate;


    /**
     * The three summary rows open the sell-up, for-sale and sold-out lists, and all three use
     * request code 4105.
     */
    @BindView(R.id.ll_catesaleall)
    LinearLayout llCatesaleall;
    @BindView(R.id.ll_cateonlinenums)
    LinearLayout llCateonlinenums;
    @BindView(R.id.ll_cateoutline)
    LinearLayout llCateoutline;
    @BindView(R.id.tv_catenums)
    TextView tvCatenums;
    @BindView(R.id.tv_catecls)
    TextView tvCatecls;
    @BindView(R.id.tv_online_cates)
    TextView tvOnlineCates;
    @BindView(R.id.tv_outline_cates)
    TextView tvOutlineCates;
    @BindView(R.id.tv_soldout_cates)
    TextView tvSoldoutCates;

    /**
     * These start true, so an entry stays visible when the cache holds no record for its setting;
     * once a record has been read, the field keeps that result until a later record replaces it.
     */
    private boolean doubleCate = true;
    private boolean practice = true;
    private boolean hadlablecate = true;

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Counts are also requested in doOnResume, so the summary is fetched here and again on
        // every return to this screen.
        getPresent().getCountGoodsSummary();
    }

    @Override
    @NonNull
    protected ICateManagerContract.Presenter setPresent() {
        return new CateManagerPresenter(this);
    }

    @Override
    @NonNull
    protected ICateManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    private void init() {
        // Each setting is looked up by its setting code turned into a string. A record counts as
        // enabled only when its open status equals OPEN's status string; any other status hides
        // the entry.
        ShopSettingResponse shopSetting =  ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.DOUBLE_DISHES.getSettingCode()));
        if (shopSetting != null) {
            doubleCate = TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSetting.getOpenStatus());
        }
        // For example, a DOUBLE_DISHES record whose status is not OPEN sets doubleCate to false,
        // and tvMeatplate becomes GONE.
        tvMeatplate.setVisibility(doubleCate ? View.VISIBLE : View.GONE);

        shopSetting =  ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.FEED.getSettingCode()));
        if (shopSetting != null) {
            practice = TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSetting.getOpenStatus());
        }
        tvPractice.setVisibility(practice ? View.VISIBLE : View.GONE);

        shopSetting =  ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.LABEL.getSettingCode()));
        if (shopSetting != null) {
            hadlablecate = TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSetting.getOpenStatus());
        }
        tvHadlablecate.setVisibility(hadlablecate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // The settings are read again on every resume, so a change made on another screen shows up
        // when the user comes back here.
        init();
        getPresent().getCountGoodsSummary();
    }

    @OnClick({R.id.tv_back, R.id.img_add, R.id.img_search, R.id.tv_catenums, R.id.ll_catesaleall, R.id.ll_cateonlinenums, R.id.ll_cateoutline, R.id.tv_catecls, R.id.tv_catecombomanager, R.id.tv_recyclebin
            , R.id.tv_warning, R.id.tv_switch, R.id.tv_meatplate, R.id.tv_practice, R.id.tv_no_discount_goods, R.id.tv_hadlablecate, R.id.tv_print_setting, R.id.tv_reset_estimate})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        // Each case starts one screen. The only exception is tv_no_discount_goods, which asks the
        // presenter and opens its screen only on success.
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_reset_estimate:
                intent = new Intent(CateManagerActivity.this, ResetEstimateActivity.class);
                startActivity(intent);
                break;
            case R.id.img_add:
                intent = new Intent(this, AddOrCompileActivity.class);
                // operationType 0 is passed in a Bundle to the add/edit screen; the meaning of
                // that value is decided by the receiving screen.
                Bundle bundle = new Bundle();
                bundle.putInt("operationType", 0);
                intent.putExtras(bundle);
                // Request code 4105 is shared by the add screen and the three summary rows, and
                // onActivityResult matches it.
                startActivityForResult(intent, 4105);
                break;
            case R.id.img_search:
                intent = new Intent(this, CateSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_catesaleall:
                intent = new Intent(CateManagerActivity.this, SellUpActivity.class);
                startActivityForResult(intent, 4105);
                break;
            case R.id.ll_cateonlinenums:
                intent = new Intent(CateManagerActivity.this, ForSaleActivity.class);
                startActivityForResult(intent, 4105);
                break;
            case R.id.ll_cateoutline:
                intent = new Intent(CateManagerActivity.this, SoldOutActivity.class);
                startActivityForResult(intent, 4105);
                break;
            case R.id.tv_catecls:
                intent = new Intent(CateManagerActivity.this, CateClassifyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_print_setting:
                intent = new Intent(CateManagerActivity.this, PrinterManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_catecombomanager:
                intent = new Intent(CateManagerActivity.this, CateComboManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recyclebin:
                intent = new Intent(CateManagerActivity.this, CateRecycledActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_warning:
                intent = new Intent(CateManagerActivity.this, StockThresholdValueSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_switch:
                intent = new Intent(CateManagerActivity.this, BusinessSwitchManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_meatplate:
                intent = new Intent(CateManagerActivity.this, TwoSortsManageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_practice:
                intent = new Intent(CateManagerActivity.this, ChargeManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hadlablecate:
                intent = new Intent(CateManagerActivity.this, HaveToAddLabelCateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_no_discount_goods:
                // No screen opens here directly: getNoDiscountCateSuccess starts it once the
                // presenter returns the list.
                getPresent().getNoDiscountCate();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCountGoodsSummarySuccess(CountGoodsSummaryResponse response) {
        // A null response leaves the previous texts in place.
        if (response != null) {
            // Each count goes into a string resource template; the total, on-shelf and sell-out
            // counts use their own templates, and the off-shelf count uses common_single.
            tvCatenums.setText(StringFormat.formatForRes(R.string.catemanager_catenums,response.getTotal()));
            tvOnlineCates.setText(StringFormat.formatForRes(R.string.common_item,response.getOnShelveCount()));
            tvOutlineCates.setText(StringFormat.formatForRes(R.string.common_single,response.getOffShelveCount()));
            tvSoldoutCates.setText(StringFormat.formatForRes(R.string.common_item,response.getSellOutCount()));
        }
    }

    @Override
    public void getNoDiscountCateSuccess(List<MerchandiseResponse> cates) {
        Intent intent = new Intent(this, NoEnjoyDiscountCateActivity.class);
        // The cast needs the presenter's list to be an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("noDiscountCate", (ArrayList<? extends Parcelable>) cates);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 4105 sets the inherited haveLoad flag; cancelled
        // results and other request codes change nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 4105:
                    haveLoad = true;
                    break;
                default:
                    break;
            }
        }
    }
}
