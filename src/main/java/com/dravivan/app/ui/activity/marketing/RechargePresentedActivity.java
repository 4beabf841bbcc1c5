/*
 * Loads recharge-bonus tiers through the presenter, shows them sorted in a RecyclerView, and on
 * the toolbar save action checks them and sends them back. delayLoadData asks the presenter for
 * the list, and getRechargePresentedListSuccessed fills or refreshes the adapter and records the
 * activityId. The right toolbar button runs onClickRight, which makes checkDataError copy the
 * adapter rows into finalResponses and test them. If the rows pass, the presenter receives
 * finalResponses with activityId, and saveSuccessed shows a toast and finishes.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.marketing.RechargePresentedAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
import com.telvotra.app.presenter.marketing.IRechargePresentedContract;
import com.telvotra.app.presenter.marketing.RechargePresentedPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.request.marketing.AddOrEditRechargeRquest;
import com.telvotra.httpservice.model.response.marketing.RechargePresentedResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File: RechargePresentedActivity  <br/>
 * Description: 充值赠送 <br/>
 */
public class RechargePresentedActivity extends BaseActivity<IRechargePresentedContract.Presenter, IRechargePresentedContract.View> implements IRechargePresentedContract.View {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    private RechargePresentedAdapter rechargePresentedAdapter;
    /**
     * Snapshot of the adapter rows, refilled on every save attempt and handed to the presenter as
     * the save payload.
     */
    private List<RechargePresentedResponse> finalResponses = new ArrayList<RechargePresentedResponse>();
    /**
     * Taken from the first loaded request. It stays null until a load returns a non-empty list,
     * and is sent back unchanged on save.
     */
    private Integer activityId;

    @NonNull
    @Override
    protected IRechargePresentedContract.Presenter setPresent() {
        return new RechargePresentedPresenter(this);
    }


    @NonNull
    @Override
    protected IRechargePresentedContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void setUpToolbar() {
        setToolBarView(R.string.manifest_recharge_presented, true);

        getToolBarView().setRightText(getString(R.string.common_save));

        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                onClickRight();
            }
        });
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();

        getPresent().getRechargePresentedList();
    }

    @Override
    public void getRechargePresentedListSuccessed(List<AddOrEditRechargeRquest> addOrEditRechargeRquests) {


        // Stays null when the list is null or empty, or when the first request has no kvvos, so
        // the adapter can receive null.
        List<RechargePresentedResponse> datas = null;

        if (addOrEditRechargeRquests != null && !addOrEditRechargeRquests.isEmpty()) {
            // Only the first request is read; any further entries are ignored.
            AddOrEditRechargeRquest firstReq = addOrEditRechargeRquests.get(0);
            datas = firstReq.getKvvos();
            activityId = firstReq.getActivityId();
        }

        if (datas != null && !datas.isEmpty()) {
            // Collections.sort needs RechargePresentedResponse to be Comparable, so the display
            // order comes from its compareTo.
            Collections.sort(datas);
        }

        // The first successful load creates the adapter and sets up the RecyclerView once; later
        // loads only replace the data.
        if (rechargePresentedAdapter == null) {
            rechargePresentedAdapter = new RechargePresentedAdapter(datas);
            recylerView.setHasFixedSize(true);
            recylerView.setLayoutManager(new LinearLayoutManager(this));
            recylerView.setAdapter(rechargePresentedAdapter);
            rechargePresentedAdapter.bindToRecyclerView(recylerView);
        } else {
            rechargePresentedAdapter.setNewData(datas);
        }
        // Footer depends on row count: 9 rows get the add footer, while 10 or more get the
        // description footer.
        if (rechargePresentedAdapter.getData().size() < 10) {
            rechargePresentedAdapter.setFooterViewForAdd(this);
        } else {
            rechargePresentedAdapter.setFooterViewForDesc(this);
        }
    }

    @Override
    public void saveSuccessed() {
        ToastUtils.showToast(this, getString(R.string.common_save_success));
        finish();
    }

    public void onClickRight() {


        // Before any load has succeeded there is no adapter, so save just closes the screen and
        // sends nothing.
        if (rechargePresentedAdapter == null) {
            finish();
        } else {
            // Invalid rows only raise a toast; nothing is sent and the screen stays open for
            // editing.
            if (checkDataError()) {
                BaseApp.getInstance().showToast(getString(R.string.top_up_gifts_param_error));
            } else {
                getPresent().addOrEditRechargePresented(finalResponses, activityId);
            }
        }
    }


    /**
     * Returns true on the first rule broken. Each row is compared with every later row, so the
     * pairs are checked in O(n²) time.
     */
    public boolean checkDataError() {

        boolean hasError = false;

        // Clearing first keeps repeated save taps from piling up duplicate rows.
        finalResponses.clear();
        finalResponses.addAll(rechargePresentedAdapter.getData());

        // 金额与赠送值须为正数、互不相同，且赠送值随金额递增
        for (int i = 0; i < finalResponses.size(); i++) {

            // Every row, the last one included, is checked as tempResponse; the inner loop does not
            // run for the last row.
            RechargePresentedResponse tempResponse = finalResponses.get(i);
            // A row with amount 0 or a negative rebate fails at once, including the last row,
            // which has no later row to compare.
            if (tempResponse.getAmount() <= 0 || tempResponse.getRebate() <= 0) {
                hasError = true;
                break;
            }
            for (int j = i + 1; j < finalResponses.size(); j++) {

                RechargePresentedResponse compareResponse = finalResponses.get(j);
                if (compareResponse.getAmount() <= 0 || compareResponse.getRebate() <= 0) {
                    hasError = true;
                    break;
                }

                // Values are compared through their string form. Two rows both with amount 100, or
                // both with rebate 10, count as duplicates.
                if (TextUtils.equals(String.valueOf(tempResponse.getAmount()), String.valueOf(compareResponse.getAmount())) || TextUtils.equals(String.valueOf(tempResponse.getRebate()), String.valueOf(compareResponse.getRebate()))) {
                    hasError = true;
                    break;
                }


                // The rebate must rise with the amount. Rows (100, 10) and (200, 5) fail, while
                // (100, 10) and (200, 20) pass.
                if ((tempResponse.getAmount() > compareResponse.getAmount() && tempResponse.getRebate() < compareResponse.getRebate()) || (tempResponse.getAmount() < compareResponse.getAmount() && tempResponse.getRebate() > compareResponse.getRebate())) {
                    hasError = true;
                    break;
                }
            }
        }


        // An empty list skips the loop and returns false, so an empty list is sent on save.
        return hasError;
    }


}
