/*
 * Runs the store management screen: it shows the shop logo and name from the cached login, opens
 * one activity or dialog per menu entry, and replaces the logo. Replacing the logo is a chain of
 * steps. The picture popup starts the camera or album, and onActivityResult passes the cropped
 * image to the presenter for upload. onUploadImageComplete then asks the presenter to bind the new
 * id to the shop, and updateMerchantLogoSuccess redraws and caches it. photoUri and logoPicId
 * carry state between these steps, so each step depends on the one before having run. Separately,
 * the capital raise project is fetched to decide whether the recruit and shareholder entries
 * appear.
 */
package com.dravivan.app.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.lorvalin.jurisdiction.viewbusiness.MenuRuleBusiness;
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
import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.dialog.PaymentCodeDialog;
import com.telvotra.app.common.dialog.TakeNumberDialog;
import com.telvotra.app.presenter.IStoreManageContract;
import com.telvotra.app.presenter.StoreManagePresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.LineTextView;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumShop;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.request.merchant.ShopLogoRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 店铺管理fragment
 */
public class StoreManageFragment extends BaseFragment<IStoreManageContract.Presenter, IStoreManageContract.View> implements IStoreManageContract.View {
    /**
     * 点击logo后选择图片的弹窗
     */
    private SelectPicturePopupWindow selectImgPW = null;
    /**
     * 用户信息
     */
    private LoginResponse loginResponse;
    /**
     * 相机拍照的Uri，作为成员变量临时保存
     */
    private Uri photoUri;
    /**
     * ivLogo
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * tvStaff
     */
    @ViewAuthorityCheckTrace(fucId = 6002)
    @BindView(R.id.tv_staff)
    LineTextView tvStaff;
    /**
     * tvStaffAuthManage
     */
    @ViewAuthorityCheckTrace(fucId = 6001)
    @BindView(R.id.tv_staff_auth_manage)
    LineTextView tvStaffAuthManage;
    /**
     * tvRecruit
     */
    @BindView(R.id.tv_recruit)
    LineTextView tvRecruit;
    /**
     * tvLiaoMeiWei
     */
    @BindView(R.id.tv_liao_mei_wei)
    TextView tvLiaoMeiWei;
    /**
     * tvShareholderList
     */
    @BindView(R.id.tv_shareholder_list)
    TextView tvShareholderList;
    /**
     * tvStoreName
     */
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    /**
     * tvRechargePresented
     */
    @ViewAuthorityCheckTrace(fucId = 7005, menuRuleCode = "1006")
    @BindView(R.id.tv_recharge_presented)
    TextView tvRechargePresented;
    /**
     * tvTakeOut
     */
    @ViewAuthorityCheckTrace(fucId = 9005, menuRuleCode = "1010")
    @BindView(R.id.tv_take_out)
    TextView tvTakeOut;
    /**
     * tvCoupon
     */
    @ViewAuthorityCheckTrace(fucId = 7004, menuRuleCode = "1009")
    @BindView(R.id.tv_coupon)
    LineTextView tvCoupon;

    /**
     * tvDesk
     */
    @ViewAuthorityCheckTrace(fucId = 9004)
    @BindView(R.id.tv_desk)
    LineTextView tvDesk;
    /**
     * tvData
     */
    @ViewAuthorityCheckTrace(fucId = 9006)
    @BindView(R.id.tv_data)
    LineTextView tvData;
    /**
     * tvCate
     */
    @ViewAuthorityCheckTrace(fucId = 9003)
    @BindView(R.id.tv_cate)
    LineTextView tvCate;
    /**
     * tvMarketing
     */
    @ViewAuthorityCheckTrace(fucId = 7001, menuRuleCode = "1005")
    @BindView(R.id.tv_marketing)
    LineTextView tvMarketing;
    /**
     * tvPeriodReduced
     */
    @ViewAuthorityCheckTrace(fucId = 7002, menuRuleCode = "1007")
    @BindView(R.id.tv_period_reduced)
    LineTextView tvPeriodReduced;
    /**
     * tvMember
     */
    @ViewAuthorityCheckTrace(fucId = 7003, menuRuleCode = "1008")
    @BindView(R.id.tv_member)
    LineTextView tvMember;
    /**
     * tvAdvanceFunction
     */
    @ViewAuthorityCheckTrace(fucId = 9007)
    @BindView(R.id.tv_advance_function)
    TextView tvAdvanceFunction;
    /**
     * receiptSetting
     */
    @ViewAuthorityCheckTrace(fucId = 9008)
    @BindView(R.id.receipt_setting)
    TextView receiptSetting;
    /**
     * tvPos
     */
    @ViewAuthorityCheckTrace(fucId = 9002)
    @BindView(R.id.tv_pos)
    LineTextView tvPos;
    /**
     * tvBusiness
     */
    @ViewAuthorityCheckTrace(fucId = 9001)
    @BindView(R.id.tv_business)
    LineTextView tvBusiness;

