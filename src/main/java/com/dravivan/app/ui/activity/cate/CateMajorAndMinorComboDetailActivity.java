/*
 * Creates a new master-and-slave combo or edits an existing one. The screen fills its views from a
 * MerchandiseResponse passed in the launching Intent, or starts with an empty one when none is
 * passed, and InputTextDetection enables the save button once the required fields are filled.
 * Sub-screens for the name, alias, description, labels and included dishes report back through
 * onActivityResult, which writes into the views or straight into the shared merchandiseResponse.
 * Save and delete go to the presenter, which calls back createMerchandise to read the views into
 * that same object, then generateSkuSuccess to choose save or update. A success callback then
 * returns the combo to the caller and closes. Images are chosen through a picker popup and
 * uploaded from the crop result, with the presenter reporting back through the upload callbacks.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.dravivan.app.ui.utils.ToastUtils;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.ShowBigPictureDialog;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.cate.impl.CateMajorAndMinorComboDetailsPresenter;
import com.telvotra.app.presenter.cate.listener.ICateMajorAndMinorComboDetailContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the View side of the combo-detail contract, and as the listener InputTextDetection
 * reports to about the required fields.
 */
public class CateMajorAndMinorComboDetailActivity extends BaseActivity<ICateMajorAndMinorComboDetailContract.Presenter, ICateMajorAndMinorComboDetailContract.View> implements ICateMajorAndMinorComboDetailContract.View, InputTextDetection.IDetectionListener {

