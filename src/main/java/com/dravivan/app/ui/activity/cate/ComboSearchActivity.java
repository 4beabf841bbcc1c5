/*
 * Searches the combo packages of one package type by keyword and opens a detail screen for a
 * chosen result. When delayLoadData runs, the goods from an all-goods request are appended to a
 * master list. Each edit of the search box passes its text to an OptionSearch whose listener is
 * this activity, and getKeyword runs searcher, which refills the result list the adapter shows.
 * enterNext remembers a tapped entry and opens a detail activity chosen by packageType. On return,
 * onActivityResult removes that entry from both lists, or swaps in the returned entry at the top.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.KeyboardUtils;
import com.framework.common.utils.TextViewUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.CateComboListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.listener.AdapterItemListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.OptionSearch;
import com.telvotra.app.widget.ClearEditText;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.http.MerchandiseHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Acts as its own view for the base presenter, as the list adapter's item listener and as the
 * OptionSearch listener.
 */
public class ComboSearchActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, AdapterItemListener<MerchandiseResponse>, OptionSearch.IFinishListener {


    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    /**
     * Bound with an id from com.dravivan.print.R, not from the imported R used for the other
     * fields.
     */
    @BindView(com.dravivan.print.R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * A plain BasePresentRx; delayLoadData registers its HTTP request through this presenter's
     * addHttpListener.
     */
    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>();
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_search;
    }

