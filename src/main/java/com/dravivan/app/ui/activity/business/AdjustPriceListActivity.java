/*
 * Lists all price adjustment plans grouped by amount and by raise or lower. It opens
 * AdjustPriceDetailsActivity to add a plan from the toolbar or to edit one from a list item. Each
 * open passes the chosen plan plus every other loaded plan for conflict checks. When the details
 * screen returns RESULT_OK, the next onResume fetches the list again.
 */
package com.dravivan.app.ui.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.AdjustPriceAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.AdjustPriceEntity;
import com.telvotra.httpservice.model.response.merchandise.CustomAdjustPriceList;

import java.util.ArrayList;
import java.util.List;

/**
 * 调价功能首页
 */
public class AdjustPriceListActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    private AdjustPriceAdapter adjustPriceAdapter;
    /**
     * Starts true so the first onResume loads, and onActivityResult sets it again on RESULT_OK.
     * onActivityResult runs before onResume on return, so the reload happens as the list comes
     * back into view.
     */
    private boolean reloadData = true;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>();
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.adjust_price_function, true);
        // The right toolbar action opens the details screen with no plan, which is add mode there.
        getToolBarView().setDrawable(2, R.mipmap.icon_add);
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                AdjustPriceListActivity.this.startAddOrEditAdjustPrice(null);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (reloadData) {
            reloadData = false;
            getData();
        }
    }

    private void getData() {
        // The request is registered with the presenter through addHttpListener, and only the
        // success handler is overridden here.
        getPresent().addHttpListener(MerchandiseHttp.getAdjustPricePlanList(new CallBackIml<Response<List<AdjustPriceEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<AdjustPriceEntity>> data) {

                List<CustomAdjustPriceList> customAdjustPriceLists = new ArrayList<>();
                if (data.getData() != null && !data.getData().isEmpty()) {
                    for (AdjustPriceEntity adjustPriceEntity : data.getData()) {
                        // Groups plans by the pair of amount and plus/minus, keeping the server
                        // order of first appearance. Example: A +500, B -500 and C +500 give two
                        // groups, [A, C] with 500 plus and [B] with 500 minus. Each plan is
                        // compared with the groups built so far.
                        boolean hadSame = false;
                        for (CustomAdjustPriceList customAdjustPriceList : customAdjustPriceLists) {
                            if (customAdjustPriceList.getAmout() == adjustPriceEntity.getAmount() && customAdjustPriceList.isPlus() == adjustPriceEntity.operateTypeIsPlus()) {
                                hadSame = true;
                                customAdjustPriceList.getAdjustPriceEntities().add(adjustPriceEntity);
                                break;
                            }
                        }

                        if (!hadSame) {
                            CustomAdjustPriceList customAdjustPriceList = new CustomAdjustPriceList();
                            customAdjustPriceList.setAdjustPriceEntities(new ArrayList<AdjustPriceEntity>());
                            customAdjustPriceList.getAdjustPriceEntities().add(adjustPriceEntity);
                            customAdjustPriceList.setAmout(adjustPriceEntity.getAmount());
                            customAdjustPriceList.setPlus(adjustPriceEntity.operateTypeIsPlus());
                            customAdjustPriceLists.add(customAdjustPriceList);
                        }
                    }
                }

                // The adapter is built on the first load only. Later loads swap in new data with
                // setNewData and keep the listener and empty view.
                if (adjustPriceAdapter == null) {
                    adjustPriceAdapter = new AdjustPriceAdapter(customAdjustPriceLists);
                    adjustPriceAdapter.setJumpListener(new AdapterJumpStatementsListener<AdjustPriceEntity>() {
                        @Override
                        public void jumpStatements(AdjustPriceEntity data) {
                            startAddOrEditAdjustPrice(data);
                        }
                    });
                    recylerView.setLayoutManager(new LinearLayoutManager(AdjustPriceListActivity.this));
                    recylerView.setAdapter(adjustPriceAdapter);
                    adjustPriceAdapter.bindToRecyclerView(recylerView);
                    // Shown when the grouped list is empty, including when the server returns no
                    // plans.
                    adjustPriceAdapter.setEmptyView(R.layout.layout_no_data_normal_hint);
                } else {
                    adjustPriceAdapter.setNewData(customAdjustPriceLists);
                }

            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            reloadData = true;
        }
    }


    /**
     * Flattens every group back into one list of plans, drops the chosen plan and sends both to
     * the details screen. When adding, data is null and no plan is removed. The request code 0 is
     * never checked in onActivityResult; only the result code matters.
     */
    private void startAddOrEditAdjustPrice(AdjustPriceEntity data) {
        Intent intent = new Intent(AdjustPriceListActivity.this, AdjustPriceDetailsActivity.class);
        ArrayList<AdjustPriceEntity> adjustPriceEntities = new ArrayList<>();
        // the adapter only exists once the plan list has been loaded
        if (adjustPriceAdapter != null) {
            for (CustomAdjustPriceList customAdjustPriceList : adjustPriceAdapter.getData()) {
                adjustPriceEntities.addAll(customAdjustPriceList.getAdjustPriceEntities());
            }
        }
        adjustPriceEntities.remove(data);
        intent.putExtra("adjustPriceEntity", data);
        intent.putParcelableArrayListExtra("adjustPriceEntitys", adjustPriceEntities);
        startActivityForResult(intent, 0);
    }
}
