/*
 * Shows one member's profile and lets staff edit and save that member's remark, with the presenter
 * doing the fetching and saving. The member comes in as the parcelable intent extra "memberInfo";
 * init() then asks the presenter for fresh data by merchant member id and loads the shop's member
 * discount setting into the static openMemberLevel flag. getMemberInfoSuccess stores the result
 * and fills the views, and setMemberInfo shows or hides the level and discount rows from whatever
 * openMemberLevel holds at that moment. Remark edits go out to CommonEditActivity and come back
 * through onActivityResult; saving goes through the presenter, whose success callback closes the
 * screen.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.member.impl.MemberInfoPresenter;
import com.telvotra.app.presenter.member.listener.IMemberInfoContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

public class MemberDataActivity extends BaseActivity<IMemberInfoContract.Presenter, IMemberInfoContract.View>
        implements IMemberInfoContract.View {
    /**
     * Request code that ties the remark editor started in onViewClicked to its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_REMARK = 0x1001;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(com.dravivan.print.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_enjoy_discount)
    RelativeLayout rlEnjoyDiscount;
    @BindView(R.id.tv_enjoy_discount)
    TextView tvEnjoyDiscount;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_register_shop)
    TextView tvRegisterShop;
    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;
    @BindView(R.id.tv_sales_clerk)
    TextView tvSalesClerk;
    @BindView(R.id.rl_inviter_info)
    RelativeLayout rlInviterInfo;
    @BindView(R.id.tv_inviter_info)
    TextView tvInviterInfo;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Set from the intent and replaced on each successful fetch; it can be null here, so
     * onViewClicked and back() check it while other callers go through getMemberInfoEntity().
     */
    private MemberInfoEntity memberInfoEntity;

    /**
     * Static, so it is shared by every instance and keeps its last value after this screen closes;
     * only a successful discount-setting load changes it.
     */
    public static boolean openMemberLevel;

    /**
     * Creates an empty entity when none is held, so callers get an object rather than null, though
     * its id may then be unset.
     */
    public MemberInfoEntity getMemberInfoEntity() {
        if (memberInfoEntity == null)
            memberInfoEntity = new MemberInfoEntity();

        return memberInfoEntity;
    }


    @NonNull
    @Override
    protected IMemberInfoContract.Presenter setPresent() {
        return new MemberInfoPresenter(this);
    }

    @NonNull
    @Override
    protected IMemberInfoContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_member_data;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The left toolbar button goes through back() so it gets the same unsaved-remark check as
        // the hardware back key.
        ToolBarView tbvToolbar = setToolBarView(R.string.member_data, true);
        tbvToolbar.setOnLeftClickListener(new ToolBarView.OnBarLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                back();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The member that init() uses for its first fetch comes from this extra.
        memberInfoEntity = intent.getParcelableExtra("memberInfo");
    }

    /**
     * Starts the member fetch before the discount setting is requested; both results come back
     * through callbacks, whose order this code does not fix.
     */
    public void init() {
        getPresent().getMemberInfo(getMemberInfoEntity().getMerchantMemberId());
        initViewData();
        initListener();
    }


    public void initViewData() {
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity data) {
                // Only the member-level discount type turns level display on; any other type turns
                // it off.
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_LEVEL_DISCOUNT.getMemberDiscountType().equals(data.getMemberDiscountTypeEnum())) {
                    openMemberLevel = true;
                } else {
                    openMemberLevel = false;
                }

            }

            // Without the discount setting the screen cannot tell whether to show level rows, so
            // it reports the failure and closes.
            @Override
            public void operationFail() {
                ToastUtils.showToast(MemberDataActivity.this, CompatUtil.getString(MemberDataActivity.this, R.string.get_member_discount_fail));
                MemberDataActivity.this.finish();
            }

        });

    }

    public void initListener() {

    }


    @OnClick({R.id.rl_inviter_info, R.id.rl_remark, R.id.btn_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The row opens the inviter's profile only when an inviter mobile is present, though
            // the profile is opened by the inviter's member id.
            case R.id.rl_inviter_info://推荐人信息
                if (memberInfoEntity != null && !TextUtils.isEmpty(memberInfoEntity.getIntroducerMobile())) {
                    Intent intent = new Intent(MemberDataActivity.this, MemberInfoActivity.class);
                    intent.putExtra("memberId", memberInfoEntity.getIntroducerMemberId());
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_inviter_tips));
                }
                break;
            case R.id.rl_remark://备注
                // The editor gets the current remark text as its starting value and a 70-character
                // limit.
                Intent intent = new Intent(MemberDataActivity.this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.remark));
                intent.putExtra("text_desc", getString(R.string.input_remark));
                intent.putExtra("rawData", tvRemark.getText().toString());
                intent.putExtra("maxlength", 70);
                this.startActivityForResult(intent, REQUEST_CODE_REMARK);

                break;

            case R.id.btn_save://保存
                // Sends the on-screen remark; the screen stays open until
                // updateMemberRemarkSuccess runs.
                getPresent().updateMemberRemark(getMemberInfoEntity().getMerchantMemberId(), TextViewUtil.valueOf(tvRemark.getText().toString()));
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_REMARK: //备注
                // Only an OK result replaces the remark text, so cancelling the editor keeps what
                // was there.
                if (RESULT_OK == resultCode)
                    tvRemark.setText(TextViewUtil.valueOf(intent.getStringExtra("inputValue")));
                break;
            default:
                break;
        }
    }


    private void back() {
        // Asks for confirmation whenever the text on screen differs from the loaded remark.
        // Choosing the right button of the dialog still leaves.
        if (memberInfoEntity != null
                && !tvRemark.getText().toString().equals(TextViewUtil.valueOf(memberInfoEntity.getRemark()))) {
            PromptDialogManager.show(MemberDataActivity.this, R.string.exit_tips, R.string.common_exit, 0, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    onBackPressed();
                }
            });
        } else {
            onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isProcessed = true;
        // The back key goes through back() instead of the superclass handler, and false is
        // returned for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            isProcessed = false;
        } else {
            isProcessed = super.onKeyDown(keyCode, event);
        }
        return isProcessed;
    }

    @Override
    public void setMemberInfo(MemberInfoEntity data) {
        // With null data the views keep their earlier contents.
        if (data == null) {
            Log.e(LOG_TAG, "setMemberInfo,data is null");
            return;
        }

        tvPhone.setText(TextViewUtil.valueOf(data.getMobile()));
        tvName.setText(TextViewUtil.valueOf(data.getRealName()));
        // A sex value of 1 shows the man label; every other value, 0 included, shows the woman
        // label.
        tvGender.setText(1 == data.getSex() ? getString(R.string.common_man) : getString(R.string.common_woman));
        // The birth date is parsed with the "MM-dd" pattern and reformatted for display.
        tvBirthday.setText(TextViewUtil.valueOf(DateUtil.getStringTime(DateUtil.getLongTime(data.getBirthDate(), "MM-dd"), "MM\u6708dd\u65e5")));
        tvMemberId.setText(TextViewUtil.valueOf(data.getMerchantMemberId()));
        tvCardNo.setText(TextViewUtil.valueOf(data.getMemberNum()));
        // Level and discount rows follow the flag as it stands when this runs, so a later change
        // to the flag does not update them.
        if (openMemberLevel) {//会员等级打开了
            tvLevel.setText(TextViewUtil.valueOf(data.getLevelName()));
            tvEnjoyDiscount.setText(TextViewUtil.valueOf(DataUtil.discountToString(data.getDiscount())));
            rlEnjoyDiscount.setVisibility(View.VISIBLE);
            rlLevel.setVisibility(View.VISIBLE);
        } else {
            rlEnjoyDiscount.setVisibility(View.GONE);
            rlLevel.setVisibility(View.GONE);
        }
        tvRegisterTime.setText(TextViewUtil.valueOf(DateUtil.getStringTime(data.getRegisterDate(), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm")));
        tvRegisterShop.setText(TextViewUtil.valueOf(data.getSourceShopName()));
        // Source type 21100 shows the waiter-register label; every other code shows the
        // other-register label.
        tvRegisterType.setText(21100 == data.getSourceType() ? CompatUtil.getString(this, R.string.waiter_register) : CompatUtil.getString(this, R.string.other_register));
        tvSalesClerk.setText(TextViewUtil.valueOf(data.getWaiterName()));
        tvInviterInfo.setText(TextViewUtil.valueOf(data.getIntroducerMobile()));
        tvRemark.setText(TextViewUtil.valueOf(data.getRemark()));
    }

    @Override
    public void getMemberInfoSuccess(MemberInfoEntity data) {
        // Stored before display so back() compares the screen against this freshly loaded remark.
        memberInfoEntity = data;
        setMemberInfo(memberInfoEntity);
    }

    /**
     * The remaining callbacks are required by the contract; this screen leaves account, record and
     * label results unused.
     */
    @Override
    public void getMemberAccountSuccess(MemberAccountEntity data) {

    }

    @Override
    public void getMemberRechargeRecordsSuccess(PageResponse<MemberFlowRecordsEntity> data) {

    }

    @Override
    public void getMemberRechargeRecordsFinish() {

    }

    @Override
    public void getMemberCreditRecordsSuccess(PageResponse<MemberFlowRecordsEntity> data) {

    }

    @Override
    public void getMemberCreditRecordsFinish() {

    }

    @Override
    public void updateMemberRemarkSuccess(String data) {
        // Records the saved remark on the held entity before leaving, so it matches the text on
        // screen.
        memberInfoEntity.setRemark(data);
        onBackPressed();
    }

    @Override
    public void getMemberConsumeRecordsSuccess(PageResponse<MemberConsumeFlowEntity> data) {

    }

    @Override
    public void getMemberConsumeRecordsFinish() {

    }

    /**
     * Label callbacks likewise have no effect on this screen.
     */
    @Override
    public void getShopMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {

    }


    @Override
    public void getMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {

    }

    @Override
    public void delMemberLabelSuccess(MemberTagResponse data) {

    }

    @Override
    public void attachMemberLabelSuccess(MemberTagResponse data) {

    }

    @Override
    public void addMemberLabelSuccess(MemberTagResponse data) {

    }

}
