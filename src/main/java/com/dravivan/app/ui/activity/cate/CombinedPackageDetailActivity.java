/*
 * Drives a screen that creates or edits a combo package, a merchandise built from multiple-select
 * SKU property groups. Whether a MerchandiseResponse arrives in the intent decides NEW or EDIT
 * mode, and the mode sets the title, which fields are filled and how save and delete behave. Name,
 * description and group editing go to sub-screens through startActivityForResult; onActivityResult
 * writes their results back into both merchandiseResponse's property list and the adapter's
 * skuPropertyResponses list, which must be changed together. Pictures are taken, cropped and
 * uploaded, then recorded as the single media id. Saving goes through the presenter:
 * createMerchandise copies the form into merchandiseResponse, generateSkuSuccess picks save or
 * update, and each success callback returns the merchandise to the caller and finishes.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.joooonho.SelectableRoundedImageView;
import com.dravivan.app.ui.adapter.cate.CateCombinedAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.ShowBigPictureDialog;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.presenter.cate.impl.CateCombinedPresenter;
import com.telvotra.app.presenter.cate.listener.ICateCombinedContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 创建套餐-修改套餐
 */
public class CombinedPackageDetailActivity extends BaseActivity<ICateCombinedContract.Presenter, ICateCombinedContract.View> implements ICateCombinedContract.View, AdapterJumpStatementsListener<SkuPropertyResponse>, AdapterClickEidtListener<SkuPropertyResponse>, CustomSwitch.OnClickButtonListener, InputTextDetection.IDetectionListener {

