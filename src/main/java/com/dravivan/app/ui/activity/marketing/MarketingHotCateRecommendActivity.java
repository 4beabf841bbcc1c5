/*
 * Shows a reorderable list of advertising entries with an edit mode for multi-select deletion and
 * reordering, and opens a details screen to add or edit one entry. The list starts from an Intent
 * extra and is reloaded from MarketingHttp.getAdvertingList on every resume. A single ArrayList
 * instance is shared with MarketingAdvertingListAdapter, so each change here is followed by
 * notifyDataSetChanged. The toolbar's right button enters edit mode and, while editing, sends the
 * current order to the presenter's sort; the bottom bar's delete button sends the selection to the
 * presenter's delete. The presenter answers through deleteSuccess and sortSuccess, which update
 * the list and the edit state.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.dravivan.app.ui.adapter.marketing.MarketingAdvertingListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.marketing.IMarketHotCateRecommendContaract;
import com.telvotra.app.presenter.marketing.MarketHotCateRecommendPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.MarketingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.marketing.AdvertingDetailsResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class MarketingHotCateRecommendActivity extends BaseActivity<IMarketHotCateRecommendContaract.Presenter,
        IMarketHotCateRecommendContaract.View> implements IMarketHotCateRecommendContaract.View,
        AdapterItemListener<AdvertingDetailsResponse>, CompoundButton.OnCheckedChangeListener, OnItemDragListener {
    @BindView(R.id.smrv_hot_recommend)
    RecyclerView smrvHotRecommend;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_desc)
    TextView tvAddDesc;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_right)
    TextView btnRight;

    private MarketingAdvertingListAdapter adapter;
    /**
     * Shared by reference with the adapter; code here only mutates it in place and never reassigns
     * it, so the adapter keeps seeing the current entries.
     */
    private List<AdvertingDetailsResponse> advertingDetailsResponses = new ArrayList<>();
    /**
     * Reused buffer of the other entries' goods that is passed to the details screen; it is
     * cleared before each fill.
     */
    private List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
    /**
     * Raised while selectAll updates the checkbox in code, so onCheckedChanged does not push that
     * change back into the adapter.
     */
    private boolean isAutoCheck = false;
    /**
     * Once the list holds this many entries (6 or more), the add button is hidden.
     */
    private int max_size = 6;
    private boolean isChangeData = false;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    private final int REQUEST_CODE_DETAIL = 0x2001;

    @Override
    @NonNull
    protected IMarketHotCateRecommendContaract.Presenter setPresent() {
        return new MarketHotCateRecommendPresenter(this);
    }

    @Override
    @NonNull
    protected IMarketHotCateRecommendContaract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_marketing_hot_recommend_list;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(StringFormat.formatForRes(R.string.marketing_hot_recommend,
                advertingDetailsResponses.size()), true);
        // The right text is only offered when there are entries; with an empty list the click
        // handler below does nothing either.
        getToolBarView().setRightText(!advertingDetailsResponses.isEmpty() ? StringFormat.formatForRes(R.string
                .common_edit) : null);
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                if (!advertingDetailsResponses.isEmpty()) {
                    // In edit mode the same button means finish: the current order goes to the
                    // presenter, and edit mode is left only when sortSuccess comes back.
                    if (adapter.isEditing()) {
                        getPresent().sort(advertingDetailsResponses);
                    } else {
                        onEditStatusChange();
                    }
                }
            }
        });
    }

    /**
     * Flips edit mode and resets the selection UI: the formula bar shows only while editing, the
     * counter goes back to 0 and select-all is unchecked. If the box was checked, unchecking it
     * fires onCheckedChanged with isAutoCheck false, so adapter.setSelectAll(false) runs as well.
     */
    private void onEditStatusChange() {
        adapter.setEditing(!adapter.isEditing());
        getToolBarView().setRightText(adapter.isEditing() ? StringFormat.formatForRes(R.string.common_complie) :
                StringFormat.formatForRes(R.string.common_edit));
        include_foumula_bar.setVisibility(adapter.isEditing() ? View.VISIBLE : View.GONE);
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        cbSelectAll.setChecked(false);
    }


    @OnClick({R.id.tv_add, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // A null entry marks a new item, so gotoDetails passes the goods of every existing
                // entry.
                gotoDetails(null, EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                break;
            case R.id.btn_right:
                onClickRightBtn();
                break;
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        advertingDetailsResponses.addAll(intent.<AdvertingDetailsResponse>getParcelableArrayListExtra
                ("key_advertingdetails_list"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        smrvHotRecommend.setLayoutManager(linearLayoutManager);
        smrvHotRecommend.setHasFixedSize(true);
        smrvHotRecommend.setNestedScrollingEnabled(false);
        // The adapter is given the activity's own list instance.
        adapter = new MarketingAdvertingListAdapter(advertingDetailsResponses);
        adapter.setListener(this);
        smrvHotRecommend.setAdapter(adapter);
        cbSelectAll.setOnCheckedChangeListener(this);
        // Uses the count from the Intent; getData corrects the button once the fetched list
        // arrives.
        tvAdd.setVisibility(advertingDetailsResponses.size() >= max_size ? View.GONE : View.VISIBLE);
        btnRight.setText(StringFormat.formatForRes(R.string.common_delete));
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, 0));
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(smrvHotRecommend);
        // Dragging is tied to the R.id.img_sort view of each row, and onItemDragEnd renumbers the
        // sort fields afterwards.
        adapter.enableDragItem(itemTouchHelper, R.id.img_sort, true);
        adapter.setOnItemDragListener(this);
    }

    @Override
    public void onClickRightBtn() {
        // Does nothing when no row is selected; rows are only removed locally once the presenter
        // calls deleteSuccess.
        if (!adapter.getSelectDatas().isEmpty()) {
            getPresent().delete(adapter.getSelectDatas());
        }
    }

    @Override
    public void deleteSuccess() {
        // Removes the selected rows from the shared list by equals, then clears the selection so
        // it cannot point at removed rows.
        for (AdvertingDetailsResponse advertingDetailsResponse : adapter.getSelectDatas()) {
            advertingDetailsResponses.remove(advertingDetailsResponse);
        }
        adapter.getSelectDatas().clear();
        adapter.notifyDataSetChanged();
        // The add button is shown again after any successful delete, without rechecking max_size.
        tvAdd.setVisibility(View.VISIBLE);
        // Deleting the last entry ends edit mode, because an empty list has nothing left to edit.
        if (adapter.getItemCount() <= 0) {
            onEditStatusChange();
        }
        isChangeData = true;
    }

    @Override
    public void sortSuccess() {
        // sort is only started while editing, so this toggle turns edit mode off.
        onEditStatusChange();
        isChangeData = true;
    }

    @Override
    public void gotoDetails(AdvertingDetailsResponse advertingDetailsResponse, int operateType) {
        merchandiseResponses.clear();
        // Collect the goods of all other entries, skipping the one being edited
        for (AdvertingDetailsResponse data : adapter.getData()) {
            // Matching uses equals, so with entries A, B and C and B being edited, the extra
            // carries the goods of A and C; for a new item, all three are sent.
            if (advertingDetailsResponse != null) {
                if (!data.equals(advertingDetailsResponse)) {
                    merchandiseResponses.add(data.getGoods());
                }
            } else {
                merchandiseResponses.add(data.getGoods());
            }
        }
        Intent intent = new Intent(this, MarketingHotCateRecommendDetailsActivity.class);
        // The cast holds because the field is always an ArrayList instance.
        intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>)
                merchandiseResponses);
        // Null for a new entry.
        intent.putExtra("key_advertingdetails", advertingDetailsResponse);
        intent.putExtra("key_operatetype", operateType);
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }


    @Override
    public void editName(AdvertingDetailsResponse advertingDetailsResponse, int position) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user clicks reach the adapter; changes made from selectAll are filtered out by
        // isAutoCheck.
        if (!isAutoCheck) {
            adapter.setSelectAll(isChecked);
        }
    }

    @Override
    public boolean isChecked(AdvertingDetailsResponse advertingDetailsResponse, int position) {
        return false;
    }

    /**
     * Called through the listener interface given to the adapter: it shows the selected count and
     * mirrors the all-selected state on the checkbox. isAutoCheck is raised meanwhile so the
     * checkbox listener does not select or clear every row in return.
     */
    @Override
    public void selectAll(boolean isSelectAll) {
        isAutoCheck = true;
        tvSelected.setText(StringFormat.formatForRes(this, R.string.common_select_num, adapter.getSelectDatas()
                .size()));
        cbSelectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }

    @Override
    public void enterNext(AdvertingDetailsResponse advertingDetailsResponse) {
        gotoDetails(advertingDetailsResponse, EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType());
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Reloads on every resume, including the return from the details screen, so the list
        // reflects the latest fetch.
        getData();
    }

    private void getData() {
        getPresent().addHttpListener(MarketingHttp.getAdvertingList(new CallBackIml<Response<List<AdvertingDetailsResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<AdvertingDetailsResponse>> data) {
                // The list is cleared before the null check, so a response without data leaves it
                // empty and the title shows 0.
                advertingDetailsResponses.clear();
                if (data.getData() != null) {
                    // For example, 6 returned entries hide the add button, and 5 show it.
                    tvAdd.setVisibility(data.getData().size() >= max_size ? View.GONE : View.VISIBLE);
                    advertingDetailsResponses.addAll(data.getData());
                }
                setToolBarView(StringFormat.formatForRes(R.string.marketing_hot_recommend,
                        advertingDetailsResponses.size()), true);
                // Keeps the finish label while still editing; otherwise the edit label appears
                // only for a non-empty list.
                getToolBarView().setRightText(adapter.isEditing() ? StringFormat.formatForRes(R.string.common_complie)
                        : !advertingDetailsResponses.isEmpty() ? StringFormat.formatForRes(R.string.common_edit) : null);
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Writes each entry's list position as its sort value, so the row dragged to the top gets
        // 0. These values are only sent when the toolbar button passes the list to the presenter's
        // sort.
        for (AdvertingDetailsResponse advertingDetailsResponse : advertingDetailsResponses) {
            advertingDetailsResponse.setSort(advertingDetailsResponses.indexOf(advertingDetailsResponse));
        }
    }
}
