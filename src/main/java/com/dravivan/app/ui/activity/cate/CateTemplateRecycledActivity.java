/*
 * Shows the goods in the recycle bin as a list and lets the user, in edit mode, select items to
 * delete them for good or to recycle them into a chosen category, either on shelf or off shelf.
 * Data is requested from the presenter in delayLoadData, and the results come back through the
 * contract callbacks, which fill cateList and categoryList. The activity hands selectCateList to
 * the adapter, and the adapter reports selection back through change and selectTypeChange. The
 * toolbar's right button switches edit mode through compile, and a delete or recycle result ends
 * it.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dravivan.app.ui.adapter.cate.CateTemplateRecycledListAdapter;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.MoreButtonDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.CateTemplateRecycledPresenter;
import com.telvotra.app.presenter.cate.listener.ICateTemplateRecycledContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 分类模版回收
 */

public class CateTemplateRecycledActivity extends BaseActivity<ICateTemplateRecycledContract.Presenter, ICateTemplateRecycledContract.View>
        implements ICateTemplateRecycledContract.View, BaseComplieRecyclerViewAdapter.ChangeSelectedListener, RecyclerViewItemClickListener {
    // 商品明细
    public static final int REQUEST_CODE_CATE_DETAILS = 0x1001;

    /**
     * 需要显示商品数量的标示
     */
    public static boolean cateNumberOpenState = false;
    @BindView(R.id.rv_cateList)
    RecyclerView rv_cateList;
    /**
     * Bottom action bar, shown only while compile has edit mode on.
     */
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    /**
     * Bound to the button with id btn_right; initViewData relabels it as the delete button, and
     * btnCenter below as the recycle button.
     */
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.btn_center)
    TextView btnCenter;

    /**
     * Built over cateList itself, so cateList is changed in place and the adapter is refreshed
     * afterwards.
     */
    private CateTemplateRecycledListAdapter cateAdapter;
    private List<GoodChainEntity> cateList = new ArrayList<>(); // 完整数据集
    /**
     * Given to the adapter at setup, but change replaces this reference with the list the adapter
     * reports, so later clear and removeAll calls act on that list.
     */
    private List<GoodChainEntity> selectCateList = new ArrayList<>(); // 选中分类数据集
    private MoreButtonDialog moreButtonDialog;
    /**
     * Built lazily on the first recycle click, then reused with showAtLocation on later clicks.
     */
    private OptionPickerView classifyPW = null; // 选择分类
    /**
     * Written by the picker callback and read by the dialog buttons only when they are pressed, so
     * a dialog built once still uses the latest pick.
     */
    private String pickedCategoryId;


    /**
     * Target categories for recycling, filled by getCategoriesListSuccess and passed to the picker
     * when it is first built.
     */
    private List<CategoryResponse> categoryList = new ArrayList<>();

    @NonNull
    @Override
    protected ICateTemplateRecycledContract.Presenter setPresent() {
        return new CateTemplateRecycledPresenter(this);
    }

    @NonNull
    @Override
    protected ICateTemplateRecycledContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_sold_out;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Title is the recycle bin, and the right text starts as Edit; its click is wired in
        // initListener.
        setToolBarView(R.string.catemanager_recyclebin, true);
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
        // Two independent requests; each answers through its own success callback, in whatever
        // order they arrive.
        getPresent().getRecycleGoods();
        getPresent().getCategoriesList();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // onActivityResult sets the inherited haveLoad flag after the details screen returns OK,
        // and the next resume clears it.
        if (haveLoad) {
            haveLoad = false;
        }
    }

    public void init() {
        // Stores in the static flag whether the product-number shop setting is open, reading it
        // from the shop settings cache; this runs before initViewData builds the adapter.
        cateNumberOpenState = EnumManager.OpenStatus.isOpen(ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode())).getOpenStatus());
        initViewData();
        // Must follow initViewData, because initListener dereferences cateAdapter, which
        // initViewData creates.
        initListener();
    }

    /**
     * 初始化弹窗数据
     */
    private void initSelectClassifyPopupWindow() {
        // The picker lists the filtered categoryList; picking an item stores its id and opens a
        // three-button dialog offering recycle on shelf, recycle off shelf and cancel.
        classifyPW = OptionPickerUtils.showByIPickerData(this, CompatUtil.getString(this, R.string.recycled_to_the_classification), categoryList, new OnPickObjectItemListener<CategoryResponse>() {
            @Override
            public void pickedItem(int TAG, int position, CategoryResponse item) {
                pickedCategoryId = item.getId();
                // The dialog is built once and reused; its buttons read selectCateList and
                // pickedCategoryId at click time.
                if (moreButtonDialog == null) {
                    moreButtonDialog = new MoreButtonDialog.Builder(CateTemplateRecycledActivity.this)
                            .setContentTextRes(R.string.recycle_tips)
                            .setBtn1TextRes(R.string.recycle_online)
                            .setBtn2TextRes(R.string.recycle_outline)
                            .setBtn3TextRes(com.framework.R.string.common_cancel)
                            .setOnClickButtonListener(new MoreButtonDialog.OnClickButtonListener() {
                                @Override
                                public void onClickButton1() {
                                    // The string is passed as the recycleShelveType of
                                    // RecycleGoodsUpdateParam.
                                    recycleGoods(selectCateList, pickedCategoryId, "RECYCLE_ON_SHELVE");
                                }

                                @Override
                                public void onClickButton2() {
                                    recycleGoods(selectCateList, pickedCategoryId, "RECYCLE_OFF_SHELVE");
                                }

                                @Override
                                public void onClickButton3() {

                                }
                            }).build();
                }
                moreButtonDialog.show();
            }
        });
    }


    public void initViewData() {
        // Relabels the bar's buttons: the right one becomes Delete and the center one becomes
        // Recycle and is made visible.
        btn_right.setText(R.string.common_delete);
        btn_right.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_4dp_stroke_x1_x3));
        btn_right.setTextColor(getResources().getColor(R.color.k4));

        btnCenter.setText(R.string.recycle);
        btnCenter.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_4dp_stroke_x1_x1));
        btnCenter.setTextColor(getResources().getColor(R.color.k1));
        btnCenter.setVisibility(View.VISIBLE);

        initCateAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initCateAdapter() {
        //初始化adapter
        cateAdapter = new CateTemplateRecycledListAdapter(this, cateList);
        cateAdapter.setSelectDatas(selectCateList);
        cateAdapter.setItemClickListener(this);

        rv_cateList.setHasFixedSize(true);
        rv_cateList.setAdapter(cateAdapter);
        rv_cateList.setLayoutManager(new LinearLayoutManager(this));
        rv_cateList.setItemAnimator(new DefaultItemAnimator());
        // 添加分割线
        rv_cateList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.x2))
                .sizeResId(R.dimen.x1)
                .build());
    }

    public void initListener() {
        cateAdapter.setChangeSelectedListener(this);
        cb_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 表示当前已全选
                if (1 == cateAdapter.getSelectType()) {
                    cateAdapter.setSelectAll(false);
                } else {
                    cateAdapter.setSelectAll(true);
                }
            }
        });

        // 编辑状态切换
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Edit mode only switches while the list has items; each click flips isCompile,
                // and compile updates the right text between Edit and Finish.
                if (cateAdapter.getItemCount() > 0) {
                    compile(!isCompile);
                }
            }
        });
    }

    @OnClick({R.id.btn_right, R.id.btn_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right: // 删除
                // With nothing selected only a toast is shown and no request is sent.
                if (selectCateList != null && !selectCateList.isEmpty()) {
                    // Asks for confirmation first; only the left button, labelled delete, has a
                    // listener, and the cancel side passes null.
                    PromptDialogManager.show(this,
                            R.string.common_tips, R.string.del_template_tips,
                            R.string.del_cate_tips2, R.string.common_delete, R.color.k4,
                            R.string.cancel, R.color.k1,
                            new PromptDialog.OnClickLeftButtonListener() {
                                @Override
                                public void onClickLeftButton() {
                                    delCate(selectCateList);
                                }
                            }, null);
                } else {
                    showToast(CompatUtil.getString(this, R.string.please_select_delete_cate_template));
                }
                break;
            case R.id.btn_center: // 回收
                if (selectCateList != null && !selectCateList.isEmpty()) {
                    // The first click builds the picker through initSelectClassifyPopupWindow;
                    // later clicks show the same picker again at the bottom, anchored to the
                    // pressed button.
                    if (classifyPW == null) {
                        initSelectClassifyPopupWindow();
                    } else {
                        classifyPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    showToast(CompatUtil.getString(this, R.string.please_select_recycle_cate));
                }
                break;

            default:

                break;
        }
    }

    // 删除分类
    private void delCate(List<GoodChainEntity> cateList) {
        // Ids are collected in selection order; for example, two selected items with ids a and b
        // send [a, b] to deleteGoods, and the reply arrives in deleteGoodsSuccess.
        if (cateList != null && !cateList.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < cateList.size(); i++) {
                ids.add(cateList.get(i).getId());
            }
            getPresent().deleteGoods(ids);
        }
    }

    /**
     * 商品回收
     *
     * @param cateList
     */
    private void recycleGoods(List<GoodChainEntity> cateList, String categoryId, String recycleShelveType) {
        if (cateList != null && !cateList.isEmpty()) {
            // The category id and shelve type go into the constructor and the ids are set
            // afterwards; the presenter answers through recycleGoodsSuccess.
            RecycleGoodsUpdateParam request = new RecycleGoodsUpdateParam(categoryId, recycleShelveType);
            List<String> goodsIds = new ArrayList<>();
            for (int i = 0; i < cateList.size(); i++) {
                goodsIds.add(cateList.get(i).getId());
            }
            request.setGoodsIds(goodsIds);
            getPresent().recycleGoods(request);
        } else {
            showToast(CompatUtil.getString(this, R.string.please_select_delete_cate_template));
        }
    }

    @Override
    public void change(List selectDatas) {
        // A null list is only logged, so the previous selection stays in place.
        if (null == selectDatas) {
            Log.e(LOG_TAG, "选中数据为空！");
        } else {
            selectCateList = selectDatas;
            // Shows the count, for example three selected items fill common_select_num with "3".
            tv_selected.setText(getString(R.string.common_select_num, "" + selectCateList.size()));
        }
    }

    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        // Type 1 means all items are selected; any other type unchecks the box.
        if (1 == afterChangeType) {
            cb_selectAll.setChecked(true);
        } else {
            cb_selectAll.setChecked(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results count; a return from the details request marks haveLoad.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {

                case REQUEST_CODE_CATE_DETAILS:
                    haveLoad = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * False means browsing mode, true means edit mode with the bottom bar shown.
     */
    private boolean isCompile = false;//编辑状态

    /**
     * 编辑状态
     */
    private void compile(boolean isCompile) {
        // Does nothing when the requested mode is already active, so compile(false) from the
        // success callbacks is a no-op outside edit mode.
        if (this.isCompile != isCompile) {
            // Leaving edit mode removes the bottom padding, hides the bar, unchecks select all,
            // shows a count of 0 and empties the selection list.
            if (!isCompile) {
                rv_cateList.setPadding(0, 0, 0, 0);
                getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
                include_foumula_bar.setVisibility(View.GONE);
                getToolBarView().setVisibility(0, 0);
                // 清空选中信息
                cb_selectAll.setChecked(false);
                tv_selected.setText(getString(R.string.common_select_num, "0"));
                selectCateList.clear();
            } else {
                // Adds 60dp of bottom padding, converted to pixels by ViewUtil.dip2px, while the
                // bottom bar is visible.
                rv_cateList.setPadding(0, 0, 0, ViewUtil.dip2px(this, 60.0F));
                getToolBarView().setVisibility(0, 8);
                getToolBarView().setRightText(CompatUtil.getString(this, com.framework.R.string.common_finish));
                include_foumula_bar.setVisibility(View.VISIBLE);
            }
            this.isCompile = isCompile;
            // The adapter is told last, after the activity's own state is updated.
            cateAdapter.setCompile(isCompile);
        }
    }

    @Override
    public void deleteGoodsSuccess(boolean state) {
        if (state) {
            // removeAll matches items through GoodChainEntity.equals; with state false the lists
            // are kept, but edit mode is still left.
            cateList.removeAll(selectCateList);
            selectCateList.clear();
        }
        compile(false);
    }

    @Override
    public void getCategoriesListSuccess(List<CategoryResponse> categoryList) {
        if (categoryList != null) {
            this.categoryList.clear();
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryResponse categoryResponse = categoryList.get(i);
                // Categories with code QUICK_MENU or MEMBER_PRICE are dropped; a null list leaves
                // the previous categories unchanged.
                if (!"QUICK_MENU".equals(categoryResponse.getCode())
                        && !"MEMBER_PRICE".equals(categoryResponse.getCode())) {
                    this.categoryList.add(categoryResponse);
                }
            }
        }
    }

    @Override
    public void getRecycleGoodsSuccess(List<GoodChainEntity> cateList) {
        if (cateList != null) {
            // Contents are replaced in place, so the adapter keeps the same list reference, and
            // refresh redraws it; a null list is ignored.
            this.cateList.clear();
            this.cateList.addAll(cateList);
            cateAdapter.refresh();
        }
    }

    @Override
    public void recycleGoodsSuccess(boolean state) {
        if (state) {
            // Same handling as deleteGoodsSuccess: drop the recycled items on success, then leave
            // edit mode in either case.
            cateList.removeAll(selectCateList);
            selectCateList.clear();
        }
        compile(false);
    }

}
