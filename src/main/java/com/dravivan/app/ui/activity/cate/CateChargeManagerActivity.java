/*
 * Shows the add-on entries handed in through the intent, lets the user drag them into a new order,
 * switch into an edit mode, select and delete entries, and open CateAddChargeActivity to add more.
 * handleIntent stores the list, and initRecyclerView builds the adapter from it. After that,
 * deletes and results edit snackResponses and then call notifyDataSetChanged. Selection state
 * flows back through selectAll, which syncs the select-all check box and the count label. Pressing
 * back writes each entry's position into its order field and returns the list as RESULT_OK.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.cate.CateChargeListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.CateChargeManagerPresenter;
import com.telvotra.app.presenter.cate.listener.ICateChargeManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品加料管理
 */
public class CateChargeManagerActivity extends BaseActivity<ICateChargeManagerContract.Presenter, ICateChargeManagerContract.View> implements AdapterItemListener<SnackResponse>, ICateChargeManagerContract.View, OnItemDragListener {
    /**
     * Cap on entries: once the adapter holds this many, tapping the add button shows a toast with
     * this number instead of opening the add screen.
     */
    private static final int MAX_ADD_CHARGE_COUNT = 5;//最多增加5条

    @BindView(R.id.tv_cate_name)
    TextView tv_cateName;
    @BindView(R.id.rv_practice)
    RecyclerView rv_practice;
    @BindView(R.id.tv_addpractice)
    TextView tv_addpractice;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectall;//选中
    @BindView(R.id.tv_selected)
    TextView tv_selected;//选中统计
    @BindView(R.id.btn_right)
    TextView btn_right;//删除
    @BindView(R.id.include_bottom)
    View include_bottom;//底部视图
    @BindView(R.id.view_short_line)
    View view_line;

    private CateChargeListAdapter cateChargeListAdapter;
    private List<SnackResponse> snackResponses;
    /**
     * True only while selectAll pushes the adapter's state into the check box, so the check box
     * listener does not send that change back to the adapter as a select-all command.
     */
    private boolean isAutoCheck = false;
    /**
     * Name from the "key_name" extra; the name label is hidden when this is null or empty.
     */
    private String cateName;

    @NonNull
    @Override
    protected ICateChargeManagerContract.Presenter setPresent() {
        return new CateChargeManagerPresenter(this);
    }

