/*
 * Lets the user search for service providers (Agent) and pick one. Tapping search sends the typed
 * text to ServiceProviderPresenter.getProvider. The presenter answers through getProviderResult,
 * which replaces the list contents. Tapping a row returns that Agent to the caller under "key_obj"
 * with RESULT_OK and closes the screen. A placeholder view with a message and icon stands in for
 * the list whenever it holds no items.
 */
package com.dravivan.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.dravivan.app.ui.view.SearchEditText;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.user.impl.ServiceProviderPresenter;
import com.telvotra.app.presenter.user.listener.IServiceProviderContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.user.Agent;

import java.util.List;

/**
 * <pre>
 * desc   :选择服务商
 * </pre>
 */
public class ServiceProviderSearchActivity extends BaseActivity<IServiceProviderContract.Presenter,
        IServiceProviderContract.View> implements IServiceProviderContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.set_service)
    SearchEditText setService;
    @BindView(R.id.rv_services)
    RecyclerView rvServices;
    /**
     * Created once in initView with no data. Search results later replace its contents.
     */
    private AgentAdapter agentAdapter;
    /**
     * Cached placeholder shown when the adapter has no items. The null check means it is inflated
     * at most once per activity instance.
     */
    private View emptyView;

    @Override
    @NonNull
    protected IServiceProviderContract.Presenter setPresent() {
        return new ServiceProviderPresenter(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_search_service_provider;
    }

    @NonNull
    @Override
    protected IServiceProviderContract.View setViewPresent() {
        return this;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.search_service_provider, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Passing null makes BaseQuickAdapter start with an empty list, so the empty view is shown
        // before the first search.
        agentAdapter = new AgentAdapter(null);
        agentAdapter.setOnItemClickListener(this);
        // Vertical list with a divider drawn in the e7e7ee colour between rows.
        setupListView(rvServices, agentAdapter, R.color.e7e7ee, true);

        if (emptyView == null) {
            // Inflated with a null parent, so the adapter decides how it is attached as the empty
            // view.
            emptyView = View.inflate(ServiceProviderSearchActivity.this, R.layout.layout_desk_no_setting, null);
            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
            tvEmpty.setText("无相关服务商");
            tvEmpty.setTextColor(CompatUtil.getColor(ServiceProviderSearchActivity.this, R.color.g999999));
            // Puts an icon on the empty-state text through TextViewUtil, alongside the grey
            // message set above.
            TextViewUtil.setDrawable(tvEmpty, R.mipmap.img_order_tp_gray_circle, 2);
        }
        // Shown whenever the adapter's data is empty: before any search and after a search that
        // returns no agents.
        agentAdapter.setEmptyView(emptyView);
    }

    /**
     * Gives lv a vertical LinearLayoutManager and, when isShowDivide is true, a horizontal divider
     * coloured by colorId. The colour is resolved against the list's own context. The adapter is
     * attached last.
     */
    private void setupListView(RecyclerView lv, RecyclerView.Adapter adapter, @ColorRes int colorId, boolean isShowDivide) {
        Context context = lv.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        lv.setLayoutManager(linearLayoutManager);
        if (isShowDivide) {
            Paint dividerPaint = new Paint();
            // The divider is drawn with this paint, so the row separator is a 1-pixel line.
            dividerPaint.setStrokeWidth(1f);
            dividerPaint.setColor(CompatUtil.getColor(context, colorId));
            HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                    .paint(dividerPaint)
                    .build();
            lv.addItemDecoration(itemDecoration);
        }

        lv.setAdapter(adapter);
    }

    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        // Only a zero-length query is skipped. The text is not trimmed, so a query of spaces is
        // still sent.
        if (!TextUtils.isEmpty(setService.getText())) {
            // Passes the field's current text as returned by getText, not a String copy.
            getPresent().getProvider(setService.getText());
        }
    }

    @Override
    public void getProviderResult(List<Agent> agentList) {
        // Replaces the whole list rather than appending. An empty result brings the empty view
        // back.
        agentAdapter.setNewData(agentList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // position comes from the adapter's click callback and indexes its current data. The Agent
        // is put in the intent under the same key that RegisterSuccessActivity reads its own extra
        // with.
        intent.putExtra("key_obj", agentAdapter.getItem(position));
        // The caller receives this in onActivityResult. Leaving with back instead gives the
        // default RESULT_CANCELED with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Static, so it holds no reference to the activity and uses the adapter's mContext for
     * colours.
     */
    private static class AgentAdapter extends BaseQuickAdapter<Agent, BaseViewHolder> {

        public AgentAdapter(@Nullable List<Agent> data) {
            // Uses the platform one-line layout, whose single TextView has id android.R.id.text1.
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Agent item) {
            // Sets background and text colour on every bind so that recycled rows always show the
            // same white row with dark text.
            helper.setText(android.R.id.text1, item.getAgentName())
                    .setBackgroundColor(android.R.id.text1, CompatUtil.getColor(mContext, com.caldroid.R.color.white))
                    .setTextColor(android.R.id.text1, CompatUtil.getColor(mContext, R.color.g2c2c2c));
        }
    }
}
