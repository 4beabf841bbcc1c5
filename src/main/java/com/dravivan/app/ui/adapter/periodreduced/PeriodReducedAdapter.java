/*
 * Shows a list of period-reduced rules, one row per rule, with its open state, repeat weekdays,
 * time range, discount and goods count. Each row is filled through convert into
 * ViewHolder.setDataShow. Taps on the edit text and on the switch pass the row's item to two
 * listeners, so both setters need to be called before rows can be tapped. setButtonEnable sets the
 * enabled state of two radio buttons held by the screen, based on which open states occur in the
 * list. The weekday name array is loaded on first use and shared by all holders.
 */
package com.dravivan.app.ui.adapter.periodreduced;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.common.listener.AdapterJumpStatementsListener;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.model.response.periodreduced.PeriodReducedResponse;

import java.util.Arrays;
import java.util.List;

/**
 * 时段减免列表适配器
 */

public class PeriodReducedAdapter extends BaseQuickAdapter<PeriodReducedResponse, PeriodReducedAdapter.ViewHolder> {

	private AdapterJumpStatementsListener<PeriodReducedResponse> adapterJumpStatementsListener;
	private AdapterClickEidtListener<PeriodReducedResponse> adapterClickEidtListener;
	/**
	 * Weekday names from R.array.weeks, loaded on the first bind that has weeks and reused after
	 * that. Index 0 corresponds to day number 1.
	 */
	private String[] weekStrs;
	/**
	 * Holds the parsed day numbers of whichever row was bound last. It is overwritten on each
	 * bind.
	 */
	private List<String> weeks;
	/**
	 * Buttons owned by the hosting screen. This adapter only changes their enabled state.
	 */
	private RadioButton operationOpenButton, operationCloseButton;

	public void setAdapterJumpStatementsListener(AdapterJumpStatementsListener<PeriodReducedResponse> adapterJumpStatementsListener) {
		this.adapterJumpStatementsListener = adapterJumpStatementsListener;
	}

	public void setAdapterClickEidtListener(AdapterClickEidtListener<PeriodReducedResponse> adapterClickEidtListener) {
		this.adapterClickEidtListener = adapterClickEidtListener;
	}

	/**
	 * data may be null.
	 */
	public PeriodReducedAdapter(@Nullable List<PeriodReducedResponse> data, RadioButton operationOpenButton, RadioButton operationCloseButton) {
		super(R.layout.item_period_reduced, data);
		this.operationOpenButton = operationOpenButton;
		this.operationCloseButton = operationCloseButton;
	}

	@Override
	protected void convert(ViewHolder helper, PeriodReducedResponse item) {
		helper.setDataShow(item);
	}

	/**
	 * The class is non-static, so it reads the adapter's context, weekday array and listeners
	 * directly.
	 */
	public class ViewHolder extends BaseViewHolder {
		@BindView(R.id.switch_period_reduced)
		CustomSwitch switchPeriodReduced;
		@BindView(R.id.tv_period_reduced_desc)
		TextView tvPeriodReducedDesc;
		@BindView(R.id.tv_period_reduced_edit)
		TextView tvPeriodReducedEdit;
		@BindView(R.id.common_echo_time)
		CommonSettingView commonEchoTime;
		@BindView(R.id.common_period)
		CommonSettingView commonPeriod;
		@BindView(R.id.common_discounts)
		CommonSettingView commonDiscounts;
		@BindView(R.id.common_classify)
		CommonSettingView commonClassify;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		private void setDataShow(final PeriodReducedResponse item) {
			// Gestures are turned off so the switch state shown comes only from item.isOpen().
			// Taps are handled by the click listener set below.
			switchPeriodReduced.setGestureEnabled(false);
			switchPeriodReduced.setOn(item.isOpen());
			tvPeriodReducedDesc.setText(StringFormat.formatForRes(item.isOpen() ? R.string.period_reduced_status_open : R.string.period_reduced_status_close));

			if (!TextUtils.isEmpty(item.getWeeks())) {
				if (weekStrs == null) {
					weekStrs = mContext.getResources().getStringArray(R.array.weeks);
				}
				// Weeks is a comma-separated list of 1-based day numbers. For example, "1,3"
				// becomes weekStrs[0] + "," + weekStrs[2]. A number outside 1 to the array length,
				// or text that isn't a number, throws.
				weeks = Arrays.asList(item.getWeeks().split(","));
				StringBuilder weedStr = new StringBuilder();
				int size = weeks.size();
				for (int i = 0; i < size; i++) {
					weedStr.append(weekStrs[Integer.valueOf(weeks.get(i)) - 1]);
					if (i != size - 1) weedStr.append(",");
				}
				commonEchoTime.setRightText(weedStr.toString());
			} else {
				// A null or empty weeks value shows the "never repeats" text.
				commonEchoTime.setRightText(StringFormat.formatForRes(R.string.period_reduce_repetition_time_never));
			}
			commonPeriod.setRightText(StringFormat.formatForRes(R.string.period_reduced_time_set,
					item.getTransformStartTime(), item.getTransformEndTime()));
			// The stored discount is divided by 10.0, so 85 is shown as "8.5".
			commonDiscounts.setRightText(StringFormat.formatForRes(R.string.period_reduced_discount_set, String.valueOf(item.getDiscount() / 10.0)));
			// A null goods list counts as 0 goods.
			commonClassify.setRightText(StringFormat.formatForRes(R.string.period_reduced_classify_set, String.valueOf(item.getGoodsList() == null ? 0 : item.getGoodsList().size())));

			// Holders are recycled, so both listeners are reassigned on every bind, and each one
			// captures the item currently shown.
			tvPeriodReducedEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					adapterClickEidtListener.onClickEdit(item);
				}
			});

			switchPeriodReduced.setOnClickButtonListener(new CustomSwitch.OnClickButtonListener() {
				@Override
				public void click(View view) {
					adapterJumpStatementsListener.jumpStatements(item);
				}
			});
		}
	}

	/**
	 * Both buttons start disabled. Close is enabled if any rule is open, and open is enabled if
	 * any rule is closed. For example, [open, open] enables only close, and an empty list leaves
	 * both disabled.
	 */
	public void setButtonEnable() {
		operationCloseButton.setEnabled(false);
		operationOpenButton.setEnabled(false);
		if (!mData.isEmpty()) {
			for (PeriodReducedResponse periodReducedResponse : mData) {
				if (periodReducedResponse.isOpen() && !operationCloseButton.isEnabled()) {
					operationCloseButton.setEnabled(true);
				} else if (!periodReducedResponse.isOpen() && !operationOpenButton.isEnabled()) {
					operationOpenButton.setEnabled(true);
				}
			}
		}
	}
}
