/*
 * Shows and edits the two parts of a combo merchandise: its COMBO_MASTER property and its
 * COMBO_SLAVE property. handleIntent copies those two property types from the incoming
 * MerchandiseResponse into skuPropertyResponses, and initView draws them. Tapping a section calls
 * intentData, which opens CateSelectToAddActivity for that type. The returned selection reaches
 * onActivityResult, which passes it to onGetData to replace the stored property of that type and
 * redraw its section. skuPropertyResponses is the one shared state, and onBackPressed returns it
 * to the caller as the result.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class CateMajorAndMinorComboIncludeActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    @BindView(R.id.tv_main_cate_name)
    TextView tvMainCateName;
    @BindView(R.id.ll_main_cate)
    LinearLayout llMainCate;
    @BindView(R.id.tv_main_cate_desc)
    TextView tvMainCateDesc;
    @BindView(R.id.tv_minor_waitadd)
    TextView tvMinorWaitadd;
    @BindView(R.id.ll_minor_cate_details)
    LinearLayout llMinorCateDetails;
    @BindView(R.id.ll_minor_cate)
    LinearLayout llMinorCate;
    
    /**
     * Holds only COMBO_MASTER and COMBO_SLAVE properties. Every method reads or rewrites this
     * list, and onBackPressed returns it, so its order follows insertion and replacement.
     */
    private List<SkuPropertyResponse> skuPropertyResponses = new ArrayList<>();
    /**
     * Combo category name from the "key_name" extra, passed on unchanged to the selection screen
     * as "flag_clsname". It is null if the extra is absent.
     */
    private String comboName;

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.cate_combo_include_cate, true);
    }

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_majorandminor_combo_include;
    }

    @Override
    @NonNull
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        MerchandiseResponse merchandiseResponse = intent.getParcelableExtra("merchandiseResponse");
        comboName = intent.getStringExtra("key_name");
        // A missing merchandise extra, or a null property list, leaves skuPropertyResponses empty,
        // so initView draws nothing.
        if (merchandiseResponse != null) {
            if (merchandiseResponse.getSkuPropertyList() != null) {
                for (SkuPropertyResponse skPropertyResponse : merchandiseResponse.getSkuPropertyList()) {
                    // Other property types are dropped here, so they never reach the result built
                    // in onBackPressed. Several entries of one type are all kept, in list order.
                    if (TextUtils.equals(skPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())
                            || TextUtils.equals(skPropertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
                        skuPropertyResponses.add(skPropertyResponse);
                    }
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Renders whatever handleIntent collected, so it relies on handleIntent having run first.
        // With several entries of one type, the last one drawn decides the master text, and each
        // setComboSlaveShow call clears the rows from earlier calls.
        for (SkuPropertyResponse skuProertyResponse : skuPropertyResponses) {

            if (TextUtils.equals(skuProertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())) {
                // Only the first value is shown. values must be non-empty, because get(0) on an
                // empty list throws.
                SkuPackageValueResponse skuPackageValue = skuProertyResponse.getValues().get(0).getSkuPackageValue();
                StringBuilder stringBuilder = new StringBuilder(skuPackageValue.getGoodsName());
                // Three label formats are tried in order: weighed items with a unit name, then
                // items with an active SKU description, then a plain count. For goods name Rice
                // and unit kg, the first gives Rice, then "/", then the result of
                // DoubleUtil.div(count, 100.0, 2) formatted by formatNoZero, then kg.
                if (skuPackageValue.getCalcPriceMethod() != null
                        && !TextUtils.isEmpty(skuPackageValue.getCalcPriceMethod().getMerchandiseUnitName())
                        && skuPackageValue.getCalcPriceMethod().isMethodWeight()) {
                    stringBuilder.append("/");
                    stringBuilder.append(DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 100.0, 2)));
                    stringBuilder.append(skuPackageValue.getCalcPriceMethod().getMerchandiseUnitName());
                } else if (!TextUtils.isEmpty(skuPackageValue.getActiveSkuDesc())) {
                    // The description fills the cate_bracket format, and the count, passed through
                    // div by 1.0, fills the common_left_x format.
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValue.getActiveSkuDesc()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 1.0, 2))));
                } else {
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 1.0, 2))));
                }
                tvMainCateName.setText(stringBuilder.toString());

            } else if (TextUtils.equals(skuProertyResponse.getSkuPropertyType(), EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType())) {
                // Slave values are drawn as one text row per value.
                setComboSlaveShow(skuProertyResponse.getValues());
            }
        }
    }

    /**
     * Both minor views open the slave selection, so the placeholder and the filled section lead to
     * the same screen.
     */
    @OnClick({R.id.ll_main_cate, R.id.tv_minor_waitadd, R.id.ll_minor_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_cate:
                intentData(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType());
                break;
            case R.id.ll_minor_cate:
            case R.id.tv_minor_waitadd:
                intentData(EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType());
                break;
        }
    }

    /**
     * 打开选择菜品页面
     *
     * @param skuPropertType 主菜或附加菜的规格类型
     */
    private void intentData(String skuPropertType) {
        // Any type other than COMBO_MASTER, including null, is handled as slave.
        boolean isMaster = TextUtils.equals(skuPropertType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType());
        Intent intent = new Intent(this, CateSelectToAddActivity.class);
        // Each stored property goes into one of two extras, by type. putExtra replaces an existing
        // key, so with several entries of one type only the last reaches the selection screen.
        for (SkuPropertyResponse getSkuPropertyResponse : skuPropertyResponses) {
            if (TextUtils.equals(getSkuPropertyResponse.getSkuPropertyType(), (isMaster ? EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType() : EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType()))) {
                intent.putExtra("skuPropertyResponse", getSkuPropertyResponse);
            } else {
                intent.putExtra("not_choose_skuPropertyResponse", getSkuPropertyResponse);
            }
        }
        intent.putExtra("skuPropertyType", skuPropertType);
        intent.putExtra("flag_clsname", comboName);//套餐分类名称
        intent.putExtra("flag_clsname_desc", getString(R.string.cate_combo_name));//套餐名称
        // The title differs by type: a single-add title for the master and a multiple-add title
        // for slaves.
        intent.putExtra("flag_title", isMaster ? getString(R.string.cate_add_main_single) : getString(R.string.cate_add_mult));
        // REQUEST_CODE_COMBO_MASTER is the master request code and REQUEST_CODE_COMBO_MINOR the
        // slave one. This extra, the request code passed below and the cases in onActivityResult
        // must stay matched.
        intent.putExtra(ConstantsIntent.FLAG_REQUEST, isMaster ? ConstantsRequestCode.REQUEST_CODE_COMBO_MASTER : ConstantsRequestCode.REQUEST_CODE_COMBO_MINOR);
        startActivityForResult(intent, !isMaster ? ConstantsRequestCode.REQUEST_CODE_COMBO_MINOR : ConstantsRequestCode.REQUEST_CODE_COMBO_MASTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves both the stored list and the display unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantsRequestCode.REQUEST_CODE_COMBO_MASTER:
                   // Both cases read the same extra key. Only the request code tells master from
                   // slave.
                   List<MerchandiseSkuValueResponse> masterMsrs = data.getParcelableArrayListExtra("merchandiseSkuValueResponses");
                    onGetData(masterMsrs, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType());
                    break;
                case ConstantsRequestCode.REQUEST_CODE_COMBO_MINOR:
                    List<MerchandiseSkuValueResponse> slaveMsrs = data.getParcelableArrayListExtra("merchandiseSkuValueResponses");
                    onGetData(slaveMsrs, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_SLAVE.getSkuPropertyType());
                    break;
            }
        }
    }

    /**
     * 用选中的菜品替换同类型的规格并刷新显示
     *
     * @param skuPropertType 主菜或附加菜的规格类型
     */
    private void onGetData(List<MerchandiseSkuValueResponse> msrs, String skuPropertType) {
        // A null or empty selection is ignored, so the previous choice of that type stays in
        // place.
        if (msrs != null && msrs.size() > 0) {
            SkuPropertyResponse skuPropertyResponse = new SkuPropertyResponse();
            skuPropertyResponse.setValues(msrs);
            skuPropertyResponse.setSkuPropertyType(skuPropertType);
            // The field starts as an ArrayList. Entries of the same type are removed through the
            // iterator rather than the list, which avoids ConcurrentModificationException while
            // looping.
            if (skuPropertyResponses == null) {
                skuPropertyResponses = new ArrayList<>();
            } else {
                for (Iterator<SkuPropertyResponse> iterator = skuPropertyResponses.iterator(); iterator.hasNext(); ) {
                    SkuPropertyResponse getSkuPropertyResponse = iterator.next();
                    if (TextUtils.equals(getSkuPropertyResponse.getSkuPropertyType(), skuPropertType)) {
                        iterator.remove();
                    }
                }
            }
            // The new property is appended at the end. After this, the list holds exactly one
            // entry of this type, and that entry's position may have moved.
            skuPropertyResponses.add(skuPropertyResponse);
            Timber.e(skuPropertyResponse.toString());
            // Redraws only the changed section. The master label here is built the same way as in
            // initView, so a change to one label format must be made in both places.
            if (TextUtils.equals(skuPropertType, EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMBO_MASTER.getSkuPropertyType())) {
                // msrs was checked to be non-empty above, so get(0) always finds an element here.
                SkuPackageValueResponse skuPackageValue = skuPropertyResponse.getValues().get(0).getSkuPackageValue();
                StringBuilder stringBuilder = new StringBuilder(skuPackageValue.getGoodsName());
                if (skuPackageValue.getCalcPriceMethod() != null
                        && !TextUtils.isEmpty(skuPackageValue.getCalcPriceMethod().getMerchandiseUnitName())
                        && skuPackageValue.getCalcPriceMethod().isMethodWeight()) {
                    stringBuilder.append("/");
                    stringBuilder.append(DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 100.0, 2)));
                    stringBuilder.append(skuPackageValue.getCalcPriceMethod().getMerchandiseUnitName());
                } else if (!TextUtils.isEmpty(skuPackageValue.getActiveSkuDesc())) {
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValue.getActiveSkuDesc()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 1.0, 2))));
                } else {
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 1.0, 2))));
                }
                tvMainCateName.setText(stringBuilder.toString());
            } else {
                // Any type other than COMBO_MASTER is drawn as slave.
                setComboSlaveShow(skuPropertyResponse.getValues());
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with the whole list, including properties that were never
        // changed. It finishes without calling super.onBackPressed.
        Intent intent = new Intent();
        // The cast holds because the field is only ever assigned ArrayList instances.
        intent.putParcelableArrayListExtra("skuPropertyResponses", (ArrayList<? extends Parcelable>) skuPropertyResponses);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setComboSlaveShow(List<MerchandiseSkuValueResponse> merchandiseSkuValueResponses) {
        // Rows are cleared before any check, so repeated calls never stack rows. With an empty
        // list the rows are removed, but the visibility of llMinorCate and tvMinorWaitadd is left
        // as it was.
        llMinorCateDetails.removeAllViews();
        if (merchandiseSkuValueResponses.size() > 0) {
            llMinorCate.setVisibility(View.VISIBLE);
            tvMinorWaitadd.setVisibility(View.GONE);
            for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : merchandiseSkuValueResponses) {
                SkuPackageValueResponse skuPackageValue = merchandiseSkuValueResponse.getSkuPackageValue();
                StringBuilder stringBuilder = new StringBuilder(skuPackageValue.getGoodsName());
                if (skuPackageValue.getCalcPriceMethod() != null
                        && !TextUtils.isEmpty(skuPackageValue.getCalcPriceMethod().getMerchandiseUnitName())
                        && skuPackageValue.getCalcPriceMethod().isMethodWeight()) {
                    // A weighed slave puts its weight and unit together inside the cate_bracket
                    // format. The common_left_x part comes from DoubleUtil.div(100.0, 100.0, 2),
                    // not from the count, so it is the same for every weighed item.
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket,DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 100.0, 2)) + skuPackageValue.getCalcPriceMethod().getMerchandiseUnitName()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(100.0, 100.0, 2))));
                } else if (!TextUtils.isEmpty(skuPackageValue.getActiveSkuDesc())) {
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValue.getActiveSkuDesc()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 1.0, 2))));
                } else {
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValue.getCount(), 1.0, 2))));
                }
                // Each row is a single line capped at five ems. Overflow is cut in the middle, so
                // both ends of the label stay visible.
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.text_z15_k1_style);
                textView.setMaxEms(5);
                textView.setSingleLine(true);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(stringBuilder.toString());
                llMinorCateDetails.addView(textView);
            }
        }
    }
}
