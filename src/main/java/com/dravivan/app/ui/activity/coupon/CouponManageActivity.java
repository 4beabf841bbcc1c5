/*
 * Shows a store's coupons in two pages, available and invalid, inside a ViewPager kept in step
 * with a two-button radio group. Each page is a CouponFragment created with a coupon type (1 or
 * 2). Both fragments share the activity's presenter and view presenter. The toolbar's right action
 * opens AddOrEditCouponActivity in create mode. A successful result sets a flag, and both pages
 * refresh on the next doOnResume. Fragments report loaded pages back through getData, which
 * records the current page on the fragment matching the type.
 */
package com.dravivan.app.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.marketing.BaseFragmentPagerAdapter;
import com.dravivan.app.ui.fragment.coupon.CouponFragment;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.presenter.coupon.CouponListPresenter;
import com.telvotra.app.presenter.coupon.CouponListViewPresenter;
import com.telvotra.app.presenter.coupon.ICouponListContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：优惠券
 */

public class CouponManageActivity extends BaseActivity<ICouponListContract.Presenter, ICouponListContract.View> implements OnFragmentGetDataListener<MerchantCouponInfoEntity> {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_online_activity)
    RadioButton rbAvailable;
    @BindView(R.id.rb_over_activity)
    RadioButton rbInvalid;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private BaseFragmentPagerAdapter<CouponFragment> adapter;
    /**
     * Page 0 of the pager. It is created with coupon type 1.
     */
    private CouponFragment availableFragment;//有效
    /**
     * Page 1 of the pager. It is created with coupon type 2.
     */
    private CouponFragment invalidFragment;//失效

    /**
     * Holds 1 or 2. It maps to pager index activityType - 1, so type 1 gives page 0 and type 2
     * gives page 1.
     */
    private int activityType = 1;//优惠券类型（1 有效  2 失效）

    /**
     * The order of this list sets the pager's page order, which onCheckedChanged and OnPageChanged
     * both assume.
     */
    private List<CouponFragment> fragments = new ArrayList<>();
    /**
     * Sent with the create request. onActivityResult does not compare against it, so any request
     * that returns RESULT_OK sets the reload flag.
     */
    private static final int REQUEST_CODE_NEW = 0x2001;
    /**
     * Set by a successful activity result and consumed in doOnResume, so that both lists refresh
     * only once per result.
     */
    private boolean reLoadate = false;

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
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.store_coupon, true);
        getToolBarView().setRightText(getString(R.string.common_add));
        // Opens the editor in create mode. The result comes back through onActivityResult.
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                Intent intent = new Intent(CouponManageActivity.this, AddOrEditCouponActivity.class);
                intent.putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                startActivityForResult(intent, REQUEST_CODE_NEW);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rbAvailable.setText(R.string.coupon_available);
        rbInvalid.setText(R.string.coupon_invalid);

        // The type is stored under "extra_coupon_type" as a Serializable Integer, so the fragment
        // must read it back with that key and type.
        Bundle onLineundle = new Bundle();
        onLineundle.putSerializable("extra_coupon_type", 1);
        availableFragment = CouponFragment.newInstance(onLineundle);
        availableFragment.setOnFragmentGetDataListener(this);
        availableFragment.setPresenter(getPresent());
        availableFragment.setViewPresenter(getViewPresent());

        Bundle overBundle = new Bundle();
        overBundle.putSerializable("extra_coupon_type", 2);
        invalidFragment = CouponFragment.newInstance(overBundle);
        invalidFragment.setOnFragmentGetDataListener(this);
        invalidFragment.setPresenter(getPresent());
        invalidFragment.setViewPresenter(getViewPresent());

        // The available fragment must be added first, so that it lands on page 0 to match
        // activityType 1.
        fragments.add(availableFragment);
        fragments.add(invalidFragment);

        adapter = new BaseFragmentPagerAdapter<CouponFragment>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

    }

    /**
     * Only a checked event updates activityType. An unchecked event still calls setCurrentItem,
     * but with the stored type, so it re-selects the current page. For example, checking the
     * invalid button sets activityType to 2 and moves to page 1.
     */
    @OnCheckedChanged({R.id.rb_online_activity, R.id.rb_over_activity})
    void onCheckedChanged(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.rb_online_activity:
                if (checked)
                    activityType = 1;
                viewPager.setCurrentItem(activityType - 1);
                break;
            case R.id.rb_over_activity:
                if (checked)
                    activityType = 2;
                viewPager.setCurrentItem(activityType - 1);
                break;
        }
    }

    /**
     * Keeps the radio buttons in step when the user swipes. Checking a button fires
     * onCheckedChanged, which asks for the page that is already shown, so the two handlers do not
     * loop. Indexes other than 0 and 1 are ignored.
     */
    @OnPageChange(R.id.view_pager)
    void OnPageChanged(int i) {
        switch (i) {
            case 0:
                rbAvailable.setChecked(true);
                break;
            case 1:
                rbInvalid.setChecked(true);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the flag is set here. The actual refresh is deferred to doOnResume, which runs
        // after this callback when the activity returns to the foreground.
        if (resultCode == RESULT_OK) {
            reLoadate = true;
        }
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        if (reLoadate) {
            reLoadate = false;
            // Both lists are refreshed, because a saved coupon may belong to either page.
            availableFragment.refresh();
            invalidFragment.refresh();
        }
    }

    @Override
    public void getData(List<MerchantCouponInfoEntity> data, int type, int currentPage) {
        // Any type other than 1 is treated as the invalid list.
        if (type == 1) {
            availableFragment.setCurrentPage(currentPage);
        } else {
            invalidFragment.setCurrentPage(currentPage);
        }
    }
}
