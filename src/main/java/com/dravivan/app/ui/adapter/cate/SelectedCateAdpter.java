/*
 * Each bind reads the item's value from its package values for the current skuPropertyType, shows
 * it in an EditText and attaches a fresh TextWatcher. Edits go through onCountChanged. It either
 * marks the item invalid, or writes the new value into every matching package value and then
 * notifies OnSelectedListener. isCanClose reads the invalid set, so it reflects edits made since
 * binding.
 */
package com.dravivan.app.ui.adapter.cate;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 已选商品面板：每个已选商品一行，可改份数（称重商品改重量，按分存）。
 * 份数写进该商品当前 skuPropertyType 的套餐值里；有空或为 0 的份数时面板不能收起。
 */
public class SelectedCateAdpter extends BaseQuickAdapter<MerchandiseResponse, BaseViewHolder> {

    /**
     * Selects which SkuPropertyResponse entries getPackageValues reads and writes. A change
     * through setSkuPropertyType affects only rows bound or edited afterwards.
     */
    private String skuPropertyType;
    private OnSelectedListener onSelectedListener;
    /**
     * Holds items whose last edit was empty, zero, negative or unparsable. The set is
     * identity-based, so equal-looking items are tracked separately. isCanClose walks mData, so
     * entries for items no longer listed do not block closing.
     */
    private final Set<MerchandiseResponse> invalidCounts = Collections.newSetFromMap(new IdentityHashMap<MerchandiseResponse, Boolean>());

    public SelectedCateAdpter(List<MerchandiseResponse> data, String skuPropertyType) {
        super(R.layout.item_selected_cate, data);
        this.skuPropertyType = skuPropertyType;
    }

    public void setSkuPropertyType(String skuPropertyType) {
        this.skuPropertyType = skuPropertyType;
    }

    public void setOnSelectListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * 面板里的每个商品份数都有效时才能收起
     */
    public boolean isCanClose() {
        for (MerchandiseResponse item : mData) {
            if (invalidCounts.contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchandiseResponse item) {
        final boolean isWeight = item.isWeightCate();
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_unit, isWeight ? item.getCalcPriceMethod().getMerchandiseUnitName()
                : mContext.getString(R.string.cate_combo_list_unit_fen));

        EditText etCount = helper.getView(R.id.et_count);
        // The tag holds the watcher added at the last bind. Removing it before setText keeps a
        // recycled EditText from writing this item's text into the previous item. Adding the new
        // watcher only after setText keeps the programmatic text from counting as an edit.
        Object oldWatcher = etCount.getTag();
        if (oldWatcher instanceof TextWatcher) {
            etCount.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etCount.setInputType(isWeight ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        int count = getCount(item);
        // An invalid item shows empty, so the user's blank entry survives rebinding. Weighed items
        // show the stored value through fen2YuanToString, and others show the plain integer.
        etCount.setText(invalidCounts.contains(item) ? "" : isWeight ? DataUtil.fen2YuanToString(count) : String.valueOf(count));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCountChanged(item, s.toString().trim(), isWeight);
            }
        };
        etCount.addTextChangedListener(watcher);
        etCount.setTag(watcher);
    }

    private void onCountChanged(MerchandiseResponse item, String text, boolean isWeight) {
        int count = 0;
        try {
            // For a per-portion item, "3" gives 3, "" or "0" gives 0, and "abc" throws and also
            // ends as 0. Any result of 0 or less only marks the item invalid and returns, leaving
            // the stored values and the listener untouched.
            count = TextUtils.isEmpty(text) ? 0 : isWeight ? DataUtil.yuan2Fen(Double.parseDouble(text)) : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            invalidCounts.add(item);
            return;
        }
        invalidCounts.remove(item);
        // A valid value goes into every package value of the current type, not just the first one
        // that getCount reads, so all of them stay equal.
        for (SkuPackageValueResponse packageValue : getPackageValues(item)) {
            packageValue.setCount(count);
        }
        if (onSelectedListener != null) {
            onSelectedListener.onSelectedItem(item, count, isWeight);
        }
    }

    /**
     * 当前类型第一个套餐值的份数，没有时按 1 份
     */
    private int getCount(MerchandiseResponse item) {
        List<SkuPackageValueResponse> packageValues = getPackageValues(item);
        return packageValues.isEmpty() ? 1 : packageValues.get(0).getCount();
    }

    /**
     * 该商品当前 skuPropertyType 下的套餐值，按顺序
     */
    private List<SkuPackageValueResponse> getPackageValues(MerchandiseResponse item) {
        // Returns a new list on each call. The list is empty when the item has no properties or
        // none of the current type. Values without a package value are skipped.
        List<SkuPackageValueResponse> packageValues = new ArrayList<>();
        if (item.getSkuPropertyList() != null) {
            for (SkuPropertyResponse property : item.getSkuPropertyList()) {
                if (TextUtils.equals(property.getSkuPropertyType(), skuPropertyType) && property.getValues() != null) {
                    for (MerchandiseSkuValueResponse value : property.getValues()) {
                        if (value.getSkuPackageValue() != null) {
                            packageValues.add(value.getSkuPackageValue());
                        }
                    }
                }
            }
        }
        return packageValues;
    }

    public interface OnSelectedListener {
        void onSelectedItem(MerchandiseResponse merchandiseResponse, int count, boolean isWeight);
    }
}
