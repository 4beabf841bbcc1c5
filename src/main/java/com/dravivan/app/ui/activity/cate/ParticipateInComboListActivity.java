/*
 * Shows the combos that contain a given set of goods, split into two pages by package type:
 * master-slave combos and compose-more-select combos. The goods ids arrive in the intent, and the
 * presenter fetches the matching combos once delayed loading starts. getComboListAboutCateSuccess
 * sorts the combos into the two fragments and writes each page's count into its radio button. The
 * radio buttons and the ViewPager drive each other, and both handlers use the page indices that
 * match the fragment order set in init.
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
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.marketing.BaseFragmentPagerAdapter;
import com.dravivan.app.ui.fragment.cate.ParticipateInComboListFragment;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.cate.impl.ParticipateInComboPresenter;
import com.telvotra.app.presenter.cate.listener.IParticipateInComboListContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class ParticipateInComboListActivity extends BaseActivity<IParticipateInComboListContract.Presenter, IParticipateInComboListContract.View>
        implements IParticipateInComboListContract.View {
    /**
     * Page indices; they must match the order in which init adds the fragments.
     */
    public static final int FRAGMENT_TYPE_MASTER_SLAVE = 0;
    public static final int FRAGMENT_TYPE_COMPOSE_MORE_SELECT = 1;
    @BindView(R.id.rb_online_activity)
    RadioButton rbOnlineActivity;
    @BindView(R.id.rb_over_activity)
    RadioButton rbOverActivity;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Read from the "goodsIds" extra; it is null if the intent carries none, and it is passed to
     * the presenter unchanged.
     */
    private List<String> goodsIds;

    /**
     * Page index of the radio button checked last; it starts at 0, the master-slave page.
     */
    private int activityType;

    private ParticipateInComboListFragment masterSlaveFragment;
    private ParticipateInComboListFragment composeMoreSelectfragment;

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
        setToolBarView(R.string.cate_participate_in_combo_list, true);
        getToolBarView().setCutLineVisible(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    public void init() {
        masterSlaveFragment = ParticipateInComboListFragment.newInstance(null);
        composeMoreSelectfragment = ParticipateInComboListFragment.newInstance(null);

        // The list order fixes the page positions, master-slave at 0 and compose-more-select at 1,
        // as the constants and both handlers expect.
        List<ParticipateInComboListFragment> fragmentList = new ArrayList<>();
        fragmentList.add(masterSlaveFragment);
        fragmentList.add(composeMoreSelectfragment);
        BaseFragmentPagerAdapter<ParticipateInComboListFragment> pagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The result comes back through getComboListAboutCateSuccess, which fills the two
        // fragments created in init.
        getPresent().getComboListAboutCate(goodsIds);
    }

    @Override
    public void getComboListAboutCateSuccess(List<MerchandiseResponse> packageResponseList) {
        // A null or empty result changes nothing, so the tab labels keep their layout text and the
        // fragments get no data.
        if (null != packageResponseList && packageResponseList.size() > 0) {
            List<MerchandiseResponse> masterSlavePckageResponses = new ArrayList<>();
            List<MerchandiseResponse> moreSelectPckageResponses = new ArrayList<>();

            // Combos of any other package type go to neither page. For example, five combos (three
            // master-slave, one compose-more-select, one of another type) give labels formatted
            // with 3 and 1, and the fifth is dropped.
            for (MerchandiseResponse packageResponse : packageResponseList) {
                if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType(), packageResponse.getPackageType())) {
                    masterSlavePckageResponses.add(packageResponse);
                } else if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType(), packageResponse.getPackageType())) {
                    moreSelectPckageResponses.add(packageResponse);
                }
            }

            rbOnlineActivity.setText(StringFormat.formatForRes(R.string.common_fill_combo1, masterSlavePckageResponses.size()));
            rbOverActivity.setText(StringFormat.formatForRes(R.string.common_fill_combo2, moreSelectPckageResponses.size()));

            masterSlaveFragment.setData(masterSlavePckageResponses);
            composeMoreSelectfragment.setData(moreSelectPckageResponses);
        }
    }

    @OnCheckedChanged({R.id.rb_online_activity, R.id.rb_over_activity})
    void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            // This also fires when a button is unchecked; in that case activityType is left alone,
            // so the pager goes to the tab that is still checked, not the one just cleared.
            case R.id.rb_online_activity://主从套餐
                if (isChecked) {
                    activityType = FRAGMENT_TYPE_MASTER_SLAVE;
                }
                viewPager.setCurrentItem(activityType);
                break;
            case R.id.rb_over_activity://组合多选
                if (isChecked) {
                    activityType = FRAGMENT_TYPE_COMPOSE_MORE_SELECT;
                }
                viewPager.setCurrentItem(activityType);
                break;
            default:
                break;
        }
    }

    @OnPageChange(R.id.view_pager)
    void OnPageChanged(int onPageSelected) {
        switch (onPageSelected) {
            case FRAGMENT_TYPE_MASTER_SLAVE: //主从套餐
                // Keeps the radio buttons in step with swipes; the check change this causes asks
                // the pager for the page it already shows, so the two handlers do not keep calling
                // each other.
                rbOnlineActivity.setChecked(true);
                break;
            case FRAGMENT_TYPE_COMPOSE_MORE_SELECT: //组合多选
                rbOverActivity.setChecked(true);
                break;
        }
    }
}
