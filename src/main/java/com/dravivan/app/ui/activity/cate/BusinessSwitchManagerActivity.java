/*
 * Shows one switch and one status label for each shop setting. It fills them from cached settings
 * at start and refreshes them whenever the presenter reports a fetched or updated list. Each
 * switch carries its ShopSettingResponse as its view tag, and a click hands that tag to the
 * presenter's updateShopSetting. On success, the matching held entry has its status flipped and is
 * redrawn. The list getShopSettingResponses is the state shared by initSwitch,
 * getShopSettingSuccess and updateShopSettingSuccess, and updateSwitch reads it. The activity
 * changes a switch's shown state only through updateShow.
 */
package com.dravivan.app.ui.activity.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.StringFormat;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.BusinessSwitchManagerPresenter;
import com.telvotra.app.presenter.cate.listener.IBusinessSwitchManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业管理
 */
public class BusinessSwitchManagerActivity extends BaseActivity<IBusinessSwitchManagerContract.Presenter, IBusinessSwitchManagerContract.View>
        implements IBusinessSwitchManagerContract.View, CustomSwitch.OnClickButtonListener {

    /**
     * Each setting has a TextView for its open or closed text and a CustomSwitch; updateShow pairs
     * them by setting code.
     */
    @BindView(R.id.tv_cate_num_switch_status)
    TextView tvCateNumSwitchStatus;
    @BindView(R.id.switch_cate_num)
    CustomSwitch switchCateNum;
    @BindView(R.id.tv_practice_switch_stauts)
    TextView tvPracticeSwitchStauts;
    @BindView(R.id.switch_practice)
    CustomSwitch switchPractice;
    @BindView(R.id.tv_size_switch_status)
    TextView tvSizeSwitchStatus;
    @BindView(R.id.switch_size)
    CustomSwitch switchSize;
    @BindView(R.id.tv_charge_switch_status)
    TextView tvChargeSwitchStatus;
    @BindView(R.id.switch_charge)
    CustomSwitch switchCharge;
    @BindView(R.id.tv_repertory_switch_status)
    TextView tvRepertorySwitchStatus;
    @BindView(R.id.switch_repertory)
    CustomSwitch switchRepertory;
    @BindView(R.id.tv_alias_switch_status)
    TextView tvAliasSwitchStatus;
    @BindView(R.id.switch_alias)
    CustomSwitch switchAlias;
    @BindView(R.id.tv_cost_switch_status)
    TextView tvCostSwitchStatus;
    /**
     * Bound to the view id switch_close; updateShow drives it from the COST setting.
     */
    @BindView(R.id.switch_close)
    CustomSwitch switchCost;
    @BindView(R.id.tv_label_switch_status)
    TextView tvLabelSwitchStatus;
    @BindView(R.id.switch_label)
    CustomSwitch switchLabel;
    @BindView(R.id.tv_combo_switch_status)
    TextView tvComboSwitchStatus;
    @BindView(R.id.switch_combo)
    CustomSwitch switchCombo;
    @BindView(R.id.tv_sales_commissions_switch_status)
    TextView tvSalesCommissionsSwitchStatus;
    @BindView(R.id.switch_sales_commissions)
    CustomSwitch switchSalesCommissions;

    /**
     * Settings currently shown. Each entry is also the tag of its switch, so editing an entry's
     * status here changes the object that the next click of that switch sends.
     */
    private List<ShopSettingResponse> getShopSettingResponses = new ArrayList<>();

    @NonNull
    @Override
    protected IBusinessSwitchManagerContract.Presenter setPresent() {
        return new BusinessSwitchManagerPresenter(this);
    }

    @NonNull
    @Override
    protected IBusinessSwitchManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_business_switch_manager;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_business_switchs, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initSwitch runs before any listener is attached, so every switch already shows its
        // cached state when clicks start reaching the presenter.
        initSwitch();
        initSwitchListener();
    }

    private void initSwitch() {
        // Walks every known setting code and keeps only those the cache returns. A code missing
        // from the cache gets no entry, so its switch keeps the layout's state and is not tagged
        // here.
        for (EnumManager.ShopSetting systemShopSetting : EnumManager.ShopSetting.values()) {
            ShopSettingResponse shopSetting = getPresent().getShopSettingFormCache(systemShopSetting.getSettingCode());
            if (shopSetting != null) {
                getShopSettingResponses.add(shopSetting);
            }
        }
        updateSwitch();
    }

    private void initSwitchListener() {
        switchCateNum.setOnClickButtonListener(this);
        switchPractice.setOnClickButtonListener(this);
        switchSize.setOnClickButtonListener(this);
        switchCharge.setOnClickButtonListener(this);
        switchRepertory.setOnClickButtonListener(this);
        switchAlias.setOnClickButtonListener(this);
        switchCost.setOnClickButtonListener(this);
        switchLabel.setOnClickButtonListener(this);
        switchCombo.setOnClickButtonListener(this);
        switchSalesCommissions.setOnClickButtonListener(this);

        // Drag gestures are turned off on every switch, leaving the click callback as the path
        // into the presenter.
        switchCateNum.setGestureEnabled(false);
        switchPractice.setGestureEnabled(false);
        switchSize.setGestureEnabled(false);
        switchCharge.setGestureEnabled(false);
        switchRepertory.setGestureEnabled(false);
        switchAlias.setGestureEnabled(false);
        switchCost.setGestureEnabled(false);
        switchLabel.setGestureEnabled(false);
        switchCombo.setGestureEnabled(false);
        switchSalesCommissions.setGestureEnabled(false);
    }

    /**
     * Redraws each held setting in list order; an entry whose code matches no branch in updateShow
     * is skipped.
     */
    private void updateSwitch() {
        for (ShopSettingResponse shopSetting : getShopSettingResponses) {
            updateShow(shopSetting);
        }
    }

    /**
     * Picks the switch and label by setting code. The switch is on only when the open status
     * equals OPEN's status value; CLOSE, any other value, or null reads as off. The label text is
     * chosen from isOn() after setOn, so it always agrees with the switch. For example, a SPEC
     * entry whose status equals OPEN's value turns switchSize on and shows the open text.
     */
    private void updateShow(ShopSettingResponse shopSetting) {
        //初始化表单
        if (EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode() == shopSetting.getSettingCode()) {
            switchCateNum.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            switchCateNum.setTag(shopSetting);
            tvCateNumSwitchStatus.setText(StringFormat.formatForRes(!switchCateNum.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
        } else if (EnumManager.ShopSetting.MAKING_METHOD.getSettingCode() == shopSetting.getSettingCode()) {
            switchPractice.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvPracticeSwitchStauts.setText(StringFormat.formatForRes(!switchPractice.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchPractice.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.SPEC.getSettingCode() == shopSetting.getSettingCode()) {
            switchSize.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvSizeSwitchStatus.setText(StringFormat.formatForRes(!switchSize.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchSize.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.FEED.getSettingCode() == shopSetting.getSettingCode()) {
            switchCharge.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvChargeSwitchStatus.setText(StringFormat.formatForRes(!switchCharge.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchCharge.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.STOCK.getSettingCode() == shopSetting.getSettingCode()) {
            switchRepertory.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvRepertorySwitchStatus.setText(StringFormat.formatForRes(!switchRepertory.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchRepertory.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.ALIAS.getSettingCode() == shopSetting.getSettingCode()) {
            switchAlias.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvAliasSwitchStatus.setText(StringFormat.formatForRes(!switchAlias.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchAlias.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.COST.getSettingCode() == shopSetting.getSettingCode()) {
            switchCost.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvCostSwitchStatus.setText(StringFormat.formatForRes(!switchCost.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchCost.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.LABEL.getSettingCode() == shopSetting.getSettingCode()) {
            switchLabel.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvLabelSwitchStatus.setText(StringFormat.formatForRes(!switchLabel.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchLabel.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.DOUBLE_DISHES.getSettingCode() == shopSetting.getSettingCode()) {
            switchCombo.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvComboSwitchStatus.setText(StringFormat.formatForRes(!switchCombo.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchCombo.setTag(shopSetting);
        } else if (EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT.getSettingCode() == shopSetting.getSettingCode()) {
            switchSalesCommissions.setOn(EnumManager.OpenStatus.OPEN.getStatus().equals(shopSetting.getOpenStatus()));
            tvSalesCommissionsSwitchStatus.setText(StringFormat.formatForRes(!switchSalesCommissions.isOn() ? R.string.business_switch_manager_close : R.string.business_switch_manager_open));
            switchSalesCommissions.setTag(shopSetting);
        }
    }

    /**
     * Replaces the cache and the held list with the fetched list, then redraws. A null list
     * changes nothing. The list is cleared and refilled in place, so the field keeps the same
     * instance.
     */
    @Override
    public void getShopSettingSuccess(List<ShopSettingResponse> shopSettingResponse) {
        if (shopSettingResponse != null) {
            ShopSettingCache.getInstance().putAllSystem(shopSettingResponse);

            getShopSettingResponses.clear();
            getShopSettingResponses.addAll(shopSettingResponse);

            updateSwitch();
        }
    }

    @Override
    public void getShopSettingFail() {
        // The dialog's right button repeats getShopSetting, whose result comes back here through
        // getShopSettingSuccess or getShopSettingFail.
        PromptDialogManager.showHttpFail(this, new PromptDialog.OnClickRightButtonListener() {
            @Override
            public void onClickRightButton() {
                getPresent().getShopSetting();
            }
        });
    }

    /**
     * Writes the returned settings to the cache. Each held entry whose shop setting id matches a
     * returned one then has its own status flipped rather than copied: OPEN's value becomes
     * CLOSE's and any other value becomes OPEN's. For example, a held entry at CLOSE whose id is
     * in a one-item response becomes OPEN, and its switch turns on. A null or empty response does
     * nothing.
     */
    @Override
    public void updateShopSettingSuccess(List<ShopSettingResponse> shopSettingResponse) {
        if (shopSettingResponse != null && !shopSettingResponse.isEmpty()) {
            ShopSettingCache.getInstance().putAllSystem(shopSettingResponse);
            for (ShopSettingResponse srCach : shopSettingResponse) {
                for (ShopSettingResponse srRemote : getShopSettingResponses) {
                    if (srCach.getShopSettingId() == srRemote.getShopSettingId()) {
                        // getOpenStatus must be non-null here, since equals is called on it.
                        srRemote.setOpenStatus(srRemote.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus()) ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
                        updateShow(srRemote);
                    }
                }
            }
        }
    }

    /**
     * On failure nothing is redrawn, so each switch keeps the state updateShow last gave it.
     */
    @Override
    public void updateShopSettingFail(List<ShopSettingResponse> shopSettingResponses) {

    }


    /**
     * Every switch shares this handler. The tag set in updateShow identifies which setting to
     * change, and the cast expects either a ShopSettingResponse or null.
     */
    @Override
    public void click(View view) {
        getPresent().updateShopSetting((ShopSettingResponse) view.getTag());
    }
}
