/*
 * Lets the user reorder double-fixed merchandise items by dragging and delete a selection of them,
 * working on the list passed in under "doubleData". The toolbar's right action sends the current
 * order to the server, and the delete button sends the ids of the selected items after a
 * confirmation. The adapter reports selection changes through change and selectTypeChange, which
 * keep selectData, the count label and the select-all checkbox in step. Either request closes the
 * screen with RESULT_OK on success, and the back key closes it with RESULT_CANCELED.
 */
package com.dravivan.app.ui.activity.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.framework.common.utils.CompatUtil;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.FixedADoubleCompileListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.TwoSortsManagePresenter;
import com.telvotra.app.presenter.cate.listener.ITwoSortsManageContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.CateOrderRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class FixedADoubleCompileActivity extends BaseActivity<ITwoSortsManageContract.Presenter, ITwoSortsManageContract.View> implements BaseComplieRecyclerViewAdapter.ChangeSelectedListener<MerchandiseResponse>, ITwoSortsManageContract.View, OnItemDragListener {

    private FixedADoubleCompileListAdapter adapter;
    private List<MerchandiseResponse> fixedDoubleList;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    /**
     * This screen's own copy of the adapter's current selection, refilled by change. The delete
     * button reads this list, not the adapter.
     */
    private List<MerchandiseResponse> selectData = new ArrayList<>();

    @NonNull
    @Override
    protected ITwoSortsManageContract.Presenter setPresent() {
        return new TwoSortsManagePresenter(this);
    }

    @NonNull
    @Override
    protected ITwoSortsManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_fixed_a_double_compile;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.fixed_a_double, false);
        // The toolbar's right text is the finish label. Its click is handled in initListener and
        // saves the order.
        getToolBarView().setRightText(CompatUtil.getString(this, com.framework.R.string.common_finish));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    public void init() {
        // The bound btn_right view is restyled as a delete button, and onViewClicked handles its
        // click.
        btnRight.setText(R.string.common_delete);
        btnRight.setBackgroundDrawable(CompatUtil.getDrawable(this, R.drawable.shape_corners_4dp_stroke_x1_x3));
        btnRight.setTextColor(CompatUtil.getColor(this, R.color.k4));
        initViewData();
        initListener();
    }

    public void initViewData() {
        // getParcelableArrayList returns null when the key is absent. That case becomes an empty
        // list so the adapter and the order upload always have a list.
        fixedDoubleList = getIntent().getExtras().getParcelableArrayList("doubleData");
        if (fixedDoubleList == null) {
            fixedDoubleList = new ArrayList<>();
        }
        initStandardListAdapter();
    }

    private void initStandardListAdapter() {
        adapter = new FixedADoubleCompileListAdapter(fixedDoubleList);
        adapter.setChangeSelectedListener(this);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        // The callback wraps the adapter, and the helper delivers touch gestures to it.
        // enableDragItem limits dragging to the iv_sort handle, and the true flag lets a drag
        // start on a long press of that handle.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvContent);
        adapter.enableDragItem(itemTouchHelper, R.id.iv_sort, true);
        adapter.setOnItemDragListener(FixedADoubleCompileActivity.this);
    }

    public void initListener() {
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // With nothing to order, the screen closes as cancelled, so the list screen does
                // not reload.
                if (fixedDoubleList == null || fixedDoubleList.isEmpty()) {
                    back(RESULT_CANCELED);
                    return;
                }

                //更新排序
                List<CateOrderRequest> orderRequestList = new ArrayList<>();
                // Each item's order is its current index. For example, after the third of items A,
                // B, C is dragged to the top, the request holds C at 0, A at 1 and B at 2. The
                // order is read from fixedDoubleList, so it reflects drags only as far as they
                // reorder this same list.
                for (int i = 0; i < fixedDoubleList.size(); i++) {
                    CateOrderRequest updateCateOrderRequest = new CateOrderRequest(fixedDoubleList.get(i).getId(), i);
                    orderRequestList.add(updateCateOrderRequest);
                }
                UpdateGoodsOrderRequest updateGoodsOrderRequest = new UpdateGoodsOrderRequest();
                updateGoodsOrderRequest.setUpdateGoodsOrderVOS(orderRequestList);
                // The package type is also used as the request's category code.
                updateGoodsOrderRequest.setCategoryCode(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType());
                getPresent().updateTwoSortsOrder(updateGoodsOrderRequest);

            }
        });

    }

    @OnClick({R.id.cb_selectAll, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_selectAll:
                // 1 表示当前已全选
                if (1 == adapter.getSelectType()) {
                    adapter.setSelectAll(false);
                } else {
                    adapter.setSelectAll(true);
                }
                break;
            case R.id.btn_right:
                // selectData is created at declaration and never set to null, so in practice an
                // empty selection only shows a hint.
                if (selectData == null || selectData.isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.please_select_del_double));
                } else {
                    boolean isJoinActiviy = false;
                    // Any selected item with at least one joined activity id blocks the whole
                    // deletion. Nothing is deleted and only a notice dialog is shown.
                    for (MerchandiseResponse merchandiseResponse : selectData) {
                        if (merchandiseResponse.getJoinedActivityIds() != null && !merchandiseResponse.getJoinedActivityIds().isEmpty()) {
                            isJoinActiviy = true;
                        }
                    }
                    if (isJoinActiviy) {
                        PromptDialogManager.show(this, R.string.cate_charge_delete_double_hint_activity, R.string.close, 0, null);
                        return;
                    } else {
                        // The left button carries the delete label, so its listener is the confirm
                        // path. The right cancel button is given no listener.
                        PromptDialogManager.show(this, R.string.common_tips, R.string.confirm_delete_two_sorts, R.string.common_delete, R.color.k4, com.framework.R.string.common_cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                            @Override
                            public void onClickLeftButton() {
                                // The ids are collected when the button is pressed, so they match
                                // the selection at that moment rather than when the dialog opened.
                                List<String> ids = new ArrayList<>();
                                for (int i = 0; i < selectData.size(); i++) {
                                    ids.add(selectData.get(i).getId());
                                }
                                getPresent().deleteGoods(ids);
                            }
                        }, null);
                    }
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key closes the screen with RESULT_CANCELED and no data, so the list screen does
        // not reload.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back(RESULT_CANCELED);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Sets only a result code, never data. The list screen reacts to RESULT_OK by fetching again
     * from the server.
     */
    private void back(int code) {
        setResult(code);
        finish();
    }

    @Override
    public void change(List<MerchandiseResponse> selectDatas) {
        // A null selection is only logged, and the previous selection and count label stay as they
        // were.
        if (selectDatas == null) {
            Log.e(LOG_TAG, "选中数据为空！");
        } else {
            // Copied into selectData rather than keeping the adapter's list. For example,
            // selecting two items shows the count 2 in the label.
            selectData.clear();
            selectData.addAll(selectDatas);
            tvSelected.setText(getString(R.string.common_select_num, selectData.size() + ""));
        }
    }

    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        // Type 1 is the all-selected state, so only that type checks the box and any other type
        // clears it.
        if (1 == afterChangeType) {
            cbSelectAll.setChecked(true);
        } else {
            cbSelectAll.setChecked(false);
        }
    }

    @Override
    public void getFixedDoubleSuccess(List<MerchandiseResponse> cateList) {

    }

    @Override
    public void getAnyDoubleSuccess(List<MerchandiseResponse> cateList) {
    }

    @Override
    public void deleteTwoSortsSuccess(boolean status) {
        // On success the screen closes with RESULT_OK so the list screen fetches again. On failure
        // it stays open with the selection unchanged.
        if (status) {
            back(RESULT_OK);
        } else {
            showToast(CompatUtil.getString(this, R.string.del_failure));
        }
    }

    @Override
    public void updateTwoSortsOrderSuccess(boolean status) {
        // Same pattern for the order update: success closes with RESULT_OK, and failure keeps the
        // edited order on screen.
        if (status) {
            back(RESULT_OK);
        } else {
            showToast(CompatUtil.getString(this, R.string.sorting_failure));
        }
    }

    @Override
    public void addTwoSortsSuccess(MerchandiseResponse cate) {

    }

    @Override
    public void updateTwoSortsSuccess(MerchandiseResponse cate) {

    }

    @Override
    public void getSkuListSuccess(GenerateSkuResponse data) {

    }

    @Override
    public void onUploadImageComplete(long pagerID) {

    }

    @Override
    public void onUploadImageError() {

    }

    /**
     * No work is done on drag events. The order is read from the list only when the finish action
     * is pressed.
     */
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }
}
