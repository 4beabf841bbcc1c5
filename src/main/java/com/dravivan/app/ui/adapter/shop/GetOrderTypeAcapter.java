/*
 * Shows a single-choice list of setting values and marks the one whose defaultStatus is "DEFAULT".
 * Tapping a row sets every item to "UN_DEFAULT" and marks the tapped one "DEFAULT". It then tells
 * the optional listener and redraws all rows so the mark moves. The selection is stored only in
 * the data items themselves.
 */
package com.dravivan.app.ui.adapter.shop;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.List;

public class GetOrderTypeAcapter extends BaseQuickAdapter<ShopSettingValue, BaseViewHolder> {

	public GetOrderTypeAcapter(@Nullable List<ShopSettingValue> data) {
		super(R.layout.item_posmanage, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, final ShopSettingValue item) {
		TextView tv_posname = helper.getView(R.id.tv_posname);
		ImageView iv_selected = helper.getView(R.id.iv_selected);
		tv_posname.setText(item.getValueName());
		if (TextUtils.equals(item.getDefaultStatus(), "DEFAULT")) {
			iv_selected.setImageResource(R.mipmap.ic_xuanz);
		} else {
			iv_selected.setImageResource(R.mipmap.ic_weixuan02);
		}

		// A new click listener is set on each bind, capturing this row's item.
		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (ShopSettingValue order : mData) {
					order.setDefaultStatus("UN_DEFAULT");
				}
				item.setDefaultStatus("DEFAULT");
				// The listener is optional, so with none set the selection still changes locally.
				if (adapterClickEidtListener != null) {
					adapterClickEidtListener.onClickEdit(item);
				}
				// A full refresh is needed because the row that was selected before has changed
				// too.
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Set through the setter and may stay null.
	 */
	private AdapterClickEidtListener<ShopSettingValue> adapterClickEidtListener;

	public void setAdapterClickEidtListener(AdapterClickEidtListener<ShopSettingValue> adapterClickEidtListener) {
		this.adapterClickEidtListener = adapterClickEidtListener;
	}
}
