/*
 * Lets the user pick store goods in a two-column grid, loading them once on first visibility and
 * keeping a select-all checkbox in step with taps on single items. The CHECKED_FOR_PRINTABLE
 * argument chooses between two modes. In normal mode the user picks goods to add; goods already in
 * the passed id list are dropped, and goods flagged do-not-print cannot be chosen. In
 * print-binding mode each item's selection starts from its do-not-print flag. The adapter's
 * onChecked callback and the checkbox listener share isAuto, so a checkbox update made from code
 * does not rewrite every item. getCustomData hands the result back to the caller.
 */
package com.dravivan.app.ui.activity.printer.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.activity.printer.adapter.ShopGoodsAdapter;
import com.telvotra.app.BaseFragment;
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

public class ShopGoodsFragment extends BaseFragment<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener, ShopGoodsAdapter.OnCheckedListener {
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
     * Cleared on the first visible load, so the goods request runs once per fragment instance.
     */
    private boolean loadData = true;
    private ShopGoodsAdapter shopGoodsAdapter;

    /**
     * Ids passed in the arguments; goods with these ids are dropped from the loaded list.
     */
    private List<String> goodsIds = new ArrayList<>();
    public static final String CHECKED_FOR_ID = "checkedForId";
    public static final String CHECKED_FOR_PRINTABLE = "setGoodsNeedPrinter";
    private boolean setGoodsNeedPrinter = false;
    /**
     * False only between onChecked setting the checkbox and the onCheckedChanged call that
     * follows, which resets it.
     */
    private boolean isAuto = true;

    @Override
    protected int getLayoutID() {
        return R.layout.common_layout_just_recycleview;
    }

    public static ShopGoodsFragment newInstance(Bundle args) {
        ShopGoodsFragment instance = new ShopGoodsFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        setGoodsNeedPrinter = bundle.getBoolean(CHECKED_FOR_PRINTABLE);
        // The id list is read under the simple class name of String; a missing or empty list
        // leaves goodsIds empty.
        List<String> getGoodsIds = bundle.getStringArrayList(String.class.getSimpleName());
        if (getGoodsIds != null && !getGoodsIds.isEmpty()) {
            this.goodsIds.addAll(getGoodsIds);
        }
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        shopGoodsAdapter = new ShopGoodsAdapter(null);
        shopGoodsAdapter.setOnCheckedListener(this);
        shopGoodsAdapter.setOnItemClickListener(this);
        recylerView.setAdapter(shopGoodsAdapter);
        recylerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recylerView.setItemAnimator(new DefaultItemAnimator());
        // A transparent horizontal divider of dp_5 spaces the grid rows.
        recylerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(Color.TRANSPARENT).sizeResId(R.dimen.dp_5).build());
        shopGoodsAdapter.bindToRecyclerView(recylerView);
        shopGoodsAdapter.setEmptyView(R.layout.layout_no_data_normal_hint);
        includeFoumulaBar.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // The first time the page becomes visible starts the load; later visibility changes do
        // nothing.
        if (isVisibleToUser && loadData) {
            loadData = false;
            getData();
        }
    }


    private void getData() {
        getPresent().addHttpListener(MerchandiseHttp.getAllGoodsAndCateGoriesList("NO", new CallBackIml<Response<GoodsAndCategoriesResponse>>() {

            @Override
            public void handlerSuccess(Response<GoodsAndCategoriesResponse> data) {
                // An empty or missing goods list returns early, leaving the adapter and the
                // checkbox unchanged.
                if (data.getData() == null || data.getData().getGoodsVOs() == null || data.getData().getGoodsVOs().isEmpty()) {
                    return;
                }
                Iterator<MerchandiseResponse> iterator = data.getData().getGoodsVOs().iterator();
                while (iterator.hasNext()) {
                    MerchandiseResponse merchandiseResponse = iterator.next();
                    // Keeps only goods whose package type is NONE and whose remove status is
                    // ACTIVE, then also drops those already in goodsIds; removing through the
                    // iterator avoids a concurrent modification error during the loop.
                    if (!TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType(), merchandiseResponse.getPackageType()) || !TextUtils.equals(EnumMerchandise.CATE_REMOVE_STATUS.ACTIVE.getRemoveStatus(), merchandiseResponse.getRemoveStatus())) {
                        iterator.remove();
                    } else {
                        if (goodsIds.contains(merchandiseResponse.getId())) {
                            iterator.remove();
                        }
                    }
                }
                // In print-binding mode each item's selection starts as its do-not-print flag, so
                // a flagged item shows as selected, and the adapter switches how it shows the
                // overlay and label.
                if (setGoodsNeedPrinter) {
                    for (MerchandiseResponse merchandiseResponse : data.getData().getGoodsVOs()) {
                        merchandiseResponse.setSelected(merchandiseResponse.isDonotPrint());
                    }
                    shopGoodsAdapter.setSetDoNotPrint(true);

                }
                shopGoodsAdapter.setNewData(data.getData().getGoodsVOs());
                // Brings the select-all checkbox in line with the freshly loaded selection.
                shopGoodsAdapter.controlViewShow();
            }

        }));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MerchandiseResponse merchandiseResponse = shopGoodsAdapter.getData().get(position);
        // In normal mode a do-not-print item ignores taps; in print-binding mode every item
        // toggles.
        if (setGoodsNeedPrinter || !merchandiseResponse.isDonotPrint()) {
            boolean selected = merchandiseResponse.isSelected();
            shopGoodsAdapter.getData().get(position).setSelected(!selected);
            shopGoodsAdapter.notifyItemChanged(position);
            shopGoodsAdapter.controlViewShow();
        }

    }

    @OnCheckedChanged(R.id.cb_selectAll)
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // When isAuto is false the change came from onChecked, so the flag is reset and the items
        // keep their own state.
        if (isAuto) {
            for (MerchandiseResponse merchandiseResponse : shopGoodsAdapter.getData()) {
                // In normal mode do-not-print goods keep their state; for example, checking
                // select-all over three goods with one flagged selects only the other two.
                if (!setGoodsNeedPrinter) {
                    if (!merchandiseResponse.isDonotPrint()) {
                        merchandiseResponse.setSelected(checked);
                    }
                } else {
                    //绑定商品是否打印
                    if (setGoodsNeedPrinter) {
                        merchandiseResponse.setSelected(checked);
                    }
                }
            }
            shopGoodsAdapter.notifyDataSetChanged();
        } else {
            isAuto = true;
        }
    }


    @Override
    public void onChecked(boolean isCheckedAll) {
        // Setting the checkbox only when it differs makes sure its listener fires and sets isAuto
        // back to true.
        if (isCheckedAll == cbSelectAll.isChecked()) {

        } else {
            isAuto = false;
            cbSelectAll.setChecked(isCheckedAll);
        }
    }


    /**
     * Normal mode returns the selected ids, or null when none is selected; print-binding mode
     * returns the whole list, whose selected flags hold the user's choice.
     */
    public Object getCustomData() {
        ArrayList<String> ids = new ArrayList<>();
        boolean selected = false;
        for (MerchandiseResponse merchandiseResponse : shopGoodsAdapter.getData()) {
            if (merchandiseResponse.isSelected()) {
                ids.add(merchandiseResponse.getId());
                selected = true;
            }
        }
        //普通添加
        if (!setGoodsNeedPrinter) {
            return selected ? ids : null;
        } else {
            return shopGoodsAdapter.getData();
        }


    }
}
