/*
 * Shows the marketing activities that one goods item takes part in, as a single-column list. The
 * goods id comes from the intent, and the presenter is asked for data in doOnResume.
 * getParticipateActiviesSuccess then refills the list the adapter was built on. Tapping a row
 * opens the bargain details screen for a result, and an OK result sets reloadData so that the next
 * resume fetches the data again.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dravivan.app.ui.activity.marketing.MarketingBargainDetailsActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.OnItemClickListener;
import com.telvotra.app.presenter.cate.impl.ParticipateInMarketingPresenter;
import com.telvotra.app.presenter.cate.listener.IParticipateInMarketingContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.adapter.MarketingActivitiesAdapter;
import com.telvotra.httpservice.model.response.marketing.MarketActivityDetailsResponse;
import com.telvotra.httpservice.model.response.marketing.MarketingActivityResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与的营销活动列表
 */
public class ParticipateInMarketingListActivity extends BaseActivity<IParticipateInMarketingContract.Presenter,
        IParticipateInMarketingContract.View> implements
        OnItemClickListener<MarketActivityDetailsResponse>,
        IParticipateInMarketingContract.View {

    /**
     * Owned by the adapter from initView on, so it is cleared and refilled in place and the field
     * is never reassigned. A new list would leave the adapter showing the old one.
     */
    private List<MarketActivityDetailsResponse> getCutPriceResponses = new ArrayList<>();
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    private MarketingActivitiesAdapter adapter;
    private String goodsId;
    /**
     * Tags the details screen request so onActivityResult can tell it apart from other results.
     */
    public static final int REQUEST_CODE_EDIT = 8193;
    //是否需要刷新数据，一来的时候默认就是加载数据的
    private boolean reloadData = true;

    @NonNull
    @Override
    protected IParticipateInMarketingContract.Presenter setPresent() {
        return new ParticipateInMarketingPresenter(this);
    }

    @NonNull
    @Override
    protected IParticipateInMarketingContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Passed to the presenter unchanged. It is null when the extra is absent.
        goodsId = intent.getStringExtra("key_id");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_participate_in_marketing_list, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setHasFixedSize(true);
        adapter = new MarketingActivitiesAdapter(getCutPriceResponses);
        adapter.setListener(this);
        recylerView.setAdapter(adapter);

    }

    @Override
    public void getParticipateActiviesSuccess(MarketingActivityResponse marketingActivityResponse) {
        // Clearing first means stale rows go away even when the response or its cut price is null.
        // The list ends with at most one entry.
        getCutPriceResponses.clear();
        if (marketingActivityResponse != null) {
            if (marketingActivityResponse.getCutPrice() != null) {
                getCutPriceResponses.add(marketingActivityResponse.getCutPrice());
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void OnItemClick(int position, MarketActivityDetailsResponse data) {
        Intent intent = new Intent(this, MarketingBargainDetailsActivity.class);
        intent.putExtra("key_cutpriceresponse", data);
        // A status of 1 opens the details in edit mode. Any other status, such as 0 or 2, opens it
        // read-only in check mode.
        intent.putExtra("key_operatetype", data.getStatus() == 1 ? EnumIntent.TYPE_MANAGER_OPERATION.EDIT
                .getType() : EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType());
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // The flag starts true, so the first resume loads the data. Resetting it before the
        // request stops later resumes from fetching again until a result asks for it.
        if(reloadData){
            reloadData = false;
            getPresent().getParticipateActivies(goodsId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code marks the data stale. The fetch itself waits for
        // the next doOnResume call.
        if (resultCode==RESULT_OK&&requestCode==REQUEST_CODE_EDIT){
            reloadData = true;

        }
    }
}
