/*
 * Shows one two-item fixed combination product, lets the user edit it, and saves it as a new
 * record or as an update. handleIntent reads the operation mode and the record. initView then runs
 * init, which builds the image picker, fills the views from the record and attaches listeners.
 * Shop-setting and member-discount lookups answer through callbacks that show or hide optional
 * rows. Sub-screens started for a result write their changes into the shared `data` record. Saving
 * first asks the presenter to generate SKUs, then getSkuListSuccess writes the prices into the
 * first SKU and calls add or update, and each success callback closes the screen with RESULT_OK.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.dravivan.app.ui.utils.ToastUtils;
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
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * 固定A 详情
 */
public class FixedADoubleDetailsActivity extends BaseActivity<ITwoSortsManageContract.Presenter,ITwoSortsManageContract.View>
        implements ITwoSortsManageContract.View,TextWatcher{

    /**
     * Intent extra key for the mode: 0 (also the default when absent) means adding a new
     * combination, and any other value means viewing and updating an existing one with delete
     * enabled.
     */
    public static final String EXTRA_NAME_OPERATION_TYPE = "operationType";
    /**
     * 修改商品名称 请求码
     */
    public static final int REQUEST_CODE_NAME = 0x1001;
    /**
     * 修改商品别名 请求码
     */
    public static final int REQUEST_CODE_ALIAS = 0x1002;
    /**
     * 选择二份组合的分类
     */
    public static final int REQUEST_CODE_SELECT_CATE = 0x1003;
    /**
     * 选择标签
     */
    public static final int REQUEST_CODE_ADD_LABEL = 0x1004;

    /**
     * Filled asynchronously by the ShopSettingCache callback and null until then;
     * getCodeOpenStatus treats a missing list as every setting being open.
     */
    private List<ShopSettingResponse> shopSettingList;
    /**
     * Decides add versus update in getSkuListSuccess and the title, delete button and state row in
     * initTypeView.
     */
    private int operationType;
    /**
     * The record being edited, never null once initViewData has run; name, alias, tags, image and
     * component results are written into it as they arrive, and save sends it to the presenter.
     */
    private MerchandiseResponse data;
    /**
     * Setting codes of the four optional rows (alias, product number, label, sales commission)
     * whose open status the cache is asked for.
     */
    private ArrayList<String> settingCodeList = new ArrayList<>();
    private SelectPicturePopupWindow selectImgPW = null;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_to_add)
    TextView tvToAdd;

    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_alias)
    RelativeLayout rlAlias;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.ll_label_content)
    LinearLayout llLabelContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_sales_commissions)
    RelativeLayout rlSalesCommissions;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.tv_state_value)
    TextView tvStateValue;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_alias_value)
    TextView tvAliasValue;
    @BindView(R.id.et_number_value)
    EditText etNumberValue;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_label_value)
    TextView tvLabelValue;

    @BindView(R.id.tv_cate1)
    TextView tvCate1;
    @BindView(R.id.tv_cate2)
    TextView tvCate2;
    @BindView(R.id.et_sales_commissions)
    EditText etSalesCommissions;
    @BindView(R.id.rl_member_price)
    RelativeLayout rlMemberPrice;
    @BindView(R.id.tb_shop_sell)
    ToggleButton tbShopSell;
    @BindView(R.id.tb_group_dinner_sell)
    ToggleButton tbGroupDinnerSell;
    @BindView(R.id.et_member_price)
    EditText etMemberPrice;
    /**
     * Output URI returned by takePhoto, kept so the later camera and crop results can be resolved
     * against it in onActivityResult.
     */
    private Uri photoUri;
    @NonNull
    @Override
    protected ITwoSortsManageContract.Presenter setPresent() {
        return new TwoSortsManagePresenter(this);
    }

    @NonNull
    @Override
    protected ITwoSortsManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_fixed_a_double_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads the mode, defaulting to 0 (add), and the record stored under "doubleData", which
        // may be absent and is then replaced in initViewData.
        Bundle bundle = intent.getExtras();
        operationType = bundle.getInt(EXTRA_NAME_OPERATION_TYPE, 0);
        data = bundle.getParcelable("doubleData");
    }

    @Override
    protected void setUpToolbar(){
        super.setUpToolbar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }


    /**
     * Order matters: listeners are attached only after setViewData has filled the fields, so the
     * initial setText calls do not fire afterTextChanged, and setSaveBtnEnabled is therefore
     * called once explicitly at the end.
     */
    public void init() {
        initSelectCodePopupWindow();
        initViewData();
        initListener();
        setSaveBtnEnabled();
    }
    private void initSelectCodePopupWindow() {

        // The camera branch keeps the returned URI in photoUri for the result handling; any other
        // type value does nothing.
        selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {
            @Override
            public void onClick(View view, int type) {
                switch (type) {
                    // 拍照
                    case 4097:
                        photoUri = GetImageUtils.takePhoto(FixedADoubleDetailsActivity.this);
                        break;
                    // 从相册选择
                    case 4098:
                        GetImageUtils.selectImage(FixedADoubleDetailsActivity.this);
                        break;
                }
            }
        });
        selectImgPW.setWifiVisible(View.GONE);
    }
    public void initViewData() {
        // A missing record is replaced by an empty one, so later handlers can write into data
        // without null checks and the fields start blank.
        if ( data == null ) {
            data = new MerchandiseResponse();
        }
        // settingCodeList must be filled before initTypeView hands it to the cache.
        initSettingCode();
        initTypeView();
        setViewData(data);
    }

    private void initSettingCode() {
        // Cleared first so calling this again does not add the four codes twice.
        settingCodeList.clear();
        settingCodeList.add(String.valueOf(EnumManager.ShopSetting.ALIAS.getSettingCode()));
        settingCodeList.add(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()));
        settingCodeList.add(String.valueOf(EnumManager.ShopSetting.LABEL.getSettingCode()));
        settingCodeList.add(String.valueOf(EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT.getSettingCode()));
    }

    private void initTypeView(){

        // The callback may run after init has finished; it then shows or hides the optional rows
        // and re-checks the save button, because the product-number requirement depends on these
        // settings.
        ShopSettingCache.getInstance().getAll(settingCodeList, new ShopSettingCache.CacheListener() {
            @Override
            public void getCaches(List<ShopSettingResponse> array) {
                shopSettingList = array;
                setCodeViewVisibility(shopSettingList);
                setSaveBtnEnabled();
            }
        });
        // The member price row is shown only when the shop's discount type is the member-price
        // type; failing to read the discount setting shows a toast and closes the screen.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    //会员价优惠方式
                    rlMemberPrice.setVisibility(View.VISIBLE);
                } else {
                    rlMemberPrice.setVisibility(View.GONE);
                }
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(FixedADoubleDetailsActivity.this, CompatUtil.getString(FixedADoubleDetailsActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });
        // Mode 0 hides delete and the sale-state row and uses the "add" title; any other mode
        // shows both and uses the details title.
        if (0 == operationType) {
            btnDelete.setVisibility(View.GONE);
            setToolBarView(R.string.added_two_sorts, true);
            rlState.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
            setToolBarView(R.string.two_sorts_details, true);
            rlState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each returned setting is matched against the four codes and its row is shown when open and
     * hidden when closed; codes missing from the list, or a null or empty list, leave the rows at
     * their layout visibility.
     */
    private void setCodeViewVisibility(List<ShopSettingResponse> codeList) {
        if (codeList != null && codeList.size() > 0) {
            for (int i = 0; i < codeList.size(); i++) {
                ShopSettingResponse code = codeList.get(i);
                if (EnumManager.ShopSetting.ALIAS.getSettingCode() == (code.getSettingCode())) {
                    if (EnumManager.OpenStatus.isOpen(code.getOpenStatus())) {
                        rlAlias.setVisibility(View.VISIBLE);
                    } else {
                        rlAlias.setVisibility(View.GONE);
                    }
                } else if (EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode() == (code.getSettingCode())) {
                    if (EnumManager.OpenStatus.isOpen(code.getOpenStatus())) {
                        rlNumber.setVisibility(View.VISIBLE);
                    } else {
                        rlNumber.setVisibility(View.GONE);
                    }
                } else if (EnumManager.ShopSetting.LABEL.getSettingCode() == (code.getSettingCode())) {
                    if (EnumManager.OpenStatus.isOpen(code.getOpenStatus())) {
                        llLabelContent.setVisibility(View.VISIBLE);
                    } else {
                        llLabelContent.setVisibility(View.GONE);
                    }
                } else if (EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT.getSettingCode() == (code.getSettingCode())) {
                    if (EnumManager.OpenStatus.isOpen(code.getOpenStatus())) {
                        rlSalesCommissions.setVisibility(View.VISIBLE);
                    } else {
                        rlSalesCommissions.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    // 获取店铺配置是否打开
    private boolean getCodeOpenStatus(int settingCode) {
        boolean status=true;
        if (shopSettingList != null && !shopSettingList.isEmpty()) {
            for (int i = 0; i < shopSettingList.size(); i++) {
                ShopSettingResponse code = shopSettingList.get(i);
                if (settingCode == code.getSettingCode()) {
                   status=EnumManager.OpenStatus.isOpen(code.getOpenStatus());
                    break;
                }
            }
        }
        return status;
    }

    private void setViewData(MerchandiseResponse data) {

        if (data != null) {

            // The offline shelve state takes priority over sell-out; a record that is neither
            // shows the vendibility label.
            String state = CompatUtil.getString(this, R.string.vendibility);
            if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus().equals(data.getShelveState())) {
                state = CompatUtil.getString(this, R.string.soldOut);
            } else if( TextUtils.equals( EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus(),data.getSellState())) {
                state = CompatUtil.getString(this, R.string.sell_up);
            }
            tvStateValue.setText(state);
            tvNameValue.setText(TextViewUtil.valueOf(data.getGoodsName()));
            tvAliasValue.setText(TextViewUtil.valueOf(data.getAlias()));
            etNumberValue.setText(TextViewUtil.valueOf(data.getGoodsNumber()));
            // Amounts are held as integers; a stored 0 is shown as an empty field rather than a
            // formatted zero, so zero and unset look the same to the user.
            etPrice.setText(data.getSellPrice() == 0 ? "" : DataUtil.fen2YuanToString(data.getSellPrice()));
            etMemberPrice.setText(data.getMemberPrice() == 0 ? "" : DataUtil.fen2YuanToString(data.getMemberPrice()));
            etSalesCommissions.setText((0L == data.getSalesExtractAmount()) ? "" : DataUtil.fen2YuanToString(data.getSalesExtractAmount()));
            // Tags are not listed by name; any non-empty tag list just shows the "added" label.
            if(data.getTags()!=null&&data.getTags().size()>0){
                tvLabelValue.setText(R.string.idAdded);
            }else{
                tvLabelValue.setText("");
            }
            if(data.isShopSellEnabled()){
                tbShopSell.toggleOn();
            }else{
                tbShopSell.toggleOff();
            }
            if(data.isEnterpriseSellEnabled()){
                tbGroupDinnerSell.toggleOn();
            }else{
                tbGroupDinnerSell.toggleOff();
            }
            // Only the first media id is displayed, requested at 360 by 202.
            if(data.getMediaIds()!=null&&!data.getMediaIds().isEmpty()){
                String url = GetImageUtils.getImageUrl( data.getMediaIds().get(0), 360, 202 ,1);
                GlideUtil.getGlide(this, url).into(ivImg);
            }
            setContentViewData(data);
        }
    }
    /**
     * Fills the two component labels from the DOUBLE_FIXED property's values. The labels are shown
     * whenever the property list is non-empty, even if no DOUBLE_FIXED entry is found; an empty or
     * null list shows the "to add" prompt instead.
     */
    private void setContentViewData(MerchandiseResponse data){
        if(data != null){
            if(data.getSkuPropertyList() != null && !data.getSkuPropertyList().isEmpty()){
                for(int i=0; i < data.getSkuPropertyList().size(); i++){
                    SkuPropertyResponse skuPropertyResponse = data.getSkuPropertyList().get(i);
                    if(!TextUtils.isEmpty(skuPropertyResponse.getSkuPropertyType()) && EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType().equals(skuPropertyResponse.getSkuPropertyType())){
                        //筛选组合规格分类
                        if(skuPropertyResponse.getValues() != null && !skuPropertyResponse.getValues().isEmpty() ){
                            // Only indexes 0 and 1 are used: with three values the third is
                            // ignored, and a null value at index 0 leaves tvCate1 with its
                            // previous text.
                            for(int j=0; j<skuPropertyResponse.getValues().size();j++){
                                if (skuPropertyResponse.getValues().get(j) != null && skuPropertyResponse.getValues().get(j).getSkuPackageValue() != null) {
                                    SkuPackageValueResponse skuPackageValueResponse = skuPropertyResponse.getValues().get(j).getSkuPackageValue();
                                    if(0 == j){
                                        tvCate1.setText(TextViewUtil.valueOf(skuPackageValueResponse.getGoodsName()));
                                    }else if(1 == j){
                                        tvCate2.setText(TextViewUtil.valueOf(skuPackageValueResponse.getGoodsName()));
                                    }
                                }
                            }
                        }
                    }
                }
                tvCate1.setVisibility(View.VISIBLE);
                tvCate2.setVisibility(View.VISIBLE);
                tvToAdd.setVisibility(View.GONE);
            }else {
                tvCate1.setVisibility(View.GONE);
                tvCate2.setVisibility(View.GONE);
                tvToAdd.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * All three money inputs are capped at 999999.99. Only name, price and number are watched,
     * because those are the fields setSaveBtnEnabled checks.
     */
    public void initListener(){
        TextViewUtil.setEditTextMaxPriceRules(etMemberPrice,999999.99);
        TextViewUtil.setEditTextMaxPriceRules(etPrice, 999999.99);
        TextViewUtil.setEditTextMaxPriceRules(etSalesCommissions, 999999.99);
        tvNameValue.addTextChangedListener(this);
        etPrice.addTextChangedListener(this);
        etNumberValue.addTextChangedListener(this);
    }

    @OnClick({R.id.rl_content, R.id.ll_label_content, R.id.rl_alias, R.id.btn_save, R.id.rl_img, R.id.rl_name, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // The edit screen gets a title, a description and the current text, and returns
                // the new text under "inputValue" for REQUEST_CODE_NAME.
                Intent nameIntent = new Intent(this, CommonEditActivity.class);
                nameIntent.putExtra("text_title", CompatUtil.getString(this, R.string.two_sorts_name));
                nameIntent.putExtra("text_desc", CompatUtil.getString(this, R.string.input_two_sorts_name));
                nameIntent.putExtra("rawData", tvNameValue.getText().toString());
                startActivityForResult(nameIntent, REQUEST_CODE_NAME);
                break;
            case R.id.rl_alias:
                Intent aliasIntent = new Intent(this, CommonEditActivity.class);
                aliasIntent.putExtra("text_title", CompatUtil.getString(this, R.string.two_sorts_alias));
                aliasIntent.putExtra("text_desc", CompatUtil.getString(this, R.string.input_two_sorts_alias));
                aliasIntent.putExtra("rawData", tvAliasValue.getText().toString());
                startActivityForResult(aliasIntent, REQUEST_CODE_ALIAS);
                break;
            case R.id.rl_img:
                selectImgPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_content:
                // The selection screen is limited to two picks and receives the current name and
                // the DOUBLE_FIXED property type; its choice comes back as "skuPropertyResponse".
                Intent cateChargeAddIntent = new Intent(this, CateSelectToAddActivity.class);
                cateChargeAddIntent.putExtra("flag_title",CompatUtil.getString(this, R.string.select_two_sorts_content));
                cateChargeAddIntent.putExtra("flag_clsname", tvNameValue.getText().toString());
                cateChargeAddIntent.putExtra("flag_clsname_desc", CompatUtil.getString(this, R.string.two_sorts_scheme_name));
                cateChargeAddIntent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_FIXED_A_DOUBLE);
                cateChargeAddIntent.putExtra("flag_max_select_count",2);
                cateChargeAddIntent.putExtra("skuPropertyType", EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType());
                SkuPropertyResponse skuPropertyResponse = null;
                // If several properties have the DOUBLE_FIXED type the last one is passed; with
                // none, null is passed and the selection screen starts empty.
                if(data.getSkuPropertyList() != null && !data.getSkuPropertyList().isEmpty() ){
                    for(int i=0; i<data.getSkuPropertyList().size();i++){
                        if(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType().equals( data.getSkuPropertyList().get(i).getSkuPropertyType()) ){
                            skuPropertyResponse = data.getSkuPropertyList().get(i);
                        }
                    }
                }
                cateChargeAddIntent.putExtra("skuPropertyResponse", skuPropertyResponse);
                startActivityForResult(cateChargeAddIntent, REQUEST_CODE_SELECT_CATE);
                break;
            case R.id.ll_label_content:
                Intent labelIntent = new Intent(this, CateAddLabelActivity.class);
                if (data != null) {
                    // The current tags and product name are passed so the label screen starts from
                    // the existing selection.
                    labelIntent.putParcelableArrayListExtra("merchandisetagresponse", (ArrayList<? extends Parcelable>) data.getTags());
                    labelIntent.putExtra("key_name", data.getGoodsName());
                }
                startActivityForResult(labelIntent, REQUEST_CODE_ADD_LABEL);
                break;
            case R.id.btn_save:
                if ( data == null ) {
                    data = new MerchandiseResponse();
                }
                // Saving requires a selected component property at index 0; without one a toast
                // asks the user to pick the combination content.
                if(data.getSkuPropertyList() == null || data.getSkuPropertyList().isEmpty() ||  data.getSkuPropertyList().get(0) == null ){
                    showToast(CompatUtil.getString( this,  R.string.please_select_two_sorts_content));
                    return;
                }
                // Checked only when the member price row is visible and filled. etPrice cannot be
                // empty here because save is disabled while it is. For example, member 12.5
                // against price 10 stops with a toast.
                if(rlMemberPrice.getVisibility()==View.VISIBLE && !TextUtils.isEmpty(etMemberPrice.getText().toString())){
                    double memberPrice = Double.parseDouble(etMemberPrice.getText().toString());
                    double price = Double.parseDouble(etPrice.getText().toString());
                    if(memberPrice>price){
                        showToast(CompatUtil.getString(this, R.string.member_price_oversize));
                        return;
                    }
                }
                // Toggles and number are copied now; the prices are applied later to the generated
                // SKU in getSkuListSuccess, not to data.
                data.setShopSellEnabled(tbShopSell.isToggleOn());
                data.setEnterpriseSellEnabled(tbGroupDinnerSell.isToggleOn());
                data.setGoodsNumber(etNumberValue.getText().toString());
                // Requests SKU generation of the package SKU type with the DOUBLE_FIXED package
                // type from the current properties; the answer arrives in getSkuListSuccess.
                GetSkuListRequest getSkuListRequest = new GetSkuListRequest( EnumMerchandise.MERCHANDISE_SKU_TYPE.PACKAGE.getSkuType() ,data.getSkuPropertyList());
                getSkuListRequest.setPackageType( EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType() );
                getPresent().getSkuList(getSkuListRequest);
                break;
            case R.id.btn_delete:
                // Deleting needs a saved record with an id; a new, unsaved combination shows an
                // error toast instead.
                if (data == null || TextUtils.isEmpty(data.getId())) {
                    showToast(CompatUtil.getString(this, R.string.two_sorts_data_exceptions));
                    return;
                }
                boolean isJoinActiviy = false;
                // A combination that has joined any activity cannot be deleted here; only an
                // informational dialog with a close button is shown.
                if(data.getJoinedActivityIds() != null && ! data.getJoinedActivityIds().isEmpty()){
                    isJoinActiviy = true;
                }
                if(isJoinActiviy){
                    PromptDialogManager.show(FixedADoubleDetailsActivity.this, R.string.cate_charge_delete_double_hint_activity, R.string.close, 0 , null);
                }else{
                    // The left button confirms and sends the single id to the presenter; the
                    // outcome arrives in deleteTwoSortsSuccess.
                    PromptDialogManager.show(FixedADoubleDetailsActivity.this,
                            R.string.common_tips,
                            R.string.confirm_delete_two_sorts,
                            R.string.common_delete,
                            R.color.k4,
                            com.framework.R.string.common_cancel,
                            R.color.k1,
                            new PromptDialog.OnClickLeftButtonListener() {
                                @Override
                                public void onClickLeftButton() {
                                    List<String> ids = new ArrayList<>();
                                    ids.add(data.getId());
                                    getPresent().deleteGoods(ids);
                                }
                            }, null
                    );
                }
                break;
        }
    }

    /**
     * Returns RESULT_OK to the caller before closing, on every successful add, update, delete or
     * order change.
     */
    private void back(){
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Save is enabled only when name and price are non-empty and, if the product-number setting is
     * open or not yet known, the number is non-empty too. For example, name "A", price "10" and an
     * empty number with that setting closed enables save.
     */
    private void setSaveBtnEnabled() {

        if (TextUtils.isEmpty(tvNameValue.getText().toString())) {
            btnSave.setEnabled(false);
            return;
        }else if (getCodeOpenStatus(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()) && TextUtils.isEmpty(etNumberValue.getText().toString())) {
            btnSave.setEnabled(false);
            return;
        } else if (TextUtils.isEmpty(etPrice.getText().toString())) {
            btnSave.setEnabled(false);
            return;
        }
        btnSave.setEnabled(true);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are handled for RESULT_OK and for result code 96; any other code leaves data
        // unchanged.
        if ((RESULT_OK == resultCode)||resultCode== 96) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    data.setGoodsName(TextViewUtil.valueOf((intent.getStringExtra("inputValue"))));
                    tvNameValue.setText(data.getGoodsName());
                    break;
                case REQUEST_CODE_ALIAS:
                    data.setAlias(TextViewUtil.valueOf(intent.getStringExtra("inputValue")));
                    tvAliasValue.setText(data.getAlias());
                    break;
                case REQUEST_CODE_SELECT_CATE:

                   // The returned property replaces the whole property list, so data then holds
                   // exactly one entry, and the component labels are refreshed from it.
                   SkuPropertyResponse skuPropertyResponse= intent.getParcelableExtra("skuPropertyResponse");

                    if(data.getSkuPropertyList() == null ){
                        data.setSkuPropertyList(new ArrayList<SkuPropertyResponse>());
                    }
                    data.getSkuPropertyList().clear();
                    data.getSkuPropertyList().add(skuPropertyResponse);
                    setContentViewData(data);
                    break;
                case REQUEST_CODE_ADD_LABEL:
                    // The returned list replaces the tags; an empty or null list clears the label
                    // text.
                    List<MerchandiseTagResponse> merchandiseTagResponses = intent.getParcelableArrayListExtra("merchandisetagresponse");
                    data.setTags(merchandiseTagResponses);
                    if (data.getTags() != null && data.getTags().size() > 0) {
                        tvLabelValue.setText(R.string.idAdded);
                    } else {
                        tvLabelValue.setText(null);
                    }
                    break;
                // 裁剪完成后上传图片
                case GetImageUtils.REQUEST_CROP:
                    // The cropped image is resolved through photoUri and the intent and then
                    // uploaded; the outcome arrives in onUploadImageComplete or
                    // onUploadImageError.
                    getPresent().getUploadVoucher( GetImageUtils.onActivityResult( this, requestCode, photoUri, intent ) );
                    break;
                // Album and camera results are only passed on to GetImageUtils; their return value
                // is not used here, and only the crop case triggers an upload.
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    GetImageUtils.onActivityResult( this, requestCode, photoUri, intent );
                    break;
            }
        }
    }

    @Override
    public void getFixedDoubleSuccess(List<MerchandiseResponse> cateList) {

    }

    @Override
    public void getAnyDoubleSuccess(List<MerchandiseResponse> cateList) {

    }

    /**
     * On false the screen stays open with a failure toast so the user can retry.
     */
    @Override
    public void deleteTwoSortsSuccess(boolean status) {
        if(status){
            back();
        }else{
           showToast(CompatUtil.getString(this,R.string.del_failure));
        }
    }

    @Override
    public void addTwoSortsSuccess(MerchandiseResponse cate) {
        back();
    }

    @Override
    public void updateTwoSortsSuccess(MerchandiseResponse cate) {
        back();
    }

    /**
     * Proceeds only when the generated SKUs and properties are both non-empty; otherwise a toast
     * reports failure and nothing is saved. The sell price is written into the first SKU, while
     * member price and commission are written only when their fields are filled, so empty fields
     * keep the generated SKU's values. The generated SKUs and properties then replace those in
     * data, and mode 0 adds while any other mode updates.
     */
    @Override
    public void getSkuListSuccess(GenerateSkuResponse generateSkuResponse) {
        if(generateSkuResponse!=null && generateSkuResponse.getSkus() !=null && !generateSkuResponse.getSkus().isEmpty() && generateSkuResponse.getSkuProperties() !=null && !generateSkuResponse.getSkuProperties().isEmpty() ){
            MerchandiseSkuResponse skuResponse= generateSkuResponse.getSkus().get(0);
            // etPrice is non-empty here because save could only be pressed with a price entered.
            skuResponse.setSellPrice(DataUtil.yuan2Fen(Double.parseDouble(etPrice.getText().toString())));
            if(!TextUtils.isEmpty(etMemberPrice.getText().toString())){
                skuResponse.setMemberPrice(DataUtil.yuan2Fen(Double.parseDouble(etMemberPrice.getText().toString())));
            }
            if(!TextUtils.isEmpty(etSalesCommissions.getText().toString())){
                skuResponse.setSalesExtractAmount((long)DataUtil.yuan2Fen(Double.parseDouble(etSalesCommissions.getText().toString())));
            }

            data.setSkuList(generateSkuResponse.getSkus());
            data.setSkuPropertyList(generateSkuResponse.getSkuProperties());
            data.setPackageType( EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType() );
            data.setSkuType(EnumMerchandise.MERCHANDISE_SKU_TYPE.PACKAGE.getSkuType());
            if ( 0 == operationType) {
                getPresent().addTwoSorts(data);
            } else { // 修改
                getPresent().updateTwoSorts(data);
            }
        }else {
           showToast(CompatUtil.getString(this,R.string.create_standard_failure));
        }
    }

    @Override
    public void updateTwoSortsOrderSuccess(boolean status) {
        back();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Called after each edit of name, price or number, re-evaluating whether save is enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setSaveBtnEnabled();
    }
    @Override
    public void onUploadImageComplete( final long id ) {
        // The body is posted to the UI thread because it touches views; the new id replaces any
        // earlier ones, so the record keeps a single image.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                if ( data.getMediaIds() == null ) {
                    data.setMediaIds( new ArrayList<Long>() );
                }
                data.getMediaIds().clear();
                data.getMediaIds().add( id );
                showToast( StringFormat.formatForRes( R.string.common_upload_success ) );
                Glide.with( FixedADoubleDetailsActivity.this )
                        .load( GetImageUtils.getImageUrl( id, 360, 202, 1 ) )
                        .into( ivImg );
            }
        } );
    }

    @Override
    public void onUploadImageError() {
        // Posted to the UI thread like the success case; data and the shown image are left
        // unchanged.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                showToast( StringFormat.formatForRes( R.string.common_upload_fail ) );
            }
        } );
    }
    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String permissions[], @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );

        boolean showPermissionDialog = false;
        // The loop stops at the first denial. An empty permissions array counts as all granted and
        // goes straight to the camera.
        for (int i=0;i<permissions.length;i++) {
            if ( grantResults[i] != PackageManager.PERMISSION_GRANTED ) {
                showPermissionDialog = true;

                break;
            }
        }
        if ( showPermissionDialog ) {
            PromptDialogManager.show( FixedADoubleDetailsActivity.this,
                    R.string.permission_denied_title,
                    R.string.permission_denied_content,
                    new PromptDialog.OnClickRightButtonListener(){
                        @Override
                        public void onClickRightButton(){
                            AppManager.getInstance().finishAll();
                        }
                    } );
        } else {
            photoUri = GetImageUtils.takePhoto( this );
        }

    }
}
