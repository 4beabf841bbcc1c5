/*
 * Lets a shop view and edit its business settings: the business mode, the packing (bale) charge
 * and its amount, shift handover, invoices, choosing diners per order, and fee items tied to the
 * number of people. onResume asks the presenter for all settings. getShopSettingSuccess then sorts
 * each ShopSettingResponse by setting code into fields and views. Switches and the mode picker
 * send their single setting at once through the presenter, while the save button validates and
 * sends several together. The updateShopSetting callback re-applies returned settings, and
 * resetShopSetting restores copies from ShopSettingCache after a failure.
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.lorvalin.jurisdiction.annotation.ViewAuthorityCheckTrace;
import com.dravivan.app.ui.adapter.common.OnItemClickListener;
import com.dravivan.app.ui.adapter.desk.ShopSettingAdapter;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.business.BusinessManagerPresenter;
import com.telvotra.app.presenter.business.IBusinessManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 *  @brief 此类功能：营业设置
 */
public class BusinessSettingActivity extends BaseActivity<IBusinessManagerContract.Presenter, IBusinessManagerContract.View> implements IBusinessManagerContract.View, CommonSettingView.OnSwitchChangeListener, CustomSwitch.OnStateChangeListener, CustomSwitch.OnClickButtonListener, OnItemClickListener<ShopSettingResponse> {


    /**
     * The three row containers carry ViewAuthorityCheckTrace with a menu rule code; this class
     * only declares the codes and never reads them.
     */
    @ViewAuthorityCheckTrace(menuRuleCode = "1003")
    @BindView(R.id.ll_adjust_price)
    LinearLayout llAdjustPrice;
    @ViewAuthorityCheckTrace(menuRuleCode = "1004")
    @BindView(R.id.ll_other_charge)
    LinearLayout llOtherCharge;
    @ViewAuthorityCheckTrace(menuRuleCode = "1002")
    @BindView(R.id.ll_shifting_of_duty)
    LinearLayout llShiftingOfDuty;
    @BindView(R.id.common_shifting_of_duty)
    CommonSettingView commonShiftingOfDuty;
    @BindView(R.id.common_bale_charge)
    CommonSettingView commonBaleCharge;
    @BindView(R.id.common_business_mode)
    CommonSettingView commonBusinessMode;
    @BindView(R.id.common_bale_charge_unit)
    CommonSettingView commonBaleChargeUnit;
    @BindView(R.id.common_invoice)
    CommonSettingView commonInvoice;
    @BindView(R.id.common_other_charge)
    CommonSettingView commonOtherCharge;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Loaded setting objects, one per setting code; handlers change them in place and send them
     * back, so each stays null until a load or cache restore fills it.
     */
    private ShopSettingResponse businessData;
    private ShopSettingResponse baleData;
    private ShopSettingResponse tableData;
    private ShopSettingResponse invoiceData;
    private ShopSettingResponse shiftingOfDutyData;
    /**
     * Display names of businessData's values in the same order, so one picker position indexes
     * both lists.
     */
    private List<String> businessModes = new ArrayList<>();

    /**
     * Settings shown in the recycler view; the adapter receives this same list instance, so it is
     * cleared and refilled on each load rather than replaced.
     */
    private List<ShopSettingResponse> aboutPeopleShopSetting = new ArrayList<>();

