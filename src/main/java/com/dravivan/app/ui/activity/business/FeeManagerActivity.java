/*
 * Lists the shop's custom fees with the cover charge pinned on top and routes taps to the right
 * editor, applying each editor's result back to the list. initView loads flags and fees from
 * ShopSettingCache through getData, then builds the RecyclerView. It must run in that order
 * because the list and the desk flag are read while the adapter is built. A footer row opens
 * FeeNewActivity with request 100, fee rows open FeeEditActivity with request 101, and the cover
 * row opens EditCoverChargeActivity with REQUEST_CODE_COVER_FEE. onActivityResult matches those
 * request codes and adds, replaces or removes rows in the adapter. The contract callbacks below
 * are left empty.
 */
package com.dravivan.app.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.dravivan.app.ui.activity.desk.EditCoverChargeActivity;
import com.dravivan.app.ui.adapter.shop.CustomFeeAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.business.BusinessManagerPresenter;
import com.telvotra.app.presenter.business.IBusinessManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.LineTextView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * 功能描述:杂费管理
 */

public class FeeManagerActivity extends BaseActivity<IBusinessManagerContract.Presenter, IBusinessManagerContract.View>
        implements IBusinessManagerContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Fees read from the disk cache, kept only when they have values, with the cover charge
     * inserted at index 0 when it exists.
     */
    private List<ShopSettingResponse> customFeeArray;

    private CustomFeeAdapter customFeeAdapter;

    /**
     * True only when both the desk setting and the area setting are open; passed inverted to the
     * cover-charge editor.
     */
    private boolean areaOpen = false;
    private boolean isDeskSettingOpen = false;

    /**
     * Cover-charge setting from the cache, kept so it can be handed to its editor and swapped for
     * a fresh copy when that editor returns.
     */
    private ShopSettingResponse coverShopSetting;

    @BindView(R.id.rv_custom_fee)
    RecyclerView rvCustomFee;

    /**
     * Request code for EditCoverChargeActivity, kept apart from the literal 100 and 101 used for
     * new and edited fees.
     */
    public static final int REQUEST_CODE_COVER_FEE = 0x3001;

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
        return R.layout.activity_business_fee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getData must run first, because initView builds the adapter from the list and flag it
        // fills.
        getData();
        initView();
    }

    /**
     * Reads the table and area settings, the custom fee list and the cover charge from
     * ShopSettingCache, and sets the two open flags.
     */
    private void getData() {
        ShopSettingResponse deskSetting = ShopSettingCache.getInstance().getFromDisk(EnumManager.ShopSetting.TABLE.getSettingCode());
        ShopSettingResponse areaSetting = ShopSettingCache.getInstance().getFromDisk(EnumManager.ShopSetting.AREA.getSettingCode());

        isDeskSettingOpen = TextUtils.equals(deskSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus());

        // If no area setting is cached, areaOpen keeps its false default; if the desk setting is
        // closed, areaOpen is false whatever the area status.
        if (areaSetting != null) {
            areaOpen = isDeskSettingOpen && TextUtils.equals(areaSetting.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus());
        }

        showLoading();

        customFeeArray = ShopSettingCache.getInstance().getCustomFeesFromDisk();

        // The cover charge is read with get and the string form of its code, not with getFromDisk
        // like the other settings.
        coverShopSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()));

        hideLoading();

        // A missing cache entry becomes an empty list, so the later removal pass and add(0, …)
        // calls have a list to work on.
        if (customFeeArray == null) {
            customFeeArray = new ArrayList<>();
        } else {
            Timber.d("获取到的自定义配置=%s", customFeeArray.toString());
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        rvCustomFee.setLayoutManager(manager);

        // Drops fees without any values, removing through the iterator so the loop can go on while
        // the list shrinks; for example [A with no values, B with one value] and cover C end up as
        // [C, B].
        if (customFeeArray != null && !customFeeArray.isEmpty()) {
            Iterator<ShopSettingResponse> iterator = customFeeArray.iterator();
            while (iterator.hasNext()) {
                ShopSettingResponse shopSettingResponse = iterator.next();
                if (shopSettingResponse.getShopSettingValues() == null || shopSettingResponse.getShopSettingValues().isEmpty()) {
                    iterator.remove();
                }
            }
        }
        if (coverShopSetting != null) {
            customFeeArray.add(0, coverShopSetting);
        }
        customFeeAdapter = new CustomFeeAdapter(customFeeArray, isDeskSettingOpen);
        customFeeAdapter.setOnItemClickListener(this);

        // The footer is the entry point for a new fee; it passes the desk flag so the new-fee
        // screen can show or hide its notice.
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_common_line_text_view, null);
        LineTextView feeView = footView.findViewById(R.id.tv_data);
        feeView.setText(CompatUtil.getString(this, R.string.business_manager_add_fee_temp));
        feeView.showLine(false);
        feeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putBoolean("key_boolean", isDeskSettingOpen);
                // Request 100 pairs with result 200 in onActivityResult, which appends the
                // returned fee.
                IntentUtil.startActivityWithBundleForResult(FeeManagerActivity.this, FeeNewActivity.class, b, 100, false);
            }
        });

        customFeeAdapter.addFooterView(footView);

        rvCustomFee.setAdapter(customFeeAdapter);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.business_manager_other_charge_temp, true);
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cover row is found by its setting code, not by position, so it is recognised
        // wherever it sits.
        ShopSettingResponse response = customFeeAdapter.getItem(position);
        if (response != null && response.getSettingCode() == EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()) {
            Intent intent = new Intent(this, EditCoverChargeActivity.class);

            intent.putExtra("desk_area_edit_default_tee", !areaOpen);
            intent.putExtra(ShopSettingResponse.class.getSimpleName(), coverShopSetting);

            startActivityForResult(intent, REQUEST_CODE_COVER_FEE);
        } else {
            // Other fees go to FeeEditActivity with their position, so the result can update or
            // remove the same row.
            Bundle b = new Bundle();
            b.putBoolean("key_boolean", isDeskSettingOpen);
            b.putParcelable("key_obj", response);
            b.putInt("key_position", position);
            IntentUtil.startActivityWithBundleForResult(this, FeeEditActivity.class, b, 101, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are ignored, so a screen closed without returning data leaves the
        // list unchanged.
        if (data != null) {

            if (requestCode == 101) {
                // 201 brings back the edited fee and its position, and that row is replaced; a
                // missing position (-1) or a null fee skips the update.
                if (resultCode == 201) {
                    ShopSettingResponse editData = data.getParcelableExtra("key_obj");
                    int position = data.getIntExtra("key_position", -1);

                    if (position != -1 && editData != null) {
                        customFeeAdapter.setData(position, editData);
                    }
                } else if (resultCode == 202) {
                    int position = data.getIntExtra("key_position", -1);

                    if (position != -1) {
                        customFeeAdapter.remove(position);
                    }
                }
            } else if (requestCode == 100) {
                if (resultCode == 200) {
                    ShopSettingResponse editData = data.getParcelableExtra("key_obj");
                    if (editData != null) {
                        customFeeAdapter.addData(editData);
                    }
                }
            } else if (requestCode == REQUEST_CODE_COVER_FEE) {
                customFeeArray.remove(0);

                coverShopSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()));

                customFeeArray.add(0, coverShopSetting);

                customFeeAdapter.notifyItemChanged(0);
            }
        }
    }
}
