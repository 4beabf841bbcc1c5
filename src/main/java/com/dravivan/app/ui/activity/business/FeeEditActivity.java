/*
 * Edits one custom fee shop setting handed over by the caller, showing its fee mode, name, amount
 * and open state from its first setting value. handleIntent reads the setting, its position in the
 * caller's list and a desk-setting flag. initView fills the fields, converting the stored fen
 * amount to yuan, and decides whether the fee may be edited. Saving converts the amount back to
 * fen and writes all fields into the same setting object. It then passes that object and the
 * position to the presenter. Deleting also goes through the presenter, but only after a
 * confirmation dialog.
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.business.BusinessManagerPresenter;
import com.telvotra.app.presenter.business.IBusinessManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.List;

public class FeeEditActivity extends BaseActivity<IBusinessManagerContract.Presenter, IBusinessManagerContract.View> implements IBusinessManagerContract.View, OnPickStringItemListener {
    @BindView(R.id.common_fee_method)
    CommonSettingView commonFeeMethod;
    @BindView(R.id.common_fee_name)
    CommonSettingView commonFeeName;
    @BindView(R.id.common_fee_count)
    CommonSettingView commonFeeCount;
    @BindView(R.id.common_fee_state)
    CommonSettingView commonFeeState;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Setting being edited; only index 0 of its setting values is read and written. initView
     * dereferences it without a null check, so "key_obj" must be present.
     */
    private ShopSettingResponse customFeeValue;
    /**
     * Stays -1 when "key_position" is absent; it is forwarded unchanged to the presenter on save
     * and delete.
     */
    private int posForPreActivityArray = -1;
    /**
     * When true, any fee mode may be edited; when false, only ORDER-mode fees can be.
     */
    private boolean isDeskSettingOpen = false;

    @Override
    @NonNull
    protected IBusinessManagerContract.Presenter setPresent() {
        return new BusinessManagerPresenter(this);
    }

    @Override
    @NonNull
    protected IBusinessManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_business_fee_edit;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        customFeeValue = intent.getParcelableExtra("key_obj");
        posForPreActivityArray = intent.getIntExtra("key_position", posForPreActivityArray);
        isDeskSettingOpen = intent.getBooleanExtra("key_boolean", isDeskSettingOpen);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Allows decimal numbers so yuan amounts such as 12.5 can be typed.
        commonFeeCount.setRightEditType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The watcher is constructed with a range of 0 to 100000 for the amount field.
        commonFeeCount.getRightEditView().addTextChangedListener(new LimitInputRangeTextWatcher(commonFeeCount.getRightEditView(), 0d, 100000.0d, null, false, true));
        // pickedItem maps the picked position through ShopSettingFeeMode.values(), so the order of
        // these labels has to line up with that enum's order.
        feeModeArray.add(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.ORDER.getShowRes()));
        feeModeArray.add(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.PEOPLE.getShowRes()));
        feeModeArray.add(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.DESK.getShowRes()));
        // The stored value is a fen integer string; for instance "1250" fen becomes 12.5 yuan. A
        // non-numeric value makes Integer.parseInt throw.
        commonFeeCount.setRightText(DoubleUtil.formatNoZero(DataUtil.fen2Yuan(Integer.parseInt(customFeeValue.getShopSettingValues().get(0).getValue()))));
        commonFeeName.setRightText(customFeeValue.getShopSettingValues().get(0).getValueName());
        // Holds the current mode; it drives the label below and is written back on save.
        feeMode = EnumManager.ShopSettingFeeMode.getMode(customFeeValue.getShopSettingValues().get(0).getFeeMode());

        // For example, with the desk setting off and a PEOPLE-mode fee, the screen becomes
        // read-only.
        if (isDeskSettingOpen || TextUtils.equals(EnumManager.ShopSettingFeeMode.ORDER.getMode(), customFeeValue.getShopSettingValues().get(0).getFeeMode())) {
            allowUpdate(true);
        } else {
            allowUpdate(false);
        }
        commonFeeMethod.setRightText(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.getShowRes(feeMode.getMode())));
        initListener();
    }

    private void allowUpdate(boolean allow) {
        if (allow) {
            commonFeeState.setSwitchEnable(true);
            // When editable, the switch mirrors the stored open status.
            commonFeeState.setSwitchOpen(TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), customFeeValue.getOpenStatus()) ? true : false);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            // Read-only mode forces the switch off and disabled, hides save, and disables every
            // field. The delete button is not touched here.
            commonFeeState.setSwitchEnable(false);
            commonFeeState.setSwitchOpen(false);
            btnSave.setVisibility(View.GONE);
            commonFeeMethod.setEnable(false);
            commonFeeName.setEnable(false);
            commonFeeName.setRightEditEnable(false);
            commonFeeCount.setEnable(false);
            commonFeeCount.setRightEditEnable(false);
        }

    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.business_manager_edit_fee_temp, true);
    }

    private void initListener() {
        // No listener is attached; the switch position is only read when saving.
        commonFeeState.setOnSwitchChangeListener(null);
    }

    /**
     * Filled in initView and indexed by the picker position in pickedItem.
     */
    private List<String> feeModeArray = new ArrayList<>();
    private EnumManager.ShopSettingFeeMode feeMode = null;

    private void showFeeMethodSelectDialog() {
        OptionPickerUtils.showByString(this, CompatUtil.getString(this, R.string.business_manager_fee_method_tip), feeModeArray, this);
    }

    @Override
    public void getShopSettingSuccess(List<ShopSettingResponse> data) {

    }

    @Override
    public void updateShopSetting(List<ShopSettingResponse> data) {

    }

    @Override
    public void resetShopSetting(String msg) {

    }

    @Override
    public void updateFeeShopSettingSuccess(int parentIndex, ShopSettingResponse request) {

    }

    @Override
    public void back() {

    }

    @OnClick({R.id.btn_delete, R.id.btn_save, R.id.common_fee_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Deletion runs only from the dialog's right (confirm) button.
                PromptDialogManager.show(FeeEditActivity.this, R.string.confirm_delete_data, com.framework.R.string.common_cancel, R.color.k2, R.string.common_confirm, R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        getPresent().deleteCustomShopSetting(posForPreActivityArray, customFeeValue);
                    }
                });
                break;
            case R.id.btn_save:
                saveData();
                break;
            case R.id.common_fee_method:
                showFeeMethodSelectDialog();
                break;
        }
    }

    private void saveData() {
        // An empty name or amount makes save return without any message.
        if (TextUtils.isEmpty(commonFeeName.getRightText())) {
            return;
        }
        if (TextUtils.isEmpty(commonFeeCount.getRightText())) {
            return;
        }
        int fee;
        // Converts the typed yuan back to fen; for example 12.5 becomes 1250, stored as the string
        // "1250".
        double feeOriage = Double.parseDouble(commonFeeCount.getRightText());
        fee = DataUtil.yuan2Fen(feeOriage);
        customFeeValue.setOpenStatus(EnumManager.OpenStatus.getStatus(commonFeeState.isSwitchOpen()));
        customFeeValue.getShopSettingValues().get(0).setValueName(commonFeeName.getRightText());
        customFeeValue.getShopSettingValues().get(0).setValue(String.valueOf(fee));
        customFeeValue.getShopSettingValues().get(0).setFeeMode(feeMode.getMode());
        // The edited object is the one received from the intent; the position tells the presenter
        // which entry in the caller's list it replaces.
        getPresent().updateCustomShopSetting(posForPreActivityArray, customFeeValue);
    }

    @Override
    public void pickedItem(int TAG, int position, String item) {
        // Stores the enum constant at the picked index, relying on the label order set in
        // initView.
        feeMode = EnumManager.ShopSettingFeeMode.values()[position];
        commonFeeMethod.setRightText(item);
    }
}