    /**
     * Index of the value marked DEFAULT in businessData's values; -1 means no default has been
     * seen, and then checkData leaves the mode untouched.
     */
    private int selectedModePos = -1;
    /**
     * Packing charge as the integer last parsed from the server value; back navigation compares
     * the edited field against it to decide whether to save first.
     */
    private int balingCharges = 0; //默认打包费
    /**
     * Set only by back navigation when the amount changed; the settings callbacks call finish()
     * once a packing charge entry arrives while it is true.
     */
    private boolean isBack = false; //判断保存成功后是否关闭页面
    private ShopSettingAdapter shopSettingAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swithc_select_dinning_peoples)
    CustomSwitch swithcSelectDinningPeoples;
    @BindView(R.id.tv_select_dinning_peoples_desc)
    TextView tvSelectDinningPeoplesDesc;
    @NonNull
    @Override
    protected IBusinessManagerContract.Presenter setPresent() {
        return new BusinessManagerPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @NonNull
    @Override
    protected IBusinessManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_business_manager;
    }

    /**
     * Wires the three setting switches to onSwitchChanged and the diners switch to click() and
     * onStateChange before any data arrives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        commonBaleCharge.setOnSwitchChangeListener(this);
        commonShiftingOfDuty.setOnSwitchChangeListener(this);
        commonInvoice.setOnSwitchChangeListener(this);
        swithcSelectDinningPeoples.setOnStateChangeListener(this);
        swithcSelectDinningPeoples.setOnClickButtonListener(this);
        // With gestures off the diners switch does not flip itself; taps reach click(), which
        // sends the new status, and the view state follows loaded data through setOn.
        swithcSelectDinningPeoples.setGestureEnabled(false);
        commonBaleChargeUnit.setRightEditEnable(true);
        commonBaleChargeUnit.setRightEditType(InputType.TYPE_NUMBER_FLAG_DECIMAL);//允许输入小数
        // Limits the amount field to prices up to 999.99 and allows decimal input.
        TextViewUtil.setEditTextMaxPriceRules(commonBaleChargeUnit.getRightEditView(), 999.99);//输入金额的限制选项
        initListener();
    }


    /**
     * The toolbar back arrow repeats the onKeyDown back logic, so both exits save a changed
     * packing amount before closing.
     */
    private void initListener() {
        getToolBarView().setOnLeftClickListener(new ToolBarView.OnBarLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Converts the field with the same yuan2Fen call used when saving, so an empty
                // field counts as 0 and matches a stored charge of 0.
                int money = 0;
                if (!TextUtils.isEmpty(commonBaleChargeUnit.getRightText())) {
                    money = DataUtil.yuan2Fen(Double.parseDouble(commonBaleChargeUnit.getRightText()));
                }
                // A differing amount is saved first; finish() then happens in the settings
                // callback because isBack is set.
                if (balingCharges != money) {
                    isBack = true;
                    updateBalingCharges();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.business_manager, true);
    }

    /**
     * Reloads settings on every resume, so returning from fee, price adjustment or reminder
     * screens shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresent().getShopSettings();
    }

    @OnClick({R.id.tv_enterprise_message_remind,R.id.common_other_charge, R.id.common_adjust_price, R.id.common_business_mode, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_enterprise_message_remind:
                IntentUtil.startActivity(this, EnterpriseMessageRemindActivity.class, false);
                break;
            case R.id.common_other_charge://自定义费用管理
                IntentUtil.startActivity(this, FeeManagerActivity.class, false);
                break;
            case R.id.common_adjust_price:
                IntentUtil.startActivity(this, AdjustPriceListActivity.class, false);
                break;
            case R.id.common_business_mode:
                showBusinessModeSelectDialog();
                break;
            case R.id.btn_save:
//                保存数据
                checkData();
                break;
        }

    }

    /**
     * Batch save for the business mode, packing charge and shift handover, sent in one presenter
     * call.
     */
    private void checkData() {
        // The business mode, bale charge and shift handover settings must have loaded before
        // anything is saved.
        if (businessData == null || baleData == null || shiftingOfDutyData == null) {
            showToast(CompatUtil.getString(this, R.string.common_dialog_getdata_fail));
        } else {
            // An empty mode text means no DEFAULT value was loaded, so saving stops here.
            if (TextUtils.isEmpty(commonBusinessMode.getRightText())) {
                showToast("打包费已开启，请输入费用!");
                return;
            }

            // An open packing charge needs an amount; this check also keeps parseDouble below from
            // receiving an empty string.
            if (commonBaleCharge.isSwitchOpen() && TextUtils.isEmpty(commonBaleChargeUnit.getRightText())) {
                showToast("打包费已开启，请输入费用!");
                return;
            }
            Timber.d("修改之前的数据：%s", GsonUtil.gson().toJson(businessData));
            Timber.d("修改之前的数据：%s", GsonUtil.gson().toJson(baleData));
            //        营业模式
            if (selectedModePos != -1) {
                if (businessData.getShopSettingValues() != null && !businessData.getShopSettingValues().isEmpty()) {
                    for (ShopSettingValue value : businessData.getShopSettingValues()) {
                        if (TextUtils.equals(EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus(), value.getDefaultStatus())) {
                            value.setDefaultStatus(EnumManager.ShopSettingDefaultStatus.UN_DEFAULT.getStatus());
                        }
                    }
                }
                businessData.getShopSettingValues().get(selectedModePos).setDefaultStatus(EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus());
            }

            // Open status is copied from the current switch states, not from earlier mutations.
            shiftingOfDutyData.setOpenStatus(commonShiftingOfDuty.isSwitchOpen() ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
            baleData.setOpenStatus(commonBaleCharge.isSwitchOpen() ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
            //        打包费
            if (commonBaleCharge.isSwitchOpen()) {
                // The amount goes into the first value entry, so an open charge without values
                // cannot be saved.
                if (baleData.getShopSettingValues() == null || baleData.getShopSettingValues().isEmpty()) {
                    showToast(CompatUtil.getString(this, R.string.common_error));
                    return;
                }
                baleData.getShopSettingValues().get(0).setValue(String.valueOf(DataUtil.yuan2Fen(Double.parseDouble(commonBaleChargeUnit.getRightText()))));
            }
            // Order of the list is business, packing, shift handover.
            getPresent().updateShopSetting(getShopSettingList(businessData, baleData, shiftingOfDutyData));
        }
    }

    /**
     * Copies the varargs into a new list in argument order; the presenter's update calls take a
     * list.
     */
    private List<ShopSettingResponse> getShopSettingList(ShopSettingResponse... shopSettings) {
        List<ShopSettingResponse> array = new ArrayList<>();
        for (int i = 0; i < shopSettings.length; i++) {
            array.add(shopSettings[i]);
        }
        return array;
    }

    //显示营业模式选择dialog
    private void showBusinessModeSelectDialog() {

        // Starts the picker at the index of the current mode text, or 0 when the text is empty or
        // not in businessModes; for example, text equal to businessModes.get(2) starts at 2.
        OptionPickerUtils.showByString(BusinessSettingActivity.this, CompatUtil.getString(this, R.string.manner), businessModes, new OnPickStringItemListener() {
            @Override
            public void pickedItem(int TAG, final int position, final String item) {
                // Picking the current mode does nothing; another pick asks for confirmation first.
                if (selectedModePos != position) {
                    // The tip text depends on whether the picked item equals the
                    // after_eating_first_pay string.
                    PromptDialogManager.show(BusinessSettingActivity.this, R.string.common_tips, getString(R.string.after_eating_first_pay).equals(item) ? R.string
                                    .switch_to_after_eating_first_pay_tips : R.string.switch_to_pay_after_eating_tips,
                            R.string.cancel, R.color.k1, R.string.confirm_switch,
                            R.color.k4, null, new PromptDialog.OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    // Only the confirm button changes the mode; cancel leaves
                                    // businessData as it was.
                                    updateBusinessModel(position);
                                }
                            });
                }
            }
        }, !TextUtils.isEmpty(commonBusinessMode.getRightText()) && businessModes.indexOf(commonBusinessMode.getRightText()) != -1 ? businessModes.indexOf(commonBusinessMode.getRightText()) : 0);
    }

    //用户确认切换，触发模型改变
    private void updateBusinessModel(int position) {
//        营业模式
        if (businessData.getShopSettingValues() != null && !businessData.getShopSettingValues().isEmpty()) {
            // Clears every DEFAULT mark, marks the confirmed position, and sends only the business
            // setting; position comes from the picker over businessModes, which mirrors these
            // values.
            for (ShopSettingValue value : businessData.getShopSettingValues()) {
                if (TextUtils.equals(EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus(), value.getDefaultStatus())) {
                    value.setDefaultStatus(EnumManager.ShopSettingDefaultStatus.UN_DEFAULT.getStatus());
                }
            }
        }
        businessData.getShopSettingValues().get(position).setDefaultStatus(EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus());
        getPresent().updateShopSetting(getShopSettingList(businessData));
    }

    /**
     * Each switch change is sent at once as a single setting. A missing loaded object shows a hint
     * instead.
     */
    @Override
    public void onSwitchChanged(CommonSettingView view, boolean open) {
        switch (view.getId()) {
            case R.id.common_bale_charge:

                // The packing switch goes through updateBalingCharges, which reads the switch
                // state and the amount field itself.
                if (baleData != null) {
                    updateBalingCharges();
                } else {
                    showToast(CompatUtil.getString(this, R.string.common_dialog_getdata_fail));
                }
                break;
            case R.id.common_invoice:
                if (invoiceData != null) {
                    invoiceData.setOpenStatus(open ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
                    getPresent().updateShopSetting(getShopSettingList(invoiceData));
                } else {
                    showToast(getString(R.string.business_setting_activity_invioce_null_hint));
                }
                break;
            case R.id.common_shifting_of_duty:
                if (shiftingOfDutyData != null) {
                    shiftingOfDutyData.setOpenStatus(open ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
                    getPresent().updateShopSetting(getShopSettingList(shiftingOfDutyData));
                } else {
                    showToast(getString(R.string.business_setting_activity_shifting_null_hint));
                }
                break;
        }
    }


    //    显示打包费详细信息
    private void showBaleChargeDetail(boolean isShow) {
        commonBaleChargeUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the packing setting with the switch state and the field amount, using 0 for an empty
     * field. Callers reach it with baleData already loaded, since it is read without a null check.
     */
    private void updateBalingCharges() {
        baleData.setOpenStatus(commonBaleCharge.isSwitchOpen() ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
        if (baleData.getShopSettingValues() != null && !baleData.getShopSettingValues().isEmpty()) {
            //修改金额之后更新到服务端
            int money = 0;
            if (!TextUtils.isEmpty(commonBaleChargeUnit.getRightText())) {
                money = DataUtil.yuan2Fen(Double.parseDouble(commonBaleChargeUnit.getRightText()));
            }
            baleData.getShopSettingValues().get(0).setValue(String.valueOf(money));
            getPresent().updateShopSetting(getShopSettingList(baleData));
        } else {
            showToast(CompatUtil.getString(this, R.string.common_error));
        }
    }

    /**
     * Applies a list of settings to fields and views by setting code, like getShopSettingSuccess.
     * It leaves aboutPeopleShopSetting and the adapter alone and sets the diners switch without
     * updating its description or list visibility. resetShopSetting also calls it.
     */
    @Override
    public void updateShopSetting(List<ShopSettingResponse> data) {
        for (ShopSettingResponse bean : data) {
            boolean isOpen = TextUtils.equals(bean.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus());
            if (bean.getSettingCode() == EnumManager.ShopSetting.BALE_CHARGE.getSettingCode()) {//                判断打包费设置
                baleData = bean;
                commonBaleCharge.setSwitchOpen(isOpen);
                // Hides the amount row when the charge is closed.
                showBaleChargeDetail(isOpen);
                if (bean.getShopSettingValues() != null && !bean.getShopSettingValues().isEmpty()) {
                    if (TextUtils.isEmpty(bean.getShopSettingValues().get(0).getValue())) {
                        balingCharges = 0;
                    } else {
                        // The stored value is parsed as an integer in the same units yuan2Fen
                        // returns, and fen2YuanToString turns it back into field text.
                        balingCharges = Integer.parseInt(bean.getShopSettingValues().get(0).getValue());
                    }

                    commonBaleChargeUnit.setRightText(DataUtil.fen2YuanToString(balingCharges));
                }
                showBaleChargeDetail(isOpen);
                // Completes the back navigation begun in onKeyDown or the toolbar once the packing
                // setting has come back.
                if (isBack)
                    finish();
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.BUSINESS.getSettingCode()) {//                判断营业模式设置
                businessData = bean;
                if (bean.getShopSettingValues() != null && !bean.getShopSettingValues().isEmpty()) {
                    businessModes.clear();
                    // Example: values A, B (DEFAULT), C give businessModes [A, B, C],
                    // selectedModePos 1 and mode text B.
                    for (int i = 0; i < bean.getShopSettingValues().size(); i++) {
                        ShopSettingValue value = bean.getShopSettingValues().get(i);
                        if (TextUtils.equals(value.getDefaultStatus(), EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus())) {
                            selectedModePos = i;
                            commonBusinessMode.setRightText(value.getValueName());
                        }
                        businessModes.add(value.getValueName());
                    }
                }
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.TABLE.getSettingCode()) {//                判断餐桌人数管理设置
                tableData = bean;
            } else if (bean.getSettingCode()==EnumManager.ShopSetting.CHANGE_SHIFTS.getSettingCode()){
//                交接班
                shiftingOfDutyData = bean;
                commonShiftingOfDuty.setSwitchOpen(isOpen);
            }else if (bean.getSettingCode()==EnumManager.ShopSetting.INVOICE.getSettingCode()){
//                发票
               invoiceData=bean;
                commonInvoice.setSwitchOpen(isOpen);
            }else if (bean.getSettingCode() == EnumManager.ShopSetting.SELECT_ORDER_PEOPLES.getSettingCode()) {
                orderSelectPeopleData = bean;
                swithcSelectDinningPeoples.setOn(isOpen);
            }
        }
    }

    /**
     * Handles the full load: stores each setting by code, updates switches and texts, and rebuilds
     * the people-related list for the recycler view.
     */
    @Override
    public void getShopSettingSuccess(List<ShopSettingResponse> data) {
        // Cleared first so repeated loads from onResume don't pile up entries.
        aboutPeopleShopSetting.clear();
        for (ShopSettingResponse bean : data) {
            boolean isOpen = TextUtils.equals(bean.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus());
            if (bean.getSettingCode() == EnumManager.ShopSetting.BALE_CHARGE.getSettingCode()) {//                判断打包费设置
                baleData = bean;
                commonBaleCharge.setSwitchOpen(isOpen);
                showBaleChargeDetail(isOpen);
                if (bean.getShopSettingValues() != null && !bean.getShopSettingValues().isEmpty()) {
                    if (TextUtils.isEmpty(bean.getShopSettingValues().get(0).getValue())) {
                        balingCharges = 0;
                    } else {
                        balingCharges = Integer.parseInt(bean.getShopSettingValues().get(0).getValue());
                    }

                    commonBaleChargeUnit.setRightText(DataUtil.fen2YuanToString(balingCharges));
                }
                showBaleChargeDetail(isOpen);
                if (isBack)
                    finish();
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()) {
                // Cover charge settings always join the recycler list.
                aboutPeopleShopSetting.add(bean);
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.BUSINESS.getSettingCode()) {//                判断营业模式设置
                businessData = bean;
                if (bean.getShopSettingValues() != null && !bean.getShopSettingValues().isEmpty()) {
                    businessModes.clear();
                    for (int i = 0; i < bean.getShopSettingValues().size(); i++) {
                        ShopSettingValue value = bean.getShopSettingValues().get(i);
                        if (TextUtils.equals(value.getDefaultStatus(), EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus())) {
                            selectedModePos = i;
                            commonBusinessMode.setRightText(value.getValueName());
                        }
                        businessModes.add(value.getValueName());
                    }
                }
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.TABLE.getSettingCode()) {//                判断餐桌人数管理设置
                tableData = bean;
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.CHANGE_SHIFTS.getSettingCode()) {
                //                交接班
                shiftingOfDutyData = bean;
                commonShiftingOfDuty.setSwitchOpen(isOpen);
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.INVOICE.getSettingCode()) {
                //                发票
                invoiceData = bean;
                commonInvoice.setSwitchOpen(isOpen);
            } else if (bean.getSettingCode() == EnumManager.ShopSetting.SELECT_ORDER_PEOPLES.getSettingCode()) {

                orderSelectPeopleData = bean;
                swithcSelectDinningPeoples.setOn(isOpen);
                tvSelectDinningPeoplesDesc.setText(isOpen ? R.string.common_open : R.string.common_close);
                recyclerView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            } else if (null != bean.getShopSettingValues() && !bean.getShopSettingValues().isEmpty()) {
                for (ShopSettingValue value : bean.getShopSettingValues()) {
                    if (TextUtils.equals(value.getDefaultStatus(), "DEFAULT")) {
                        if (TextUtils.equals(value.getFeeMode(), "PEOPLE_MODE")) {
                            aboutPeopleShopSetting.add(bean); //人数默认值，显示
                        }
                    }
                }
            }
        }

        // The adapter is built on the first load only; later loads hand it the refilled list.
        if (shopSettingAdapter == null) {
            shopSettingAdapter = new ShopSettingAdapter(aboutPeopleShopSetting);
            shopSettingAdapter.setOnItemClickListener(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(shopSettingAdapter);
        } else {
            shopSettingAdapter.setNewData(aboutPeopleShopSetting);
        }
    }

    /**
     * After a failed update, reloads the last saved copy of each setting from ShopSettingCache and
     * applies them. It then always shows the error message.
     */
    @Override
    public void resetShopSetting(String errorMsg) {
//        重置为之前的数据
        ShopSettingResponse cover;
        int businessCode = EnumManager.ShopSetting.BUSINESS.getSettingCode();
        int baleCode = EnumManager.ShopSetting.BALE_CHARGE.getSettingCode();
        int tableCode = EnumManager.ShopSetting.TABLE.getSettingCode();
        int invoiceCode = EnumManager.ShopSetting.INVOICE.getSettingCode();
        int orderSelectPeople = EnumManager.ShopSetting.SELECT_ORDER_PEOPLES.getSettingCode();
        int coverFeeCode = EnumManager.ShopSetting.COVER_CHARGE.getSettingCode();
        int shiftingOfDuty = EnumManager.ShopSetting.CHANGE_SHIFTS.getSettingCode();
        cover = ShopSettingCache.getInstance().getFromDisk(coverFeeCode);
        businessData = ShopSettingCache.getInstance().getFromDisk(businessCode);
        baleData = ShopSettingCache.getInstance().getFromDisk(baleCode);
        tableData = ShopSettingCache.getInstance().getFromDisk(tableCode);
        invoiceData = ShopSettingCache.getInstance().getFromDisk(invoiceCode);
        orderSelectPeopleData = ShopSettingCache.getInstance().getFromDisk(orderSelectPeople);
        shiftingOfDutyData = ShopSettingCache.getInstance().getFromDisk(shiftingOfDuty);
        List<ShopSettingResponse> customFees = ShopSettingCache.getInstance().getCustomFeesFromDisk();
        // Restores only when all seven cached settings are present; otherwise the fields keep the
        // cache results, nulls included, and the views stay unchanged.
        if (businessData != null && baleData != null && tableData != null && invoiceData != null && orderSelectPeopleData != null && cover != null && shiftingOfDutyData != null) {
            // With cached custom fees, the seven settings are added to that list. Without them,
            // six are applied, and the cover charge is not passed on.
            if (null != customFees && !customFees.isEmpty()) {
                customFees.add(businessData);
                customFees.add(baleData);
                customFees.add(tableData);
                customFees.add(invoiceData);
                customFees.add(orderSelectPeopleData);
                customFees.add(shiftingOfDutyData);
                customFees.add(cover);
                updateShopSetting(customFees);
            } else {
                updateShopSetting(getShopSettingList(shiftingOfDutyData, businessData, baleData, tableData, invoiceData, orderSelectPeopleData));
            }
        }
        // The dialog appears whether or not the restore ran.
        PromptDialogManager.show(this, TextViewUtil.valueOf(errorMsg), 0, 0, R.string.close, R.color.k4, null);
    }

    /**
     * Success callback: confirms the save with a toast and closes the screen.
     */
    @Override
    public void back() {
        ToastUtils.showToast(this, R.string.common_save_success);
        finish();
    }

    /**
     * Applies the returned open status to the item at the position sent by onItemClick and redraws
     * only that row.
     */
    @Override
    public void updateFeeShopSettingSuccess(int position, ShopSettingResponse request) {
        aboutPeopleShopSetting.get(position).setOpenStatus(request.getOpenStatus());
        shopSettingAdapter.notifyItemChanged(position);
    }

    /**
     * Hardware back mirrors the toolbar arrow. It saves a changed packing amount and closes from
     * the callback, or closes at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int money = 0;
                if (!TextUtils.isEmpty(commonBaleChargeUnit.getRightText())) {
                    money = DataUtil.yuan2Fen(Double.parseDouble(commonBaleChargeUnit.getRightText()));
                }
                if (balingCharges != money) {
                    isBack = true;
                    updateBalingCharges();
                } else {
                    finish();
                }
                // Returns false after handling back, so super.onKeyDown is not reached for this
                // key.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The setting behind the diners switch, filled by the load, update and cache restore paths.
     */
    private ShopSettingResponse orderSelectPeopleData;

    /**
     * Tap handler for the diners switch; it does nothing until the setting has loaded.
     */
    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.swithc_select_dinning_peoples:
                if (orderSelectPeopleData == null) break;
                // The target status is the opposite of the switch's current state, because the
                // switch does not flip itself on tap.
                orderSelectPeopleData.setOpenStatus(swithcSelectDinningPeoples.isOn() ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
                // Turning an open switch off needs confirmation before the update is sent; turning
                // it on is sent at once.
                if (swithcSelectDinningPeoples.isOn()) {
                    PromptDialogManager.show(this, R.string.desk_setting_switch_order_hint, R.string.common_sure, 0, new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            getPresent().updateShopSetting(getShopSettingList(orderSelectPeopleData));
                        }
                    });
                } else {
                    getPresent().updateShopSetting(getShopSettingList(orderSelectPeopleData));
                }
                break;
        }
    }

    /**
     * Keeps the open/close text and the recycler view visibility in step with the diners switch
     * whenever its state changes.
     */
    @Override
    public void onStateChange(CustomSwitch view, boolean isOn) {
        switch (view.getId()) {
            case R.id.swithc_select_dinning_peoples:
                tvSelectDinningPeoplesDesc.setText(isOn ? R.string.common_open : R.string.common_close);
                recyclerView.setVisibility(isOn ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the tapped fee setting with its index in aboutPeopleShopSetting, which
     * updateFeeShopSettingSuccess uses to refresh that row.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, ShopSettingResponse shopSettingResponse) {
        getPresent().updateFeeShopSetting(aboutPeopleShopSetting.indexOf(shopSettingResponse), shopSettingResponse);
    }
}
