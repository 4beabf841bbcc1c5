/*
 * Shows a list of merchandise items of the double-fixed package type, sorted by their natural
 * order, and opens a details screen to add or open an item and an edit screen to reorder or delete
 * items. The list arrives through the launching intent. When it is empty, the presenter fetches it
 * and getFixedDoubleSuccess refills that same list and refreshes the adapter. A RESULT_OK from
 * either child screen sets haveLoad, so the next doOnResume fetches again. Leaving the screen
 * hands the current list back to the caller under "doubleData".
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.dravivan.app.ui.adapter.cate.FixedADoubleListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.presenter.cate.impl.TwoSortsManagePresenter;
import com.telvotra.app.presenter.cate.listener.ITwoSortsManageContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FixedADoubleActivity extends BaseActivity<ITwoSortsManageContract.Presenter, ITwoSortsManageContract.View> implements ITwoSortsManageContract.View, RecyclerViewItemClickListener {

    private FixedADoubleListAdapter adapter;
    /**
     * Used by the adapter, the server callback and both child screens. It is filled in place, so
     * the object given to the adapter in initListAdapter stays the one that holds the data.
     */
    private List<MerchandiseResponse> fixedDoubleList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_empty_tips)
    LinearLayout llEmptyTips;

    /**
     * initViewData writes these three statics from the shop settings caches. They keep their
     * values across instances, so a missing setting leaves whatever an earlier screen stored.
     */
    public static boolean cateStockOpenState = false; // 开启库存功能
    public static boolean cateStockThresholdOpenState = false; // 开启商铺级库存预警值
    public static int cateStockThresholdValue = 0; // 商铺级库存预警值

    /**
     * Both request codes lead to the same result in onActivityResult: a reload on the next resume.
     */
    public static final int REQUEST_CODE_DETAILS = 0x1001; // 详情
    public static final int REQUEST_CODE_COMPILE = 0x1002; // 编辑列表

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
        return R.layout.activity_fixed_a_double;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Takes the list the caller put under "doubleData". It may be null here, and delayLoadData
        // turns that into an empty list.
        fixedDoubleList = intent.getExtras().getParcelableArrayList("doubleData");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();

        // Replaces a missing list so that the sort, the adapter and the server callback always
        // have a list to work on.
        if (fixedDoubleList == null) {
            fixedDoubleList = new ArrayList<>();
        }
        // An empty list shows the empty tips and asks the server for the items. A non-empty list
        // is only sorted locally and no request is made.
        if (fixedDoubleList.isEmpty()) {
            llEmptyTips.setVisibility(View.VISIBLE);
            getPresent().getGoodsListByPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType());
        } else {
            sortList();
        }
        // Builds the adapter again around the list as it stands now, because the null case above
        // may have created a new list object after initViewData first built the adapter.
        initListAdapter();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // onActivityResult sets haveLoad when a child screen returns RESULT_OK. It is reset here
        // so that each such result causes exactly one fetch.
        if (haveLoad) {
            getPresent().getGoodsListByPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType());
            haveLoad = false;
        }

    }

    public void init() {
        initViewData();
        initListener();
    }

    public void initViewData() {
        // The stock switch is read from the in-memory cache, using its code as a string. It is on
        // only when the setting exists and its open status counts as open.
        ShopSettingResponse stockShopSettingResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.STOCK.getSettingCode()));
        cateStockOpenState = stockShopSettingResponse != null && EnumManager.OpenStatus.isOpen(stockShopSettingResponse.getOpenStatus()); // 开启库存功能状态
        // The threshold setting is read from disk, using its code as an int. If the setting or its
        // value list is missing, both threshold statics keep their previous values.
        ShopSettingResponse shopSettingResponse = ShopSettingCache.getInstance().getFromDisk(Integer.parseInt(String.valueOf(EnumManager.ShopSetting.STOCK_THRESHOLD.getSettingCode())));
        if (shopSettingResponse != null && shopSettingResponse.getShopSettingValues() != null && !shopSettingResponse.getShopSettingValues().isEmpty()) { // 商铺库存预警设置
            cateStockThresholdOpenState = EnumManager.OpenStatus.isOpen(shopSettingResponse.getOpenStatus());
            // Uses the first value whose default status is "DEFAULT" and then stops.
            // Integer.parseInt throws NumberFormatException if that value is not a plain integer.
            for (int i = 0; i < shopSettingResponse.getShopSettingValues().size(); i++) {
                ShopSettingValue shopSettingValue = shopSettingResponse.getShopSettingValues().get(i);
                if ("DEFAULT".equals(shopSettingValue.getDefaultStatus())) {
                    cateStockThresholdValue = Integer.parseInt(shopSettingValue.getValue());
                    break;
                }
            }
        }
        initListAdapter();
    }

    /**
     * Creates a new adapter on each call and passes this activity as the item click listener,
     * which opens the details screen.
     */
    private void initListAdapter() {
        adapter = new FixedADoubleListAdapter(this, fixedDoubleList, this);
        rvContent.setAdapter(adapter);
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setItemAnimator(new DefaultItemAnimator());
    }

    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, FixedADoubleDetailsActivity.class);
                Bundle bundle = new Bundle();
                // operationType 0 opens the details screen with no item. onItemClick uses 1 and
                // sends the tapped item.
                bundle.putInt("operationType", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DETAILS);
                break;
            case R.id.tv_edit:
                // Edit opens only when there are items. The cast holds because the list is either
                // the ArrayList from getParcelableArrayList or one created in delayLoadData.
                if (fixedDoubleList != null && !fixedDoubleList.isEmpty()) {
                    Intent complieIntent = new Intent(this, FixedADoubleCompileActivity.class);
                    Bundle complieBundle = new Bundle();
                    complieBundle.putParcelableArrayList("doubleData",
                            (ArrayList<? extends Parcelable>) fixedDoubleList);
                    complieIntent.putExtras(complieBundle);
                    startActivityForResult(complieIntent, REQUEST_CODE_COMPILE);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key goes through back() so the caller still receives the list. The key is then
        // reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Returns RESULT_OK with the current list whether or not it changed, then closes the screen.
     */
    private void back() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("doubleData", (ArrayList<? extends Parcelable>) fixedDoubleList);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, FixedADoubleDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operationType", 1);
        // position indexes the list the adapter was built on, so it matches fixedDoubleList only
        // while both hold the same order.
        bundle.putParcelable("doubleData", fixedDoubleList.get(position));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_DETAILS:
                    haveLoad = true;
                    break;
                case REQUEST_CODE_COMPILE:
                    haveLoad = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getFixedDoubleSuccess(List<MerchandiseResponse> cateList) {
        // Cleared first so the result replaces the old items. A null or empty result leaves the
        // list empty and does not change the empty tips.
        fixedDoubleList.clear();
        if (cateList != null && !cateList.isEmpty()) {
            fixedDoubleList.addAll(cateList);
            sortList();
            llEmptyTips.setVisibility(View.GONE);
        }
        // The title shows how many items were received. For example, 3 items put 3 into the
        // formatted string, and a null cateList puts 0.
        tvTitleName.setText(StringFormat.formatForRes(R.string.fixed_a_double_nums, null == cateList ? 0 : cateList.size()));
        adapter.refresh();
    }

    private void sortList() {
        // Orders items by MerchandiseResponse's own compareTo, so every item must be comparable
        // with the others.
        Collections.sort(fixedDoubleList);
    }

    /**
     * The remaining callbacks belong to the shared presenter contract. This screen only requests
     * the double-fixed list, so they have nothing to do.
     */
    @Override
    public void getAnyDoubleSuccess(List<MerchandiseResponse> cateList) {
    }

    @Override
    public void deleteTwoSortsSuccess(boolean status) {

    }

    @Override
    public void updateTwoSortsOrderSuccess(boolean status) {

    }

    @Override
    public void addTwoSortsSuccess(MerchandiseResponse cate) {

    }

    @Override
    public void updateTwoSortsSuccess(MerchandiseResponse cate) {

    }

    @Override
    public void getSkuListSuccess(GenerateSkuResponse data) {

    }

    @Override
    public void onUploadImageComplete(long pagerID) {

    }

    @Override
    public void onUploadImageError() {

    }
}
