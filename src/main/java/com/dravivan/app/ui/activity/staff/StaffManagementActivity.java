/*
 * Lists shop staff and opens AddOrCompileStaffActivity either empty to add someone or with the
 * tapped entry to edit it. StaffManagePresenter fetches the list in delayLoadData and answers
 * through getStaffListSuccess, which refills the one list object the adapter was built on. After a
 * successful add or edit, onActivityResult sets the inherited haveLoad flag and doOnResume reloads
 * once.
 */
package com.dravivan.app.ui.activity.staff;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.ui.adapter.staff.StaffListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.staffmanage.impl.StaffManagePresenter;
import com.telvotra.app.presenter.staffmanage.listener.IStaffManagementContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 员工管理(账号管理)
 */

public class StaffManagementActivity extends BaseActivity<IStaffManagementContract.Presenter, IStaffManagementContract.ManageView> implements IStaffManagementContract.ManageView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle keys read by the add/edit screen; the add button passes operation type 0 and item
     * clicks pass 1.
     */
    public static final String VALUES_NAME_OPERATION_TYPE = "operationType";
    public static final String VALUES_NAME_DATA = "data";
    public static final int REQUEST_CODE_OPERATION = 4097;

    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;
    @BindView(R.id.btn_add_staff)
    Button btnAddStaff;
    private StaffListAdapter staffListAdapter;
    /**
     * Static, so it is shared across instances and visible to other classes; it is refreshed from
     * the cached login data each time init runs.
     */
    public static boolean isBoss;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<StaffInfoEntity> staffInfoList = new ArrayList<>();

    @Override
    @NonNull
    protected IStaffManagementContract.Presenter setPresent() {
        return new StaffManagePresenter(this);
    }

    @Override
    @NonNull
    protected IStaffManagementContract.ManageView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_staff_management;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.staff_title_name, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getStaffList(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        if (haveLoad) {
            haveLoad = false;
            getPresent().getStaffList(this);
        }
    }

    private void init() {
        isBoss = LoginResponse.isBossToCache();
        initView();
    }

    private void initView() {
        initAdapter();

    }

    private void initAdapter() {
        staffListAdapter = new StaffListAdapter(staffInfoList);
        staffListAdapter.setOnItemClickListener(this);
        rvStaff.setLayoutManager(new LinearLayoutManager(this));
        rvStaff.setAdapter(staffListAdapter);
    }

    @OnClick(R.id.btn_add_staff)
    public void onViewClicked() {
        gotoCompilePage(0, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Edits pass the adapter's item at the clicked position.
        gotoCompilePage(1, staffListAdapter.getItem(position));
    }

    /**
     * 跳转到编辑页面
     *
     * @param operationType
     * @param data
     */
    private void gotoCompilePage(int operationType, StaffInfoEntity data) {
        Intent intent = new Intent(this, AddOrCompileStaffActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(VALUES_NAME_OPERATION_TYPE, operationType);
        // For an add the bundle holds a null data entry, which the receiving screen has to accept.
        bundle.putParcelable(VALUES_NAME_DATA, data);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_OPERATION);
    }

    @Override
    public void getStaffListSuccess(List<StaffInfoEntity> list) {
        // A null or empty response leaves the current rows as they are.
        if (list != null && !list.isEmpty()) {
            staffInfoList.clear();
            staffInfoList.addAll(list);
            staffListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add/edit screen marks the list for reloading; the fetch
        // itself waits for doOnResume.
        if (RESULT_OK == resultCode)
            switch (requestCode) {
                case REQUEST_CODE_OPERATION:
                    haveLoad = true;
                    break;
            }
    }
}
