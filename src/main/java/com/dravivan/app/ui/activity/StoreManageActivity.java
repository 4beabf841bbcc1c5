/*
 * Shows a store management screen. The cached login supplies the shop name and the saved logo id,
 * and each tapped entry either opens another screen, shows a store-code or take-number dialog, or
 * opens a picture picker for the logo. Changing the logo runs as a chain: the picker starts an
 * album or camera request, onActivityResult routes the result to a crop step, the cropped image
 * goes to the presenter for upload, onUploadImageComplete records the new id and asks the
 * presenter to update the merchant logo, and updateMerchantLogoSuccess redraws the logo and writes
 * the id back to preferences and the cached user. After the delayed load, the presenter also
 * fetches the shop's capital raise project.
 */
package com.dravivan.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideCircleTransform;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.presenter.BasePresentRx;
import com.google.gson.Gson;
import com.lorvalin.jurisdiction.annotation.ViewAuthorityCheckTrace;
import com.dravivan.app.ui.activity.bulkdelivery.BulkDeliveryIndexActivity;
import com.dravivan.app.ui.activity.business.BusinessSettingActivity;
import com.dravivan.app.ui.activity.cate.CateManagerActivity;
import com.dravivan.app.ui.activity.coupon.CouponManageActivity;
import com.dravivan.app.ui.activity.data.DataManagerEntranceActivity;
import com.dravivan.app.ui.activity.desk.DeskManagerActivity;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.dravivan.app.ui.activity.marketing.MarketingManagerActivity;
import com.dravivan.app.ui.activity.marketing.RechargePresentedActivity;
import com.dravivan.app.ui.activity.member.MemberManageActivity;
import com.dravivan.app.ui.activity.order.OrderActivity;
import com.dravivan.app.ui.activity.periodreduced.PeriodReducedManageActivity;
import com.dravivan.app.ui.activity.pos.SweepSizeOrderSettingActivity;
import com.dravivan.app.ui.activity.receipt.ReceiptSettingActivity;
import com.dravivan.app.ui.activity.recruit.MyRecruitActivity;
import com.dravivan.app.ui.activity.recruit.ShareholderListActivity;
import com.dravivan.app.ui.activity.staff.StaffAuthManageActivity;
import com.dravivan.app.ui.activity.staff.StaffManagementActivity;
import com.dravivan.app.ui.activity.user.ShopNoticeActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PaymentCodeDialog;
import com.telvotra.app.common.dialog.TakeNumberDialog;
import com.telvotra.app.presenter.IStoreManageContract;
import com.telvotra.app.presenter.StoreManagePresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.LineTextView;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.request.merchant.ShopLogoRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

@Deprecated
public class StoreManageActivity extends BaseActivity<IStoreManageContract.Presenter, IStoreManageContract.View> implements IStoreManageContract.View {

