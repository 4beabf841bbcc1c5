/*
 * Lists shop fee settings, one CommonSettingView row each. A cover-charge row shows only open or
 * closed. Every other row shows its first setting value's name, plus its amount converted from fen
 * to yuan with a fee-mode unit, or closed. The isDeskSettingOpen flag decides whether fee modes
 * other than ORDER count as active, and whether the tip text may show.
 */
package com.dravivan.app.ui.adapter.shop;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.util.List;

public class CustomFeeAdapter extends BaseQuickAdapter<ShopSettingResponse, BaseViewHolder> {

	/**
	 * Set once in the constructor and read on every bind.
	 */
	private boolean isDeskSettingOpen = false;

	public CustomFeeAdapter(@Nullable List<ShopSettingResponse> data, boolean isDeskSettingOpen) {
		super(R.layout.item_fee_manage, data);
		this.isDeskSettingOpen = isDeskSettingOpen;
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopSettingResponse item) {
		CommonSettingView settingView = helper.getView(R.id.common_fee);
		// The cover charge is recognised by comparing setting codes.
		if (item.getSettingCode() ==
				EnumManager.ShopSetting.COVER_CHARGE.getSettingCode()) {
			settingView.setLeftText(item.getSettingName()).
					setRightText(CompatUtil.getString(mContext, TextUtils.equals(item.getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus()) ?
							R.string.open : R.string.close))
					.setRightEditEnable(false).showExpand(true);
		} else {

			// Stays empty when there are no values or the first value is blank. It is still placed
			// into the unit string below.
			String feeValue = "";
			if (item.getShopSettingValues() != null && !item.getShopSettingValues().isEmpty()) {
				feeValue = item.getShopSettingValues().get(0).getValue();
				if (!TextUtils.isEmpty(feeValue)) {
					// The value is stored as integer fen, so it must parse as an int before
					// DataUtil converts it to yuan text.
					feeValue = DataUtil.fen2YuanToString(Integer.valueOf(feeValue));
				}
			}

			String s = StringFormat.formatForRes(EnumManager.ShopSettingFeeMode.getUnitRes(item.getShopSettingValues().get(0).getFeeMode()), feeValue);

			boolean isOpen = TextUtils.equals(EnumManager.OpenStatus.OPEN.getStatus(), item.getOpenStatus());

			settingView.setLeftText(item.getShopSettingValues().get(0).getValueName());
			// Shows the formatted amount only when the setting is open and either the desk setting
			// is on or the fee mode is ORDER. For example: open, desk off, mode ORDER shows the
			// amount; open, desk off, another mode shows close.
			settingView.setRightText(!(isOpen && (isDeskSettingOpen || TextUtils.equals(EnumManager.ShopSettingFeeMode.ORDER.getMode(), item.getShopSettingValues().get(0).getFeeMode()))) ?
							CompatUtil.getString(mContext, R.string.close) : s)
					.setRightEditEnable(false).showExpand(true);
			// The tip shows when the desk setting is off.
			helper.setVisible(R.id.tv_tip, !isDeskSettingOpen);
		}
		// This runs after the line above and overrides it. On every row except the last, the tip
		// is hidden, so in a 3-item list only position 2 can show it.
		if (helper.getLayoutPosition() + 1 != mData.size()) {
			helper.setVisible(R.id.tv_tip, false);
		}
	}

}
