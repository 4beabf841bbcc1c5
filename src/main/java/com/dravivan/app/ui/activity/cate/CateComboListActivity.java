/*
 * Shows the combo (set-meal) merchandise handed in by the launching intent and lets the user open,
 * add, delete, take offline and drag-reorder those combos. The list is only built once
 * ShopSettingCache reports the member discount setting: on success initViewData creates the
 * adapter and setViewVisibility lays out the title bar, and on failure the screen closes. The
 * presenter calls back into this view to get request bodies (createRequest,
 * createUpdateCateOrderRequests) and reports results through the *Success methods, which edit
 * merchandiseDetails in place and refresh the adapter. Detail screens opened with request codes
 * 4102 (new combo) and 4103 (existing combo) send their changes back through onActivityResult.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.cate.CateComboListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.CateComboListPresenter;
import com.telvotra.app.presenter.cate.listener.ICateComboListContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.CateOrderRequest;
import com.telvotra.httpservice.model.request.merchandise.ChangeGoodsShelveStatusRequest;
import com.telvotra.httpservice.model.request.merchandise.UpdateGoodsOrderRequest;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 套餐列表
 * </p>
 *
 */

public class CateComboListActivity extends BaseActivity<ICateComboListContract.Presenter, ICateComboListContract.View> implements AdapterItemListener<MerchandiseResponse>, View.OnClickListener, ICateComboListContract.View, OnItemDragListener {


