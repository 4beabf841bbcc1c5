/*
 * Lets the user pick goods from a category-filtered list and returns them to the caller through
 * setResult, in a form chosen by the request code. handleIntent reads limits and preselected or
 * forbidden goods. delayLoadData loads the member discount setting, runs init to build the lists
 * and set filter flags, and only then asks the presenter for goods, which
 * getMerchandiseListSuccess filters and groups by category. A tap reaches isChecked, which selects
 * at once or opens the option dialog, whose callbacks getInputValue and getSelectedSkuValue finish
 * the pick. All paths keep picks in cateAdapter.getSelectedDatas() and tag each goods with a sku
 * property of type skuPropertyType, which the save button reads.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.cate.CateListAdapter;
import com.dravivan.app.ui.adapter.cate.ClassifySelectAdpter;
import com.dravivan.app.ui.adapter.cate.SelectedCateAdpter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.dialog.MultiSpecificationOptionDialog;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.presenter.cate.impl.CateSelectToAddPresenter;
import com.telvotra.app.presenter.cate.listener.ICateSelectToAddContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.AnimationUtils;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Acts as the presenter's view, the goods list item listener, the category list listener, the
 * option dialog's confirm listener and the selected panel's listener. All of those callbacks land
 * on this one object and share its fields.
 */
