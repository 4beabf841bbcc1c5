/*
 * Lists merchandise in the off-line shelve state and lets the user put selected items back on
 * line. The presenter loads the list after the delayed load, and again on resume when a detail
 * screen returned RESULT_OK. Results arrive in getCateListSuccess, which refills the list the
 * adapter shares. The toolbar's right button toggles an edit mode that shows the bottom bar with
 * select-all and the on-line button. The adapter reports selections through change and
 * selectTypeChange. After a successful shelve call the chosen items are dropped locally, and back
 * press then returns RESULT_OK.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.SoldOutCateListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.cate.impl.SoldOutPresenter;
import com.telvotra.app.presenter.cate.listener.ISoldOutContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.OnOffShelveParam;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SoldOutActivity extends BaseActivity<ISoldOutContract.Presenter, ISoldOutContract.View>
        implements ISoldOutContract.View, View.OnClickListener, BaseComplieRecyclerViewAdapter.ChangeSelectedListener, RecyclerViewItemClickListener {
    /**
     * Request code used to open the detail screen and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_CATE_DETAILS = 4097;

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


    /**
     * The adapter is built on this same instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<MerchandiseResponse> cateList = new ArrayList<>();
    /**
     * Starts as the list handed to the adapter, but change() may replace it with whatever list the
     * adapter reports.
     */
    private List<MerchandiseResponse> selectCateList = new ArrayList<>();
    private SoldOutCateListAdapter cateAdapter;


    public boolean cateNumberOpenState = false;


    @NonNull
    @Override
    protected ISoldOutContract.Presenter setPresent() {
        return new SoldOutPresenter(this);
    }

    @NonNull
    @Override
    protected ISoldOutContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_sold_out;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.soldOut, true);
        //noinspection ConstantConditions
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
        // Only off-line items are requested, matching what this screen lists.
        getPresent().getCateListByStateType(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is set by onActivityResult. It is reset before the request so each OK return
        // triggers a single reload.
        if (haveLoad) {
            haveLoad = false;
            getPresent().getCateListByStateType(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
        }
    }

    public void init() {
        // Must be read before initViewData, because the adapter receives this flag when it is
        // built.
        cateNumberOpenState = EnumManager.OpenStatus.isOpen(ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode())).getOpenStatus());

        initViewData();
        initListener();
    }


    public void initViewData() {
        //初始化菜品list
        initCateAdapter();
    }

    private void initCateAdapter() {
        cateAdapter = new SoldOutCateListAdapter(this, cateList);
        cateAdapter.setSelectDatas(selectCateList);
        cateAdapter.setCateNumberOpenState(cateNumberOpenState);
        cateAdapter.setShowLabelState(true);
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

    public void initListener() {

        cateAdapter.setChangeSelectedListener(this);
        btn_right.setOnClickListener(this);
        cb_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select type 1 means every item is selected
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
                // Edit mode can only be toggled here while the adapter has rows.
                if (cateAdapter.getItemCount() > 0) {
                    compile(!isCompile);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                if (null != selectCateList && !selectCateList.isEmpty()) {
                    onLine(selectCateList);
                } else {
                    // With nothing selected, only a toast is shown and no request is sent.
                    showToast(CompatUtil.getString(this, R.string.please_select_online_cate));
                }
                break;
        }
    }

    private void onLine(List<MerchandiseResponse> cateList) {
        // Guarded again so that any caller with an empty list sends no request.
        if (null == cateList || cateList.isEmpty()) {
            return;
        }
        OnOffShelveParam param = new OnOffShelveParam();
        param.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus());
        List<String> ids = new ArrayList<>();
        // Collects one id per item. For example, items with ids "a" and "b" give goodsIds [a, b],
        // all moved to the on-line state.
        for (int i = 0; i < cateList.size(); i++) {
            ids.add(cateList.get(i).getId());
        }
        param.setGoodsIds(ids);
        getPresent().onOffShelve(param);
    }

    @Override
    public void change(List selectDatas) {
        if (null == selectDatas) {
            Log.e(LOG_TAG, "选中数据为空！");
        } else {
            // Keeps the adapter's list reference, so later clear() and removeAll in this class act
            // on that list.
            selectCateList = selectDatas;
            // For example, three selected items format common_select_num with "3".
            tv_selected.setText(getString(R.string.common_select_num, "" + selectCateList.size()));
        }
    }

    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        // Type 1 means all are selected, so the checkbox mirrors the adapter's state.
        if (1 == afterChangeType) {
            cb_selectAll.setChecked(true);
        } else {
            cb_selectAll.setChecked(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, AddOrCompileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", 1);
        // position indexes cateList directly, which lines up with the adapter's rows because both
        // use the same list.
        bundle.putParcelable("cateValue", cateList.get(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS);
    }

    /**
     * Current edit-mode flag. compile compares against it to skip switching to the mode already
     * shown.
     */
    private boolean isCompile = false;
    private void compile(boolean isCompile) {
        // Makes compile(false) from onOffShelveSuccess a no-op when edit mode is already off.
        if (this.isCompile == isCompile) {
            return;
        }
        if (!isCompile) {
            // Leaving edit mode removes the bottom padding, restores the edit label, hides the
            // bar, resets select-all and the count to 0, and empties the selection.
            rv_cateList.setPadding(0, 0, 0, 0);
            //noinspection ConstantConditions
            getToolBarView().setRightText(CompatUtil.getString(this, R.string.common_edit));
            include_foumula_bar.setVisibility(View.GONE);
            getToolBarView().setVisibility(View.VISIBLE, View.VISIBLE);
            cb_selectAll.setChecked(false);
            tv_selected.setText(getString(R.string.common_select_num, "0"));
            selectCateList.clear();
        } else {
            // Leaves room under the last row for the bar that becomes visible below.
            rv_cateList.setPadding(0, 0, 0, ViewUtil.dip2px(this, 60.0F));
            getToolBarView().setVisibility(View.VISIBLE, View.GONE);
            getToolBarView().setRightText(CompatUtil.getString(this, com.framework.R.string.common_finish));
            include_foumula_bar.setVisibility(View.VISIBLE);
        }
        this.isCompile = isCompile;
        // The adapter is told the new mode after the flag and views are updated.
        cateAdapter.setCompile(isCompile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result marks the list for reload. The flag is picked up in doOnResume.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CATE_DETAILS:
                    haveLoad = true;
                    break;
            }
        }
    }

    @Override
    public void getCateListSuccess(List<MerchandiseResponse> cateList) {
        // The list is emptied in place first, so the adapter never holds stale rows. For example,
        // five results give the soldOut title followed by "（5）".
        this.cateList.clear();
        if (null == cateList || cateList.isEmpty()) {
            this.cateList.clear();
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.soldOut) + "（0）");
        } else {
            this.cateList.addAll(cateList);
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.soldOut) + "（" + cateList.size() + "）");
        }
        // Needed because the list was changed in place rather than replaced.
        cateAdapter.refresh();
    }

    @Override
    public void onOffShelveSuccess(boolean state) {
        if (state) {
            isChangeData = true;
            // Removes the sold items locally instead of reloading. removeAll matches entries
            // through MerchandiseResponse.equals.
            cateList.removeAll(selectCateList);
            selectCateList.clear();
        }
        // Runs whether or not the call succeeded, so edit mode and selection are reset either way,
        // and the title is recounted.
        compile(false);
        getToolBarView().setTitleText(CompatUtil.getString(this, R.string.soldOut) + "（" + cateList.size() + "）");
    }

    private boolean isChangeData = false;
    @Override
    public void onBackPressed() {
        // RESULT_OK is returned only after at least one successful shelve call. Otherwise the
        // screen finishes with no result set.
        if (isChangeData) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
