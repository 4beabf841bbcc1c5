/*
 * Shows merchandise tags as rows in the item_cate_classify layout, with that layout's select,
 * rename and sort icons hidden. A tapped tag is passed to the listener set through setListener.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<MerchandiseTagResponse, BaseViewHolder> {

    private AdapterJumpStatementsListener<MerchandiseTagResponse> listener;

    public TagAdapter(@Nullable List<MerchandiseTagResponse> data) {
        super(R.layout.item_cate_classify,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchandiseTagResponse item) {
        // The three icons are hidden on every bind because this list shows only the tag name and
        // goods count. The count is the size of goodsIds, or 0 when that list is null.
        helper.getView(R.id.img_select).setVisibility(View.GONE);
        helper.getView(R.id.img_changename).setVisibility(View.GONE);
        helper.getView(R.id.img_sort).setVisibility(View.GONE);
        ((TextView)helper.getView(R.id.tv_classifyname)).setText(item.getName());
        ((TextView)helper.getView(R.id.tv_shortcutmenu_nums)).setText(StringFormat.formatForRes(R.string.common_single,item.getGoodsIds()!=null?item.getGoodsIds().size():0));
        // Taps before setListener is called are ignored, since listener is still null.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)listener.jumpStatements(item);
            }
        });
    }

    public void setListener(AdapterJumpStatementsListener<MerchandiseTagResponse> listener) {
        this.listener = listener;
    }
}
