/*
 * Lets the user pick printable goods from a two-column grid and returns the picked items to the
 * calling activity. Ids passed in through the intent are kept in goodsIds. After the delayed load,
 * the goods list is fetched and filtered, and each item's selected flag is set from those ids
 * before the list reaches ShopGoodsAdapter. A tap on an item toggles that item, and the select-all
 * checkbox sets every printable item. The adapter's onChecked callback keeps the checkbox in step,
 * with isAuto stopping that sync from re-running the select-all loop. The toolbar save action
 * gathers the selected items into the result and finishes.
 */
package com.dravivan.app.ui.activity.printer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.activity.printer.adapter.ShopGoodsAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class PrinterSelectedGoodsActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView,
        BaseQuickAdapter.OnItemClickListener, ShopGoodsAdapter.OnCheckedListener {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_check_selected)
    TextView tvCheckSelected;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_center)
    TextView btnCenter;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.include_foumula_bar)
    View includeFoumulaBar;

    /**
     * 列表适配器
     */
    private ShopGoodsAdapter shopGoodsAdapter;
    /**
     * Ids of goods to show as already selected; filled only from the launching intent and read
     * once when the goods list arrives.
     */
    private List<String> goodsIds = new ArrayList<>();

    @Override
    @NonNull
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @Override
    @NonNull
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
        // A missing or empty extra leaves goodsIds empty, so no item starts selected.
        List<String> getGoodsIds = intent.getStringArrayListExtra("selectedGoodsIds");
        if (getGoodsIds != null && !getGoodsIds.isEmpty()) {
            goodsIds.addAll(getGoodsIds);
        }
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView("选择美食", true);
        getToolBarView().setRightText(getString(R.string.common_save));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Starts with no data; getData supplies the list once the network call succeeds.
        shopGoodsAdapter = new ShopGoodsAdapter(null);
        shopGoodsAdapter.setOnCheckedListener(this);
        shopGoodsAdapter.setOnItemClickListener(this);
        recylerView.setAdapter(shopGoodsAdapter);
        recylerView.setLayoutManager(new GridLayoutManager(this, 2));
        recylerView.setItemAnimator(new DefaultItemAnimator());
        // The transparent divider only adds 5dp of spacing between rows of the two-column grid.
        recylerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .sizeResId(R.dimen.dp_5).build());
        // Binding before setEmptyView gives the adapter the RecyclerView that the no-data hint
        // layout is inflated into.
        shopGoodsAdapter.bindToRecyclerView(recylerView);
        shopGoodsAdapter.setEmptyView(R.layout.layout_no_data_normal_hint);
        // Shows the included bottom bar while hiding its right button and the tvSelected text.
        includeFoumulaBar.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getData();
    }

    private void getData() {
        getPresent().addHttpListener(MerchandiseHttp.getAllGoodsAndCateGoriesList("NO",
                new CallBackIml<Response<GoodsAndCategoriesResponse>>() {
                    @Override
                    public void handlerSuccess(Response<GoodsAndCategoriesResponse> data) {
                        // If the response has no goods, the adapter is left untouched and keeps
                        // showing the empty view.
                        if (data.getData() != null && data.getData().getGoodsVOs() != null && !data.getData()
                                .getGoodsVOs().isEmpty()) {
                            Iterator<MerchandiseResponse> iterator = data.getData().getGoodsVOs().iterator();
                            while (iterator.hasNext()) {
                                MerchandiseResponse merchandiseResponse = iterator.next();
                                // Keeps only goods whose package type is NONE and whose remove
                                // status is ACTIVE. Anything else is removed in place from the
                                // response list through the iterator, which avoids a
                                // ConcurrentModificationException from removing during iteration.
                                if (!TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType
                                        (), merchandiseResponse.getPackageType()) || !TextUtils.equals
                                        (EnumMerchandise.CATE_REMOVE_STATUS.ACTIVE.getRemoveStatus(),
                                                merchandiseResponse.getRemoveStatus())) {
                                    iterator.remove();
                                }
                            }
                            // Runs after filtering, so only goods that stay in the list are
                            // marked; an id in goodsIds with no matching item is simply absent
                            // from what save returns.
                            for (MerchandiseResponse merchandiseResponse : data.getData().getGoodsVOs()) {
                                merchandiseResponse.setSelected(goodsIds.contains(merchandiseResponse.getId()));
                            }
                            shopGoodsAdapter.setNewData(data.getData().getGoodsVOs());
                            shopGoodsAdapter.controlViewShow();
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MerchandiseResponse merchandiseResponse = shopGoodsAdapter.getData().get(position);
        //不打印的商品不可选中
        if (merchandiseResponse.isDonotPrint()) {
            return;
        }
        boolean selected = merchandiseResponse.isSelected();
        // Only this row is redrawn, since a single item's flag changed.
        shopGoodsAdapter.getData().get(position).setSelected(!selected);
        shopGoodsAdapter.notifyItemChanged(position);
        shopGoodsAdapter.controlViewShow();
    }

    /**
     * False only between onChecked and the checkbox callback it triggers, so a programmatic change
     * to cbSelectAll is not taken as the user's select-all.
     */
    private boolean isAuto = true;

    @OnCheckedChanged(R.id.cb_selectAll)
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        if (isAuto) {
            for (MerchandiseResponse merchandiseResponse : shopGoodsAdapter.getData()) {
                if (!merchandiseResponse.isDonotPrint()) {
                    merchandiseResponse.setSelected(checked);
                }
            }
            shopGoodsAdapter.notifyDataSetChanged();
        } else {
            isAuto = true;
        }
    }

    @Override
    public void onChecked(boolean isCheckedAll) {
        if (isCheckedAll != cbSelectAll.isChecked()) {
            isAuto = false;
            cbSelectAll.setChecked(isCheckedAll);
        }
    }

    /**
     * 保存
     */
    private void save() {
        // This local list shadows the goodsIds field and holds the selected items themselves, not
        // their ids. If nothing is selected it is empty, and an empty list is still returned with
        // RESULT_OK.
        List<MerchandiseResponse> goodsIds = new ArrayList<>();
        for (MerchandiseResponse merchandiseResponse : shopGoodsAdapter.getData()) {
            if (merchandiseResponse.isSelected()) {
                goodsIds.add(merchandiseResponse);
            }
        }
        Intent intent = new Intent();
        // The cast holds because the list was created as an ArrayList; the result is stored under
        // the key merchandiseResponses.
        intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) goodsIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
