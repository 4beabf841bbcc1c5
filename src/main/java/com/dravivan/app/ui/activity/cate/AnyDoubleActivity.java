/*
 * Edits one "any two" package record: it takes the record from the "doubleData" extra or, when
 * none is passed, asks the presenter for the existing one by the DOUBLE_ANY package type, then
 * shows its price, commission, shelve state, sale-channel toggles, image and selected content. The
 * field data is the shared state that the clicks, activity results and presenter callbacks all
 * read and change. Saving runs as a chain: onViewClicked checks the price and that two or more
 * values are selected, then asks the presenter to generate SKUs. getSkuListSuccess writes price
 * and commission onto each SKU and calls add or update. The add or update callback returns the
 * record through save().
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.adapter.cate.AnyDoubleListAdapter;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.cate.impl.TwoSortsManagePresenter;
import com.telvotra.app.presenter.cate.listener.ITwoSortsManageContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 文件描述：任选两份
 */
public class AnyDoubleActivity extends BaseActivity<ITwoSortsManageContract.Presenter, ITwoSortsManageContract.View> implements ITwoSortsManageContract.View,
        RecyclerViewItemClickListener {

    /**
     * The view fields below are injected by ButterKnife from the ids in their annotations, so they
     * can be used only after the layout is bound.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tb_state)
    ToggleButton tbState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tb_shop_sell)
    ToggleButton tbShopSell;
    @BindView(R.id.tb_group_dinner_sell)
    ToggleButton tbGroupDinnerSell;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_to_add)
    TextView tvToAdd;
    @BindView(R.id.et_sales_commissions)
    EditText etSalesCommissions;
    @BindView(R.id.rl_sales_commissions)
    RelativeLayout rlSalesCommissions;

    /**
     * The record being edited. It stays null until the intent or the presenter supplies it.
     * Saving, category selection and image upload create an empty one when it is still null, and
     * the add and update callbacks replace it with the server's copy.
     */
    private MerchandiseResponse data;
    /**
     * The adapter is handed this list by reference, so setContentViewData clears and refills it in
     * place rather than assigning a new list.
     */
    private List<MerchandiseSkuValueResponse> contentList = new ArrayList<>();
    private AnyDoubleListAdapter adapter;
    private SelectPicturePopupWindow selectImgPW = null;
    /**
     * Set when a photo is taken, and passed back to GetImageUtils.onActivityResult so the camera
     * and crop results can be resolved.
     */
    private Uri photoUri;

    @Override
    @NonNull
    protected ITwoSortsManageContract.Presenter setPresent() {
        return new TwoSortsManagePresenter(this);
    }

    @Override
    @NonNull
    protected ITwoSortsManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_any_double;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Uses the same "doubleData" key that save() writes, so a caller can pass a record in and
        // read the edited one back.
        data = intent.getExtras().getParcelable("doubleData");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.any_double, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // With no record given, the existing package is fetched, and the reply arrives in
        // getAnyDoubleSuccess. Otherwise the list adapter is rebuilt for the passed record.
        if (data == null) {
            getPresent().getGoodsListByPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_ANY.getPackageType());
        } else {
            initListAdapter();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void initSelectCodePopupWindow() {
        // viewType 4097 takes a photo and keeps its Uri for onActivityResult, 4098 opens image
        // selection, and any other value does nothing.
        selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
            @Override
            public void onClick(View v, int viewType) {
                switch (viewType) {
                    case 4097:
                        photoUri = GetImageUtils.takePhoto(AnyDoubleActivity.this);
                        break;
                    case 4098:
                        GetImageUtils.selectImage(AnyDoubleActivity.this);
                        break;
                }
            }
        });
        selectImgPW.setWifiVisible(View.GONE);
    }

    public void init() {
        // The popup must exist before a click on rl_img can show it.
        initSelectCodePopupWindow();
        initViewData();
        initListener();
    }

    public void initViewData() {
        // The adapter must be created before setViewData, because setContentViewData ends with
        // adapter.refresh().
        initListAdapter();
        setViewData(data);
    }

    private void setViewData(MerchandiseResponse data) {
        // A null record only sets the default picture, leaving toggles, fields and the content
        // list as they are.
        if (data == null) {
            ivImg.setImageResource(R.mipmap.common_default_commodity_pic);
        } else {
            if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus().equals(data.getShelveState())) {
                tbState.toggleOn();
            } else {
                tbState.toggleOff();
            }
            // A zero amount leaves the field empty instead of showing a converted zero; non-zero
            // amounts go through DataUtil.fen2YuanToString.
            etPrice.setText(0 == data.getSellPrice() ? "" : DataUtil.fen2YuanToString(data.getSellPrice()));
            etSalesCommissions.setText(0 == data.getSalesExtractAmount() ? "" : DataUtil.fen2YuanToString(data.getSalesExtractAmount()));
            if (data.getMediaIds() != null && !data.getMediaIds().isEmpty()) {
                // Only the first media id is shown, loaded at 80 by 45 dp.
                String makeCodePhoto = GetImageUtils.getImageUrl(data.getMediaIds().get(0), ScreenUtil.dp2px(this, 80), ScreenUtil.dp2px(this, 45), 2);
                GlideUtil.getGlide(this, makeCodePhoto).into(ivImg);
            } else {
                ivImg.setImageResource(R.mipmap.common_default_commodity_pic);
            }
            // The commission row shows only when the cached shop setting for the sales extract
            // amount exists and is open. A missing cache entry hides it.
            ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting
                    .SALES_EXTRACT_AMOUNT.getSettingCode()));
            if (shopSettingResponse != null && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
                rlSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                rlSalesCommissions.setVisibility(View.GONE);
            }
            if (data.isShopSellEnabled()) {
                tbShopSell.toggleOn();
            } else {
                tbShopSell.toggleOff();
            }
            if (data.isEnterpriseSellEnabled()) {
                tbGroupDinnerSell.toggleOn();
            } else {
                tbGroupDinnerSell.toggleOff();
            }
            setContentViewData(data);
        }

    }

    /**
     * Only the values of the first SKU property are listed. If any link in that chain is null or
     * empty, the add prompt replaces the list. Clearing first stops repeated calls from
     * duplicating rows.
     */
    private void setContentViewData(MerchandiseResponse data) {
        contentList.clear();
        if (data.getSkuPropertyList() == null || data.getSkuPropertyList().isEmpty() || data.getSkuPropertyList().get(0) == null
                || data.getSkuPropertyList().get(0).getValues() == null || data.getSkuPropertyList().get(0).getValues().isEmpty()) {
            tvToAdd.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        } else {
            contentList.addAll(data.getSkuPropertyList().get(0).getValues());
            tvToAdd.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
        }
        adapter.refresh();
    }

    private void initListAdapter() {
        adapter = new AnyDoubleListAdapter(this, contentList);
        // Row clicks reach onItemClick, which reopens the selection screen.
        adapter.setItemClickListener(this);
        rvContent.setAdapter(adapter);
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(16777215)
                .sizeResId(R.dimen.j1).build());//分隔线
    }

    public void initListener() {
        // The label follows the shelve toggle: on shows hasBeenOn, off shows soldOut.
        tbState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    tvState.setText(R.string.hasBeenOn);
                } else {
                    tvState.setText(R.string.soldOut);
                }
            }
        });
        // Both the price and commission inputs are capped at 999999.99 by TextViewUtil.
        TextViewUtil.setEditTextMaxPriceRules(etPrice, 999999.99);
        TextViewUtil.setEditTextMaxPriceRules(etSalesCommissions, 999999.99);
    }

    @OnClick({R.id.rl_img, R.id.rl_content, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_img:
                selectImgPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_content:
                gotoSelectCate();
                break;
            case R.id.btn_save:
                // An empty price or one that parses to zero is rejected, so "0" and "0.00" both
                // show the toast.
                if (TextUtils.isEmpty(etPrice.getText().toString()) ||
                        0 == Double.parseDouble(etPrice.getText().toString())) {
                    showToast(CompatUtil.getString(this, R.string.the_price_cannot_be_0));
                } else {
                    // The record can still be null here, for example when the fetch returned
                    // nothing or has not finished.
                    if (data == null) {
                        data = new MerchandiseResponse();
                    }
                    // The first SKU property must exist and hold two or more values. With one
                    // selected value, the toast shows and nothing is sent.
                    if (data.getSkuPropertyList() == null || data.getSkuPropertyList().isEmpty() || data.getSkuPropertyList().get(0) == null) {
                        showToast(CompatUtil.getString(this, R.string.please_select_two_sorts_content));
                        return;
                    }
                    if (data.getSkuPropertyList().get(0).getValues() == null || 2 > data.getSkuPropertyList().get(0).getValues()
                            .size()) {
                        showToast(CompatUtil.getString(this, R.string.please_select_two_sorts_content));
                        return;
                    }
                    // The toggle states and the fixed package name are copied into the record now.
                    // The price and commission are applied later, per SKU, in getSkuListSuccess.
                    if (tbState.isToggleOn()) {
                        data.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus());
                    } else {
                        data.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
                    }
                    data.setShopSellEnabled(tbShopSell.isToggleOn());
                    data.setEnterpriseSellEnabled(tbGroupDinnerSell.isToggleOn());
                    data.setGoodsName(CompatUtil.getString(this, R.string.any_double));
                    // The server expands the selected property list into SKUs, and the reply comes
                    // back in getSkuListSuccess.
                    GetSkuListRequest getSkuListRequest = new GetSkuListRequest(EnumMerchandise.MERCHANDISE_SKU_TYPE.PACKAGE.getSkuType(), data.getSkuPropertyList());
                    getSkuListRequest.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_ANY.getPackageType());
                    getPresent().getSkuList(getSkuListRequest);
                }
                break;
        }
    }

    /**
     * Returns the current record under "doubleData" with RESULT_OK and closes the screen; it runs
     * only after add or update succeeds.
     */
    private void save() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("doubleData", data);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the selection screen with its title, request flag and the DOUBLE_ANY property type. It
     * also passes the record's existing DOUBLE_ANY property so the earlier choice can be shown.
     */
    public void gotoSelectCate() {
        Intent intent = new Intent(this, CateSelectToAddActivity.class);
        intent.putExtra("flag_title", CompatUtil.getString(this, R.string.select_any_two_sorts_content));
        intent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_ANY_DOUBLE);
        intent.putExtra("skuPropertyType", EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_ANY.getSkuPropertyType());
        SkuPropertyResponse skuPropertyResponse = null;
        if (data == null) {
            data = new MerchandiseResponse();
        }
        if (data.getSkuPropertyList() != null && !data.getSkuPropertyList().isEmpty()) {
            // If several properties match, the last one wins; with no match, null is sent.
            for (int i = 0; i < data.getSkuPropertyList().size(); i++) {
                if (EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_ANY.getSkuPropertyType().equals(data.getSkuPropertyList()
                        .get(i).getSkuPropertyType())) {
                    skuPropertyResponse = data.getSkuPropertyList().get(i);
                }
            }
        }
        intent.putExtra("skuPropertyResponse", skuPropertyResponse);
        // This request code is handled by the 4097 branch of onActivityResult.
        startActivityForResult(intent, 4097);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled for RESULT_OK and also for result code 96; anything else is ignored.
        if (RESULT_OK == resultCode || 96 == resultCode) {
            switch (requestCode) {
                case GetImageUtils.REQUEST_ALBUM:
                // Album and camera results are only handed to GetImageUtils. An upload starts only
                // from the REQUEST_CROP branch.
                case GetImageUtils.REQUEST_CAMERA: {
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data);
                }
                break;
                case GetImageUtils.REQUEST_CROP: {
                    // The crop result is uploaded through the presenter, which reports back
                    // through onUploadImageComplete or onUploadImageError.
                    getPresent().getUploadVoucher(GetImageUtils.onActivityResult(this, requestCode, photoUri, data));
                    break;
                }
                case 4097: {
                    // The returned property replaces the whole property list as its single entry,
                    // and the content list is redrawn from it.
                    SkuPropertyResponse skuPropertyResponse = data.getParcelableExtra("skuPropertyResponse");
                    if (this.data.getSkuPropertyList() == null) {
                        this.data.setSkuPropertyList(new ArrayList<SkuPropertyResponse>());
                    }
                    this.data.getSkuPropertyList().clear();
                    this.data.getSkuPropertyList().add(skuPropertyResponse);
                    setContentViewData(this.data);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any row click reopens the whole selection rather than editing that row.
        gotoSelectCate();
    }

    @Override
    public void getFixedDoubleSuccess(List<MerchandiseResponse> cateList) {

    }

    @Override
    public void getAnyDoubleSuccess(List<MerchandiseResponse> cateList) {
        // An empty reply leaves a fresh record without refreshing the views. Otherwise the first
        // record returned is shown.
        if (cateList == null || cateList.isEmpty()) {
            this.data = new MerchandiseResponse();
        } else {
            this.data = cateList.get(0);
            setViewData(data);
        }
    }

    @Override
    public void deleteTwoSortsSuccess(boolean status) {

    }

    @Override
    public void updateTwoSortsOrderSuccess(boolean status) {

    }

    @Override
    public void addTwoSortsSuccess(MerchandiseResponse cate) {
        // The server's record replaces the local one so that save() returns what was stored.
        data = cate;
        save();
    }

    @Override
    public void updateTwoSortsSuccess(MerchandiseResponse cate) {
        // Handled the same way as add: the returned record is kept and passed back to the caller.
        data = cate;
        save();
    }

    @Override
    public void getSkuListSuccess(GenerateSkuResponse generateSkuResponse) {
        // Both the generated SKUs and the SKU properties must be non-empty, or creation fails with
        // a toast.
        if (generateSkuResponse == null || generateSkuResponse.getSkus() == null || generateSkuResponse.getSkus().isEmpty()
                || generateSkuResponse.getSkuProperties() == null || generateSkuResponse.getSkuProperties().isEmpty()) {
            showToast(CompatUtil.getString(this, R.string.create_standard_failure));
        } else {
            // The price text was already checked as non-empty and non-zero in onViewClicked before
            // the request was sent, and it is converted to an integer through DataUtil.yuan2Fen.
            int price = DataUtil.yuan2Fen(Double.parseDouble(etPrice.getText().toString()));
            // An empty commission field means zero; otherwise it is converted the same way as the
            // price.
            long salesCommissions = 0;
            if (!TextUtils.isEmpty(etSalesCommissions.getText().toString())) {
                salesCommissions = DataUtil.yuan2Fen(Double.parseDouble(etSalesCommissions.getText().toString()));
            }
            // Every generated SKU gets the same price and commission, since the package has a
            // single price.
            for (int i = 0; i < generateSkuResponse.getSkus().size(); i++) {
                MerchandiseSkuResponse merchandiseSkuResponse = generateSkuResponse.getSkus().get(i);
                merchandiseSkuResponse.setSellPrice(price);
                merchandiseSkuResponse.setSalesExtractAmount(salesCommissions);
            }
            data.setSkuList(generateSkuResponse.getSkus());
            data.setSkuPropertyList(generateSkuResponse.getSkuProperties());
            data.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_ANY.getPackageType());
            data.setSkuType(EnumMerchandise.MERCHANDISE_SKU_TYPE.PACKAGE.getSkuType());
            // A record with no id is created, and one with an id is updated. Both replies lead to
            // save().
            if (TextUtils.isEmpty(data.getId())) {
                getPresent().addTwoSorts(data);
            } else {
                getPresent().updateTwoSorts(data);
            }
        }
    }

    @Override
    public void onUploadImageComplete(final long id) {
        // The view and toast changes are posted to the UI thread through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    data = new MerchandiseResponse();
                }
                if (data.getMediaIds() == null) {
                    data.setMediaIds(new ArrayList<Long>());
                }
                // The record keeps exactly one media id, so a new upload replaces the previous
                // image.
                data.getMediaIds().clear();
                data.getMediaIds().add(id);
                showToast(StringFormat.formatForRes(R.string.common_upload_success));
                // The preview loaded after upload uses 360 by 202 in the GetImageUtils URL, not
                // the dp sizes used in setViewData.
                String imageUrl = GetImageUtils.getImageUrl(id, 360, 202, 1);
                Glide.with(AnyDoubleActivity.this).load(imageUrl).into(ivImg);

            }
        });
    }

    @Override
    public void onUploadImageError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(StringFormat.formatForRes(R.string.common_upload_fail));

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionDenied = false;
        // A single denied permission is enough to show the dialog. An empty permissions array
        // counts as granted and goes straight to takePhoto.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//若用户未开启权限
                isPermissionDenied = true;
                break;
            }
        }

        if (isPermissionDenied) {
            // Pressing the dialog's right button closes every activity through
            // AppManager.finishAll.
            PromptDialogManager.show(this, R.string.permission_denied_title, R.string.permission_denied_content, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    AppManager.getInstance().finishAll();
                }
            });
        } else {
            // With every permission granted, the photo capture runs again and its Uri is stored
            // for onActivityResult.
            photoUri = GetImageUtils.takePhoto(this);
        }
    }

}
