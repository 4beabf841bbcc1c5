/*
 * Runs the table-management screen: it shows a three-column grid of tables and a picker that
 * filters them by area or by seat count, and it sends add, edit, settings and delete actions to
 * other screens or to the presenter. Each resume reads the cached table and area settings and then
 * asks the presenter for the full table list. Presenter callbacks refill the shared lists that the
 * two adapters show and then notify those adapters. Checkbox listeners and the isAutoCheck flag
 * keep the area and seat toggles mutually exclusive and keep the select-all box in step with the
 * adapter without looping.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.desk.DeskAdapter;
import com.dravivan.app.ui.adapter.desk.DeskStatusPickAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumShopDesk;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.SingleChoseDialog;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.common.listener.OnItemClickListener;
import com.telvotra.app.presenter.desk.DeskManagerPresenter;
import com.telvotra.app.presenter.desk.IDeskManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.desk.ShopAreaDeskSummaryListResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskStatisticsResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 桌号管理
 */
public class DeskManagerActivity extends BaseActivity<IDeskManagerContract.Presenter, IDeskManagerContract.View> implements IDeskManagerContract.View, CompoundButton.OnCheckedChangeListener, OnItemClickListener<ShopDeskStatisticsResponse>, AdapterSelectAllItemListener<ShopDeskDetailsResponse>, AdapterJumpStatementsListener<ShopDeskDetailsResponse> {
    @BindView(R.id.tv_desk_set)
    TextView tvDeskSet;
    @BindView(R.id.tv_desk_add)
    TextView tvDeskAdd;
    @BindView(R.id.rb_area)
    CheckBox rbArea;
    @BindView(R.id.rb_nums)
    CheckBox rbNums;
    @BindView(R.id.ll_resident_item)
    LinearLayout llResidentItem;
    @BindView(R.id.rv_desk)
    RecyclerView rvDesk;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.include_bottom)
    View include_bottom;
    @BindView(R.id.ll_item_content)
    LinearLayout llItemContent;
    private DeskAdapter deskAdapter;
    /**
     * The list shown in the grid. It is handed to DeskAdapter once in init, so it is cleared and
     * refilled in place instead of being replaced.
     */
    private ArrayList<ShopDeskDetailsResponse> deskDetails = new ArrayList<>();
    /**
     * The unfiltered table list from the last full fetch, including DEFAULT-status tables, passed
     * whole to the settings screen.
     */
    private ArrayList<ShopDeskDetailsResponse> allDeskDetails = new ArrayList<>();
    private DeskStatusPickAdapter deskStatusPickAdapter;
    /**
     * Rows for the area or seat-count picker. Index 0 always holds allStatisticsResponse after a
     * summary arrives.
     */
    private ArrayList<ShopDeskStatisticsResponse> shopDeskStatisticsResponses = new ArrayList<>();
    /**
     * True only while selectAll sets the select-all box itself, so onCheckedChanged does not push
     * that change back into the adapter.
     */
    private boolean isAutoCheck = false;
    /**
     * Marks the synthetic "all" picker entry, used as both its area id and its seat range bounds.
     * OnItemClick compares against it to reload the full list.
     */
    private int allStatisticsResponseId = -1;
    private String[] deskAddTypes;

    private SingleChoseDialog singleChoseDialog;
    /**
     * Updated only when a cached table setting exists; otherwise it keeps its previous value.
     */
    private boolean isCloseDeskManager = false;
    /**
     * Set from the cached area setting in setViewShow. When true, DEFAULT-status tables are left
     * out of the grid.
     */
    private boolean isAreaOpen = false;
    private boolean isChangeAreaStatus = true;
    /**
     * Created on the first summary response and reused afterward; only its desk total is
     * recomputed.
     */
    private ShopDeskStatisticsResponse allStatisticsResponse;
    /**
     * Also passed to the adapter as its detail view mode: add when not editing, edit when editing.
     */
    public static final int REUQEST_CODE_ADD_DESK = 0x2001;//添加桌台
    public static final int REUQEST_CODE_EDIT_DESK = 0x2002;//修改桌台

    @NonNull
    @Override
    protected IDeskManagerContract.Presenter setPresent() {
        return new DeskManagerPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_desk_manager;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.desk_manager, true);
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                doOnSetEditingStauts();
            }
        });
    }

    /**
     * Flips editing mode and resets dependent UI. Unchecking select-all runs onCheckedChanged,
     * which clears the adapter's selection if the box was checked. Unchecking the area and seat
     * toggles hides the picker through the same listener.
     */
    private void doOnSetEditingStauts() {
        // The mode is flipped first, so every later isEditing() call reads the new state.
        deskAdapter.setEditing(!deskAdapter.isEditing(), 0);
        //设置桌台详情跳转类型（添加或者修改）
        deskAdapter.setDeskDetailViewMode(deskAdapter.isEditing() ? REUQEST_CODE_EDIT_DESK : REUQEST_CODE_ADD_DESK);
        getToolBarView().setRightText(deskAdapter.isEditing() ? getString(com.framework.R.string.common_finish) : getString(R.string.common_edit));
        include_bottom.setVisibility(deskAdapter.isEditing() ? View.VISIBLE : View.GONE);
        llResidentItem.setVisibility(deskAdapter.isEditing() ? View.GONE : View.VISIBLE);
        tvDeskSet.setEnabled(!deskAdapter.isEditing());
        tvDeskAdd.setEnabled(!deskAdapter.isEditing());
        cbSelectAll.setChecked(false);
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        rbArea.setChecked(false);
        rbArea.setEnabled(!deskAdapter.isEditing());
        rbNums.setChecked(false);
        rbNums.setEnabled(!deskAdapter.isEditing());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        btnRight.setBackgroundResource(R.drawable.selector_corners_4_solid_tm_stork_c1);
        // Tables show three per row.
        rvDesk.setLayoutManager(new GridLayoutManager(this, 3));
        rvDesk.setHasFixedSize(true);
        // The adapter starts in add mode to match non-editing state. The activity is its listener
        // for selection changes and item jumps.
        deskAdapter = new DeskAdapter(deskDetails, REUQEST_CODE_ADD_DESK);
        deskAdapter.setSelectAllItemListener(this);
        deskAdapter.setJumpStatementsListener(this);
        rvDesk.setAdapter(deskAdapter);
        deskAdapter.bindToRecyclerView(rvDesk);
        // The activity handles picker row clicks through OnItemClick.
        deskStatusPickAdapter = new DeskStatusPickAdapter(shopDeskStatisticsResponses, this);
        rvStatus.setAdapter(deskStatusPickAdapter);
        rvStatus.setHasFixedSize(true);
        rvStatus.setLayoutManager(new LinearLayoutManager(this));
        rbArea.setOnCheckedChangeListener(this);
        rbNums.setOnCheckedChangeListener(this);
        cbSelectAll.setOnCheckedChangeListener(this);
        btnRight.setText(StringFormat.formatForRes(R.string.common_delete));
    }

    /**
     * Applies cached shop settings to the screen. When the table setting is CLOSE, the add button,
     * item header, grid and toolbar edit text are hidden.
     */
    private void setViewShow() {
        ShopSettingResponse deskSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.TABLE.getSettingCode()));
        if (deskSettingResponse != null) {
            isCloseDeskManager =
                    TextUtils.equals(deskSettingResponse.getOpenStatus(), EnumManager.OpenStatus.CLOSE.getStatus());
        }
        tvDeskAdd.setVisibility(isCloseDeskManager ? View.GONE : View.VISIBLE);
        llItemContent.setVisibility(isCloseDeskManager ? View.GONE : View.VISIBLE);
        rvDesk.setVisibility(isCloseDeskManager ? View.GONE : View.VISIBLE);
        getToolBarView().setRightText(isCloseDeskManager ? null : getString(R.string.common_edit));

        // Requests the area and status settings together. Only the area entry has an effect: it
        // sets isAreaOpen and the area toggle's visibility.
        List<String> settingCodies = new ArrayList<>();
        settingCodies.add(String.valueOf(EnumManager.ShopSetting.AREA.getSettingCode()));//区域
        settingCodies.add(String.valueOf(EnumManager.ShopSetting.STATUS.getSettingCode()));//状态
        ShopSettingCache.getInstance().getAll(settingCodies, new ShopSettingCache.CacheListener() {
            @Override
            public void getCaches(List<ShopSettingResponse> array) {
                // A null result leaves isAreaOpen and the area toggle unchanged.
                if (array == null) {
                    return;
                }
                for (ShopSettingResponse shopSettingResponse : array) {
                    if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.AREA.getSettingCode()) {//区域
                        isAreaOpen = EnumManager.OpenStatus.OPEN.getStatus().equals(shopSettingResponse.getOpenStatus());
                        rbArea.setVisibility(isAreaOpen ? View.VISIBLE : View.GONE);
                    } else if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.STATUS.getSettingCode()) {//状态
                    }
                }
            }
        });
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Called before the details request is sent, so isAreaOpen is taken from the cache before
        // the list is fetched.
        setViewShow();
        getPresent().getShopDeskDetailsList();//获取桌台详情列表
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Loads shop settings from the server; getListShopSettingSuccess stores them in
        // ShopSettingCache.
        getPresent().getListShopSettings();
    }

    @OnClick({R.id.tv_desk_set, R.id.tv_desk_add, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_desk_set://桌台设置
                Intent intent = new Intent(this, DeskSettingActivity.class);
                // The settings screen gets the full list, including tables hidden from the grid.
                intent.putParcelableArrayListExtra("desk_setting_shopdeskdetails_list", allDeskDetails);
                startActivity(intent);
                break;
            case R.id.tv_desk_add://添加桌位
                // The type list and the dialog are created on first use and reused on later taps.
                // The dialog receives its data each time it is shown.
                if (deskAddTypes == null) {
                    deskAddTypes = getResources().getStringArray(R.array.desk_add_type);
                }
                if (singleChoseDialog == null) {
                    singleChoseDialog = new SingleChoseDialog(this);
                }
                singleChoseDialog.show();
                singleChoseDialog.setData(deskAddTypes, new SingleChoseDialog.Action() {
                    @Override
                    public void onClickItem(int position) {
                        // Position 0 is batch add with no extra. Position 1 is single add,
                        // flagged with desk_add_type 1.
                        if (position == 1) {//单个添加
                            Intent addDeskIntet = new Intent(DeskManagerActivity.this, AddDeskActivity.class);
                            addDeskIntet.putExtra("desk_add_type", 1);
                            startActivityForResult(addDeskIntet, REUQEST_CODE_ADD_DESK);
                        } else if (position == 0) {//批量添加
                            startActivityForResult(new Intent(DeskManagerActivity.this, AddDeskActivity.class), REUQEST_CODE_ADD_DESK);
                        }
                    }
                });
                break;
            case R.id.btn_right://删除桌台
                deleteDesks();
                break;
        }
    }

    /**
     * 删除桌台
     */
    private void deleteDesks() {
        // The adapter's getDeskDetails list is also the count shown in selectAll. Nothing happens
        // when it is empty.
        if (deskAdapter.getDeskDetails().size() > 0) {
            // Ids are collected when delete is tapped, not when the user confirms, and are sent
            // only after confirmation.
            final List<Long> shopIds = new ArrayList<>();
            for (ShopDeskDetailsResponse detailsResponse : deskAdapter.getDeskDetails()) {
                shopIds.add(Long.valueOf(String.valueOf(detailsResponse.getAreaDeskId())));
            }
            PromptDialogManager.show(this, R.string.desk_sure_delete_desk, R.string.common_delete, 0, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    getPresent().deleteShopDesk(shopIds);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one toggle unchecks the other. That change re-enters this method and hides the
        // picker, then the visibility line below shows it again. The order matters: setting
        // visibility before unchecking would leave the picker hidden.
        switch (buttonView.getId()) {
            case R.id.rb_area://按区域
                if (isChecked) {
                    rbNums.setChecked(false);
                    // Status 0 groups by area and 2 by seat count. The summary callback reads this
                    // value to choose which list to show.
                    deskStatusPickAdapter.setStatus(0);
                    getPresent().getShopAreaDeskSummaryList();
                }
                rvStatus.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.rb_nums://按座位数
                if (isChecked) {
                    rbArea.setChecked(false);
                    deskStatusPickAdapter.setStatus(2);
                    getPresent().getShopAreaDeskSummaryList();
                }
                rvStatus.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_selectAll://全选
                // Ignores changes made by selectAll so the adapter is not asked to re-select what
                // it just reported.
                if (!isAutoCheck) {
                    deskAdapter.setSelectAll(isChecked);
                }
                break;

        }
    }

    /**
     * 获取区域、座位数、状态
     */
    @Override
    public void onGetShopAreaDeskSummaryListSuccess(ShopAreaDeskSummaryListResponse summaryListResponse) {
        // Picks one list by the picker's status: 1 uses used-status desks, 0 uses areas and 2 uses
        // seat-count groups. If the chosen list is null or empty, the picker is left with only the
        // "all" row and a no-data toast is shown.
        shopDeskStatisticsResponses.clear();
        if (summaryListResponse != null && summaryListResponse.getShopAreaDesks() != null && !summaryListResponse.getShopAreaDesks().isEmpty() && deskStatusPickAdapter.getStatus() == 1) {//按状态
            shopDeskStatisticsResponses.addAll(summaryListResponse.getShopAreaDesks());
        } else if (summaryListResponse != null && summaryListResponse.getShopAreas() != null && !summaryListResponse.getShopAreas().isEmpty() && deskStatusPickAdapter.getStatus() == 0) {//按区域
            shopDeskStatisticsResponses.addAll(summaryListResponse.getShopAreas());
            // DEFAULT areas are removed from the area picker, matching how their tables are hidden
            // from the grid.
            Iterator<ShopDeskStatisticsResponse> iterator = shopDeskStatisticsResponses.iterator();
            while (iterator.hasNext()) {
                ShopDeskStatisticsResponse next = iterator.next();
                if (TextUtils.equals(next.getDefaultStatus(), "DEFAULT")) {
                    iterator.remove();
                }
            }
        } else if (summaryListResponse != null && summaryListResponse.getShopSeatNumDesks() != null && !summaryListResponse.getShopSeatNumDesks().isEmpty() && deskStatusPickAdapter.getStatus() == 2) {//按座位数
            shopDeskStatisticsResponses.addAll(summaryListResponse.getShopSeatNumDesks());
        } else {
            showToast(StringFormat.formatForRes(R.string.common_no_data));
        }
        if (allStatisticsResponse == null) {
            allStatisticsResponse = new ShopDeskStatisticsResponse();
            allStatisticsResponse.setAreaName(EnumShopDesk.DESK_USED_STATUS.ALL.getUsedStatusDesc());
            allStatisticsResponse.setSelected(true);
            allStatisticsResponse.setShopAreaId(allStatisticsResponseId);
            allStatisticsResponse.setUsedStatus(EnumShopDesk.DESK_USED_STATUS.ALL.getUsedStatus());
            allStatisticsResponse.setUsedStatusName(EnumShopDesk.DESK_USED_STATUS.ALL.getUsedStatusDesc());
            allStatisticsResponse.setSeatNumStart(allStatisticsResponseId);
            allStatisticsResponse.setSeatNumEnd(allStatisticsResponseId);
        }

        // The "all" row's total is the sum of the listed rows. For example, areas with 3 and 5
        // tables give an "all" total of 8.
        int deskCount = 0;
        for (ShopDeskStatisticsResponse temp : shopDeskStatisticsResponses) {
            deskCount += temp.getDeskTotal();
        }
        allStatisticsResponse.setDeskTotal(deskCount);
        // Inserted after the clear at the top, so each summary contains exactly one "all" row.
        shopDeskStatisticsResponses.add(0, allStatisticsResponse);
        deskStatusPickAdapter.notifyDataSetChanged();
    }

    /**
     * 获取桌号详情列表
     */
    @Override
    public void onGetShopDeskDetailsListSuccess(List<ShopDeskDetailsResponse> shopDeskDetailsResponses) {
        // Refills both lists from a full fetch. When the area setting is on, the grid drops
        // DEFAULT tables but allDeskDetails keeps them.
        deskDetails.clear();
        allDeskDetails.clear();
        if (shopDeskDetailsResponses != null && !shopDeskDetailsResponses.isEmpty()) {
            allDeskDetails.addAll(shopDeskDetailsResponses);
            // Sets the toolbar text to match the current editing state after a refresh.
            getToolBarView().setRightText(deskAdapter.isEditing() ? getString(R.string.common_complie) : getString(R.string.common_edit));
            if (isAreaOpen) {
                for (ShopDeskDetailsResponse temp : allDeskDetails) {
                    if (!TextUtils.equals(temp.getDefaultStatus(), "DEFAULT")) {
                        deskDetails.add(temp);
                    }
                }
            } else {
                deskDetails.addAll(shopDeskDetailsResponses);
            }
            // The empty-state hint is created at most once and set only if the adapter has none
            // yet. Both a filtered-empty result and a null or empty response reach it.
            if (deskDetails.isEmpty() && deskAdapter.getEmptyView() == null) {
                TextView emptyView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_no_goods_data_hint, null, false);
                emptyView.setText(R.string.desk_manage_no_data_hint);
                deskAdapter.setEmptyView(emptyView);
            }
        } else if (deskAdapter.getEmptyView() == null) {
            TextView emptyView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_no_goods_data_hint, null, false);
            emptyView.setText(R.string.desk_manage_no_data_hint);
            deskAdapter.setEmptyView(emptyView);
        }
        deskAdapter.notifyDataSetChanged();
    }

    /**
     * 根据区域或者状态或者座位数获取列表
     */
    @Override
    public void onGetShopDeskDetailsListByParameter(List<ShopDeskDetailsResponse> shopDeskDetailsResponses) {
        // Replaces only the grid list. allDeskDetails keeps the last full fetch, so the settings
        // screen still gets every table.
        deskDetails.clear();
        if (shopDeskDetailsResponses != null && !shopDeskDetailsResponses.isEmpty()) {
            getToolBarView().setRightText(getString(R.string.common_edit));
            deskDetails.addAll(shopDeskDetailsResponses);
        } else {
            showToast(StringFormat.formatForRes(R.string.common_no_data));
        }
        deskAdapter.notifyDataSetChanged();
    }

    /**
     * 删除桌号
     */
    @Override
    public void onDeleteDeskSuccess() {
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        // Clears the adapter's list before toggling, so the reset below starts with nothing
        // selected. The full list is then fetched again.
        deskAdapter.getDeskDetails().clear();
        // This toggle leaves editing mode when editing is on.
        doOnSetEditingStauts();//删除成功，取消编辑
        getPresent().getShopDeskDetailsList();
    }

    /**
     * 获取店铺配置项列表
     */
    @Override
    public void getListShopSettingSuccess(List<ShopSettingResponse> shopSettingResponses) {
        if (shopSettingResponses != null && !shopSettingResponses.isEmpty()) {
            // Caches every setting for later setViewShow calls. Here only the area toggle's
            // visibility changes; isAreaOpen is not updated.
            ShopSettingCache.getInstance().putAll(shopSettingResponses);
            for (ShopSettingResponse shopSettingResponse : shopSettingResponses) {
                if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.AREA.getSettingCode()) {//区域
                    rbArea.setVisibility(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSettingResponse.getOpenStatus()) ? View.VISIBLE : View.GONE);
                } else if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.STATUS.getSettingCode()) {//状态
                }
            }
        }
    }

    @Override
    public void OnItemClick(int position, ShopDeskStatisticsResponse data) {
        // A picker click closes its toggle, which hides the picker, then loads the filtered
        // tables. The "all" row, found by its -1 id, reloads the full list instead. Status 1 has
        // no case and does nothing.
        switch (deskStatusPickAdapter.getStatus()) {
            case 0://桌号区域
                rbArea.setChecked(false);
                if (data.getShopAreaId() == allStatisticsResponseId) {
                    getPresent().getShopDeskDetailsList();
                    return;
                }
                getPresent().getShopDeskDetailsByAreaList(data.getShopAreaId());
                break;
            case 2://桌头座位数
                rbNums.setChecked(false);
                if (data.getSeatNumStart() == allStatisticsResponseId) {
                    getPresent().getShopDeskDetailsList();
                    return;
                }
                getPresent().getShopdeskbyseatnumsList(data.getSeatNumStart(), data.getSeatNumEnd());
                break;
        }

    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // The flag wraps the checkbox update so onCheckedChanged skips calling back into the
        // adapter.
        isAutoCheck = true;
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, deskAdapter.getDeskDetails().size()));
        cbSelectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful add or edit results cause a refresh. The full list is requested 200 ms
        // later through the decor view's message queue.
        if (resultCode == RESULT_OK) {//刷新当前列表
            switch (requestCode) {
                case REUQEST_CODE_ADD_DESK:
                case REUQEST_CODE_EDIT_DESK:
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPresent().getShopDeskDetailsList();
                        }
                    }, 200);
                    break;
            }
        }
    }

    @Override
    public void jumpStatements(ShopDeskDetailsResponse shopDeskDetailsResponse) {
        // Opened for result with the edit code, so saving there refreshes this list.
        Intent intent = new Intent(this, DeskDetailActivity.class);
        intent.putExtra("desk_setting_shopdeskdetails", shopDeskDetailsResponse);
        startActivityForResult(intent, REUQEST_CODE_EDIT_DESK);
    }
}