    /**
     * 当前上传图片id
     */
    private long logoPicId;

    /**
     * Last project delivered by findCapitalRaiseProject; it is passed to MyRecruitActivity as a
     * parcelable and is null when the fetch has not completed or returned nothing.
     */
    private RecruitResponse recruitResponse;

    /**
     * Becomes true once the presenter has delivered a project result, even a null one; until then
     * onResume repeats the request each time the fragment resumes.
     */
    private boolean getDataSuccess = false;

    /**
     * 初始化对象
     *
     * @return
     */
    public static StoreManageFragment newInstance() {
        // Takes no arguments, so the fragment needs no Bundle and reads all its data from caches
        // and the presenter.
        StoreManageFragment storeManageFragment = new StoreManageFragment();
        return storeManageFragment;
    }

    @Override
    public IStoreManageContract.View getViewPresent() {
        return this;
    }

    @Override
    public IStoreManageContract.Presenter getPresent() {
        // Constructs a new StoreManagePresenter bound to this fragment on each call, and this
        // fragment calls getPresent() directly for every request it makes.
        return new StoreManagePresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        // Runs after the base class has set up the view, so the bound views are available for the
        // cached data to fill.
        initViewData();
    }

    /**
     * 初始化
     */
    private void initViewData() {
        // When no user is cached, the logo and shop name keep their layout defaults, but the
        // picture popup below is still built so a logo tap can open it.
        loginResponse = LoginResponse.getCacheUserInfo();
        if (loginResponse != null) {
            String logoPicId = SharedPreUtil.getLogoPicId();
            if (!TextUtils.isEmpty(logoPicId)) {
                // The logo id is stored as a string and parsed as a long, so a non-numeric stored
                // value makes Long.parseLong throw; an empty value skips loading and leaves the
                // default image.
                String url = GetImageUtils.getImageUrl(Long.parseLong(logoPicId), 360, 360, 0);
                GlideUtil.getGlide(getActivity(), url)
                        .bitmapTransform(new com.framework.common.glide.GlideCircleTransform(getActivity())).into(ivLogo);
            }
            tvStoreName.setText(TextViewUtil.valueOf(loginResponse.getShopName()));
        }
        // Built once here, before any click can arrive, so the iv_logo case in onViewClicked can
        // use selectImgPW without a null check.
        initSelectCodePopupWindow();
    }

    /**
     * 初始化popupwindow
     */
    private void initSelectCodePopupWindow() {
        // Type 4097 is the camera choice and 4098 the album choice; other types do nothing.
        selectImgPW = new SelectPicturePopupWindow(getActivity(), new SelectPicturePopupWindow.SelectPictureClickListener() {
            @Override
            public void onClick(View view, int type) {
                switch (type) {
                    case 4097:// 拍照
                        // Only the camera path produces a Uri, and it is kept because
                        // onActivityResult needs it when the camera returns. An album pick leaves
                        // the previous photoUri in place.
                        photoUri = GetImageUtils.takePhoto(getActivity());
                        break;
                    case 4098:// 相册
                        GetImageUtils.selectImage(getActivity());
                        break;
                }
            }
        });
        // Hides the popup's Wi-Fi and clear-cache entries so only the picture choices are offered.
        selectImgPW.setWifiVisible(View.GONE);
        selectImgPW.setClearCacheVisible(View.GONE);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // First load of the capital raise project, reported back through findCapitalRaiseProject.
        getPresent().findCapitalRaiseProjectByShopId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the project request on each resume until findCapitalRaiseProject has run once.
        if (!getDataSuccess) getPresent().findCapitalRaiseProjectByShopId();
    }

