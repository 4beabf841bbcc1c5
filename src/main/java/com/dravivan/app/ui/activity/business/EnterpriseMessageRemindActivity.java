/*
 * Shows whether enterprise message reminders are on and lists the staff who receive them. The
 * switch state comes from the cached shop setting for the remind code. Tapping the switch flips
 * that setting's open status and sends it through the presenter. The visible switch and the staff
 * panel change only when updateMessageRemindStateFinish reports success. The edit button opens
 * EditMessageRemindPeopleActivity with the current list. A RESULT_OK return sets the refresh flag,
 * and the next onResume uses it to reload the notify list.
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravivan.app.ui.adapter.business.RemindStaffListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.business.EnterpriseMessageRemindPresenter;
import com.telvotra.app.presenter.business.IEnterpriseMessageRemindContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:企业消息提醒
 */
public class EnterpriseMessageRemindActivity extends BaseActivity<IEnterpriseMessageRemindContract.Presenter, IEnterpriseMessageRemindContract.View> implements IEnterpriseMessageRemindContract.View {

    /**
     * Request code for the edit screen, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_EIDT = 1001;
    @BindView(R.id.csv_remind)
    CommonSettingView csvRemind;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    private RemindStaffListAdapter remindStaffListAdapter;

    /**
     * Setting object read from ShopSettingCache in initViewData. When it is null the switch click
     * refuses to act. The click listener mutates this same object before sending it.
     */
    private ShopSettingResponse shopSettingResponse;

    /**
     * Set by onActivityResult after a successful edit and consumed in onResume. Android delivers
     * onActivityResult before onResume when returning, so the reload happens on that same return.
     */
    private boolean refresh = false;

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
        return R.layout.activity_enterprise_message_remind;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.enterprise_message_remind, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Loads only the staff currently set to be notified; the result goes to
        // getNotifyStaffListSuccess.
        getPresent().getNotifyStaffList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refresh) {
            // Cleared before reloading, so later resumes without a new edit do not fetch again.
            refresh = false;
            delayLoadData();
        }
    }

    @Override
    public void getNotifyStaffListSuccess(List<StaffInfoEntity> data) {
        remindStaffListAdapter.setNewData(data);
    }

    @Override
    public void getStaffListSuccess(List<StaffInfoEntity> data) {

    }

    @Override
    public void updateMessageRemindStateFinish(boolean updateFinish, ShopSettingResponse shopSettingResponse) {

        if (updateFinish) {
            // When the presenter returns no response, the local setting is used instead. Its open
            // status was already flipped by the click listener, so the switch shows the requested
            // state. A failed update leaves the switch as it was.
            updateSwitchState(null == shopSettingResponse ? this.shopSettingResponse.isOpen() : shopSettingResponse.isOpen());
        }
    }


    @Override
    public void updateNotifyStaffFinish(boolean updateFinish) {

    }

    public void init() {
        initViewData();
    }

    public void initViewData() {
        remindStaffListAdapter = new RemindStaffListAdapter(null);
        // Display-only list; selection happens on the edit screen.
        remindStaffListAdapter.setNeedSelected(false);
        rvPeople.setAdapter(remindStaffListAdapter);
        rvPeople.setLayoutManager(new LinearLayoutManager(this));
        // Gestures are disabled so the switch cannot move by itself; it changes only through
        // updateSwitchState after the update result.
        csvRemind.getCustomSwitch().setGestureEnabled(false);
        csvRemind.getCustomSwitch().setOnClickButtonListener(new CustomSwitch.OnClickButtonListener() {
            @Override
            public void click(View view) {
                if (null == shopSettingResponse) {
                    ToastUtils.showToast(EnterpriseMessageRemindActivity.this, "店铺配置信息异常");
                    return;
                }
                // Requests the opposite of the current switch. An open switch asks for CLOSE and a
                // closed one for OPEN, while the switch itself stays put until the result arrives.
                shopSettingResponse.setOpenStatus(csvRemind.isSwitchOpen() ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
                getPresent().updateMessageRemindState(shopSettingResponse);
            }
        });
        // The cache key is the setting code turned into a string.
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.ENTERPRISE_MESSAGE_REMIND.getSettingCode()));
        if (null == shopSettingResponse) {
            ToastUtils.showToast(this, "店铺配置信息异常");
        } else {
            if (shopSettingResponse.isOpen()) {
                updateSwitchState(true);
            } else {
                updateSwitchState(false);
            }
        }
    }


    /**
     * Keeps the switch and the staff panel in step: open shows the panel, and closed removes it
     * with GONE.
     */
    private void updateSwitchState(boolean switchState) {
        if (switchState) {
            csvRemind.setSwitchOpen(true);
            rlContent.setVisibility(View.VISIBLE);
        } else {
            csvRemind.setSwitchOpen(false);
            rlContent.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_edit)
    public void onViewClicked() {
        Intent intent = new Intent(this, EditMessageRemindPeopleActivity.class);
        Bundle bundle = new Bundle();
        // Passes the current list under "key_array" so the edit screen can preselect these staff.
        bundle.putParcelableArrayList("key_array", (ArrayList<StaffInfoEntity>) remindStaffListAdapter.getData());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EIDT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK for this request code triggers the reload. Leaving the edit
        // screen without saving gives Android's default canceled result.
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_EIDT == requestCode) {
                refresh = true;
            }
        }
    }
}
