/*
 * Shows merchandise items from the fragment arguments in a RecyclerView backed by
 * CateDoubleListAdapter, with refresh and load-more turned off. Unlike the combo list, it builds
 * the adapter straight away in initView, with no shop setting lookup, and registers itself for the
 * adapter's jump callback. setData mutates the list the adapter was given and then notifies it, so
 * it needs initView to have run first.
 */
package com.dravivan.app.ui.fragment.cate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.CateDoubleListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class ParticipateInDoubleListFragment extends BaseFragment<IBasePresenter, IBaseView> implements AdapterJumpStatementsListener<MerchandiseResponse> {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CateDoubleListAdapter adapter;
    private List<MerchandiseResponse> packageResponses;

    public static ParticipateInDoubleListFragment newInstance(Bundle args) {
        ParticipateInDoubleListFragment fragment = new ParticipateInDoubleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_marketing_activity_list;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Null when the arguments lack this key; initView replaces it with an empty list.
        packageResponses = bundle.getParcelableArrayList("packageResponses");

    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        if (packageResponses == null) {
            packageResponses = new ArrayList<>();
        }
        adapter = new CateDoubleListAdapter(packageResponses);
        adapter.setJumpStatementsListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Both gestures are disabled, so the shown items change only through setData.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Refills the list in place rather than reassigning the field, keeping it the same list the
     * adapter was constructed with.
     */
    public void setData(List<MerchandiseResponse> packageResponses) {
        this.packageResponses.clear();
        this.packageResponses.addAll(packageResponses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void jumpStatements(MerchandiseResponse packageResponse) {

    }
}
