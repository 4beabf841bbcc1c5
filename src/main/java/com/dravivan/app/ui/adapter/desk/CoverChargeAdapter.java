/*
 * Lists shop areas with an editable cover-charge field per row and writes what the user types back
 * into the bound ShopAreaResponse in fen. Rows are recycled, so each bind first detaches the
 * watchers stored in the field's tag, then sets the text. It then attaches fresh watchers and
 * records them in the tag again.
 */
package com.dravivan.app.ui.adapter.desk;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;

import java.util.List;

public class CoverChargeAdapter extends BaseQuickAdapter<ShopAreaResponse, BaseViewHolder> {
    public CoverChargeAdapter(@Nullable List<ShopAreaResponse> data) {
        super(R.layout.item_edit_cover, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopAreaResponse item) {
        ((TextView)helper.getView(R.id.tv_cover_name)).setText(StringFormat.formatForRes(R.string.common_unit_desc_yuan_wei, item.getAreaName()));
        final EditText et_cover_price = helper.getView(R.id.et_cover_price);
        // Removing the previous row's watchers before setText keeps the new text from being
        // written into the old item or run through the old input check.
        TextWatcher[] oldWatchers = (TextWatcher[]) et_cover_price.getTag(R.id.et_cover_price);
        if (oldWatchers != null) {
            for (TextWatcher oldWatcher : oldWatchers) {
                et_cover_price.removeTextChangedListener(oldWatcher);
            }
        }
        // A fee of zero or less leaves the field empty rather than showing 0.
        et_cover_price.setText(item.getTeaSeatFee() > 0 ? DataUtil.fen2YuanToString(item.getTeaSeatFee()) : null);
        // Passes bounds 0 and 100000 to LimitInputRangeTextWatcher. It is added after setText, so
        // the prefilled value is not passed through it.
        TextWatcher limitWatcher = new LimitInputRangeTextWatcher(et_cover_price, 0, 100000, null, false, true);
        et_cover_price.addTextChangedListener(limitWatcher);
        TextWatcher feeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field stores 0. Otherwise the text is parsed as yuan and stored in fen.
                if (TextUtils.isEmpty(et_cover_price.getText().toString())) {
                    item.setTeaSeatFee(0);
                } else {
                    item.setTeaSeatFee(DataUtil.yuan2Fen(Double.valueOf(et_cover_price.getText().toString())));
                }
            }
        };
        et_cover_price.addTextChangedListener(feeWatcher);
        // The pair is saved under the field's own id so the next bind of this view can remove
        // exactly these two watchers.
        et_cover_price.setTag(R.id.et_cover_price, new TextWatcher[]{limitWatcher, feeWatcher});

    }
}
