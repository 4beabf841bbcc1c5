/*
 * Shows a shop's desk areas and lets the user add, rename and bulk-delete them, or open one area's
 * desk list. The presenter's getShopAreaList result comes back through getShopAreaListSuccess.
 * That method keeps every area in allShopAreaResponseList, moves the default area into its own
 * row, and refills the list object the adapter shares. The toolbar's right button toggles edit
 * mode, which shows the select-all and delete bar. Renames and deletes go through the presenter
 * and are applied locally only in the matching success callback. Successful child screens set
 * isChangeArea and trigger a reload, and back navigation then reports RESULT_OK to the caller.
 */
package com.dravivan.app.ui.activity.desk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.desk.DeskAreaAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.presenter.desk.DeskAreaManagerPresenter;
import com.telvotra.app.presenter.desk.IDeskAreaManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeskAreaManagerActivity extends BaseActivity<IDeskAreaManagerContract.Presenter, IDeskAreaManagerContract.View> implements IDeskAreaManagerContract.View, AdapterClickEidtListener<ShopAreaResponse>, AdapterSelectAllItemListener<ShopAreaResponse>, CompoundButton.OnCheckedChangeListener, AdapterJumpStatementsListener<ShopAreaResponse> {

    @BindView(R.id.tv_add_area)
    TextView tvAddArea;
    @BindView(R.id.ll_default_area)
    LinearLayout llDefaultArea;
    @BindView(R.id.tv_default_area_desc)
    TextView tvDefaultAreaDesc;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_check_selected)
    TextView tvCheckSelected;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_default_area_desk_count)
    TextView tvDefaultAreaDeskCount;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;

    private DeskAreaAdapter deskAreaAdapter;
    /**
     * Non-default areas only. This exact instance is handed to DeskAreaAdapter in initView, so it
     * must be cleared and refilled in place, never reassigned, or the adapter would keep showing
     * the old list.
     */
    private List<ShopAreaResponse> getShopAreaResponseList = new ArrayList<>();
    /**
     * deleteShopAreaSuccess also removes deleted areas from this list, so what is passed to
     * DefaultAreaActivity matches what is on screen.
     */
    private List<ShopAreaResponse> allShopAreaResponseList = new ArrayList<>();//所有区域，包括默认区域
    /**
     * Stays null until a load returns an area with default status; the default-area row click
     * checks for this.
     */
    private ShopAreaResponse defaultShopAreaResponse;//默认区域

    /**
     * Both request codes trigger the same delayed reload in onActivityResult.
     */
    public final static int REQUEST_CODE_AREA_MANAGER = 0x2001;
    public final static int REQUEST_CODE_AREA_ADD = 0x2002;

    //标记当前更新区域
    private ShopAreaResponse preUpdateShopAreaResponse;
    /**
     * Set together with preUpdateShopAreaResponse before the update request and applied to that
     * object only in updateShopAreaSuccess, so the shown name changes only after the server
     * confirms.
     */
    private String updateAreaName;
    //标记当前是否是累加选择全选状态
    private boolean isAccumulationSelectAll = false;
    //标记区域是否有变化
    private boolean isChangeArea = false;

    @NonNull
    @Override
    protected IDeskAreaManagerContract.Presenter setPresent() {
        return new DeskAreaManagerPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskAreaManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_desk_area_manager;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.desk_area_manager, true);
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                onClickTitleBarRightButton();
            }
        });
    }

    //编辑and完成
    private void onClickTitleBarRightButton() {
        // Flips the adapter state first and reads it back, so every view change below follows the
        // new state.
        deskAreaAdapter.setEditing(!deskAreaAdapter.isEditing());
        boolean isEdit = deskAreaAdapter.isEditing();
        getToolBarView().setRightText(isEdit ? getString(R.string.common_complie) : getString(R.string.common_edit));
        // If the box was checked, unchecking it here with the flag false passes through
        // onCheckedChanged and calls setSelectAll(false), clearing the adapter's selection.
        if (!isEdit) {
            //重置全选标记
            isAccumulationSelectAll = false;
            cbSelectAll.setChecked(false);
        }
        // Edit mode hides the add and default-area rows, so the default area can never be picked
        // for deletion.
        include_foumula_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvAddArea.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        llDefaultArea.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter reads directly from getShopAreaResponseList, which later loads mutate before
        // calling notifyDataSetChanged.
        deskAreaAdapter = new DeskAreaAdapter(getShopAreaResponseList);
        deskAreaAdapter.setClickEidtListener(this);
        deskAreaAdapter.setSelectAllItemListener(this);
        deskAreaAdapter.setJumpStatementsListener(this);

        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(deskAreaAdapter);

        cbSelectAll.setOnCheckedChangeListener(this);
        btnRight.setText(getString(R.string.common_delete));
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // First load of the area list; later reloads come from onActivityResult.
        getPresent().getShopAreaList();
    }

    @OnClick({R.id.tv_add_area, R.id.ll_default_area, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_area:
                Intent intent = new Intent(DeskAreaManagerActivity.this, AddAreaActivity.class);
                startActivityForResult(intent, REQUEST_CODE_AREA_ADD);
                break;
            case R.id.ll_default_area:
                // Covers a click before the first load finishes or when no area is flagged
                // default.
                if (defaultShopAreaResponse == null) {
                    showToast(getString(R.string.desj_area_get_default_error_hint));
                    return;
                }
                Intent defaultAreaActivity = new Intent(DeskAreaManagerActivity.this, DefaultAreaActivity.class);
                defaultAreaActivity.putExtra("key_title", defaultShopAreaResponse.getAreaName());
                defaultAreaActivity.putExtra("desk_area_desk_list_shopareaid", defaultShopAreaResponse.getShopAreaId());
                // Passes every area, default included; this path sends the list as Serializable,
                // while jumpStatements sends the same key as a Parcelable list.
                defaultAreaActivity.putExtra("desk_area_shoparearesponses", (Serializable) allShopAreaResponseList);
                startActivityForResult(defaultAreaActivity, REQUEST_CODE_AREA_MANAGER);
                break;
            case R.id.btn_right:
                onClickDelete();
                break;
        }
    }

    //删除
    public void onClickDelete() {
        // With nothing selected the delete button does nothing and shows no prompt.
        if (deskAreaAdapter.getSelectedResponse().isEmpty()) {
            return;
        }
        //如果有餐桌就不能删除
        boolean areaHadDesk = false;
        final List<Long> shopAreaIds = new ArrayList<>();
        // If any selected area still has desks, the whole delete is refused. For example,
        // selecting areas with 0 and 3 desks shows the cannot-delete prompt and deletes neither.
        for (final ShopAreaResponse shopAreaResponse : deskAreaAdapter.getSelectedResponse()) {
            if (shopAreaResponse.getDeskTotal() > 0) {
                areaHadDesk = true;
            }
            shopAreaIds.add(shopAreaResponse.getShopAreaId());
        }
        if (areaHadDesk) {
            PromptDialogManager.show(this, R.string.desk_cant_delete, 0, R.color.k1, R.string.close, 0, null);
        } else {
            PromptDialog.OnClickRightButtonListener onClickRightButtonListener = new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    // The collected ids are sent only after the user confirms in the dialog.
                    getPresent().deleteShopArea(shopAreaIds);
                }
            };
            PromptDialogManager.show(this, R.string.desk_sure_delete, R.string.common_sure, 0, onClickRightButtonListener);
        }
    }

    @Override
    public void getShopAreaListSuccess(List<ShopAreaResponse> shopAreaResponseList) {

        // A null or empty result clears the right toolbar text so edit mode cannot be entered. It
        // returns before touching the lists or the adapter.
        if (shopAreaResponseList == null || shopAreaResponseList.isEmpty()) {
            getToolBarView().setRightText(null);
            return;
        }
        getToolBarView().setRightText(getString(R.string.common_edit));
        //获取所有区域包括默认区域
        allShopAreaResponseList.clear();
        // Copied before the loop below, because iterator.remove mutates the incoming list itself.
        allShopAreaResponseList.addAll(shopAreaResponseList);

        //从全部区域中提取默认区域
        for (Iterator<ShopAreaResponse> iterator = shopAreaResponseList.iterator(); iterator.hasNext(); ) {
            ShopAreaResponse shopAreaResponse = iterator.next();
            if (shopAreaResponse.isDefaultStatus()) {
                defaultShopAreaResponse = shopAreaResponse;
                tvDefaultAreaDeskCount.setText(StringFormat.formatForRes(R.string.common_single, defaultShopAreaResponse.getDeskTotal()));
                iterator.remove();
                break;
            }
        }
        getShopAreaResponseList.clear();
        getShopAreaResponseList.addAll(shopAreaResponseList);
        deskAreaAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateShopAreaSuccess() {
        // The same object is renamed in place and redrawn at its current position, with no reload.
        int index = deskAreaAdapter.getData().indexOf(preUpdateShopAreaResponse);
        preUpdateShopAreaResponse.setAreaName(updateAreaName);
        deskAreaAdapter.notifyItemChanged(index);
    }

    @Override
    public void deleteShopAreaSuccess(final List<Long> shopAreaIds) {
        //标记区域有变化
        isChangeArea = true;
        // Each adapter item is compared with every deleted id, and a match is removed from both
        // the adapter list and allShopAreaResponseList.
        for (Iterator<ShopAreaResponse> iterator = deskAreaAdapter.getData().iterator(); iterator.hasNext(); ) {
            ShopAreaResponse shopAreaResponse = iterator.next();
            for (Long shopAreaId : shopAreaIds) {
                if (shopAreaId == shopAreaResponse.getShopAreaId()) {
                    allShopAreaResponseList.remove(shopAreaResponse);
                    iterator.remove();
                }
            }
        }
        // The selected items no longer exist, so the selection is emptied before the count is
        // reset below.
        deskAreaAdapter.getSelectedResponse().clear();
        // Delete is only reachable in edit mode, so this toggle always leaves edit mode. The next
        // line then blanks the "edit" text that the toggle just set.
        if (deskAreaAdapter.getData().isEmpty()) {
            //退出编辑模式
            onClickTitleBarRightButton();
            getToolBarView().setRightText(null);
        }
        deskAreaAdapter.notifyDataSetChanged();
        // The counter shows 0 because the selection was cleared above.
        tvSelected.setText(StringFormat.formatForRes(R.string.common_select_num, 0));
    }

    @Override
    public void onClickEdit(final ShopAreaResponse shopAreaResponse) {
        // Opens prefilled with the current name and caps input at 20 characters.
        new LimitInputInputDialog.Builder(this)
                .setType(LimitInputInputDialog.TYPE_MULTI_ROW)
                .setBottomTips(StringFormat.formatForRes(R.string.common_dialog_input_limit_10_20))
                .setLimitCharLen(20)
                .setIsAutoShow(true)
                .setInputText(shopAreaResponse.getAreaName())
                .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                    @Override
                    public void confirm(Dialog dialog, String areaName) {
                        // An empty name shows a toast, while an unchanged name sends nothing;
                        // either way no request is made.
                        if (TextUtils.isEmpty(areaName) || areaName.equals(shopAreaResponse.getAreaName())) {
                            if (TextUtils.isEmpty(areaName)) {
                                showToast(StringFormat.formatForRes(R.string.desk_area_manager_please_input_area_name));
                            }
                        } else {
                            preUpdateShopAreaResponse = shopAreaResponse;
                            updateAreaName = areaName;
                            // The request starts from the existing area's fields, overrides only
                            // the name, and is sent as a one-element list.
                            ShopAreaRequest shopAreaRequest = new ShopAreaRequest(preUpdateShopAreaResponse);
                            shopAreaRequest.setAreaName(areaName);
                            List<ShopAreaRequest> data = new ArrayList<>();
                            data.add(shopAreaRequest);
                            getPresent().updateShopArea(data);
                        }
                    }
                }).build();
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // Called by the adapter whenever its selection changes; refreshes the selected count.
        tvSelected.setText(StringFormat.formatForRes(R.string.common_select_num, deskAreaAdapter.getSelectedResponse().size()));

        // setChecked fires onCheckedChanged only when the state changes. The flag makes that
        // callback skip setSelectAll, so mirroring the adapter's state onto the box does not push
        // a select-all or clear-all back into the adapter.
        isAccumulationSelectAll = true;
        cbSelectAll.setChecked(isSelectAll);
        isAccumulationSelectAll = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user tap on the box reaches the adapter; programmatic mirroring from selectAll is
        // filtered out.
        if (!isAccumulationSelectAll) {
            deskAreaAdapter.setSelectAll(isChecked);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing and trigger no reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_AREA_ADD:
                case REQUEST_CODE_AREA_MANAGER:
                    isChangeArea = true;
                    //延迟重新加载区域列表
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPresent().getShopAreaList();
                        }
                    }, 200);
                    break;
            }
        }
    }

    //跳转到区域的餐桌管理
    @Override
    public void jumpStatements(ShopAreaResponse shopAreaResponse) {
        Intent defaultAreaActivity = new Intent(DeskAreaManagerActivity.this, DefaultAreaActivity.class);
        defaultAreaActivity.putExtra("key_title", shopAreaResponse.getAreaName());
        defaultAreaActivity.putExtra("desk_area_desk_list_shopareaid", shopAreaResponse.getShopAreaId());
        // The same extra key as the default-area path, but sent as a Parcelable array list of all
        // areas.
        defaultAreaActivity.putParcelableArrayListExtra("desk_area_shoparearesponses", (ArrayList) allShopAreaResponseList);
        startActivityForResult(defaultAreaActivity, REQUEST_CODE_AREA_MANAGER);
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK only after a delete or a successful child screen. finish() is
        // called instead of the superclass back handling.
        if (isChangeArea) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
