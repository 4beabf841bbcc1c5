/*
 * Shows one of five kinds of managed data in a single list, with the kind set by the
 * key_manager_type extra. Loading works in two steps: each resume asks the presenter for
 * manageType, and the reply comes back as a DataManageEvent on EventBus, not as a return value.
 * onDataLoaded accepts only GET events whose data type matches this screen, because other screens
 * post to the same bus. The bus registration in initView must pair with the unregister in
 * onDestroy. manageType is the shared state behind the toolbar title, the adapter choice, the load
 * request, the event filter and the extras passed on.
 */
package com.dravivan.app.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.ui.adapter.data.DataManageAdapter;
import com.dravivan.app.ui.adapter.data.DataManageUnitAdapter;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.Enum;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.event.DataManageEvent;
import com.telvotra.app.presenter.data.DataManageOperatePresenter;
import com.telvotra.app.presenter.data.IDataManagerOperateContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.data.IDataManageResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理列表（key_manager_type：单位按计价方式分组、口味、服务内容、商品标签、会员标签）。
 * 点行编辑，右上角新增，都进 DataOperateActivity；回到本页重新加载。
 */
public class DataManagerActivity extends BaseActivity<IDataManagerOperateContract.Presenter, IDataManagerOperateContract.View> implements IDataManagerOperateContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Defaults to UNIT when the intent has no extra; every other method reads it, so it has to be
     * set before setUpToolbar and initView use it.
     */
    private int manageType = EnumIntent.TYPE_MANAGER.UNIT.getType();
    /**
     * Holds either a plain DataManageAdapter or the unit subclass; both the event handler and
     * openOperate go through this field.
     */
    private DataManageAdapter adapter;

    @NonNull
    @Override
    protected IDataManagerOperateContract.Presenter setPresent() {
        IDataManagerOperateContract.Presenter present = new DataManageOperatePresenter();
        present.setKey(getLocalClassName());
        return present;
    }

    @NonNull
    @Override
    protected IDataManagerOperateContract.View setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Passing the current value as the default keeps UNIT when the extra is absent.
        manageType = intent.getIntExtra("key_manager_type", manageType);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_data_manager;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Any value not matched below, including UNIT and unknown numbers, falls back to the unit
        // title; this chain must stay in step with dataType().
        int title;
        if (EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            title = R.string.data_tag_food;
        } else if (EnumIntent.TYPE_MANAGER.TAG_MEMBER.getType() == manageType) {
            title = R.string.data_tag_member;
        } else if (EnumIntent.TYPE_MANAGER.TASTE.getType() == manageType) {
            title = R.string.data_taste_manage;
        } else if (EnumIntent.TYPE_MANAGER.SERVICE.getType() == manageType) {
            title = R.string.data_service_manage;
        } else {
            title = R.string.data_unit_manage;
        }
        setToolBarView(title, true);
        getToolBarView().setRightText(getString(R.string.data_new));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // A null item is what marks the request as a new entry, not an edit.
                openOperate(null);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before the first doOnResume load, so its reply event is not missed.
        EventBus.getDefault().register(this);
        RecyclerView rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Only the unit list gets sticky headers; the decoration takes the adapter as its header
        // source, so it is built from the same unitAdapter instance that is set on the list.
        if (EnumIntent.TYPE_MANAGER.UNIT.getType() == manageType) {
            // Starts empty; rows appear only once the GET event arrives.
            DataManageUnitAdapter unitAdapter = new DataManageUnitAdapter(new ArrayList<IDataManageResponse>());
            rvData.addItemDecoration(new StickyRecyclerHeadersDecoration(unitAdapter));
            adapter = unitAdapter;
        } else {
            adapter = new DataManageAdapter(new ArrayList<IDataManageResponse>());
        }
        adapter.setOnItemClickListener(this);
        rvData.setAdapter(adapter);
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Called on every resume, so the list refreshes even when nothing changed.
        getPresent().get(manageType);
    }

    /**
     * Maps manageType to the data type carried by events; unmatched values become UNIT, the same
     * fallback setUpToolbar uses.
     */
    private Enum.DATA_TYPE dataType() {
        if (EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            return Enum.DATA_TYPE.MERCHANDISE_TAG;
        } else if (EnumIntent.TYPE_MANAGER.TAG_MEMBER.getType() == manageType) {
            return Enum.DATA_TYPE.MEMBER_TAG;
        } else if (EnumIntent.TYPE_MANAGER.TASTE.getType() == manageType) {
            return Enum.DATA_TYPE.TASTE;
        } else if (EnumIntent.TYPE_MANAGER.SERVICE.getType() == manageType) {
            return Enum.DATA_TYPE.SERVICE;
        }
        return Enum.DATA_TYPE.UNIT;
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoaded(DataManageEvent event) {
        // Example: a TASTE GET event reaching this screen while it shows UNIT fails the type check
        // and leaves the list untouched.
        if (Enum.OPERATE.GET == event.getOperate() && dataType() == event.getDataType()) {
            // Unchecked cast; it relies on the presenter placing a list of IDataManageResponse
            // items in the response for GET.
            List<IDataManageResponse> data = (List<IDataManageResponse>) event.getObject().getData();
            // A null payload shows an empty list; otherwise the items are copied so the adapter
            // does not share the event's list.
            adapter.setNewData(data == null ? new ArrayList<IDataManageResponse>() : new ArrayList<>(data));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter named adapter hides the field.
        openOperate(this.adapter.getItem(position));
    }

    /**
     * item 为 null 时新增。商品标签另传其余标签，供查重名。
     */
    private void openOperate(IDataManageResponse item) {
        Intent intent = new Intent(this, DataOperateActivity.class);
        intent.putExtra("key_manager_type", manageType);
        // The operation extra is derived from item alone, so the receiver can tell new from edit
        // without checking key_obj.
        intent.putExtra("key_manager_operation", item == null ? EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() : EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType());
        intent.putExtra("key_obj", item);
        if (EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            ArrayList<MerchandiseTagResponse> others = new ArrayList<>();
            // Compares by reference, so when item is null (new entry) every loaded tag is passed
            // on; each element is cast, so the TAG_FOOD list must contain only
            // MerchandiseTagResponse items.
            for (IDataManageResponse tag : adapter.getData()) {
                if (tag != item) {
                    others.add((MerchandiseTagResponse) tag);
                }
            }
            intent.putParcelableArrayListExtra("key_array_two", others);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and matches the
        // registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
