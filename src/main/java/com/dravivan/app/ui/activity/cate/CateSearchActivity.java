/*
 * Searches all goods on the device as the user types, optionally only within a category passed in
 * by the caller. initView first fetches the member discount setting; init, which builds the list
 * and the text watcher, runs only if that fetch succeeds, otherwise the screen closes.
 * delayLoadData loads every goods item into merchandiseResponses. Each text change goes to
 * OptionSearch, which reports keywords back through getKeyword, and searcher refills the list the
 * adapter shows. Tapping a result opens the edit screen for that item.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.KeyboardUtils;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.CateListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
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
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.GoodsAndCategoriesResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;

import java.util.ArrayList;
import java.util.List;

import recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CateSearchActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, AdapterItemListener<MerchandiseResponse>, OptionSearch.IFinishListener {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(com.dravivan.print.R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;

    /**
     * The full goods list, appended to once the server answers; searching only reads it.
     */
    private List<MerchandiseResponse> merchandiseResponses = new ArrayList<>();
    /**
     * The same list object is given to the adapter in init, so searcher clears and refills it in
     * place rather than replacing it.
     */
    private List<MerchandiseResponse> searchMerchandiseResponses = new ArrayList<>();
    private CateListAdapter cateListAdapter;

    /**
     * Taken from the "categoryresponse" extra; null means matches come from every category.
     */
    public CategoryResponse categoryResponse;
    private boolean showAlias = false;//是否展示别名
    private boolean showCateNum = false;//是否展示商品编号
    private boolean isInCategory = false;//是否在指定分类中搜索商品
    private OptionSearch optionSearch;

    /**
     * Passed to the adapter when it is built, so it must be decided before init runs, which is why
     * init is called from the discount callback.
     */
    private boolean showMemberPrice = false;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx();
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

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Missing extras give null, which turns off category filtering.
        categoryResponse = intent.getParcelableExtra("categoryresponse");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Building the views depends on this callback. If it fails, the activity finishes and init
        // never runs.
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                showMemberPrice = TextUtils.equals(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType(), memberDiscountSetting.getMemberDiscountTypeEnum());
                init();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(CateSearchActivity.this, CompatUtil.getString(CateSearchActivity.this, R.string.get_member_discount_fail));
                finish();
            }
        });
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // The request is registered with the presenter. The response is ignored when its data or
        // goods list is null, leaving nothing to search.
        getPresent().addHttpListener(MerchandiseHttp.getAllGoodsAndCateGoriesList("NO", new CallBackIml<Response<GoodsAndCategoriesResponse>>() {
            @Override
            public void handlerSuccess(Response<GoodsAndCategoriesResponse> data) {
                if (null == data.getData() || null == data.getData().getGoodsVOs()) {
                    return;
                }
                // Goods arrive asynchronously, so a search typed before this point finds nothing.
                merchandiseResponses.addAll(data.getData().getGoodsVOs());
                //弹出键盘
                KeyboardUtils.showSoftInput(CateSearchActivity.this);
            }
        }));
    }

    private void init() {
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares searchMerchandiseResponses, so notifyDataSetChanged in searcher is
        // enough to show new results.
        cateListAdapter = new CateListAdapter(searchMerchandiseResponses, showMemberPrice);
        cateListAdapter.setListener(this);
        recylerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.x2)).sizeResId(R.dimen.px_1).build());
        recylerView.setAdapter(cateListAdapter);

        // Created with the main looper; keywords come back through getKeyword, which this activity
        // implements.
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
                // Every edit passes the whole current text, not just the change.
                optionSearch.optionSearch(etSearch.getText().toString());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //判断商品别名是否开启
        ShopSettingResponse aliasShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.ALIAS.getSettingCode()));
        if (aliasShopSettingResponse != null && TextUtils.equals(aliasShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showAlias = true;
        }
        //判断商品编号展示是否开启
        ShopSettingResponse numShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.PRODUCT_NUM.getSettingCode()));

        if (numShopSettingResponse != null && TextUtils.equals(numShopSettingResponse.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus())) {
            showCateNum = true;
        }
        //判断是否需要在指定分类下搜索
        if (null != categoryResponse) {
            isInCategory = true;
        }

    }


    @Override
    public void getKeyword(String keyword) {
        searcher(keyword);
    }

    /**
     * Empty text leaves the previous results on screen unchanged, though the loading indicator is
     * still shown and hidden.
     */
    private void searcher(String searchText) {
        showLoading();
        if (!TextUtils.isEmpty(searchText)) {
            searchMerchandiseResponses.clear();
            //查询所有分类下的商品
            for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {
                // Stays false when there is no category filter; it is read only together with
                // isInCategory.
                boolean hasCategore = false;
                //判断当前分类下是否包含要展示的商品
                if (null != categoryResponse) {
                    if (null == merchandiseResponse.getCategories() || merchandiseResponse.getCategories().isEmpty()) {
                        hasCategore = false;
                    } else {
                        // The loop does not stop early, so any one matching category id is enough
                        // to set the flag.
                        for (CategoryResponse categoryResponse1 : merchandiseResponse.getCategories()) {
                            if (TextUtils.equals(categoryResponse1.getId(), categoryResponse.getId())) {
                                hasCategore = true;
                            }
                        }
                    }
                }
                // Only goods whose package type equals NONE are considered; every other package
                // type is never listed.
                if (TextUtils.equals(merchandiseResponse.getPackageType(), EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType())) {
                    //查询商品名称
                    if (!TextUtils.isEmpty(merchandiseResponse.getGoodsName()) && (searchText.contains(merchandiseResponse.getGoodsName()) || merchandiseResponse.getGoodsName().contains(searchText))) {
                        // In category mode, a match is kept only if the item belongs to the
                        // category. Without a category, any match is kept.
                        if (isInCategory && hasCategore) {
                            searchMerchandiseResponses.add(merchandiseResponse);
                            continue;
                        }
                        if (!isInCategory) {
                            searchMerchandiseResponses.add(merchandiseResponse);
                        }
                    } else if (showAlias && !TextUtils.isEmpty(merchandiseResponse.getAlias()) && (searchText.contains(merchandiseResponse.getAlias()) || merchandiseResponse.getAlias().contains(searchText))) {
                        if (isInCategory && hasCategore) {
                            searchMerchandiseResponses.add(merchandiseResponse);
                            continue;
                        }
                        if (!isInCategory) {
                            searchMerchandiseResponses.add(merchandiseResponse);
                        }
                    } else if (showCateNum && !TextUtils.isEmpty(merchandiseResponse.getGoodsNumber()) && (searchText.contains(merchandiseResponse.getGoodsNumber()) || merchandiseResponse.getGoodsNumber().contains(searchText))) {
                        if (isInCategory && hasCategore) {
                            searchMerchandiseResponses.add(merchandiseResponse);
                            continue;
                        }
                        if (!isInCategory) {
                            searchMerchandiseResponses.add(merchandiseResponse);
                        }
                    }
                }
            }
            // With no matches a toast is shown; otherwise the keyboard is hidden so the results
            // are visible.
            if (searchMerchandiseResponses.isEmpty()) {
                Toast.makeText(this, "没有搜索到相关美食", Toast.LENGTH_LONG).show();
            } else {
                KeyboardUtils.hideSoftInput(this);
            }
            cateListAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    /**
     * Makes the search field focusable, gives it focus and opens the keyboard.
     */
    @OnClick(2131296834)
    public void onViewClicked() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.requestFocusFromTouch();
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    public void editName(MerchandiseResponse merchandiseResponse, int position) {

    }

    /**
     * Always false, so no result row ever shows as selected.
     */
    @Override
    public boolean isChecked(MerchandiseResponse merchandiseResponse, int position) {
        return false;
    }

    @Override
    public void selectAll(boolean isSelectAll) {

    }

    /**
     * Opens AddOrCompileActivity with operationType 1 and the tapped item under "cateValue", using
     * request code 4112.
     */
    @Override
    public void enterNext(MerchandiseResponse merchandiseResponse) {
        Intent intent = new Intent(this, AddOrCompileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", 1);
        bundle.putParcelable("cateValue", merchandiseResponse);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing beyond the superclass handles the result, so the results list is not refreshed
        // after returning.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
