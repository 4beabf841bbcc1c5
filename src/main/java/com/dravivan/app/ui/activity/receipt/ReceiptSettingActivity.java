/*
 * Shows receipt settings: a list of receipt-related shop settings, a switch for the
 * external-receipt setting, and a list of external receipt types. delayLoadData asks the presenter
 * for both lists, and the results come back through the View methods below. Those methods build
 * each adapter on the first success and replace its data on later ones. Tapping a setting row or
 * the switch sends that setting to updateShopSetting. updateShopSettigSuccess then copies the
 * returned open statuses onto the rows and the switch.
 */
package com.dravivan.app.ui.activity.receipt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.ui.adapter.ExReceiptAdapter;
import com.dravivan.app.ui.adapter.common.OnItemClickListener;
import com.dravivan.app.ui.adapter.desk.ShopSettingAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.receipt.IReceiptSettingContract;
import com.telvotra.app.presenter.receipt.ReceiptSettingPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 小票设置
 * </pre>
 */
public class ReceiptSettingActivity extends BaseActivity<IReceiptSettingContract.Presenter, IReceiptSettingContract.View> implements IReceiptSettingContract.View, OnItemClickListener<ShopSettingResponse>, CustomSwitch.OnClickButtonListener {
    @BindView(R.id.rv_shop_setting)
    RecyclerView rvShopSetting;
    @BindView(R.id.rv_custom_receipt_type)
    RecyclerView rvCustomReceiptType;
    @BindView(R.id.switch_external_receipt_type)
    CustomSwitch switchExternalReceiptType;
    private ShopSettingAdapter shopSettingAdapter;
    private ExReceiptAdapter exReceiptAdapter;
    /**
     * The external-receipt entry from the latest loaded or updated list; it stays null until such
     * an entry arrives, and click ignores taps while it is null.
     */
    private ShopSettingResponse exReceiptSetting;

    @NonNull
    @Override
    protected IReceiptSettingContract.Presenter setPresent() {
        return new ReceiptSettingPresenter(this);
    }