    /**
     * Shows the image for the first media id, or the default picture. Tapping it opens a large
     * preview when an image exists, otherwise the upload picker.
     */
    @BindView(R.id.img_combo)
    SelectableRoundedImageView imgCombo;
    @BindView(R.id.tv_add_desc)
    TextView tvAddDesc;
    @BindView(R.id.ll_select_photo)
    LinearLayout llSelectPhoto;
    @BindView(R.id.ll_combo_name)
    LinearLayout llComboName;
    @BindView(R.id.tv_ll_combo_name)
    TextView tvLlComboName;
    @BindView(R.id.tv_combo_alias)
    TextView tvComboAlias;
    /**
     * Typed as a TextView and used only through setText and getText. It counts as a required field
     * only when the product-number setting is open.
     */
    @BindView(R.id.et_combo_num)
    TextView etComboNum;
    @BindView(R.id.tv_label_status)
    TextView tvLabelStatus;
    /**
     * Limited to the range 0 to 1000000 by a LimitInputRangeTextWatcher, and it always counts
     * toward enabling the save button.
     */
    @BindView(R.id.et_combo_price)
    EditText etComboPrice;
    /**
     * Its row is shown only when the member discount type is member price. createMerchandise
     * copies its value to the combo and to every SKU.
     */
    @BindView(R.id.et_combo_member_price)
    EditText etComboMemberPrice;
    /**
     * Set from the stored flag only when editing; createMerchandise always writes its state back
     * with setShopSellEnabled.
     */
    @BindView(R.id.tb_shop_sell)
    ToggleButton tbShopSell;
    @BindView(R.id.tv_combo_desc)
    TextView tvComboDesc;
    @BindView(R.id.tv_combo_status)
    TextView tvComboStatus;
    @BindView(R.id.tv_include_cate_name)
    TextView tvIncludeCateName;
    /**
     * Mirrors tbShopSell for the enterprise sell flag, which is read back with
     * setEnterpriseSellEnabled.
     */
    @BindView(R.id.tb_group_dinner_sell)
    ToggleButton tbGroupDinnerSell;
    /**
     * Deletes the combo when editing. When creating, the button is relabelled as save-off-line and
     * then hidden.
     */
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;
    /**
     * onDetectionFinish enables or disables this button according to InputTextDetection.
     */
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.ll_combo_alias)
    LinearLayout llComboAlias;
    @BindView(R.id.ll_combo_num)
    LinearLayout llComboNum;
    @BindView(R.id.ll_combo_label)
    LinearLayout llComboLabel;
    @BindView(R.id.ll_combo_member_price)
    LinearLayout llComboMemberPrice;
    @BindView(R.id.ll_combo_desc)
    LinearLayout llComboDesc;
    @BindView(R.id.ll_include_cate)
    LinearLayout llIncludeCate;
    /**
     * Holds the sell toggles and is visible only when an existing combo is edited.
     */
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    /**
     * Capped at 999999.99 through TextViewUtil; empty text is saved as a commission of 0.
     */
    @BindView(R.id.et_sales_commissions)
    EditText etSalesCommissions;
    /**
     * Visible only when the sales extract setting exists in the cache and is open.
     */
    @BindView(R.id.rl_sales_commissions)
    RelativeLayout rlSalesCommissions;


    //图片操作
    private SelectPicturePopupWindow selectImgPW = null;
    /**
     * Stored when the camera is launched and passed back to GetImageUtils for every image result
     * in onActivityResult.
     */
    private Uri photoUri;//照片路径
    /**
     * Built on first use and reused afterwards. Its dismiss listener restores the window alpha
     * that was dimmed when it was shown.
     */
    private PopupWindow wiFiTransfePW = null;//传照片到连接WiFi页面
    /**
     * Shared by every step: it is read from the Intent or created empty in initView, changed by
     * sub-screen results, filled from the views by createMerchandise, and used by the presenter.
     */
    private MerchandiseResponse merchandiseResponse;//操作的组合
    /**
     * Holds the NEW or EDIT type set in initView and decides what the save and delete taps ask the
     * presenter to do.
     */
    public int operationType;//操作类型
    /**
     * Becomes true once the included-dishes screen returns a result, is passed to every
     * operateMerchandise call, and is never reset.
     */
    private boolean isChangeCateList = false;//是否修改过套餐包含的菜品
    /**
     * Lists the fields that must be filled for saving; it is built once at the end of initView and
     * handed to InputTextDetection.
     */
    private List<TextView> editTexts = new ArrayList<>();


    /**
     * Creates the presenter and gives it this activity as its view.
     */
    @NonNull
    @Override
    protected ICateMajorAndMinorComboDetailContract.Presenter setPresent() {
        return new CateMajorAndMinorComboDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected ICateMajorAndMinorComboDetailContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_majorandminor_combo_detail;
    }

    /**
     * A missing extra leaves merchandiseResponse null, and that null is what marks the screen as
     * adding a new combo.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        merchandiseResponse = intent.getParcelableExtra("merchandiseResponse");
    }


    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The title is the add text when no combo was passed in, and the edit text otherwise.
        setToolBarView(merchandiseResponse == null ? getString(R.string.cate_add_combo) : getString(R.string.cate_edit_combo), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The hint string holds HTML markup, so it is rendered as styled text.
        tvAddDesc.setText(Html.fromHtml(getString(R.string.combo_msg)));

        // Each optional row is shown only when its shop setting's open status equals OPEN. The
        // cached setting is used without a null check, so the alias, product-number and label
        // settings must already be in ShopSettingCache.
        llComboAlias.setVisibility(TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.ALIAS.getSettingCode())).getOpenStatus()) ? View.VISIBLE : View.GONE);
        // Kept in a local because it also decides below whether the product number becomes a
        // required field.
        boolean isShowComboNum = TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode())).getOpenStatus());
        llComboNum.setVisibility(isShowComboNum ? View.VISIBLE : View.GONE);
        llComboLabel.setVisibility(TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.LABEL.getSettingCode())).getOpenStatus()) ? View.VISIBLE : View.GONE);

        // The member price row is made visible only when the discount type is member price. If the
        // setting cannot be loaded, a toast is shown and the screen closes.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                //获取会员折扣方式
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    //会员指定价格
                    llComboMemberPrice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(CateMajorAndMinorComboDetailActivity.this, CompatUtil.getString(CateMajorAndMinorComboDetailActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });

        //是否开启销售提成
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT.getSettingCode()));
        // Unlike the rows above, a missing setting is tolerated here and simply hides the row.
        if (shopSettingResponse != null && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
            rlSalesCommissions.setVisibility(View.VISIBLE);
        } else {
            rlSalesCommissions.setVisibility(View.GONE);
        }

        // Edit mode: every view is filled from the passed combo.
        if (merchandiseResponse != null) {
            llSwitch.setVisibility(View.VISIBLE);
            //发售
            if (TextUtils.equals(merchandiseResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus())) {
                tvComboStatus.setText(StringFormat.formatForRes(R.string.vendibility));
                //如果是下线的
                if (TextUtils.equals(merchandiseResponse.getShelveState(), EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus())) {
                    tvComboStatus.setText(StringFormat.formatForRes(R.string.catemanager_outline));
                }
            } else if (TextUtils.equals(merchandiseResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus())) {
                tvComboStatus.setText(StringFormat.formatForRes(R.string.sell_up));
            }
            operationType = EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType();
            if (merchandiseResponse.getMediaIds() != null && merchandiseResponse.getMediaIds().size() > 0) {
                // Only the first media id is displayed, with the same image arguments the preview
                // and upload paths use.
                Glide.with(this).load(GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1)).into(imgCombo);
            } else {
                imgCombo.setImageResource(R.mipmap.common_default_commodity_pic);
            }
            tvLlComboName.setText(merchandiseResponse.getGoodsName());
            tvComboAlias.setText(merchandiseResponse.getAlias());
            etComboNum.setText(merchandiseResponse.getGoodsNumber());
            etComboPrice.setText(DataUtil.fen2YuanToString(merchandiseResponse.getSellPrice()));
            // The member price is prefilled only when it is positive and its row is already
            // visible.
            if (merchandiseResponse.getMemberPrice() > 0 && llComboMemberPrice.getVisibility() == View.VISIBLE) {
                etComboMemberPrice.setText(DataUtil.fen2YuanToString(merchandiseResponse.getMemberPrice()));
            }
            // A zero commission is shown as empty text, which createMerchandise reads back as 0.
            etSalesCommissions.setText(0 == merchandiseResponse.getSalesExtractAmount()?"":DataUtil.fen2YuanToString(merchandiseResponse.getSalesExtractAmount()));
            tvLabelStatus.setText(merchandiseResponse.getTags() != null && merchandiseResponse.getTags().size() > 0 ? getString(R.string.cate_add_combo_hadtag) : getString(R.string.cate_add_combo_notag));
            tvComboDesc.setText(merchandiseResponse.getDescription());
            if (TextUtils.equals(merchandiseResponse.getSellState(), EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus())) {
                if (TextUtils.equals(merchandiseResponse.getShelveState(), EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus())) {
                    tvComboStatus.setText(getString(R.string.cate_add_combo_had_outline));
                } else {
                    tvComboStatus.setText(getString(R.string.vendibility));
                }
            } else {
                tvComboStatus.setText(getString(R.string.catemanager_saleall));
            }
            // Only the values of master and slave SKU properties are counted. For example, a
            // master with 2 values, a slave with 3 and another type with 4 gives 5. The property
            // list is iterated without a null check, so an edited combo must carry one.
            int count = 0;
            for (SkuPropertyResponse skuPropertyResponse : merchandiseResponse.getSkuPropertyList()) {
                if (!TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())
                        && !TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
                    continue;
                }
                count += skuPropertyResponse.getValues().size();
            }
            tvIncludeCateName.setText(StringFormat.formatForRes(R.string.common_set_cate_number, count));
            // The toggles follow the stored flags, so saving writes them back unchanged unless the
            // user flips them.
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
        } else {
            // New mode: an empty MerchandiseResponse is created so that later steps can write into
            // it without null checks. The delete button is hidden.
            imgCombo.setImageResource(R.mipmap.common_default_commodity_pic);

            operationType = EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType();
            llSwitch.setVisibility(View.GONE);
            merchandiseResponse = new MerchandiseResponse();
            tvSave.setText(R.string.common_save);
            tvDelete.setText(R.string.cate_add_combo_save_outline);
            tvDelete.setVisibility(View.GONE);
        }

        // Both price inputs are limited to the range 0 to 1000000 by the watcher.
        etComboMemberPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etComboMemberPrice, 0, 1000000, null, false, true));
        etComboPrice.addTextChangedListener(new LimitInputRangeTextWatcher(etComboPrice, 0, 1000000, null, false, true));
        TextViewUtil.setEditTextMaxPriceRules(etSalesCommissions, 999999.99);

        // The name, the included-dishes count and the price always decide whether saving is
        // possible. The product number joins them only when its row is shown.
        editTexts.add(tvLlComboName);
        editTexts.add(tvIncludeCateName);
        editTexts.add(etComboPrice);
        if (isShowComboNum) {
            editTexts.add(etComboNum);
        }
        // The detector reports through onDetectionFinish, which switches tvSave on or off.
        new InputTextDetection(tvSave, editTexts, getMainLooper(), this);
    }

    /**
     * Each text field opens CommonEditActivity with a title, a hint, a max length and the current
     * value. Labels and included dishes open their own screens. Every screen gets a distinct
     * request code, which onActivityResult switches on to route the reply.
     */
    @OnClick({R.id.img_combo, R.id.ll_combo_alias, R.id.ll_combo_label, R.id.ll_combo_desc, R.id.ll_select_photo, R.id.tv_save, R.id.ll_combo_name,
            R.id.ll_include_cate, R.id.tv_delete, R.id.ll_combo_num})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_select_photo://上传图片
                showWayToUploadPicture();
                break;
            case R.id.ll_combo_alias:
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.combo_alise));
                intent.putExtra("text_desc", getString(R.string.combo_please_input_alise));
                intent.putExtra("maxlength", 20);
                intent.putExtra("rawData", tvComboAlias.getText().toString());
                // The reply comes back under 8195 and fills the alias.
                startActivityForResult(intent, 8195);
                break;
            case R.id.ll_combo_label:
                intent = new Intent(this, CateAddLabelActivity.class);
                if (merchandiseResponse != null) {
                    // The tag list is cast to ArrayList, so getTags must return an ArrayList or
                    // null for the cast to succeed.
                    intent.putParcelableArrayListExtra("merchandisetagresponse", (ArrayList<? extends Parcelable>) merchandiseResponse.getTags());
                    intent.putExtra("key_name", merchandiseResponse.getGoodsName());
                }
                startActivityForResult(intent, 4104);
                break;
            case R.id.ll_combo_desc: //组合说明
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.combo_desc));
                intent.putExtra("text_desc", getString(R.string.combo_please_input_desc));
                intent.putExtra("maxlength", 25);
                // The description editor also receives its request code as the request_type extra.
                intent.putExtra("request_type", 8196);
                intent.putExtra("rawData", tvComboDesc.getText().toString());
                startActivityForResult(intent, 8196);
                break;
            case R.id.img_combo: //点击图标
                // When an image exists, the tap previews the first media id in a dialog; otherwise
                // it opens the upload picker.
                if (merchandiseResponse != null && merchandiseResponse.getMediaIds() != null && !merchandiseResponse.getMediaIds().isEmpty()) {
                    new ShowBigPictureDialog.Builder().setContext(this).setUrl(GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1)).builder();
                } else {
                    showWayToUploadPicture();
                }
                break;
            case R.id.tv_delete: //新增时保存为下架，编辑时删除
                // A new combo is sent to the presenter as NEW with the off-line shelve state.
                if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() ) {
                    getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(),EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus(),isChangeCateList);
                } else {
                    boolean isJoinActiviy = false;
                    // A combo that has joined any activity only gets a prompt with a close button.
                    // Otherwise deletion runs only after the user confirms with the delete button.
                    if (merchandiseResponse.getJoinedActivityIds() != null && !merchandiseResponse.getJoinedActivityIds().isEmpty()) {
                        isJoinActiviy = true;
                    }
                    if (isJoinActiviy) {
                        PromptDialogManager.show(this, R.string.cate_charge_delete_combo_hint_activity, R.string.close, 0, null);
                    } else {
                        PromptDialogManager.show(this, R.string.combo_delete_hint,R.string.common_delete,0, new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType(),null,isChangeCateList);
                            }
                        });

                    }
                }
                break;
            case R.id.tv_save://保存 或者上架
                // A new combo is saved on-line. An edit passes EDIT with no shelve state.
                if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
                    getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType(),EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus(),isChangeCateList);
                } else {
                    getPresent().operateMerchandise(EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType(),null,isChangeCateList);
                }
                break;
            case R.id.ll_include_cate:
                intent = new Intent(this,CateMajorAndMinorComboIncludeActivity.class );
                // The whole combo and the current name are passed; the reply returns as request
                // 4105.
                intent.putExtra("merchandiseResponse", merchandiseResponse);
                intent.putExtra("key_name", tvLlComboName.getText().toString());
                startActivityForResult(intent, 4105);
                break;
            case R.id.ll_combo_name:
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.combo_name));
                intent.putExtra("text_desc", getString(R.string.combo_please_input_combo_name));
                intent.putExtra("maxlength", 20);
                intent.putExtra("rawData", tvLlComboName.getText().toString());
                startActivityForResult(intent, 8194);
                break;
        }
    }

    /**
     * 图片上传
     */
    public void showWayToUploadPicture() {
        // The picker is built on first use and reused. Every choice dismisses it before acting on
        // the chosen id.
        if (selectImgPW == null) {
            selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
                @Override
                public void onClick(View v, int id) {
                    selectImgPW.dismiss();
                    switch (id) {
                        case 4099://Wi-Fi传图
                            showWiFiTransfePopupWindow();
                            break;
                        case 4097://拍照
                            // The returned Uri is kept so that onActivityResult can pass it to
                            // GetImageUtils for the camera and crop results.
                            photoUri = GetImageUtils.takePhoto(CateMajorAndMinorComboDetailActivity.this);
                            break;
                        case 4098://从相册选择
                            GetImageUtils.selectImage(CateMajorAndMinorComboDetailActivity.this);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        selectImgPW.showAtLocation(llSelectPhoto, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示连接WIFI的界面
     */
    public void showWiFiTransfePopupWindow() {
        // The Wi-Fi transfer popup is built only once; later calls just show it again.
        if (wiFiTransfePW == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.view_popup_window_wifi_transfe, null);
            Button btn_close = (Button) view.findViewById(R.id.btn_close);
            View.OnClickListener click = new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_close://关闭
                            wiFiTransfePW.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };
            btn_close.setOnClickListener(click);
            // The field is still null when it is passed in; the window that createPopupWindow
            // returns is stored in it.
            wiFiTransfePW = CommonUtil.createPopupWindow(wiFiTransfePW, view);
            wiFiTransfePW.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            wiFiTransfePW.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Drawable alpha runs from 0 to 255, so 50 leaves the popup background mostly
            // transparent.
            wiFiTransfePW.getBackground().setAlpha(50);
            wiFiTransfePW.setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
            wiFiTransfePW.setOnDismissListener(new PopupWindow.OnDismissListener()// popupWindow隐藏时恢复屏幕正常透明度
            {
                @Override
                public void onDismiss() {
                    ScreenUtil.setBackgroundAlpha(CateMajorAndMinorComboDetailActivity.this, 1f);
                }
            });
        }
        // Showing the popup dims the activity to 0.3, and the dismiss listener sets it back to 1,
        // so the two stay paired.
        wiFiTransfePW.showAtLocation(llSelectPhoto, Gravity.BOTTOM, 0, 0);
        ScreenUtil.setBackgroundAlpha(this, 0.3f);
    }

    /**
     * The update runs on the UI thread because it touches views. The combo keeps only the newest
     * uploaded id and drops any earlier one, so the first-media-id preview shows it.
     */
    @Override
    public void onUploadImageComplete(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty list is created when the combo has none, so that clear and add work.
                if (merchandiseResponse.getMediaIds() == null) {
                    merchandiseResponse.setMediaIds(new ArrayList<Long>());
                }
                merchandiseResponse.getMediaIds().clear();
                merchandiseResponse.getMediaIds().add(id);
                showToast(StringFormat.formatForRes(R.string.common_upload_success));
                Glide.with(CateMajorAndMinorComboDetailActivity.this).load(GetImageUtils.getImageUrl(id, 360, 202, 1)).into(imgCombo);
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

    /**
     * Returns the updated combo to the caller with RESULT_OK and closes the screen.
     */
    @Override
    public void updateMerchandiseSuccess(MerchandiseResponse merchandiseResponse) {
        showToast(getString(R.string.common_update_success));
        Intent intent = new Intent();
        intent.putExtra("merchandiseResponse", merchandiseResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Works like the update callback, but also adds key_type set to DELETE, which lets the caller
     * tell a removal apart from an update.
     */
    @Override
    public void deleteComobByIdsSuccess(MerchandiseResponse merchandiseResponse) {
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
     * Copies every view into the shared merchandiseResponse and returns that same object, so its
     * tags, images and SKU properties are kept. An empty price becomes 0. An empty member price
     * becomes Integer.MIN_VALUE on the combo but 0 on each SKU.
     */
    @Override
    public MerchandiseResponse createMerchandise() {
        merchandiseResponse.setGoodsName(tvLlComboName.getText().toString());
        merchandiseResponse.setAlias(tvComboAlias.getText().toString());
        merchandiseResponse.setGoodsNumber(etComboNum.getText().toString());
        // Double.valueOf throws a NumberFormatException on text that is not a number.
        merchandiseResponse.setSellPrice(TextUtils.isEmpty(etComboPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etComboPrice.getText().toString())));
        merchandiseResponse.setMemberPrice(TextUtils.isEmpty(etComboMemberPrice.getText()) ? Integer.MIN_VALUE : DataUtil.yuan2Fen(Double.valueOf(etComboMemberPrice.getText().toString())));

        long salesCommissions = 0;
        if (!TextUtils.isEmpty(etSalesCommissions.getText().toString())) {
            salesCommissions = DataUtil.yuan2Fen(Double.parseDouble(etSalesCommissions.getText().toString()));
        }
        merchandiseResponse.setSalesExtractAmount(salesCommissions);
        merchandiseResponse.setDescription(tvComboDesc.getText().toString());
        // Every combo saved here, new or edited, gets the master-slave package type and the
        // package SKU type.
        merchandiseResponse.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType());
        merchandiseResponse.setSkuType(EnumMerchandise.MERCHANDISE_SKU_TYPE.PACKAGE.getSkuType());
        // Each existing SKU receives the combo's price, member price and commission. With no SKUs,
        // this step is skipped.
        if (merchandiseResponse.getSkuList() != null && !merchandiseResponse.getSkuList().isEmpty()) {
            for (MerchandiseSkuResponse merchandiseSkuResponse : merchandiseResponse.getSkuList()) {
                merchandiseSkuResponse.setSellPrice(merchandiseResponse.getSellPrice());
                merchandiseSkuResponse.setMemberPrice(TextUtils.isEmpty(etComboMemberPrice.getText()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etComboMemberPrice.getText().toString())));
                merchandiseSkuResponse.setSalesExtractAmount(salesCommissions);
            }
        }
        // The sell flags are read from the toggles even when their row is hidden in new mode.
        merchandiseResponse.setShopSellEnabled(tbShopSell.isToggleOn());
        merchandiseResponse.setEnterpriseSellEnabled(tbGroupDinnerSell.isToggleOn());
        return merchandiseResponse;
    }

    /**
     * Called once the presenter has built the SKUs. NEW leads to saving and EDIT to updating; any
     * other type, such as DELETE, does nothing here.
     */
    @Override
    public void generateSkuSuccess(MerchandiseResponse merchandiseResponse, int operationType) {
        if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            getPresent().saveMerchandise(merchandiseResponse);
        } else if (operationType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {
            getPresent().updateMerchandise(merchandiseResponse);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for RESULT_OK or result code 96; any other result, including a
        // cancel, is ignored.
        if (RESULT_OK == resultCode || resultCode == 96) {
            switch (requestCode) {
                // Only the crop result is uploaded: what GetImageUtils returns for it is passed to
                // getUploadVoucher.
                case GetImageUtils.REQUEST_CROP: //上传图片
                    getPresent().getUploadVoucher(GetImageUtils.onActivityResult(this, requestCode, photoUri, data));
                    break;
                case GetImageUtils.REQUEST_ALBUM:
                // Album and camera results go to GetImageUtils without starting an upload.
                case GetImageUtils.REQUEST_CAMERA:
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data);
                    break;
                case 4105://编辑套餐类别
                    // The returned list replaces the combo's master and slave properties and keeps
                    // the other property types; a null list just removes them. For example, two
                    // returned properties with 1 and 4 values show 5, and an empty list clears the
                    // label.
                    isChangeCateList = true;
                    List<SkuPropertyResponse> skuPropertyResponses = data.getParcelableArrayListExtra("skuPropertyResponses");
                    if (skuPropertyResponses == null) {
                        tvIncludeCateName.setText(null);
                    } else {
                        int count = 0;
                        for (SkuPropertyResponse skuPropertyResponse : skuPropertyResponses) {
                            count += skuPropertyResponse.getValues().size();
                        }
                        tvIncludeCateName.setText(skuPropertyResponses.size() == 0 ? null : StringFormat.formatForRes(R.string.common_set_cate_number, count));
                    }
                    if (merchandiseResponse.getSkuPropertyList() == null) {
                        merchandiseResponse.setSkuPropertyList(new ArrayList<SkuPropertyResponse>());
                    } else {
                        // Iterator.remove lets entries be dropped during the loop without a
                        // ConcurrentModificationException.
                        Iterator<SkuPropertyResponse> iterator = merchandiseResponse.getSkuPropertyList().iterator();
                        while (iterator.hasNext()) {
                            SkuPropertyResponse skuPropertyResponse = iterator.next();
                            if (!TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())
                                    && !TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
                                continue;
                            }
                            iterator.remove();
                        }
                    }
                    if (skuPropertyResponses != null) {
                        merchandiseResponse.getSkuPropertyList().addAll(skuPropertyResponses);
                    }
                    break;
                case 4104://标签设置
                    // The returned tags replace the old list. A null or empty list clears the
                    // status text.
                    List<MerchandiseTagResponse> merchandiseTagResponses = data.getParcelableArrayListExtra("merchandisetagresponse");
                    merchandiseResponse.setTags(merchandiseTagResponses);
                    if (merchandiseResponse.getTags() != null && merchandiseResponse.getTags().size() > 0) {
                        tvLabelStatus.setText(R.string.idAdded);
                    } else {
                        tvLabelStatus.setText(null);
                    }
                    break;
                case 8195://编辑别名
                    // The alias, description and name editors all return their text under the
                    // inputValue extra.
                    tvComboAlias.setText(data.getStringExtra("inputValue"));
                    break;
                case 8196://组合说明
                    tvComboDesc.setText(data.getStringExtra("inputValue"));
                    break;
                case 8194://编辑名称
                    tvLlComboName.setText(data.getStringExtra("inputValue"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * If any permission is denied, a prompt appears whose right button finishes all activities
     * through AppManager. If every permission is granted, the camera starts and its Uri is stored.
     * For example, results of granted then denied stop at index 1 and show the prompt. Empty
     * arrays skip the loop and take a photo. The request code is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showPermissionDialog = false;//是否显示提示窗口
        //检测是否所有的权限都已经授权
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog = true;
                break;
            }
        }
        if (showPermissionDialog) { //权限不开放，显示确认提示框
            PromptDialogManager.show(this, R.string.permission_denied_title, R.string.permission_denied_content, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    AppManager.getInstance().finishAll();
                }
            });
        } else {
            photoUri = GetImageUtils.takePhoto(CateMajorAndMinorComboDetailActivity.this);
        }
    }

    /**
     * Receives isAllInputValue from InputTextDetection and uses it as the enabled state of the
     * save button.
     */
    @Override
    public void onDetectionFinish(View view, boolean isAllInputValue) {
        tvSave.setEnabled(isAllInputValue);
    }
}
