/*
 * Shows the goods currently on sale, grouped by category, and lets the user take selected goods
 * off the shelf, mark them out of sale, add stock to a single item, or open an item's detail
 * screen. Loading is chained: delayLoadData asks the presenter for categories,
 * getCategoriesListSuccess rebuilds categoryList with a leading "all" entry and only then requests
 * goods, and findSimpleGoodsBySellStateSuccess splits those goods into each category's list. Batch
 * actions read selectCateList, which the goods adapter keeps current through change(). Successful
 * changes reload the goods list. A RESULT_OK from the detail screen sets haveLoad so doOnResume
 * reloads.
 */
package com.dravivan.app.ui.activity.cate;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.CateCategoryListAdapter;
import com.dravivan.app.ui.adapter.cate.ForSaleCateListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.ForSalePresenter;
import com.telvotra.app.presenter.cate.listener.IForSaleContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.GoodsStateParam;
import com.telvotra.httpservice.model.request.merchandise.IncreaseGoodsStockRequest;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GetCateBySellStateResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 在售商品
 */
public class ForSaleActivity extends BaseActivity<IForSaleContract.Presenter, IForSaleContract.View> implements IForSaleContract.View, View.OnClickListener, BaseComplieRecyclerViewAdapter.ChangeSelectedListener, RecyclerViewItemClickListener, ForSaleCateListAdapter.ForSaleListButtonListener {

    /**
     * Request code for the detail screen started in getCateListByIdsSuccess; onActivityResult only
     * reacts to this code.
     */
    public static final int REQUEST_CODE_CATE_DETAILS = 0x1001;
    /**
     * 库存阈值（默认值）
     */
    public static String stockThreshold;
    /*
     * 库存功能是否开启
     */
    public static boolean cateStockOpenState = false;
    /**
     * The fields below are assigned by ForSaleActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rv_categoryList)
    RecyclerView rv_categoryList;
    @BindView(R.id.rv_cateList)
    RecyclerView rv_cateList;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.btn_center)
    TextView btn_center;

    // 分类列表adapter
    private CateCategoryListAdapter categoryListAdapter;
    // 商品列表adapter
    private ForSaleCateListAdapter cateAdapter;
    // 商品列表数据源
    private List<GetCateBySellStateResponse> cateList = new ArrayList<>();
    /**
     * After getCategoriesListSuccess, index 0 is always the synthetic "all" category; each entry's
     * cateSkuList is refilled by setCategoriesCateData on every goods reload.
     */
    private List<CategoryResponse> categoryList = new ArrayList<>();
    /**
     * Starts as the list handed to the adapter in setSelectDatas, then points at whatever list
     * change() receives; compile(false) clears it.
     */
    private List<GetCateBySellStateResponse> selectCateList = new ArrayList<>();

    /**
     * Edit-mode flag; only compile() changes it, and the bottom bar and selection depend on it.
     */
    private boolean isCompile = false;
    /**
     * Set after a successful shelve or out-of-sale call so onBackPressed reports RESULT_OK to the
     * caller.
     */
    private boolean isChangeData = false;

    @NonNull
    @Override
    protected IForSaleContract.Presenter setPresent() {
        return new ForSalePresenter(this);
    }