    /**
     * packageType decides both which entries searcher keeps and which detail screen enterNext
     * opens. If the extra is absent it stays null, and TextUtils.equals then keeps only entries
     * whose package type is also null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        packageType = intent.getStringExtra("packageType");
    }


    private CateComboListAdapter cateListAdapter;
    /**
     * Master list of every loaded goods entry. onActivityResult keeps it in step with what the
     * detail screen returns.
     */
    private List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
    /**
     * List handed to the adapter in init. searcher and onActivityResult change it in place and
     * then call notifyDataSetChanged.
     */
    private List<MerchandiseResponse> searchMerchandiseResponses = new ArrayList<>();
    private String packageType;
    private OptionSearch optionSearch;
    /**
     * All three flags start false and become true only when the matching shop setting says so.
     */
    private boolean showAlias = false;
    private boolean showCateNum = false;
    private boolean showMemberPrice = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //会员价配置
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            // Member prices are shown only when the discount type equals the member-price benefit
            // type; any other type leaves the flag false.
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSettingEntity) {
                showMemberPrice = TextUtils.equals(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType(), memberDiscountSettingEntity.getMemberDiscountTypeEnum());
            }

            // The screen cannot continue without the discount setting, so it shows a message and
            // closes.
            @Override
            public void operationFail() {
                ToastUtils.showToast(ComboSearchActivity.this, CompatUtil.getString(ComboSearchActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });
        // init hands the adapter showMemberPrice as it stands when init runs.
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Requests all goods and categories with the "NO" argument. On success the goods list is
        // appended to the master list; a null body or null goods list leaves it unchanged. Nothing
        // is displayed until a search runs, because the adapter shows only the search results.
        getPresent().addHttpListener(MerchandiseHttp.getAllGoodsAndCateGoriesList("NO", new CallBackIml<Response<GoodsAndCategoriesResponse>>() {
            @Override
            public void handlerSuccess(Response<GoodsAndCategoriesResponse> data) {
                //套餐列表
                if (data.getData() != null && data.getData().getGoodsVOs() != null) {
                    merchandiseResponses.addAll(data.getData().getGoodsVOs());
                }
            }
        }));
    }

    private void init() {
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        cateListAdapter = new CateComboListAdapter(searchMerchandiseResponses, showMemberPrice);
        cateListAdapter.setListener(this);
        recylerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.x2))
                .sizeResId(R.dimen.px_1)
                .build());
        recylerView.setAdapter(cateListAdapter);

        // When the field gains focus it is stretched to fill its parent, centered, its drawable
        // changed through TextViewUtil, and the close icon is shown. Losing focus does not undo
        // any of this.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    etSearch.setLayoutParams(layoutParams);
                    etSearch.setGravity(Gravity.CENTER);
                    TextViewUtil.setDrawable(etSearch, -1, 0);
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // OptionSearch gets the main looper and this activity as its listener; the text watcher
        // below is what feeds it.
        optionSearch = new OptionSearch(getMainLooper());
        optionSearch.setListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the field's full current text rather than s. Empty text is sent too, and
                // searcher then only hides loading.
                optionSearch.optionSearch(etSearch.getText().toString());
            }
        });
        // Cancel behaves like the back key.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Each setting is looked up by its code as a string. A missing setting, or any status
        // other than open, leaves the flag false.
        ShopSettingResponse aliasShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.ALIAS.getSettingCode()));
        if (aliasShopSettingResponse != null && TextUtils.equals(aliasShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showAlias = true;
        }
        ShopSettingResponse numShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()));
        if (numShopSettingResponse != null && TextUtils.equals(numShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showCateNum = true;
        }

    }

    /**
     * 在当前套餐类型中按名称、别名（开启时）或编号（开启时）匹配关键字
     */
    private void searcher(String key) {
        // An empty or null key keeps the previous results and shows no message, but loading is
        // still hidden at the end.
        if (!TextUtils.isEmpty(key)) {
            searchMerchandiseResponses.clear();
            for (MerchandiseResponse meMerchandiseResponse : merchandiseResponses) {
                boolean isCombo = TextUtils.equals(meMerchandiseResponse.getPackageType(), packageType);
                // Entries of any other package type are never matched.
                if (isCombo) {
                    // Matching works in both directions: key "beef rice set" matches the name
                    // "beef", and key "beef" matches the name "beef rice set". Because the checks
                    // are else-if, an entry is added once even when its name, alias and number all
                    // match.
                    if (!TextUtils.isEmpty(meMerchandiseResponse.getGoodsName()) && (key.contains(meMerchandiseResponse.getGoodsName()) || meMerchandiseResponse.getGoodsName().contains(key))) {
                        searchMerchandiseResponses.add(meMerchandiseResponse);
                    } else if (showAlias && !TextUtils.isEmpty(meMerchandiseResponse.getAlias()) && (key.contains(meMerchandiseResponse.getAlias()) || meMerchandiseResponse.getAlias().contains(key))) {
                        searchMerchandiseResponses.add(meMerchandiseResponse);
                    } else if (showCateNum && !TextUtils.isEmpty(meMerchandiseResponse.getGoodsNumber()) && (key.contains(meMerchandiseResponse.getGoodsNumber()) || meMerchandiseResponse.getGoodsNumber().contains(key))) {
                        searchMerchandiseResponses.add(meMerchandiseResponse);
                    }
                }
            }
            // With no matches a long toast appears and the keyboard stays up. With matches the
            // keyboard is hidden so the list can be seen.
            if (searchMerchandiseResponses.isEmpty()) {
                Toast.makeText(this, "没有搜索到相关套餐", Toast.LENGTH_LONG).show();
            } else {
                KeyboardUtils.hideSoftInput(ComboSearchActivity.this);
            }
            cateListAdapter.notifyDataSetChanged();
        }

        // Runs for every key, empty or not.
        this.hideLoading();
    }


    /**
     * Makes the field focusable and focuses it, which fires the focus listener's layout change,
     * then opens the keyboard.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.requestFocusFromTouch();
        KeyboardUtils.showSoftInput(ComboSearchActivity.this);
    }

    @Override
    public void editName(MerchandiseResponse merchandiseResponse, int position) {

    }

    @Override
    public boolean isChecked(MerchandiseResponse merchandiseResponse, int position) {
        return false;
    }

    @Override
    public void selectAll(boolean isSelectAll) {

    }

    /**
     * Remembers the tapped entry so onActivityResult can find it in both lists. Master-slave
     * packages open CateMajorAndMinorComboDetailActivity; every other type, including null, opens
     * CombinedPackageDetailActivity. Either screen gets the entry as the "merchandiseResponse"
     * extra.
     */
    @Override
    public void enterNext(MerchandiseResponse merchandiseResponse) {
        updateMerchandiseResponse = merchandiseResponse;
        Intent intent;
        if (TextUtils.equals(packageType, EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType())) {
            intent = new Intent(ComboSearchActivity.this, CateMajorAndMinorComboDetailActivity.class);
        } else {
            intent = new Intent(ComboSearchActivity.this, CombinedPackageDetailActivity.class);
        }
        intent.putExtra("merchandiseResponse", merchandiseResponse);
        startActivityForResult(intent, REQUEST_CODE_CATE_DETAILS);
    }

    private MerchandiseResponse updateMerchandiseResponse;

    /**
     * Request code that routes a detail screen's result back into this activity's list handling.
     */
    public static final int REQUEST_CODE_CATE_DETAILS = 0x2001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with REQUEST_CODE_CATE_DETAILS is handled; any other result
        // changes nothing. data is read without a null check, so such a result must carry an
        // intent.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_CATE_DETAILS:
                        MerchandiseResponse getMerchandiseResponse = data.getParcelableExtra("merchandiseResponse");
                        // key_type defaults to -1. Any value other than the DELETE type takes the
                        // replace branch.
                        int type = data.getIntExtra("key_type", -1);
                        if (type == EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType()) {
                            // Removes the remembered entry from both lists, using equals, so the
                            // search view and the master list stay consistent.
                            searchMerchandiseResponses.remove(updateMerchandiseResponse);
                            merchandiseResponses.remove(updateMerchandiseResponse);
                            cateListAdapter.notifyDataSetChanged();
                        } else {
                            // The returned entry goes to index 0 of both lists, so it shows first
                            // even if it no longer matches the current keyword.
                            searchMerchandiseResponses.remove(updateMerchandiseResponse);
                            merchandiseResponses.remove(updateMerchandiseResponse);
                            searchMerchandiseResponses.add(0, getMerchandiseResponse);
                            merchandiseResponses.add(0, getMerchandiseResponse);
                            cateListAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Each keyword is handed straight to searcher.
     */
    @Override
    public void getKeyword(String keyword) {
        searcher(keyword);
    }

}
