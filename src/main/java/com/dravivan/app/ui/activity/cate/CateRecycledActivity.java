/*
 * Shows the recycle bin of goods and lets the user delete the selected items or move them back
 * into a chosen category, either on or off the shelf. Data comes from the presenter. delayLoadData
 * asks for the recycled goods and the category list, and the results arrive in the *Success
 * callbacks, which refill the lists in place. The adapter reports selection changes through
 * change() and selectTypeChange(). compile() switches edit mode, in which the bottom bar with
 * select-all, delete and recycle is shown. Delete and recycle requests go back to the presenter,
 * and their success callbacks drop the handled items and leave edit mode.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.view.widget.ToolBarView;
import com.framework.view.widget.picker.OnPickObjectItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.adapter.cate.SoldOutCateListAdapter;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.MoreButtonDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.CateRecycledPresenter;
import com.telvotra.app.presenter.cate.listener.ICateRecycledContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CateRecycledActivity extends BaseActivity<ICateRecycledContract.Presenter, ICateRecycledContract.View> implements ICateRecycledContract.View, BaseComplieRecyclerViewAdapter.ChangeSelectedListener, RecyclerViewItemClickListener {

    /**
     * Request code for the detail screen opened from a row click (0x1001 is 4097);
     * onActivityResult only reacts to this code.
     */
    public static final int REQUEST_CODE_CATE_DETAILS = 0x1001;
    @BindView(R.id.rv_cateList) RecyclerView rv_cateList;
    @BindView(R.id.include_foumula_bar) View include_foumula_bar;
    @BindView(R.id.cb_selectAll) CheckBox cb_selectAll;
    @BindView(R.id.tv_selected) TextView tv_selected;
    @BindView(R.id.btn_right) TextView btn_right;
    @BindView(R.id.btn_center) TextView btnCenter;
    private SoldOutCateListAdapter cateAdapter;
    /**
     * The adapter is built with this same list object, so callbacks change its contents in place
     * and never reassign the field.
     */
    private List<MerchandiseResponse> cateList = new ArrayList<>();
    /**
     * Starts as the list handed to the adapter through setSelectDatas, and change() later replaces
     * it with whatever list the adapter reports.
     */
    private List<MerchandiseResponse> selectCateList = new ArrayList<>();
    /**
     * Read from the shop-setting cache in init() and passed to the adapter once, when the adapter
     * is created.
     */
    public boolean cateNumberOpenState = false;
    /**
     * Created on the first recycle tap and reused on later taps.
     */
    private OptionPickerView classifyPW = null;
    /**
     * Built once. Its button handlers read pickedCategory and selectCateList when they are
     * clicked, so a dialog reused from an earlier pick still acts on the current choice.
     */
    private MoreButtonDialog moreButtonDialog;
    /**
     * 最近一次选中的目标分类
     */
    private CategoryResponse pickedCategory;
    /**
     * Tracks edit mode, and compile() only acts when asked for the opposite state.
     */
    private boolean isCompile = false;

    @NonNull
    @Override
    protected ICateRecycledContract.Presenter setPresent() {
        return new CateRecycledPresenter(this);
    }

    @Override
    @NonNull
    protected ICateRecycledContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_sold_out;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        this.setToolBarView(R.string.catemanager_recyclebin, true);
        this.getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getRecycleGoods();
        getPresent().getCategoriesList();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        if (haveLoad) {
            haveLoad = false;
        }
    }

    /**
     * UI层初始化数据
     */
    public void init() {
        // Must run before initViewData, because initCateAdapter hands this flag to the adapter
        // when the adapter is created.
        cateNumberOpenState = EnumManager.OpenStatus.isOpen(ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode())).getOpenStatus());

        initViewData();

        // Must follow initViewData, since it registers listeners on cateAdapter, which
        // initCateAdapter creates.
        initListener();
    }

    /**
     * 分类选择器
     */
    private OnPickObjectItemListener listener = new OnPickObjectItemListener<CategoryResponse>() {
        @Override
        public void pickedItem(int TAG, int position, final CategoryResponse item) {
            // Stored in a field rather than captured, because the dialog below is built only on
            // the first pick and must still see the latest category.
            pickedCategory = item;
            if (moreButtonDialog == null) {
                moreButtonDialog = new MoreButtonDialog.Builder(CateRecycledActivity.this).
                        setContentTextRes(R.string.recycle_tips).
                        setBtn1TextRes(R.string.recycle_online).
                        setBtn2TextRes(R.string.recycle_outline).
                        setBtn3TextRes(com.framework.R.string.common_cancel).
                        setOnClickButtonListener(new MoreButtonDialog.OnClickButtonListener() {
                            @Override
                            public void onClickButton1() {
                                // The shelve-type string given here decides the state in which the
                                // goods return to the category; button 2 sends the off-shelf
                                // variant.
                                recycleGoods(selectCateList, pickedCategory.getId(), "RECYCLE_ON_SHELVE");
                            }

                            @Override
                            public void onClickButton2() {
                                recycleGoods(selectCateList, pickedCategory.getId(), "RECYCLE_OFF_SHELVE");
                            }

                            @Override
                            public void onClickButton3() {

                            }
                        }).build();
            }
            moreButtonDialog.show();
        }
    };

    /**
     * Filled in place by getCategoriesListSuccess; it holds the categories offered by the picker,
     * without the QUICK_MENU and MEMBER_PRICE entries.
     */
    private List<CategoryResponse> categoryList = new ArrayList<CategoryResponse>();

    private void initSelectClassifyPopupWindow() {
        classifyPW = OptionPickerUtils.showByIPickerData(this, CompatUtil.getString(this, R.string.recycled_to_the_classification), categoryList, listener);
    }

    /**
     * 初始化数据
     */
    public void initViewData() {
        btn_right.setText(R.string.common_delete);
        btn_right.setBackgroundResource(R.drawable.shape_corners_4dp_stroke_x1_x3);
        btn_right.setTextColor(ContextCompat.getColor(this, R.color.k4));
        btnCenter.setText(R.string.recycle);
        btnCenter.setTextColor(ContextCompat.getColor(this, R.color.k1));
        btnCenter.setVisibility(View.VISIBLE);

        initCateAdapter();
    }

    /**
     * 初始化列表适配器
     */
    private void initCateAdapter() {
        // The adapter receives the shared cateList and selectCateList, so later in-place changes
        // to these lists are what cateAdapter.refresh() and the selection logic work on.
        cateAdapter = new SoldOutCateListAdapter(this, cateList);
        cateAdapter.setSelectDatas(selectCateList);
        cateAdapter.setCateNumberOpenState(cateNumberOpenState);
        cateAdapter.setItemClickListener(this);
        rv_cateList.setHasFixedSize(true);
        rv_cateList.setAdapter(cateAdapter);
        rv_cateList.setLayoutManager(new LinearLayoutManager(this));
        rv_cateList.setItemAnimator(new DefaultItemAnimator());
        rv_cateList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.x2))
                .sizeResId(R.dimen.x1)
                .build());
    }

    /**
     * 初始化点击监听
     */
    public void initListener() {
        cateAdapter.setChangeSelectedListener(this);
        cb_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A select type of 1 means every row is selected (selectTypeChange checks the box
                // for 1), so tapping clears the selection then, and selects all otherwise.
                if (1 == cateAdapter.getSelectType()) {
                    cateAdapter.setSelectAll(false);
                } else {
                    cateAdapter.setSelectAll(true);
                }
            }
        });
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Edit mode can only be entered or left while the list has at least one item; with
                // an empty list the Edit button does nothing.
                if (cateAdapter.getItemCount() > 0) {
                    compile(!isCompile);
                }
            }
        });
    }
    /**
     * 判断商品是否关联了活动、第二份或套餐
     *
     * @param cateList
     * @return true : 是 ； false : 否
     */
    private boolean relateTo(List<MerchandiseResponse> cateList){
        // Returns true as soon as one item has a non-empty activity, double or package id list.
        // For example, items with no ids and then one with two package ids give true after the
        // second item. A null or empty list gives false.
        boolean relateTo = false;
        if(cateList != null && !cateList.isEmpty()) {
            for (int i = 0; i < cateList.size(); i++) {
                MerchandiseResponse merchandiseResponse = cateList.get(i);
                if((merchandiseResponse.getJoinedActivityIds() != null && !merchandiseResponse.getJoinedActivityIds().isEmpty())
                    || (merchandiseResponse.getJoinedDoubleIds() != null && !merchandiseResponse.getJoinedDoubleIds().isEmpty())
                    || (merchandiseResponse.getJoinedPackageIds() != null && !merchandiseResponse.getJoinedPackageIds().isEmpty())){
                        relateTo = true;
                    break;
                }
            }
        }
        return relateTo;
    }

    @OnClick({R.id.btn_right, R.id.btn_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                if (selectCateList == null || selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_delete_cate));
                } else {
                    // The first confirmation always appears. A second warning is added only when a
                    // selected item is linked to an activity, a double or a package, and deletion
                    // starts only after the last confirmation.
                    PromptDialogManager.show(this, R.string.common_tips, R.string.del_cate_tips, R.string.del_cate_tips2, R.string.common_delete, R.color.k4, R.string.cancel,
                            R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                                @Override
                                public void onClickLeftButton() {
                                    if(relateTo(selectCateList)){
                                        PromptDialogManager.show(CateRecycledActivity.this, R.string.common_tips, R.string.del_cate_tips3, R.string.common_delete, R.color.k4, R.string.cancel,
                                                R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                                                    @Override
                                                    public void onClickLeftButton() {
                                                        delCate(selectCateList);
                                                    }
                                                }, null);
                                    }else{
                                        delCate(selectCateList);
                                    }
                                }
                            }, null);
                }
                break;
            case R.id.btn_center:
                if (selectCateList == null || selectCateList.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_recycle_cate));
                } else {
                    // The first tap only creates the picker through OptionPickerUtils. Later taps
                    // show the cached picker at the bottom, anchored on the tapped button.
                    if (classifyPW == null) {
                        initSelectClassifyPopupWindow();
                    } else {
                        classifyPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * 删除选中的商品
     *
     * @param cateList
     */
    private void delCate(List<MerchandiseResponse> cateList) {
        if (cateList != null && !cateList.isEmpty()) {
            // Only the goods ids are sent; deleteGoodsSuccess later removes the matching rows
            // locally.
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < cateList.size(); i++) {
                ids.add(cateList.get(i).getId());
            }
            getPresent().deleteGoods(ids);
        }
    }

    /**
     * 将选中的商品回收到指定分类
     *
     * @param cateList
     * @param categoryId
     * @param recycleShelveType
     */
    private void recycleGoods(List<MerchandiseResponse> cateList,
            String categoryId,
            String recycleShelveType) {
        if (cateList != null && !cateList.isEmpty()) {
            // One request carries the target category, the shelve type and the ids of all selected
            // goods. An empty selection sends nothing and shows a toast instead.
            RecycleGoodsUpdateParam request = new RecycleGoodsUpdateParam(categoryId, recycleShelveType);
            List<String> goodsIds = new ArrayList<>();
            for (int i = 0; i < cateList.size(); i++) {
                goodsIds.add(cateList.get(i).getId());
            }
            request.setGoodsIds(goodsIds);
            getPresent().recycleGoods(request);
        } else {
            showToast(CompatUtil.getString(this, R.string.please_select_delete_cate));
        }
    }

    /**
     * cateAdapter回调
     *
     * @param selectDatas
     */
    @Override
    public void change(List selectDatas) {
        // A null list is only logged, so the previous selection and counter text stay as they
        // were.
        if (selectDatas == null) {
            Log.e(LOG_TAG, "选中数据为空！");
        } else {
            // From here on the field refers to the adapter's list, so clearing it in compile() or
            // the success callbacks acts on that same list.
            selectCateList = selectDatas;
            tv_selected.setText(getString(R.string.common_select_num, "" + selectCateList.size()));
        }
    }

    /**
     * cateAdapter回调
     *
     * @param beforeChangeType 状态变化前
     * @param afterChangeType  状态变化后
     */
    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        // Keeps the select-all box in step with the adapter: it is checked only when the new type
        // is 1, and beforeChangeType is not used.
        if (1 == afterChangeType) {
            cb_selectAll.setChecked(true);
        } else {
            cb_selectAll.setChecked(false);
        }
    }

    /**
     * 分类项点击监听
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Opens AddOrCompileActivity with operationType 2, the tapped item and this screen's
        // simple class name. The position is assumed to be valid for cateList.
        Intent intent = new Intent(this, AddOrCompileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", 2);
        bundle.putParcelable("cateValue", cateList.get(position));
        bundle.putString("sourcePage", CateRecycledActivity.class.getSimpleName());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS);
    }

    /**
     * 该方法用来接收startActivityForResult方法的返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for REQUEST_CODE_CATE_DETAILS sets the inherited haveLoad flag;
        // doOnResume resets it to false when the screen resumes.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_CATE_DETAILS:
                        haveLoad = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 模块真正开始编辑方法
     *
     * @param isCompile : true - > 编辑状态
     */
    private void compile(boolean isCompile) {
        // Repeated calls with the current state do nothing, so the success callbacks can call
        // compile(false) even when edit mode is already off.
        if (this.isCompile != isCompile) {
            if (!isCompile) {
                // Leaving edit mode also clears the selection, unchecks select-all and resets the
                // counter to "0", so re-entering starts from nothing selected.
                rv_cateList.setPadding(0, 0, 0, 0);
                getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
                include_foumula_bar.setVisibility(View.GONE);
                getToolBarView().setVisibility(View.VISIBLE, View.VISIBLE);
                cb_selectAll.setChecked(false);
                tv_selected.setText(getString(R.string.common_select_num, "0"));
                selectCateList.clear();
            } else {
                // The 60dp bottom padding keeps the last rows from being hidden behind the bottom
                // bar that becomes visible in edit mode.
                rv_cateList.setPadding(0, 0, 0, ViewUtil.dip2px(this, 60.0F));
                getToolBarView().setVisibility(View.VISIBLE, View.GONE);
                getToolBarView().setRightText(CompatUtil.getString(this, com.framework.R.string.common_finish));
                include_foumula_bar.setVisibility(View.VISIBLE);
            }
            this.isCompile = isCompile;
            // The adapter is told last, after the field is updated.
            cateAdapter.setCompile(isCompile);
        }
    }

    /**
     * 删除成功的回调
     *
     * @param state
     */
    @Override
    public void deleteGoodsSuccess(boolean state) {
        if (state) {
            // Removes from the shown list every entry equal to one of the selected goods.
            // Selection is cleared only on success, but edit mode is left in either case.
            cateList.removeAll(selectCateList);
            selectCateList.clear();
        }
        compile(false);
    }

    /**
     * 获取商品分类列表
     */
    @Override
    public void getCategoriesListSuccess(List<CategoryResponse> categoryList) {
        // A null response keeps the previous categories. The list is cleared and refilled in place
        // so the picker built from it sees the same list object.
        if (categoryList != null) {
            this.categoryList.clear();
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryResponse categoryResponse = categoryList.get(i);
                // Skips categories whose code is QUICK_MENU or MEMBER_PRICE, so goods cannot be
                // recycled into them.
                if(!("QUICK_MENU".equals(categoryResponse.getCode()) || "MEMBER_PRICE".equals(categoryResponse.getCode()))){
                    this.categoryList.add(categoryResponse);
                }
            }
        }
    }

    /**
     * 获取已回收商品清单成功的回调
     *
     * @param cateList
     */
    @Override
    public void getRecycleGoodsSuccess(List<MerchandiseResponse> cateList) {
        // Replaces the contents rather than the list, because the adapter holds this list object;
        // refresh() then redraws the rows.
        if (cateList != null) {
            this.cateList.clear();
            this.cateList.addAll(cateList);
            cateAdapter.refresh();
        }
    }

    /**
     * 回收成功的回调
     *
     * @param state
     */
    @Override
    public void recycleGoodsSuccess(boolean state) {
        // Same handling as deletion: recycled goods leave the bin list and edit mode ends whatever
        // the result.
        if (state) {
            cateList.removeAll(selectCateList);
            selectCateList.clear();
        }
        compile(false);
    }
}