    @BindView(com.dravivan.print.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_combo_num)
    LinearLayout llComboNum;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.ll_combo_member_price)
    LinearLayout llComboMemberPrice;
    @BindView(R.id.et_member_price)
    EditText etMemberPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_sales_commissions)
    EditText etSalesCommissions;
    @BindView(R.id.switch_combo_status)
    CustomSwitch switchComboStatus;
    @BindView(R.id.tv_combo_status)
    TextView tvComboStatus;
    @BindView(R.id.rv_combolist)
    RecyclerView rvCombolist;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tb_shop_sell)
    ToggleButton tbShopSell;
    @BindView(R.id.tb_group_dinner_sell)
    ToggleButton tbGroupDinnerSell;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;
    @BindView(R.id.img_combo)
    SelectableRoundedImageView imgCombo;
    @BindView(R.id.ll_select_photo)
    LinearLayout llSelectPhoto;
    @BindView(R.id.ll_combo_desc)
    LinearLayout llComboDesc;
    @BindView(R.id.tv_combo_desc)
    TextView tvComboDesc;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.rl_sales_commissions)
    RelativeLayout rlSalesCommissions;

    /**
     * Created in initView over skuPropertyResponses; every change made to that list here is
     * followed by notifyDataSetChanged.
     */
    private CateCombinedAdapter cateCombinedAdapter;
    /**
     * Set to true only in the add-group and edit-group result branches of onActivityResult, then
     * passed with every operateMerchandise call.
     */
    private boolean isChangeCateList = false;
    /**
     * Holds the NEW or EDIT type code; it is set in handleIntent and set again in initView from
     * the same null test on merchandiseResponse.
     */
    private int operationType;
    /**
     * Holds only the COMPOSE_MORE_SELECT groups shown in the list; each add or remove here is
     * paired with the same change to merchandiseResponse.getSkuPropertyList().
     */
    private List<SkuPropertyResponse> skuPropertyResponses = new ArrayList<>();
    /**
     * In EDIT mode this is the object passed in and is mutated in place; in NEW mode initView
     * replaces null with an empty instance so later writes need no null check.
     */
    private MerchandiseResponse merchandiseResponse;
    /**
     * Set when a photo is taken, from the chooser or after permissions are granted, and handed
     * back to GetImageUtils for the camera and crop results.
     */
    private Uri photoUri;

    private SelectPicturePopupWindow selectImgPW = null; //图片选择PopupWindow
    private PopupWindow wiFiTransfePW = null;//WiFi传图PopupWindow
    /**
     * Watches the views in editTexts and reports through onDetectionFinish, which enables or
     * disables tvSave.
     */
    private InputTextDetection<CustomBackgroundTextView> inputTextDetection;
    /**
     * Filled in initView with the inputs that must be non-empty before saving; optional inputs are
     * left out.
     */
    private List<TextView> editTexts = new ArrayList<>();

    @NonNull
    @Override
    protected ICateCombinedContract.Presenter setPresent() {
        return new CateCombinedPresenter(this);
    }

    @NonNull
    @Override
    protected ICateCombinedContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_combined_combo;
    }

    /**
     * A missing merchandiseResponse extra means NEW mode; any parcelled merchandise means EDIT
     * mode.
     */
    @Override
    protected void handleIntent(Intent paramIntent) {
        super.handleIntent(paramIntent);
        merchandiseResponse = paramIntent.getParcelableExtra("merchandiseResponse");
        if (merchandiseResponse == null) {
            operationType = EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType();
        } else {
            operationType = EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType();
        }
    }


    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Picks the add-combo title for NEW and the details title for EDIT; this depends on
        // handleIntent having already set operationType.
        setToolBarView(operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() ? getString(R.string.combo_add_combined) : getString(R.string.combo_add_combined_details), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The number row is shown only when the product-number setting exists and its status
        // equals OPEN; the same flag later decides whether etNumber is required.
        ShopSettingResponse productNumSetting = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()));
        boolean isShowComboNum = null != productNumSetting && TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), productNumSetting.getOpenStatus());
        llComboNum.setVisibility(isShowComboNum ? View.VISIBLE : View.GONE);
        // The member price row starts hidden and is shown only when the discount type is
        // MEMBER_PRICE_BENEFIT. If the setting cannot be loaded, the screen shows a toast and
        // closes. Whether this callback runs before the edit-mode fill below depends on
        // ShopSettingCache, and the member price is filled only if the row is already visible
        // then.
        ShopSettingCache.getInstance()
                .getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
                    @Override
                    public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                        if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                            llComboMemberPrice.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void operationFail() {
                        ToastUtils.showToast(CombinedPackageDetailActivity.this, CompatUtil.getString(CombinedPackageDetailActivity.this, R.string.get_member_discount_fail));
                        finish();
                    }
                });
        // The sales commission row is shown only when that shop setting exists and is open, and is
        // hidden otherwise.
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT.getSettingCode()));
        if (null != shopSettingResponse && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
            rlSalesCommissions.setVisibility(View.VISIBLE);
        } else {
            rlSalesCommissions.setVisibility(View.GONE);
        }

        // This activity is both listeners: delete taps arrive in onClickEdit and row taps in
        // jumpStatements.
        cateCombinedAdapter = new CateCombinedAdapter(skuPropertyResponses);
        cateCombinedAdapter.setAdapterClickEidtListener(this);
        cateCombinedAdapter.setJumpStatementsListener(this);
        rvCombolist.setLayoutManager(new LinearLayoutManager(this));
        rvCombolist.setAdapter(cateCombinedAdapter);
        if (merchandiseResponse != null) {
            operationType = EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType();
            // Only the first media id is shown; with no media ids the default commodity picture is
            // used.
            if (merchandiseResponse.getMediaIds() != null && merchandiseResponse.getMediaIds().size() > 0) {
                Glide.with(this).load(GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1)).into(imgCombo);
            } else {
                imgCombo.setImageResource(R.mipmap.common_default_commodity_pic);
            }
            // The switch is on only when the stored shelve state equals ON_LINE; any other state,
            // including null, shows the offline label.
            switchComboStatus.setOn((TextUtils.equals(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus(), merchandiseResponse.getShelveState())));
            tvComboStatus.setText(switchComboStatus.isOn() ? getString(R.string.cate_add_combo_isonline) : getString(R.string.cate_add_combo_had_outline));
            tvName.setText(merchandiseResponse.getGoodsName());
            etNumber.setText(merchandiseResponse.getGoodsNumber());
            // The stored fen amounts are shown as yuan text through fen2YuanToString.
            etPrice.setText(DataUtil.fen2YuanToString(merchandiseResponse.getSellPrice()));
            // A member price of zero or less is left blank, including the Integer.MIN_VALUE that
            // createMerchandise writes for an empty field.
            if (merchandiseResponse.getMemberPrice() > 0 && llComboMemberPrice.getVisibility() == View.VISIBLE) {
                etMemberPrice.setText(DataUtil.fen2YuanToString(merchandiseResponse.getMemberPrice()));
            }
            // A zero commission shows as an empty field, so the user sees no value rather than 0.
            etSalesCommissions.setText(0L == merchandiseResponse.getSalesExtractAmount() ? "" : DataUtil.fen2YuanToString(merchandiseResponse.getSalesExtractAmount()));
            tvComboDesc.setText(merchandiseResponse.getDescription());

            // Only COMPOSE_MORE_SELECT properties are listed; properties of any other type stay in
            // merchandiseResponse's list and are never shown or edited.
            for (SkuPropertyResponse property : merchandiseResponse.getSkuPropertyList()) {
                if (TextUtils.equals(property.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType())) {
                    skuPropertyResponses.add(property);
                }
            }
            cateCombinedAdapter.notifyDataSetChanged();
            // Hides the add entry when ten or more groups are loaded; the ll_add click checks the
            // same limit of ten for groups added later.
            if (skuPropertyResponses.size() >= 10) {
                tvAdd.setVisibility(View.GONE);
            }
            if (merchandiseResponse.isShopSellEnabled()) {
                tbShopSell.toggleOn();
            } else {
                tbShopSell.toggleOff();
            }
            if (merchandiseResponse.isEnterpriseSellEnabled()) {
                tbGroupDinnerSell.toggleOn();
            } else {
                tbGroupDinnerSell.toggleOff();
            }
            // Gives initial focus to the switch row so none of the edit fields takes focus when
            // the screen opens.
            llSwitch.setFocusableInTouchMode(true);
            llSwitch.requestFocus();

            tvSave.setText(R.string.common_save);
            tvDelete.setText(R.string.common_delete);
        } else {
            // NEW mode hides the status switch row and the delete button, and starts from an empty
            // merchandise.
            imgCombo.setImageResource(R.mipmap.common_default_commodity_pic);
            operationType = EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType();
            llSwitch.setVisibility(View.GONE);
            merchandiseResponse = new MerchandiseResponse();
            tvDelete.setVisibility(View.GONE);
        }
        switchComboStatus.setOnClickButtonListener(this);

        // 价格输入监听
        etMemberPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etMemberPrice, 0.00, 1000000.00, null, false, true));
        // Both price fields are limited to the range 0 to 1,000,000 by LimitInputRangeTextWatcher;
        // the commission field is capped at 999999.99 by TextViewUtil.
        etPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etPrice, 0.00, 1000000.00, null, false, true));
        TextViewUtil.setEditTextMaxPriceRules(etSalesCommissions, 999999.99);

        // Name and price are always required, and the number only when its row is shown; member
        // price and commission are optional.
        editTexts.add(tvName);
        editTexts.add(etPrice);
        if (isShowComboNum) {
            editTexts.add(etNumber);
        }
        // Detection runs on the main looper, so onDetectionFinish can change tvSave directly.
        inputTextDetection = new InputTextDetection<>(tvSave, editTexts, getMainLooper(), this);
    }

    @OnClick({R.id.ll_combo_desc, R.id.ll_name, R.id.tv_save, R.id.tv_delete, R.id.ll_add, R.id.img_combo, R.id.ll_select_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_combo:
                // If an image is already uploaded, a tap on it opens a large preview; with no
                // image it opens the upload chooser instead.
                if (merchandiseResponse.getMediaIds() != null && merchandiseResponse.getMediaIds().size() > 0) {
                    new ShowBigPictureDialog.Builder()
                            .setContext(this)
                            .setUrl(GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1))
                            .builder();
                } else {
                    showWayToUploadPicture();
                }
                break;
            case R.id.ll_select_photo:
                showWayToUploadPicture();
                break;
            case R.id.ll_name:      //套餐名称
                // Opens the shared text editor for the name, limited to 25 characters; the result
                // comes back under request code 8194 as inputValue.
                Intent i = new Intent(this, CommonEditActivity.class);
                i.putExtra("text_title", getString(R.string.combo_name));
                i.putExtra("text_desc", getString(R.string.combo_please_input_combo_name));
                i.putExtra("maxlength", 25);
                i.putExtra("rawData", tvName.getText().toString());
                startActivityForResult(i, 8194);
                break;
            case R.id.ll_add:   //添加套餐组
                // Below ten groups, this merges the values of every existing group into one
                // SkuPropertyResponse and passes it as not_choose_skuPropertyResponse. For
                // example, groups holding 2 and 3 values produce one object with 5 values. The new
                // group returns under request code 4105.
                if (cateCombinedAdapter.getData().size() < 10) {
                    SkuPropertyResponse notChooseSkuPropertyResponse = new SkuPropertyResponse();
                    notChooseSkuPropertyResponse.setValues(new ArrayList<>());
                    for (SkuPropertyResponse getSkuPropertyResponse : cateCombinedAdapter.getData()) {
                        if (getSkuPropertyResponse.getValues() != null) {
                            notChooseSkuPropertyResponse.getValues().addAll(getSkuPropertyResponse.getValues());
                        }
                    }
                    Intent intent = new Intent(CombinedPackageDetailActivity.this, CombinedPackageAddCombinedGroupActivity.class);
                    intent.putExtra("not_choose_skuPropertyResponse", notChooseSkuPropertyResponse);
                    startActivityForResult(intent, 4105);
                } else {
                    showToast(getString(R.string.combo_add_combined_limit));
                }
                break;
            case R.id.tv_save:      //保存数据
                // A NEW combo is sent with the ON_LINE shelve state; an EDIT passes null as the
                // state argument.
                if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                    getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus(), isChangeCateList);
                } else {
                    getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(), null, isChangeCateList);
                }
                break;
            case R.id.tv_delete:
                // In NEW mode this sends a NEW operation with the OFF_LINE state instead of
                // deleting; the button is hidden in that mode.
                if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                    getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(), EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus(), isChangeCateList);
                } else {
                    // A combo that has joined any activity gets a close-only prompt and is not
                    // deleted. Otherwise the user must confirm before the DELETE operation is
                    // sent.
                    boolean isJoinActiviy = false;
                    if(merchandiseResponse.getJoinedActivityIds()!=null && !merchandiseResponse.getJoinedActivityIds().isEmpty()){
                        isJoinActiviy = true;
                    }
                    if(isJoinActiviy){
                        PromptDialogManager.show(this, R.string.cate_charge_delete_combo_hint_activity, R.string.close, 0, null);
                    }else {
                        PromptDialogManager.show(this, R.string.combo_delete_hint, R.string.common_delete, 0, new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType(), null, isChangeCateList);
                            }
                        });
                    }

                }
                break;
            case R.id.ll_combo_desc:
                // Same editor as the name, limited to 25 characters; it also passes request_type,
                // and the result returns under request code 8196.
                Intent intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.combo_desc));
                intent.putExtra("text_desc", getString(R.string.combo_please_input_desc));
                intent.putExtra("maxlength", 25);
                intent.putExtra("request_type", 8196);
                intent.putExtra("rawData", tvComboDesc.getText());
                startActivityForResult(intent, 8196);
                break;
            default:
                break;

        }
    }

    /**
     * Creates the chooser popup once and reuses it. Type 4097 takes a photo and keeps its Uri,
     * 4098 opens the album, and 4099 shows the WiFi transfer popup; the popup is dismissed before
     * any of these runs.
     */
    public void showWayToUploadPicture() {
        if (this.selectImgPW == null) {
            this.selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
                @Override
                public void onClick(View view, int type) {
                    selectImgPW.dismiss();
                    switch (type) {
                        case 4097:
                            photoUri = GetImageUtils.takePhoto(CombinedPackageDetailActivity.this);
                            break;
                        case 4098:
                            GetImageUtils.selectImage(CombinedPackageDetailActivity.this);
                            break;
                        case 4099:
                            showWiFiTransfePopupWindow();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        this.selectImgPW.showAtLocation(llSelectPhoto, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the WiFi transfer popup once, with a close button, and reuses it afterwards. The
     * window behind it is dimmed to 0.3 while it shows, and the dismiss listener restores 1.
     */
    public void showWiFiTransfePopupWindow() {
        if (this.wiFiTransfePW == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View wiFiView = mLayoutInflater.inflate(R.layout.view_popup_window_wifi_transfe, null);
            Button btn_close = (Button) wiFiView.findViewById(R.id.btn_close);
            View.OnClickListener click = new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_close:
                            wiFiTransfePW.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };
            btn_close.setOnClickListener(click);
            this.wiFiTransfePW = CommonUtil.createPopupWindow(this.wiFiTransfePW, wiFiView);
            this.wiFiTransfePW.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);//动态获取PopupWindow的大小
            this.wiFiTransfePW.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            // Drawable alpha runs from 0 to 255, so 50 leaves the popup background mostly
            // transparent.
            this.wiFiTransfePW.getBackground().setAlpha(50);
            this.wiFiTransfePW.setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
            this.wiFiTransfePW.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    ScreenUtil.setBackgroundAlpha(CombinedPackageDetailActivity.this, 1f);
                }
            });
        }
        this.wiFiTransfePW.showAtLocation(llSelectPhoto, Gravity.BOTTOM, 0, 0);
        ScreenUtil.setBackgroundAlpha(this, 0.3f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for RESULT_OK or code 96; any other result code, such as a
        // cancel, is ignored.
        if (Activity.RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                // Album and camera results are only passed on to GetImageUtils; only the crop
                // result yields the value that is sent for upload.
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data);
                    break;
                case GetImageUtils.REQUEST_CROP:
                    getPresent().getUploadVoucher(GetImageUtils.onActivityResult(this, requestCode, photoUri, data));
                    break;
                case 8194:
                    tvName.setText(data.getStringExtra("inputValue"));
                    break;
                case 8196:
                    tvComboDesc.setText(data.getStringExtra("inputValue"));
                    break;
                // Inserts the new group at the front of both lists, creating the merchandise list
                // first when it is null.
                case 4105: //添加套餐组
                    isChangeCateList = true;
                    SkuPropertyResponse skuPropertyResponse = data.getParcelableExtra("skuPropertyResponse");
                    if (merchandiseResponse.getSkuPropertyList() == null) {
                        merchandiseResponse.setSkuPropertyList(new ArrayList<SkuPropertyResponse>());
                    }

                    // skuPropertyResponses is set at declaration and never reassigned, so this
                    // branch always runs.
                    if (skuPropertyResponses != null) {
                        inputTextDetection.runCheck(0);
                        merchandiseResponse.getSkuPropertyList().add(0, skuPropertyResponse);
                        skuPropertyResponses.add(0, skuPropertyResponse);
                        cateCombinedAdapter.notifyDataSetChanged();
                    }
                    break;
                // If the type extra is missing it defaults to NEW, which takes the update path.
                case 4132: //编辑套餐组
                    isChangeCateList = true;
                    SkuPropertyResponse updateSkuPropertyResponse = data.getParcelableExtra("skuPropertyResponse");
                    int type = data.getIntExtra("type_manager_operation", EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                    // The returned group is a copy unparcelled from the intent, so remove(Object)
                    // finds a match only if SkuPropertyResponse.equals compares content.
                    if (type == EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType()) {
                        merchandiseResponse.getSkuPropertyList().remove(updateSkuPropertyResponse);
                        skuPropertyResponses.remove(updateSkuPropertyResponse);
                        cateCombinedAdapter.notifyDataSetChanged();
                        inputTextDetection.runCheck(0);
                    } else {
                        // Removes every group whose id matches the edited one, from both lists,
                        // then puts the edited group first. Editing the third group therefore
                        // moves it to the top. Two null ids count as equal here. The iterator's
                        // own remove avoids a ConcurrentModificationException.
                        Iterator<SkuPropertyResponse> iterator = skuPropertyResponses.iterator();

                        while (iterator.hasNext()) {
                            SkuPropertyResponse existingSkuPropertyResponse = iterator.next();
                            if (TextUtils.equals(updateSkuPropertyResponse.getId(), existingSkuPropertyResponse.getId())) {
                                merchandiseResponse.getSkuPropertyList().remove(existingSkuPropertyResponse);
                                iterator.remove();
                            }
                        }
                        merchandiseResponse.getSkuPropertyList().add(0, updateSkuPropertyResponse);
                        skuPropertyResponses.add(0, updateSkuPropertyResponse);
                        cateCombinedAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts to the UI thread because it changes views. The media list is cleared so the combo
     * keeps exactly one image, the newly uploaded id.
     */
    @Override
    public void onUploadImageComplete(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (merchandiseResponse.getMediaIds() == null) {
                    merchandiseResponse.setMediaIds(new ArrayList<Long>());
                }
                merchandiseResponse.getMediaIds().clear();
                merchandiseResponse.getMediaIds().add(id);
                showToast(StringFormat.formatForRes(R.string.common_upload_success));
                Glide.with(CombinedPackageDetailActivity.this).load(GetImageUtils.getImageUrl(id, 360, 202, 1)).into(imgCombo);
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
    public void updateMerchandiseSuccess(MerchandiseResponse merchandiseResponse) {
        showToast(getString(R.string.common_update_success));
        Intent intent = new Intent();
        intent.putExtra("merchandiseResponse", merchandiseResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds key_type DELETE so the caller can tell a deletion apart from a save or update, which
     * return only the merchandise.
     */
    @Override
    public void deleteComboByIdsSuccess(MerchandiseResponse merchandiseResponse) {
        showToast(getString(R.string.common_delete_success));
        Intent intent = new Intent();
        intent.putExtra("merchandiseResponse", merchandiseResponse);
        intent.putExtra("key_type", EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void saveMerchandiseSuccess(MerchandiseResponse merchandiseResponse) {
        showToast(getString(R.string.common_save_success));
        Intent intent = new Intent();
        intent.putExtra("merchandiseResponse", merchandiseResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Copies every form value into the shared merchandiseResponse and returns that same object. An
     * empty price becomes 0 and an empty commission becomes 0. An empty member price becomes
     * Integer.MIN_VALUE on the merchandise but 0 on each SKU. The package type and SKU type are
     * always set to the combo values.
     */
    @Override
    public MerchandiseResponse createMerchandise() {
        merchandiseResponse.setGoodsName(tvName.getText().toString());
        merchandiseResponse.setGoodsNumber(etNumber.getText().toString());
        merchandiseResponse.setShelveState(switchComboStatus.isOn() ? EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus() : EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
        merchandiseResponse.setSellPrice(TextUtils.isEmpty(etPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etPrice.getText().toString())));
        merchandiseResponse.setMemberPrice(TextUtils.isEmpty(etMemberPrice.getText()) ? Integer.MIN_VALUE : DataUtil.yuan2Fen(Double.valueOf(etMemberPrice.getText().toString())));
        long memberShareFen = 0L;
        if (!TextUtils.isEmpty(etSalesCommissions.getText().toString())) {
            memberShareFen = DataUtil.yuan2Fen(Double.parseDouble(etSalesCommissions.getText().toString()));
        }
        merchandiseResponse.setSalesExtractAmount(memberShareFen);
        merchandiseResponse.setDescription(tvComboDesc.getText().toString());
        merchandiseResponse.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType());
        merchandiseResponse.setSkuType(EnumMerchandise.MERCHANDISE_SKU_TYPE.PACKAGE.getSkuType());

        // Each existing SKU gets the combo's sell price, member price and commission, so SKU
        // prices always follow the form.
        if (merchandiseResponse.getSkuList() != null && !merchandiseResponse.getSkuList().isEmpty()) {
            for (MerchandiseSkuResponse merchandiseSkuResponse : merchandiseResponse.getSkuList()) {
                merchandiseSkuResponse.setSellPrice(merchandiseResponse.getSellPrice());
                merchandiseSkuResponse.setMemberPrice(TextUtils.isEmpty(etMemberPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etMemberPrice.getText().toString())));
                merchandiseSkuResponse.setSalesExtractAmount(memberShareFen);
            }
        }

        merchandiseResponse.setShopSellEnabled(tbShopSell.isToggleOn());

        merchandiseResponse.setEnterpriseSellEnabled(tbGroupDinnerSell.isToggleOn());

        return merchandiseResponse;
    }

    /**
     * Only NEW and EDIT are routed, to save and to update; any other operation type does nothing
     * here.
     */
    @Override
    public void generateSkuSuccess(MerchandiseResponse merchandiseResponse, int operationType) {
        if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            getPresent().saveMerchandise(merchandiseResponse);
        } else if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
            getPresent().updateMerchandise(merchandiseResponse);
        }
    }

    /**
     * Asks for confirmation, then removes the group from both lists and reruns input detection,
     * because an empty list must disable save. This removal does not set isChangeCateList.
     */
    @Override
    public void onClickEdit(final SkuPropertyResponse skuPropertyResponse) {

        PromptDialogManager.show(this, R.string.cate_delete_cls_hint, R.string.common_sure, 0, new PromptDialog.OnClickRightButtonListener() {
            @Override
            public void onClickRightButton() {
                merchandiseResponse.getSkuPropertyList().remove(skuPropertyResponse);
                skuPropertyResponses.remove(skuPropertyResponse);
                cateCombinedAdapter.notifyDataSetChanged();
                inputTextDetection.runCheck(0);
            }
        });
    }


    /**
     * Works like adding a group, but leaves the group being edited out of the merged values so
     * they are not counted as already used. The result returns under request code 4132.
     */
    @Override
    public void jumpStatements(SkuPropertyResponse skuPropertyResponse) {
        SkuPropertyResponse notChooseSkuPropertyResponse = new SkuPropertyResponse();
        notChooseSkuPropertyResponse.setValues(new ArrayList<>());
        for (SkuPropertyResponse getSkuPropertyResponse : cateCombinedAdapter.getData()) {
            if (!skuPropertyResponse.equals(getSkuPropertyResponse) && getSkuPropertyResponse.getValues() != null) {
                notChooseSkuPropertyResponse.getValues().addAll(getSkuPropertyResponse.getValues());
            }
        }

        Intent intent = new Intent(CombinedPackageDetailActivity.this, CombinedPackageAddCombinedGroupActivity.class);
        intent.putExtra("skuPropertyResponse", skuPropertyResponse);
        intent.putExtra("not_choose_skuPropertyResponse", notChooseSkuPropertyResponse);
        startActivityForResult(intent, 4132);
    }

    /**
     * Flips the switch and writes the new shelve state into merchandiseResponse at once, so the
     * model matches the switch and the label before any save.
     */
    @Override
    public void click(View v) {
        switchComboStatus.setOn(!switchComboStatus.isOn());
        merchandiseResponse.setShelveState(switchComboStatus.isOn() ? EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus() : EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
        tvComboStatus.setText(switchComboStatus.isOn() ? getString(R.string.cate_add_combo_isonline) : getString(R.string.cate_add_combo_had_outline));
    }


    /**
     * Any denied permission shows a dialog whose button closes every activity through AppManager.
     * When all are granted, or the arrays are empty, a photo is taken and its Uri kept.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showPermissionDialog = false;
        for (int result = 0; result < permissions.length; result++) {
            if (grantResults[result] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog = true;
                break;
            }
        }
        if (showPermissionDialog) {
            PromptDialogManager.show(this, R.string.permission_denied_title, R.string.permission_denied_content, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    AppManager.getInstance().finishAll();
                }
            });
        } else {
            photoUri = GetImageUtils.takePhoto(this);
        }
    }


    /**
     * Save is enabled only when every watched input has a value and at least one group is in the
     * adapter.
     */
    @Override
    public void onDetectionFinish(View view, boolean isAllInputValue) {
        if (isAllInputValue && !cateCombinedAdapter.getData().isEmpty()) {
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
    }

}
