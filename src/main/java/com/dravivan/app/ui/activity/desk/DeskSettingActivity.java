/*
 * Runs the desk settings screen, where five switches mirror shop settings fetched through the
 * presenter, and the rows below them appear or hide by switch state. handleIntent first stores the
 * desk list passed in, initView wires the switches and paints defaults, and delayLoadData then
 * fetches the settings and the area list. Loaded settings are kept per setting code in fields, so
 * a tap on a switch sends that same object back to the presenter, and a successful update writes
 * the new open status into it. Row visibility, status labels and the desk QR count are recomputed
 * by updateViewShow after a full load and by setDataView on each switch state change. Some taps
 * first show a confirm dialog, or a toast that stops the update.
 */
package com.dravivan.app.ui.activity.desk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.dravivan.app.ui.adapter.common.OnItemClickListener;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumShopDesk;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.desk.DeskSettingPresenter;
import com.telvotra.app.presenter.desk.IDeskSettingContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.Iterator;
import java.util.List;

/**
 * function:桌位设置
 */
public class DeskSettingActivity extends BaseActivity<IDeskSettingContract.Presenter, IDeskSettingContract.View>
        implements IDeskSettingContract.View, CustomSwitch.OnStateChangeListener, CustomSwitch.OnClickButtonListener,
        View.OnClickListener, OnItemClickListener<ShopSettingResponse> {

    /**
     * Request code for the area manager screen; onActivityResult matches it to flag the area list
     * for reload on the next resume.
     */
    public static final int REQUEST_CODE_AREA_MANAGER = 0x2001;
    @BindView(R.id.ll_qrcode_individuation)
    LinearLayout llQrcodeIndividuation;
    @BindView(R.id.switch_desk_manager)
    CustomSwitch switchDeskManager;//桌位管理、修改开关
    @BindView(R.id.tv_desk_manger_status)
    TextView tvDeskMangerStatus;//桌位管理、修改状态语句
    @BindView(R.id.ll_desk_qrcode)
    LinearLayout llDeskQrcode;//桌位二维码管理条目
    @BindView(R.id.tv_desk_qrcode_nums)
    TextView tvDeskQrcodeNums;//桌位二维码数量
    @BindView(R.id.tv_desk_manager_desc)
    TextView tvDeskManagerDesc; //桌位管理描述语句
    @BindView(R.id.ll_custom_num)
    LinearLayout llCustomNum;   //自定义号段
    @BindView(R.id.tv_custom_num_desc)
    TextView tvCustomNumDesc;   //自定义号段描述语句
    @BindView(R.id.switch_custom_num)
    CustomSwitch switChCustomNum;  //自定义号段开关
    @BindView(R.id.tv_custom_num_status)
    TextView tvCustomNumStatus;    //自定义号段状态语句
    @BindView(R.id.switch_status_manager)
    CustomSwitch switchStatusManager;  //桌位状态管理信息开关
    @BindView(R.id.tv_desk_status_manager_status)
    TextView tvDeskStatusManagerStatus;  //桌位状态状态语句
    @BindView(R.id.swithc_area_manager)
    CustomSwitch swithcAreaManager; //区域开关
    @BindView(R.id.tv_area_status_desc)
    TextView tvAreaStatusDesc; //区域状态表示语句
    @BindView(R.id.ll_area_manager_switch)
    LinearLayout llAreaManagerSwitch; //区域管理开关父布局
    @BindView(R.id.ll_area_manager)
    LinearLayout llAreaManager; //区域管理条目
    @BindView(R.id.tv_area_manager_nums)
    TextView tvAreaManagerNums; //区域管理数量描述语句
    @BindView(R.id.swithc_manually_clear)
    CustomSwitch swithcManuallyClear; //手动清台
    @BindView(R.id.tv_manually_clear_desc)
    TextView tvManuallyClearDesc; //手动清台描述语句
    @BindView(R.id.tv_manually_clear_status_desc)
    TextView tvManuallyClearStatusDesc; //手动清台描述状态语句
    @BindView(R.id.ll_manually_clear)
    LinearLayout llManuallyClear;
    @BindView(R.id.tv_cover_charge_nums)
    TextView tvCoverChargeNums;
    /**
     * Each of these five holds the setting object found for its code in getListShopSettingSuccess
     * and stays null until then; click() passes it to the presenter and updateShopSettigSuccess
     * rewrites its open status.
     */
    private ShopSettingResponse areaShopSettingResponse; //区域管理设置信息
    private ShopSettingResponse stuatsShopSettingResponse; //桌位状态设置
    private ShopSettingResponse deskShopSettingResponse;   //桌位管理、修改开关设置
    private ShopSettingResponse customNumShopSettingResponse; //自定义号段的开关设置
    private ShopSettingResponse manuallyClearShopSettingResponse; //手动清台设置
    /**
     * Set by a successful return from the area manager screen and cleared in doOnResume after one
     * reload, so the list is refetched once per return.
     */
    private boolean isReloadAreaList = false;
    /**
     * Desk list from the launching intent; read by updateViewShow for the QR count and by click()
     * to block the custom number switch while any desk is not free.
     */
    private List<ShopDeskDetailsResponse> responses;
    private boolean showCoverCharge = false;
    @NonNull
    @Override
    protected IDeskSettingContract.Presenter setPresent() {
        return new DeskSettingPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskSettingContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_desk_setting;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.desk_set, true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // updateViewShow iterates this list during initView, so the launching screen is expected
        // to supply it under this exact key.
        responses = intent.getParcelableArrayListExtra("desk_setting_shopdeskdetails_list");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        switchDeskManager.setOnStateChangeListener(this);
        switchStatusManager.setOnStateChangeListener(this);
        swithcAreaManager.setOnStateChangeListener(this);
        switChCustomNum.setOnStateChangeListener(this);
        swithcManuallyClear.setOnStateChangeListener(this);
        // Each switch reports taps to click() and state changes to onStateChange, both handled in
        // this class.
        switchDeskManager.setOnClickButtonListener(this);
        switchStatusManager.setOnClickButtonListener(this);
        swithcAreaManager.setOnClickButtonListener(this);
        switChCustomNum.setOnClickButtonListener(this);
        swithcManuallyClear.setOnClickButtonListener(this);
        // Gesture input is turned off on every switch; their state is set in code through setOn
        // from server results, and taps arrive through click().
        switchDeskManager.setGestureEnabled(false);
        switchStatusManager.setGestureEnabled(false);
        swithcAreaManager.setGestureEnabled(false);
        switChCustomNum.setGestureEnabled(false);
        swithcManuallyClear.setGestureEnabled(false);
        llQrcodeIndividuation.setOnClickListener(this);

        //服务费
        ShopSettingResponse coverChargeSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()));
        // showCoverCharge becomes true only if the cached cover charge setting exists and its open
        // status equals OPEN; otherwise it keeps its false default.
        if (coverChargeSetting != null && TextUtils.equals(coverChargeSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showCoverCharge = true;
        }

        // Paints the rows from the switches' initial state before server settings arrive;
        // getListShopSettingSuccess calls it again once they do.
        updateViewShow();
    }

    /**
     * Recomputes every row and label from the current switch states. The desk switch decides the
     * group: on shows the area switch row, QR row and QR customise row and hides the custom number
     * row and its text; off does the reverse. The area row needs both desk and area switches on.
     */
    private void updateViewShow() {
        //桌位管理或者修改的开关默认状态
        llAreaManagerSwitch.setVisibility(switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
        llDeskQrcode.setVisibility(switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
        llQrcodeIndividuation.setVisibility(switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
        tvDeskMangerStatus.setText(switchDeskManager.isOn() ? R.string.common_open : R.string.common_close);

        //自定义号段状态默认
        llCustomNum.setVisibility(!switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
        tvCustomNumDesc.setVisibility(!switchDeskManager.isOn() ? View.VISIBLE : View.GONE);

        //桌位状态开关默认状态
        tvDeskStatusManagerStatus.setText(switchStatusManager.isOn() ? R.string.common_open : R.string.common_close);

        //区域管理默认状态
        llAreaManager.setVisibility(switchDeskManager.isOn() && swithcAreaManager.isOn() ? View.VISIBLE : View.GONE);
        tvAreaStatusDesc.setText(swithcAreaManager.isOn() ? R.string.common_open : R.string.common_close);

        //自定义号段默认状态
        tvCustomNumStatus.setText(switChCustomNum.isOn() ? R.string.common_open : R.string.common_close);

        tvManuallyClearStatusDesc.setText(!swithcManuallyClear.isOn() ? R.string.common_close : R.string.common_open);
        // Counts desks in the intent list: with the area switch on, only desks whose default
        // status is not DEFAULT; with it off, only DEFAULT ones. Example: three desks, one
        // DEFAULT, give 2 when on and 1 when off.
        int tempCount = 0;
        for (ShopDeskDetailsResponse response : responses) {
            if (swithcAreaManager.isOn() && !TextUtils.equals(response.getDefaultStatus(), "DEFAULT")) {
                tempCount++;
            } else if (!swithcAreaManager.isOn() && TextUtils.equals(response.getDefaultStatus(), "DEFAULT")) {
                tempCount++;
            }
        }
        tvDeskQrcodeNums.setText(StringFormat.formatForRes(R.string.common_single, tempCount));

    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Both requests go out together and land separately; getListShopSettingSuccess redraws
        // tvDeskQrcodeNums from the desk list and getAreaListSuccess from area totals, so
        // whichever returns last sets the shown count.
        getPresent().getListShopSettings();
        getPresent().getAreaList();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // When returning from the area manager, onActivityResult runs before onResume, so the flag
        // set there is seen here; clearing it limits the refetch to one per return.
        if (isReloadAreaList) {
            getPresent().getAreaList();
            isReloadAreaList = false;
        }
    }


    @OnClick({R.id.ll_desk_qrcode, R.id.ll_area_manager, R.id.ll_cover_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area_manager:
                startActivityForResult(new Intent(DeskSettingActivity.this, DeskAreaManagerActivity.class), REQUEST_CODE_AREA_MANAGER);
                break;
            case R.id.ll_desk_qrcode:
                // The QR list is not opened directly: the service expiry is fetched first and
                // getShopExpiredTimeSuccess decides whether to open it.
                getPresent().getShopExpiredTime();
                break;
            case R.id.ll_cover_charge:
                Intent intent = new Intent(this, EditCoverChargeActivity.class);
                // The edit screen gets true when the area switch is off, together with the cover
                // charge setting read from the cache.
                intent.putExtra("desk_area_edit_default_tee", !swithcAreaManager.isOn());
                intent.putExtra(ShopSettingResponse.class.getSimpleName(), ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.COVER_CHARGE.getSettingCode())));
                startActivity(intent);
                break;
        }
    }

    /**
     * Updates only the views tied to the switch whose id changed; isOn is the new state passed
     * from onStateChange. For the desk switch, the area row visibility follows isOn alone, whereas
     * updateViewShow also requires the area switch.
     */
    private void setDataView(int id, boolean isOn) {
        switch (id) {
            case R.id.switch_desk_manager:
                //桌位管理、修改开关默认状态
                llAreaManagerSwitch.setVisibility(switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
                llDeskQrcode.setVisibility(switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
                llQrcodeIndividuation.setVisibility(switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
                tvDeskMangerStatus.setText(switchDeskManager.isOn() ? R.string.common_open : R.string.common_close);


                //自定义号段状态默认
                llCustomNum.setVisibility(!switchDeskManager.isOn() ? View.VISIBLE : View.GONE);
                tvCustomNumDesc.setVisibility(!switchDeskManager.isOn() ? View.VISIBLE : View.GONE);

                //区域管理默认状态
                llAreaManager.setVisibility(!isOn ? View.GONE : View.VISIBLE);
                break;
            case R.id.switch_status_manager:
                tvDeskStatusManagerStatus.setText(!isOn ? R.string.common_close : R.string.common_open);
                break;
            case R.id.swithc_area_manager:
                //区域管理默认状态
                llAreaManager.setVisibility(switchDeskManager.isOn() && swithcAreaManager.isOn() ? View.VISIBLE : View.GONE);
                tvAreaStatusDesc.setText(!swithcAreaManager.isOn() ? R.string.common_close : R.string.common_open);
                // Turning areas on or off changes which areas count toward the QR total, so the
                // area list is refetched and getAreaListSuccess recomputes it.
                getPresent().getAreaList();
                break;
            case R.id.switch_custom_num:
                tvCustomNumStatus.setText(!isOn ? R.string.common_close : R.string.common_open);
                break;
            case R.id.swithc_manually_clear:
                tvManuallyClearStatusDesc.setText(!isOn ? R.string.common_close : R.string.common_open);
                break;
            default:
                break;
        }
    }


    @Override
    public void getListShopSettingSuccess(List<ShopSettingResponse> shopSettingResponses) {
        // Matches each setting by code; codes outside these five are ignored, and a repeated code
        // leaves the last entry stored. Each matched entry needs a non-null open status, since
        // equals is called on it. updateViewShow then redraws everything at once.
        for (ShopSettingResponse response : shopSettingResponses) {
            if (response.getSettingCode() == EnumManager.ShopSetting.AREA.getSettingCode()) {//区域管理设置
                areaShopSettingResponse = response;
                swithcAreaManager.setOn(response.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus()));
            } else if (response.getSettingCode() == EnumManager.ShopSetting.STATUS.getSettingCode()) {//桌位状态管理信息设置
                stuatsShopSettingResponse = response;
                switchStatusManager.setOn(response.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus()));
            } else if (response.getSettingCode() == EnumManager.ShopSetting.TABLE.getSettingCode()) {//桌位信息管理设置
                deskShopSettingResponse = response;
                switchDeskManager.setOn(response.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus()));
            } else if (response.getSettingCode() == EnumManager.ShopSetting.CUSTOM_NUMBER.getSettingCode()) {
                customNumShopSettingResponse = response;
                switChCustomNum.setOn(response.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus()));
            } else if (response.getSettingCode() == EnumManager.ShopSetting.MANUALLY_CLEAR.getSettingCode()) {
                manuallyClearShopSettingResponse = response;
                swithcManuallyClear.setOn(response.getOpenStatus().equals(EnumManager.OpenStatus.OPEN.getStatus()));
            }
        }
        updateViewShow();
    }

    @Override
    public void getListShopSettingFail() {
        // Offers leaving the screen or retrying only the settings request; the area list is not
        // refetched.
        PromptDialogManager.show(this, R.string.common_dialog_getdata_fail,
                R.string.common_dialog_back, R.color.k4, new PromptDialog.OnClickLeftButtonListener() {
                    @Override
                    public void onClickLeftButton() {
                        finish();
                    }
                },
                R.string.common_dialog_regetdata, R.color.k1, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        getPresent().getListShopSettings();
                    }
                }, false, false);
    }


    @Override
    public void updateShopSettigSuccess(List<ShopSettingResponse> shopSettingResponses) {
        // For each returned setting, moves its switch to the server's status and copies that
        // status into the stored setting object, so the next tap sends an object matching the
        // current state. Any status other than OPEN counts as closed and is stored as CLOSE.
        for (ShopSettingResponse shopSettingResponse : shopSettingResponses) {
            boolean isOpen = TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSettingResponse.getOpenStatus());
            if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.AREA.getSettingCode()) {
                swithcAreaManager.setOn(isOpen);
                if (areaShopSettingResponse != null) {
                    areaShopSettingResponse.setOpenStatus(isOpen ? EnumManager.OpenStatus.OPEN.getStatus()
                            : EnumManager.OpenStatus.CLOSE.getStatus());
                }

            } else if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.STATUS.getSettingCode()) {
                switchStatusManager.setOn(isOpen);
                if (stuatsShopSettingResponse != null) {
                    stuatsShopSettingResponse.setOpenStatus(isOpen ? EnumManager.OpenStatus.OPEN.getStatus()
                            : EnumManager.OpenStatus.CLOSE.getStatus());
                }
            } else if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.TABLE.getSettingCode()) {
                switchDeskManager.setOn(isOpen);
                if (deskShopSettingResponse != null) {
                    deskShopSettingResponse.setOpenStatus(isOpen ? EnumManager.OpenStatus.OPEN.getStatus()
                            : EnumManager.OpenStatus.CLOSE.getStatus());
                }
            } else if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.CUSTOM_NUMBER.getSettingCode()) {
                switChCustomNum.setOn(isOpen);
                if (customNumShopSettingResponse != null) {
                    customNumShopSettingResponse.setOpenStatus(isOpen ? EnumManager.OpenStatus.OPEN.getStatus()
                            : EnumManager.OpenStatus.CLOSE.getStatus());
                }
            } else if (shopSettingResponse.getSettingCode() == EnumManager.ShopSetting.MANUALLY_CLEAR.getSettingCode()) {
                swithcManuallyClear.setOn(isOpen);
                if (manuallyClearShopSettingResponse != null) {
                    manuallyClearShopSettingResponse.setOpenStatus(isOpen ? EnumManager.OpenStatus.OPEN.getStatus()
                            : EnumManager.OpenStatus.CLOSE.getStatus());
                }
            }
        }

    }

    @Override
    public void updateShopSettigFail(Response response) {
        // Shows the server's message with a single confirm button and no listener; the switch is
        // not changed here, so it keeps its previous state.
        PromptDialogManager.show(this, response.getMsg(), R.string.common_sure, R.color.k4,
                null, 0, R.color.k1, null, false, false);
    }

    @Override
    public void getShopExpiredTimeSuccess(ShopServiceTimeLeftResponse shopServiceTimeLeftResponse) {
        // Counts as expired when the response is null, the status is not ACTIVE, or days remaining
        // is negative. For example, ACTIVE with 0 days still opens the QR list, while -1 shows the
        // dialog offering the increment detail screen.
        if (shopServiceTimeLeftResponse == null || !TextUtils.equals(shopServiceTimeLeftResponse.getActivatedStatus(), "ACTIVE")
                || shopServiceTimeLeftResponse.getDaysRemainning() < 0) {// 服务过期
            PromptDialogManager.show(this, R.string.desk_setting_function_jurisdiction, R.string.desk_dredge, 0,
                    new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            IntentUtil.startActivity(DeskSettingActivity.this, IncrementDetailActivity.class, false);
                        }
                    });
        } else {
            startActivity(new Intent(DeskSettingActivity.this, DeskQrcodeListActivity.class));
        }
    }

    @Override
    public void getAreaListSuccess(List<ShopAreaResponse> shopAreaResponses) {
        // The area count shown is one less than the list size, so 4 areas show 3; a null or empty
        // list shows the zero string instead of -1.
        tvAreaManagerNums.setText((shopAreaResponses != null && !shopAreaResponses.isEmpty()) ?
                StringFormat.formatForRes(R.string.common_single, shopAreaResponses.size() - 1) :
                StringFormat.formatForRes(R.string.common_zero_s));
        // Sums deskTotal over areas with the same DEFAULT rule updateViewShow applies to desks:
        // non-DEFAULT areas when the area switch is on, DEFAULT ones when off. Example:
        // DEFAULT(5), A(3), B(2) give 5 either way; with A(4) they give 6 when on and 5 when off.
        int tempCount = 0;
        if (shopAreaResponses != null && !shopAreaResponses.isEmpty()) {
            for (ShopAreaResponse shopAreaResponse : shopAreaResponses) {
                if (swithcAreaManager.isOn() && !TextUtils.equals(shopAreaResponse.getDefaultStatus(), "DEFAULT")) {
                    tempCount = tempCount + shopAreaResponse.getDeskTotal();
                } else if (!swithcAreaManager.isOn() && TextUtils.equals(shopAreaResponse.getDefaultStatus(), "DEFAULT")) {
                    tempCount = tempCount + shopAreaResponse.getDeskTotal();
                }
            }

        }
        tvDeskQrcodeNums.setText(StringFormat.formatForRes(R.string.common_single, tempCount));
    }

    @Override
    public void onStateChange(CustomSwitch view, boolean isOn) {
        // Every switch shares this listener; the switch id selects which views setDataView
        // touches.
        setDataView(view.getId(), isOn);
    }


    @Override
    public void click(View view) {
        // Taps do not flip a switch here; each case asks the presenter to update the stored
        // setting, and the switch changes later in updateShopSettigSuccess.
        switch (view.getId()) {
            case R.id.switch_desk_manager:
                ShopSettingResponse businessWithSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.BUSINESS.getSettingCode()));
                // Scans the cached business setting's values; among those marked DEFAULT, the last
                // one seen decides the flag, which is true only if its value code is the
                // after-eating-first-pay mode. The code expects the cache to hold the business
                // setting and its value list.
                boolean isPayBeforeEat = false;
                List<ShopSettingValue> shopSettingValues=businessWithSetting.getShopSettingValues();
                for (ShopSettingValue shopSettingValue:shopSettingValues){
                    if (TextUtils.equals(shopSettingValue.getDefaultStatus(), EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus())) {
                        if (shopSettingValue.getValueCode() == EnumManager.ShopSettingValueCode.BUSINESS_MODE_AFTER_EATING_FIRST_PAY.getValueCode()) {
                            //餐后先付
                            isPayBeforeEat = true;
                        }else {
                            isPayBeforeEat = false;
                        }


                    }
                }

                // Turning the desk switch off goes through a confirm dialog whose text depends on
                // the business mode found above; turning it on sends the update at once.
                if (switchDeskManager.isOn()) {
                    PromptDialogManager.show(this,isPayBeforeEat? R.string.desk_setting_switch_desk_mode_1:R.string.desk_setting_switch_desk_mode_2, R.string.common_sure, 0,
                            new PromptDialog.OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    getPresent().updateShopSetting(deskShopSettingResponse);
                                }
                            });
                } else {
                    getPresent().updateShopSetting(deskShopSettingResponse);
                }
                break;
            case R.id.switch_status_manager:
                getPresent().updateShopSetting(stuatsShopSettingResponse);
                break;
            case R.id.swithc_area_manager:
                // Same pattern for areas: only switching off asks for confirmation first.
                if (swithcAreaManager.isOn()) {
                    PromptDialogManager.show(this, R.string.desk_setting_switch_area_hint, R.string.common_sure, 0,
                            new PromptDialog.OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    getPresent().updateShopSetting(areaShopSettingResponse);
                                }
                            });
                } else {
                    getPresent().updateShopSetting(areaShopSettingResponse);
                }
                break;
            case R.id.switch_custom_num:
                //有桌位未空闲时不允许切换自定义号段
                if (responses != null && !responses.isEmpty()) {
                    for (ShopDeskDetailsResponse shopDeskDetailsResponse : responses) {
                        if (!TextUtils.equals(shopDeskDetailsResponse.getUsedStatus(), EnumShopDesk.DESK_USED_STATUS.FREE.getUsedStatus())) {
                            showToast(getString(R.string.desk_switch_custom_hint) + getString(switChCustomNum.isOn() ? R.string.close : R.string.open));
                            return;
                        }
                    }
                }
                getPresent().updateShopSetting(customNumShopSettingResponse);
                break;
            case R.id.swithc_manually_clear:
                //手动清桌
                getPresent().updateShopSetting(manuallyClearShopSettingResponse);
                break;
            default:
                break;
        }
    }

    //刷新区域列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the area manager sets the reload flag; the reload itself waits for
        // doOnResume rather than running here.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_AREA_MANAGER:
                    isReloadAreaList = true;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the QR customise row registers this listener, in initView; other ids fall through.
        switch (v.getId()) {
            case R.id.ll_qrcode_individuation:
                IntentUtil.startActivity(this,
                        QrCodeIndividuationActivity.class, false);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, ShopSettingResponse data) {
        // Passes the tapped setting straight to the presenter, with no confirm dialog or free-desk
        // check.
        getPresent().updateShopSetting(data);
    }
}