    @OnClick({R.id.iv_logo, R.id.tv_store_qr, R.id.tv_order, R.id.tv_take_number, R.id.tv_recharge_presented, R.id.tv_take_out,
            R.id.tv_coupon, R.id.tv_staff, R.id.tv_shop_notice, R.id.tv_staff_auth_manage, R.id.tv_desk, R.id.tv_data,
            R.id.tv_cate, R.id.tv_marketing, R.id.tv_period_reduced, R.id.tv_member, R.id.tv_advance_function, R.id.tv_recruit, R.id.tv_shareholder_list,
            R.id.receipt_setting,R.id.tv_pos,R.id.tv_business})
    public void onViewClicked(View view) {
        // Used only by the recruit case, which must pass the project along to the next screen.
        Bundle bundle;
        switch (view.getId()) {
            //修改logo
            case R.id.iv_logo:
                // Shows the camera or album choice at the bottom of the window, with ivLogo as the
                // anchor view.
                selectImgPW.showAtLocation(ivLogo, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_store_qr:// 店铺二维码
                // The QR dialog is opened only when a shop payment code URL is cached; otherwise a
                // hint toast appears instead.
                if (TextUtils.isEmpty(SharedPreUtil.getShopPayCodeUrl())) {
                    showToast(getString(R.string.desk_get_order_url_fial_hint));
                } else {
                    PaymentCodeDialog.show(getActivity());
                }
                break;
            case R.id.tv_order://打印订单
                IntentUtil.startActivity(getActivity(), OrderActivity.class, false);
                break;
            case R.id.tv_take_number://取餐排号
                onClickTakeNumber();
                break;
            case R.id.tv_recharge_presented://充值赠送
                IntentUtil.startActivity(getActivity(), RechargePresentedActivity.class, false);
                break;
            case R.id.tv_take_out://外卖企业
                IntentUtil.startActivity(getActivity(), BulkDeliveryIndexActivity.class, false);
                break;
            case R.id.tv_coupon://优惠券
                IntentUtil.startActivity(getActivity(), CouponManageActivity.class, false);
                break;
            case R.id.tv_staff://员工管理
                IntentUtil.startActivity(getActivity(), StaffManagementActivity.class, false);
                break;
            case R.id.tv_staff_auth_manage://员工权限
                IntentUtil.startActivity(getActivity(), StaffAuthManageActivity.class, false);
                break;
            case R.id.tv_desk://桌位
                IntentUtil.startActivity(getActivity(), DeskManagerActivity.class, false);
                break;
            case R.id.tv_data://资料管理
                IntentUtil.startActivity(getActivity(), DataManagerEntranceActivity.class, false);
                break;
            case R.id.tv_cate://菜品管理
                IntentUtil.startActivity(getActivity(), CateManagerActivity.class, false);
                break;
            case R.id.tv_marketing://营销管理
                IntentUtil.startActivity(getActivity(), MarketingManagerActivity.class, false);
                break;
            case R.id.tv_period_reduced://分时折扣
                IntentUtil.startActivity(getActivity(), PeriodReducedManageActivity.class, false);
                break;
            case R.id.tv_member://会员设置
                IntentUtil.startActivity(getActivity(), MemberManageActivity.class, false);
                break;
            case R.id.tv_recruit://招商管理
                // The bundle key is the simple class name of RecruitResponse, so MyRecruitActivity
                // must read it with the same key. When the project has not loaded yet, null is
                // stored under that key.
                bundle = new Bundle();
                bundle.putParcelable(RecruitResponse.class.getSimpleName(), recruitResponse);
                IntentUtil.startActivityWithBundle(getActivity(), MyRecruitActivity.class, bundle, false);
                break;
            case R.id.tv_shareholder_list://股东列表
                IntentUtil.startActivity(getActivity(), ShareholderListActivity.class, false);
                break;
            case R.id.tv_advance_function://高级功能
                IntentUtil.startActivity(getActivity(), IncrementDetailActivity.class, false);
                break;
            case R.id.receipt_setting:
                IntentUtil.startActivity(getActivity(), ReceiptSettingActivity.class, false);
                break;
            case R.id.tv_shop_notice://商户公告
                IntentUtil.startActivity(getActivity(), ShopNoticeActivity.class, false);
                break;
            case R.id.tv_pos:
                IntentUtil.startActivity(getActivity(), SweepSizeOrderSettingActivity.class, false);
                break;
            case R.id.tv_business:
                IntentUtil.startActivity(getActivity(), BusinessSettingActivity.class, false);
                break;
        }
    }

    /**
     * 点击领号处理
     */
    private void onClickTakeNumber() {
        // Needs two cached values. Without the scavenging number URL, only a hint is shown. If the
        // URL exists but no take number is cached, the number is fetched first, stored, and then
        // the dialog opens. When a take number is already cached, the dialog opens at once without
        // a request.
        if (TextUtils.isEmpty(SharedPreUtil.getScavengingNumberUrl())) {
            showToast(getString(R.string.desk_get_order_url_fial_hint2));
        } else {
            if (TextUtils.isEmpty(SharedPreUtil.getTakeNumber())) {
                new BasePresentRx().addHttpListener(ShopSettingHttp.getScavengingNumber(new CallBackIml<Response<String>>() {
                    @Override
                    public void handlerSuccess(Response<String> data) {
                        // Saving before the dialog opens means the next tap takes the cached
                        // branch. The dialog is opened only from this success handler, so a failed
                        // request shows nothing here.
                        SharedPreUtil.saveTakeNumber(data.getData());
                        TakeNumberDialog.show(getActivity());
                    }
                }));
            } else {
                TakeNumberDialog.show(getActivity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts either RESULT_OK or result code 96; any other result code, including a cancel,
        // drops the result, so no upload starts.
        if (Activity.RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                // Album and camera results go to the same handler, which is given photoUri, data
                // and the arguments 1 and 1. Its return value is not used; the crop result is
                // handled in the REQUEST_CROP case.
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:// 相册或相机返回图片
                    GetImageUtils.onActivityResult(getActivity(), requestCode, photoUri, data, 1, 1);
                    break;
                case GetImageUtils.REQUEST_CROP:// 获取上传图片地址
                    // The value returned for the crop result is sent to the presenter for upload,
                    // and the outcome comes back through onUploadImageComplete or
                    // onUploadImageError.
                    getPresent().getUploadVoucher(GetImageUtils.onActivityResult(getActivity(), requestCode, photoUri, data));
                    break;
            }
        }
    }

    @Override
    public void onUploadImageComplete(final long id) {
        // Flowable.just(1) is used only to run the body on the Android main thread; the emitted
        // value is ignored. The id is stored in logoPicId before the update request, because
        // updateMerchantLogoSuccess later redraws and saves that field.
        Flowable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        logoPicId = id;
                        // Reads the user cache again instead of using the field. With no cached
                        // user, no update request is sent, and the uploaded id is kept only in
                        // logoPicId.
                        LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
                        if (loginResponse != null) {
                            getPresent().updateMerchantLogo(new ShopLogoRequest(String.valueOf(id), loginResponse.getShopId(), loginResponse.getMerchantId()));
                        }
                    }
                });
    }

