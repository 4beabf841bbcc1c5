/*
 * Drives a form screen for creating, editing or viewing one merchandise item, backed by a single
 * MerchandiseResponse that every row edits in place. The operation type read from the intent picks
 * the title, the bottom buttons and which areas are blocked. Shop settings fetched from
 * ShopSettingCache decide which optional rows show and which fields the save checks demand. Each
 * row opens a sub-page with startActivityForResult, and onActivityResult copies the returned data
 * back into the model and refreshes the row text. The bottom buttons validate the model and pass
 * it to the presenter to add, update or move to the recycle bin, and the presenter's success
 * callbacks return the result to the caller with RESULT_OK and finish.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.Enum.SCOVILLE;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.dialog.SelectSpicyDialog;
import com.telvotra.app.common.dialog.ShowBigPictureDialog;
import com.telvotra.app.presenter.cate.impl.AddOrCompileCatePresenter;
import com.telvotra.app.presenter.cate.listener.IAddOrCompileCateContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.app.widget.SelectPicturePopupWindow;
import com.telvotra.httpservice.constant.EnumManager.OpenStatus;
import com.telvotra.httpservice.constant.EnumManager.ShopSetting;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.request.merchandise.GetSkuListRequest;
import com.telvotra.httpservice.model.request.merchandise.RecycleGoodsUpdateParam;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseJoinedResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.merchandise.SnackResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 创建或编辑商品
 *
 */
