/*
 * Lets the user choose a kind of marketing activity to create and forwards to the matching editor.
 * On start it reads the cached shop business setting to learn whether dine-in mode is the default,
 * and the type picker then opens without a tap; the picked index becomes templateId and its label
 * fills the name field. Saving with index 0 is allowed only in dine-in mode and after a server
 * check of the shop's service status, while index 1 goes straight to the discount editor. When an
 * editor returns OK, this screen returns OK to its caller and closes, so the activity list
 * refreshes.
 */
package com.dravivan.app.ui.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.Arrays;
import java.util.List;

public class MarketingAddAcitivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.ll_select_activity_type)
    LinearLayout llSelectActivityType;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    /**
     * Index of the picked entry in the marketing_activity_type array; it stays 0 until a pick, but
     * saving is blocked while the name field is empty.
     */
    private int templateId;
    /**
     * Built lazily on first show and reused afterwards.
     */
    private OptionPickerView activityTypePickerView;

    /**
     *当前是否是堂食模式
     */
    private boolean isCurrentRunMode = false;

    @NonNull
    @Override
    protected BasePresentRx setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.manifest_marketing_add, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //判断门店营业模式
        ShopSettingResponse response = ShopSettingCache.getInstance().get(EnumManager.ShopSetting.BUSINESS.getSettingCode()+"");
        if(response!=null && response.getShopSettingValues()!=null && !response.getShopSettingValues().isEmpty()){
            for(ShopSettingValue shopSettingValue:response.getShopSettingValues()){
                // Only the dine-in value is checked, and the flag turns true only when that
                // value's default status is DEFAULT; nothing in the loop sets it back to false.
                if(shopSettingValue.getValueCode()==EnumManager.BUSINESS_MODE.BUSINESS_MODE_EAT.getType()){
                    if(TextUtils.equals(shopSettingValue.getDefaultStatus(), EnumManager.ShopSettingDefaultStatus.DEFAULT.getStatus())){
                        isCurrentRunMode = true;
                    }
                }
            }
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Opens the picker right after loading so the user chooses a type immediately.
        showSelectActivityType();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_marketing_activity;
    }


    @OnClick({R.id.ll_select_activity_type, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_activity_type:
                showSelectActivityType();
                break;
            case R.id.tv_save:
                // Only the picker writes this text, so an empty name means no type has been chosen
                // yet.
                if (TextUtils.isEmpty(tvActivityName.getText())) {
                    showToast(getString(R.string.marketing_please_select_type));
                    return;
                }
                // Index 0 leads to the bargain editor, index 1 to the discount editor; any other
                // index does nothing on save.
                if (templateId == 0) {
                    if (isCurrentRunMode) {
                        getShopExpiredTime();
                    } else {
                        showToast(getString(R.string.marketing_add_bargain_hint));
                    }
                } else if (templateId == 1) {
                    Intent intent = new Intent(this, MarketingDiscountActivity.class);
                    intent.putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                    // The request code is not checked on return; any OK result closes this screen.
                    startActivityForResult(intent, 4102);
                }
                break;
        }
    }

    public void getShopExpiredTime() {
        // The request is registered with the presenter, and only a success handler is supplied
        // here.
        getPresent().addHttpListener(ShopHttp.getShopExpiredTime(new CallBackIml<Response<ShopServiceTimeLeftResponse>>() {
            @Override
            public void handlerSuccess(Response<ShopServiceTimeLeftResponse> response) {
                ShopServiceTimeLeftResponse shopServiceTimeLeftResponse = response.getData();
                // Blocks creation when there is no data, the days remaining are negative, or the
                // status is not "ACTIVE"; for example 0 days with ACTIVE still opens the editor,
                // while -1 days shows the prompt.
                if (shopServiceTimeLeftResponse == null || shopServiceTimeLeftResponse.getDaysRemainning() < 0 || !TextUtils.equals(shopServiceTimeLeftResponse.getActivatedStatus(), "ACTIVE")) {
                    // The prompt's right button leads to the increment detail page where the
                    // feature can be opened.
                    PromptDialogManager.show(MarketingAddAcitivity.this, R.string.desk_setting_function_jurisdiction, R.string.desk_dredge, 0,
                            new PromptDialog.OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    //去开通
                                    IntentUtil.startActivity(MarketingAddAcitivity.this, IncrementDetailActivity.class, false);
                                }
                            });
                }else {
                    Intent intent = new Intent(MarketingAddAcitivity.this, MarketingBargainDetailsActivity.class);
                    intent.putExtra("key_operatetype", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                    startActivityForResult(intent, 4102);
                }
            }
        }));
    }

    private void showSelectActivityType() {
        // Because the picker is created once, its item list and listener are set up only on the
        // first call.
        if(activityTypePickerView==null){
            List<String> items = Arrays.asList(getResources().getStringArray(R.array.marketing_activity_type));
            activityTypePickerView = new OptionPickerView<>(this, items, StringFormat.formatForRes(R.string.activity_type),0);
            activityTypePickerView.setOnPickItemListener(new OnPickStringItemListener() {
                @Override
                public void pickedItem(int typeTag, int pick, String item) {
                    // The pick position becomes templateId directly, so the order of the
                    // marketing_activity_type array decides which editor opens on save.
                    templateId = pick;
                    tvActivityName.setText(item);
                }
            });
        }
        activityTypePickerView.showAtLocation(llSelectActivityType, Gravity.BOTTOM, 0 ,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from either editor is passed back as this screen's own OK result, and
        // MarketingActivitiesActivity refreshes both lists on it.
        if(RESULT_OK == resultCode){
            setResult(RESULT_OK);
            finish();
        }
    }
}
