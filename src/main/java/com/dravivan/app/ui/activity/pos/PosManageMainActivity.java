/*
 * Manages the POS screen: it shows the master device's serial number and the POS shop setting,
 * with its open switch and its list of order types. delayLoadData asks the presenter for the
 * device list and the settings. Their callbacks fill deviceResponses and shopSettingValues, and
 * setView draws the switch, label and list from shopSettingResponse. Toggling the switch or
 * editing a list row sends the whole setting back through updateShopSetting. On failure,
 * isChangeMode decides whether list defaults or the open status are rolled back. Tapping the
 * settings row opens SetAutoOrderDeviceActivity with the device list, and an OK result re-marks
 * which device is master.
 */
package com.dravivan.app.ui.activity.pos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravivan.app.ui.adapter.shop.GetOrderTypeAcapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.DialogManager;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.OnClickViewListener;
import com.telvotra.app.presenter.pos.IPosManageMainContract;
import com.telvotra.app.presenter.pos.PosManageMainPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopPosDeviceResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.List;

public class PosManageMainActivity extends BaseActivity<IPosManageMainContract.Presenter, IPosManageMainContract.View> implements IPosManageMainContract.View, AdapterClickEidtListener<ShopSettingValue> {

    @BindView(R.id.main_pos_sn_tv)
    TextView main_pos_sn_tv;
    @BindView(R.id.state_rb)
    CustomSwitch state_rb;
    @BindView(R.id.main_pos_setting_rl)
    RelativeLayout mainPosSettingRl;
    /**
     * Holds the POS setting. It is loaded from the cache in initView and replaced on list load or
     * update success. The switch handler changes it in place before sending.
     */
    private ShopSettingResponse shopSettingResponse;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_openStatus)
    TextView tv_openStatus;

    private GetOrderTypeAcapter getOrderTypeAcapter;
    /**
     * True only between a list-edit request and its result. It tells updateShopSettingFail which
     * rollback to perform.
     */
    private boolean isChangeMode = false;

    @Override
    @NonNull
    protected IPosManageMainContract.Presenter setPresent() {
        return new PosManageMainPresenter(this);
    }

    @Override
    @NonNull
    protected IPosManageMainContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_pos_main;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.posmanage, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Both requests start together. This code does not order their callbacks, so each callback
        // updates only its own part of the screen.
        getPresent().getPosList();
        getPresent().getListShopSettings();
    }

    /**
     * A null setting is shown as closed: the switch is off, the label reads close, and the list is
     * hidden.
     */
    private void setView(ShopSettingResponse shopSettingResponse) {
        if (shopSettingResponse != null) {
            // Only an exact match with OPEN counts as open. Any other status, including null,
            // takes the closed branch.
            if (TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
                state_rb.setOn(true);
                tv_openStatus.setText(R.string.common_open);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                state_rb.setOn(false);
                tv_openStatus.setText(R.string.common_close);
                recyclerView.setVisibility(View.GONE);
            }
            // A null or empty values list leaves the previous rows and defaultStatuses untouched.
            if (shopSettingResponse.getShopSettingValues() != null && !shopSettingResponse.getShopSettingValues().isEmpty()) {
                shopSettingValues.clear();
                shopSettingValues.addAll(shopSettingResponse.getShopSettingValues());
                // Records one default flag per value, in the same order. The edit rollback relies
                // on index i in both lists naming the same row.
                defaultStatuses.clear();
                for (ShopSettingValue shopSettingValue : shopSettingValues) {
                    defaultStatuses.add(shopSettingValue.getDefaultStatus());
                }
                getOrderTypeAcapter.notifyDataSetChanged();
            }
        } else {
            state_rb.setOn(false);
            tv_openStatus.setText(R.string.common_close);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Looks up the cache by the POS setting code as a string. If nothing is cached yet, this
        // is null and switch clicks do nothing until the list loads.
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.POS_SETTING.getSettingCode()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object that setView clears and refills. That is why
        // notifyDataSetChanged alone refreshes it.
        getOrderTypeAcapter = new GetOrderTypeAcapter(shopSettingValues);
        getOrderTypeAcapter.setAdapterClickEidtListener(this);
        recyclerView.setAdapter(getOrderTypeAcapter);
        state_rb.setOnClickButtonListener(new CustomSwitch.OnClickButtonListener() {

            @Override
            public void click(View v) {
                if (shopSettingResponse == null) {
                    return;
                }
                // The switch shows the current state. ON means the user is closing, which asks for
                // confirmation first; OFF opens straight away.
                if (state_rb.isOn()) {
                    DialogManager.get().showHintDialog(PosManageMainActivity.this, null, getString(R.string.pos_manager_close_tips), getString(R.string.common_sure), new OnClickViewListener() {
                        @Override
                        public boolean onClick(View v) {
                            // The status changes locally before the request. If the request fails,
                            // the else branch in updateShopSettingFail flips it back.
                            shopSettingResponse.setOpenStatus(EnumManager.OpenStatus.CLOSE.getStatus());
                            getPresent().updateShopSetting(shopSettingResponse);
                            return true;
                        }
                    }, getString(com.framework.R.string.common_cancel), new OnClickViewListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    });
                } else {
                    shopSettingResponse.setOpenStatus(EnumManager.OpenStatus.OPEN.getStatus());
                    getPresent().updateShopSetting(shopSettingResponse);
                }
            }
        });
        // setOn is called only in setView. The switch therefore changes only when a load, an
        // update success or a rollback redraws it.
        state_rb.setGestureEnabled(false);
    }

    private List<ShopPosDeviceResponse> deviceResponses = new ArrayList<>();
    private List<ShopSettingValue> shopSettingValues = new ArrayList<>();
    private final List<String> defaultStatuses = new ArrayList<>();

    @OnClick(R.id.main_pos_setting_rl)
    public void onViewClicked() {
        toPosManageActivity();
    }

    private void toPosManageActivity() {
        Intent intent = new Intent(this, SetAutoOrderDeviceActivity.class);
        // The raw cast works because deviceResponses always holds an ArrayList. The extra's key is
        // the class's simple name.
        intent.putParcelableArrayListExtra(ShopPosDeviceResponse.class.getSimpleName(), (ArrayList) deviceResponses);
        // Request code 1 is not checked in onActivityResult. Any OK result is handled.
        startActivityForResult(intent, 1);
    }

    @Override
    public void getPosListSuccess(List<ShopPosDeviceResponse> deviceResponses) {
        // A null or empty reply keeps the old list and the serial number already shown.
        if (deviceResponses != null && !deviceResponses.isEmpty()) {
            this.deviceResponses.clear();
            this.deviceResponses.addAll(deviceResponses);
            for (ShopPosDeviceResponse shopPosDeviceResponse : deviceResponses) {
                // The first device whose role is MASTER supplies the serial number. If there is
                // none, the text is left unchanged.
                if (TextUtils.equals("MASTER", shopPosDeviceResponse.getDeviceRole())) {
                    main_pos_sn_tv.setText(shopPosDeviceResponse.getSnNum());
                    break;
                }
            }
        }
    }

    @Override
    public void getListShopSettingSuccess(List<ShopSettingResponse> shopSettingResponses) {
        ShopSettingCache.getInstance().putAll(shopSettingResponses);
        // Reads the setting back from the cache after putAll, so the screen works on the cached
        // object.
        shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.POS_SETTING.getSettingCode()));
        setView(shopSettingResponse);
    }


    @Override
    public void updateShopSettingSuccess(List<ShopSettingResponse> shopSettingValues) {
        // Reset first so a later failure does not take the edit rollback path.
        isChangeMode = false;
        if (shopSettingValues != null && !shopSettingValues.isEmpty()) {
            ShopSettingCache.getInstance().putAllSystem(shopSettingValues);
            for (ShopSettingResponse shopSettingResponse : shopSettingValues) {
                // Each returned entry whose code matches the POS setting replaces the current one
                // and redraws the screen.
                if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.POS_SETTING.getSettingCode()) {
                    this.shopSettingResponse = shopSettingResponse;
                    setView(this.shopSettingResponse);
                }
            }
        }
    }

    @Override
    public void updateShopSettingFail(Response data) {
        if (isChangeMode) {
            // Rolls back an edit by restoring the default flags recorded when the values were last
            // shown.
            for (int i = 0; i < shopSettingValues.size(); i++) {
                // Assumes defaultStatuses lines up index for index with shopSettingValues, as
                // setView keeps them.
                shopSettingValues.get(i).setDefaultStatus(defaultStatuses.get(i));
            }
            isChangeMode = false;
        } else {
            // Undoes the switch handler's change. For example, closing set CLOSE, and since that
            // is not OPEN the failure sets OPEN again; any status other than OPEN becomes OPEN.
            shopSettingResponse.setOpenStatus(TextUtils.equals(shopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()) ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
        }
        // Redraws from the restored state. If values exist, this also records defaultStatuses
        // again from them.
        setView(shopSettingResponse);
        showToast(data.getMsg());
    }

    @Override
    public void onClickEdit(ShopSettingValue data) {
        if (shopSettingResponse != null) {
            isChangeMode = true;
            getPresent().updateShopSetting(shopSettingResponse);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            ShopPosDeviceResponse shopPosDeviceResponse = data.getParcelableExtra("shop_pos_device");
            main_pos_sn_tv.setText(shopPosDeviceResponse.getSnNum());
            // Updates roles only locally. The device whose serial number matches the result
            // becomes MASTER and every other device becomes NOT_MASTER, so the next launch gets
            // the new roles.
            for (ShopPosDeviceResponse shopPosDeviceResponse2 : deviceResponses) {
                if (TextUtils.equals(shopPosDeviceResponse2.getSnNum(), shopPosDeviceResponse.getSnNum())) {
                    shopPosDeviceResponse2.setDeviceRole("MASTER");
                } else {
                    shopPosDeviceResponse2.setDeviceRole("NOT_MASTER");
                }
            }

        }
    }
}