    @NonNull
    @Override
    protected IReceiptSettingContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_receipt_setting;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.receipt_setting, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With gestures off, a swipe cannot flip the switch locally; its shown state changes
        // through setOn in the success handlers.
        switchExternalReceiptType.setGestureEnabled(false);
        switchExternalReceiptType.setOnClickButtonListener(this);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The two requests are independent, and each result arrives through its own callback.
        getPresent().getListShopSettings();
        getPresent().getExReceiptList();
    }

    @Override
    public void getListShopSettingSuccess(List<ShopSettingResponse> shopSettings) {
        // Built lazily on the first success, starting empty and filled by setNewData below; later
        // calls reuse it.
        if (shopSettingAdapter == null) {
            shopSettingAdapter = new ShopSettingAdapter(null);
            shopSettingAdapter.setCanAllClose(false);
            shopSettingAdapter.setStatusDesc(getString(R.string.common_show), getString(R.string.common_hint));
            shopSettingAdapter.setOnItemClickListener(this);
            rvShopSetting.setHasFixedSize(true);
            rvShopSetting.setLayoutManager(new LinearLayoutManager(this));
            rvShopSetting.setAdapter(shopSettingAdapter);
        }
        // For null or empty input, the adapter keeps its previous rows, or stays empty on the
        // first load.
        if (shopSettings != null && !shopSettings.isEmpty()) {
            List<ShopSettingResponse> receiptSettings = new ArrayList<>();
            for (ShopSettingResponse shopSetting : shopSettings) {
                // The external-receipt entry drives the switch, which is on only when its
                // openStatus equals OPEN's status, and is kept out of the list. Other entries
                // appear only if their usedType is the normal-receipt type. For example,
                // [external, normal, another type] updates the switch and lists one row.
                if (shopSetting.getSettingCode() == EnumManager.ShopSetting.EXTERNAL_RECEIPT_WAY.getSettingCode()) {
                    exReceiptSetting = shopSetting;
                    switchExternalReceiptType.setOn(TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSetting.getOpenStatus()));
                } else if (TextUtils.equals(shopSetting.getUsedType(), EnumManager.UsedTypeEnum.NORMAL_RECEIPT.getUsedType())) {
                    receiptSettings.add(shopSetting);
                }
            }
            // Replaces all rows, so any setting missing from this response disappears from the
            // list.
            shopSettingAdapter.setNewData(receiptSettings);
        }
    }

    @Override
    public void getListShopSettingFail() {
        // The left button closes the screen; the right button retries only the shop settings
        // request, not the external receipt list.
        PromptDialogManager.show(this, R.string.common_dialog_getdata_fail,
                R.string.common_dialog_back, R.color.k4, new PromptDialog.OnClickLeftButtonListener() {
                    @Override
                    public void onClickLeftButton() {
                        finish();
                    }
                }, R.string.common_dialog_regetdata, R.color.k1, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        getPresent().getListShopSettings();
                    }
                }, false, false);
    }

    @Override
    public void updateShopSettigSuccess(List<ShopSettingResponse> shopSettings) {
        // Matches by setting code and copies only openStatus into the rows already shown, so codes
        // not on screen are skipped and no rows are added. The adapter must already exist from
        // getListShopSettingSuccess.
        for (ShopSettingResponse shopSetting : shopSettings) {
            if (shopSetting.getSettingCode() == EnumManager.ShopSetting.EXTERNAL_RECEIPT_WAY.getSettingCode()) {
                exReceiptSetting = shopSetting;
                switchExternalReceiptType.setOn(TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), shopSetting.getOpenStatus()));
            } else {
                for (ShopSettingResponse receiptSetting : shopSettingAdapter.getData()) {
                    if (receiptSetting.getSettingCode() == shopSetting.getSettingCode()) {
                        receiptSetting.setOpenStatus(shopSetting.getOpenStatus());
                    }
                }
            }
        }
        // One full refresh after every status has been copied.
        shopSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateShopSettigFail(Response response) {
        // Shows the server's message with a single confirm button and no retry.
        PromptDialogManager.show(this, response.getMsg(),
                R.string.common_sure, R.color.k4, null, 0,
                R.color.k1, null, false, false);
    }

    @Override
    public void getExReceiptListSuccess(List<ExPaymentResponse> exPaymentResponses) {
        if (exReceiptAdapter == null) {
            // The first result creates the adapter and hands it the presenter along with the list;
            // later results only replace the data.
            exReceiptAdapter = new ExReceiptAdapter(exPaymentResponses, getPresent());
            rvCustomReceiptType.setHasFixedSize(true);
            rvCustomReceiptType.setLayoutManager(new LinearLayoutManager(this));
            rvCustomReceiptType.setAdapter(exReceiptAdapter);
        } else {
            exReceiptAdapter.setNewData(exPaymentResponses);
        }
    }

    @Override
    public void deleteExReceiptSuccess(ExPaymentResponse exPaymentResponse) {
        // Removes the element that equals the returned response; if none matches, the list is
        // unchanged but still refreshed.
        exReceiptAdapter.getData().remove(exPaymentResponse);
        exReceiptAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, ShopSettingResponse shopSettingResponse) {
        // The tapped setting is sent as it is; the row's shown status changes only once
        // updateShopSettigSuccess runs.
        getPresent().updateShopSetting(shopSettingResponse);
    }

    @OnClick(R.id.tv_add_ex_receipt_type)
    public void onViewClicked() {
        getPresent().showExReceiptDialog(this, null, 0);
    }

    @Override
    public void click(View v) {
        // Before the settings list loads there is no external-receipt entry, so switch taps send
        // nothing.
        if (exReceiptSetting != null) {
            getPresent().updateShopSetting(exReceiptSetting);
        }
    }

}