    /**
     * Each fucId pairs this view with a function id for the authority annotation, and the values
     * are used as they stand; views without the annotation, such as the store name and logo, carry
     * none.
     */
    @ViewAuthorityCheckTrace(fucId = 9008)
    @BindView(R.id.receipt_setting)
    TextView receiptSetting;
    @ViewAuthorityCheckTrace(fucId = 7005)
    @BindView(R.id.tv_recharge_presented)
    TextView tvRechargePresented;
    @ViewAuthorityCheckTrace(fucId = 9007)
    @BindView(R.id.tv_advance_function)
    TextView tvAdvanceFunction;
    @ViewAuthorityCheckTrace(fucId = 9001)
    @BindView(R.id.tv_business)
    LineTextView tvBusiness;
    @ViewAuthorityCheckTrace(fucId = 9002)
    @BindView(R.id.tv_pos)
    LineTextView tvPos;
    @ViewAuthorityCheckTrace(fucId = 9003)
    @BindView(R.id.tv_cate)
    LineTextView tvCate;
    @ViewAuthorityCheckTrace(fucId = 9004)
    @BindView(R.id.tv_desk)
    LineTextView tvDesk;
    @ViewAuthorityCheckTrace(fucId = 9005)
    @BindView(R.id.tv_take_out)
    TextView tvTakeOut;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_liao_mei_wei)
    TextView tvLiaoMeiWei;
    @BindView(R.id.tv_shareholder_list)
    TextView tvShareholderList;
    @ViewAuthorityCheckTrace(fucId = 6001)
    @BindView(R.id.tv_staff_auth_manage)
    LineTextView tvStaffAuthManage;
    @ViewAuthorityCheckTrace(fucId = 6002)
    @BindView(R.id.tv_staff)
    LineTextView tvStaff;
    @ViewAuthorityCheckTrace(fucId = 9006)
    @BindView(R.id.tv_data)
    LineTextView tvData;
    @BindView(R.id.tv_recruit)
    LineTextView tvRecruit;
    @ViewAuthorityCheckTrace(fucId = 7001)
    @BindView(R.id.tv_marketing)
    LineTextView tvMarketing;
    @ViewAuthorityCheckTrace(fucId = 7002)
    @BindView(R.id.tv_period_reduced)
    LineTextView tvPeriodReduced;
    @ViewAuthorityCheckTrace(fucId = 7003)
    @BindView(R.id.tv_member)
    LineTextView tvMember;
    @ViewAuthorityCheckTrace(fucId = 7004)
    @BindView(R.id.tv_coupon)
    LineTextView tvCoupon;

    /**
     * Held so that updateMerchantLogoSuccess can set the new logo on it and save it back as JSON;
     * it stays null when no user is cached, and then that write is skipped.
     */
    private LoginResponse loginResponse;
    /**
     * Sent as a parcelable to MyRecruitActivity when the recruit entry is tapped.
     */
    private RecruitResponse recruitResponse;
    /**
     * Set by takePhoto and kept across the round trip so onActivityResult can hand it to
     * GetImageUtils; album and crop results pass it too, even when no photo was taken and it is
     * still null.
     */
    private Uri photoUri;

    /**
     * Logo source chooser, built once in initSelectCodePopupWindow and shown from the logo click;
     * it is null until initView has run.
     */
    private SelectPicturePopupWindow selectImgPW = null;
    /**
     * Id of the last uploaded logo, set in onUploadImageComplete and read in
     * updateMerchantLogoSuccess to build the image URL and persist it; it is 0 until an upload
     * finishes.
     */
    private long logoPicId;

    @Override
    @NonNull
    protected IStoreManageContract.Presenter setPresent() {
        // The presenter is bound to this view and reports back through the
        // IStoreManageContract.View callbacks below.
        return new StoreManagePresenter(this);
    }

    @Override
    @NonNull
    protected IStoreManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.main_storemanagement, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViewData();
    }

    private void initViewData() {
        // Without a cached user, the logo and name keep their layout defaults, but the picker is
        // still built so the logo click works.
        loginResponse = LoginResponse.getCacheUserInfo();
        if (null != loginResponse) {
            // This local string shadows the long field of the same name and holds the id saved
            // with saveLogoPicId. It must parse as a long, or parseLong throws
            // NumberFormatException.
            String logoPicId = SharedPreUtil.getLogoPicId();
            if (!TextUtils.isEmpty(logoPicId)) {
                // Builds a 360 by 360 image URL for the id, with the trailing 0 passed as it
                // stands; the circle transform rounds the image before it is set into ivLogo.
                String url = GetImageUtils.getImageUrl(Long.parseLong(logoPicId), 360, 360, 0);
                GlideUtil.getGlide(this, url).bitmapTransform(new GlideCircleTransform(this)).
                        into(ivLogo);
            }
            tvStoreName.setText(TextViewUtil.valueOf(loginResponse.getShopName()));
        }
        initSelectCodePopupWindow();
    }

    /**
     * 弹出框初始化
     */
    private void initSelectCodePopupWindow() {
        // The listener maps the picker's action codes to GetImageUtils calls: 4098 opens the album
        // and 4097 the camera, and any other code does nothing.
        selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
            @Override
            public void onClick(View v, int action) {
                switch (action) {
                    case 4098:
                        GetImageUtils.selectImage(StoreManageActivity.this);
                        break;
                    case 4097:
                        photoUri = GetImageUtils.takePhoto(StoreManageActivity.this);
                        break;
                }

            }
        });
        // Hides the wifi and clear-cache entries of the shared popup, which play no part in
        // picking a logo.
        selectImgPW.setWifiVisible(View.GONE);
        selectImgPW.setClearCacheVisible(View.GONE);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Runs from the base class's delayed-load hook rather than initView; the presenter answers
        // through findCapitalRaiseProject.
        getPresent().findCapitalRaiseProjectByShopId();
    }

    @OnClick({R.id.iv_logo, R.id.tv_marketing, R.id.tv_member, R.id.tv_period_reduced,
            R.id.tv_staff, R.id.tv_staff_auth_manage, R.id.tv_shareholder_list,
            R.id.tv_recruit, R.id.tv_take_out, R.id.tv_data, R.id.tv_business,
            R.id.tv_desk, R.id.tv_store_qr, R.id.tv_take_number, R.id.tv_pos, R.id.receipt_setting,
            R.id.tv_cate, R.id.tv_advance_function, R.id.tv_coupon, R.id.tv_recharge_presented,
            R.id.tv_shop_notice, R.id.tv_order})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick but not matched here are ignored. Every navigation case passes
        // false as IntentUtil's last argument, so those screens all start the same way.
        switch (view.getId()) {
            case R.id.tv_store_qr://门店码
                // The store code dialog needs a saved pay code URL; without one, a hint toast
                // shows and the dialog is not opened.
                if (TextUtils.isEmpty(SharedPreUtil.getShopPayCodeUrl())) {
                    showToast(getString(R.string.desk_get_order_url_fial_hint));
                    return;
                }
                PaymentCodeDialog.show(this);
                break;
            case R.id.tv_shop_notice://公告
                IntentUtil.startActivity(this, ShopNoticeActivity.class, false);
                break;
            case R.id.tv_take_number://取号码
                onClickTakeNumber();
                break;
            case R.id.iv_logo:
                // Shows the picker anchored on the logo view, at the bottom of the window with
                // zero offsets.
                selectImgPW.showAtLocation(ivLogo, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_staff_auth_manage://员工权限管理
                IntentUtil.startActivity(this, StaffAuthManageActivity.class, false);
                break;
            case R.id.tv_staff://员工管理
                IntentUtil.startActivity(this, StaffManagementActivity.class, false);
                break;
            case R.id.tv_shareholder_list://股东列表
                IntentUtil.startActivity(this, ShareholderListActivity.class, false);
                break;
            case R.id.tv_recruit://我的招募
                Bundle params = new Bundle();
                // The key is the simple class name, so the receiving screen must read it with that
                // same key.
                params.putParcelable(RecruitResponse.class.getSimpleName(), recruitResponse);
                IntentUtil.startActivityWithBundle(this, MyRecruitActivity.class, params, false);
                break;
            case R.id.tv_take_out://外卖
                IntentUtil.startActivity(this, BulkDeliveryIndexActivity.class, false);
                break;
            case R.id.tv_data://报表统计
                IntentUtil.startActivity(this, DataManagerEntranceActivity.class, false);
                break;
            case R.id.tv_business://营业管理
                IntentUtil.startActivity(this, BusinessSettingActivity.class, false);
                break;
            case R.id.tv_desk://桌台管理
                IntentUtil.startActivity(this, DeskManagerActivity.class, false);
                break;
            case R.id.tv_pos:
                IntentUtil.startActivity(this, SweepSizeOrderSettingActivity.class, false);
                break;
            case R.id.receipt_setting:
                IntentUtil.startActivity(this, ReceiptSettingActivity.class, false);
                break;
            case R.id.tv_cate://分类管理
                IntentUtil.startActivity(this, CateManagerActivity.class, false);
                break;
            case R.id.tv_advance_function://增值服务
                IntentUtil.startActivity(this, IncrementDetailActivity.class, false);
                break;
            case R.id.tv_recharge_presented://充值赠送
                IntentUtil.startActivity(this, RechargePresentedActivity.class, false);
                break;
            case R.id.tv_marketing://营销中心
                IntentUtil.startActivity(this, MarketingManagerActivity.class, false);
                break;
            case R.id.tv_period_reduced://限时优惠
                IntentUtil.startActivity(this, PeriodReducedManageActivity.class, false);
                break;
            case R.id.tv_member://会员管理
                IntentUtil.startActivity(this, MemberManageActivity.class, false);
                break;
            case R.id.tv_coupon://优惠券管理
                IntentUtil.startActivity(this, CouponManageActivity.class, false);
                break;
            case R.id.tv_order://流水，查看更多
                IntentUtil.startActivity(this, OrderActivity.class, false);
                break;
        }
    }

    /**
     * Take-number flow: with no scavenging URL, a hint shows and the method stops; with a URL and
     * a cached number, the dialog opens at once; with a URL but no cached number, the number is
     * fetched and saved first, then the dialog opens.
     */
    private void onClickTakeNumber() {
        String scavengingNumberUrl = SharedPreUtil.getScavengingNumberUrl();
        if(TextUtils.isEmpty(scavengingNumberUrl)) {
            showToast(getString(R.string.desk_get_order_url_fial_hint2));
        } else {
            String takeNumber = SharedPreUtil.getTakeNumber();
            if(TextUtils.isEmpty(takeNumber)) {
                // A new BasePresentRx holds this request's listener, and only handlerSuccess is
                // overridden here. The number is saved before the dialog opens, so a later tap
                // takes the cached branch.
                new BasePresentRx<>().addHttpListener(ShopSettingHttp.getScavengingNumber(new CallBackIml<Response<String>>() {
                    @Override
                    public void handlerSuccess(Response<String> response) {
                        SharedPreUtil.saveTakeNumber(response.getData());
                        TakeNumberDialog.show(StoreManageActivity.this);
                    }
                }));
            } else {
                TakeNumberDialog.show(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and code 96 are accepted; any other result code, such as a cancel, falls
        // through with no action.
        if (Activity.RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    // Album and camera results are handed to GetImageUtils with the two trailing
                    // arguments 1 and 1. Only a REQUEST_CROP result leads to an upload.
                    GetImageUtils.onActivityResult(StoreManageActivity.this, requestCode, photoUri, data, 1, 1);
                    break;
                case GetImageUtils.REQUEST_CROP:
                    // The cropped result from GetImageUtils goes to the presenter, which reports
                    // back through onUploadImageComplete or onUploadImageError.
                    getPresent().getUploadVoucher(GetImageUtils.onActivityResult(StoreManageActivity.this, requestCode, photoUri, data));
                    break;
            }
        }
    }

    @Override
    public void onUploadImageComplete(final long id) {
        // runOnUiThread keeps the field write and the presenter call on the main thread, whichever
        // thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored before the update request so that updateMerchantLogoSuccess redraws and
                // persists this same id.
                logoPicId = id;
                // Read again from the cache rather than from the field; if no user is cached, the
                // id is kept but no logo update is sent.
                LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
                if (null != loginResponse) {
                    // The request carries the id as a string alongside the shop and merchant ids,
                    // so id 123 is sent as "123".
                    getPresent().updateMerchantLogo(new ShopLogoRequest(String.valueOf(id), loginResponse.getShopId(), loginResponse.getMerchantId()));
                }
            }
        });
    }

    @Override
    public void onUploadImageError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(StringFormat.formatForRes(R.string.common_upload_fail));
            }
        });
    }

    @Override
    public void findCapitalRaiseProject(RecruitResponse recruitResponse) {
    }

    @Override
    public void updateMerchantLogoSuccess() {
        showToast(StringFormat.formatForRes(R.string.common_upload_success));
        // Redraws from logoPicId with the same 360 by 360 URL and circle transform that
        // initViewData uses, so the logo looks the same on the next visit.
        Glide.with(this).load(GetImageUtils.getImageUrl(logoPicId, 360, 360, 0)).
                bitmapTransform(new GlideCircleTransform(this)).
                into(ivLogo);
        // Persists the id where initViewData reads it the next time the screen opens.
        SharedPreUtil.saveLogoPicId(String.valueOf(logoPicId));
        if (null != loginResponse) {
            // Keeps the cached user in step: the logo is set on the instance read at start, and
            // the whole object is written back as JSON; this is skipped when no user was cached
            // then.
            loginResponse.setShopLogo(String.valueOf(logoPicId));
            SharedPreUtil.saveUser(new Gson().toJson(loginResponse, LoginResponse.class));
        }
    }
}
