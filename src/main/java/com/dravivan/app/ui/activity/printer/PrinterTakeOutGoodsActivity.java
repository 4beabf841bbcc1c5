/*
 * Lets the user pick takeout goods for a printer and returns the picks to the caller. handleIntent
 * reads the platform type, the food ids chosen earlier and the title. When the data load runs, the
 * goods of that type are fetched, marked selected if their id was passed in, and shown through the
 * list adapter. Row taps toggle one item and the select-all box sets every item. The adapter's
 * all-checked callback keeps the box in sync through the isAuto flag. The toolbar's save action
 * packs the selected ids, sku ids and distinct names into a TakeoutEntity result and finishes.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.activity.printer.adapter.PrinterTakeoutFoodListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.custom.PrinterEnum;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchandise.TakeoutGoods;
import com.telvotra.httpservice.model.response.printer.TakeoutEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * description： 外卖商品
 */

public class PrinterTakeOutGoodsActivity extends BaseActivity<IBasePresenter, IBaseView>
        implements IBaseView, BaseQuickAdapter.OnItemClickListener, PrinterTakeoutFoodListAdapter.OnCheckedListener, ToolBarView.OnBarRightClickListener {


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
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.include_foumula_bar)
    View includeFoumulaBar;


    private PrinterTakeoutFoodListAdapter printerTakeoutFoodListAdapter;

    //业务数据
    private String type;
    /**
     * Food ids chosen earlier, filled once from the intent. They are used only to preselect rows
     * when the goods arrive; toggling rows does not change this list.
     */
    private List<String> goodsIds = new ArrayList<>();
    //是否是自动选择 true=是
    private boolean isAuto = true;
    private String title;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The type comes under the key "PlatformType" and the preselected ids under "String",
        // which are the simple class names. The caller must use these same keys.
        type = intent.getStringExtra(PrinterEnum.PlatformType.class.getSimpleName());
        List<String> getGoodsIds = intent.getStringArrayListExtra(String.class.getSimpleName());
        // A missing or empty list leaves goodsIds empty, so no row starts selected.
        if (getGoodsIds != null && !getGoodsIds.isEmpty()) {
            goodsIds.addAll(getGoodsIds);
        }
        title = intent.getStringExtra("flag_title");
    }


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
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(title, true);
        getToolBarView().setRightText(getString(R.string.common_save));
        getToolBarView().setOnRightClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts with no data. Rows appear only after getData succeeds.
        printerTakeoutFoodListAdapter = new PrinterTakeoutFoodListAdapter(null);
        printerTakeoutFoodListAdapter.setOnCheckedListener(this);
        printerTakeoutFoodListAdapter.setOnItemClickListener(this);
        printerTakeoutFoodListAdapter.bindToRecyclerView(recylerView);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(printerTakeoutFoodListAdapter);
        // This call comes after bindToRecyclerView, because inflating an empty view from a layout
        // id needs the adapter's bound RecyclerView as parent.
        printerTakeoutFoodListAdapter.setEmptyView(R.layout.layout_no_data_normal_hint);
        includeFoumulaBar.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);
    }

    @Override
    protected void delayLoadData() {
        getData();
    }

    private void getData() {
        // The request is registered with the presenter, and the list is filled from the success
        // callback only.
        getPresent().addHttpListener(MerchandiseHttp.getTakeoutGoodsByType(type, new CallBackIml<Response<List<TakeoutGoods>>>() {
            @Override
            public void handlerSuccess(Response<List<TakeoutGoods>> data) {
                // For a null or empty result the adapter gets no rows, so the empty view stays
                // shown.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    for (TakeoutGoods takeoutGoods :
                            data.getData()) {
                        // For example, ids ["a","c"] with goods a, b and c marks a and c selected
                        // and b unselected.
                        takeoutGoods.setSelected(goodsIds.contains(takeoutGoods.getFoodId()));
                    }
                    printerTakeoutFoodListAdapter.setNewData(data.getData());
                    printerTakeoutFoodListAdapter.controlViewShow();
                }
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped item's flag in place and redraws only that row, then calls
        // controlViewShow.
        boolean selected = printerTakeoutFoodListAdapter.getData().get(position).isSelected();
        printerTakeoutFoodListAdapter.getData().get(position).setSelected(!selected);
        printerTakeoutFoodListAdapter.notifyItemChanged(position);
        printerTakeoutFoodListAdapter.controlViewShow();
    }

    @OnCheckedChanged(R.id.cb_selectAll)
    public void onCheckedChanged(CompoundButton view, boolean b) {
        // This handler is reached both by user taps and by the setChecked call in onChecked. Only
        // a user tap should rewrite every item.
        if (isAuto) {
            for (TakeoutGoods takeoutGoods :
                    printerTakeoutFoodListAdapter.getData()) {
                takeoutGoods.setSelected(b);
            }
            printerTakeoutFoodListAdapter.notifyDataSetChanged();
        } else {
            // This change came from onChecked, so the items stay as they are. The flag is set
            // again so the next user tap applies to all items.
            isAuto = true;
        }
    }

    @Override
    public void onChecked(boolean isCheckedAll) {
        // Acting only when the states differ matters, because then setChecked really changes the
        // box and the listener fires to reset isAuto. Example: the last of three items is tapped,
        // the adapter reports true, the box is false, isAuto goes false and the box becomes
        // checked; the listener skips the bulk update and sets isAuto back to true. If the states
        // matched, no event would fire and isAuto would stay false.
        if (isCheckedAll != cbSelectAll.isChecked()) {
            isAuto = false;
            cbSelectAll.setChecked(isCheckedAll);
        }
    }

    @Override
    public void onRightClick(View v) {
        TakeoutEntity entity = new TakeoutEntity();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> skus = new ArrayList<>();
        // Names go through a HashSet, so duplicates collapse and their order is lost. Two selected
        // goods both named "Tea" give two ids but one name.
        HashSet<String> names = new HashSet<>();
        for (TakeoutGoods takeoutGoods :
                printerTakeoutFoodListAdapter.getData()) {
            if (takeoutGoods.isSelected()) {
                ids.add(takeoutGoods.getFoodId());
                names.add(takeoutGoods.getFoodName());
                // Goods without skus add nothing here, so the sku list does not line up with the
                // id list.
                if (takeoutGoods.getSkus()!=null&&!takeoutGoods.getSkus().isEmpty()){
                    for (TakeoutGoods.SkusBean skusBean:
                            takeoutGoods.getSkus()) {
                        skus.add(skusBean.getSkuId());
                    }
                }
            }
        }
        entity.setFoodIds(ids);
        entity.setSkuIds(skus);
        entity.setNamse(new ArrayList<>(names));
        Intent intent = new Intent();
        // The result is returned under the key "TakeoutEntity". With nothing selected, RESULT_OK
        // is still returned, with empty lists.
        intent.putExtra(TakeoutEntity.class.getSimpleName(), entity);
        setResult(RESULT_OK, intent);
        finish();
    }
}
