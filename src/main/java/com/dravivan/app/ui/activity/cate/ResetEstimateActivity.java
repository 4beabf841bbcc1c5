/*
 * Edits the shop's reset-estimate setting: an on/off switch, a recovery time and a stock value,
 * saved through ShopSettingHttp. initView takes the setting from ShopSettingCache by its setting
 * code and requests it from the server only when the cache has none. Either path ends in
 * setViewShop, which copies the status and values into the views. The time picker sets timeValue,
 * and the toolbar save action copies the loaded setting, overwrites its status and values from the
 * views and sends it; on success that copy becomes the held setting and the cache entry.
 */
package com.dravivan.app.ui.activity.cate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.framework.common.BaseApplication;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.jzxiang.pickerview.data.Type;
import com.dravivan.app.ui.view.CustomTimePickerDialog;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopSettingHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 重新估价设置
 */

public class ResetEstimateActivity extends BaseActivity<IBasePresenter,IBaseView> implements IBaseView {


    @BindView(R.id.tb_state)
    ToggleButton tbState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.et_repertory)
    EditText etRepertory;

    /**
     * Null until the cache or the network supplies it; save refuses to run while it is null.
     */
    private ShopSettingResponse resetEstimateSetting;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_reset_estimate;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.reset_estimate,true);
        // The toolbar's right text acts as this screen's save button.
        getToolBarView().setRightText(getString(R.string.common_save));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                updateShopSetting();
            }
        });
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tbState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The listener only updates the label; save reads the status from tbState itself.
                tvState.setText(on ? R.string.open : R.string.close);
            }
        });
        // The cache is keyed by the setting code turned into a string.
        resetEstimateSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.RESET_ESTIMATE.getSettingCode()));
        if(resetEstimateSetting == null){
            getSettingForNet();
        }else{
            setViewShop();
        }
    }

    private void getSettingForNet(){
        getPresent().addHttpListener(ShopSettingHttp.getShopSetting(EnumManager.ShopSetting.RESET_ESTIMATE.getSettingCode(),new CallBackIml<Response<ShopSettingResponse>>(){
            @Override
            public void handlerSuccess(Response<ShopSettingResponse> data) {
                // A success without data shows a failure toast and leaves resetEstimateSetting
                // null, so save keeps refusing.
                if(data.getData() != null) {
                    resetEstimateSetting = data.getData();
                    setViewShop();
                    // The fetched setting is cached so later visits find it in initView without a
                    // request.
                    ShopSettingCache.getInstance().put(resetEstimateSetting);
                }else{
                    BaseApplication.getInstance().showToast(getString(R.string.get_setting_fail_recome));
                }

            }
        }));
    }

    private CustomTimePickerDialog timePickerDialog;
    /**
     * Holds the recovery time as "HH:mm", or an empty string after the "not set" button;
     * setViewShop fills it from the loaded value, so save writes that value back if the picker is
     * never used.
     */
    private String timeValue;

    @OnClick(R.id.ll_time)
    public void onViewClicked() {
        // The dialog is built once and reused; it starts at the clock time of the first tap.
        if (timePickerDialog == null) {
            timePickerDialog = new CustomTimePickerDialog.NewBuilder()
                    .setCancelStringId(getString(R.string.no_set))
                    .setSureStringId(getString(com.framework.R.string.sure))
                    .setTitleStringId(getString(R.string.select_recover_time))
                    .setHourText(getString(R.string.hour))
                    .setMinuteText(getString(R.string.min))
                    .setCyclic(false)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.HOURS_MINS)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
        }

        // A new listener is set on each tap, replacing the previous one.
        timePickerDialog.setOnClickListener(new CustomTimePickerDialog.OnClickListener() {
            @Override
            public void noSet() {
                timeValue = "";
                tvTime.setText(getString(R.string.no_set));
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void sure(long currentMillSeconds) {
                // Formats the picked instant as 24-hour hours and minutes in the default time
                // zone, e.g. half past two in the afternoon becomes "14:30".
                timeValue = new SimpleDateFormat("HH:mm").format(currentMillSeconds);
                tvTime.setText(timeValue);
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "time");
    }

    private void setViewShop(){
        // Any status other than OPEN, including null, shows the switch off.
        if(TextUtils.equals(resetEstimateSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())){
            tbState.setToggleOn();
            tvState.setText(R.string.open);
        }else{
            tbState.setToggleOff();
            tvState.setText(R.string.close);
        }

        if(resetEstimateSetting.getShopSettingValues() != null && !resetEstimateSetting.getShopSettingValues().isEmpty()) {
            for (ShopSettingValue value : resetEstimateSetting.getShopSettingValues()) {
                // 20131: 恢复时间，20132: 库存
                if (value.getValueCode() == 20131) {
                    timeValue = value.getValue();
                    // An empty stored time shows the "not set" label, while timeValue keeps the
                    // empty value for saving.
                    if (TextUtils.isEmpty(value.getValue())) {
                        tvTime.setText(getString(R.string.no_set));
                    } else {
                        tvTime.setText(value.getValue());
                    }
                } else if (value.getValueCode() == 20132) {
                    etRepertory.setText(value.getValue());
                }
            }
        }
    }

    private void updateShopSetting() {
        if(resetEstimateSetting == null){
            BaseApplication.getInstance().showToast(R.string.get_setting_fail_recome);
            return;
        }

        // The edited copy is what gets sent and, on success, becomes resetEstimateSetting.
        final ShopSettingResponse response = resetEstimateSetting.clone();
        response.setOpenStatus(tbState.isToggleOn() ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());

        if(response.getShopSettingValues() != null && !response.getShopSettingValues().isEmpty()) {
            for (ShopSettingValue value : response.getShopSettingValues()) {
                if (value.getValueCode() == 20131) {
                    value.setValue(timeValue);
                } else if (value.getValueCode() == 20132){
                    // An empty stock field is sent as "0".
                    value.setValue(TextUtils.isEmpty(etRepertory.getText()) ? "0" : etRepertory.getText().toString());
                }
            }
        }

        // The update call takes a list, so the single setting is wrapped in one.
        List<ShopSettingResponse> shopSettingResponses = new ArrayList<ShopSettingResponse>();
        shopSettingResponses.add(response);
        getPresent().addHttpListener(ShopSettingHttp.updateShopSetting(shopSettingResponses, new CallBackIml<Response<List<ShopSettingResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<ShopSettingResponse>> data) {
                ToastUtils.showLong("更改成功");
                // The reply body is not read; the locally edited copy becomes the held setting and
                // is cached under its setting code.
                resetEstimateSetting = response;

                ShopSettingCache.getInstance().put(resetEstimateSetting.getSettingCode(),resetEstimateSetting);
            }

        }));
    }

}