public class AddOrCompileActivity extends BaseActivity<IAddOrCompileCateContract.Presenter, IAddOrCompileCateContract.View>
        implements IAddOrCompileCateContract.View {

    /**
     * 页面来源
     */
    private String sourcePage;
    // 编辑分类
    public static final int REQUEST_CODE_CATE_NAME = 0x1001;
    /**
     * Request codes for the sub-pages opened from the form rows; onActivityResult switches on them
     * to know which row's data came back. The picture popup also reuses the first three codes as
     * its option types: the name code means camera, the alias code means album and the describe
     * code means Wi-Fi transfer.
     */
    public static final int REQUEST_CODE_CATE_ALIAS = 0x1002;
    public static final int REQUEST_CODE_CATE_DESCRIBE = 0x1003;
    public static final int REQUEST_CODE_SELECT_CATEGORY = 0x1004;
    public static final int REQUEST_CODE_SELECT_PRICING_MANNER = 0x1005;
    public static final int REQUEST_CODE_SELECT_STANDARD = 0x1006;
    public static final int REQUEST_CODE_ADD_LABEL = 0X1007;
    public static final int REQUEST_CODE_ADD_CHARGE = 0X1008;
    public static final int REQUEST_CODE_ADD_PRACTICE = 0X1009;
    // 设置价格和库存
    public static final int REQUEST_CODE_SET_PRICE_STOCK = 0x1010;

    // 分类数据
    public static final String EXTRA_NAME_CATE_VALUE = "cateValue";
    // 分类数据
    public static final String EXTRA_NAME_CATE_NAME = "cateName";
    // 分类数据集合
    public static final String EXTRA_NAME_CLASSIFY = "extra_name_classify";
    /**
     * Extra key for the source page string; handleIntent stores the value in sourcePage.
     */
    public static final String EXTRA_NAME_SOURCE_PAGE = "sourcePage";
    // 操作类型：添加 或 编辑
    public static final String EXTRA_NAME_OPERATION_TYPE = "operationType";
    // 规格数据
    public static final String EXTRA_NAME_SKU_LIST = "skuList";

    /**
     * ButterKnife assigns these views from their ids; btnLeft and btnRight are the two bottom
     * action buttons whose labels and visibility initTypeView sets for each operation type.
     */
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_forbid)
    View viewForbid;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.rl_cate_name)
    RelativeLayout rlCateName;
    @BindView(R.id.rl_cate_number)
    RelativeLayout rlCateNumber;
    @BindView(R.id.et_cate_number_value)
    EditText etCateNumberValue;
    @BindView(R.id.rl_cate_alias)
    RelativeLayout rlCateAlias;
    @BindView(R.id.rl_cate_category)
    RelativeLayout rlCateCategory;
    /**
     * Cost price as typed; the save path parses the text as a double and passes it to
     * DataUtil.yuan2Fen, while setViewData leaves it empty when the stored cost is 0.
     */
    @BindView(R.id.et_cost_value)
    EditText etCostValue;
    @BindView(R.id.rl_cost)
    RelativeLayout rlCost;
    @BindView(R.id.ll_astrictTips)
    LinearLayout llAstrictTips;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_cate_name_value)
    TextView tvCateNameValue;
    @BindView(R.id.tv_cate_alias_value)
    TextView tvCateAliasValue;
    @BindView(R.id.tv_cate_category_value)
    TextView tvCateCategoryValue;
    @BindView(R.id.rl_pricing_manner)
    RelativeLayout rlPricingManner;
    @BindView(R.id.tv_pricing_manner_value)
    TextView tvPricingMannerValue;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.tv_standard_value)
    TextView tvStandardValue;
    @BindView(R.id.rl_price_and_stock)
    RelativeLayout rlPriceAndStock;
    @BindView(R.id.tv_price_and_stock_value)
    TextView tvPriceAndStockValue;
    @BindView(R.id.rl_practice)
    RelativeLayout rlPractice;
    @BindView(R.id.tv_practice_value)
    TextView tvPracticeValue;
    @BindView(R.id.rl_charge)
    RelativeLayout rlCharge;
    @BindView(R.id.tv_charge_value)
    TextView tvChargeValue;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;
    @BindView(R.id.tv_label_value)
    TextView tvLabelValue;
    @BindView(R.id.rl_describe)
    RelativeLayout rlDescribe;
    @BindView(R.id.tv_describe_value)
    TextView tvDescribeValue;
    @BindView(R.id.rl_goods_state)
    RelativeLayout rlGoodsState;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    /**
     * Shelve toggle: in edit mode the save maps on to ON_LINE and off to OFF_LINE, and turning it
     * off asks for confirmation, switching back on if cancelled.
     */
    @BindView(R.id.tb_goods_state)
    ToggleButton tbGoodsState;
    @BindView(R.id.rl_vendibility_state)
    RelativeLayout rlVendibilityState;
    @BindView(R.id.tv_vendibility_state)
    TextView tvVendibilityState;
    /**
     * Sell toggle: in edit mode the save maps on to AVAILABLE and off to SELL_OUT.
     */
    @BindView(R.id.tb_vendibility_state)
    ToggleButton tbVendibilityState;
    @BindView(R.id.tv_shortcut_menu_status)
    TextView tvShortcutMenuStatus;
    /**
     * When on at save time, a QUICK_MENU category carrying quickMenuId is inserted at the front of
     * the model's category list.
     */
    @BindView(R.id.tb_shortcut_menu_status)
    ToggleButton tbShortcutMenuStatus;
    @BindView(R.id.rl_shortcut_menu)
    RelativeLayout rlShortcutMenu;

    //wifi上传视图
    ImageView iv_qr_code;
    /**
     * Looked up in the Wi-Fi popup layout by initWiFiUploadingPopupWindow instead of by
     * ButterKnife, because that layout is inflated apart from the activity content.
     */
    TextView tv_domain_name;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_label_content)
    LinearLayout llLabelContent;
    @BindView(R.id.tv_piquancy_degree)
    TextView tvPjiquancyDegree;
    @BindView(R.id.rl_activities_and_meals)
    RelativeLayout rlActivitiesAndMeals;
    @BindView(R.id.tv_price_and_stock_name)
    TextView tvPriceAndStockName;
    /**
     * Copied into shopSellEnabled on every save; the group dinner toggle below goes into
     * enterpriseSellEnabled the same way.
     */
    @BindView(R.id.tb_shop_sell)
    ToggleButton tbShopSell;
    @BindView(R.id.tb_group_dinner_sell)
    ToggleButton tbGroupDinnerSell;
    /**
     * 拍照选择图片
     */
    private SelectPicturePopupWindow selectImgPW = null;
    /**
     * wifi传输图片
     */
    private PopupWindow wiFiTransfePW = null;

    /**
     * Setting codes as strings, filled by initSettingCode and handed to ShopSettingCache.getAll to
     * pick which settings to fetch.
     */
    private ArrayList<String> settingCodeList = new ArrayList<>();

    /**
     * Stays null until the cache callback runs; getCodeOpenStatus treats a null list or a missing
     * entry as open.
     */
    private List<ShopSettingResponse> shopSettingList;


    /**
     * 当前价格方式
     */
    private String currentPricingManner;
    /**
     * 操作类型 0-新增 1-编辑 2-详情
     */
    private int operationType = 0;
    /**
     * Id of the shop's QUICK_MENU category, taken from the loaded merchandise, from
     * BaseApp.quickMenuId, or from getCategoriesListSuccess.
     */
    private String quickMenuId;
    /**
     * Set to true when the COST setting is open; after a pricing change to a non-weight method it
     * decides whether the cost row comes back.
     */
    private boolean isOpenCost = false;
    /**
     * Uri returned by GetImageUtils.takePhoto; it is passed back into
     * GetImageUtils.onActivityResult for the camera, album and crop results.
     */
    private Uri photoUri;
    /**
     * The form model: every row result writes into it and both save paths submit it;
     * putIntoRecycleBinSuccess sets it to null.
     */
    private MerchandiseResponse merchandiseResponse;
    /**
     * Created on first use by showSelectSpicyDialog and then reused, so its listener is attached
     * once.
     */
    private SelectSpicyDialog selectSpicyDialog;
    /**
     * Optional preset category from the extra "categoryresponse"; init only uses it when it has to
     * build a new empty model.
     */
    private CategoryResponse categoryResponse;


    /**
     * The presenter returned here is what getPresent() serves for the network calls; their results
     * come back through the View callbacks at the end of this class.
     */
    @Override
    @NonNull
    protected IAddOrCompileCateContract.Presenter setPresent() {
        return new AddOrCompileCatePresenter(this);
    }

    @Override
    @NonNull
    protected IAddOrCompileCateContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_or_compile;
    }

    /**
     * Starts with the add title; initTypeView replaces it for edit and detail modes.
     */
    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.title_merchandise_add, true);
    }

    /**
     * Base setup runs first, then init builds the form from the fields read by handleIntent.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }


    /**
     * Reads the operation type, the source page, the preset category and the existing merchandise;
     * Bundle.getInt yields 0, the add mode, when the type extra is absent, and a missing
     * merchandise extra leaves the model null for init to create.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        operationType = bundle.getInt(EXTRA_NAME_OPERATION_TYPE);

        sourcePage = bundle.getString(EXTRA_NAME_SOURCE_PAGE);
        categoryResponse = bundle.getParcelable("categoryresponse");
        merchandiseResponse = bundle.getParcelable(EXTRA_NAME_CATE_VALUE);

    }

    /**
     * 初始化
     */
    public void init() {
        // Builds an empty model for the add case: the preset category, when present, becomes its
        // only category, the spice degree starts at NONE and the image shows the default picture.
        // The steps after it fill the views before initListener attaches the toggle listeners, so
        // the toggle states set while filling the form are in place before any change listener
        // exists.
        if (null == merchandiseResponse){
            merchandiseResponse = new MerchandiseResponse();
            if (categoryResponse!=null){
                merchandiseResponse.setCategories(new ArrayList<CategoryResponse>());
                merchandiseResponse.getCategories().add(categoryResponse);
                setCategoryText(merchandiseResponse.getCategories());
            }

            merchandiseResponse.setScoville(SCOVILLE.NONE.getDegree());// 无辣度
            ivImg.setImageResource(R.mipmap.common_default_commodity_pic);
        }

        initViewData();
        initListener();
        initSelectCodePopupWindow();
        initWiFiUploadingPopupWindow();
    }

    /**
     * 初始化选择图片弹窗
     */
    private void initSelectCodePopupWindow() {
        // The popup reports the picked option as an int type, matched here against the request
        // code constants listed above.
        selectImgPW = new SelectPicturePopupWindow(this, new SelectPicturePopupWindow.SelectPictureClickListener() {

            @Override
            public void onClick(View v, int type) {
                switch (type) {
                    case REQUEST_CODE_CATE_NAME://拍照
                        // The returned Uri is kept so the camera result can locate the photo.
                        photoUri = GetImageUtils.takePhoto(AddOrCompileActivity.this);
                        break;
                    case REQUEST_CODE_CATE_ALIAS://从相册选择
                        GetImageUtils.selectImage(AddOrCompileActivity.this);
                        break;
                    case REQUEST_CODE_CATE_DESCRIBE://wifi传输
                        // Shows the Wi-Fi popup along the bottom edge, anchored to btnLeft.
                        wiFiTransfePW.showAtLocation(btnLeft, Gravity.BOTTOM, 0, 0);
                        break;
                    default:
                        break;
                }
            }

        });
        // Hides the Wi-Fi option in the picture picker, so only camera and album are offered
        // there.
        selectImgPW.setWifiVisible(View.GONE);
    }

    /**
     * 初始化WIFI上传弹窗
     */
    private void initWiFiUploadingPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout is not attached to the activity views and
        // lives only inside the popup.
        View layout = inflater.inflate(R.layout.view_popup_window_wifi_transfe,
                null);
        iv_qr_code = (ImageView) layout.findViewById(R.id.iv_qr_code);
        tv_domain_name = (TextView) layout.findViewById(R.id.tv_domain_name);

        Button btn_close = (Button) layout.findViewById(R.id.btn_close);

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
        //创建窗口，设置大小
        wiFiTransfePW = CommonUtil.createPopupWindow(wiFiTransfePW, layout);
        wiFiTransfePW.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        wiFiTransfePW.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        //设置透明度
        wiFiTransfePW.getBackground().setAlpha(50);
        wiFiTransfePW.setAnimationStyle(com.dravivan.print.R.style.popwindow_translate_anim);
    }

    /**
     * Caps cost input at 999999.99, starts the shortcut toggle off, then prepares settings;
     * initSettingCode must run before initTypeView because the latter passes settingCodeList to
     * the cache.
     */
    public void initViewData() {
        TextViewUtil.setEditTextMaxPriceRules(etCostValue, 999999.99);
        tbShortcutMenuStatus.setToggleOff();
        initSettingCode();
        initTypeView();

    }

    /**
     * 初始化设置码
     */
    private void initSettingCode() {
        // Clearing first keeps a repeated call from adding each code twice.
        settingCodeList.clear();
        settingCodeList.add(String.valueOf(ShopSetting.ALIAS.getSettingCode()));//别名设置码
        settingCodeList.add(String.valueOf(ShopSetting.PRODUCT_NUM.getSettingCode()));//商品编号
        settingCodeList.add(String.valueOf(ShopSetting.MAKING_METHOD.getSettingCode()));//做法
        settingCodeList.add(String.valueOf(ShopSetting.SPEC.getSettingCode()));//规格
        settingCodeList.add(String.valueOf(ShopSetting.STOCK.getSettingCode()));//库存
        settingCodeList.add(String.valueOf(ShopSetting.FEED.getSettingCode()));//加料
        settingCodeList.add(String.valueOf(ShopSetting.COST.getSettingCode()));//成本
        settingCodeList.add(String.valueOf(ShopSetting.LABEL.getSettingCode()));//标签
    }

    /**
     * Asks the cache for the listed settings, whose callback stores them and sets row visibility,
     * then lays out the screen for the operation type: 1 fills the form for editing with save and
     * delete buttons, 2 fills it for read-only details with both buttons hidden, and any other
     * value shows the add layout with save-online and save-offline buttons.
     */
    private void initTypeView() {
        ShopSettingCache.getInstance().getAll(settingCodeList, new ShopSettingCache.CacheListener() {
            @Override
            public void getCaches(List<ShopSettingResponse> array) {
                shopSettingList = array;
                setCodeViewVisibility(shopSettingList);
            }
        });


        if (1 == operationType) {
            setViewData(merchandiseResponse);
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.title_merchandise_update));
            llAstrictTips.setVisibility(View.GONE);
            viewForbid.setVisibility(View.GONE);
            // Edit mode hides the tips and adds a 10dp top margin to the first divider; dip2px
            // converts that to pixels for this screen.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLine1.getLayoutParams();
            lp.setMargins(0, ViewUtil.dip2px(this, 10), 0, 0);
            viewLine1.setLayoutParams(lp);
            llType.setVisibility(View.VISIBLE);
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(R.string.common_save);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.delete_cate2);
        }else if (2==operationType) {
            ToolBarView toolBarView = getToolBarView();
            toolBarView.setTitleText(CompatUtil.getString(this, R.string.cate_details));
            setViewData(merchandiseResponse);
            // The forbid view is shown only in detail mode.
            viewForbid.setVisibility(View.VISIBLE);
            btnLeft.setText(R.string.recycle);
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            btnRight.setText(R.string.delete_cate2);
            rlCateCategory.setVisibility(View.GONE);
            llAstrictTips.setVisibility(View.GONE);
        } else {
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.title_merchandise_add));
            llAstrictTips.setVisibility(View.GONE);
            viewForbid.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(R.string.common_save_online);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(R.string.common_save_outline);
        }

        // A merchandise whose remove status equals RECYCLE hides the shelve, sell and shortcut
        // rows and shows the row that opens its related activities.
        if (TextUtils.equals(merchandiseResponse.getRemoveStatus(), EnumMerchandise.CATE_REMOVE_STATUS.RECYCLE.getRemoveStatus())) {
            rlGoodsState.setVisibility(View.GONE);
            rlVendibilityState.setVisibility(View.GONE);
            rlShortcutMenu.setVisibility(View.GONE);
            rlActivitiesAndMeals.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks every fetched setting and sets the row tied to its code; codes not listed are ignored,
     * and a null or empty list leaves all rows as they are.
     */
    private void setCodeViewVisibility(List<ShopSettingResponse> codeList) {
        if (null != codeList && codeList.size() > 0) {
            ShopSettingResponse code;
            for (int i = 0; i < codeList.size(); i++) {
                code = codeList.get(i);

                if (ShopSetting.ALIAS.getSettingCode() == code.getSettingCode()) {//别名设置码
                    if (OpenStatus.isOpen(code.getOpenStatus())) {//别名显示
                        rlCateAlias.setVisibility(View.VISIBLE);
                    } else {
                        rlCateAlias.setVisibility(View.GONE);
                    }
                } else if (ShopSetting.PRODUCT_NUM.getSettingCode() == code.getSettingCode()) {//商品编号
                    if (OpenStatus.isOpen(code.getOpenStatus())) {//商品编号
                        rlCateNumber.setVisibility(View.VISIBLE);
                    } else {
                        rlCateNumber.setVisibility(View.GONE);
                    }
                } else if (ShopSetting.MAKING_METHOD.getSettingCode() == code.getSettingCode()) {//做法
                    if (OpenStatus.isOpen(code.getOpenStatus())) {//做法显示
                        rlPractice.setVisibility(View.VISIBLE);
                    } else {
                        rlPractice.setVisibility(View.GONE);
                    }
                } else if (ShopSetting.SPEC.getSettingCode() == code.getSettingCode()) {//规格
                    // The spec row needs both the SPEC setting open and a current pricing method
                    // other than WEIGHT; setPricingManner calls this method again after switching
                    // away from WEIGHT.
                    if (!"WEIGHT".equals(currentPricingManner) && OpenStatus.isOpen(code.getOpenStatus())) {//规格显示
                        rlStandard.setVisibility(View.VISIBLE);
                    } else {
                        // 计价方式是重量不允许展示规格设置项
                        rlStandard.setVisibility(View.GONE);
                    }
                } else if (ShopSetting.STOCK.getSettingCode() == code.getSettingCode()) {//库存
                    // The stock setting only changes the price row label, to price-and-stock when
                    // open and to price alone when closed.
                    if (OpenStatus.isOpen(code.getOpenStatus())) {//库存显示

                        tvPriceAndStockName.setText(R.string.price_and_stock);
                    } else {
                        tvPriceAndStockName.setText(R.string.price);
                    }
                } else if (ShopSetting.FEED.getSettingCode() == code.getSettingCode()) {//加料
                    if (OpenStatus.isOpen(code.getOpenStatus())) {//加料显示
                        rlCharge.setVisibility(View.VISIBLE);
                    } else {
                        rlCharge.setVisibility(View.GONE);
                    }
                } else if (ShopSetting.COST.getSettingCode() == code.getSettingCode()) {//成本
                    // When COST is open the row shows unless the model's pricing method is WEIGHT;
                    // a model with no pricing method yet shows it.
                    if (OpenStatus.isOpen(code.getOpenStatus())) {//成本显示
                        isOpenCost = true;
                        if (null != merchandiseResponse && null != merchandiseResponse.getCalcPriceMethod()) {
                            if (!TextUtils.equals("WEIGHT", merchandiseResponse.getCalcPriceMethod().getCalcMethod())) {
                                rlCost.setVisibility(View.VISIBLE);
                            } else {
                                // 计价方式是重量不允许展示成本
                                rlCost.setVisibility(View.GONE);
                            }
                        } else {
                            rlCost.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlCost.setVisibility(View.GONE);
                    }
                } else if (ShopSetting.LABEL.getSettingCode() == code.getSettingCode()) {// 标签
                    if (OpenStatus.isOpen(code.getOpenStatus())) {
                        llLabelContent.setVisibility(View.VISIBLE);
                    } else {
                        llLabelContent.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns the open status of the first entry whose code matches, and true when the list is
     * null, empty or has no such entry; for example, with only ALIAS fetched, asking for
     * PRODUCT_NUM yields true.
     */
    private boolean getCodeOpenStatus(int settingCode) {
        // 未找到对应设置时默认开启
        boolean isOpen = true;
        if (null != shopSettingList && !shopSettingList.isEmpty()) {
            for (int i = 0; i < shopSettingList.size(); i++) {
                ShopSettingResponse code = shopSettingList.get(i);
                if (settingCode == code.getSettingCode()) {
                    if (OpenStatus.isOpen(code.getOpenStatus())) {
                        isOpen = true;
                    } else {
                        isOpen = false;
                    }
                    break;

                }
            }
        }
        return isOpen;
    }


    /**
     * 填充数据
     *
     * @param merchandiseResponse
     */
    private void setViewData(MerchandiseResponse merchandiseResponse) {
        // Copies the model into every row. A null model is only logged here before the reads
        // below.
        if (null == merchandiseResponse) {
            Log.e(LOG_TAG, "setViewData ....merchandiseResponse is null");
        }
        // 出售状态
        if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus(), merchandiseResponse.getSellState())) {
            tbVendibilityState.toggleOn();
            tvVendibilityState.setText(R.string.vendibility);
        } else {
            tbVendibilityState.toggleOff();
            tvVendibilityState.setText(R.string.sell_up);
        }
        // 上架状态
        if (EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus().equals(merchandiseResponse.getShelveState())) {
            tbGoodsState.toggleOn();
            tvGoodsState.setText(R.string.merchandise_upon);
        } else {
            tbGoodsState.toggleOff();
            tvGoodsState.setText(R.string.merchandise_not_upon);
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
        // 分类
        boolean shortcutMenuStatus = false;
        if (merchandiseResponse.getCategories() != null && merchandiseResponse.getCategories().size() > 0) {
            Iterator<CategoryResponse> iterator = merchandiseResponse.getCategories().listIterator();
            while (iterator.hasNext()) {
                CategoryResponse categoryResponse = iterator.next();
                if ("QUICK_MENU".equals(categoryResponse.getCode())) {
                    shortcutMenuStatus = true;
                    quickMenuId = String.valueOf(categoryResponse.getId());
                    BaseApp.quickMenuId = quickMenuId;
                    // Iterator.remove deletes from the live list without a
                    // ConcurrentModificationException, and the break stops at the first match.
                    iterator.remove();
                    break;
                }
            }
        }
        // 是否已添加到快捷菜单
        if (shortcutMenuStatus) {
            tbShortcutMenuStatus.toggleOn();
            tvShortcutMenuStatus.setText(R.string.idAdded);
        } else {
            tbShortcutMenuStatus.toggleOff();
            tvShortcutMenuStatus.setText(R.string.noAdded);
        }
        // Runs after the removal, so categories [QUICK_MENU, Soup] show as just "Soup".
        setCategoryText(merchandiseResponse.getCategories());

        // 商品图片
        if ((null != merchandiseResponse.getMediaIds()) && merchandiseResponse.getMediaIds().size() > 0) {
            String url = GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1);
            GlideUtil.getGlide(this, url).into(ivImg);
        } else {
            ivImg.setImageResource(R.mipmap.common_default_commodity_pic);
        }
        tvCateNameValue.setText(TextViewUtil.valueOf(merchandiseResponse.getGoodsName()));
        tvCateAliasValue.setText(TextViewUtil.valueOf(merchandiseResponse.getAlias()));
        // 商品编号
        etCateNumberValue.setText(TextViewUtil.valueOf(merchandiseResponse.getGoodsNumber()));
        // A stored cost of 0 shows as an empty field, which the left-button save turns back into
        // 0.
        etCostValue.setText(merchandiseResponse.getCostPrice() == 0 ? "" : DataUtil.fen2YuanToString(merchandiseResponse.getCostPrice()));
        tvPricingMannerValue.setText(getCalcPriceMethodText(merchandiseResponse.getCalcPriceMethod()));
        tvPracticeValue.setText(getCookingMethodsText(merchandiseResponse.getCookingMethods()));
        tvStandardValue.setText(getStandardText(merchandiseResponse.getSkuType()));
        if ((null != merchandiseResponse.getSkuList()) && merchandiseResponse.getSkuList().size() > 0) {
            tvPriceAndStockValue.setText(R.string.common_have_set);
        } else {
            tvPriceAndStockValue.setText("");
        }
        if ((null != merchandiseResponse.getSnacks()) && merchandiseResponse.getSnacks().size() > 0) {
            tvChargeValue.setText(R.string.common_have_set);
        } else {
            tvChargeValue.setText("");
        }
        if ((null != merchandiseResponse.getTags()) && merchandiseResponse.getTags().size() > 0) {
            tvLabelValue.setText(R.string.idAdded);
        } else {
            tvLabelValue.setText("");
        }
        tvDescribeValue.setText(TextViewUtil.valueOf(merchandiseResponse.getDescription()));

        tvCateNameValue.setText(TextViewUtil.valueOf(merchandiseResponse.getGoodsName()));
        tvCateAliasValue.setText(TextViewUtil.valueOf(merchandiseResponse.getAlias()));
        // 计价方式
        setPricingManner(merchandiseResponse.getCalcPriceMethod());

        tvPracticeValue.setText(getCookingMethodsText(merchandiseResponse.getCookingMethods()));
        tvStandardValue.setText(getStandardText(merchandiseResponse.getSkuType()));
        if ((null != merchandiseResponse.getSkuList()) && merchandiseResponse.getSkuList().size() > 0) {
            tvPriceAndStockValue.setText(R.string.common_have_set);
        } else {
            tvPriceAndStockValue.setText("");
        }
        if ((null != merchandiseResponse.getSnacks()) && merchandiseResponse.getSnacks().size() > 0) {
            tvChargeValue.setText(R.string.common_have_set);
        } else {
            tvChargeValue.setText("");
        }
        if ((null != merchandiseResponse.getTags()) && merchandiseResponse.getTags().size() > 0) {
            tvLabelValue.setText(R.string.idAdded);
        } else {
            tvLabelValue.setText("");
        }
        tvDescribeValue.setText(TextViewUtil.valueOf(merchandiseResponse.getDescription()));
        //活动 组合 优惠价 关联
        if (null != merchandiseResponse.getJoinedActivityIds() && !merchandiseResponse.getJoinedActivityIds().isEmpty()) {
            relateTo = false;
            for (MerchandiseJoinedResponse merchandiseJoinedResponse : merchandiseResponse.getJoinedActivityIds()) {
                if (!TextUtils.equals("3", merchandiseJoinedResponse.getTemplateId()) && !TextUtils.equals("2", merchandiseJoinedResponse.getTemplateId())) {
                    continue;
                }
                relateTo = true;
            }
        } else {
            // 如果没有关联活动，不限制商品编辑
            relateTo = false;
        }
        // Looks up the SCOVILLE entry for the stored degree to get the label and icon for the
        // spice row.
        tvPjiquancyDegree.setText(SCOVILLE.valueOf(merchandiseResponse.getScoville()).getDesc());
        TextViewUtil.setDrawable(tvPjiquancyDegree, SCOVILLE.valueOf(merchandiseResponse.getScoville()).getResId(), 1);
    }

    /**
     * Removes every QUICK_MENU and MEMBER_PRICE entry from the model's categories, not just the
     * first, using Iterator.remove so the list can change while being walked. It runs before each
     * save re-adds QUICK_MENU and before the category picker opens.
     */
    private void cleanQuickMenuCategory() {
        if (null != merchandiseResponse && null != merchandiseResponse.getCategories() && merchandiseResponse.getCategories().size() > 0) {
            Iterator<CategoryResponse> iterator = merchandiseResponse.getCategories().listIterator();
            CategoryResponse categoryResponse;
            while (iterator.hasNext()) {
                categoryResponse = iterator.next();
                if ("QUICK_MENU".equals(categoryResponse.getCode()) || "MEMBER_PRICE".equals(categoryResponse.getCode())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 设置分类名称
     *
     * @param categoryList
     */
    private void setCategoryText(List<CategoryResponse> categoryList) {
        // Two or more categories show a count, so three show category_count with "3"; one shows
        // that category's name; null or empty clears the text. The single name is read from the
        // model's own list, so callers store categoryList in the model before calling.
        if (null != categoryList && !categoryList.isEmpty()) {
            int size = categoryList.size();
            if (size >= 2) {
                // 多个分类
                tvCateCategoryValue.setText(getString(R.string.category_count, "" + size));
            } else {
                // 只选择一个分类
                tvCateCategoryValue.setText(merchandiseResponse.getCategories().get(0).getName());
            }
        } else {
            tvCateCategoryValue.setText("");
        }
    }

    /**
     * 设置计价方式以及规格模块
     *
     * @param pricingManner
     */
    private void setPricingManner(CalcPriceMethodResponse pricingManner) {
        // Updates the label, and changes row visibility only when the method differs from
        // currentPricingManner. For example, going from null or NUMBER to WEIGHT hides the spec
        // and cost rows and clears the price text, while going back to NUMBER shows both rows and
        // then lets setCodeViewVisibility hide them again where settings say so. A null argument
        // changes nothing.
        if (null != pricingManner) {
            tvPricingMannerValue.setText(getCalcPriceMethodText(pricingManner));
            if (null == currentPricingManner || !currentPricingManner.equals(pricingManner.getCalcMethod())) {
                currentPricingManner = pricingManner.getCalcMethod();
                if ("WEIGHT".equals(pricingManner.getCalcMethod())) {
                    rlStandard.setVisibility(View.GONE);
                    rlCost.setVisibility(View.GONE);
                    tvStandardValue.setText(getStandardText(merchandiseResponse.getSkuType()));
                    tvPriceAndStockValue.setText("");
                } else {
                    rlStandard.setVisibility(View.VISIBLE);
                    rlCost.setVisibility(View.VISIBLE);
                    setCodeViewVisibility(shopSettingList);
                }
            }
        }
    }

    /**
     * 获取计价方式文字
     *
     * @param data
     * @return
     */
    public static String getCalcPriceMethodText(CalcPriceMethodResponse data) {
        // Static so it needs no activity; strings come from the BaseApp context. NUMBER gives the
        // by-count text, every other method gives the by-weight text, then "/" and the unit name,
        // for example by-count text + "/" + a unit name "bowl"; a null argument gives "".
        StringBuffer sb = new StringBuffer("");
        if (null != data) {
            if ("NUMBER".equals(data.getCalcMethod())) {
                sb.append(CompatUtil.getString(BaseApp.getInstance(), R.string.according_to_the_number_of_valuation));
            } else {
                sb.append(CompatUtil.getString(BaseApp.getInstance(), R.string.according_to_the_weight_of_valuation));
            }
            sb.append("/");
            sb.append(data.getMerchandiseUnitName());
        }
        return sb.toString();
    }

    /**
     * 获取做法文字
     *
     * @param datas
     * @return
     */
    public String getCookingMethodsText(List<CookingMethodResponse> datas) {
        // Joins the method names with "/", with no trailing slash: names A, B and C give "A/B/C",
        // and a null or empty list gives "".
        StringBuffer sb = new StringBuffer("");
        if (null != datas && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                sb.append(datas.get(i).getName());
                if (i + 1 != datas.size()) {
                    sb.append("/");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 规格文字描述
     *
     * @param type
     * @return
     */
    public String getStandardText(String type) {
        // Maps SINGLE and COMPOSE to their labels; any other value, including null and NONE, gives
        // the nothing label.
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(type)) {
            return getString(R.string.single_standard);
        } else if (EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType().equals(type)) {
            return getString(R.string.group_standard);
        } else {
            return getString(R.string.nothing);
        }
    }

    /**
     * 添加监听
     */
    public void initListener() {
        // The toolbar back arrow goes through back(), which may ask for confirmation.
        getToolBarView().setOnLeftClickListener(new ToolBarView.OnBarLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                back();
            }
        });

        tbGoodsState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Turning the shelve toggle on just updates the label; turning it off opens a
                // non-cancelable prompt whose left button turns the toggle back on and whose right
                // button confirms the off label.
                if (on) {
                    tvGoodsState.setText(R.string.merchandise_upon);
                } else {
                    //上架状态
                    PromptDialogManager.show(AddOrCompileActivity.this, R.string.common_tips, R.string.cate_sold_out_tips, R.string.cancel, R.color.k1, R.string.sold_out, R.color.k4,
                            new PromptDialog.OnClickLeftButtonListener() {
                                @Override
                                public void onClickLeftButton() {
                                    // 取消
                                    tbGoodsState.toggleOn();
                                }
                            }, new PromptDialog.OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    tvGoodsState.setText(R.string.merchandise_not_upon);
                                }
                            }).setCancelable(false);
                }
            }
        });
        tbVendibilityState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Turning the sell toggle on for a NUMBER-priced item with no stock opens a prompt
                // whose confirm opens the price and stock page and sets the toggle off; stock is
                // judged by hadStock.
                if (on) {
                    // 数量计价，库存为0，不允许上架
                    if (merchandiseResponse != null && "NUMBER".equals(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                            && !hadStock(merchandiseResponse)) {
                        PromptDialogManager.show(AddOrCompileActivity.this, R.string.common_tips, R.string.under_stock_tips, R.string.common_sure, R.color.k4, 0, 0,
                                new PromptDialog.OnClickLeftButtonListener() {
                                    @Override
                                    public void onClickLeftButton() {
                                        // 确定 直接跳转修改库存
                                        gotoPriceAndStockPage();
                                        tbVendibilityState.setToggleOff();
                                        tvVendibilityState.setText(R.string.sell_up);
                                    }
                                }, null).setCancelable(false);
                    } else {
                        //上架状态
                        tvVendibilityState.setText(R.string.vendibility);
                    }
                    tbVendibilityState.setToggleOn();
                    tvVendibilityState.setText(R.string.vendibility);
                } else {
                    //上架状态
                    PromptDialogManager.show(AddOrCompileActivity.this, R.string.common_tips, R.string.cate_out_of_something_tips, R.string.cancel, R.color.k1, R.string.out_of_something, R.color.k4,
                            new PromptDialog.OnClickLeftButtonListener() {
                                @Override
                                public void onClickLeftButton() {
                                    // 取消
                                    tbVendibilityState.setToggleOn();
                                    tvVendibilityState.setText(R.string.vendibility);
                                }
                            }, new PromptDialog.OnClickRightButtonListener() {
                                @Override
                                public void onClickRightButton() {
                                    tvVendibilityState.setText(R.string.sell_up);
                                }
                            }).setCancelable(false);
                }
            }
        });
        tbShortcutMenuStatus.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Turning the shortcut toggle on needs a quick menu id: an existing quickMenuId is
                // used as is, else the one cached in BaseApp, else the presenter fetches the
                // category list and getCategoriesListSuccess fills it in.
                if (on) {
                    if (TextUtils.isEmpty(quickMenuId)) {
                        // 获取快捷菜单ID
                        if (TextUtils.isEmpty(BaseApp.quickMenuId)) {
                            getPresent().getCategoriesList();
                        } else {
                            quickMenuId = BaseApp.quickMenuId;
                            tvShortcutMenuStatus.setText(R.string.idAdded);
                        }
                    } else {
                        tvShortcutMenuStatus.setText(R.string.idAdded);
                    }
                } else {
                    tvShortcutMenuStatus.setText(R.string.noAdded);
                }
            }
        });
    }

    /**
     * Sums stock over all non-null skus; a stock of -1 sets the infinite flag, and other negative
     * values are skipped. The result is true when the flag is set or the sum is above 0: stocks
     * [0, -1] give true, [0, 0] give false, and a null model or empty list gives false.
     */
    private boolean hadStock(MerchandiseResponse merchandiseResponse) {
        boolean hadInfiniteStock = false;
        int currentTotalStock = 0;
        if (null != merchandiseResponse) {
            if (null != merchandiseResponse.getSkuList() && !merchandiseResponse.getSkuList().isEmpty()) {
                MerchandiseSkuResponse sku;
                for (int i = 0; i < merchandiseResponse.getSkuList().size(); i++) {
                    sku = merchandiseResponse.getSkuList().get(i);
                    if (null != sku && -1 != sku.getStock() && sku.getStock() >= 0) {
                        currentTotalStock += sku.getStock();
                    }else if (null!=sku && -1==sku.getStock()){
                        hadInfiniteStock = true;
                    }
                }
            }
        }
        return hadInfiniteStock || currentTotalStock > 0;
    }

    /**
     * ButterKnife routes clicks on all listed views here. Inside the save cases each failed check
     * shows a toast and breaks out of the switch, so nothing is submitted.
     */
    @OnClick({R.id.rl_shortcut_menu, R.id.btn_left, R.id.btn_right, R.id.rl_cate_name,
            R.id.rl_img, R.id.rl_cate_alias, R.id.rl_cate_number, R.id.rl_cate_category,
            R.id.rl_pricing_manner, R.id.rl_standard, R.id.rl_price_and_stock,
            R.id.rl_practice, R.id.rl_charge, R.id.rl_label, R.id.rl_describe, R.id.iv_img,R.id.rl_activities_and_meals,R.id.ll_piquancy_degree})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Left button saves. The checks run in order: name, product number if that setting is
            // open, at least one category, a pricing method, spec properties when spec is open,
            // pricing is NUMBER and the sku type is not NONE, then a non-empty sku list with no
            // pending spec change. In detail mode (type 2) a non-null model passes no branch, so
            // nothing is submitted.
            case R.id.btn_left:// 编辑操作：上架、添加、保存
                // A null model is only replaced with an empty one on this click; nothing is
                // submitted.
                if (null == merchandiseResponse) {
                    merchandiseResponse = new MerchandiseResponse();
                } else if (2 != operationType) {
                    if (TextUtils.isEmpty(merchandiseResponse.getGoodsName())) {
                        // 请输入商品名称
                        showToast(CompatUtil.getString(this, R.string.please_input_cate_name));
                        break;
                    }

                    // With the product number setting open or unknown, an empty number blocks the
                    // save; otherwise the typed number is written into the model.
                    if (getCodeOpenStatus(ShopSetting.PRODUCT_NUM.getSettingCode())) {
                        if (TextUtils.isEmpty(etCateNumberValue.getText().toString())) {
                            showToast(CompatUtil.getString(this, R.string.please_input_cate_number));
                            break;
                        } else {
                            merchandiseResponse.setGoodsNumber(etCateNumberValue.getText().toString());
                        }
                    }

                    if (null == merchandiseResponse.getCategories() || merchandiseResponse.getCategories().isEmpty()) {
                        // 请选择商品分类
                        showToast(CompatUtil.getString(this, R.string.please_select_cate_category));
                        break;
                    }
                    if (merchandiseResponse.getCalcPriceMethod() == null) {
                        //请选择计价方式
                        showToast(CompatUtil.getString(this, R.string.please_select_pricing_manner));
                        break;
                    }
                    if (getCodeOpenStatus(ShopSetting.SPEC.getSettingCode()) && "NUMBER".equals(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                            && !EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(merchandiseResponse.getSkuType())
                            && (null == merchandiseResponse.getSkuPropertyList() || merchandiseResponse.getSkuPropertyList().isEmpty())) {
                        // 如果需要规格，还未设置规格
                        showToast(CompatUtil.getString(this, R.string.please_set_the_specifications));
                        break;
                    }
                    // standardModifyState set by the spec page also blocks the save until the
                    // price page returns a non-empty sku list.
                    if (null == merchandiseResponse.getSkuList() || merchandiseResponse.getSkuList().isEmpty() || standardModifyState) {
                        // 价格未设置
                        showToast(CompatUtil.getString(this, R.string.price_no_set));
                        break;
                    }
                    // 清楚已存在，避免多分类叠加
                    cleanQuickMenuCategory();
                    if (tbShortcutMenuStatus.isToggleOn()) {
                        CategoryResponse categoryResponse = new CategoryResponse();
                        categoryResponse.setId(quickMenuId);
                        categoryResponse.setCode("QUICK_MENU");
                        merchandiseResponse.getCategories().add(0, categoryResponse);
                    }
                    // 成本价
                    if (!TextUtils.isEmpty(etCostValue.getText().toString())) {
                        merchandiseResponse.setCostPrice(DataUtil.yuan2Fen(Double.parseDouble(etCostValue.getText().toString())));
                    } else {
                        merchandiseResponse.setCostPrice(0);
                    }
                    merchandiseResponse.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType());
                    merchandiseResponse.setShopSellEnabled(tbShopSell.isToggleOn());
                    merchandiseResponse.setEnterpriseSellEnabled(tbGroupDinnerSell.isToggleOn());
                    // A new item is always sent as available and on line; an edited item takes
                    // both states from its toggles and goes to updateCate.
                    if (operationType == 0) {
                        merchandiseResponse.setSellState(EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus());
                        merchandiseResponse.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus());
                        getPresent().addCate(merchandiseResponse);
                    } else {
                        if (tbGoodsState.isToggleOn()) {
                            merchandiseResponse.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus());
                        } else {
                            merchandiseResponse.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
                        }
                        if (tbVendibilityState.isToggleOn()) {
                            merchandiseResponse.setSellState(EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus());
                        } else {
                            merchandiseResponse.setSellState(EnumMerchandise.MERCHANDISE_SELL_STATE.SELL_OUT.getStatus());
                        }
                        getPresent().updateCate(merchandiseResponse);
                    }
                }
                break;
            // Right button: in add mode it runs the same checks as the left button and saves the
            // item off line; in the other modes it starts deletion.
            case R.id.btn_right:// 编辑操作：删除、保存
                // 删除或保存
                if (operationType==0) {
                    // 保存为下架商品
                    if (null == merchandiseResponse) {
                        // A null model is only replaced with an empty one; nothing is saved on
                        // that click.
                        merchandiseResponse = new MerchandiseResponse();
                        break;
                    }
                    if (TextUtils.isEmpty(merchandiseResponse.getGoodsName())) {
                        // 请输入商品名称
                        showToast(CompatUtil.getString(this, R.string.please_input_cate_name));
                        break;
                    }

                    if (getCodeOpenStatus(ShopSetting.PRODUCT_NUM.getSettingCode())) {
                        if (TextUtils.isEmpty(etCateNumberValue.getText().toString())) {
                            showToast(CompatUtil.getString(this, R.string.please_input_cate_number));
                            break;
                        } else {
                            merchandiseResponse.setGoodsNumber(etCateNumberValue.getText().toString());
                        }
                    }

                    if (null == merchandiseResponse.getCategories() || merchandiseResponse.getCategories().isEmpty()) {
                        // 请选择商品分类
                        showToast(CompatUtil.getString(this, R.string.please_select_cate_category));
                        break;
                    }
                    if (merchandiseResponse.getCalcPriceMethod() == null) {
                        //请选择计价方式
                        showToast(CompatUtil.getString(this, R.string.please_select_pricing_manner));
                        break;
                    }
                    if (getCodeOpenStatus(ShopSetting.SPEC.getSettingCode()) && "NUMBER".equals(merchandiseResponse.getCalcPriceMethod().getCalcMethod())
                            && !EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(merchandiseResponse.getSkuType())
                            && (null == merchandiseResponse.getSkuPropertyList() || merchandiseResponse.getSkuPropertyList().isEmpty())) {
                        // 如果需要规格，还未设置规格
                        showToast(CompatUtil.getString(this, R.string.please_set_the_specifications));
                        break;
                    }
                    if (null == merchandiseResponse.getSkuList() || merchandiseResponse.getSkuList().isEmpty() || standardModifyState) {
                        // 价格未设置
                        showToast(CompatUtil.getString(this, R.string.price_no_set));
                        break;
                    }
                    // 清楚已存在，避免多分类叠加
                    cleanQuickMenuCategory();
                    if (tbShortcutMenuStatus.isToggleOn()) {
                        CategoryResponse categoryResponse = new CategoryResponse();
                        categoryResponse.setId(quickMenuId);
                        categoryResponse.setCode("QUICK_MENU");
                        merchandiseResponse.getCategories().add(0, categoryResponse);
                    }
                    // 成本价
                    if (!TextUtils.isEmpty(etCostValue.getText().toString())) {
                        merchandiseResponse.setCostPrice(DataUtil.yuan2Fen(Double.parseDouble(etCostValue.getText().toString())));
                    }
                    merchandiseResponse.setPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType());
                    // The offline save always marks the item available but OFF_LINE.
                    merchandiseResponse.setSellState(EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus());
                    merchandiseResponse.setShelveState(EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus());
                    merchandiseResponse.setShopSellEnabled(tbShopSell.isToggleOn());
                    merchandiseResponse.setEnterpriseSellEnabled(tbGroupDinnerSell.isToggleOn());
                    getPresent().addCate(merchandiseResponse);
                } else {
                    // Deletion needs a model with a non-empty id; otherwise a data error toast is
                    // shown.
                    if (merchandiseResponse != null && !TextUtils.isEmpty(merchandiseResponse.getId())) {
                        boolean isJoinActiviy = false;
                        // 检查商品是否加入活动
                        if ((null != merchandiseResponse.getJoinedActivityIds() && !merchandiseResponse.getJoinedActivityIds().isEmpty())
                                || (null != merchandiseResponse.getJoinedDoubleIds() && !merchandiseResponse.getJoinedDoubleIds().isEmpty())
                                || (null != merchandiseResponse.getJoinedPackageIds() && !merchandiseResponse.getJoinedPackageIds().isEmpty())) {
                            isJoinActiviy = true;
                        }
                        if (isJoinActiviy) {
                            // 已参与营销活动，不能删除该菜品。如需删除，请先取消参与营销活动
                            PromptDialogManager.show(this, R.string.cate_delete_combe_hint, R.string.close, 0, null);
                        } else {
                            //是否删除的弹窗
                            PromptDialogManager.show(this, R.string.common_tips, R.string.verify_delete_cate, R.string.common_delete, R.color.k4, com.framework.R.string.common_cancel, R.color.k1,
                                    new PromptDialog.OnClickLeftButtonListener() {
                                        @Override
                                        public void onClickLeftButton() {
                                            deleteCate();
                                        }
                                    }, null);
                        }
                    } else {
                        showToast(CompatUtil.getString(this, R.string.cate_data_exceptions));
                    }

                }


                break;
            case R.id.rl_cate_name:// 分类名称
                // CommonEditActivity gets a title, a hint and the current text; it answers under
                // "inputValue", read by onActivityResult for REQUEST_CODE_CATE_NAME.
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.cate_name));
                intent.putExtra("text_desc", CompatUtil.getString(this, R.string.input_cate_name));
                intent.putExtra("rawData", tvCateNameValue.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_CATE_NAME);
                break;
            case R.id.rl_cate_alias:// 别名
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.cate_alias));
                intent.putExtra("text_desc", CompatUtil.getString(this, R.string.input_cate_alias));
                intent.putExtra("rawData", tvCateAliasValue.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_CATE_ALIAS);
                break;
            case R.id.rl_cate_number:// 编号
                break;
            case R.id.rl_cate_category:// 分类
                // 去除快捷分类和会员价
                cleanQuickMenuCategory();
                intent = new Intent(this, SelectCateCategoryActivity.class);
                Bundle selectClassifyResBundle = new Bundle();
                selectClassifyResBundle.putParcelableArrayList("selectCategory", (ArrayList) merchandiseResponse.getCategories());
                intent.putExtras(selectClassifyResBundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CATEGORY);
                break;
            case R.id.rl_pricing_manner:// 计费方式
                // 已关联时不允许修改计价方式
                if (null != merchandiseResponse.getJoinedPackageIds() && !merchandiseResponse.getJoinedPackageIds().isEmpty()) {
                    showToast(getString(R.string.cate_compile_not_change_pricing_hint));
                } else if (null != merchandiseResponse.getJoinedDoubleIds() && !merchandiseResponse.getJoinedDoubleIds().isEmpty()) {
                    showToast(getString(R.string.cate_compile_not_change_pricing_hint2));
                } else {
                    intent = new Intent(this, PricingMannerActivity.class);
                    intent.putExtra("cateName", tvCateNameValue.getText().toString().trim());
                    intent.putExtra("selectPricingManner", merchandiseResponse.getCalcPriceMethod());
                    intent.putExtra("relateTo", relateTo);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_PRICING_MANNER);
                }
                break;
            case R.id.rl_standard:// 规格
                // 已关联时不允许修改规格
                if (null != merchandiseResponse.getJoinedPackageIds() && !merchandiseResponse.getJoinedPackageIds().isEmpty()) {
                    showToast(getString(R.string.cate_compile_not_change_standard_hint));
                } else if (null != merchandiseResponse.getJoinedDoubleIds() && !merchandiseResponse.getJoinedDoubleIds().isEmpty()) {
                    showToast(getString(R.string.cate_compile_not_change_standard_hint2));
                } else {
                    // Hands the spec page the name, sku type, properties, relateTo and current
                    // skus; its result comes back under REQUEST_CODE_SELECT_STANDARD.
                    intent = new Intent(this, StandardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cateName", tvCateNameValue.getText().toString().trim());
                    bundle.putString("standardType", merchandiseResponse.getSkuType());
                    bundle.putParcelableArrayList("standard", (ArrayList<? extends Parcelable>) merchandiseResponse.getSkuPropertyList());
                    bundle.putBoolean("relateTo", relateTo);
                    bundle.putParcelableArrayList("skuList", (ArrayList<? extends Parcelable>) merchandiseResponse.getSkuList());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_STANDARD);
                }
                break;
            case R.id.rl_price_and_stock:// 价格库存
                // 还没有选择计价方式时提醒用户“请先设置计价方式”，否则将计价方式带入到价格和库存设置的页面
                if (null == merchandiseResponse.getCalcPriceMethod()) {
                    showToast(CompatUtil.getString(this, R.string.please_set_the_pricing_mode));
                } else {
                    if (EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(merchandiseResponse.getSkuType())) {
                        //无规格时需要先生成无规格的skuList
                        if (null == merchandiseResponse.getSkuList() || merchandiseResponse.getSkuList().size() == 0) {
                            getPresent().getSkuList(new GetSkuListRequest(EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType(), StandardActivity.getNoneStandard()));
                        } else {
                            gotoPriceAndStockPage();
                        }
                    } else {
                        if (null == merchandiseResponse.getSkuList() || merchandiseResponse.getSkuList().size() == 0) {
                            showToast(CompatUtil.getString(this, R.string.please_set_the_specifications));
                        } else {
                            gotoPriceAndStockPage();
                        }
                    }
                }
                break;
            case R.id.rl_practice:// 做法
                // Practice, charge and label pages all receive the current list and the goods
                // name, each under its own extra key, and return under the same key.
                intent = new Intent(this, CatePracticeActivity.class);
                if (null != merchandiseResponse) {
                    intent.putParcelableArrayListExtra("cookingMethodResponses", (ArrayList<? extends Parcelable>) merchandiseResponse.getCookingMethods());
                    intent.putExtra("key_name", merchandiseResponse.getGoodsName());
                }
                startActivityForResult(intent, REQUEST_CODE_ADD_PRACTICE);
                break;
            case R.id.rl_charge:// 加料
                intent = new Intent(this, CateChargeManagerActivity.class);
                if (null != merchandiseResponse) {
                    intent.putParcelableArrayListExtra("merchandisechargeresponse", (ArrayList<? extends Parcelable>) merchandiseResponse.getSnacks());
                    intent.putExtra("key_name", merchandiseResponse.getGoodsName());
                }
                startActivityForResult(intent, REQUEST_CODE_ADD_CHARGE);
                break;
            case R.id.rl_label:// 标签
                intent = new Intent(this, CateAddLabelActivity.class);
                if (null != merchandiseResponse) {
                    intent.putParcelableArrayListExtra("merchandisetagresponse", (ArrayList<? extends Parcelable>) merchandiseResponse.getTags());
                    intent.putExtra("key_name", merchandiseResponse.getGoodsName());
                }
                startActivityForResult(intent, REQUEST_CODE_ADD_LABEL);
                break;
            case R.id.rl_describe:// 描述
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.describe));
                intent.putExtra("text_desc", CompatUtil.getString(this, R.string.input_describe));
                intent.putExtra("rawData", tvDescribeValue.getText().toString());
                // Limits the description edit to 50 characters through the maxlength extra.
                intent.putExtra("maxlength", 50);
                startActivityForResult(intent, REQUEST_CODE_CATE_DESCRIBE);
                break;
            case R.id.rl_img://分类图片
                selectImgPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_img:// 图片点击查看大图
                // With a stored image, the same URL as the form thumbnail opens in a large-picture
                // dialog; without one, the click opens the picture picker instead.
                if ((null != merchandiseResponse.getMediaIds()) && merchandiseResponse.getMediaIds().size() > 0) {
                    String bigPictureUrl = GetImageUtils.getImageUrl(merchandiseResponse.getMediaIds().get(0), 360, 202, 1);
                    new ShowBigPictureDialog.Builder().setContext(this).setUrl(bigPictureUrl).builder();
                } else {
                    selectImgPW.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_activities_and_meals:// 关联活动与套餐
                // Started without a result code, so nothing on this screen changes when that page
                // closes.
                intent = new Intent(this, CateRelevanceActivity.class);
                if (null != merchandiseResponse) {
                    intent.putParcelableArrayListExtra("joinedActivityIds", (ArrayList<? extends Parcelable>) merchandiseResponse.getJoinedActivityIds());
                    intent.putExtra("key_id", merchandiseResponse.getId());
                    intent.putStringArrayListExtra("joinedDoubleIds", (ArrayList<String>) merchandiseResponse.getJoinedDoubleIds());
                    intent.putStringArrayListExtra("joinedPackageIds", (ArrayList<String>) merchandiseResponse.getJoinedPackageIds());
                }
                startActivity(intent);
                break;
            // The shortcut row itself has no click action; only its toggle is used.
            case R.id.rl_shortcut_menu:// 快捷菜单

                break;
            case R.id.ll_piquancy_degree:
                showSelectSpicyDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The listener shows the picked text and icon, then stores
     * SCOVILLE.values()[position].getDegree(), so the dialog's list order must match the enum
     * order.
     */
    private void showSelectSpicyDialog() {
        if (null==selectSpicyDialog) {
            selectSpicyDialog = new SelectSpicyDialog(this);
            selectSpicyDialog.setOnSelectedSpicyListener(new SelectSpicyDialog.OnSelectedSpicyListener() {
                @Override
                public void onSelectedSpicy(int position, TextView textView) {
                    tvPjiquancyDegree.setText(textView.getText().toString());
                    // Position 0 passes -1 as the drawable, 1 uses icon_weila, 2 uses
                    // icon_zhongla, and any higher position uses icon_tela.
                    TextViewUtil.setDrawable(tvPjiquancyDegree, position == 0 ? -1 : (position == 1 ? R.mipmap.icon_weila : position == 2 ? R.mipmap.icon_zhongla : R.mipmap.icon_tela), 1);
                    merchandiseResponse.setScoville(SCOVILLE.values()[position].getDegree());
                }
            });
        }

        selectSpicyDialog.show();
    }

    /**
     * 删除分类
     */
    private void deleteCate() {
        // With relateTo set a blocking dialog is shown; otherwise the single id is sent to the
        // presenter, and putIntoRecycleBinSuccess closes the screen.
        if (relateTo) {
            PromptDialogManager.show(this, R.string.standard_can_not_modify_tips, 0, 0, R.string.close, R.color.k4, null);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(merchandiseResponse.getId());
            getPresent().putIntoRecycleBin(ids);
        }
    }

    /**
     * 放入回收站
     *
     * @param merchandiseResponse
     * @param categoryId
     * @param recycleShelveType
     */
    private void recycleGoods(MerchandiseResponse merchandiseResponse, String categoryId, String recycleShelveType) {
        // Builds a RecycleGoodsUpdateParam from the category id and shelve type, adds the one
        // goods id, and sends it to the presenter; recycleGoodsSuccess closes the screen when the
        // state is true.
        if (null == merchandiseResponse) {
            showToast(CompatUtil.getString(this, R.string.please_select_delete_cate));
        } else {
            RecycleGoodsUpdateParam request = new RecycleGoodsUpdateParam(categoryId, recycleShelveType);
            List<String> goodsIds = new ArrayList<>();
            goodsIds.add(merchandiseResponse.getId());
            request.setGoodsIds(goodsIds);
            getPresent().recycleGoods(request);
        }
    }

    /**
     * 跳转到价格库存设置界面
     */
    private void gotoPriceAndStockPage() {
        // Opens the price and stock page with the name, stock setting status (true when unknown),
        // current pricing method, sku type, skus and spec properties.
        Intent intent;
        intent = new Intent(this, PriceAndStockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cateName", tvCateNameValue.getText().toString().trim());
        bundle.putBoolean("stockOpenStatus", getCodeOpenStatus(ShopSetting.STOCK.getSettingCode()));
        bundle.putString("pricingManner", currentPricingManner);
        // Put straight on the intent; putExtras merges the bundle into the intent's extras, so
        // both this and the bundle values reach the page.
        intent.putExtra("selectPricingManner", merchandiseResponse.getCalcPriceMethod());
        bundle.putString("standardType", merchandiseResponse.getSkuType());
        bundle.putParcelableArrayList("skuList", (ArrayList<? extends Parcelable>) merchandiseResponse.getSkuList());
        bundle.putParcelableArrayList("standard", (ArrayList<? extends Parcelable>) merchandiseResponse.getSkuPropertyList());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SET_PRICE_STOCK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of -1 (Activity.RESULT_OK) or 96 are handled; anything else, such as a
        // cancel, leaves the model untouched.
        if (-1 == resultCode || 96 == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CATE_NAME:// 分类名称
                    // The text view content, trimmed, becomes the model value, so the model holds
                    // what TextViewUtil.valueOf produced from the returned input.
                    String cateName = data.getStringExtra("inputValue");
                    tvCateNameValue.setText(TextViewUtil.valueOf(cateName));
                    merchandiseResponse.setGoodsName(tvCateNameValue.getText().toString().trim());
                    break;
                case REQUEST_CODE_CATE_ALIAS:// 分类别名
                    String cateAlias = data.getStringExtra("inputValue");
                    tvCateAliasValue.setText(TextViewUtil.valueOf(cateAlias));
                    merchandiseResponse.setAlias(tvCateAliasValue.getText().toString().trim());
                    break;
                case REQUEST_CODE_CATE_DESCRIBE:// 分类描述
                    String describe = data.getStringExtra("inputValue");
                    tvDescribeValue.setText(TextViewUtil.valueOf(describe));
                    merchandiseResponse.setDescription(tvDescribeValue.getText().toString().trim());
                    break;
                case REQUEST_CODE_SELECT_CATEGORY:// 商品分类
                    Bundle selectClassifyResBundle = data.getExtras();
                    List<CategoryResponse> categoryList = selectClassifyResBundle.getParcelableArrayList("selectCategory");
                    // A missing list becomes an empty one, so the save's category check fails
                    // cleanly instead of meeting null.
                    categoryList = null == categoryList ? new ArrayList<CategoryResponse>() : categoryList;
                    merchandiseResponse.setCategories(categoryList);
                    setCategoryText(categoryList);
                    break;
                case REQUEST_CODE_SELECT_PRICING_MANNER:// 计价方式
                    // Switching to WEIGHT drops all skus and properties, sets the sku type to NONE
                    // and clears and hides the cost; other methods show the cost row only when the
                    // COST setting was open.
                    CalcPriceMethodResponse pricingManner = data.getParcelableExtra("selectPricingManner");
                    merchandiseResponse.setCalcPriceMethod(pricingManner);
                    // 切换为重量计价时，清除规格
                    if ("WEIGHT".equals(pricingManner.getCalcMethod())) {
                        merchandiseResponse.setSkuList(null);
                        merchandiseResponse.setSkuType(EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType());
                        merchandiseResponse.setSkuPropertyList(null);
                        rlCost.setVisibility(View.GONE);
                        etCostValue.setText(null);
                    } else {
                        rlCost.setVisibility(isOpenCost ? View.VISIBLE : View.GONE);
                    }
                    setPricingManner(merchandiseResponse.getCalcPriceMethod());
                    break;
                case REQUEST_CODE_SELECT_STANDARD:// 规格
                    // Stores the properties, skus and type from the spec page and refreshes the
                    // spec label.
                    Bundle bundle = data.getExtras();
                    standardModifyState = bundle.getBoolean("standardModifyState");
                    List<SkuPropertyResponse> standardList = bundle.getParcelableArrayList("standard");
                    merchandiseResponse.setSkuPropertyList(standardList);
                    List<MerchandiseSkuResponse> skuList = bundle.getParcelableArrayList("skuList");
                    merchandiseResponse.setSkuList(skuList);
                    merchandiseResponse.setSkuType(bundle.getString("standardType"));
                    tvStandardValue.setText(getStandardText(merchandiseResponse.getSkuType()));
                    // When the spec page reports a structural change the price row is cleared and
                    // a tip is shown; standardModifyState then blocks saving until new prices are
                    // set.
                    if (standardModifyState) {
                        tvPriceAndStockValue.setText("");
                        showToast(CompatUtil.getString(this, R.string.standard_modify_tips));
                    } else {
                        // When only names changed on a typed spec, syncStandardName copies the new
                        // names into the sku values.
                        if (!EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(merchandiseResponse.getSkuType()) && bundle.getBoolean("haveModifyName")) {
                            syncStandardName(merchandiseResponse.getSkuPropertyList(), merchandiseResponse.getSkuList());
                        }
                    }
                    break;
                case REQUEST_CODE_SET_PRICE_STOCK:// 设置价格和库存
                    // Replaces the sku list; a non-empty list clears standardModifyState, which
                    // lets the save through again.
                    bundle = data.getExtras();
                    skuList = bundle.getParcelableArrayList("skuList");
                    merchandiseResponse.setSkuList(skuList);
                    if (null != skuList && !skuList.isEmpty()) {
                        standardModifyState = false;
                        tvPriceAndStockValue.setText(CompatUtil.getString(this, R.string.common_have_set));
                    } else {
                        tvPriceAndStockValue.setText("");
                    }
                    break;
                case REQUEST_CODE_ADD_PRACTICE:// 添加做法
                    List<CookingMethodResponse> cookingMethodResponses = data.getParcelableArrayListExtra("cookingMethodResponses");
                    merchandiseResponse.setCookingMethods(cookingMethodResponses);
                    if (null != cookingMethodResponses && cookingMethodResponses.size() > 0) {
                        tvPracticeValue.setText(CompatUtil.getString(this, R.string.common_have_set));
                    } else {
                        tvPracticeValue.setText(null);
                    }
                    break;
                case REQUEST_CODE_ADD_CHARGE:// 添加加料设置
                    List<SnackResponse> snackResponses = data.getParcelableArrayListExtra("merchandisechargeresponse");
                    merchandiseResponse.setSnacks(snackResponses);
                    if (null != snackResponses && snackResponses.size() > 0) {
                        tvChargeValue.setText(CompatUtil.getString(this, R.string.common_have_set));
                    } else {
                        tvChargeValue.setText(null);
                    }
                    break;
                case REQUEST_CODE_ADD_LABEL:// 添加标签
                    List<MerchandiseTagResponse> merchandiseTagResponses = data.getParcelableArrayListExtra("merchandisetagresponse");
                    merchandiseResponse.setTags(merchandiseTagResponses);
                    if (null != merchandiseTagResponses && merchandiseTagResponses.size() > 0) {
                        // Joins tag names with commas, for example tags Spicy and New show
                        // "Spicy,New".
                        StringBuilder stringBuilder = null;
                        for (MerchandiseTagResponse merchandiseTagResponse : merchandiseTagResponses) {
                            if (null == stringBuilder) {
                                stringBuilder = new StringBuilder(merchandiseTagResponse.getName());
                            } else {
                                stringBuilder.append(",").append(merchandiseTagResponse.getName());
                            }
                        }
                        tvLabelValue.setText(String.valueOf(stringBuilder));
                    } else {
                        tvLabelValue.setText(null);
                    }
                    break;
                // Album and camera results go to GetImageUtils together with photoUri; its result
                // here is not used.
                case GetImageUtils.REQUEST_ALBUM:
                case GetImageUtils.REQUEST_CAMERA:
                    GetImageUtils.onActivityResult(this, requestCode, photoUri, data);
                    break;
                case GetImageUtils.REQUEST_CROP:
                    // 上传处理后的图片
                    getPresent().getUploadVoucher(GetImageUtils.onActivityResult(this, requestCode, photoUri, data));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 修改规格名称
     */
    private boolean standardModifyState;

    /**
     * For every property value, finds each sku value with an equal id in every sku and copies the
     * value name onto it, editing the sku objects in place. For example, a property value id 7
     * renamed to Large renames every sku value with id 7; null or empty inputs do nothing.
     */
    private void standardName(List<SkuPropertyResponse> standardList, List<MerchandiseSkuResponse> skuList) {
        if (null != standardList && !standardList.isEmpty() && null != skuList && !skuList.isEmpty()) {
            for (int i = 0; i < standardList.size(); i++) {
                SkuPropertyResponse standard = standardList.get(i);
                if (null != standard && null != standard.getValues() && !standard.getValues().isEmpty()) {
                    MerchandiseSkuValueResponse skuValueA;
                    MerchandiseSkuResponse sku;
                    MerchandiseSkuValueResponse skuValueB;
                    for (int standardValueIndex = 0; standardValueIndex < standard.getValues().size(); standardValueIndex++) {
                        // 分类信息的值
                        skuValueA = standard.getValues().get(standardValueIndex);
                        for (int j = 0; j < skuList.size(); j++) {
                            sku = skuList.get(j);
                            // 从规格清单寻找匹配ID
                            if (null != sku && null != sku.getSkuValues() && !sku.getSkuValues().isEmpty()) {
                                for (int skuValueIndex = 0; skuValueIndex < sku.getSkuValues().size(); skuValueIndex++) {
                                    skuValueB = sku.getSkuValues().get(skuValueIndex);
                                    if (skuValueA.getId().equals(skuValueB.getId())) {// 如果ID一致，更新名称
                                        skuValueB.setValue(skuValueA.getValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 开启线程同步修改规格value名称
     *
     * @param standardList
     * @param skuList
     */
    private void syncStandardName(List<SkuPropertyResponse> standardList, List<MerchandiseSkuResponse> skuList) {
        // Runs standardName once on a new thread while the loading view shows, then hides it on
        // the main thread on completion or error. The sku objects are edited in place, so the
        // model's list is already updated when loading hides.
        showLoading();
        Flowable.just(1).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                standardName(standardList, skuList);
            }
        }).subscribeOn(Schedulers.newThread())// 线程切换
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // 在成功的时候回调
                hideLoading();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // 在异常的时候回调
                hideLoading();

            }
        }).subscribe();
    }

    /**
     * Finds the first QUICK_MENU category in the fetched list, keeps its id here and in BaseApp,
     * and turns the shortcut toggle on; with no such category the id stays unset.
     */
    @Override
    public void getCategoriesListSuccess(List<CategoryResponse> categoryList) {
        if (null != categoryList && categoryList.size() > 0) {
            CategoryResponse categoryResponse;
            Iterator<CategoryResponse> iterator = categoryList.iterator();
            while (iterator.hasNext()) {
                categoryResponse = iterator.next();
                if ("QUICK_MENU".equals(categoryResponse.getCode())) {
                    quickMenuId = String.valueOf(categoryResponse.getId());
                    BaseApp.quickMenuId = quickMenuId;
                    tbShortcutMenuStatus.toggleOn();
                    break;
                }
            }
        }
    }

    /**
     * A non-recycled item asks for exit confirmation before onBackPressed; a recycled item leaves
     * at once.
     */
    private void back() {
        if (!merchandiseResponse.isRecycle()) {
            PromptDialogManager.show(this, R.string.exit_tips, R.string.common_exit, 0,
                    new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            onBackPressed();
                        }
                    });
        } else {
            onBackPressed();
        }
    }

    /**
     * 操作成功后返回列表
     *
     * @param merchandiseResponse
     */
    private void operationSuccessBack(MerchandiseResponse merchandiseResponse) {
        // Returns the given model, which may be null, under EXTRA_NAME_CATE_VALUE with RESULT_OK
        // and closes the screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_NAME_CATE_VALUE, merchandiseResponse);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    @Override
    public void onUploadImageComplete(final long mediaId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(StringFormat.formatForRes(R.string.common_upload_success));
                Glide.with(AddOrCompileActivity.this).load(GetImageUtils.getImageUrl(mediaId, 360, 202, 1)).into(ivImg);
            }
        });
        if (null != merchandiseResponse) {
            List<Long> mediaIds = new ArrayList<>();
            mediaIds.add(mediaId);
            merchandiseResponse.setMediaIds(mediaIds);
        }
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
    public void getSkuListSuccess(GenerateSkuResponse data) {
        if (null != data && null != data.getSkus() && !data.getSkus().isEmpty()) {
            tvStandardValue.setText(R.string.nothing);
            merchandiseResponse.setSkuPropertyList(data.getSkuProperties());
            merchandiseResponse.setSkuType(EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType());
            merchandiseResponse.setSkuList(data.getSkus());
            gotoPriceAndStockPage();
        } else {
            // 提供的商品规格信息不合法
            showToast(CompatUtil.getString(this, R.string.create_standard_failure));
        }
    }


    /**
     * Set by setViewData from the joined activity template ids; read by the pricing and spec pages
     * and by deleteCate.
     */
    private boolean relateTo = false;

    @Override
    public void addCateSuccess(MerchandiseResponse merchandiseResponse) {
        if (null != merchandiseResponse) {
            operationSuccessBack(merchandiseResponse);
        }
    }

    @Override
    public void updateCateSuccess(MerchandiseResponse merchandiseResponse) {
        if (null != merchandiseResponse) {
            operationSuccessBack(merchandiseResponse);
        }
    }

    @Override
    public void putIntoRecycleBinSuccess() {
        merchandiseResponse = null;
        operationSuccessBack(merchandiseResponse);
    }

    @Override
    public void recycleGoodsSuccess(boolean state) {
        if (state) {
            operationSuccessBack(null);
        }
    }

    @Override
    public void deleteGoodsSuccess(boolean state) {
        if (state) {
            operationSuccessBack(null);
        }
    }
}