public class CateSelectToAddActivity extends BaseActivity<ICateSelectToAddContract.Presenter, ICateSelectToAddContract.View>
        implements AdapterItemListener<MerchandiseResponse>, ICateSelectToAddContract.View,
        ClassifySelectAdpter.OnSelectListener, MultiSpecificationOptionDialog.OnClickConfirmButtonListener, SelectedCateAdpter.OnSelectedListener {


    /**
     * Save button: its text is set to common_save in both handleIntent and init, and a click runs
     * doOnclickBtnRight.
     */
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.btn_center)
    TextView btnCenter;
    /**
     * Category column, backed by cateSelectClsAdpter over categories; a tap calls onSelect.
     */
    @BindView(R.id.rv_classify)
    RecyclerView rv_classify;
    /**
     * Goods list, backed by cateAdapter over merchandiseDetails, the subset currently shown.
     */
    @BindView(R.id.rv_cateList)
    RecyclerView rv_cateList;
    /**
     * Panel list of picked goods, backed by selectedCateAdpter over selectedMerchandiseResponses.
     */
    @BindView(R.id.rv_selected_cate)
    RecyclerView rvSelectedCate;
    /**
     * Picked-count label using common_select_num; it starts at 0 in init and is refreshed by
     * selectAll, getSelectedSkuValue and onSelectedItem.
     */
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    /**
     * Container of the selected panel; its visibility is the open or closed state that the
     * img_close and tv_check_selected clicks test and toggle.
     */
    @BindView(R.id.ll_checked_goods)
    LinearLayout llCheckedGoods;
    /**
     * Select-all box: hidden for most request codes in init, and its listener is muted by
     * isAutoCheck while selectAll syncs it.
     */
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Toggles the selected panel; its text switches between comm_check_select_cate and
     * select_cate_pack_up.
     */
    @BindView(R.id.tv_check_selected)
    TextView tvCheckSelected;
    /**
     * Header row, shown only when flag_clsname is non-empty, holding the description and name from
     * the intent.
     */
    @BindView(R.id.ll_item_header)
    LinearLayout llItemHeader;
    @BindView(R.id.tv_item_name_desc)
    TextView tvItemNameDesc;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    /**
     * Cap on picks when skuPropertyType is COMBO_SLAVE, checked in isChecked and
     * getSelectedSkuValue; getInputValue checks the same bound as the literal 5. With 5 goods
     * picked, a sixth is refused with select_cate_five_limit.
     */
    private static final int MAX_SELECTED_COMBINED_COUNT = 5;
    /**
     * Public copies of the intent extras flag_clsname and flag_clsname_desc, plus the request code
     * that steers init's switch and doOnclickBtnRight.
     */
    public String getClsName;
    public String getClsNameDesc;
    public int getRequestCode;
    private String title;
    /**
     * Created on first use in showOptionDialog and reused after that, so the skuPropertyType and
     * isPracticeOpen given to its constructor are those in force at the first dialog.
     */
    private MultiSpecificationOptionDialog multiSpecificationOptionDialog;
    /**
     * Passed to CateListAdapter's constructor. It starts as a copy of allMerchandiseDetails at
     * load, and onSelect clears and refills this same object for the chosen category.
     */
    protected List<MerchandiseResponse> merchandiseDetails = new ArrayList<>();//listview展示集合
    /**
     * Goods that survive getMerchandiseListSuccess's filters; every category view is built from
     * this list.
     */
    protected List<MerchandiseResponse> allMerchandiseDetails = new ArrayList<>();//所有商品信息
    /**
     * Preselection from the merchandiseResponses extra. With filterSelectedGoods on, these goods
     * are dropped from the list, and the list is passed to cateAdapter.notifyDataSelected.
     */
    protected List<MerchandiseResponse> selectedMerchandiseDetails = new ArrayList<>();//已加入数据
    /**
     * Ids from the selectedGoodsIds extra, used like selectedMerchandiseDetails but matched by id.
     */
    protected List<String> selectedGoodsIds = new ArrayList<>();
    /**
     * Replaced by the not_merchandiseResponses extra, which is null when absent. Matching goods
     * stay listed but get setClickable(false).
     */
    protected List<MerchandiseResponse> forbidSelectedMerchandiseDetails = new ArrayList<>();//不可添加数据
    /**
     * Custom categories from the response plus the synthetic all entry at index 0; each entry's
     * goodsIds is rebuilt during loading.
     */
    protected List<CategoryResponse> categories = new ArrayList<>();
    protected CateListAdapter cateAdapter;
    protected ClassifySelectAdpter cateSelectClsAdpter;
    protected SelectedCateAdpter selectedCateAdpter;
    /**
     * Scratch list for the one value of the pick being built. Each pick assigns a fresh list, so
     * goods never share one.
     */
    private List<MerchandiseSkuValueResponse> merchandiseSkuValueResponses;
    /**
     * Property attached to the goods currently being picked; replaced on each pick.
     */
    private SkuPropertyResponse createSkuPropertyResponse;
    /**
     * Type tag for the sku properties attached to picks and read back in onClickSaveReturnCombo.
     * It comes from the intent and is overwritten in init for most request codes.
     */
    private String skuPropertyType;
    /**
     * Incoming property from the skuPropertyResponse extra. Its values exclude goods when
     * filterSelectedGoods is on, and its id, order and name are copied to the returned combo
     * property.
     */
    protected SkuPropertyResponse selectedSkuPropertyResponse;
    /**
     * Goods whose ids appear in its values' package values are listed but get setClickable(false).
     */
    protected SkuPropertyResponse forbidSelectedSkuPropertyResponse;//商品不可选数据
    /**
     * Backs selectedCateAdpter; refilled from cateAdapter.getSelectedDatas() each time the panel
     * opens.
     */
    private List<MerchandiseResponse> selectedMerchandiseResponses = new ArrayList<>();
    /**
     * True only while selectAll moves cb_selectAll in code, so the checkbox listener does not call
     * cateAdapter.setSelectAll back and loop.
     */
    private boolean isAutoCheck = false;
    /**
     * These flags start false and are set by init's switch. init runs before the goods request, so
     * getMerchandiseListSuccess sees the final values.
     */
    private boolean filterSelectedGoods = false;//是否过滤已选商品
    private boolean filterOutLineGoods = false;//是否过滤下架商品
    private boolean filterMultiGoods = false;//是否过滤多规格商品
    private boolean filterWeightGoods = false;//是否过滤称重商品
    /**
     * Set in delayLoadData before init, since CateListAdapter receives it in its constructor.
     */
    private boolean showMemberPrice = false;//是否显示会员价
    /**
     * Set once in initView from the MAKING_METHOD shop setting.
     */
    private boolean isPracticeOpen = false;//是否打开做法 false为关闭 true为打开

    @NonNull
    @Override
    protected ICateSelectToAddContract.Presenter setPresent() {
        // The presenter gets this activity as its view; delayLoadData reaches it through
        // getPresent().
        return new CateSelectToAddPresenter(this);
    }

    @NonNull
    @Override
    protected ICateSelectToAddContract.View setViewPresent() {
        return this;
    }


    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_cate_to_add;
    }

    /**
     * Integer.MAX_VALUE, the default, means no limit. Any other value stops adding picks at that
     * size, and the cate and combo save paths then require exactly that many picks.
     */
    private int maxSelectedCount;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra yields Integer.MAX_VALUE, which the save paths read as no limit.
        maxSelectedCount = intent.getIntExtra("flag_max_select_count", Integer.MAX_VALUE);
        skuPropertyType = intent.getStringExtra("skuPropertyType");
        // Both sku properties are null when their extras are absent; the loading filters check for
        // null before use.
        selectedSkuPropertyResponse = intent.getParcelableExtra("skuPropertyResponse");
        forbidSelectedSkuPropertyResponse = intent.getParcelableExtra("not_choose_skuPropertyResponse");
        // Without the extra, the screen behaves as REQUEST_CODE_CATEINCLS.
        getRequestCode = intent.getIntExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_CATEINCLS);
        getClsNameDesc = intent.getStringExtra("flag_clsname_desc");
        getClsName = intent.getStringExtra("flag_clsname");
        title = intent.getStringExtra("flag_title");
        // An empty or null flag_clsname hides the header row.
        llItemHeader.setVisibility(TextUtils.isEmpty(getClsName)?View.GONE:View.VISIBLE);
        tvItemNameDesc.setText(getClsNameDesc);
        tvItemName.setText(getClsName);
        btn_right.setText(getString(R.string.common_save));
        // Assigned directly, so it becomes null when the extra is missing;
        // getMerchandiseListSuccess checks for null.
        forbidSelectedMerchandiseDetails = intent.getParcelableArrayListExtra("not_merchandiseResponses");
        // Preselections are added to the existing lists rather than replacing them; missing extras
        // leave the lists empty.
        List<MerchandiseResponse> getSelectMerchandiseDetails = intent.getParcelableArrayListExtra("merchandiseResponses");
        if (getSelectMerchandiseDetails != null) {
            selectedMerchandiseDetails.addAll(getSelectMerchandiseDetails);
        }
        List<String> goodsIds = intent.getStringArrayListExtra("selectedGoodsIds");
        if (goodsIds != null) {
            selectedGoodsIds.addAll(goodsIds);
        }
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The back arrow goes through onBackPressed, and this class sets no result on that path.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //是否打开做法
        ShopSettingResponse practice = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.MAKING_METHOD.getSettingCode()));
        // Open only when the setting exists and its open status equals OPEN; a missing setting
        // counts as closed. When open, goods with more than one cooking method go through the
        // option dialog in isChecked, outside the double types.
        isPracticeOpen = practice == null || !TextUtils.equals(practice.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()) ? false : true;
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Listing waits for this setting. On success init runs and then the goods request is sent;
        // on failure a toast is shown and the screen finishes without listing anything.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                showMemberPrice = TextUtils.equals(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType(), memberDiscountSetting.getMemberDiscountTypeEnum());
                // init must come before getMerchandiseList: it creates the adapters that
                // getMerchandiseListSuccess notifies and sets the filter flags that it reads.
                init();
                getPresent().getMerchandiseList();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(CateSelectToAddActivity.this, CompatUtil.getString(CateSelectToAddActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });
    }

    /**
     * Presenter callback with goods and categories: builds categories and allMerchandiseDetails,
     * then refreshes both lists. A null response still yields the single all category and an empty
     * goods list.
     */
    @Override
    public void getMerchandiseListSuccess(GoodsAndCategoriesResponse response) {
        if (response != null && response.getCategoryVOs() != null && !response.getCategoryVOs().isEmpty()) {
            categories.addAll(response.getCategoryVOs());
        }
        // Keeps only custom categories and gives each an empty goodsIds, which the goods loop
        // below fills.
        Iterator<CategoryResponse> categoryResponseIterator = categories.iterator();
        while (categoryResponseIterator.hasNext()) {
            CategoryResponse categoryResponse = categoryResponseIterator.next();
            if (categoryResponse.isCustomCategory()) {
                categoryResponse.setGoodsIds(new ArrayList<>());
            } else {
                categoryResponseIterator.remove();
            }
        }
        // Synthetic all entry: onSelect reads its empty id as "show everything", and it starts
        // selected at the top of the column.
        CategoryResponse allCategoryResponse = new CategoryResponse();
        allCategoryResponse.setId("");
        allCategoryResponse.setSelected(true);
        allCategoryResponse.setName(getString(R.string.common_all));
        allCategoryResponse.setGoodsIds(new ArrayList<>());
        categories.add(0, allCategoryResponse);
        // Filters run in this order, and the first match drops the goods: offline
        // (filterOutLineGoods), multi-spec (filterMultiGoods), already selected by object, id or
        // sku value (filterSelectedGoods), package type other than NONE (always), and weighed
        // (filterWeightGoods). With the REQUEST_CODE_TAG flags, for example, an offline goods
        // survives, since only filterSelectedGoods is set.
        if (response != null && response.getGoodsVOs() != null && !response.getGoodsVOs().isEmpty()) {
            List<MerchandiseResponse> getMerchandiseResponses = new ArrayList<>();
            getMerchandiseResponses.addAll(response.getGoodsVOs());
            Iterator<MerchandiseResponse> iterator = getMerchandiseResponses.iterator();
            while (iterator.hasNext()) {
                MerchandiseResponse merchandiseResponse = iterator.next();
                if (filterOutLineGoods &&
                        TextUtils.equals(merchandiseResponse.getShelveState(),
                                EnumMerchandise.MERCHANDISE_SHELVE_STATE.OFF_LINE.getStatus())) {
                    iterator.remove();
                    continue;
                }

                if (filterMultiGoods && merchandiseResponse.isMultiCate()) {
                    iterator.remove();
                    continue;
                }

                if (filterSelectedGoods && selectedMerchandiseDetails != null && !selectedMerchandiseDetails.isEmpty() && merchandiseResponse.isContainsOfList(selectedMerchandiseDetails)) {
                    iterator.remove();
                    continue;
                }

                if (filterSelectedGoods && selectedGoodsIds != null && !selectedGoodsIds.isEmpty() && merchandiseResponse.isContainsOfIdList(selectedGoodsIds)) {
                    iterator.remove();
                    continue;
                }

                if (filterSelectedGoods && selectedSkuPropertyResponse != null && selectedSkuPropertyResponse.getValues() != null
                        && !selectedSkuPropertyResponse.getValues().isEmpty() && merchandiseResponse.isContainsOfValueList(selectedSkuPropertyResponse.getValues())) {
                    iterator.remove();
                    continue;
                }

                // Package goods are dropped whatever the request code.
                if (!TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType(), merchandiseResponse.getPackageType())) {
                    iterator.remove();
                    continue;
                }

                if (filterWeightGoods && merchandiseResponse.isWeightCate()) {
                    iterator.remove();
                    continue;
                }

                // Forbidden goods are kept but marked unclickable: first those whose id appears in
                // the forbidden property's package values, then those in the forbidden goods list.
                if (forbidSelectedSkuPropertyResponse != null && forbidSelectedSkuPropertyResponse.getValues() != null && !forbidSelectedSkuPropertyResponse.getValues().isEmpty()) {
                    for (MerchandiseSkuValueResponse valueResponse : forbidSelectedSkuPropertyResponse.getValues()) {
                        if (TextUtils.equals(valueResponse.getSkuPackageValue().getGoodsId(), merchandiseResponse.getId())) {
                            merchandiseResponse.setClickable(false);
                        }
                    }
                }

                if (forbidSelectedMerchandiseDetails != null && !forbidSelectedMerchandiseDetails.isEmpty()) {
                    for (MerchandiseResponse merchandiseResponse1 : forbidSelectedMerchandiseDetails) {
                        if (TextUtils.equals(merchandiseResponse1.getId(), merchandiseResponse.getId())) {
                            merchandiseResponse.setClickable(false);
                        }
                    }
                }

                // Every surviving goods id goes into the all entry, then into each custom category
                // whose id the goods lists. Goods in no kept category appear only under all.
                allCategoryResponse.getGoodsIds().add(merchandiseResponse.getId());

                if (merchandiseResponse.getCategories() != null && !merchandiseResponse.getCategories().isEmpty() && !categories.isEmpty()) {
                    for (CategoryResponse categoryResponse : merchandiseResponse.getCategories()) {
                        for (CategoryResponse getCateGoryResponse : categories) {
                            if (TextUtils.equals(categoryResponse.getId(), getCateGoryResponse.getId())) {
                                getCateGoryResponse.getGoodsIds().add(merchandiseResponse.getId());
                            }
                        }
                    }
                }
            }

            allMerchandiseDetails.addAll(getMerchandiseResponses);
            // The shown list starts as the full filtered list, matching the preselected all entry.
            merchandiseDetails.addAll(allMerchandiseDetails);
        }

        // These adapters are fields created in init, so this callback depends on delayLoadData's
        // ordering.
        cateSelectClsAdpter.notifyDataSetChanged();
        // Passes the preselections and filterSelectedGoods to the goods adapter once the refreshed
        // data is in place.
        cateAdapter.notifyDataSelected(selectedMerchandiseDetails, selectedSkuPropertyResponse, selectedGoodsIds, filterSelectedGoods);
    }

    /**
     * Builds the category list, goods list and selected panel and wires their listeners to this
     * activity. It then applies the request-code switch that sets filter flags, select type and
     * skuPropertyType. Runs from delayLoadData's success path.
     */
    private void init() {
        //分类
        cateSelectClsAdpter = new ClassifySelectAdpter(this, categories);
        cateSelectClsAdpter.setOnSelectListener(this);
        rv_classify.setLayoutManager(new LinearLayoutManager(this));
        rv_classify.setAdapter(cateSelectClsAdpter);
        rv_classify.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.x1))
                        .sizeResId(R.dimen.px_1)
                        .build());

        //列表
        cateAdapter = new CateListAdapter(merchandiseDetails, showMemberPrice);
        // This activity receives the goods adapter's item callbacks, including isChecked.
        cateAdapter.setListener(this);
        cateAdapter.setJustSelect(true);
        rv_cateList.setLayoutManager(new LinearLayoutManager(this));
        rv_cateList.setAdapter(cateAdapter);
        rv_cateList.setHasFixedSize(true);
        rv_cateList.setNestedScrollingEnabled(false);
        rv_cateList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.x2))
                        .sizeResId(R.dimen.px_1)
                        .build());

        //已选商品列表
        rvSelectedCate.setLayoutManager(new LinearLayoutManager(this));
        // The panel adapter gets skuPropertyType as read from the intent; several cases below
        // reset it to NORMAL.
        selectedCateAdpter = new SelectedCateAdpter(selectedMerchandiseResponses, skuPropertyType);
        selectedCateAdpter.setOnSelectListener(this);
        rvSelectedCate.setAdapter(selectedCateAdpter);

        // A user change selects or clears all goods in the adapter; changes made by selectAll are
        // skipped through isAutoCheck.
        cb_selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isAutoCheck) return;
                cateAdapter.setSelectAll(isChecked, true);
            }
        });
        tv_selected.setText(StringFormat.formatForRes(CateSelectToAddActivity.this, R.string.common_select_num, 0));
        btn_right.setText(getString(R.string.common_save));
        // REQUEST_CODE_HOT_CATE, REQUEST_CODE_BARGAIN, 4129 and 4130 do not set skuPropertyType. It
        // keeps whatever value came in the intent, which may be null.
        switch (getRequestCode) {
            // Plain goods: offline and already-selected goods are hidden, picks are multiple
            // choice and tagged NORMAL.
            case ConstantsRequestCode.REQUEST_CODE_CATEINCLS://普通商品
                filterOutLineGoods = true;
                filterSelectedGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.GONE);
                break;
            // Like REQUEST_CODE_CATEINCLS, but offline goods stay listed and the panel toggle is
            // shown.
            case ConstantsRequestCode.REQUEST_CODE_TAG:
                filterSelectedGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.VISIBLE);
                break;
            // Single choice with offline goods hidden.
            case ConstantsRequestCode.REQUEST_CODE_HOT_CATE://多规格商品
                filterOutLineGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SINGLECHOICE);
                tvCheckSelected.setVisibility(View.GONE);
                break;
            // Single choice, hiding offline and weighed goods.
            case ConstantsRequestCode.REQUEST_CODE_BARGAIN://称重商品
                filterOutLineGoods = true;
                filterWeightGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SINGLECHOICE);
                tvCheckSelected.setVisibility(View.GONE);
                break;
            // Both double codes hide offline, multi-spec and weighed goods. Picks carry
            // DOUBLE_FIXED or DOUBLE_ANY, while the panel adapter is told NORMAL.
            case ConstantsRequestCode.REQUEST_CODE_ANY_DOUBLE:
            case ConstantsRequestCode.REQUEST_CODE_FIXED_A_DOUBLE:
                filterOutLineGoods = true;
                filterMultiGoods = true;
                filterWeightGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = getRequestCode == ConstantsRequestCode.REQUEST_CODE_FIXED_A_DOUBLE ?
                        EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType() :
                        EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_ANY.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_NONE_SPECIFICATION_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.VISIBLE);
                break;
            // Select-all is first hidden and then shown, so it ends visible.
            case ConstantsRequestCode.REQUEST_CODE_MEMBER_NO_ENJOY_DISCOUNT_CATE:
                filterSelectedGoods = true;
                filterOutLineGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.GONE);
                cb_selectAll.setVisibility(View.VISIBLE);
                break;
            // Single choice by specification, tagged COMBO_MASTER; tvCheckSelected keeps the
            // visibility it already had.
            case ConstantsRequestCode.REQUEST_CODE_COMBO_MASTER:// 添加 组合包主商品
                filterOutLineGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SPECIFICATION_SINGLECHOICE);
                break;
            // Multiple choice by specification, tagged COMBO_SLAVE and capped at
            // MAX_SELECTED_COMBINED_COUNT when picking.
            case ConstantsRequestCode.REQUEST_CODE_COMBO_MINOR:// 为 组合包主商品添加 从商品
                filterOutLineGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SPECIFICATION_MULTIPLECHOICE);
                tvCheckSelected.setVisibility(View.VISIBLE);
                break;
            // Same as COMBO_MINOR but tagged COMPOSE_MORE_SELECT, and capped by maxSelectedCount
            // instead.
            case ConstantsRequestCode.REQUEST_CODE_COMBO_MORE_SELECT:
                filterOutLineGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SPECIFICATION_MULTIPLECHOICE);
                tvCheckSelected.setVisibility(View.VISIBLE);
                break;
            // Same settings as REQUEST_CODE_HOT_CATE.
            case 4129:
                filterOutLineGoods = true;
                cb_selectAll.setVisibility(View.GONE);
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SINGLECHOICE);
                tvCheckSelected.setVisibility(View.GONE);
                break;
            // Single choice with no filter flags, so offline goods stay listed.
            case 4130:
                cb_selectAll.setVisibility(View.GONE);
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_SINGLECHOICE);
                tvCheckSelected.setVisibility(View.GONE);
                break;
            // Multiple choice with the NORMAL tag, and already-selected goods stay listed;
            // select-all is hidden and the panel toggle shown.
            case 4132:
                filterSelectedGoods = false;
                cb_selectAll.setVisibility(View.GONE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.VISIBLE);
                break;
            // Same as 4132, except that select-all is shown.
            case ConstantsRequestCode.ADD_PERIOD_REDUCED_GOODS:
                filterSelectedGoods = false;
                cb_selectAll.setVisibility(View.VISIBLE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.VISIBLE);
                break;
            // Same as ADD_PERIOD_REDUCED_GOODS, except that the panel toggle is hidden.
            case 4134:
            case 4135:
            case 4136:
                filterSelectedGoods = false;
                cb_selectAll.setVisibility(View.VISIBLE);
                skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();
                cateAdapter.setSelectType(CateListAdapter.SELECT_TYPE_MULTIPLECHOICE);
                selectedCateAdpter.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType());
                tvCheckSelected.setVisibility(View.GONE);
                break;
            // Any other code leaves every filter flag false and does not set the adapter's select
            // type here.
            default:
                break;
        }
        // Applied after the switch, so it holds for every request code.
        cateAdapter.setResponseMultiGoods(true);
        cateAdapter.setResponseOutLineGoods(true);
    }

    @Override
    public void editName(MerchandiseResponse merchandiseDetail, int position) {

    }

    /**
     * Goods-list tap handler; returns whether the tapped goods is selected afterwards. Multi-spec
     * goods, weighed goods and, with practice open, goods with more than one cooking method open
     * the option dialog and return the goods' existing flag, since the pick finishes later in
     * getInputValue or getSelectedSkuValue. For DOUBLE_FIXED or DOUBLE_ANY, all three cases go
     * straight to a direct pick.
     */
    @Override
    public boolean isChecked(MerchandiseResponse merchandiseDetail, int position) {
        boolean isDouble = false;
        if (TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_FIXED.getSkuPropertyType())
                || TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.DOUBLE_ANY.getSkuPropertyType())) {//自由搭配或定制商品
            isDouble = true;
        }
        if (merchandiseDetail.isMultiCate() && !isDouble) {
            showOptionDialog(merchandiseDetail, false, isPracticeOpen);
        } else if (merchandiseDetail.getCalcPriceMethod() != null && merchandiseDetail.getCalcPriceMethod().isMethodWeight() && !isDouble) {
            showOptionDialog(merchandiseDetail, false, isPracticeOpen);
        } else if (isPracticeOpen && merchandiseDetail.getCookingMethods() != null && merchandiseDetail.getCookingMethods().size() > 1 && !isDouble) {
            showOptionDialog(merchandiseDetail, false, isPracticeOpen);
        } else {

            // Limits are checked before anything changes, so a refusal leaves the goods and the
            // selection untouched and returns false. With COMBO_SLAVE and 5 picks, the sixth is
            // refused; with maxSelectedCount 3 and 3 picks, the fourth is refused.
            if (cateAdapter.getSelectedDatas().size() >= MAX_SELECTED_COMBINED_COUNT &&
                    TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
                showToast(getString(R.string.select_cate_five_limit));
                return false;
            }

            if (cateAdapter.getSelectedDatas().size() >= maxSelectedCount) {
                showToast(StringFormat.formatForRes(R.string.select_cate_limit, maxSelectedCount));
                return false;
            }

            // Earlier properties of the current type are removed first, so a repeated pick
            // replaces the goods' entry instead of stacking a second one.
            merchandiseSkuValueResponses = new ArrayList<>();
            if (merchandiseDetail.getSkuPropertyList() != null) {
                Iterator<SkuPropertyResponse> iterator = merchandiseDetail.getSkuPropertyList().iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().getSkuPropertyType(), skuPropertyType)) {
                        iterator.remove();
                    }
                }
            }

            // The value takes the first sku as active, a count of 1, and the goods' price, id,
            // name and pricing method.
            SkuPackageValueResponse skuPackageValueResponse = new SkuPackageValueResponse();
            if (merchandiseDetail.getSkuList() != null && !merchandiseDetail.getSkuList().isEmpty()) {
                skuPackageValueResponse.setActiveSkuId(merchandiseDetail.getSkuList().get(0).getSkuId());
            }
            skuPackageValueResponse.setCount(1);
            skuPackageValueResponse.setSellPrice(merchandiseDetail.getSellPrice());
            skuPackageValueResponse.setGoodsId(merchandiseDetail.getId());
            skuPackageValueResponse.setGoodsName(merchandiseDetail.getGoodsName());
            skuPackageValueResponse.setCalcPriceMethod(merchandiseDetail.getCalcPriceMethod());
            // Double picks carry no cooking method; others take the first one listed, or null when
            // there is none.
            if (!isDouble) {
                skuPackageValueResponse.setCookingMethod(merchandiseDetail.getCookingMethods() == null || merchandiseDetail.getCookingMethods().isEmpty() ? null : merchandiseDetail.getCookingMethods().get(0).getName());
            }
            MerchandiseSkuValueResponse merchandiseSkuValueResponse = new MerchandiseSkuValueResponse();
            merchandiseSkuValueResponse.setSkuPackageValue(skuPackageValueResponse);
            createSkuPropertyResponse = new SkuPropertyResponse();
            createSkuPropertyResponse.setSkuPropertyType(skuPropertyType);
            merchandiseSkuValueResponses.add(merchandiseSkuValueResponse);
            createSkuPropertyResponse.setValues(merchandiseSkuValueResponses);
            // The goods is flagged selected here and later appended to the adapter's selection
            // list, which the counters and save paths read.
            merchandiseDetail.setSelected(true);
            if (merchandiseDetail.getSkuPropertyList() == null) {
                List<SkuPropertyResponse> skuPropertyResponses = new ArrayList<>();
                merchandiseDetail.setSkuPropertyList(skuPropertyResponses);
            }
            merchandiseDetail.getSkuPropertyList().add(createSkuPropertyResponse);
            // SELECT_TYPE_SPECIFICATION_SINGLECHOICE and SELECT_TYPE_SINGLECHOICE keep only one
            // selection. Every earlier pick is unselected and redrawn before the new one is added.
            if (cateAdapter.getSelectType() == CateListAdapter.SELECT_TYPE_SPECIFICATION_SINGLECHOICE ||
                    cateAdapter.getSelectType() == CateListAdapter.SELECT_TYPE_SINGLECHOICE) {
                Iterator<MerchandiseResponse> iterator = cateAdapter.getSelectedDatas().iterator();
                while (iterator.hasNext()) {
                    MerchandiseResponse merchandiseResponse = iterator.next();
                    iterator.remove();
                    merchandiseResponse.setSelected(false);
                    cateAdapter.notifyItemChanged(cateAdapter.getData().indexOf(merchandiseResponse));
                }
            }
            // Only the changed row is redrawn, found by its index in the adapter data.
            cateAdapter.getSelectedDatas().add(merchandiseDetail);
            cateAdapter.notifyItemChanged(cateAdapter.getData().indexOf(merchandiseDetail));
        }
        return merchandiseDetail.isSelected();
    }

    /**
     * Opens the option dialog for one goods. The dialog is built once with this activity as
     * confirm listener; later calls only swap in the goods and title, so its constructor arguments
     * stay as first given. Every shown caller passes justShowPractice false.
     */
    private void showOptionDialog(MerchandiseResponse merchandiseDetail, boolean justShowPractice, boolean isPracticeOpen) {
        if (multiSpecificationOptionDialog == null) {
            multiSpecificationOptionDialog = new MultiSpecificationOptionDialog(this, merchandiseDetail.getGoodsName(), merchandiseDetail, skuPropertyType, isPracticeOpen);
            multiSpecificationOptionDialog.setOnClickConfirmButtonListener(this);
            multiSpecificationOptionDialog.setJustShowPractice(justShowPractice);
        } else {
            multiSpecificationOptionDialog.setJustShowPractice(justShowPractice);
            multiSpecificationOptionDialog.setData(merchandiseDetail);
            multiSpecificationOptionDialog.setTitle(merchandiseDetail.getGoodsName());
        }
        multiSpecificationOptionDialog.show();
    }

    /**
     * 全选全不选
     *
     * @param isSelectAll
     */
    @Override
    public void selectAll(boolean isSelectAll) {
        // Syncs the count label and checkbox to the adapter's select-all state. isAutoCheck
        // brackets setChecked so the checkbox listener returns early instead of calling
        // cateAdapter.setSelectAll again.
        isAutoCheck = true;
        tv_selected.setText(StringFormat.formatForRes(R.string.common_select_num, cateAdapter.getSelectedDatas().size()));
        cb_selectAll.setChecked(isSelectAll);
        isAutoCheck = false;
    }

    @Override
    public void enterNext(MerchandiseResponse merchandiseDetail) {

    }

    /**
     * Category tap: rebuilds merchandiseDetails from allMerchandiseDetails. An empty id, as on the
     * all entry, shows every goods; otherwise it shows goods whose categories list that id,
     * skipping goods with no categories. The list is cleared in place, so the adapter keeps the
     * same list object.
     */
    @Override
    public void onSelect(CategoryResponse category) {
        merchandiseDetails.clear();
        if (!TextUtils.isEmpty(category.getId())) {
            for (MerchandiseResponse m : allMerchandiseDetails) {
                if (m.getCategories() == null) {
                    continue;
                }
                for (CategoryResponse categoryResponse : m.getCategories()) {
                    if (TextUtils.equals(category.getId(), categoryResponse.getId())) {
                        merchandiseDetails.add(m);
                    }
                }
            }
        } else {
            merchandiseDetails.addAll(allMerchandiseDetails);
        }
        // Clears the select-all state for the new view, passing false where the checkbox listener
        // passes true.
        cateAdapter.setSelectAll(false, false);
        cateAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_right, R.id.img_close, R.id.btn_center, R.id.tv_check_selected, R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                doOnclickBtnRight();
                break;
            // Closing needs the panel adapter's isCanClose and an open panel; otherwise
            // cate_input_count_error is shown, even when the panel is already closed. The goods
            // list is redrawn as the panel closes.
            case R.id.img_close:
                if (selectedCateAdpter.isCanClose() && llCheckedGoods.getVisibility() == View.VISIBLE) {
                    cateAdapter.notifyDataSetChanged();
                    llCheckedGoods.setVisibility(View.GONE);
                    llCheckedGoods.setAnimation(AnimationUtils.moveToViewBottom());
                    tvCheckSelected.setText(getString(R.string.comm_check_select_cate));
                } else {
                    showToast(getString(R.string.cate_input_count_error));
                }

                break;
            // Toggles the panel. If it is open and closable, it closes as with img_close; if
            // closed, it opens and copies the current picks into selectedMerchandiseResponses; if
            // open but not closable, cate_input_count_error is shown.
            case R.id.tv_check_selected:
                if (selectedCateAdpter.isCanClose() && llCheckedGoods.getVisibility() == View.VISIBLE) {
                    cateAdapter.notifyDataSetChanged();
                    llCheckedGoods.setVisibility(View.GONE);
                    llCheckedGoods.setAnimation(AnimationUtils.moveToViewBottom());
                    tvCheckSelected.setText(getString(R.string.comm_check_select_cate));
                } else {
                    if (llCheckedGoods.getVisibility() == View.GONE) {
                        selectedCateAdpter.notifyDataSetChanged();
                        llCheckedGoods.setVisibility(View.VISIBLE);
                        llCheckedGoods.setAnimation(AnimationUtils.moveToViewLocation());
                        tvCheckSelected.setText(R.string.select_cate_pack_up);
                        // Replaces what the panel showed last time with the adapter's current
                        // selection.
                        selectedMerchandiseResponses.clear();
                        selectedMerchandiseResponses.addAll(cateAdapter.getSelectedDatas());
                        selectedCateAdpter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.cate_input_count_error));
                    }
                }

                break;
            default:
                break;
        }
    }


    //点击右侧按钮保存
    private void doOnclickBtnRight() {
        Intent intent = new Intent();
        // REQUEST_CODE_CATEINCLS, 4129, 4132 and ADD_PERIOD_REDUCED_GOODS return the chosen goods
        // with the count check. The combo codes return sku values. Any other code returns the
        // selection without checking its size.
        switch (getRequestCode) {
            case ConstantsRequestCode.REQUEST_CODE_CATEINCLS://普通商品
            case 4129:
            case 4132:
            case ConstantsRequestCode.ADD_PERIOD_REDUCED_GOODS:
                onClickSaveReturnCate(intent);
                break;
            case ConstantsRequestCode.REQUEST_CODE_ANY_DOUBLE:
            case ConstantsRequestCode.REQUEST_CODE_COMBO_MASTER:
            case ConstantsRequestCode.REQUEST_CODE_COMBO_MINOR:
            case ConstantsRequestCode.REQUEST_CODE_COMBO_MORE_SELECT:
                onClickSaveReturnCombo(intent, false);
                break;
            case ConstantsRequestCode.REQUEST_CODE_FIXED_A_DOUBLE:
                onClickSaveReturnCombo(intent, true);
                break;
            default:
                // The raw cast expects getReallySelectedCount to return an ArrayList; the extra
                // carries the goods themselves.
                intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList) cateAdapter.getReallySelectedCount());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    //普通选择商品
    private void onClickSaveReturnCate(Intent intent) {
        // An empty selection shows marketing_hot_recommend_tips2. A set maxSelectedCount must be
        // met exactly: with a limit of 3, 2 picks show select_cate_limit and 3 picks return. The
        // count comes from getSelectedDatas, while the returned list is getReallySelectedCount.
        if (!cateAdapter.getSelectedDatas().isEmpty()) {
            if (maxSelectedCount != Integer.MAX_VALUE && maxSelectedCount != cateAdapter.getSelectedDatas().size()) {
                showToast(StringFormat.formatForRes(R.string.select_cate_limit, maxSelectedCount));
            } else {
                intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList) cateAdapter.getReallySelectedCount());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            showToast(getString(R.string.marketing_hot_recommend_tips2));
        }
    }

    /**
     * 组合商品以及自由配菜
     * @param intent
     * @param isFixedDouble true 时至少需选择两个商品
     */
    public void onClickSaveReturnCombo(Intent intent, boolean isFixedDouble) {
        // The threshold is exclusive. REQUEST_CODE_FIXED_A_DOUBLE (isFixedDouble) needs at least 2
        // selected goods; every other combo code needs at least 1.
        int count = isFixedDouble ? 1 : 0;
        if (cateAdapter.getSelectedDatas().size() > count) {
            // Same exact-count rule as onClickSaveReturnCate; for example, FIXED_A_DOUBLE with
            // maxSelectedCount 2 returns only at exactly 2 picks.
            if (maxSelectedCount != Integer.MAX_VALUE && maxSelectedCount != cateAdapter.getSelectedDatas().size()) {
                showToast(StringFormat.formatForRes(R.string.select_cate_limit, maxSelectedCount));
            } else {
                List<MerchandiseSkuValueResponse> getMerchandiseSkuValueResponses = new ArrayList<>();
                List<MerchandiseResponse> selectedMerchandiseResponse = cateAdapter.getReallySelectedCount();
                // Gathers, from each returned goods in selection order, the values of every
                // property tagged with skuPropertyType; properties of other types are ignored.
                for (MerchandiseResponse merchandiseResponse : selectedMerchandiseResponse) {
                    for (SkuPropertyResponse skuPropertyResponse : merchandiseResponse.getSkuPropertyList()) {
                        if (TextUtils.equals(skuPropertyResponse.getSkuPropertyType(), skuPropertyType)) {
                            getMerchandiseSkuValueResponses.addAll(skuPropertyResponse.getValues());
                        }
                    }
                }

                // The returned property takes the current type and the gathered values, plus the
                // incoming property's id, order and name when one was passed.
                SkuPropertyResponse skuPropertyResponse = new SkuPropertyResponse();
                skuPropertyResponse.setSkuPropertyType(skuPropertyType);
                skuPropertyResponse.setValues(getMerchandiseSkuValueResponses);
                if (selectedSkuPropertyResponse != null) {
                    skuPropertyResponse.setId(selectedSkuPropertyResponse.getId());
                    skuPropertyResponse.setOrder(selectedSkuPropertyResponse.getOrder());
                    skuPropertyResponse.setName(selectedSkuPropertyResponse.getName());
                }

                // Both the flat value list and the wrapping property are returned as extras.
                intent.putParcelableArrayListExtra("merchandiseSkuValueResponses", (ArrayList) getMerchandiseSkuValueResponses);
                intent.putExtra("skuPropertyResponse", skuPropertyResponse);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // For FIXED_A_DOUBLE, a single pick gets cate_fixed_selected_cate_hint; other codes
            // with no picks get marketing_hot_recommend_tips2.
            if (isFixedDouble)
                showToast(getString(R.string.cate_fixed_selected_cate_hint));
            else
                showToast(getString(R.string.marketing_hot_recommend_tips2));

        }
    }

    /**
     * Dialog confirm callback with an entered amount and a chosen cooking method. It checks the
     * COMBO_SLAVE cap of 5 and then maxSelectedCount, showing a toast and changing nothing when
     * either is reached. Otherwise it builds one value, wraps it in a property of skuPropertyType
     * and selects the goods.
     */
    @Override
    public void getInputValue(MerchandiseResponse merchandiseResponse, String vlaue, CookingMethodResponse cookingMethodResponse) {
        if (cateAdapter.getSelectedDatas().size() >= 5 && TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
            showToast(getString(R.string.select_cate_five_limit));
        } else if (cateAdapter.getSelectedDatas().size() >= maxSelectedCount) {
            showToast(StringFormat.formatForRes(R.string.select_cate_limit, maxSelectedCount));
        } else {

            merchandiseResponse.setSelected(true);
            SkuPackageValueResponse skuPackageValueResponse = new SkuPackageValueResponse();
            skuPackageValueResponse.setCalcPriceMethod(merchandiseResponse.getCalcPriceMethod());
            // A non-empty amount is parsed with Double.valueOf, which throws NumberFormatException
            // on non-numeric text, and converted by DataUtil.yuan2Fen; an empty amount gives a
            // count of 1.
            if (!TextUtils.isEmpty(vlaue)) {
                skuPackageValueResponse.setCount(DataUtil.yuan2Fen(Double.valueOf(vlaue)));
            } else {
                skuPackageValueResponse.setCount(1);
            }
            skuPackageValueResponse.setSellPrice(merchandiseResponse.getSellPrice());
            skuPackageValueResponse.setGoodsId(String.valueOf(merchandiseResponse.getId()));
            skuPackageValueResponse.setGoodsName(merchandiseResponse.getGoodsName());
            // Uses the cooking method chosen in the dialog, or null.
            skuPackageValueResponse.setCookingMethod(cookingMethodResponse == null ? null : cookingMethodResponse.getName());
            MerchandiseSkuValueResponse merchandiseSkuValueResponse = new MerchandiseSkuValueResponse();
            merchandiseSkuValueResponse.setSkuPackageValue(skuPackageValueResponse);
            merchandiseSkuValueResponses = new ArrayList<>();
            merchandiseSkuValueResponses.add(merchandiseSkuValueResponse);
            createSkuPropertyResponse = new SkuPropertyResponse();
            createSkuPropertyResponse.setSkuPropertyType(skuPropertyType);
            createSkuPropertyResponse.setValues(merchandiseSkuValueResponses);

            // As in isChecked, SELECT_TYPE_SPECIFICATION_SINGLECHOICE and SELECT_TYPE_SINGLECHOICE
            // replace the previous selection instead of adding to it.
            if (cateAdapter.getSelectType() == CateListAdapter.SELECT_TYPE_SPECIFICATION_SINGLECHOICE ||
                    cateAdapter.getSelectType() == CateListAdapter.SELECT_TYPE_SINGLECHOICE) {
                Iterator<MerchandiseResponse> iterator = cateAdapter.getSelectedDatas().iterator();
                while (iterator.hasNext()) {
                    MerchandiseResponse iteratorMerchandiseResponse = iterator.next();
                    iterator.remove();
                    iteratorMerchandiseResponse.setSelected(false);
                    cateAdapter.notifyItemChanged(cateAdapter.getData().indexOf(iteratorMerchandiseResponse));
                }
            }

            // Unlike isChecked, this clears every property on the goods, not just those of the
            // current type, so the goods ends with exactly the new one.
            if (merchandiseResponse.getSkuPropertyList() == null) {
                merchandiseResponse.setSkuPropertyList(new ArrayList<>());
            } else {
                merchandiseResponse.getSkuPropertyList().clear();
            }
            // The active sku is set after the value was wrapped; the property holds the same
            // object, so it still carries the change.
            if (merchandiseResponse.getSkuList() != null && !merchandiseResponse.getSkuList().isEmpty())
                skuPackageValueResponse.setActiveSkuId(merchandiseResponse.getSkuList().get(0).getSkuId());
            merchandiseResponse.getSkuPropertyList().add(createSkuPropertyResponse);
            cateAdapter.getSelectedDatas().add(merchandiseResponse);
            // Redraws the whole list; the count label is not refreshed on this path.
            cateAdapter.notifyDataSetChanged();


        }
    }

    /**
     * Dialog callback with a chosen sku value, handling COMBO_MASTER, COMBO_SLAVE and
     * COMPOSE_MORE_SELECT; for any other skuPropertyType nothing is selected and only the list and
     * count label are refreshed. Each branch removes the goods' earlier property of its type,
     * copies the goods' sell price into the value, and attaches a new property holding it.
     */
    @Override
    public void getSelectedSkuValue(MerchandiseResponse merchandiseResponse, MerchandiseSkuValueResponse merchandiseSkuValueResponse) {
        if (merchandiseResponse.getSkuPropertyList() == null) {
            List<SkuPropertyResponse> skuPropertyResponses = new ArrayList<>();
            merchandiseResponse.setSkuPropertyList(skuPropertyResponses);
        }
        // Master branch: there is only one master, so every earlier pick is cleared and unselected
        // before this goods is appended. No cap applies here.
        if (TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())) {//绑定主商品以及sku
            merchandiseSkuValueResponses = new ArrayList<>();
            Iterator<SkuPropertyResponse> iterator = merchandiseResponse.getSkuPropertyList().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())) {
                    iterator.remove();
                }
            }
            createSkuPropertyResponse = new SkuPropertyResponse();
            createSkuPropertyResponse.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType());
            merchandiseSkuValueResponse.getSkuPackageValue().setSellPrice(merchandiseResponse.getSellPrice());
            merchandiseSkuValueResponses.add(merchandiseSkuValueResponse);
            createSkuPropertyResponse.setValues(merchandiseSkuValueResponses);
            merchandiseResponse.setSelected(true);
            Iterator<MerchandiseResponse> selectedIterator = cateAdapter.getSelectedDatas().iterator();
            while (selectedIterator.hasNext()) {
                MerchandiseResponse getMerchandiseResponse = selectedIterator.next();
                selectedIterator.remove();
                getMerchandiseResponse.setSelected(false);
                cateAdapter.notifyItemChanged(cateAdapter.getData().indexOf(getMerchandiseResponse));
            }
            merchandiseResponse.getSkuPropertyList().add(createSkuPropertyResponse);
            cateAdapter.getSelectedDatas().add(merchandiseResponse);
        } else if (TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
            // Slave cap: with 5 picks the call returns with a toast and skips the refresh at the
            // end.
            if (cateAdapter.getSelectedDatas().size() >= MAX_SELECTED_COMBINED_COUNT) {
                showToast(getString(R.string.select_cate_five_limit));
                return;
            }
            // Shows the panel toggle once a slave value is chosen.
            tvCheckSelected.setVisibility(View.VISIBLE);
            merchandiseSkuValueResponses = new ArrayList<>();
            Iterator<SkuPropertyResponse> iterator = merchandiseResponse.getSkuPropertyList().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
                    iterator.remove();
                }
            }
            createSkuPropertyResponse = new SkuPropertyResponse();
            createSkuPropertyResponse.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType());
            merchandiseSkuValueResponse.getSkuPackageValue().setSellPrice(merchandiseResponse.getSellPrice());
            merchandiseSkuValueResponses.add(merchandiseSkuValueResponse);
            createSkuPropertyResponse.setValues(merchandiseSkuValueResponses);
            merchandiseResponse.setSelected(true);
            if (merchandiseResponse.getSkuPropertyList() == null) {
                List<SkuPropertyResponse> skuPropertyResponses = new ArrayList<>();
                merchandiseResponse.setSkuPropertyList(skuPropertyResponses);
            }
            merchandiseResponse.getSkuPropertyList().add(createSkuPropertyResponse);
            cateAdapter.getSelectedDatas().add(merchandiseResponse);
        } else if (TextUtils.equals(skuPropertyType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType())) {
            // Capped by maxSelectedCount; reaching it returns early with a toast, skipping the
            // list and label refresh.
            if (cateAdapter.getSelectedDatas().size() >= maxSelectedCount) {
                showToast(StringFormat.formatForRes(R.string.select_cate_limit, maxSelectedCount));
                return;
            }
            tvCheckSelected.setVisibility(View.VISIBLE);
            merchandiseSkuValueResponses = new ArrayList<>();
            Iterator<SkuPropertyResponse> iterator = merchandiseResponse.getSkuPropertyList().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType())) {
                    iterator.remove();
                }
            }
            createSkuPropertyResponse = new SkuPropertyResponse();
            createSkuPropertyResponse.setSkuPropertyType(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType());
            merchandiseSkuValueResponse.getSkuPackageValue().setSellPrice(merchandiseResponse.getSellPrice());
            merchandiseSkuValueResponses.add(merchandiseSkuValueResponse);
            createSkuPropertyResponse.setValues(merchandiseSkuValueResponses);
            merchandiseResponse.setSelected(true);
            if (merchandiseResponse.getSkuPropertyList() == null) {
                List<SkuPropertyResponse> skuPropertyResponses = new ArrayList<>();
                merchandiseResponse.setSkuPropertyList(skuPropertyResponses);
            }
            merchandiseResponse.getSkuPropertyList().add(createSkuPropertyResponse);
            cateAdapter.getSelectedDatas().add(merchandiseResponse);
        }

        // Reached only when no cap returned early.
        cateAdapter.notifyDataSetChanged();
        tv_selected.setText(StringFormat.formatForRes(R.string.common_select_num, cateAdapter.getSelectedDatas().size()));
    }


    /**
     * Panel callback: puts the goods back into the adapter selection when List.contains, and so
     * equals, does not find it. It then shows the really-selected count rather than the raw list
     * size.
     */
    @Override
    public void onSelectedItem(MerchandiseResponse merchandiseResponse, int count, boolean isWeight) {
        if (!cateAdapter.getSelectedDatas().contains(merchandiseResponse)) {
            cateAdapter.getSelectedDatas().add(merchandiseResponse);
        }
        tv_selected.setText(StringFormat.formatForRes(R.string.common_select_num, cateAdapter.getReallySelectedCount().size()));

    }
}
