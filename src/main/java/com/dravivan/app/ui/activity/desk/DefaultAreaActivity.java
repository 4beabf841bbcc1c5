/*
 * Shows the desks of one shop area in a three-column grid and lets the user move the adapter's
 * desks into another area. handleIntent reads the title, the area id and the list of areas.
 * delayLoadData asks the presenter for the area's desks, which come back through
 * getDeskListInAreaSuccess. The toolbar's right button toggles the adapter between browse and edit
 * mode, and in edit mode the bottom bar with the select-all box and the move button appears.
 * Picking a target area builds one AddShopDeskRequest per desk and sends them to the presenter; on
 * success the screen finishes with RESULT_OK so the caller can refresh.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.adapter.desk.DeskAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.listener.AdapterSelectAllItemListener;
import com.telvotra.app.presenter.desk.DeskListInAreaManagerPresenter;
import com.telvotra.app.presenter.desk.IDeskListInAreaManamgerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 未使用的区域下餐桌列表
 *
 */
public class DefaultAreaActivity extends BaseActivity<IDeskListInAreaManamgerContract.Presenter, IDeskListInAreaManamgerContract.View>
        implements IDeskListInAreaManamgerContract.View, AdapterSelectAllItemListener<ShopDeskDetailsResponse> {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;

    /**
     * 标题
     */
    private String title;
    /**
     * shopAreaId，查询这个区域下的所有餐桌
     */
    private long shopAreaId;
    /**
     * Set while selectAll pushes the adapter's state into the checkbox, so the checkbox listener
     * does not call setSelectAll back on the adapter and loop.
     */
    private boolean isAutoCheck = false;

    private DeskAdapter deskAdapter;
    /**
     * Backing list handed to DeskAdapter in initView; it is refilled in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<ShopDeskDetailsResponse> deskDetails = new ArrayList<>();
    /**
     * Reused for each move and cleared at the start of every pick, so requests from an earlier
     * pick are not sent again.
     */
    private List<AddShopDeskRequest> addShopDeskRequests = new ArrayList<>();
    /**
     * Created on the first move click and reused afterwards, so its items reflect
     * shopAreaResponses as they were at that first click.
     */
    private OptionPickerView areasOptionPickerView;
    /**
     * Candidate target areas; onViewClicked removes the current area from it so its positions line
     * up with the picker's item list.
     */
    private List<ShopAreaResponse> shopAreaResponses;

    /**
     * Set once a move succeeds; onBackPressed then reports RESULT_OK.
     */
    private boolean isChangeData = false;

    @NonNull
    @Override
    protected IDeskListInAreaManamgerContract.Presenter setPresent() {
        return new DeskListInAreaManagerPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskListInAreaManamgerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra("key_title");
        // Falls back to 0 when the extra is absent.
        shopAreaId = intent.getLongExtra("desk_area_desk_list_shopareaid", 0);
        shopAreaResponses = intent.getParcelableArrayListExtra("desk_area_shoparearesponses");
        // The area marked as default is dropped from the candidates; the loop breaks right after
        // remove, so the for-each never continues over the modified list.
        if (shopAreaResponses != null && !shopAreaResponses.isEmpty()) {
            for (ShopAreaResponse shopAreaResponse : shopAreaResponses) {
                if (shopAreaResponse.isDefaultStatus()) {
                    shopAreaResponses.remove(shopAreaResponse);
                    break;
                }
            }
        } else {
            // With no areas passed in, a single placeholder named area_no_use_area is added;
            // picking that name later only shows a toast asking the user to add an area.
            if (shopAreaResponses == null) {
                shopAreaResponses = new ArrayList<>();
            }
            ShopAreaResponse shopAreaResponse = new ShopAreaResponse();
            shopAreaResponse.setAreaName(getString(R.string.area_no_use_area));
            shopAreaResponses.add(shopAreaResponse);
        }
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(title, true);
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Toggles edit mode first, then derives the view mode, the right text and the
                // bottom bar's visibility from the new state, so every later isEditing() read sees
                // the toggled value.
                deskAdapter.setEditing(!deskAdapter.isEditing(), 1);
                deskAdapter.setDeskDetailViewMode(deskAdapter.isEditing() ? 8196 : 8195);
                getToolBarView().setRightText(deskAdapter.isEditing() ? getString(com.framework.R.string
                        .common_finish) : getString(R.string
                        .common_edit));
                include_foumula_bar.setVisibility(deskAdapter.isEditing() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getDeskListInArea(shopAreaId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        recylerView.setHasFixedSize(true);
        // Starts in 8195, the same mode the toolbar switches back to when edit mode is left.
        deskAdapter = new DeskAdapter(deskDetails, 8195);
        deskAdapter.setDeskDetailViewMode(8195);
        deskAdapter.setSelectAllItemListener(this);
        recylerView.setAdapter(deskAdapter);
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made by selectAll itself are ignored; only a user tap is forwarded to
                // the adapter.
                if (!isAutoCheck) {
                    deskAdapter.setSelectAll(isChecked);
                }
            }
        });
        btnRight.setText(getString(R.string.common_move_out));
    }

    @Override
    public void getDeskListInAreaSuccess(List<ShopDeskDetailsResponse> shopDeskDetailsResponses) {
        // A non-empty result replaces the list and offers the Edit action; on null or empty the
        // right text is cleared and the previous list stays as it was.
        if (shopDeskDetailsResponses != null && shopDeskDetailsResponses.size() > 0) {
            deskDetails.clear();
            getToolBarView().setRightText(getString(R.string.common_edit));
            deskDetails.addAll(shopDeskDetailsResponses);
            deskAdapter.notifyDataSetChanged();
        } else {
            getToolBarView().setRightText(null);
        }
    }


    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        if (shopAreaResponses != null && shopAreaResponses.size() > 0) {
            if (deskAdapter.getDeskDetails().size() <= 0) {
                showToast(StringFormat.formatForRes(R.string.desk_area_select_desk));
            } else {
                if (areasOptionPickerView == null) {
                    final List<String> items = new ArrayList<>();
                    // Walks the candidates once: the current area is removed from
                    // shopAreaResponses and every other name goes into items, so position i in
                    // items is position i in shopAreaResponses. Example: areas A(id 5), B(id 7),
                    // C(id 9) with shopAreaId 7 leave shopAreaResponses [A, C] and items ["A",
                    // "C"].
                    Iterator<ShopAreaResponse> iterator = shopAreaResponses.iterator();
                    while (iterator.hasNext()) {
                        ShopAreaResponse shopAreaResponse = iterator.next();
                        if (shopAreaResponse.getShopAreaId() == shopAreaId) {
                            iterator.remove();
                        } else {
                            items.add(shopAreaResponse.getAreaName());
                        }
                    }
                    // If the current area was the only candidate, the placeholder name is shown so
                    // the picker is not empty.
                    if (items.isEmpty()) {
                        items.add(getString(R.string.area_no_use_area));
                    }

                    areasOptionPickerView = new OptionPickerView<>(this, items, StringFormat.formatForRes(R.string.area_manager_move), 0);
                    areasOptionPickerView.setOnPickItemListener(new OnPickStringItemListener() {
                        @Override
                        public void pickedItem(int TAG, int position, String item) {
                            addShopDeskRequests.clear();
                            // The placeholder has no real target area behind it, so no request is
                            // built.
                            if (TextUtils.equals(item, getString(R.string.area_no_use_area))) {
                                showToast(getString(R.string.cate_please_add_area));
                            } else {
                                // Maps the chosen name back through its position in items to the
                                // area at the same position.
                                long areaId = shopAreaResponses.get(items.indexOf(item)).getShopAreaId();
                                // Each desk in the adapter's getDeskDetails list becomes a request
                                // built from that desk, with its area id then set to the target.
                                for (ShopDeskDetailsResponse deskDetailsResponse : deskAdapter.getDeskDetails()) {
                                    AddShopDeskRequest addShopDeskRequest = new AddShopDeskRequest(deskDetailsResponse);
                                    addShopDeskRequest.setShopAreaId(areaId);
                                    addShopDeskRequests.add(addShopDeskRequest);
                                }
                                getPresent().updateShopDesk(addShopDeskRequests);
                            }
                        }
                    });
                }
                areasOptionPickerView.showAtLocation(btnRight, Gravity.BOTTOM, 0, 0);
            }
        } else {
            showToast(StringFormat.formatForRes(R.string.desk_area_no_area));
        }
    }

    @Override
    public void updateShopDeskSuccess(List<AddShopDeskRequest> addShopDeskRequests) {
        // Marked before leaving so that onBackPressed sets RESULT_OK.
        isChangeData = true;
        deskAdapter.getDeskDetails().clear();
        getPresent().getDeskListInArea(shopAreaId);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set only after a successful move; otherwise the screen finishes with the
        // default result.
        if (isChangeData) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // Raised around setChecked so the checkbox listener skips the adapter; the count shown is
        // the size of the adapter's getDeskDetails list.
        isAutoCheck = true;
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, deskAdapter
                .getDeskDetails().size()));
        cbSelectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }
}