    @NonNull
    @Override
    protected ICateChargeManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_charge;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The same "merchandisechargeresponse" key carries this list inward, to the add screen and
        // back in both results. It may be null here; initRecyclerView substitutes an empty list.
        snackResponses = intent.getParcelableArrayListExtra("merchandisechargeresponse");
        cateName = intent.getStringExtra("key_name");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_charge, true);
        getToolBarView().setRightText(getString(R.string.cate_classify_edit));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // The empty-list toast applies only outside edit mode, so a user who deleted every
                // entry while editing can still leave edit mode.
                if (cateChargeListAdapter.getItemCount() <= 0 && !cateChargeListAdapter.isEditing()) {
                    showToast(getString(R.string.cate_charge_manager_please_add));
                } else {
                    // The visibility refresh runs before the mode flip, and setTitleViewShow then
                    // sets the add button's visibility for the new mode.
                    setViewShow();
                    setTitleViewShow();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle bn) {
        super.initView(bn);
        initRecyclerView();
        setViewShow();
    }

    /**
     * Must run after handleIntent has set snackResponses, because the adapter and every later size
     * check read that list.
     */
    private void initRecyclerView() {
        if (snackResponses == null) {
            snackResponses = new ArrayList<>();
        }
        cateChargeListAdapter = new CateChargeListAdapter(snackResponses);
        cateChargeListAdapter.setListener(this);
        rv_practice.setAdapter(cateChargeListAdapter);
        rv_practice.setLayoutManager(new LinearLayoutManager(this));
        rv_practice.setHasFixedSize(true);
        rv_practice.setNestedScrollingEnabled(false);

        cb_selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ignores changes made by selectAll; only a user tap selects or clears every row.
                if (!isAutoCheck) {
                    cateChargeListAdapter.setSelectedAll(isChecked);
                }
            }
        });
        btn_right.setText(getString(R.string.common_delete));
        //1、拖动上下排序，并回调
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(cateChargeListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        //2、绑定recyclerview
        itemTouchHelper.attachToRecyclerView(rv_practice);
        // img_sort is passed as the drag handle for each row, and the ItemTouchHelper attached
        // above carries out the move.
        cateChargeListAdapter.enableDragItem(itemTouchHelper, R.id.img_sort, true);
        cateChargeListAdapter.setOnItemDragListener(this);
    }

    /**
     * 刷新添加按钮、分割线和分类名称的显示
     */
    private void setViewShow() {
        // The limit test here is size <= 5, so with exactly 5 entries the button is still visible,
        // and tapping it shows the limit toast.
        tv_addpractice.setVisibility(snackResponses.size() <= MAX_ADD_CHARGE_COUNT ? View.VISIBLE : View.GONE);
        view_line.setVisibility(cateChargeListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        tv_cateName.setVisibility(!TextUtils.isEmpty(cateName) ? View.VISIBLE : View.GONE);
        tv_cateName.setText(StringFormat.formatForRes(R.string.cate_name2, cateName));
    }

    private void setTitleViewShow() {
        // Flips the edit flag first, then derives the toolbar text, bottom bar and add button from
        // the new state. The count label restarts at 0 selected.
        cateChargeListAdapter.setEditing(!cateChargeListAdapter.isEditing());
        getToolBarView().setRightText(cateChargeListAdapter.isEditing() ? getString(R.string.common_complie) : getString(R.string.comm_edit));
        include_bottom.setVisibility(cateChargeListAdapter.isEditing() ? View.VISIBLE : View.GONE);
        tv_addpractice.setVisibility(cateChargeListAdapter.isEditing() ? View.GONE : View.VISIBLE);
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
    }

    @OnClick({R.id.tv_addpractice, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addpractice:
                // With 4 entries the add screen opens; with 5 the toast is shown.
                if (cateChargeListAdapter.getItemCount() >= MAX_ADD_CHARGE_COUNT) {
                    showToast(StringFormat.formatForRes(R.string.cate_charge_manager_most_five, MAX_ADD_CHARGE_COUNT));
                } else {
                    Intent intent = new Intent(this, CateAddChargeActivity.class);
                    // The cast holds because snackResponses is either the ArrayList read from the
                    // intent or the one created in initRecyclerView.
                    intent.putParcelableArrayListExtra("merchandisechargeresponse", (ArrayList) snackResponses);
                    // onActivityResult matches this request code to accept the returned list.
                    startActivityForResult(intent, 4098);
                }
                break;
            case R.id.btn_right://删除
                showDeleteDialog();
                break;
        }
    }

    /**
     * 删除确定
     */
    private void showDeleteDialog() {
        // The confirmation dialog opens only when at least one row is selected; otherwise a toast
        // asks the user to pick something.
        if (cateChargeListAdapter != null && !cateChargeListAdapter.getSelectDatas().isEmpty()) {
            PromptDialogManager.show(CateChargeManagerActivity.this, R.string.cate_charge_delete_yon,
                    R.string.common_delete, 0, new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            // The selected entries must be removed before the selection list is
                            // cleared, since clearing first would leave nothing to remove.
                            snackResponses.removeAll(cateChargeListAdapter.getSelectDatas());
                            cateChargeListAdapter.getSelectDatas().clear();
                            cateChargeListAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            showToast(getString(R.string.cate_charge_manager_please_delete));
        }
    }

    @Override
    public void editName(SnackResponse snackResponse, int position) {

    }

    @Override
    public boolean isChecked(SnackResponse snackResponse, int position) {
        return false;
    }

    @Override
    public void selectAll(boolean isSelected) {
        // The flag stays set during setChecked so the listener skips setSelectedAll. Otherwise,
        // reporting false for a partial selection would pass false back to the adapter.
        isAutoCheck = true;
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, cateChargeListAdapter.getSelectDatas().size()));
        cb_selectall.setChecked(isSelected);
        isAutoCheck = false;
    }

    @Override
    public void enterNext(SnackResponse snackResponse) {
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }


    @Override
    public void onBackPressed() {
        if (snackResponses != null) {
            // Order becomes the current index, so the first entry gets 0 and the third gets 2.
            for (int i = 0; i < snackResponses.size(); i++) {
                snackResponses.get(i).setOrder(i);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("merchandisechargeresponse", (ArrayList) snackResponses);
        // The result is always RESULT_OK, even when nothing changed, and finish is called directly
        // instead of the default back handling.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4098) {
                List<SnackResponse> getSnackResponses = data.getParcelableArrayListExtra("merchandisechargeresponse");
                // The current entries are dropped and replaced by the add screen's list. Each
                // returned entry is marked unselected so no stale selection survives.
                snackResponses.clear();
                if (getSnackResponses != null) {
                    for (SnackResponse snackResponse : getSnackResponses) {
                        snackResponse.setSelected(false);
                    }
                    snackResponses.addAll(getSnackResponses);
                    cateChargeListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
