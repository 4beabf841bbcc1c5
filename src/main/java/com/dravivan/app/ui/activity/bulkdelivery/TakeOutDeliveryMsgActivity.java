/*
 * Shows the shop's delivery people in a RecyclerView backed by DeliveryMenAdapter. The list is
 * fetched when the base activity calls delayLoadData, then sorted and handed to the adapter. The
 * adapter calls back into onClickEdit to make a row the default and into jumpStatements to open it
 * for editing. Every change ends with a fresh fetch: adding and editing through
 * AddOrEditDeliveryActivity returning RESULT_OK, and setting a default through the save callback.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravivan.app.ui.adapter.bulkdelivery.DeliveryMenAdapter;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.BulkDeliveryHttp;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.bulkdelivery.DeliveryMenResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 外卖配送信息：配送人员列表。点行编辑，点“设为默认”改默认配送员，右上角新增。
 */
public class TakeOutDeliveryMsgActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView,
        AdapterClickEidtListener<DeliveryMenResponse>, AdapterJumpStatementsListener<DeliveryMenResponse> {

    /**
     * Request code for AddOrEditDeliveryActivity; onActivityResult reloads only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 101;

    /**
     * Replaced, not cleared, on each successful load, so the adapter receives the new list through
     * setNewData and openEdit always sends the latest one.
     */
    private ArrayList<DeliveryMenResponse> deliveryMen = new ArrayList<>();
    private DeliveryMenAdapter adapter;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        // Presenter that the HTTP calls below register with through addHttpListener.
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_take_out_delivery_msg;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.take_out_Shipping_information, true);
        getToolBarView().setRightText(getString(R.string.take_add_delivery_msg));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                openEdit(null);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RecyclerView rvDeliveryMen = findViewById(R.id.rv_delivery_men);
        rvDeliveryMen.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list; rows appear only after loadDeliveryMen succeeds.
        adapter = new DeliveryMenAdapter(deliveryMen, this);
        adapter.setAdapterClickEidtListener(this);
        adapter.setJumpStatementsListener(this);
        rvDeliveryMen.setAdapter(adapter);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        loadDeliveryMen();
    }

    /**
     * Queries by the cached shop id; only success is handled here, so after a failed call the
     * current list stays on screen.
     */
    private void loadDeliveryMen() {
        DeliveryMenResponse request = new DeliveryMenResponse();
        request.setShopId(LoginResponse.getCacheShopId());
        getPresent().addHttpListener(BulkDeliveryHttp.getDeliveryMenList(request, new CallBackIml<Response<PageResponse<DeliveryMenResponse>>>() {
            @Override
            public void handlerSuccess(Response<PageResponse<DeliveryMenResponse>> data) {
                // A null page or a null list yields an empty list, which clears the adapter
                // instead of keeping stale rows.
                deliveryMen = new ArrayList<>();
                if (data.getData() != null && data.getData().getList() != null) {
                    deliveryMen.addAll(data.getData().getList());
                    // Sorting uses DeliveryMenResponse's natural ordering, so the row order is
                    // whatever its compareTo defines.
                    Collections.sort(deliveryMen);
                }
                adapter.setNewData(deliveryMen);
            }
        }));
    }

    /**
     * 设为默认配送员
     */
    @Override
    public void onClickEdit(DeliveryMenResponse item) {
        // Builds the request from item through the DeliveryMenResponse(item) constructor and sets
        // the default flag only on that request.
        DeliveryMenResponse request = new DeliveryMenResponse(item);
        request.setIsDefult(DeliveryMenResponse.DEFULT);
        getPresent().addHttpListener(BulkDeliveryHttp.saveDeliveryMen(request, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                // The list is refetched so every row's flag reflects what the server saved.
                loadDeliveryMen();
            }
        }));
    }

    @Override
    public void jumpStatements(DeliveryMenResponse item) {
        openEdit(item);
    }

    /**
     * item 为 null 时新增；列表一并传入，供查重手机号
     */
    private void openEdit(DeliveryMenResponse item) {
        Intent intent = new Intent(this, AddOrEditDeliveryActivity.class);
        // A null item is sent when adding; putParcelableArrayListExtra requires the list elements
        // to be Parcelable.
        intent.putExtra("deliverymenresponse", item);
        intent.putParcelableArrayListExtra("delivery_men_list", deliveryMen);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or any other request code, leaves the list as it is.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            loadDeliveryMen();
        }
    }
}
