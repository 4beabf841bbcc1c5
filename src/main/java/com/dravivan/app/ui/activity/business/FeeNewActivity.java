/*
 * Form for creating a custom fee: a name, an amount and a charge mode chosen from a picker.
 * handleIntent reads the desk flag before initView uses it to show or hide a notice. The save
 * button builds a one-value ShopSettingResponse and passes it to the presenter's
 * addCustomShopSetting. The picker callback stores the chosen mode in feeMode, and saving checks
 * it along with the two text fields. The contract callbacks are left empty.
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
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

/**
 * 功能描述:杂费新增
 */

public class FeeNewActivity extends BaseActivity<IBusinessManagerContract.Presenter, IBusinessManagerContract.View>
        implements IBusinessManagerContract.View, OnPickStringItemListener {

    /**
     * Picker labels, added in the same order as the ShopSettingFeeMode constants ORDER, PEOPLE,
     * DESK; pickedItem relies on that order.
     */
    private List<String> feeModeArray = new ArrayList<>();

    /**
     * Stays null until a mode is picked, which blocks saving.
     */
    private EnumManager.ShopSettingFeeMode feeMode = null;

    @BindView(R.id.common_fee_name)
    CommonSettingView commonFeeName;
    @BindView(R.id.common_fee_count)
    CommonSettingView commonFeeCount;
    @BindView(R.id.tv_state_tip)
    TextView tvStateTip;
    @BindView(R.id.common_fee_method)
    CommonSettingView commonFeeMethod;

    private boolean isDeskSettingOpen = false;

    @NonNull
    @Override
    protected IBusinessManagerContract.Presenter setPresent() {
        return new BusinessManagerPresenter(this);
    }

    @NonNull
    @Override
    protected IBusinessManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_business_fee_new;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without the extra, the flag keeps its false default, and the notice below stays visible.
        isDeskSettingOpen = intent.getBooleanExtra("key_boolean", isDeskSettingOpen);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvStateTip.setVisibility(isDeskSettingOpen ? View.GONE : View.VISIBLE);
        commonFeeCount.setRightEditType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // The amount field takes decimal numbers, and the watcher is given a range of 0 to 100000.
        commonFeeCount.getRightEditView().addTextChangedListener(new LimitInputRangeTextWatcher(commonFeeCount.getRightEditView(), 0d, 100000d, null, false, true));

        feeModeArray.add(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.ORDER.getShowRes()));
        feeModeArray.add(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.PEOPLE.getShowRes()));
        feeModeArray.add(CompatUtil.getString(this, EnumManager.ShopSettingFeeMode.DESK.getShowRes()));
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.business_manager_add_fee_temp, true);
    }

    @OnClick({R.id.btn_save, R.id.common_fee_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveFeeFun();
                break;
            case R.id.common_fee_method:
                showFeeMethodSelectDialog();
                break;
        }
    }

    /**
     * Does nothing unless the name, the amount and a mode are all present.
     */
    private void saveFeeFun() {
        if (!TextUtils.isEmpty(commonFeeName.getRightText())
                && !TextUtils.isEmpty(commonFeeCount.getRightText()) && feeMode != null) {

            // The text is parsed as a double and converted with DataUtil.yuan2Fen into an int,
            // which is sent as a string.
            int fee = DataUtil.yuan2Fen(Double.parseDouble(commonFeeCount.getRightText()));

            getPresent().addCustomShopSetting(createRequestParam(commonFeeName.getRightText(), String.valueOf(fee), feeMode.getMode()));
        }
    }

    /**
     * Builds a new custom fee setting with one value that is marked default, open, typed CUSTOM
     * and used as FEE.
     */
    private ShopSettingResponse createRequestParam(String name, String fee, String feeMode) {
        List<ShopSettingValue> shopSettingValues = new ArrayList<>();

        ShopSettingValue shopSettingValue = new ShopSettingValue();

        shopSettingValue.setValueName(name);
        shopSettingValue.setValue(fee);
        shopSettingValue.setFeeMode(feeMode);
        shopSettingValue.setDefaultStatus(EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus());

        shopSettingValues.add(shopSettingValue);

        ShopSettingResponse shopSetting = new ShopSettingResponse();

        shopSetting.setShopSettingValues(shopSettingValues);
        shopSetting.setOpenStatus(EnumManager.OpenStatus.OPEN.getStatus());
        shopSetting.setType(EnumManager.ShopSettingType.CUSTOM.getType());
        shopSetting.setUsedType(EnumManager.ShopSettingUsedType.FEE.getType());
        return shopSetting;
    }

    private void showFeeMethodSelectDialog() {
        OptionPickerUtils.showByString(this, CompatUtil.getString(this, R.string.business_manager_fee_method_tip), feeModeArray, this);
    }

    @Override
    public void pickedItem(int TAG, int position, String item) {
        // The picked index is used directly as an index into ShopSettingFeeMode.values(), so
        // feeModeArray must list labels in the enum's declaration order; reordering either one
        // maps a label to the wrong mode.
        feeMode = EnumManager.ShopSettingFeeMode.values()[position];
        commonFeeMethod.setRightText(item);
    }

    @Override
    public void getShopSettingSuccess(List<ShopSettingResponse> data) {

    }

    @Override
    public void updateShopSetting(List<ShopSettingResponse> data) {

    }

    @Override
    public void back() {

    }

    @Override
    public void resetShopSetting(String msg) {

    }

    @Override
    public void updateFeeShopSettingSuccess(int position, ShopSettingResponse request) {

    }
}
