/*
 * Shows a single-column list of MASTER_SLAVE and COMPOSE_MORE_SELECT package merchandise, lets the
 * user pick, and hands one pick back to the caller. handleIntent reads the caller's selected and
 * not-selected lists before initView builds the adapter over the shared merchandiseResponses list.
 * delayLoadData then sends one request per package type, and each success callback passes its
 * items through getDataSuccess, which marks them and appends them to that same list. On save, the
 * adapter's first selected entry goes back as "merchandiseResponse" with RESULT_OK; with nothing
 * selected, a toast asks for a choice instead.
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
import com.dravivan.app.ui.adapter.cate.SelectComboAdapter;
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

public class ComboSelectToAddActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    public static final int REQUEST_CODE_SINGLE_COMBO = 1281;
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
     * Items the caller already picked; matching fetched items start out selected and enter the
     * adapter's selection. Null when the extra is absent.
     */
    private List<MerchandiseResponse> selectedMerchandiseResponses;
    /**
     * Fetched items found here, and not in the selected list, are made unclickable; it is only
     * consulted when the selected list is non-empty.
     */
    private List<MerchandiseResponse> notSelectMerchandiseResponses;
    /**
     * Created at field init so the adapter built in initView wraps this exact instance; later
     * addAll calls become visible after notifyDataSetChanged.
     */
    private List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
    private SelectComboAdapter adapter;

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
        // Either extra may be missing and leave its field null; getDataSuccess null-checks the
        // selected list before using either.
        selectedMerchandiseResponses = intent.getParcelableArrayListExtra("merchandiseResponses");
        notSelectMerchandiseResponses = intent.getParcelableArrayListExtra("not_merchandiseResponses");

    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.add_hot_combo, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Select-all and the selected count are hidden because the save button returns just one
        // item.
        cbSelectAll.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);

        adapter = new SelectComboAdapter(merchandiseResponses);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(adapter);
        btnRight.setText(getString(R.string.common_save));

        include_foumula_bar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        CommonGoodsRequest commonGoodsRequest = new CommonGoodsRequest();
        commonGoodsRequest.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType());
        // Nothing orders the two callbacks, so the list order follows whichever response arrives
        // first; each response is appended, never replacing the other.
        getPresent().addHttpListener(MerchandiseHttp.getGoodsListByPackageType(commonGoodsRequest, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                getDataSuccess(data.getData());
            }
        }));

        CommonGoodsRequest commonGoodsRequest1 = new CommonGoodsRequest();
        commonGoodsRequest1.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType());
        getPresent().addHttpListener(MerchandiseHttp.getGoodsListByPackageType(commonGoodsRequest1, new CallBackIml<Response<List<MerchandiseResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<MerchandiseResponse>> data) {
                getDataSuccess(data.getData());
            }
        }));

    }

    /**
     * Merges one response into the shared list and ignores a null list. If the caller passed a
     * non-empty selection, each item found in it is flagged selected and added to the adapter's
     * selection, and otherwise an item found in the not-selected list is made unclickable.
     * Example: selected [A], not-selected [B], response [A, B, C] gives A selected, B unclickable,
     * C unchanged, and all three are appended.
     */
    private void getDataSuccess(List<MerchandiseResponse> merchandiseResponses) {
        if (merchandiseResponses != null) {
            if (selectedMerchandiseResponses != null && !selectedMerchandiseResponses.isEmpty()) {
                for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                    if (merchandiseResponse.isContainsOfList(selectedMerchandiseResponses)) {
                        merchandiseResponse.setSelected(true);
                        adapter.getSelectDatas().add(merchandiseResponse);
                    } else if (merchandiseResponse.isContainsOfList(notSelectMerchandiseResponses)) {
                        merchandiseResponse.setClickable(false);
                    }

                }
                include_foumula_bar.setVisibility(View.VISIBLE);
            }
            // Appended even when no selection was passed, so items are always shown, just without
            // pre-marking.
            this.merchandiseResponses.addAll(merchandiseResponses);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns only index 0 of the adapter's selection, cast to Parcelable so it fits the Intent
     * extra; any further selected entries are not sent.
     */
    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        if (!adapter.getSelectDatas().isEmpty()) {
            Intent intent=new Intent();
            intent.putExtra("merchandiseResponse",(Parcelable) adapter.getSelectDatas().get(0));
            setResult(RESULT_OK,intent);
            finish();
        } else {
            showToast(StringFormat.formatForRes(R.string.please_select_combo));
        }

    }

}
