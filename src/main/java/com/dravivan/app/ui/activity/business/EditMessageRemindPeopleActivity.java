/*
 * Lets the user pick which staff receive enterprise message reminders, starting from the staff
 * passed in by the caller. During view setup, initViewData builds a selectable adapter and marks
 * the incoming staff IDs as selected. delayLoadData then asks the presenter for the full staff
 * list, which fills the adapter through getStaffListSuccess. The save button sends the selected
 * IDs through the presenter. A successful save returns RESULT_OK and closes the screen, so the
 * calling screen can reload.
 */
package com.dravivan.app.ui.activity.business;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravivan.app.ui.adapter.business.RemindStaffListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.business.EnterpriseMessageRemindPresenter;
import com.telvotra.app.presenter.business.IEnterpriseMessageRemindContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:企业消息提醒人员页面
 */
public class EditMessageRemindPeopleActivity extends BaseActivity<IEnterpriseMessageRemindContract.Presenter, IEnterpriseMessageRemindContract.View> implements IEnterpriseMessageRemindContract.View {

    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    /**
     * Created in initViewData; getStaffListSuccess and the save click use it without a null check.
     */
    private RemindStaffListAdapter remindStaffListAdapter;

    @Override
    @NonNull
    protected IEnterpriseMessageRemindContract.Presenter setPresent() {
        return new EnterpriseMessageRemindPresenter(this);
    }

    @Override
    @NonNull
    protected IEnterpriseMessageRemindContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_edit_message_remind_people;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.edit_message_remind_people, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Requests every staff member, not only the ones already notified; the rows arrive in
        // getStaffListSuccess.
        getPresent().getStaffList();
    }

    @Override
    public void getNotifyStaffListSuccess(List<StaffInfoEntity> data) {

    }

    @Override
    public void getStaffListSuccess(List<StaffInfoEntity> data) {
        // Replaces all rows; the preselection was already stored in the adapter as staff IDs by
        // initViewData.
        remindStaffListAdapter.setNewData(data);
    }

    @Override
    public void updateMessageRemindStateFinish(boolean updateFinish, ShopSettingResponse shopSettingResponse) {

    }

    @Override
    public void updateNotifyStaffFinish(boolean updateFinish) {
        if (updateFinish) {
            // RESULT_OK is what EnterpriseMessageRemindActivity checks before flagging its list
            // for reload on resume.
            setResult(RESULT_OK);
            finish();
            ToastUtils.showToast(this, "保存成功");
        }
    }

    public void init() {
        initViewData();
    }

    public void initViewData() {
        // Starts with no rows; the staff list is filled in later by getStaffListSuccess.
        remindStaffListAdapter = new RemindStaffListAdapter(null);
        remindStaffListAdapter.setNeedSelected(true);
        remindStaffListAdapter.setOnItemClickListener();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // "key_array" must match the key EnterpriseMessageRemindActivity uses when it launches
            // this screen.
            ArrayList<StaffInfoEntity> allSelectStaffInfoEntitys = bundle.getParcelableArrayList("key_array");
            // With missing or empty extras nothing is preselected; two incoming staff, for
            // example, give a two-element ID list.
            if (null != allSelectStaffInfoEntitys && !allSelectStaffInfoEntitys.isEmpty()) {
                List<String> allSelectStaffIds = new ArrayList<>();
                for (StaffInfoEntity staffInfoEntity : allSelectStaffInfoEntitys) {
                    allSelectStaffIds.add(staffInfoEntity.getStaffId());
                }
                remindStaffListAdapter.setSelectList(allSelectStaffIds);
            }
        }
        rvPeople.setAdapter(remindStaffListAdapter);
        rvPeople.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Copies the adapter's selection into a new list before handing it to the presenter.
        List<String> selectStaffIds = new ArrayList<>();
        selectStaffIds.addAll(remindStaffListAdapter.getSelectList());
        // An empty selection is sent as null rather than as an empty list.
        getPresent().updateNotifyStaff(selectStaffIds.isEmpty() ? null : selectStaffIds);
    }


}