    @Override
    public void onUploadImageError() {
        // Same main-thread hop as onUploadImageComplete, so the failure toast is shown on the UI
        // thread.
        Flowable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        showToast(StringFormat.formatForRes(R.string.common_upload_fail));
                    }
                });
    }

    @Override
    public void updateMerchantLogoSuccess() {
        // Relies on logoPicId from onUploadImageComplete. The logo is loaded at the same 360 by
        // 360 size and circle transform that initViewData uses, so both paths look the same.
        showToast(StringFormat.formatForRes(R.string.common_upload_success));
        Glide.with(this.getActivity())
                .load(GetImageUtils.getImageUrl(logoPicId, 360, 360, 0))
                .bitmapTransform(new GlideCircleTransform(getActivity()))
                .into(ivLogo);
        // Saving the id here lets initViewData show the new logo the next time the fragment
        // starts.
        SharedPreUtil.saveLogoPicId(String.valueOf(logoPicId));
        // Updates the user object read in initViewData, not a fresh copy, and writes it back as
        // JSON. When no user was cached at startup, only the logo id preference is updated.
        if (loginResponse != null) {
            //缓存一份到本地
            loginResponse.setShopLogo(String.valueOf(logoPicId));
            SharedPreUtil.saveUser(new Gson().toJson(loginResponse, LoginResponse.class));
        }
    }

    @Override
    public void findCapitalRaiseProject(RecruitResponse recruitResponse) {
        // Set before the null check, so an empty result also stops the retries in onResume.
        getDataSuccess = true;
        this.recruitResponse = recruitResponse;
        if (recruitResponse != null) {
            // With no project, these three entries keep the visibility they have in the layout.
            tvLiaoMeiWei.setVisibility(View.VISIBLE);
            // Menu rule code 1012 decides the recruit entry's visibility. It is hidden only when
            // the rule action equals the invisible code; any other action shows it.
            int myRecruitmentAction = new MenuRuleBusiness().getActionToCode("1012");
            if (EnumShop.MenuRuleActionEnum.RULE_ACTION_INVISIBLE.getCode() == myRecruitmentAction) {
                tvRecruit.setVisibility(View.GONE);
            } else {
                tvRecruit.setVisibility(View.VISIBLE);
            }
            // Menu rule code 1013 decides the shareholder list entry in the same way: hidden only
            // for the invisible action, shown for any other.
            int shareholderListAction = new MenuRuleBusiness().getActionToCode("1013");
            if (EnumShop.MenuRuleActionEnum.RULE_ACTION_INVISIBLE.getCode() == shareholderListAction) {
                tvShareholderList.setVisibility(View.GONE);
            } else {
                tvShareholderList.setVisibility(View.VISIBLE);
            }
        }
    }

}
