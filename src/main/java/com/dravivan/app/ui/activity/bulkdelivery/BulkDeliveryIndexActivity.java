/*
 * Menu screen for bulk delivery that works in two modes, chosen by an intent flag. In the top
 * mode, its first row reopens this same activity in take-out mode and its second row opens
 * group-buy management. In take-out mode, the rows lead to take-out management and delivery
 * information instead, and the toolbar and labels change to match. Only take-out mode loads the
 * platform count: once per visit, and again after take-out management returns RESULT_OK.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.BulkDeliveryHttp;
import com.telvotra.httpservice.model.response.Response;

public class BulkDeliveryIndexActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.tv_take_out_status)
    TextView tvTakeOutStatus;
    @BindView(R.id.tv_group_buy_status)
    TextView tvGroupBuyStatus;
    @BindView(R.id.tv_take_out_desc)
    TextView tvTakeOutDesc;
    @BindView(R.id.tv_group_buy_desc)
    TextView tvGroupBuyDesc;
    @BindView(R.id.tv_take_out_status_desc)
    TextView tvTakeOutStatusDesc;
    @BindView(R.id.tv_group_buy_status_desc)
    TextView tvGroupBuyStatusDesc;
    @BindView(R.id.ll_take_out_status)
    LinearLayout llTakeOutStatus;
    @BindView(R.id.ll_group_buy_status)
    LinearLayout llGroupBuyStatus;
    /**
     * True when opened as the take-out sub-menu; set once in handleIntent.
     */
    private boolean justTakeOutIndex = false;
    /**
     * Starts true so the first resume loads; cleared when a load starts and set again by a
     * RESULT_OK return.
     */
    private boolean loadData = true;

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
        return R.layout.activity_bulk_deliveryindex;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        justTakeOutIndex = intent.getBooleanExtra("bulk_delivery_index_just_take_out", false);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(justTakeOutIndex ? R.string.take_out_manage : R.string.bulk_delivery_index, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // In take-out mode the description under the first row is hidden and the second row is
        // shown and relabeled; in top mode the group-buy row keeps the visibility given by the
        // layout.
        tvTakeOutDesc.setVisibility(justTakeOutIndex ? View.GONE : View.VISIBLE);
        if (justTakeOutIndex) {
            llGroupBuyStatus.setVisibility(View.VISIBLE);
            tvTakeOutStatusDesc.setText(R.string.take_out_platform_in);
            tvGroupBuyStatusDesc.setText(R.string.take_out_Shipping_information);
        }
    }

    @OnClick({R.id.ll_take_out_status, R.id.ll_group_buy_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_take_out_status:
                if (justTakeOutIndex) {
                    // Opened for a result, with request 100, so onActivityResult can ask for a
                    // reload when it comes back with RESULT_OK.
                    IntentUtil.startActivityForResult(BulkDeliveryIndexActivity.this, TakeOutManageActivity.class, 100, false);
                } else {
                    // In top mode this row does not open a different screen; it opens this same
                    // activity with the take-out flag set.
                    Intent intent = new Intent(BulkDeliveryIndexActivity.this, BulkDeliveryIndexActivity.class);
                    intent.putExtra("bulk_delivery_index_just_take_out", true);
                    startActivity(intent);
                }
                break;
            case R.id.ll_group_buy_status:
                if (justTakeOutIndex) {
                    IntentUtil.startActivity(BulkDeliveryIndexActivity.this, TakeOutDeliveryMsgActivity.class, false);
                } else {
                    IntentUtil.startActivity(BulkDeliveryIndexActivity.this, GroupManageActivity.class, false);
                }
                break;
        }
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Clearing the flag before the request keeps later resumes from fetching again. On return,
        // onActivityResult runs before onResume, so a reset made there is seen on the next call
        // here.
        if (justTakeOutIndex && loadData) {
            loadData = false;
            getPresent().addHttpListener(BulkDeliveryHttp.getPoiHome(new CallBackIml<Response<Integer>>() {
                @Override
                public void handlerSuccess(Response<Integer> data) {
                    // A null or zero count shows the not-joined text; any other count, such as 2,
                    // is formatted into the platform-count string.
                    tvTakeOutStatus.setText(data.getData() == null || data.getData() == 0 ?
                            getString(R.string.bulk_delivery_not_join_up) :
                            StringFormat.formatForRes(R.string.take_out_platform_in_num, new Object[]{data.getData()}));
                }
            }));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK return re-enables the load.
        if (resultCode == RESULT_OK) {
            loadData = true;
        }
    }
}
