/*
 * Shows how many hot recommendations the scan-to-order home page currently has, and opens the
 * recommendation list. Every doOnResume fetches the list through MarketingHttp, replaces the
 * contents of advertingDetailsResponses with the result and rewrites the count. A click on the
 * ll_hot_recommend row hands that same list to MarketingHotCateRecommendActivity.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码点餐营销：扫码点餐首页的热销推荐（首页广告），显示已推荐的个数，点进推荐列表
 */
public class MarketingSweepSizeOrderActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    private TextView tvHotRecommendNum;
    /**
     * Filled only in handlerSuccess. The click listener reads it at click time, so tapping before
     * the first response arrives passes an empty list.
     */
    private ArrayList<AdvertingDetailsResponse> advertingDetailsResponses = new ArrayList<>();

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_sweep_size_order;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.marketing_sweep_size_order, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvHotRecommendNum = findViewById(R.id.tv_hot_recommend_num);
        findViewById(R.id.ll_hot_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MarketingSweepSizeOrderActivity.this, MarketingHotCateRecommendActivity.class);
                // The list goes under the key "key_advertingdetails_list", which the receiving
                // activity must read with the same key.
                intent.putParcelableArrayListExtra("key_advertingdetails_list", advertingDetailsResponses);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // 回到本页时重取，推荐列表里的增删会反映到个数上
        getPresent().addHttpListener(MarketingHttp.getAdvertingList(new CallBackIml<Response<List<AdvertingDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<AdvertingDetailsResponse>> data) {
                // Cleared before adding, so a repeated resume replaces the list rather than
                // appending to it. A response whose data is null leaves the list empty, and the
                // count then shows 0.
                advertingDetailsResponses.clear();
                if (data.getData() != null) {
                    advertingDetailsResponses.addAll(data.getData());
                }
                // Formats the resource string with the list size; for example, a response holding
                // three entries formats it with 3.
                tvHotRecommendNum.setText(StringFormat.formatForRes(R.string.marketing_hot_recommend_num, advertingDetailsResponses.size()));
            }
        }));
    }
}