    @NonNull
    @Override
    protected IForSaleContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_for_sale;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.for_sale, true);
        getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Only categories are requested here; goods follow from getCategoriesListSuccess, because
        // setCategoriesCateData needs categoryList filled first.
        getPresent().getCategoriesList();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is set by onActivityResult when the detail screen returns OK; it is reset
        // before reloading so later resumes don't fetch again.
        if (haveLoad) {
            haveLoad = false;
            getForSaleList();
        }
    }

    public void init() {
        ShopSettingResponse stockShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK.getSettingCode()));
        // Stock tracking counts as open only when the STOCK setting is cached and its open status
        // passes isOpen; a missing setting means closed.
        cateStockOpenState = stockShopSettingResponse != null && EnumManager.OpenStatus.isOpen(stockShopSettingResponse.getOpenStatus());

        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK_THRESHOLD.getSettingCode()));
        // Reset first so a threshold from an earlier init does not survive when the setting is now
        // missing, closed or has no default value.
        stockThreshold = null;
        if (shopSettingResponse != null && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
            if (shopSettingResponse != null && shopSettingResponse.getShopSettingValues() != null && !shopSettingResponse.getShopSettingValues().isEmpty()) {
                for (int i = 0; i < shopSettingResponse.getShopSettingValues().size(); i++) {
                    ShopSettingValue shopSettingValue = shopSettingResponse.getShopSettingValues().get(i);
                    // The first value whose default status is "DEFAULT" becomes the threshold and
                    // the loop stops, so later DEFAULT entries are ignored.
                    if ("DEFAULT".equals(shopSettingValue.getDefaultStatus())) {
                        stockThreshold = shopSettingValue.getValue();
                        break;
                    }
                }
            }
        }

        // initListener must run after initViewData, because it registers on cateAdapter, which
        // initCateAdapter creates.
        initViewData();
        initListener();
    }

    public void initViewData() {
        // Configures the bottom bar: btn_right takes selected goods off the shelf and btn_center
        // marks them out of sale (see onClick).
        btn_right.setText(R.string.sold_out);
        btn_right.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_4dp_stroke_x1_x1));
        btn_right.setTextColor(getResources().getColor(R.color.k1));
        btn_center.setText(R.string.out_of_something);
        btn_center.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_4dp_stroke_x1_x1));
        btn_center.setTextColor(getResources().getColor(R.color.k1));
        btn_center.setVisibility(View.VISIBLE);
        initCategoryAdapter();
        initCateAdapter();
    }

    private void initCategoryAdapter() {
        categoryListAdapter = new CateCategoryListAdapter(this, categoryList);
        rv_categoryList.setHasFixedSize(true);
        rv_categoryList.setAdapter(categoryListAdapter);
        rv_categoryList.setLayoutManager(new LinearLayoutManager(this));
        rv_categoryList.setItemAnimator(new DefaultItemAnimator());
        // Selecting a category hands that category's prepared goods list to the goods adapter
        // together with the current selection list.
        categoryListAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 切换分类，刷新商品列表
                cateAdapter.refresh(categoryList.get(position).getCateSkuList(), selectCateList);
            }
        });
    }

    private void initCateAdapter() {
        cateAdapter = new ForSaleCateListAdapter(this, cateList);
        // The adapter records selections in selectCateList and reports changes through change()
        // and selectTypeChange().
        cateAdapter.setSelectDatas(selectCateList);
        cateAdapter.setListener(this);
        cateAdapter.setItemClickListener(this);
        rv_cateList.setHasFixedSize(true);
        rv_cateList.setAdapter(cateAdapter);
        rv_cateList.setLayoutManager(new LinearLayoutManager(this));
        rv_cateList.setItemAnimator(new DefaultItemAnimator());
    }

    public void initListener() {
        cateAdapter.setChangeSelectedListener(this);
        btn_right.setOnClickListener(this);
        btn_center.setOnClickListener(this);
        // Toggles the adapter between all and none: select type 1 means everything is selected, so
        // a click then clears it; the checkbox state is set back through selectTypeChange.
        cb_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 表示当前为全选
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

                // Edit mode can only be toggled while the goods list shown has at least one item.
                if (cateAdapter.getItemCount() > 0) {
                    compile(!isCompile);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right: {
                // With nothing selected only a toast is shown and no dialog opens.
                if (selectCateList == null || selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_outline_cate));
                    return;
                }
                // The confirm button is the right one here; on confirm, a selection containing
                // SINGLE or COMPOSE sku types gets a second confirmation before outline runs.
                PromptDialogManager.show(this, R.string.common_tips, R.string.cate_sold_out_tips, R.string.cancel, R.color.k1, R.string.common_outline, R.color.k4, null, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        //验证选中的商品是否含有多规格或组合商品
                        if (idOutlineMoreStandardCate(selectCateList)) {
                            showOutlineMoreStandardDialog(selectCateList);
                        } else {
                            outline(selectCateList);
                        }
                    }
                });
            }
            break;
            case R.id.btn_center:
                if (selectCateList == null || selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_sellout_cate));
                    return;
                }
                PromptDialogManager.show(this, R.string.common_tips, R.string.cate_out_of_something_tips, R.string.cancel, R.color.k1, R.string.common_confirm, R.color.k4, null, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        // One entry per selected item, not per goods id, so two skus of the same
                        // goods give two entries; skuId is set only when a sku is attached and is
                        // parsed from its string form.
                        List<GoodsStateParam> request = new ArrayList<>();
                        for (int i = 0; i < selectCateList.size(); i++) {
                            GetCateBySellStateResponse goodsStateParam = selectCateList.get(i);
                            GoodsStateParam goods = new GoodsStateParam();
                            goods.setGoodsId(goodsStateParam.getId());
                            if (goodsStateParam.getSku() != null) {
                                goods.setSkuId(Long.parseLong(goodsStateParam.getSku().getSkuId()));
                            }
                            request.add(goods);
                        }
                        getPresent().onOutSell(request);
                    }
                });
                break;
        }
    }

    /**
     * 出现不仅仅是标准商品对话框
     */
    private void showOutlineMoreStandardDialog(final List<GetCateBySellStateResponse> cateList) {
        // Button order is swapped from the first dialog: the outline action is the left button
        // here and cancel is on the right.
        PromptDialogManager.show(this, R.string.common_tips, R.string.cate_sold_out_tips2, R.string.common_outline, R.color.k4, R.string.cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
            @Override
            public void onClickLeftButton() {
                outline(cateList);
            }
        }, null);
    }

    /**
     * Sends one OFF_LINE request with distinct goods ids, since several selected skus can share a
     * goods id; e.g. selection [A/sku1, A/sku2, B] sends ids [A, B]. A null or empty list sends
     * nothing.
     */
    private void outline(List<GetCateBySellStateResponse> cateList) {
        if (cateList != null && !cateList.isEmpty()) {
            OnOffShelveParam onOffShelveParam = new OnOffShelveParam();
            onOffShelveParam.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < cateList.size(); i++) {
                // 防止id重复
                if (!ids.contains(cateList.get(i).getId())) {
                    ids.add(cateList.get(i).getId());
                }
            }
            onOffShelveParam.setGoodsIds(ids);
            getPresent().onOffShelve(onOffShelveParam);
        }
    }

    /**
     * 验证选中的商品是否含有多规格或组合商品
     */
    private boolean idOutlineMoreStandardCate(List<GetCateBySellStateResponse> cateList) {
        // Returns true as soon as any item's sku type equals the SINGLE or COMPOSE value; null or
        // empty input gives false.
        boolean idDelMoreStandardCate = false;
        if (cateList != null && !cateList.isEmpty()) {
            for (int i = 0; i < cateList.size(); i++) {
                GetCateBySellStateResponse simpleGoodsResponse = cateList.get(i);
                if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(simpleGoodsResponse.getSkuType()) ||
                        EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(simpleGoodsResponse.getSkuType())) {
                    idDelMoreStandardCate = true;
                    break;
                }
            }
        }
        return idDelMoreStandardCate;
    }

    @Override
    public void change(List selectDatas) {
        // A null selection is logged and ignored, leaving the previous list and the count label
        // unchanged.
        if (selectDatas == null) {
            Log.e(LOG_TAG, "选中数据为空！");
            return;
        }
        // The field now refers to the adapter's list itself, and the label shows its size, e.g. 3
        // selected items gives the common_select_num text with "3".
        selectCateList = selectDatas;
        tv_selected.setText(getString(R.string.common_select_num, "" + selectCateList.size()));
    }

    /**
     * 更改选择方式
     *
     * @param beforeChangeType 更改前的选择方式
     * @param afterChangeType  更改后的选择方式
     */
    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        // Type 1 is the adapter's all-selected state; any other type unchecks the box.
        if (1 == afterChangeType) {
            cb_selectAll.setChecked(true);
        } else {
            cb_selectAll.setChecked(false);
        }
    }

    private void showInputDialog(final List<GetCateBySellStateResponse> list) {
        // Builds the stock dialog; empty input shows a toast and sends nothing, otherwise the
        // number is parsed and the same amount is added to every item in the list.
        LimitInputInputDialog.Builder builder =
                new LimitInputInputDialog.Builder(this).setType(LimitInputInputDialog.TYPE_SINGLE_ROW)
                        .setTitle(CompatUtil.getString(this, R.string.input_the_inventory_count))
                        .setTopTips(CompatUtil.getString(this, R.string.input_added_count))
                        .setTipsColor(R.color.k5)
                        .setHint(CompatUtil.getString(this, R.string.please_input_stock_count))
                        .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                            @Override
                            public void confirm(Dialog dialog, String text) {
                                if (TextUtils.isEmpty(text)) {
                                    showToast(CompatUtil.getString(ForSaleActivity.this, R.string.please_input_stock_count));
                                    return;
                                }
                                int stock = Integer.parseInt(text);
                                inputTheInventory(stock, list);
                            }
                        });
        LimitInputInputDialog inputDialog = builder.build();
        inputDialog.show();
        // Numeric keyboard and the 1 to 999 limit are applied to the dialog's input after show().
        inputDialog.getEt_input().setInputType(InputType.TYPE_CLASS_NUMBER);
        TextViewUtil.setEditTextMaxNumberRules(inputDialog.getEt_input(), 1, 999);
    }

    /**
     * Builds one IncreaseGoodsStockRequest per item, all with the same stock amount; an item
     * without a sku sends an empty string as its sku id.
     */
    private void inputTheInventory(int stock, List<GetCateBySellStateResponse> list) {
        if (list != null && !list.isEmpty()) {
            List<IncreaseGoodsStockRequest> requestList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GetCateBySellStateResponse getCateBySellStateResponse = list.get(i);
                requestList.add(new IncreaseGoodsStockRequest(getCateBySellStateResponse.getId(),
                        (getCateBySellStateResponse.getSku() == null) ? "" : getCateBySellStateResponse.getSku().getSkuId(), stock));
            }
            getPresent().batchIncreaseGoodsStock(requestList);
        }
    }

    /**
     * 输入点库存按钮（cate）
     *
     * @param position 点击商品位置
     */
    @Override
    public void inputTheInventory(int position) {
        // Wraps the tapped row in a one-item list so the per-row stock button reuses the batch
        // dialog and request path.
        List<GetCateBySellStateResponse> list = new ArrayList<>();
        list.add(cateAdapter.getData(position));
        showInputDialog(list);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A row tap fetches the full goods record by id; the detail screen opens only from
        // getCateListByIdsSuccess.
        List<String> ids = new ArrayList<>();
        ids.add(cateAdapter.getData(position).getId());
        getPresent().getCateListByIds(ids);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result sets haveLoad; the reload itself waits for doOnResume.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {

                case REQUEST_CODE_CATE_DETAILS:
                    haveLoad = true;
                    break;
            }
        }
    }

    /**
     * 切换编辑模式
     */
    private void compile(boolean isCompile) {

        // Asking for the current mode only refreshes the adapter. Leaving edit mode hides the bar,
        // restores the edit label and clears the selection and count; entering it reserves 60dp at
        // the bottom of the list while the bar is visible.
        if (this.isCompile == isCompile) {
            cateAdapter.refresh();
        } else {
            if (!isCompile) {
                rv_cateList.setPadding(0, 0, 0, 0);
                getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
                include_foumula_bar.setVisibility(View.GONE);
                getToolBarView().setVisibility(View.VISIBLE, View.VISIBLE);
                cb_selectAll.setChecked(false);
                tv_selected.setText(getString(R.string.common_select_num, "0"));
                selectCateList.clear();
            } else {
                rv_cateList.setPadding(0, 0, 0, ViewUtil.dip2px(this, 60.0F));
                getToolBarView().setVisibility(View.VISIBLE, View.GONE);
                getToolBarView().setRightText(CompatUtil.getString(this, com.framework.R.string.common_finish));
                include_foumula_bar.setVisibility(View.VISIBLE);
            }

            // The flag is stored before the adapter is told, so both agree on the new mode.
            this.isCompile = isCompile;
            cateAdapter.setCompile(isCompile);
        }
    }

    /**
     * 获取商品列表
     */
    private void getForSaleList() {
        // Requests only goods in the AVAILABLE sell state; the result arrives in
        // findSimpleGoodsBySellStateSuccess.
        getPresent().findSimpleGoodsBySellState(EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus());
    }

    private void setCategoriesCateData(List<GetCateBySellStateResponse> list) {
        // Every category list is cleared and refilled: "all" gets every item, others get items
        // whose categoryIds contain their id. E.g. X in [c1, c2] and Y in [c2] give all=[X, Y],
        // c1=[X], c2=[X, Y]. With no goods or no categories, every list is only emptied.
        if (list != null && !list.isEmpty() && categoryList != null && !categoryList.isEmpty()) {
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryResponse categoryResponse = categoryList.get(i);
                if (categoryResponse.getCateSkuList() == null) {
                    List<GetCateBySellStateResponse> cateList = new ArrayList<>();
                    categoryResponse.setCateSkuList(cateList);
                }
                categoryResponse.getCateSkuList().clear();
                if ("all".equals(categoryResponse.getId())) {
                    categoryResponse.getCateSkuList().addAll(list);
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        GetCateBySellStateResponse getCateBySellStateResponse = list.get(j);
                        if (getCateBySellStateResponse.getCategoryIds() != null && !getCateBySellStateResponse.getCategoryIds().isEmpty() &&
                                getCateBySellStateResponse.getCategoryIds().contains(categoryResponse.getId())) {
                            categoryResponse.getCateSkuList().add(getCateBySellStateResponse);
                        }
                    }
                }

            }
            categoryListAdapter.refresh();
        } else {
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryResponse categoryResponse = categoryList.get(i);
                if (categoryResponse.getCateSkuList() == null) {
                    List<GetCateBySellStateResponse> cateList = new ArrayList<>();
                    categoryResponse.setCateSkuList(cateList);
                }
                categoryResponse.getCateSkuList().clear();
            }
            categoryListAdapter.refresh();
        }

    }

    /**
     * 查询在售商品 成功
     *
     * @param data 商品
     */
    @Override
    public void findSimpleGoodsBySellStateSuccess(List<GetCateBySellStateResponse> data) {
        // The goods of the currently selected category go to the goods list, and the title appends
        // the total number received, e.g. 12 items adds "（12）".
        setCategoriesCateData(data);
        cateAdapter.refresh(categoryList.get(categoryListAdapter.getCurrent()).getCateSkuList(), selectCateList);
        getToolBarView().setTitleText(CompatUtil.getString(this, R.string.for_sale) + "（" + data.size() + "）");
    }

    /**
     * 批量商品增加库存数 成功
     */
    @Override
    public void batchIncreaseGoodsStockSuccess(boolean state) {
        // Reloads only when the increase succeeded.
        if (state) {
            getForSaleList();
        }
    }

    /**
     * 获取类型列表 成功
     */
    @Override
    public void getCategoriesListSuccess(List<CategoryResponse> list) {

        // Rebuilds the list with "all" at index 0, then every returned category except those with
        // code QUICK_MENU or MEMBER_PRICE, and only then fetches goods so they are split across
        // the new list.
        categoryList.clear();
        categoryList.add(new CategoryResponse("all", CompatUtil.getString(this, R.string.all)));
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CategoryResponse response = list.get(i);
                if (!"QUICK_MENU".equals(response.getCode()) && !"MEMBER_PRICE".equals(response.getCode())) {
                    categoryList.add(response);
                }
            }
        }
        categoryListAdapter.refresh();
        getForSaleList();
    }

    /**
     * 商品上下架 成功
     *
     * @param state 成功标志
     */
    @Override
    public void onOffShelveSuccess(boolean state) {
        // Edit mode is left and the selection cleared whether or not the call succeeded; only
        // success marks data changed and reloads.
        compile(false);
        if (state) {
            isChangeData = true;
            getForSaleList();
        }
    }

    /**
     * 设置商品停售 成功
     */
    @Override
    public void onOutSellSuccess(boolean state) {
        // Same handling as onOffShelveSuccess: leave edit mode, and on success mark data changed
        // and reload.
        compile(false);
        if (state) {
            isChangeData = true;
            getForSaleList();
        }
    }

    /**
     * 根据商品ID批量查询商品信息 成功
     */
    @Override
    public void getCateListByIdsSuccess(List<MerchandiseResponse> data) {
        // Opens the detail screen for the first returned record with operationType 1; its result
        // comes back through onActivityResult with REQUEST_CODE_CATE_DETAILS.
        if (data != null && !data.isEmpty()) {
            Intent intent = new Intent(this, AddOrCompileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("operationType", 1);
            bundle.putParcelable("cateValue", data.get(0));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only if a shelve or out-of-sale change succeeded during this visit; the
        // activity then finishes directly.
        if (isChangeData) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