    @BindView(R.id.titlebar_text)
    TextView titlebar_text;
    @BindView(R.id.titlebar_righttv)
    TextView titlebar_righttv;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titlebar_right_icon)
    ImageView titlebar_right_icon;
    @BindView(R.id.rv_cateList)
    RecyclerView recyclerview;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.btn_center)
    TextView btn_center;
    @BindView(R.id.btn_left)
    TextView btn_left;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.filter_edit)
    TextView filterEdit;
    /**
     * Stays null until the member discount callback succeeds, which is why showSoldOutDialog and
     * showDeleteDialog check it before use.
     */
    protected CateComboListAdapter adapter;
    /**
     * Passed to the adapter and changed in place by handleIntent, onActivityResult and
     * deleteComboByIdsSuccess. Its index order is what createUpdateCateOrderRequests sends as the
     * new sort order.
     */
    protected List<MerchandiseResponse> merchandiseDetails = new ArrayList<>();
    /**
     * True only inside selectAll. It stops the select-all checkbox listener from echoing the
     * adapter's own state back into adapter.setSelectedAll.
     */
    protected boolean isAutoCheck = false;
    /**
     * Set by onItemDragEnd and cleared only by sortComboSuccess. While it is true, the title-bar
     * text button submits the order instead of toggling edit mode.
     */
    private boolean isSort = false;
    /**
     * True when the shop's member discount type is member-price benefit. It is handed to the
     * adapter when the adapter is built.
     */
    private boolean showMemberPrice = false;

    @NonNull
    @Override
    protected ICateComboListContract.Presenter setPresent() {
        return new CateComboListPresenter(this);
    }

    @NonNull
    @Override
    protected ICateComboListContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_list;
    }

    /**
     * Read from the intent. It picks the title, the detail screen to open and the category code
     * sent with a reorder. Only the master-slave value is tested, and every other value, null
     * included, takes the combined-package branch.
     */
    private String packageType;
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        packageType = intent.getStringExtra("packageType");
        // A missing extra leaves merchandiseDetails empty, and the empty layout is then shown.
        List<MerchandiseResponse> getMerchandiseResponse= intent.getParcelableArrayListExtra("merchandiseResponses");
        if(getMerchandiseResponse!=null) {
            merchandiseDetails.addAll(getMerchandiseResponse);
            // Sorts by MerchandiseResponse's own natural ordering, so the first display order
            // comes from that comparison and not from the intent.
            Collections.sort(merchandiseDetails);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        filterEdit.setHint(R.string.combo_list_please_input_hint);
        // The adapter needs showMemberPrice at construction, so all view setup waits for this
        // asynchronous result. Until it arrives, adapter is null and the list shows nothing.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                // Compares the setting's type string with the member-price enum value. Any other
                // type, null included, yields false.
                showMemberPrice = TextUtils.equals(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType(), memberDiscountSetting.getMemberDiscountTypeEnum());
                initViewData();
                setViewVisibility();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(CateComboListActivity.this, CompatUtil.getString(CateComboListActivity.this, R.string.get_member_discount_fail));
                // Without the discount setting the screen cannot be built, so it closes after the
                // toast.
                finish();
            }
        });
    }

    public void initViewData() {
        ll_search.requestFocus();
        // Master-slave packages get the combomanger_row1 title, and everything else gets row2.
        titlebar_text.setText(getString(TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType(), packageType) ? R.string.combomanger_row1 : R.string.combomanger_row2));
        adapter = new CateComboListAdapter(merchandiseDetails, showMemberPrice);
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // Scrolling is left to the RecyclerView itself rather than passed to an enclosing
        // scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);
        cb_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps reach the adapter. Programmatic changes made from selectAll are
                // ignored here.
                if (!isAutoCheck) {
                    adapter.setSelectedAll(isChecked);
                }
            }
        });
        titlebar_righttv.setOnClickListener(this);
        titlebar_back_icon.setOnClickListener(this);
        titlebar_right_icon.setOnClickListener(this);

        btn_right.setOnClickListener(this);
        btn_center.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        // Only the delete button is shown. The offline button is configured but kept hidden, and
        // the left button has no action in onClick.
        btn_right.setVisibility(View.VISIBLE);
        btn_left.setVisibility(View.GONE);
        btn_center.setVisibility(View.GONE);
        btn_right.setText(getString(R.string.common_delete));
        btn_center.setText(getString(R.string.common_outline));
        btn_right.setTextColor(ContextCompat.getColor(this, R.color.k4));
        btn_center.setTextColor(ContextCompat.getColor(this, R.color.k1));
        btn_right.setBackgroundResource(R.drawable.shape_corners_4dp_stroke_x1_k4);
        btn_center.setBackgroundResource(R.drawable.shape_corners_4dp_stroke_x1_x2);

        // With nothing loaded, the edit/done toggle is hidden from the start.
        if (merchandiseDetails.size() == 0) {
            titlebar_righttv.setVisibility(View.INVISIBLE);
        }
        // The helper sends drag gestures to the adapter through BRVAH's callback. Reordering
        // happens only through the iv_sort handle registered below.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerview);

        // 开启拖拽
        adapter.enableDragItem(itemTouchHelper, R.id.iv_sort, true);
        adapter.setOnItemDragListener(this);

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CateComboListActivity.this,ComboSearchActivity.class);
                intent.putExtra("packageType",packageType);
                startActivity(intent);
            }
        });
        // BRVAH inflates a layout-id empty view against the bound RecyclerView, so binding must
        // come before setEmptyView.
        adapter.bindToRecyclerView(recyclerview);
        adapter.setEmptyView(R.layout.layout_combo_list_no_data);
    }

    public void setViewVisibility() {
        // The selected count is reset to 0 on every mode change. The title button reads "done"
        // while editing and "edit" otherwise, and the back icon, add icon and search bar swap with
        // the bottom action bar.
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        titlebar_righttv.setText(adapter.isEditing() ? getString(R.string.common_complie) : getString(R.string.comm_edit));
        titlebar_back_icon.setVisibility(adapter.isEditing() ? View.GONE : View.VISIBLE);
        titlebar_right_icon.setVisibility(adapter.isEditing() ? View.GONE : View.VISIBLE);
        include_foumula_bar.setVisibility(adapter.isEditing() ? View.VISIBLE : View.GONE);
        ll_search.setVisibility(adapter.isEditing() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void editName(MerchandiseResponse merchandiseDetail, int position) {

    }

    @Override
    public boolean isChecked(MerchandiseResponse merchandiseDetail, int position) {
        return false;
    }

    /**
     * Called from the adapter when the selection changes. It mirrors the count and the
     * all-selected state onto the footer without feeding back into the adapter.
     */
    @Override
    public void selectAll(boolean isSelectAll) {
        isAutoCheck = true;
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, adapter.getSelectedDatas().size()));
        cb_selectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }

    /**
     * Tapping a row opens the matching detail screen with the row's data, under request code 4103,
     * so an edit or delete comes back through onActivityResult.
     */
    @Override
    public void enterNext(MerchandiseResponse merchandiseDetail) {
        if (TextUtils.equals(packageType, EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType())){
            Intent intent = new Intent(this, CateMajorAndMinorComboDetailActivity.class);
            intent.putExtra("merchandiseResponse", merchandiseDetail);
            startActivityForResult(intent, 4103);
        }else{
            Intent intent = new Intent(this, CombinedPackageDetailActivity.class);
            intent.putExtra("merchandiseResponse", merchandiseDetail);
            startActivityForResult(intent, 4103);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back_icon:
                finish();
                break;

            case R.id.titlebar_right_icon:
                // No merchandise extra is sent, so the detail screen creates a new combo. It
                // returns under 4102 and is appended to the list.
                if (TextUtils.equals(packageType, EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType())){
                    Intent intent = new Intent(this, CateMajorAndMinorComboDetailActivity.class);
                    startActivityForResult(intent, 4102);
                }else{
                    Intent intent = new Intent(this, CombinedPackageDetailActivity.class);
                    startActivityForResult(intent, 4102);
                }

                break;

            case R.id.titlebar_righttv:
                // After a drag (isSort true), the same button saves the order through the
                // presenter. The edit mode is left and the flag is cleared only in
                // sortComboSuccess, so a failed save keeps the button in save mode.
                if (!isSort) {
                    adapter.setEditing(!adapter.isEditing());
                    setViewVisibility();
                    tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
                } else {
                    getPresent().sortCombo();
                }
                break;

            case R.id.btn_right:
                showDeleteDialog();
                break;
            case R.id.btn_center:
                showSoldOutDialog();
                break;
            case R.id.btn_left:
                break;


        }
    }

    private void showSoldOutDialog() {
        // Requires at least one selected combo. The presenter reads the ids through createRequest
        // only after the user confirms.
        if (adapter != null && !adapter.getSelectedDatas().isEmpty()) {
            PromptDialogManager.show(this, R.string.cate_charge_outline_combo, R.string.common_outline, 0,
                    (PromptDialog.OnClickRightButtonListener) () -> getPresent().outLineComboByIds());
        } else {
            showToast(getString(R.string.cate_please_select_combo));
        }
    }


    private void showDeleteDialog() {
        if (adapter != null && !adapter.getSelectedDatas().isEmpty()) {
            // If any selected combo has at least one joined activity id, deletion is blocked. The
            // dialog then offers only a close button with no action.
            boolean isJoinActiviy = false;
            for (MerchandiseResponse merchandiseResponse : adapter.getSelectedDatas()) {
                if (merchandiseResponse.getJoinedActivityIds() != null && !merchandiseResponse.getJoinedActivityIds().isEmpty()) {
                    isJoinActiviy = true;
                }
            }
            if (isJoinActiviy) {
                PromptDialogManager.show(this, R.string.cate_charge_delete_combo_hint_activity, R.string.close, 0, (PromptDialog.OnClickRightButtonListener) null);
            } else {
                PromptDialogManager.show(this, R.string.cate_charge_delete_combo, R.string.common_delete, 0,
                        (PromptDialog.OnClickRightButtonListener) () -> getPresent().deleteComboByIds(adapter.getSelectedDatas()));
            }
        } else {
            showToast(getString(R.string.please_select_delete_combo));
        }
    }


    @Override
    public void deleteComboByIdsSuccess() {
        // removeAll matches by equals, so the selected items are dropped from the shared list
        // before the selection is cleared.
        merchandiseDetails.removeAll(adapter.getSelectedDatas());
        adapter.getSelectedDatas().clear();
        // Flipping the editing flag leaves edit mode, since deleting is reached while editing.
        adapter.setEditing(!adapter.isEditing());
        setViewVisibility();
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        // The edit toggle is hidden once a successful delete leaves no combos.
        if (merchandiseDetails.isEmpty()) {
            titlebar_righttv.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void outLineComboByIdsSuccess() {
        // Only redraws the rows. No item is removed or changed in merchandiseDetails here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public ChangeGoodsShelveStatusRequest createRequest() {
        ChangeGoodsShelveStatusRequest request = new ChangeGoodsShelveStatusRequest();
        // Every selected combo is set to the OFF_LINE shelve state in a single request. Ids are
        // sent as strings.
        request.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
        List<String> ids = new ArrayList<>();
        for (MerchandiseResponse response : adapter.getSelectedDatas()) {
            ids.add(String.valueOf(response.getId()));
        }
        request.setGoodsIds(ids);
        return request;
    }

    @Override
    public void sortComboSuccess() {
        isSort=false;
        // The save is reached from edit mode, so flipping the editing flag returns the screen to
        // normal mode.
        adapter.setEditing(!adapter.isEditing());
        setViewVisibility();
        tv_selected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
    }

    @Override
    public UpdateGoodsOrderRequest createUpdateCateOrderRequests() {
        UpdateGoodsOrderRequest updateGoodsOrderRequest = new UpdateGoodsOrderRequest();
        List<CateOrderRequest> cateOrderRequests = new ArrayList<>();
        // Each combo's list index becomes its order value. For a list [C, A, B], the requests are
        // (C,0), (A,1) and (B,2).
        for (int i = 0; i < merchandiseDetails.size(); i++) {
            CateOrderRequest request = new CateOrderRequest(merchandiseDetails.get(i).getId(), i);
            cateOrderRequests.add(request);
        }
        updateGoodsOrderRequest.setUpdateGoodsOrderVOS(cateOrderRequests);
        // packageType doubles as the category code, so the order applies within this package type.
        updateGoodsOrderRequest.setCategoryCode(packageType);
        return updateGoodsOrderRequest;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any other request code leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4102:
                    MerchandiseResponse merchandiseResponse = data.getParcelableExtra("merchandiseResponse");
                    // A new combo goes to the end without re-sorting, and stays there until a
                    // reorder is saved or the screen reloads.
                    merchandiseDetails.add(merchandiseResponse);
                    adapter.notifyDataSetChanged();
                    break;
                case 4103:
                    MerchandiseResponse updateMerchandiseResponse = data.getParcelableExtra("merchandiseResponse");
                    // A missing key_type reads as 0. Any value other than DELETE is treated as an
                    // edit of the returned combo.
                    if(data.getIntExtra("key_type",0)== EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType()){
                        // Removing through the iterator deletes every entry with a matching id,
                        // and avoids a ConcurrentModificationException during the loop.
                        Iterator<MerchandiseResponse> merchandiseResponseIterator = merchandiseDetails.iterator();
                        while (merchandiseResponseIterator.hasNext()) {
                            MerchandiseResponse merchandise = merchandiseResponseIterator.next();
                            if (TextUtils.equals(merchandise.getId(), updateMerchandiseResponse.getId())) {
                                merchandiseResponseIterator.remove();
                            }
                        }
                    }else {
                        MerchandiseResponse replaceMerchandiseResponse=null;
                        // Finds the entry to replace by id. If several entries match, the last one
                        // is used.
                        for (MerchandiseResponse merchandise : merchandiseDetails) {
                            if (TextUtils.equals(merchandise.getId(), updateMerchandiseResponse.getId())) {
                                replaceMerchandiseResponse=merchandise;
                            }
                        }
                        // replaceAll swaps every list element equal to the found entry for the
                        // returned combo, so the row keeps its position.
                        Collections.replaceAll(merchandiseDetails,replaceMerchandiseResponse,updateMerchandiseResponse);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }

        }

    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Any finished drag, even one dropped back at its start, switches the title button to save
        // mode.
        isSort = true;
    }
}
