/*
 * Edits the cover (tea-seat) charge of shop areas and the open/closed state of the cover-charge
 * shop setting, then submits both through a presenter. handleIntent reads the edit mode and the
 * setting, initView wires the adapter and switch, and delayLoadData asks the presenter for the
 * area list. getShopAreaListSuccess picks one of two modes: a single price field for the default
 * area, or a list of the non-default areas. The save button turns whichever mode is shown into
 * ShopAreaRequest objects. updateShopAreaSuccess closes the screen, returning RESULT_OK only when
 * the switch state changed.
 */
package com.dravivan.app.ui.activity.desk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.desk.CoverChargeAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.desk.DeskEditCoverCHargePresenter;
import com.telvotra.app.presenter.desk.IDeskEditCoverChargeContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.request.desk.ShopAreaRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditCoverChargeActivity extends BaseActivity<IDeskEditCoverChargeContract.Presenter, IDeskEditCoverChargeContract.View> implements CommonSettingView.OnSwitchChangeListener, IDeskEditCoverChargeContract.View {

    @BindView(R.id.common_cover_charge)
    CommonSettingView commonCoverCharge;
    @BindView(R.id.ll_default_area)
    LinearLayout llDefaultArea;
    @BindView(R.id.et_cover_price)
    EditText etCoverPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;

    private CoverChargeAdapter coverChargeAdapter;
    /**
     * The adapter is created over this exact list. New data must therefore be added into it, not
     * assigned as a new list, or the adapter would keep showing the old one.
     */
    private List<ShopAreaResponse> shopAreaResponses = new ArrayList<>();
    private ShopSettingResponse coverShopSetting;
    /**
     * Flips on every switch change rather than being set to true. Turning the switch on and then
     * off again returns it to false, so no result is reported.
     */
    private boolean isChangeCoverShopSetting = false;
    /**
     * Filled only in default-area mode. It stays null when the list has no entry marked as
     * default.
     */
    private ShopAreaResponse defaultArea;
    /**
     * Chooses default-area mode in getShopAreaListSuccess. It is true when the intent does not
     * carry the extra.
     */
    private boolean isEditDefaultValue = true;

    @NonNull
    @Override
    protected IDeskEditCoverChargeContract.Presenter setPresent() {
        return new DeskEditCoverCHargePresenter(this);
    }

    @NonNull
    @Override
    protected IDeskEditCoverChargeContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_edit_charge;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        isEditDefaultValue = intent.getBooleanExtra("desk_area_edit_default_tee", true);
        // The setting is read under the class's simple name as key. When it is absent, the switch
        // keeps its layout state and both initView and onSwitchChanged show a hint instead.
        coverShopSetting = intent.getParcelableExtra(ShopSettingResponse.class.getSimpleName());
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.desk_cover_charge, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        coverChargeAdapter = new CoverChargeAdapter(shopAreaResponses);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(coverChargeAdapter);

        if (coverShopSetting != null) {
            commonCoverCharge.setSwitchOpen(EnumManager.OpenStatus.isOpen(coverShopSetting.getOpenStatus()));
        } else {
            showToast(getString(R.string.business_setting_activity_cover_null_hint));
        }
        commonCoverCharge.setOnSwitchChangeListener(this);

        // Restricts the price field to the range 0.0 to 100000.0 while typing.
        etCoverPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etCoverPrice, 0.0, 100000.0, null, false, true));
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getShopAreaList();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        List<ShopAreaRequest> shopAreaRequests = new ArrayList<>();
        // In list mode the adapter holds the non-default areas and each becomes a request. Default
        // areas are skipped here, on top of their removal at load time. In default-area mode the
        // adapter is empty, so the default area is sent with the typed price. If no default area
        // was found, an empty request list is still submitted.
        if (coverChargeAdapter.getItemCount() > 0) {
            for (ShopAreaResponse shopAreaResponse : coverChargeAdapter.getData()) {
                if (shopAreaResponse.isDefaultStatus()) {
                    continue;
                }
                ShopAreaRequest shopAreaRequest = new ShopAreaRequest(shopAreaResponse);
                shopAreaRequests.add(shopAreaRequest);
            }
        } else if(defaultArea != null){
            ShopAreaRequest shopAreaRequest = new ShopAreaRequest(defaultArea);
            // An empty field means a fee of 0. Otherwise the typed value is converted with
            // DataUtil.yuan2Fen before it is sent.
            shopAreaRequest.setTeaSeatFee(TextUtils.isEmpty(etCoverPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etCoverPrice.getText().toString())));
            shopAreaRequests.add(shopAreaRequest);
        }
        getPresent().updateShopArea(shopAreaRequests, coverShopSetting, isChangeCoverShopSetting);
    }

    @Override
    public void getShopAreaListSuccess(List<ShopAreaResponse> shopAreaResponses) {
        // On a null or empty list the method returns before making tvSave visible, so nothing can
        // be submitted from this load.
        if (shopAreaResponses == null || shopAreaResponses.isEmpty()) {
            showToast(StringFormat.formatForRes(R.string.common_hint_getdata_fail));
            return;
        }
        tvSave.setVisibility(View.VISIBLE);
        // Default-area mode is used when requested or when there is at most one area. For example,
        // with the flag false and three areas, the list mode below is shown.
        if (isEditDefaultValue || shopAreaResponses.size() <= 1) {
            llDefaultArea.setVisibility(View.VISIBLE);
            recylerView.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);

            for (ShopAreaResponse shopAreaResponse : shopAreaResponses) {
                if (shopAreaResponse.isDefaultStatus()) {
                    defaultArea = shopAreaResponse;
                    // A fee of 0 leaves the field empty, and saving an empty field sends 0 again.
                    // The loop stops at the first default area.
                    if (defaultArea.getTeaSeatFee() > 0) {
                        etCoverPrice.setText(DataUtil.fen2YuanToString(shopAreaResponse.getTeaSeatFee()));
                    }
                    break;
                }
            }
            return;
        }
        llDefaultArea.setVisibility(View.GONE);
        recylerView.setVisibility(View.VISIBLE);
        tvDesc.setVisibility(View.VISIBLE);

        // Removes the default areas from the list passed in, so list mode never shows or sends
        // them.
        Iterator<ShopAreaResponse> iterator = shopAreaResponses.iterator();
        while (iterator.hasNext()) {
            ShopAreaResponse shopAreaResponse = iterator.next();
            if (shopAreaResponse.isDefaultStatus()) {
                iterator.remove();
            }
        }
        // Appends to whatever the adapter list already holds, then refreshes the RecyclerView.
        this.shopAreaResponses.addAll(shopAreaResponses);
        coverChargeAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateShopAreaSuccess() {
        // Closes the screen even when nothing changed. RESULT_OK is set only after an odd number
        // of switch changes.
        if (isChangeCoverShopSetting) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    public void onSwitchChanged(CommonSettingView commonSettingView, boolean isOpen) {
        switch (commonSettingView.getId()) {
            case R.id.common_cover_charge:
                if (coverShopSetting != null) {
                    isChangeCoverShopSetting = !isChangeCoverShopSetting;
                    coverShopSetting.setOpenStatus(isOpen ? EnumManager.OpenStatus.OPEN.getStatus() : EnumManager.OpenStatus.CLOSE.getStatus());
                } else {
                    showToast(getString(R.string.business_setting_activity_cover_null_hint));
                }
                break;
        }
    }
}
