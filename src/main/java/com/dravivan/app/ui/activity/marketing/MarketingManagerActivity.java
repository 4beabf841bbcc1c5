/*
 * Marketing management screen with one row that opens MarketingActivitiesActivity for a result,
 * passing the responses list in a bundle. It uses the generic presenter and view types; beyond the
 * toolbar title and that click, it has no screen-specific logic.
 */
package com.dravivan.app.ui.activity.marketing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.IntentUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.marketing.MarketingRelaResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketingManagerActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {
    /**
     * Request code for the activities screen launch, 0x2001 (8193).
     */
    public static final int REQUEST_CODE_ACTIVITIES = 0x2001;

    @BindView(R.id.ll_marketing_activities)
    LinearLayout llMarketingActivities;
    @BindView(R.id.tv_ll_marketing_activities)
    TextView tvLlMarketingActivities;
    /**
     * Starts empty, and nothing in this class adds to it, so the activities screen receives an
     * empty list.
     */
    List<MarketingRelaResponse> responses = new ArrayList<>();

    @NonNull
    @Override
    protected BasePresentRx setPresent() {
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return null;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_manager;
    }

    @Override
    protected void setUpToolbar() {
        setToolBarView(R.string.manifest_marketing_manager, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }


    @OnClick({R.id.ll_marketing_activities})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_marketing_activities:
                Bundle bundle = new Bundle();
                // ArrayList implements Serializable, so the cast holds and the list travels in the
                // bundle under "marketingrelaresponse".
                bundle.putSerializable("marketingrelaresponse", (Serializable) responses);
                IntentUtil.startActivityWithBundleForResult(this, MarketingActivitiesActivity.class, bundle, REQUEST_CODE_ACTIVITIES, false);
                break;
        }
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
    }
}
