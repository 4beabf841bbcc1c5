/*
 * Lets the user pick takeout goods of one platform type in a list, loading them once on first
 * visibility with goods from the passed id list already selected. A tap toggles one goods entry,
 * then the adapter reports whether all are selected so onChecked can update the select-all
 * checkbox; isAuto stops that update from re-running the bulk selection. getTakeoutEntity gathers
 * the selection into ids, SKU ids and names for the caller.
 */
package com.dravivan.app.ui.activity.printer.fragment;

import android.os.Bundle;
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
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.activity.printer.adapter.PrinterTakeoutFoodListAdapter;
import com.telvotra.app.BaseFragment;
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

public class TakeOutGoodsFragment extends BaseFragment<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener, PrinterTakeoutFoodListAdapter.OnCheckedListener {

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

    private boolean loadData = true;
    /**
     * Food ids passed in the arguments; matching goods start out selected.
     */
    private List<String> goodsIds = new ArrayList<>();
    private PrinterTakeoutFoodListAdapter printerTakeoutFoodListAdapter;
    /**
     * Platform type read from the arguments and sent as the request parameter.
     */
    private String type;
    /**
     * Set to false by onChecked just before it changes the checkbox, so the next onCheckedChanged
     * only resets it.
     */
    private boolean isAuto = true;

    @Override
    protected int getLayoutID() {
        return R.layout.common_layout_just_recycleview;
    }


    public static TakeOutGoodsFragment newInstance(Bundle args) {
        TakeOutGoodsFragment instance = new TakeOutGoodsFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Both values are read under simple class names: the platform type under PlatformType's,
        // the ids under String's.
        type = bundle.getString(PrinterEnum.PlatformType.class.getSimpleName());
        List<String> getGoodsIds = bundle.getStringArrayList(String.class.getSimpleName());
        if (getGoodsIds != null && !getGoodsIds.isEmpty()) {
            this.goodsIds.addAll(getGoodsIds);
        }
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        printerTakeoutFoodListAdapter = new PrinterTakeoutFoodListAdapter(null);
        printerTakeoutFoodListAdapter.setOnCheckedListener(this);
        printerTakeoutFoodListAdapter.setOnItemClickListener(this);
        printerTakeoutFoodListAdapter.bindToRecyclerView(recylerView);
        recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recylerView.setAdapter(printerTakeoutFoodListAdapter);
        printerTakeoutFoodListAdapter.setEmptyView(R.layout.layout_no_data_normal_hint);
        includeFoumulaBar.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // Loads only on the first visible call; later calls leave the list as it is.
        if (isVisibleToUser && loadData) {
            loadData = false;
            getData();
        }
    }


    private void getData() {
        getPresent().addHttpListener(MerchandiseHttp.getTakeoutGoodsByType(type, new CallBackIml<Response<List<TakeoutGoods>>>() {

            @Override
            public void handlerSuccess(Response<List<TakeoutGoods>> data) {
                // An empty or missing response returns early, so the list and the checkbox stay as
                // before.
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                for (TakeoutGoods takeoutGoods : data.getData()) {
                    // Selection is rebuilt from goodsIds, so every goods entry outside that list
                    // becomes unselected.
                    takeoutGoods.setSelected(goodsIds.contains(takeoutGoods.getFoodId()));
                }
                printerTakeoutFoodListAdapter.setNewData(data.getData());
                // Reports the initial all-selected state to onChecked.
                printerTakeoutFoodListAdapter.controlViewShow();
            }
        }));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        boolean selected = printerTakeoutFoodListAdapter.getData().get(position).isSelected();
        printerTakeoutFoodListAdapter.getData().get(position).setSelected(!selected);
        printerTakeoutFoodListAdapter.notifyItemChanged(position);
        // Scanning again after each tap lets the select-all checkbox uncheck when one entry is
        // cleared and check when the last one is selected.
        printerTakeoutFoodListAdapter.controlViewShow();
    }

    @OnCheckedChanged(R.id.cb_selectAll)
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // A change made by onChecked only resets isAuto; a change by the user applies checked to
        // every entry, so unchecking clears all rows.
        if (isAuto) {
            for (TakeoutGoods takeoutGoods : printerTakeoutFoodListAdapter.getData()) {
                takeoutGoods.setSelected(checked);
            }
            printerTakeoutFoodListAdapter.notifyDataSetChanged();
        } else {
            isAuto = true;
        }
    }


    @Override
    public void onChecked(boolean isCheckedAll) {
        // Only a differing value is set, so the checkbox listener fires and resets isAuto;
        // setChecked with an equal value fires no listener and would leave isAuto false, which
        // would swallow the next change by the user.
        if (isCheckedAll == cbSelectAll.isChecked()) {

        } else {
            isAuto = false;
            cbSelectAll.setChecked(isCheckedAll);
        }
    }

    /**
     * Collects, for selected goods only, the food ids, every SKU id and the names, with the
     * HashSet dropping repeated names and not keeping list order. For two selected entries both
     * named Rice, one with SKUs a and b, the result has two ids, SKU ids a and b, and one name.
     */
    public TakeoutEntity getTakeoutEntity() {
        TakeoutEntity entity = new TakeoutEntity();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> skus = new ArrayList<>();
        HashSet<String> names = new HashSet<>();
        for (TakeoutGoods takeoutGoods : printerTakeoutFoodListAdapter.getData()) {
            if (takeoutGoods.isSelected()) {
                ids.add(takeoutGoods.getFoodId());
                names.add(takeoutGoods.getFoodName());
                if (takeoutGoods.getSkus() != null && !takeoutGoods.getSkus().isEmpty()) {
                    for (TakeoutGoods.SkusBean skusBean : takeoutGoods.getSkus()) {
                        skus.add(skusBean.getSkuId());
                    }
                }
            }
        }
        entity.setFoodIds(ids);
        entity.setSkuIds(skus);
        entity.setNamse(new ArrayList<String>(names));
        return entity;
    }

}
