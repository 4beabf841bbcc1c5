/*
 * Shows the double-combo products that the given goods take part in, split over two pager tabs:
 * fixed pairs on page 0 and any-two pairs on page 1. The goods ids come from the launching intent,
 * and the presenter fetches the products in delayLoadData(). The success callback sorts them by
 * package type into the two fragments and puts each count in its tab label. The radio buttons and
 * the ViewPager keep each other in step: checking a button moves the pager, and a page change
 * checks the matching button.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.marketing.BaseFragmentPagerAdapter;
import com.dravivan.app.ui.fragment.cate.ParticipateInDoubleListFragment;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.cate.impl.ParticipateInComboPresenter;
import com.telvotra.app.presenter.cate.listener.IParticipateInComboListContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品参与的双拼：固定双拼、任选两份两个标签页
 */
public class ParticipateInDoubleListActivity extends BaseActivity<IParticipateInComboListContract.Presenter, IParticipateInComboListContract.View>
        implements IParticipateInComboListContract.View {
    /**
     * These serve both as page indices and as values of activityType, so they must match the order
     * in which initView() adds the fragments.
     */
    public static final int FRAGMENT_TYPE_DOUBLE_FIXED = 0;
    public static final int FRAGMENT_TYPE_DOUBLE_ANY = 1;
    @BindView(R.id.rb_online_activity)
    RadioButton rbOnlineActivity;
    @BindView(R.id.rb_over_activity)
    RadioButton rbOverActivity;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Read from the "goodsIds" extra; it is null if the intent lacks that extra, and is passed to
     * the presenter unchanged.
     */
    private List<String> goodsIds;
    /**
     * The last page chosen by a radio button; it starts at 0, the fixed tab.
     */
    private int activityType;

    private ParticipateInDoubleListFragment fixedFragment;
    private ParticipateInDoubleListFragment anyFragment;

    @NonNull
    @Override
    protected IParticipateInComboListContract.Presenter setPresent() {
        return new ParticipateInComboPresenter(this);
    }

    @NonNull
    @Override
    protected IParticipateInComboListContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_activities;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        goodsIds = intent.getStringArrayListExtra("goodsIds");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.goods3_participate_in_double_list, true);
        getToolBarView().setCutLineVisible(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Labels show a count of 0 until data arrives, and keep it if the result is empty.
        rbOnlineActivity.setText(StringFormat.formatForRes(R.string.goods3_fill_double_fixed, 0));
        rbOverActivity.setText(StringFormat.formatForRes(R.string.goods3_fill_double_any, 0));
        // Both fragments start with null data and are filled later by setData() in the success
        // callback.
        fixedFragment = ParticipateInDoubleListFragment.newInstance(null);
        anyFragment = ParticipateInDoubleListFragment.newInstance(null);
        List<ParticipateInDoubleListFragment> fragmentList = new ArrayList<>();
        // fixedFragment is added first, making it page FRAGMENT_TYPE_DOUBLE_FIXED, and anyFragment
        // becomes page FRAGMENT_TYPE_DOUBLE_ANY.
        fragmentList.add(fixedFragment);
        fragmentList.add(anyFragment);
        viewPager.setAdapter(new BaseFragmentPagerAdapter<>(getSupportFragmentManager(), fragmentList));
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // 双拼也是商品，按 id 查询
        getPresent().getComboListAboutCate(goodsIds);
    }

    @Override
    public void getComboListAboutCateSuccess(List<MerchandiseResponse> result) {
        // A null or empty result returns before any update, leaving the zero counts and the
        // fragments as they were.
        if (result == null || result.isEmpty()) {
            return;
        }
        List<MerchandiseResponse> fixedList = new ArrayList<>();
        List<MerchandiseResponse> anyList = new ArrayList<>();
        for (MerchandiseResponse response : result) {
            // Products of any other package type go into neither list and are not shown. For
            // example, three results of fixed, any and some other type give tab counts of 1 and 1.
            if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType(), response.getPackageType())) {
                fixedList.add(response);
            } else if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_ANY.getPackageType(), response.getPackageType())) {
                anyList.add(response);
            }
        }
        rbOnlineActivity.setText(StringFormat.formatForRes(R.string.goods3_fill_double_fixed, fixedList.size()));
        rbOverActivity.setText(StringFormat.formatForRes(R.string.goods3_fill_double_any, anyList.size()));
        fixedFragment.setData(fixedList);
        anyFragment.setData(anyList);
    }

    @OnCheckedChanged({R.id.rb_online_activity, R.id.rb_over_activity})
    void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.rb_online_activity:
                // This also fires when a button is unchecked; activityType then keeps its last
                // value, so the pager stays on the page already chosen instead of moving.
                if (isChecked) {
                    activityType = FRAGMENT_TYPE_DOUBLE_FIXED;
                }
                viewPager.setCurrentItem(activityType);
                break;
            case R.id.rb_over_activity:
                if (isChecked) {
                    activityType = FRAGMENT_TYPE_DOUBLE_ANY;
                }
                viewPager.setCurrentItem(activityType);
                break;
            default:
                break;
        }
    }

    @OnPageChange(R.id.view_pager)
    void OnPageChanged(int position) {
        // Swiping checks the matching button, which calls onCheckedChanged and sets the pager to
        // the page it is already on, so the two listeners settle after one round.
        if (position == FRAGMENT_TYPE_DOUBLE_FIXED) {
            rbOnlineActivity.setChecked(true);
        } else if (position == FRAGMENT_TYPE_DOUBLE_ANY) {
            rbOverActivity.setChecked(true);
        }
    }
}
