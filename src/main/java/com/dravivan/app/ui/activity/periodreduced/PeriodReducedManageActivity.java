/*
 * Shows the time-period discounts in a RecyclerView and lets the user switch all of them on or
 * off, toggle a single one, or open the details screen to add or edit one. Data comes from the
 * presenter: delayLoadData asks for the list, and each presenter callback either replaces the
 * adapter's data or only redraws it. The adapter receives the two all-on and all-off buttons, and
 * setButtonEnable is called after every list change. When the details screen returns RESULT_OK,
 * the whole list is fetched again.
 */
package com.dravivan.app.ui.activity.periodreduced;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.dravivan.app.ui.adapter.periodreduced.PeriodReducedAdapter;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.presenter.periodreduced.IPeriodReducedManageContract;
import com.telvotra.app.presenter.periodreduced.PeriodReducedManagePresenter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时折扣：时段列表，全部开启/关闭，逐条开关；新增与编辑进入 PeriodReducedDetailsActivity
 */
public class PeriodReducedManageActivity extends BaseActivity<IPeriodReducedManageContract.Presenter, IPeriodReducedManageContract.View>
        implements IPeriodReducedManageContract.View, AdapterClickEidtListener<PeriodReducedResponse>,
        AdapterJumpStatementsListener<PeriodReducedResponse> {

    /**
     * Matched in onActivityResult, so only results from the details screen trigger a reload.
     */
    public static final int REQUEST_CODE_DETAILS = 0x2001;

    /**
     * Both buttons are handed to the adapter in initView, so they must be found before the adapter
     * is built.
     */
    private RadioButton rbAllOpen;
    private RadioButton rbAllClose;
    private PeriodReducedAdapter adapter;

    @NonNull
    @Override
    protected IPeriodReducedManageContract.Presenter setPresent() {
        // The presenter is created with this activity, which also serves as its view through
        // setViewPresent.
        return new PeriodReducedManagePresenter(this);
    }

    @NonNull
    @Override
    protected IPeriodReducedManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_period_reduced_manage;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.manifest_period_reduced, true);
        getToolBarView().setRightText(getString(R.string.add));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // A null item selects NEW mode in gotoDetails.
                gotoDetails(null);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rbAllOpen = findViewById(R.id.rb_all_open);
        rbAllClose = findViewById(R.id.rb_all_close);
        RecyclerView recyclerView = findViewById(R.id.recylerView);
        // The adapter starts empty, and real data arrives through getPeriodReducedsSuccess after
        // delayLoadData.
        adapter = new PeriodReducedAdapter(new ArrayList<PeriodReducedResponse>(), rbAllOpen, rbAllClose);
        adapter.setAdapterClickEidtListener(this);
        adapter.setAdapterJumpStatementsListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        rbAllOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 switches all periods on and 0 switches them off, and the adapter's own
                // list is passed, not a copy.
                getPresent().controlAllTimeDiscount(1, adapter.getData());
            }
        });
        rbAllClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresent().controlAllTimeDiscount(0, adapter.getData());
            }
        });
        adapter.setButtonEnable();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getPeriodReduceds();
    }

    private void gotoDetails(PeriodReducedResponse periodReducedResponse) {
        Intent intent = new Intent(this, PeriodReducedDetailsActivity.class);
        // A null item means a new period and anything else means an edit; for example, tapping the
        // toolbar's add button passes null and sends the NEW type.
        intent.putExtra("key_operatetype", periodReducedResponse == null
                ? EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() : EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType());
        intent.putExtra("periodreducedresponse", periodReducedResponse);
        // 详情页用其余时段检查重叠
        intent.putParcelableArrayListExtra("periodreducedresponses", new ArrayList<>(adapter.getData()));
        // The result comes back to onActivityResult under REQUEST_CODE_DETAILS.
        startActivityForResult(intent, REQUEST_CODE_DETAILS);
    }

    @Override
    public void onClickEdit(PeriodReducedResponse periodReducedResponse) {
        gotoDetails(periodReducedResponse);
    }

    @Override
    public void jumpStatements(PeriodReducedResponse periodReducedResponse) {
        // A single item's switch is sent to the presenter as an edit of that item.
        getPresent().editPeriodReduced(periodReducedResponse);
    }

    @Override
    public void getPeriodReducedsSuccess(List<PeriodReducedResponse> periodReducedResponses) {
        // A null result becomes an empty list, so the adapter never holds null.
        adapter.setNewData(periodReducedResponses == null ? new ArrayList<PeriodReducedResponse>() : periodReducedResponses);
        adapter.setButtonEnable();
    }

    @Override
    public void controlAllTimeDiscountSuccess(int status, List<PeriodReducedResponse> periodReducedResponses) {
        // This only redraws and ignores the status and list arguments, so the new on or off state
        // must already be in the objects held by adapter.getData().
        adapter.notifyDataSetChanged();
        adapter.setButtonEnable();
    }

    @Override
    public void editPeriodReducedSuccess(PeriodReducedResponse periodReducedResponse) {
        // The returned item is not put into the adapter, which only redraws the objects it already
        // holds.
        adapter.notifyDataSetChanged();
        adapter.setButtonEnable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed details screen leaves the list as it is, and only RESULT_OK
        // triggers a fresh fetch.
        if (requestCode == REQUEST_CODE_DETAILS && resultCode == RESULT_OK) {
            getPresent().getPeriodReduceds();
        }
    }
}
