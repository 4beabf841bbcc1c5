/*
 * Shows and saves the shop's stock-warning threshold setting. init first reads the general stock
 * setting from ShopSettingCache, then loads the threshold setting from the presenter, attaches
 * listeners, and fills in the toggle and value. The toggle can be switched on only while general
 * stock is open. Saving writes the open status, and the DEFAULT value when open, back into the
 * same loaded object. It sends that object as a one-element list and closes when the presenter
 * reports success.
 */
package com.dravivan.app.ui.activity.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.cate.impl.StockThresholdValueSettingPresenter;
import com.telvotra.app.presenter.cate.listener.IStockThresholdValueSettingContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * description：库存预警值设置
 */
public class StockThresholdValueSettingActivity extends
        BaseActivity<IStockThresholdValueSettingContract.Presenter, IStockThresholdValueSettingContract.View> implements IStockThresholdValueSettingContract.View {


    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tb_state)
    ToggleButton tbState;
    @BindView(R.id.et_setting_value)
    EditText etSettingValue;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.btn_save)
    Button btnSave;

    //当前false:关闭;true:开启
    private boolean openState;
    /**
     * Tracks the toggle as the user changes it, while openState keeps the state as loaded. Only
     * currentOpenState is saved.
     */
    private boolean currentOpenState;
    private ShopSettingResponse shopSettingResponse;
    /**
     * Value of the first setting entry marked "DEFAULT", shown in the input and replaced with the
     * input text on save.
     */
    private String value;

    /**
     * Static, so it is shared by every instance. It is recomputed from the cache on each init, and
     * a missing cache entry counts as closed.
     */
    public static boolean cateStockOpenState = false;

    @NonNull
    @Override
    protected IStockThresholdValueSettingContract.Presenter setPresent() {
        return new StockThresholdValueSettingPresenter(this);
    }

    @NonNull
    @Override
    protected IStockThresholdValueSettingContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_stock_threshold_value_setting;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.stock_threshold_value_setting, true);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    public void init() {
        ShopSettingResponse stockShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK.getSettingCode()));
        cateStockOpenState = stockShopSettingResponse != null && EnumManager.OpenStatus.isOpen(stockShopSettingResponse.getOpenStatus());
        initViewData();
        initListener();
        // setViewData runs after the listeners are attached, so setting the input text fires the
        // watcher and sets the save button's initial enabled state.
        setViewData();
    }

    public void initViewData() {
        shopSettingResponse = getPresent().getStockThreshold();
        // A missing response counts as closed. The method then returns early, leaving value null,
        // which shows as an empty input.
        openState = shopSettingResponse != null && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus());
        currentOpenState = openState;
        if (shopSettingResponse == null || shopSettingResponse.getShopSettingValues() == null || shopSettingResponse
                .getShopSettingValues().isEmpty()) {
            return;
        }
        for (int i = 0; i < shopSettingResponse.getShopSettingValues().size(); i++) {
            ShopSettingValue shopSettingValue = shopSettingResponse.getShopSettingValues().get(i);
            if ("DEFAULT".equals(shopSettingValue.getDefaultStatus())) {
                value = shopSettingValue.getValue();
                break;
            }
        }
    }

    public void initListener() {
        tbState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //先判断总库存是否开启
                    if (cateStockOpenState) {
                        currentOpenState = true;
                        tvState.setText(R.string.open);
                        rlSetting.setVisibility(View.VISIBLE);
                    } else {
                        currentOpenState = false;
                        showToast(CompatUtil.getString(StockThresholdValueSettingActivity.this, R.string.open_stock_threshold_tips));
                        tbState.setToggleOff();
                    }
                } else {
                    currentOpenState = false;
                    tvState.setText(R.string.close);
                    rlSetting.setVisibility(View.GONE);
                }
                // Runs after every toggle, because whether the button is enabled depends on the
                // open state.
                setSaveBtnEnabled();
            }
        });

        etSettingValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSaveBtnEnabled();
            }
        });
    }

    private void setViewData() {
        if (currentOpenState) {
            tbState.toggleOn();
        } else {
            tbState.toggleOff();
        }
        etSettingValue.setText(TextViewUtil.valueOf(value));
    }

    /**
     * Saving is blocked only when the setting is open with an empty value. For example, open with
     * an empty input disables the button, while closed with an empty input still allows saving the
     * closed state.
     */
    private void setSaveBtnEnabled() {
        if (currentOpenState && TextUtils.isEmpty(etSettingValue.getText().toString())) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Without a loaded setting there is nothing to update, so the click is ignored.
        if (shopSettingResponse == null) {
            return;
        }
        value = etSettingValue.getText().toString();
        shopSettingResponse.setOpenStatus(EnumManager.OpenStatus.getStatus(currentOpenState));
        // When closing, only the open status changes, and the stored DEFAULT value is kept. Only
        // the first DEFAULT entry is overwritten.
        if (currentOpenState && shopSettingResponse != null && shopSettingResponse.getShopSettingValues() != null
                && !shopSettingResponse.getShopSettingValues().isEmpty()) {
            for (int i = 0; i < shopSettingResponse.getShopSettingValues().size(); i++) {
                ShopSettingValue shopSettingValue = shopSettingResponse.getShopSettingValues().get(i);
                if ("DEFAULT".equals(shopSettingValue.getDefaultStatus())) {
                    shopSettingValue.setValue(value);
                    break;
                }
            }
        }

        List<ShopSettingResponse> shopSettingResponses = new ArrayList<>();
        shopSettingResponses.add(shopSettingResponse);
        getPresent().updateShopSetting(shopSettingResponses);
    }

    @Override
    public void updateShopSettingSuccess() {
        finish();
    }
}
