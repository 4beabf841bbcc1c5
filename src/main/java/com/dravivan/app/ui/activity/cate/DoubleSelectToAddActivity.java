/*
 * Lists DOUBLE_FIXED package merchandise fetched in one request, lets the user choose, and returns
 * one chosen item to the caller. Before the list is shown, handleIntent reads which items the
 * caller already chose and which to lock. delayLoadData fetches the goods, and getDataSuccess
 * marks items against those lists before appending them to the list the SelectDoubleAdapter
 * renders. The save button returns the adapter's first selected item as "merchandiseResponse" with
 * RESULT_OK, or shows a toast when none is selected.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.SelectDoubleAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.request.merchandise.CommonGoodsRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class DoubleSelectToAddActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    public static final int REQUEST_CODE_SINGLE_DOUBLE = 1537;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;

    /**
     * Caller's prior choices; fetched items that match start selected and are added to the
     * adapter's selected list. Null if the extra is missing.
     */
    private List<MerchandiseResponse> selectedMerchandiseResponses;
    /**
     * Matching fetched items become unclickable, but only when the caller's selected list is
     * non-empty.
     */
    private List<MerchandiseResponse> notSelectMerchandiseResponses;
    /**
     * Same instance the adapter receives in initView, so appending here and notifying refreshes
     * the list.
     */
    private List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
    private SelectDoubleAdapter adapter;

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
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Either extra can come back null when not supplied; getDataSuccess only null-checks the
        // selected list.
        selectedMerchandiseResponses = intent.getParcelableArrayListExtra("merchandiseResponses");
        notSelectMerchandiseResponses = intent.getParcelableArrayListExtra("not_merchandiseResponses");

    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.add_hot_double, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Select-all and the count are hidden since only one item is ever returned.
        cbSelectAll.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);

        adapter = new SelectDoubleAdapter(this, merchandiseResponses);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(adapter);
        btnRight.setText(getString(R.string.common_save));

        include_foumula_bar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        // A single request is enough here, unlike the two-type combo screen; its result goes
        // straight to getDataSuccess.
        commonGoodsRequest.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType());
        getPresent().addHttpListener(MerchandiseHttp.getGoodsListByPackageType(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                getDataSuccess(data.getData());
            }
        }));
    }

    /**
     * Null data is skipped. With a non-empty caller selection, items in it are marked selected and
     * tracked by the adapter, and other items found in the not-selected list are locked. Example:
     * selected [X], not-selected [Y], response [X, Y, Z] leaves X selected, Y unclickable, Z free,
     * and appends all three.
     */
    private void getDataSuccess(List<MerchandiseResponse> merchandiseResponses) {
        if (merchandiseResponses != null) {
            if (selectedMerchandiseResponses != null && !selectedMerchandiseResponses.isEmpty()) {
                for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                    if (merchandiseResponse.isContainsOfList(selectedMerchandiseResponses)) {
                        merchandiseResponse.setSelected(true);
                        adapter.getSelectedDatas().add(merchandiseResponse);
                    } else if (merchandiseResponse.isContainsOfList(notSelectMerchandiseResponses)) {
                        merchandiseResponse.setClickable(false);
                    }

                }
                include_foumula_bar.setVisibility(View.VISIBLE);
            }
            // Items are appended whether or not any marking happened.
            this.merchandiseResponses.addAll(merchandiseResponses);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Only the first entry of getSelectedDatas is returned, cast to Parcelable for the extra; with
     * an empty selection a toast asks for a choice instead.
     */
    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        if (!adapter.getSelectedDatas().isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("merchandiseResponse", (Parcelable) adapter.getSelectedDatas().get(0));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast(StringFormat.formatForRes(R.string.please_select_double));
        }

    }

}
