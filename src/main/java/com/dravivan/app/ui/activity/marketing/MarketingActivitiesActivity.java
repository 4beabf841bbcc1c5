/*
 * Shows marketing activities in two tabs, ongoing and expired, each a MarketingActivitiesFragment
 * hosted in a ViewPager and mirrored by a pair of radio buttons. Both fragments share this
 * activity's presenter and view presenter, and they report loaded data back through getData, which
 * relabels the matching radio button with the item count. Radio checks move the pager and page
 * changes check the radio buttons, so the two stay in step whichever one the user touches. The
 * toolbar's add button opens MarketingAddAcitivity, and an OK result refreshes both lists.
 */
package com.dravivan.app.ui.activity.marketing;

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

import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.marketing.BaseFragmentPagerAdapter;
import com.dravivan.app.ui.fragment.maketing.MarketingActivitiesFragment;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.OnFragmentGetDataListener;
import com.telvotra.app.presenter.marketing.IMarketActivitiesContract;
import com.telvotra.app.presenter.marketing.MarketActivitiesViewPresenter;
import com.telvotra.app.presenter.marketing.MarketActivityesPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动
 */

public class MarketingActivitiesActivity extends BaseActivity<IMarketActivitiesContract.Presenter, IMarketActivitiesContract.View> implements OnFragmentGetDataListener<MarketActivityDetailsResponse> {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_online_activity)
    RadioButton rbOnlineActivity;
    @BindView(R.id.rb_over_activity)
    RadioButton rbOverActivity;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * These constants double as pager indexes: 0 is the first fragment added (ongoing) and 1 the
     * second (expired).
     */
    private final int ACTIVITY_TYPE_ONLINE = 0;//进行中活动
    private final int ACTIVITY_TYPE_OVER = 1;//过期活动
    /**
     * Holds the last tab whose radio button became checked; starts on the ongoing tab.
     */
    private int activityType = ACTIVITY_TYPE_ONLINE;
    /**
     * onActivityResult does not compare against this code, so any OK result triggers the refresh.
     */
    private final static int REQUEST_CODE_NEW = 8193;

    private MarketingActivitiesFragment onLineActivitiesFragment;
    private MarketingActivitiesFragment overActivitiesFragment;
    private BaseFragmentPagerAdapter<MarketingActivitiesFragment> adapter;
    /**
     * Page index equals position in this list, so the add order in initView must match the
     * ACTIVITY_TYPE constants.
     */
    private List<MarketingActivitiesFragment> fragments = new ArrayList<>();

    @NonNull
    @Override
    protected IMarketActivitiesContract.Presenter setPresent() {
        return new MarketActivityesPresenter(getViewPresent());
    }

    @NonNull
    @Override
    protected IMarketActivitiesContract.View setViewPresent() {
        return new MarketActivitiesViewPresenter();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_activities;
    }


    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.marketing_activity, true);
        getToolBarView().setDrawable(2, R.mipmap.icon_add_v2);
        // The add icon opens the creation screen in NEW mode and waits for its result in
        // onActivityResult.
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {

            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent(MarketingActivitiesActivity.this, MarketingAddAcitivity.class);
                intent.putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                startActivityForResult(intent, REQUEST_CODE_NEW);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle onLineundle = new Bundle();
        // Value 1 marks the ongoing list; getData compares the reported type against 1 to tell
        // which fragment called it.
        onLineundle.putSerializable("extra_marketing_activity_type", 1);
        onLineActivitiesFragment = MarketingActivitiesFragment.newInstance(onLineundle);
        onLineActivitiesFragment.setOnFragmentGetDataListener(this);
        // Both fragments receive the same presenter and view presenter instances rather than each
        // holding their own.
        onLineActivitiesFragment.setPresenter(getPresent());
        onLineActivitiesFragment.setViewPresenter(getViewPresent());

        Bundle overBundle = new Bundle();
        // Value 2 marks the expired list; getData treats every type other than 1 as this fragment.
        overBundle.putSerializable("extra_marketing_activity_type", 2);
        overActivitiesFragment = MarketingActivitiesFragment.newInstance(overBundle);
        overActivitiesFragment.setOnFragmentGetDataListener(this);
        overActivitiesFragment.setPresenter(getPresent());
        overActivitiesFragment.setViewPresenter(getViewPresent());

        // Ongoing first, expired second, giving pages 0 and 1 to match the ACTIVITY_TYPE
        // constants.
        fragments.add(onLineActivitiesFragment);
        fragments.add(overActivitiesFragment);

        adapter = new BaseFragmentPagerAdapter<MarketingActivitiesFragment>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @OnCheckedChanged({R.id.rb_online_activity, R.id.rb_over_activity})
    void onCheckedChanged(CompoundButton view, boolean checked) {
        // Fires for both the button that becomes checked and the one that becomes unchecked; only
        // the checked call changes activityType, so the unchecked call just reapplies the current
        // page and the pager ends on the newly checked tab.
        switch (view.getId()) {
            case R.id.rb_online_activity:
                if (checked) {
                    activityType = ACTIVITY_TYPE_ONLINE;
                }
                viewPager.setCurrentItem(activityType);
                break;
            case R.id.rb_over_activity:
                if (checked) {
                    activityType = ACTIVITY_TYPE_OVER;
                }
                viewPager.setCurrentItem(activityType);
                break;
        }
    }

    @OnPageChange(R.id.view_pager)
    void OnPageChanged(int onPageSelected) {
        // Checking a radio button here re-enters onCheckedChanged, which sets the pager to the
        // page it already shows, so the loop stops after one pass.
        switch (onPageSelected) {
            case ACTIVITY_TYPE_ONLINE:
                rbOnlineActivity.setChecked(true);
                break;
            case ACTIVITY_TYPE_OVER:
                rbOverActivity.setChecked(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new activity could land in either list, so both fragments reload.
        if (resultCode == RESULT_OK) {
            onLineActivitiesFragment.refresh();
            overActivitiesFragment.refresh();
        }
    }

    @Override
    public void getData(List<MarketActivityDetailsResponse> data, int type, int currentPage) {
        // Type 1 is the ongoing fragment's bundle value; the label shows the count of items
        // received, with null counted as 0, e.g. 5 items formats the effective label with 5. The
        // reporting fragment's currentPage is also stored back on it.
        if(type==1){
            rbOnlineActivity.setText(StringFormat.formatForRes(R.string.marketing_bragin_type_effectivity,(data==null? 0:data.size())));
            onLineActivitiesFragment.setCurrentPage(currentPage);
        }else{
            rbOverActivity.setText(StringFormat.formatForRes(R.string.marketing_bragin_type_invalid,(data==null? 0:data.size())));
            overActivitiesFragment.setCurrentPage(currentPage);
        }
    }
}
