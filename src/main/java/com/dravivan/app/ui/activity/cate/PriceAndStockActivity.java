/*
 * Screen for editing the sell price, member price, sales commission and stock of a merchandise
 * item's SKUs, which arrive as intent extras and are sent back as the activity result. initView
 * calls init, which reads the extras and a cached shop setting, fills the header and input limits,
 * and hooks the price watcher. delayLoadData then calls setViewData. For the "no standard" type
 * that shows a single form bound to the first SKU; for other types syncSkuData groups the SKUs on
 * an io thread and shows them in a RecyclerView. skuList is shared state: the price watcher, the
 * bulk-setting dialog and the save button all write into it in place, and save returns it with
 * RESULT_OK after the price and member-price checks pass.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.KeyboardUtils;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.PriceAndStockListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.dialog.MoreEditTextDialog;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.CalcPriceMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.CateSkuShowEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import timber.log.Timber;

public class PriceAndStockActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    /**
     * Extra keys other screens use; the pricing manner string defaults to "NUMBER" when absent,
     * and "WEIGHT" hides the stock row.
     */
    public static final String EXTRA_NAME_PRICING_MANNER = "pricingManner";
    public static final String EXTRA_NAME_STOCK_OPEN_STATUS = "stockOpenStatus";
    @BindView(R.id.rv_price_and_stock)
    RecyclerView rvPriceAndStock;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.tv_cate_name)
    TextView tvCateName;
    @BindView(R.id.rl_pricing_manner)
    RelativeLayout rlPricingManner;
    @BindView(R.id.tv_pricing_manner_value)
    TextView tvPricingMannerValue;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.include_no_standard)
    View include_no_standard;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_pricing_manner)
    TextView tvPricingManner;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.rl_stock)
    RelativeLayout rlStock;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.et_member_price)
    EditText etMemberPrice;
    @BindView(R.id.rl_member_price)
    RelativeLayout rlMemberPrice;
    @BindView(R.id.tv_sales_commissions)
    TextView tvSalesCommissions;
    @BindView(R.id.et_sales_commissions)
    EditText etSalesCommissions;
    @BindView(R.id.rl_sales_commissions)
    RelativeLayout rlSalesCommissions;
    private String cateName;
    /**
     * Parcelable pricing method, used only to build the pricing manner label text.
     */
    private CalcPriceMethodResponse pricingManner;
    /**
     * Compared against "WEIGHT" to hide the stock row in the single form.
     */
    private String currentPricingManner;
    /**
     * SKU type code: NONE selects the single form, SINGLE makes one group, and any other value
     * groups SKUs by the first specification's values.
     */
    private String standardType;
    /**
     * Edited in place and returned on save; amounts are stored in fen, and stock -1 is what a
     * blank stock field maps to.
     */
    private List<MerchandiseSkuResponse> skuList;
    /**
     * Only the first specification is read, to title or split the display groups.
     */
    private List<SkuPropertyResponse> standardList;
    /**
     * Filled by assembleSkuData and handed to the adapter; groups hold SKU objects taken from
     * skuList.
     */
    private List<CateSkuShowEntity> datas = new ArrayList<>();
    private PriceAndStockListAdapter compileListAdapter;
    /**
     * Built lazily on the first bulk-setting click and reused after that.
     */
    private MoreEditTextDialog inputDialog;
    /**
     * Read from the extras; controls the stock row, the dialog's stock field, and whether
     * volumeSet writes stock.
     */
    private boolean stockOpenStatus;
    /**
     * Set asynchronously by the member discount callback; true only when the discount type is the
     * member price benefit.
     */
    private boolean isOpenMemberPrice;
    /**
     * True only when the cached sales-extract setting exists and is open; a missing setting counts
     * as off.
     */
    private boolean salesCommissionsOpenStatus;

    @Override
    @NonNull
    protected IBasePresenter setPresent() {
        // No presenter is used; the activity serves as its own view.
        return null;
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_price_and_stock;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.price_and_stock, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
        setAutoCloseKeyboard(false);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Runs after init has read the extras, so skuList and the flags are already set;
        // isOpenMemberPrice is read as it stands at this moment.
        setViewData(skuList);
    }

    public void init() {
        // Read defaults: the category name may be null, the pricing manner falls back to "NUMBER",
        // and the SKU type falls back to NONE.
        Bundle bundle = getIntent().getExtras();
        cateName = bundle.getString("cateName", null);
        stockOpenStatus = bundle.getBoolean(EXTRA_NAME_STOCK_OPEN_STATUS);
        currentPricingManner = bundle.getString(EXTRA_NAME_PRICING_MANNER, "NUMBER");
        pricingManner = bundle.getParcelable("selectPricingManner");
        standardType = bundle.getString("standardType", EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType());
        skuList = bundle.getParcelableArrayList("skuList");
        standardList = bundle.getParcelableArrayList("standard");
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.SALES_EXTRACT_AMOUNT.getSettingCode()));
        if (shopSettingResponse != null && EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus())) {
            salesCommissionsOpenStatus = true;
        } else {
            salesCommissionsOpenStatus = false;
        }
        initViewData();
        initListener();
    }

    public void initViewData() {
        tvCateName.setText(StringFormat.formatForRes(R.string.cate_name2, TextViewUtil.valueOf(cateName)));
        tvPricingMannerValue.setText(AddOrCompileActivity.getCalcPriceMethodText(pricingManner));
        // Asynchronous; on failure the activity shows a toast and closes.
        getMemberDiscountWay();

        // Input limits: the three money fields are capped at 999999.99 and stock at 999.
        TextViewUtil.setEditTextMaxPriceRules(etPrice, 999999.99);
        TextViewUtil.setEditTextMaxPriceRules(etMemberPrice, 999999.99);
        TextViewUtil.setEditTextMaxNumberRules(etStock, 999);
        TextViewUtil.setEditTextMaxPriceRules(etSalesCommissions, 999999.99);
    }

    private void getMemberDiscountWay() {
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                // Compares type codes as strings; any other discount type turns the member price
                // row and the adapter's member column off.
                if (EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType().equals(memberDiscountSetting.getMemberDiscountTypeEnum())) {
                    isOpenMemberPrice = true;
                } else {
                    isOpenMemberPrice = false;
                }
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(PriceAndStockActivity.this, CompatUtil.getString(PriceAndStockActivity.this, R.string.get_member_discount_fail));
                // Without the discount setting the member-price rules cannot be applied, so the
                // screen is closed instead of guessing.
                PriceAndStockActivity.this.finish();
            }
        });
    }

    private void setViewData(List<MerchandiseSkuResponse> skuList) {
        // With no SKUs nothing is bound and the save button's state is left unchanged.
        if (skuList == null || skuList.isEmpty()) {
            return;
        }
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(standardType)) {
            include_no_standard.setVisibility(View.VISIBLE);
            rvPriceAndStock.setVisibility(View.GONE);
            btnSetting.setVisibility(View.GONE);

            // The single form edits only the first SKU; any others are left untouched.
            MerchandiseSkuResponse skuResponse = skuList.get(0);
            // An amount of zero is shown as an empty field rather than a formatted zero. The
            // stored fen value is converted to yuan text.
            etPrice.setText(TextViewUtil.valueOf(0 == skuResponse.getSellPrice() ? "" : DataUtil.fen2YuanToString(skuResponse.getSellPrice())));
            etMemberPrice.setText(TextViewUtil.valueOf(0 == skuResponse.getMemberPrice() ? "" : DataUtil.fen2YuanToString(skuResponse.getMemberPrice())));
            etSalesCommissions.setText(TextViewUtil.valueOf(0 == skuResponse.getSalesExtractAmount() ? "" : DataUtil.fen2YuanToString(skuResponse.getSalesExtractAmount())));
            // Stock -1 is shown as an empty field, matching the -1 that save writes back for blank
            // stock.
            etStock.setText(TextViewUtil.valueOf(-1 == skuResponse.getStock() ? "" : skuResponse.getStock()));
            if (isOpenMemberPrice) {
                rlMemberPrice.setVisibility(View.VISIBLE);
            } else {
                rlMemberPrice.setVisibility(View.GONE);
            }
            if (stockOpenStatus) {
                // Weight-priced items hide stock even when stock tracking is on.
                if ("WEIGHT".equals(currentPricingManner)) {
                    rlStock.setVisibility(View.GONE);
                } else {
                    rlStock.setVisibility(View.VISIBLE);
                }
            } else {
                rlStock.setVisibility(View.GONE);
            }
            if (salesCommissionsOpenStatus) {
                rlSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                rlSalesCommissions.setVisibility(View.GONE);
            }
        } else {
            include_no_standard.setVisibility(View.GONE);
            rvPriceAndStock.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.VISIBLE);
            // With no specifications no groups can be built, so the list stays empty and the
            // save-button update is skipped.
            if (standardList == null || standardList.isEmpty())
                return;

            syncSkuData();
        }

        // setSaveBtnEnabled only acts for the NONE type, so here it matters only for the single
        // form.
        setSaveBtnEnabled();
    }

    private void syncSkuData() {
        // The loading indicator is hidden in both the completion path and the error path, so it
        // cannot stay stuck on.
        showLoading();
        // just(1) is a single trigger value. subscribeOn puts assembleSkuData on an io thread, and
        // observeOn moves the completion and error callbacks to the main thread, where the adapter
        // and views are touched. The work happens in side-effect operators, so the subscribe
        // consumers are empty. The error consumer keeps RxJava from routing the failure to its
        // global error handler.
        Flowable.just(1)
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        assembleSkuData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete(
                new Action() {
                    @Override
                    public void run() throws Exception {
                        initPriceAndStockListAdapter();
                        hideLoading();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // On failure the adapter is still attached, showing whatever groups were
                        // added before the error.
                        initPriceAndStockListAdapter();
                        hideLoading();
                        Timber.e(throwable);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * For SINGLE, one group titled with the specification name holds the whole list. For any other
     * type, one group is made per value of the first specification, holding each SKU whose values
     * include that value's text at any position. Example: values Red and Blue with SKUs Red/S,
     * Red/M and Blue/S give Red [Red/S, Red/M] and Blue [Blue/S].
     */
    private void assembleSkuData() {
        // 按第一个规格的规格值将sku分组,组装成显示数据
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType().equals(standardType)) {
            if (standardList.get(0) != null) {
                CateSkuShowEntity entity = new CateSkuShowEntity(standardList.get(0).getName());
                entity.setSkuList(skuList);
                datas.add(entity);
            }
        } else {
            // A null first specification, or one without values, produces no groups.
            if ((standardList.get(0) != null) && (standardList.get(0).getValues() != null && !standardList.get(0).getValues().isEmpty())) {
                for (int i = 0; i < standardList.get(0).getValues().size(); i++) {
                    String name = standardList.get(0).getValues().get(i).getValue();
                    CateSkuShowEntity entity = new CateSkuShowEntity(name);
                    List<MerchandiseSkuResponse> skuResponseList = new ArrayList<>();
                    for (int j = 0; j < skuList.size(); j++) {
                        MerchandiseSkuResponse sku = skuList.get(j);
                        for (int z = 0; z < sku.getSkuValues().size(); z++) {
                            if (name.equals(sku.getSkuValues().get(z).getValue())) {
                                skuResponseList.add(sku);
                                // Stops after the first match so a SKU is added to a group at most
                                // once.
                                break;
                            }
                        }
                    }
                    entity.setSkuList(skuResponseList);
                    datas.add(entity);
                }
            }
        }
    }

    private void initPriceAndStockListAdapter() {
        // The flags are captured when the adapter is first built; later calls only refresh it, so
        // flag changes after that point are not passed on.
        if (compileListAdapter == null) {
            compileListAdapter = new PriceAndStockListAdapter(this, datas, standardType, stockOpenStatus, isOpenMemberPrice);
            compileListAdapter.setSalesCommissionsOpenStatus(salesCommissionsOpenStatus);
            rvPriceAndStock.setAdapter(compileListAdapter);
            rvPriceAndStock.setHasFixedSize(true);
            rvPriceAndStock.setLayoutManager(new LinearLayoutManager(this));
            rvPriceAndStock.setItemAnimator(new DefaultItemAnimator());
            rvPriceAndStock.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .color(getResources().getColor(com.framework.R.color.b1))
                    .sizeResId(R.dimen.j2)
                    .build());
        } else {
            compileListAdapter.refresh();
        }
    }

    public void initListener() {
        // Only the price field is watched. Each non-blank edit writes the first SKU's sell price
        // in fen, while a blank field keeps the previous value. Member price, commission and stock
        // are read only when saving.
        etPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (skuList != null && !skuList.isEmpty()) {
                        skuList.get(0).setSellPrice(DataUtil.yuan2Fen(Double.parseDouble(s.toString().trim())));
                    }
                }
                // Re-evaluated on every edit so the save button tracks the price field.
                setSaveBtnEnabled();
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.btn_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Checked against the values already in skuList; for the single form the price
                // watcher has kept the first SKU current.
                if (havePriceNoSet()) {
                    showToast(CompatUtil.getString(PriceAndStockActivity.this, R.string.price_no_set));
                    return;
                }
                // A blank member price or commission is saved as 0 and a blank stock as -1; parsed
                // amounts are converted from yuan to fen.
                if (EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(standardType) && (skuList != null && !skuList.isEmpty())) {
                    //set member price
                    skuList.get(0).setMemberPrice(TextUtils.isEmpty(etMemberPrice.getText().toString().trim()) ? 0 : DataUtil.yuan2Fen(Double.parseDouble(etMemberPrice.getText().toString().trim())));
                    skuList.get(0).setSalesExtractAmount(TextUtils.isEmpty(etSalesCommissions.getText().toString().trim()) ? 0L : DataUtil.yuan2Fen(Double.parseDouble(etSalesCommissions.getText().toString().trim())));
                    //设置stock
                    if (!TextUtils.isEmpty(etStock.getText().toString().trim())) {
                        skuList.get(0).setStock(Integer.parseInt(etStock.getText().toString().trim()));
                    } else {
                        skuList.get(0).setStock(-1);
                    }
                }
                // Runs after the member price is written so the check uses the newly entered
                // value.
                if (isMemberPriceOversize(skuList)) {
                    showToast(CompatUtil.getString(PriceAndStockActivity.this, R.string.member_price_oversize));
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // skuList came from getParcelableArrayList, so it is an ArrayList and the cast
                // holds.
                bundle.putParcelableArrayList("skuList", (ArrayList<? extends Parcelable>) skuList);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                // The overridden onBackPressed hides the keyboard before the activity closes with
                // the result set above.
                this.onBackPressed();
                break;
            case R.id.btn_setting:
                // The stock field is added only if stock tracking was on when the dialog was first
                // built.
                if (inputDialog == null) {
                    MoreEditTextDialog.Builder builder = new MoreEditTextDialog.Builder(PriceAndStockActivity.this);
                    if (stockOpenStatus) {
                        builder = builder.setEdittext2(
                                new MoreEditTextDialog.MoreInputEntity(CompatUtil.getString(this, R.string.stock),
                                        CompatUtil.getString(this, R.string.please_input)))
                                .setText2InputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    builder.setEdittext1(
                            new MoreEditTextDialog.MoreInputEntity(CompatUtil.getString(this, R.string.price),
                                    CompatUtil.getString(this, R.string.please_input)))
                            .setText1InputType(InputType.TYPE_CLASS_TEXT)
                            .setTitle(CompatUtil.getString(PriceAndStockActivity.this, R.string.volume_set))
                            .setOnClickButtonListener(new MoreEditTextDialog.OnClickButtonListener() {

                                @Override
                                public void confirm(String inputText1, String inputText2, String inputText3) {
                                    // A blank price and a price that fails to parse both report
                                    // the same "price not set" message.
                                    if (TextUtils.isEmpty(inputText1)) {
                                        showToast(CompatUtil.getString(PriceAndStockActivity.this, R.string.price_no_set));
                                    } else {
                                        try {
                                            volumeSet(inputText1, inputText2);
                                        } catch (NumberFormatException e) {
                                            showToast(CompatUtil.getString(PriceAndStockActivity.this, R.string.price_no_set));
                                        }
                                    }
                                }

                            });
                    inputDialog = builder.build();
                }
                inputDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Bulk setting: writes one price to every SKU, and one stock value too when stock is tracked,
     * with blank stock stored as -1. The text is parsed per SKU, and a parse error propagates to
     * the dialog's catch.
     */
    private void volumeSet(String price, String stock) {
        if (skuList == null || skuList.isEmpty())
            return;
        for (int i = 0; i < skuList.size(); i++) {
            MerchandiseSkuResponse sku = skuList.get(i);
            sku.setSellPrice(DataUtil.yuan2Fen(Double.parseDouble(price)));
            if (stockOpenStatus) {
                if (TextUtils.isEmpty(stock)) {
                    sku.setStock(-1);
                } else {
                    sku.setStock(Integer.parseInt(stock));
                }
            }
        }
        // The adapter exists only for spec-based types; in the single form there is no list to
        // refresh.
        if (compileListAdapter != null) {
            compileListAdapter.refresh();
        }
    }

    private void setSaveBtnEnabled() {
        if (EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType().equals(standardType)) {
            // Only blank text or exactly "0" disables saving. Other zero spellings such as "0.0"
            // leave it enabled; the save click still rejects them through havePriceNoSet.
            if (TextUtils.isEmpty(etPrice.getText().toString().trim()) || "0".equals(etPrice.getText().toString().trim())) {
                btnSave.setEnabled(false);
            } else {
                btnSave.setEnabled(true);
            }
        }
    }

    private boolean havePriceNoSet() {
        // A missing or empty list counts as unset and blocks saving.
        if (skuList == null || skuList.isEmpty())
            return true;
        boolean havePriceNoSet = false;
        // Any SKU whose sell price is 0 blocks saving, including SKUs in groups the user never
        // opened.
        for (int i = 0; i < skuList.size(); i++) {
            if (TextUtils.isEmpty(String.valueOf(skuList.get(i).getSellPrice()))
                    || 0 == skuList.get(i).getSellPrice()) {
                havePriceNoSet = true;
                break;
            }
        }
        return havePriceNoSet;
    }

    /**
     * 判断商品会员价是否大于销售价
     */
    private boolean isMemberPriceOversize(List<MerchandiseSkuResponse> skuList) {
        // Applies only when the member price benefit is on. Equal prices pass: a member price of
        // 1200 against a sell price of 1000 returns true, while 1000 against 1000 does not.
        if ((skuList != null && !skuList.isEmpty()) && isOpenMemberPrice) {
            for (int i = 0; i < skuList.size(); i++) {
                MerchandiseSkuResponse sku = skuList.get(i);
                if (sku.getMemberPrice() > sku.getSellPrice()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);
        // The keyboard is hidden first so it does not stay open over the previous screen.
        super.onBackPressed();
    }
}
