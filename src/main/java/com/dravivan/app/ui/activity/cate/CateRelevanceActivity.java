/*
 * Shows how many promotions and package deals one goods item takes part in, and opens the matching
 * list screen when a row is tapped. handleIntent reads three id lists and a goods id from the
 * launching intent into fields. initView then turns those fields into counts, so handleIntent has
 * to run first. Each click handler checks its list, then either shows a no-data toast or starts a
 * list activity, forwarding either the goods id or the list itself.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseJoinedResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 商品与其它关联
 */
public class CateRelevanceActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {
    /**
     * 参与营销活动数量
     */
    @BindView(R.id.tv_cate_participation_business_nums)
    TextView tvCateParticipationBusinessNums;
    /**
     * 点击查看营销活动
     */
    @BindView(R.id.ll_cate_participation_business)
    LinearLayout llCateParticipationBusiness;
    /**
     * 参加任选搭配套餐数量
     */
    @BindView(R.id.tv_cate_participation_combo_nums)
    TextView tvCateParticipationComboNums;
    /**
     * 点击查看任选搭配套餐
     */
    @BindView(R.id.ll_cate_participation_combo)
    LinearLayout llCateParticipationCombo;
    /**
     * 参与套餐搭配活动数量
     */
    @BindView(R.id.tv_cate_participation_sorts_nums)
    TextView tvCateParticipationSortsNums;
    /**
     * 查看搭配套餐
     */
    @BindView(R.id.ll_cate_participation_sorts)
    LinearLayout llCateParticipationSorts;
    /**
     * Read from a parcelable extra; only its size and emptiness are used here, and it is null when
     * the extra is absent.
     */
    private List<MerchandiseJoinedResponse> joinedActivityIds;
    /**
     * Ids forwarded whole to the double list screen; null when the launching intent has no such
     * extra.
     */
    private List<String> joinedDoubleIds;
    private List<String> joinedPackageIds;
    /**
     * Sent on under the same "key_id" key to the marketing list screen, which receives no list of
     * its own.
     */
    private String goodsId;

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
        return R.layout.activity_cate_relevance_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Intent getters return null for missing keys, which is why every later use checks for
        // null.
        joinedActivityIds = intent.getParcelableArrayListExtra("joinedActivityIds");
        joinedDoubleIds = intent.getStringArrayListExtra("joinedDoubleIds");
        joinedPackageIds = intent.getStringArrayListExtra("joinedPackageIds");
        goodsId = intent.getStringExtra("key_id");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_relevance, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A null list is shown as 0. For example, three entries in joinedActivityIds fill the
        // activity count format with 3.
        tvCateParticipationBusinessNums.setText(StringFormat.formatForRes(R.string.cate_relevance_activity_num, joinedActivityIds == null ? 0 : joinedActivityIds.size()));
        tvCateParticipationComboNums.setText(StringFormat.formatForRes(R.string.cate_relevance_combo_num, joinedPackageIds == null ? 0 : joinedPackageIds.size()));
        // The double ids count is formatted with the same string resource as the combo row above
        // it.
        tvCateParticipationSortsNums.setText(StringFormat.formatForRes(R.string.cate_relevance_combo_num, joinedDoubleIds == null ? 0 : joinedDoubleIds.size()));

    }

    @OnClick(R.id.ll_cate_participation_business)
    public void onLlCateParticipationBusinessClicked() {
        // Both null and empty count as no data here, so the marketing screen opens only when at
        // least one entry exists.
        if (null == joinedActivityIds || joinedActivityIds.isEmpty()) {
            showToast(getString(R.string.common_no_data));
            return;
        }

        // Only the goods id travels; the target screen gets nothing from joinedActivityIds.
        Intent intent = new Intent(this, ParticipateInMarketingListActivity.class);
        intent.putExtra("key_id", goodsId);
        startActivity(intent);

    }

    @OnClick(R.id.ll_cate_participation_combo)
    public void onLlCateParticipationComboClicked() {
        // Only null is rejected, so an empty list still opens the combo screen.
        if (null == joinedPackageIds) {
            showToast(getString(R.string.common_no_data));
            return;
        }
        Intent intent = new Intent(this, ParticipateInComboListActivity.class);
        // The cast holds because getStringArrayListExtra returns an ArrayList, and the list is
        // non-null at this point.
        intent.putStringArrayListExtra("goodsIds", (ArrayList<String>) joinedPackageIds);
        startActivity(intent);

    }

    @OnClick(R.id.ll_cate_participation_sorts)
    public void onLlCateParticipationSortsClicked() {
        if (null == joinedDoubleIds) {
            showToast(getString(R.string.common_no_data));
            return;
        }
        Intent intent = new Intent(this, ParticipateInDoubleListActivity.class);
        intent.putStringArrayListExtra("goodsIds", (ArrayList<String>) joinedDoubleIds);
        startActivity(intent);

    }
}
