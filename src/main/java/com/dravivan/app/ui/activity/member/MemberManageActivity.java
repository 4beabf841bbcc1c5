/*
 * Shows the member-management menu and labels its discount-way row from the shop's cached member
 * discount setting. The label reads member-price, member-level or nothing, and if the setting
 * can't be read a toast appears and the screen closes. Tapping the discount-way row opens
 * DiscountWayActivity for a result, and an OK result with REQUEST_CODE_DISCOUNT_WAY re-reads the
 * setting so the label follows the change. The member-list row opens MemberListActivity without
 * waiting for a result.
 */
package com.dravivan.app.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;

/**
 * 会员管理
 *
 */
public class MemberManageActivity extends BaseActivity<IBasePresenter, IBaseView> {

    /**
     * Links the startActivityForResult call in onViewClicked to the check in onActivityResult;
     * both must use this value or the label will not refresh after the discount way changes.
     */
    public static final int REQUEST_CODE_DISCOUNT_WAY = 0x1001;
    @BindView(R.id.tv_discount_way)
    TextView tvDiscountWay;
    @BindView(R.id.rl_discount_way)
    RelativeLayout rlDiscountWay;
    @BindView(R.id.tv_member_list)
    TextView tvMemberList;
    @BindView(R.id.rl_member_list)
    RelativeLayout rlMemberList;
    @BindView(R.id.tv_special_member)
    TextView tvSpecialMember;
    @BindView(R.id.rl_special_member)
    RelativeLayout rlSpecialMember;


    @Override
    protected int getContentViewID() {
        return R.layout.activity_member_manage;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.member_function, true);
    }

    @Override
    @NonNull
    protected IBasePresenter setPresent() {
        return null;
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();

    }

    /**
     * 初始化全部信息
     */
    public void init() {
        initViewData();
        initListener();
    }

    /**
     * 显示页面
     */
    public void initViewData() {
        // The label is written only inside the listener callbacks, so until the cache answers the
        // TextView keeps whatever the layout gives it.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                // equals is called on the enum's code, so a null type from the entity matches
                // neither branch and ends in the "nothing" label instead of throwing.
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    //会员价格优惠
                    tvDiscountWay.setText(R.string.set_item_member_price);
                } else if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_LEVEL_DISCOUNT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    //会员级别优惠
                    tvDiscountWay.setText(R.string.press_member_level);
                } else {
                    tvDiscountWay.setText(R.string.nothing);
                }
            }

            @Override
            public void operationFail() {
                // Closing the screen after the toast keeps the menu from staying open with no
                // discount-way label.
                ToastUtils.showToast(MemberManageActivity.this, CompatUtil.getString(MemberManageActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });


    }

    /**
     * 设置监听
     */
    public void initListener() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the label keeps its last value.
        if (Activity.RESULT_OK == resultCode) {
            // Only REQUEST_CODE_DISCOUNT_WAY triggers a reload; every other request code falls to
            // default and does nothing.
            switch (requestCode) {
                case REQUEST_CODE_DISCOUNT_WAY:
                    initViewData();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.rl_discount_way, R.id.rl_member_list, R.id.rl_special_member})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_discount_way:
                intent = new Intent(this, DiscountWayActivity.class);
                startActivityForResult(intent, REQUEST_CODE_DISCOUNT_WAY);
                break;
            case R.id.rl_member_list:
                intent = new Intent(this, MemberListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
