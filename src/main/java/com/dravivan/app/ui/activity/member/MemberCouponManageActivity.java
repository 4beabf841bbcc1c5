/*
 * Shows a member's coupons on two swipeable pages, available and invalid, switched by two radio
 * buttons. handleIntent reads merchantmemberid, and initView builds one MemberCouponFragment per
 * page with coupon type 1 or 2 and that id, then hands both to a BaseFragmentPagerAdapter.
 * onCheckedChanged moves the pager when a button is tapped, and OnPageChanged checks the matching
 * button when the page is swiped, keeping the two in step.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.BaseViewPresent;
import com.dravivan.app.ui.adapter.marketing.BaseFragmentPagerAdapter;
import com.dravivan.app.ui.fragment.member.MemberCouponFragment;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.coupon.CouponListPresenter;
import com.telvotra.app.presenter.coupon.CouponListViewPresenter;
import com.telvotra.app.presenter.coupon.ICouponListContract;
import com.telvotra.app.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员优惠券管理页,分为可用和已失效两页
 */
public class MemberCouponManageActivity extends BaseActivity<ICouponListContract.Presenter, ICouponListContract.View> {

    private static final int REQUEST_CODE_NEW = 0x00002001;
    @BindView(R.id.rb_online_activity)
    RadioButton rbAvailable;
    @BindView(R.id.rb_over_activity)
    RadioButton rbInvalid;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Selected tab as 1 (available) or 2 (invalid); the page index is activityType - 1.
     */
    private int activityType = 1;
    private BaseFragmentPagerAdapter<MemberCouponFragment> adapter;
    private List<MemberCouponFragment> fragments = new ArrayList<MemberCouponFragment>();
    private MemberCouponFragment availableFragment;
    private MemberCouponFragment invalidFragment;
    private String merchantMemberId;

    @NonNull
    @Override
    protected ICouponListContract.Presenter setPresent() {
        return new CouponListPresenter(getViewPresent());
    }

    @NonNull
    @Override
    protected ICouponListContract.View setViewPresent() {
        return new CouponListViewPresenter();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_activities;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // initView puts this id into both fragment bundles, so it only reaches them if read before
        // initView runs; a missing extra leaves it null.
        merchantMemberId = intent.getStringExtra("merchantmemberid");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.coupon, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout is activity_marketing_activities, so the button texts are replaced here with
        // coupon labels.
        rbAvailable.setText(R.string.coupon_available);
        rbInvalid.setText(R.string.coupon_invalid);

        Bundle onLineundle = new Bundle();
        // Coupon type 1 selects available coupons for the first page; the invalid page below uses
        // 2.
        onLineundle.putSerializable("extra_coupon_type", 1);
        onLineundle.putString("merchantmemberid", merchantMemberId);
        availableFragment = MemberCouponFragment.newInstance(onLineundle);
        availableFragment.setPresenter(new BasePresentRx<>());
        availableFragment.setViewPresenter(new BaseViewPresent());

        Bundle overBundle = new Bundle();
        overBundle.putSerializable("extra_coupon_type", 2);
        overBundle.putString("merchantmemberid", merchantMemberId);
        invalidFragment = MemberCouponFragment.newInstance(overBundle);
        invalidFragment.setPresenter(new BasePresentRx<>());
        invalidFragment.setViewPresenter(new BaseViewPresent());

        // Add order fixes page order: page 0 is available and page 1 invalid, matching the radio
        // buttons and OnPageChanged.
        fragments.add(availableFragment);
        fragments.add(invalidFragment);

        adapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @OnCheckedChanged({R.id.rb_online_activity, R.id.rb_over_activity})
    void onCheckedChanged(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.rb_online_activity:
                // Both check and uncheck events arrive here; an uncheck leaves activityType as it
                // is and selects its page again, so only the checked button changes the page.
                // Tapping invalid sets activityType to 2 and shows page 1.
                if (checked) {
                    activityType = 1;
                }
                viewPager.setCurrentItem((activityType) - 1);
                break;
            case R.id.rb_over_activity:
                if (checked) {
                    activityType = 2;
                }
                viewPager.setCurrentItem((activityType) - 1);
                break;
            default:
                break;
        }
    }

    @OnPageChange(R.id.view_pager)
    void OnPageChanged(int onPageSelected) {
        // A swipe checks the matching button, and the onCheckedChanged that follows selects the
        // page already shown.
        switch (onPageSelected) {
            case 0:
                rbAvailable.setChecked(true);
                break;
            case 1:
                rbInvalid.setChecked(true);
                break;
            default:
                break;
        }
    }
}
