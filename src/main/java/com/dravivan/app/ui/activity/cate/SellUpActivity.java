/*
 * Lists goods in the SELL_OUT state and brings them back either by direct selling or by adding
 * stock, one item at a time from row buttons or as a batch in edit mode. The list is loaded
 * through the presenter in delayLoadData, and again in doOnResume after the detail screen returns
 * OK. selectCateList, fed by the adapter's change callback, drives the batch actions and the stock
 * button's enabled state, and compile switches edit mode and clears the selection on exit. Every
 * success callback reloads the list, and isChangeData lets onBackPressed report RESULT_OK after
 * any direct sell.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.SellUpCateListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.SellUpPresenter;
import com.telvotra.app.presenter.cate.listener.ISellUpContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.DirectSellRequest;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

public class SellUpActivity extends BaseActivity<ISellUpContract.Presenter, ISellUpContract.View> implements
        ISellUpContract.View, View.OnClickListener, BaseComplieRecyclerViewAdapter.ChangeSelectedListener, SellUpCateListAdapter.SellUpListButtonListener, RecyclerViewItemClickListener {

    /**
     * Request code for the detail editor; onActivityResult sets haveLoad only for this code with
     * RESULT_OK.
     */
    public final static int REQUEST_CODE_CATE_DETAILS = 0x1001;

    /**
     * Static, so the value is shared by all instances; init sets it from the cached shop stock
     * setting, and it decides whether the stock button is shown.
     */
    public static boolean cateStockOpenState = false;

    @BindView(R.id.rv_cateList)
    RecyclerView rv_cateList;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.btn_center)
    TextView btn_center;
    @BindView(R.id.btn_right)
    TextView btn_right;

    private SellUpCateListAdapter cateAdapter;
    private List<GetCateBySellStateResponse> cateList = new ArrayList<>();
    /**
     * Given to the adapter at setup, but change replaces this field with whatever list the adapter
     * reports, so it need not stay the same object.
     */
    private List<GetCateBySellStateResponse> selectCateList = new ArrayList<>();
    /**
     * Edit-mode flag; only compile writes it, after comparing it with the requested mode.
     */
    private boolean isCompile = false;

    /**
     * Set only when a direct sell succeeds, and read by onBackPressed to choose the result.
     */
    private boolean isChangeData = false;

    @Override
    @NonNull
    protected ISellUpContract.Presenter setPresent() {
        return new SellUpPresenter(this);
    }

    @Override
    @NonNull
    protected ISellUpContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_sold_out;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.sell_up, true);
        getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
    }

    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().findSimpleGoodsBySellState(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus());
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is cleared before reloading, so each detail return triggers exactly one reload.
        if (haveLoad) {
            haveLoad = false;
            getPresent().findSimpleGoodsBySellState(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus());
        }
    }

    public void init() {
        //检查库存功能是否开启
        ShopSettingResponse stockShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK.getSettingCode()));
        // A missing setting counts as stock off.
        cateStockOpenState = stockShopSettingResponse != null && EnumManager.OpenStatus.isOpen(stockShopSettingResponse.getOpenStatus());
        initViewData();
        initListener();
    }

    public void initViewData() {
        btn_right.setText(R.string.input_the_inventory);
        btn_right.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_corners_4_stroke_cx1_wx1));
        btn_right.setTextColor(getResources().getColor(R.color.selector_enabled_true_k1_false_k2));
        btn_center.setText(R.string.direct_selling);
        btn_center.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_corners_4_stroke_cx1_wx1));
        btn_center.setTextColor(getResources().getColor(R.color.k1));
        btn_center.setVisibility(View.VISIBLE);
        // With stock off, only the direct-selling button is shown in the bar.
        if (cateStockOpenState) {
            btn_right.setVisibility(View.VISIBLE);
        } else {
            btn_right.setVisibility(View.GONE);
        }
        initCateAdapter();
    }

    private void initCateAdapter() {
        cateAdapter = new SellUpCateListAdapter(this, cateList);
        cateAdapter.setSelectDatas(selectCateList);
        cateAdapter.setItemClickListener(this);
        cateAdapter.setSellUpListButtonListener(this);
        rv_cateList.setHasFixedSize(true);
        rv_cateList.setAdapter(cateAdapter);
        rv_cateList.setLayoutManager(new LinearLayoutManager(this));
        rv_cateList.setItemAnimator(new DefaultItemAnimator());
    }

    public void initListener() {
        cateAdapter.setChangeSelectedListener(this);
        btn_right.setOnClickListener(this);
        btn_center.setOnClickListener(this);
        cb_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == cateAdapter.getSelectType()) {
                    cateAdapter.setSelectAll(false);
                } else {
                    cateAdapter.setSelectAll(true);
                }
            }
        });
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Edit mode cannot be entered while the list is empty.
                if (cateAdapter.getItemCount() > 0) {
                    compile(!isCompile);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right://输入库存
                // A null or empty selection shows a toast and sends nothing.
                if (selectCateList == null || selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_input_the_inventory_cate));
                } else {
                    showInputDialog(true, selectCateList);
                }
                break;
            case R.id.btn_center://直接售卖
                if (selectCateList == null || selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_direct_selling_cate));
                } else {
                    // Only the confirm button triggers the request, using the selection as it
                    // stands when the button is pressed.
                    PromptDialogManager.show(this, R.string.common_tips, R.string.direct_selling_tips, R.string.cancel,
                            R.color.k1, R.string.common_confirm, R.color.k4, null, new PromptDialog
                                    .OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    directSelling(selectCateList);
                                }
                            });
                }
                break;
            default:
                break;
        }

    }

    /**
     * showTips adds the bottom tip, which only the batch path passes as true; confirm works on the
     * list passed in here, not on the current selection.
     */
    private void showInputDialog(boolean showTips, List<GetCateBySellStateResponse> list) {
        LimitInputInputDialog.Builder builder = new LimitInputInputDialog.Builder(this).setType(LimitInputInputDialog.TYPE_SINGLE_ROW)
                .setTitle(CompatUtil.getString(this, R.string.input_the_inventory_count))
                .setTopTips(CompatUtil.getString(this, R.string.input_added_count))
                .setTipsColor(R.color.k5).setHint(CompatUtil.getString(this, R.string.please_input_stock_count))
                .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {

                    @Override
                    public void confirm(Dialog dialog, String content) {
                        // Empty input shows a toast and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            showToast(CompatUtil.getString(SellUpActivity
                                    .this, R.string.please_input_stock_count));
                        } else {
                            // The edit text takes digits only and is limited to 1 through 999 by
                            // the rules set after show, so a typed "12" becomes 12.
                            int count = Integer.parseInt(content);
                            inputTheInventory(count, list);
                        }
                    }
                });
        if (showTips) {
            builder.setBottomTips(getString(R.string.input_the_inventory_count_tips));
        }
        LimitInputInputDialog limitInputInputDialog = builder.build();
        limitInputInputDialog.show();
        // The input rules are applied to the dialog's edit text after show.
        limitInputInputDialog.getEt_input().setInputType(InputType.TYPE_CLASS_NUMBER);
        TextViewUtil.setEditTextMaxNumberRules(limitInputInputDialog.getEt_input(), 1, 999);

    }

    @Override
    public void change(List selectDatas) {
        // A null selection is only logged; the label and buttons keep their state.
        if (selectDatas == null) {
            Log.e(LOG_TAG, "选中数据为空！");
        } else {
            selectCateList = selectDatas;
            tv_selected.setText(getString(R.string.common_select_num, "" + selectCateList.size()));
            setInputTheInventoryBtnEnabled();
        }
    }

    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        if (1 == afterChangeType) {
            cb_selectAll.setChecked(true);
        } else {
            cb_selectAll.setChecked(false);
        }
    }

    /**
     * Asking for the current mode only refreshes the adapter, and
     * findSimpleGoodsBySellStateSuccess relies on that to redraw outside edit mode. Entering edit
     * mode pads the list so the 60dp bottom bar does not cover the last row; leaving removes the
     * padding, hides the bar, unticks the box, resets the label to 0 and clears the selection in
     * place. isCompile is updated before the adapter is told the new mode.
     */
    private void compile(boolean isCompile) {
        if (this.isCompile == isCompile) {
            cateAdapter.refresh();
        } else {
            if (isCompile) {
                rv_cateList.setPadding(0, 0, 0, ViewUtil.dip2px(this, 60f));
                getToolBarView().setVisibility(View.VISIBLE, View.GONE);
                getToolBarView().setRightText(CompatUtil.getString(this, com.framework.R.string.common_finish));
                include_foumula_bar.setVisibility(View.VISIBLE);
                setInputTheInventoryBtnEnabled();
            } else {
                rv_cateList.setPadding(0, 0, 0, 0);
                getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
                include_foumula_bar.setVisibility(View.GONE);
                getToolBarView().setVisibility(View.VISIBLE,View.VISIBLE);
                cb_selectAll.setChecked(false);
                tv_selected.setText(getString(R.string.common_select_num, "0"));
                selectCateList.clear();
            }
            this.isCompile = isCompile;
            cateAdapter.setCompile(isCompile);
        }
    }

    /**
     * With nothing selected the button stays enabled, so a click can show the please-select toast.
     * Otherwise it is enabled only if at least one selected item has the "NUMBER" calc method: two
     * items with one "NUMBER" enable it, and none disable it.
     */
    private void setInputTheInventoryBtnEnabled() {
        if (selectCateList == null || selectCateList.isEmpty()) {
            btn_right.setEnabled(true);
        } else {
            boolean isCountCalcMethod = false;
            for (int i = 0; i < selectCateList.size(); i++) {
                if (selectCateList.get(i).getCalcPriceMethod() != null && "NUMBER".equals(selectCateList.get
                        (i).getCalcPriceMethod().getCalcMethod())) {
                    isCountCalcMethod = true;
                    break;
                }
            }
            btn_right.setEnabled(isCountCalcMethod);
        }
    }

    /**
     * Builds one request per item, using an empty sku id when an item has no sku; a null or empty
     * list sends nothing.
     */
    private void directSelling(List<GetCateBySellStateResponse> list) {
        if (list != null && !list.isEmpty()) {
            List<DirectSellRequest> directSellRequestList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GetCateBySellStateResponse res = list.get(i);
                DirectSellRequest request = new DirectSellRequest(res.getId(), res.getSku() == null ? "" :
                        res.getSku().getSkuId());
                directSellRequestList.add(request);
            }
            getPresent().directSellGoods(directSellRequestList);
        }
    }

    /**
     * Every item gets the same count: a count of 5 for three items sends three requests, each
     * adding 5.
     */
    private void inputTheInventory(int count, List<GetCateBySellStateResponse> list) {
        if (list != null && !list.isEmpty()) {
            List<IncreaseGoodsStockRequest> requestList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GetCateBySellStateResponse res = list.get(i);
                IncreaseGoodsStockRequest request = new IncreaseGoodsStockRequest(res.getId(), res.getSku() == null ? "" :
                        res.getSku().getSkuId(), count);
                requestList.add(request);
            }
            getPresent().batchIncreaseGoodsStock(requestList);
        }
    }

    //直接售卖
    @Override
    public void directSelling(final int position) {
        PromptDialogManager.show(this, R.string.common_tips, R.string.direct_selling_tips, R.string.cancel,
                R.color.k1, R.string.common_confirm, R.color.k4, null, new PromptDialog
                        .OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        List<GetCateBySellStateResponse> list = new ArrayList<>();
                        list.add(cateList.get(position));
                        directSelling(list);
                    }
                });
    }

    //输入库存
    @Override
    public void inputTheInventory(int position) {
        List<GetCateBySellStateResponse> list = new ArrayList<>();
        list.add(cateList.get(position));
        showInputDialog(false, list);
    }

    @Override
    public void onItemClick(View view, int position) {
        List<String> cateIds = new ArrayList<>();
        cateIds.add(cateList.get(position).getId());
        getPresent().getCateListByIds(cateIds);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing reloads here; setting haveLoad makes the next doOnResume fetch the list again.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CATE_DETAILS://修改详情返回
                    haveLoad = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getCateListByIdsSuccess(List<MerchandiseResponse> list) {
        if (list != null && !list.isEmpty()) {
            // Opens the editor with operationType 1 and the first returned record, waiting for a
            // result under REQUEST_CODE_CATE_DETAILS.
            Intent intent = new Intent(this, AddOrCompileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("operationType", 1);
            bundle.putParcelable("cateValue", list.get(0));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS);
        }
    }

    @Override
    public void batchIncreaseGoodsStockSuccess(boolean isSuccess) {
        // In edit mode a success removes the selected rows at once and then leaves edit mode; a
        // failure still leaves edit mode but keeps the rows. Any success then reloads the list.
        if (isCompile) {
            if (isSuccess) {
                cateList.removeAll(selectCateList);
                selectCateList.clear();
            }
            compile(false);
        }
        if (isSuccess) {
            getPresent().findSimpleGoodsBySellState(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus());
        }
    }

    @Override
    public void directSellGoodsSuccess(boolean isSuccess) {
        // Same flow as the stock callback, and any success marks the data as changed for
        // onBackPressed.
        if (isCompile) {
            if (isSuccess) {
                isChangeData = true;
                cateList.removeAll(selectCateList);
                selectCateList.clear();
            }
            compile(false);
        }
        if (isSuccess) {
            isChangeData = true;
            getPresent().findSimpleGoodsBySellState(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus());
        }
    }

    @Override
    public void findSimpleGoodsBySellStateSuccess(List<GetCateBySellStateResponse> list) {
        // The list is cleared and refilled in place, so the adapter keeps the same list; a null
        // reply leaves it empty.
        cateList.clear();
        if (list != null) {
            cateList.addAll(list);
        }
        selectCateList.clear();
        // Leaves edit mode if active, otherwise just refreshes the adapter, so the new rows are
        // drawn either way.
        compile(false);
        // The title carries the row count, for example four rows give the sell-up title followed
        // by "（4）".
        getToolBarView().setTitleText(CompatUtil.getString(this, R.string.sell_up) + "（" + cateList.size() + "）");
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a successful direct sell; otherwise the activity finishes
        // without setting a result.
        if (isChangeData) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
