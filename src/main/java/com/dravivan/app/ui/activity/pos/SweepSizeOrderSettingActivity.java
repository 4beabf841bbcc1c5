/*
 * Shows and edits the shop's scan-to-order setting, read from ShopSettingCache under the
 * POS_SETTING code: on or off, manual or automatic order taking, and the device that takes orders
 * automatically. init redraws every view from one ShopSettingResponse, both at start and after
 * each successful save. The switch click and the order-way picker each build an edited
 * ShopSettingResponse and pass it to changeShopetting, which on success stores it in the field and
 * the cache and calls init again. The root device is loaded once in delayLoadData and replaced
 * from the SetAutoOrderDeviceActivity result.
 */
package com.dravivan.app.ui.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.activity.marketing.MarketingSweepSizeOrderActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.LoginEquipmentResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SweepSizeOrderSettingActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, CustomSwitch.OnClickButtonListener {

    @BindView(R.id.merchandise_state_rl)
    RelativeLayout merchandiseStateRl;
    @BindView(R.id.switch_status)
    CustomSwitch switchStatus;
    @BindView(R.id.tv_status_hint)
    TextView tvStatusHint;
    @BindView(R.id.tv_order_way)
    TextView tvOrderWay;
    @BindView(R.id.ll_order_way)
    LinearLayout llOrderWay;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_auto_device)
    LinearLayout llAutoDevice;
    @BindView(R.id.tv_sweep_size_order_status)
    TextView tvSweepSizeOrderStatus;

    private OptionPickerView orderReceivingTypePickerView;
    private ShopSettingResponse autoOrderShopSettingResponse;
    private LoginEquipmentResponse loginEquipmentResponse;

    /**
     * Zero-based order way matching MANUAL_ORDER or AUTO_ORDER; it also serves as the picker
     * position.
     */
    private int orderWay;

    public static final int MANUAL_ORDER = 0; //手动接单
    public static final int AUTO_ORDER = 1;  //自动接单

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx();
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_sweep_size_order_setting;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.sweep_size_order_setting, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With nothing cached for this code the argument is null, and init disables the switch and
        // hides both option rows.
        autoOrderShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.POS_SETTING.getSettingCode()));
        init(autoOrderShopSettingResponse);
    }

    private void init(ShopSettingResponse shopSettingResponse) {
        //判断开关
        if (shopSettingResponse != null) {
            // The switch state comes only from the server's open status; the switch never toggles
            // itself, see click.
            switchStatus.setOn(TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSettingResponse.getOpenStatus()));
            tvStatusHint.setText(StringFormat.formatForRes(switchStatus.isOn() ? R.string.common_open : R.string.common_close));
            llOrderWay.setVisibility(switchStatus.isOn() ? View.VISIBLE : View.GONE);
            if (shopSettingResponse.getShopSettingValues() != null && !shopSettingResponse.getShopSettingValues().isEmpty()) {
                for (ShopSettingValue shopSettingValue : shopSettingResponse.getShopSettingValues()) {
                    if (TextUtils.equals(shopSettingValue.getDefaultStatus(), EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus())) {
                        tvOrderWay.setText(shopSettingValue.getValueName());
                        // Setting values are 1-based numbers stored as strings and must parse as
                        // integers; e.g. value "2" gives orderWay 1, AUTO_ORDER, which shows the
                        // device row while the switch is on. If no value is marked default,
                        // orderWay and the device row keep their previous state.
                        orderWay = Integer.valueOf(shopSettingValue.getValue()) - 1;
                        llAutoDevice.setVisibility(switchStatus.isOn() && orderWay == AUTO_ORDER ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // With gestures off, a tap only reaches click, so the switch moves only after init
            // redraws it from a saved setting.
            switchStatus.setGestureEnabled(false);
            switchStatus.setOnClickButtonListener(this);
        } else {
            switchStatus.setOn(false);
            switchStatus.setGestureEnabled(false);
            switchStatus.setEnabled(false);
            llAutoDevice.setVisibility(View.GONE);
            llOrderWay.setVisibility(View.GONE);
            tvStatusHint.setText(StringFormat.formatForRes(R.string.common_close));
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The device row keeps its old text when the server returns no root device.
        getPresent().addHttpListener(ShopHttp.getRootEquipment(new CallBackIml<Response<LoginEquipmentResponse>>() {
            @Override
            public void handlerSuccess(Response<LoginEquipmentResponse> data) {
                if (data.getData() != null) {
                    loginEquipmentResponse = data.getData();
                    // Same name fallback as the device list, except the bracket shows online or
                    // offline status instead of the software type.
                    if (loginEquipmentResponse.isMobileVersion()){
                        tvDeviceName.setText(String.format("%1$s(%2$s)", !TextUtils.isEmpty(loginEquipmentResponse.getEquipmentAlias()) ? loginEquipmentResponse.getEquipmentAlias() : !TextUtils.isEmpty(loginEquipmentResponse.getEquipmentTypeName()) ? loginEquipmentResponse.getEquipmentTypeName() : !TextUtils.isEmpty(loginEquipmentResponse.getSn()) ? loginEquipmentResponse.getSn() : "未知设备", loginEquipmentResponse.isOnLine() ? getString(R.string.online) : getString(R.string.outline)));
                    } else {
                        tvDeviceName.setText(String.format("%1$s(%2$s)", !TextUtils.isEmpty(loginEquipmentResponse.getEquipmentAlias()) ? loginEquipmentResponse.getEquipmentAlias() : !TextUtils.isEmpty(loginEquipmentResponse.getSn()) ? loginEquipmentResponse.getSn() : "未知设备", loginEquipmentResponse.isOnLine() ? getString(R.string.online) : getString(R.string.outline)));
                    }
                }
            }
        }));
    }

    @OnClick({R.id.ll_auto_device, R.id.ll_order_way, R.id.tv_scan_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_auto_device:
                Intent intent = new Intent(this, SetAutoOrderDeviceActivity.class);
                intent.putExtra("shop_pos_device", loginEquipmentResponse);
                // SetAutoOrderDeviceActivity sends the chosen device back under the same
                // "shop_pos_device" key, read in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_order_way:
                showSelectedTypeDialog();
                break;
            case R.id.tv_scan_qrcode:
                IntentUtil.startActivity(this, MarketingSweepSizeOrderActivity.class, false);
                break;
        }
    }

    private void showSelectedTypeDialog() {
        if (orderReceivingTypePickerView == null) {
            // The picker is built once and reused; item positions must follow the 1-based setting
            // values minus one, e.g. position 0 is value "1".
            List<String> items = Arrays.asList(getResources().getStringArray(R.array.order_receiving));
            orderReceivingTypePickerView = new OptionPickerView<>(this, items, StringFormat.formatForRes(R.string.sweep_size_order_way), 0);
            orderReceivingTypePickerView.setOnPickItemListener(new OnPickStringItemListener() {
                @Override
                public void pickedItem(int TAG, int position, String item) {
                    // The edited copy is sent to the server; the field keeps the old setting until
                    // changeShopetting succeeds.
                    ShopSettingResponse newShopSettingResponse = DataUtil.copy(autoOrderShopSettingResponse, ShopSettingResponse.class);
                    if (newShopSettingResponse.getShopSettingValues() != null && !newShopSettingResponse.getShopSettingValues().isEmpty()) {
                        for (ShopSettingValue shopSettingValue : newShopSettingResponse.getShopSettingValues()) {
                            // Marks exactly the values whose number minus one equals the picked
                            // position as default and clears the rest; with no values nothing is
                            // saved.
                            if (position == Integer.valueOf(shopSettingValue.getValue()) - 1) {
                                shopSettingValue.setDefaultStatus(EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus());
                            } else {
                                shopSettingValue.setDefaultStatus(EnumManager.ShopSettingDefaultStatus.UN_DEFAULT.getStatus());
                            }
                        }
                        changeShopetting(newShopSettingResponse);
                    }
                }
            });
        }
        orderReceivingTypePickerView.showAtLocation(llOrderWay, Gravity.BOTTOM, 0, 0);
        // Preselects the current order way each time the picker is shown.
        orderReceivingTypePickerView.setCurrentItem(orderWay);
    }


    @Override
    public void click(View view) {
        ShopSettingResponse newShopSettingResponse = DataUtil.copy(autoOrderShopSettingResponse, ShopSettingResponse.class);
        // Requests the opposite of the switch's current state: CLOSE when it is on, OPEN when it
        // is off.
        newShopSettingResponse.setOpenStatus(switchStatus.isOn() ? EnumManager.OpenStatus.CLOSE.getStatus() : EnumManager.OpenStatus.OPEN.getStatus());
        changeShopetting(newShopSettingResponse);

    }

    public void changeShopetting(final ShopSettingResponse shopSettingResponse) {
        List<ShopSettingResponse> shopSettingResponses = new ArrayList<>();
        shopSettingResponses.add(shopSettingResponse);
        // The endpoint takes a list, so the single setting is wrapped in a one-element list.
        getPresent().addHttpListener(ShopSettingHttp.updateShopSetting(shopSettingResponses, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                // The sent object, not the response body, becomes the new state; it is written to
                // the cache and redrawn so the next edit starts from it.
                autoOrderShopSettingResponse = shopSettingResponse;
                ShopSettingCache.getInstance().put(autoOrderShopSettingResponse);
                init(autoOrderShopSettingResponse);
            }
        }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; request code 1 is the only request this activity
        // starts. The name is cleared first, so a result without a device leaves the row empty.
        if (RESULT_OK == resultCode) {
            LoginEquipmentResponse loginEquipmentResponse = data.getParcelableExtra("shop_pos_device");
            tvDeviceName.setText(null);
            if (loginEquipmentResponse != null) {
                this.loginEquipmentResponse = loginEquipmentResponse;
                if (this.loginEquipmentResponse.isMobileVersion()){
                    tvDeviceName.setText(String.format("%1$s(%2$s)", !TextUtils.isEmpty(loginEquipmentResponse.getEquipmentAlias()) ? loginEquipmentResponse.getEquipmentAlias() : !TextUtils.isEmpty(loginEquipmentResponse.getEquipmentTypeName()) ? loginEquipmentResponse.getEquipmentTypeName() : !TextUtils.isEmpty(loginEquipmentResponse.getSn()) ? loginEquipmentResponse.getSn() : "未知设备", loginEquipmentResponse.isOnLine() ? getString(R.string.online) : getString(R.string.outline)));
                } else {
                    tvDeviceName.setText(String.format("%1$s(%2$s)", !TextUtils.isEmpty(loginEquipmentResponse.getEquipmentAlias()) ? loginEquipmentResponse.getEquipmentAlias() : !TextUtils.isEmpty(loginEquipmentResponse.getSn()) ? loginEquipmentResponse.getSn() : "未知设备", loginEquipmentResponse.isOnLine() ? getString(R.string.online) : getString(R.string.outline)));
                }
            }
        }
    }
}
