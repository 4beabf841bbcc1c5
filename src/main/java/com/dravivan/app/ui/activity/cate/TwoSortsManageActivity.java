/*
 * Shows a management screen for two double package types, fixed and any, and opens a separate
 * activity for each when its row is tapped. After view setup the presenter is asked for goods of
 * both package types, and the success callbacks store the lists and update a count label and a
 * shelf-state label. Each child activity is started for a result with the current data under one
 * shared extra key, and a returned result replaces the stored state and refreshes the same labels.
 * The remaining contract callbacks have empty bodies.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.cate.impl.TwoSortsManagePresenter;
import com.telvotra.app.presenter.cate.listener.ITwoSortsManageContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.GenerateSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 双单管理
 */
public class TwoSortsManageActivity extends BaseActivity<ITwoSortsManageContract.Presenter, ITwoSortsManageContract.View>
        implements ITwoSortsManageContract.View {
    /**
     * One key serves both directions: the data sent to either child activity and the data read
     * back in onActivityResult.
     */
    public static final String EXTRA_NAME_DOUBLE_DATA = "doubleData";
    /**
     * The two request codes must differ so that onActivityResult can tell which child returned.
     */
    public static final int REQUEST_CODE_FIXED_A_DOUBLE = 0X1001;
    public static final int REQUEST_CODE_ANY_DOUBLE = 0X1002;

    @BindView(R.id.tv_fixed_a_double_count)
    TextView tvFixedADoubleCount;
    @BindView(R.id.rl_fixed_a_double)
    RelativeLayout rlFixedADouble;
    @BindView(R.id.tv_any_double_status)
    TextView tvAnyDoubleStatus;
    @BindView(R.id.rl_any_double)
    RelativeLayout rlAnyDouble;
    //固定A单
    private List<MerchandiseResponse> fixedDoubleList;
    //任意双
    private List<MerchandiseResponse> anyDoubleList = new ArrayList<>();

    @Override
    @NonNull
    protected ITwoSortsManageContract.Presenter setPresent() {
        // The presenter is given this activity as its view.
        return new TwoSortsManagePresenter(this);
    }

    @Override
    @NonNull
    protected ITwoSortsManageContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_two_sorts_manage;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.two_sorts_manage, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Two separate requests are made, one per package type, each time delayed loading runs.
        getPresent().getGoodsListByPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_ANY.getPackageType());
        getPresent().getGoodsListByPackageType(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.DOUBLE_FIXED.getPackageType());
    }


    public void init() {
        initViewData();
        initListener();
    }


    public void initViewData() {
        setViewData();
    }

    private void setViewData() {
    }


    public void initListener() {
    }


    /**
     * Bound to both rows, so the view id picks the child activity to start.
     */
    @OnClick({R.id.rl_fixed_a_double, R.id.rl_any_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fixed_a_double:
                Intent fixedDoubleIntent = new Intent(this, FixedADoubleActivity.class);
                Bundle fixedBundle = new Bundle();
                // Before any fixed list has arrived the field is still null, and a null list is
                // put under the key.
                fixedBundle.putParcelableArrayList(EXTRA_NAME_DOUBLE_DATA, (ArrayList) fixedDoubleList);
                fixedDoubleIntent.putExtras(fixedBundle);
                startActivityForResult(fixedDoubleIntent, REQUEST_CODE_FIXED_A_DOUBLE);
                break;
            case R.id.rl_any_double:
                Intent anyDoubleIntent = new Intent(this, AnyDoubleActivity.class);
                Bundle anyBundle = new Bundle();
                // Only the first item is sent, and with an empty list no extra is added at all.
                if (anyDoubleList != null && !anyDoubleList.isEmpty()) {
                    anyBundle.putParcelable(EXTRA_NAME_DOUBLE_DATA, anyDoubleList.get(0));
                }
                anyDoubleIntent.putExtras(anyBundle);
                startActivityForResult(anyDoubleIntent, REQUEST_CODE_ANY_DOUBLE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves the stored lists and both labels
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_FIXED_A_DOUBLE:
                    // The child returns the whole list under the same key it was sent with.
                    fixedDoubleList = data.getExtras().getParcelableArrayList(EXTRA_NAME_DOUBLE_DATA);
                    // A missing list is replaced by an empty one so the field is non-null after
                    // any successful return.
                    if (fixedDoubleList == null) {
                        fixedDoubleList = new ArrayList();
                    }
                    // Reuses the load callback so the count label is refreshed in one place.
                    getFixedDoubleSuccess(fixedDoubleList);
                    break;
                case REQUEST_CODE_ANY_DOUBLE:
                    // Clearing first and inserting at index 0 leaves the list holding exactly the
                    // one returned item.
                    anyDoubleList.clear();
                    MerchandiseResponse anyDouble = data.getExtras().getParcelable(EXTRA_NAME_DOUBLE_DATA);
                    anyDoubleList.add(0, anyDouble);
                    // TextUtils.equals treats a null shelve state as not equal, so an item without
                    // a state shows the sold out text.
                    if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus(), anyDouble.getShelveState())) {
                        tvAnyDoubleStatus.setText(CompatUtil.getString(this, R.string.hasBeenOn));
                    } else {
                        tvAnyDoubleStatus.setText(CompatUtil.getString(this, R.string.soldOut));
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * A null or empty list is ignored, leaving the previous field value and count text in place.
     */
    @Override
    public void getFixedDoubleSuccess(List<MerchandiseResponse> cateList) {
        if (cateList != null && !cateList.isEmpty()) {
            fixedDoubleList = cateList;
            // For a list of 3 items the string resource common_single is formatted with "3".
            tvFixedADoubleCount.setText(getString(R.string.common_single, String.valueOf(cateList.size())));
        }
    }

    /**
     * Replaces the contents of the existing list rather than the reference, so anyDoubleList is
     * never reassigned.
     */
    @Override
    public void getAnyDoubleSuccess(List<MerchandiseResponse> cateList) {
        if (cateList != null && !cateList.isEmpty()) {
            anyDoubleList.clear();
            anyDoubleList.addAll(cateList);
            // Only the first item's shelve state decides the status label, matching the single
            // item sent to AnyDoubleActivity.
            if (TextUtils.equals(EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus(),
                    cateList.get(0).getShelveState())) {
                tvAnyDoubleStatus.setText(CompatUtil.getString(this, R.string.hasBeenOn));
            } else {
                tvAnyDoubleStatus.setText(CompatUtil.getString(this, R.string.soldOut));
            }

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

    }

    @Override
    public void updateTwoSortsSuccess(MerchandiseResponse cate) {

    }

    @Override
    public void getSkuListSuccess(GenerateSkuResponse data) {

    }

    @Override
    public void onUploadImageComplete(long imgVersion) {

    }

    @Override
    public void onUploadImageError() {

    }
}
