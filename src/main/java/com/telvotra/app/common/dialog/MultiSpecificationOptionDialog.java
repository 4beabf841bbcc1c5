/*
 * Shows a centered dialog in which the user chooses how a merchandise item is ordered: a weight
 * for weighed goods, a cooking method, or one value per normal SKU property. The choice is
 * reported through OnClickConfirmButtonListener. createContentShow rebuilds the content from the
 * current MerchandiseResponse and sets isInput, which decides which confirm path runs. In input
 * mode, confirm reports the typed text through getInputValue. In selection mode, it matches the
 * chosen property values against the item's SKU list and reports a filled SkuPackageValueResponse
 * through getSelectedSkuValue. setJustShowPractice must be called before the content is built, or
 * it has no effect.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;
import com.telvotra.app.widget.SpecificationChoiceItemView;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.CookingMethodResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;

import java.util.ArrayList;
import java.util.List;

public class MultiSpecificationOptionDialog extends BaseDialog {



	private TextView tvTitle;
	private EditText etInputWeight;
	private TextView tvInputWeightUnit;
	private CustomBackgroundLinearLayout llInputWeight;
	private SpecificationChoiceItemView practiceItemView;
	private Button tvCancel;
	private Button tvSure;
	private LinearLayout llItemContent;
	private String title;
	private MerchandiseResponse merchandiseResponse;
	private String skuPropertyType;
	private OnClickConfirmButtonListener onClickConfirmButtonListener;
	/**
	 * Choice views for normal SKU properties, in property order; confirm compares their selections
	 * with each SKU's values. createContentShow clears and refills this list.
	 */
	private List<SpecificationChoiceItemView> comboItemViews = new ArrayList<SpecificationChoiceItemView>();
	private CookingMethodResponse cookingMethodResponse;
	/**
	 * True when confirm should report typed input instead of a SKU match; only createContentShow
	 * changes it.
	 */
	private boolean isInput = false;
	private boolean isPracticeOpen;
	/**
	 * When true, createContentShow builds no weight field and no SKU choices, and confirm accepts
	 * an empty input.
	 */
	private boolean isJustShowPractice = false;

	protected MultiSpecificationOptionDialog(Context context, boolean cancelable) {
		super(context, cancelable);
	}

	/**
	 * Passes false as the second BaseDialog argument; the content is built later from these values
	 * when initView calls createContentShow.
	 */
	public MultiSpecificationOptionDialog(Context context, String title, MerchandiseResponse merchandiseResponse, String skuPropertyType, boolean isPracticeOpen) {
		this(context, false);
		this.merchandiseResponse = merchandiseResponse;
		this.skuPropertyType = skuPropertyType;
		this.title = title;
		this.isPracticeOpen = isPracticeOpen;
	}

	@Override
	protected int getContentView() {
		return R.layout.layout_dialog_multi_specification;
	}

	@Override
	protected int getWidth() {
		return ScreenUtil.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60);
	}

	@Override
	protected int getHeight() {
		return WindowManager.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected int getGravity() {
		return Gravity.CENTER;
	}

	@Override
	protected void initView() {
		super.initView();
		tvTitle = (TextView) findViewById(R.id.tv_title);
		etInputWeight = (EditText) findViewById(R.id.et_input_weight);
		tvInputWeightUnit = (TextView) findViewById(R.id.tv_input_weight_unit);
		llInputWeight = (CustomBackgroundLinearLayout) findViewById(R.id.ll_input_weight);

		// Limits the weight entry to the range 0.0 to 1000.0 through the shared range watcher.
		etInputWeight.addTextChangedListener(new LimitInputRangeTextWatcher(etInputWeight,0.0,1000.0,null,false,1));

		llItemContent = (LinearLayout) findViewById(R.id.ll_item_content);
		tvCancel = (Button) findViewById(com.dravivan.print.R.id.tv_cancel);
		tvSure = (Button) findViewById(R.id.tv_sure);

		tvTitle.setText(title);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tvSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//获取做法
				if (practiceItemView != null) {
					// Reads the chooser's selection at confirm time. Without a chooser,
					// cookingMethodResponse keeps the default from createContentShow, which is the
					// first method or null.
					cookingMethodResponse = practiceItemView.getSelectedCookingMethodResponse();
				}

				//有键盘输入的情况
				if (isInput) {
					// An empty weight blocks confirm with a toast and keeps the dialog open,
					// except in practice-only mode, where the empty text is passed on. The text
					// reaches the listener untrimmed.
					if (TextUtils.isEmpty(etInputWeight.getText()) && !isJustShowPractice) {
						BaseApp.getInstance().showToast("请输入数值");
						return;
					}
					
					if (onClickConfirmButtonListener != null) {
						onClickConfirmButtonListener.getInputValue(merchandiseResponse, etInputWeight.getText()
								.toString(), cookingMethodResponse);
					}
					dismiss();
					return;
				}

				MerchandiseSkuValueResponse merchandiseSkuValueResponse = new MerchandiseSkuValueResponse();
				SkuPackageValueResponse skuPackageValueResponse = new SkuPackageValueResponse();
				boolean isExistsAll = false;
				// SKUs are tested in list order, and the first one whose every value id equals
				// some choice view's selected id wins. Example: with Large and Spicy selected, an
				// SKU holding Large and Mild fails, and one holding Large and Spicy is taken, with
				// its description built from both values.
				if (comboItemViews != null && !comboItemViews.isEmpty()) {
					List<Boolean> isExists = new ArrayList<Boolean>();
					for (MerchandiseSkuResponse merchandiseSkuResponse : merchandiseResponse.getSkuList()) {
						// 检测是否所有规格项都在某个组合下
						isExistsAll = true;
						// One flag per value of the current SKU, reset for each SKU so that flags
						// never carry over from a previous one.
						isExists.clear();

						if (merchandiseSkuResponse.getSkuValues() != null) {
							for (int i = 0; i < merchandiseSkuResponse.getSkuValues().size(); i++) {
								isExists.add(false);
							}
						}

						StringBuilder skuName = new StringBuilder();
						if (merchandiseSkuResponse.getSkuValues() != null) {
							for (int i = 0; i < merchandiseSkuResponse.getSkuValues().size(); i++) {
								MerchandiseSkuValueResponse itemMerchandiseSkuValueResponse = merchandiseSkuResponse
										.getSkuValues().get(i);
								for (SpecificationChoiceItemView comboItem : comboItemViews) {
									if (comboItem.getSelectedMerchandiseSkuValueResponse().getId()
											.equals(itemMerchandiseSkuValueResponse.getId())) {
										skuName.append(StringFormat.formatForRes(R.string.common_left_slash,comboItem
												.getSelectedMerchandiseSkuValueResponse().getValue()));
										isExists.set(i, true);
									}
								}
							}
						}
						for (Boolean isExist : isExists) {
							if (!isExist) {
								isExistsAll = false;
							}
						}

						if (isExistsAll) {
							skuPackageValueResponse.setActiveSkuId(merchandiseSkuResponse.getSkuId());
							// Drops the final character of the joined formatted values before
							// storing them as the description.
							skuPackageValueResponse.setActiveSkuDesc(skuName.substring(0, skuName.length() - 1)
									.toString());
							break;
						}
					}

				} else if (merchandiseResponse.getSkuList() != null && !merchandiseResponse.getSkuList().isEmpty()) {
					skuPackageValueResponse.setActiveSkuId(merchandiseResponse.getSkuList().get(0).getSkuId());
				}

				// The count is always 1 here. If no SKU matched, the package is still reported,
				// just without an active SKU id.
				skuPackageValueResponse.setCount(1);
				skuPackageValueResponse.setCalcPriceMethod(merchandiseResponse.getCalcPriceMethod());
				skuPackageValueResponse.setGoodsId(merchandiseResponse.getId());

				skuPackageValueResponse.setGoodsName(merchandiseResponse.getGoodsName());
				skuPackageValueResponse.setCookingMethod(cookingMethodResponse == null ? null : cookingMethodResponse
						.getName());
				merchandiseSkuValueResponse.setSkuPackageValue(skuPackageValueResponse);

				if (onClickConfirmButtonListener != null) {
					onClickConfirmButtonListener.getSelectedSkuValue(merchandiseResponse, merchandiseSkuValueResponse);
				}
				dismiss();
			}
		});

		createContentShow();
	}

	/**
	 * Replaces the item and rebuilds the content at once, which relies on the views found in
	 * initView.
	 */
	public void setData(MerchandiseResponse merchandiseResponse) {
		this.merchandiseResponse = merchandiseResponse;
		createContentShow();
	}

	public void setTitle(String title) {
		this.title = title;
		tvTitle.setText(title);
	}

	/**
	 * Clears earlier views, selections and the cooking method before rebuilding, so that repeated
	 * calls for different items do not mix their choices.
	 */
	public void createContentShow() {
		if (merchandiseResponse != null) {
			llItemContent.setVisibility(View.GONE);
			llInputWeight.setVisibility(View.GONE);

			cookingMethodResponse = null;
			practiceItemView = null;
			llItemContent.removeAllViews();
			comboItemViews.clear();
			isInput = false;
			// Weighed goods start in input mode, with an emptied weight field and the item's unit
			// beside it, unless only the cooking method is to be shown.
			if (merchandiseResponse.getCalcPriceMethod() != null
					&& merchandiseResponse.getCalcPriceMethod().isMethodWeight()) {

				if (!isJustShowPractice) {
					llInputWeight.setVisibility(View.VISIBLE);
					tvInputWeightUnit.setText(merchandiseResponse.getCalcPriceMethod().getMerchandiseUnitName());
					etInputWeight.setText(null);
					isInput = true;
				}
			}

			// A chooser is added only when there is more than one method and practice is enabled.
			// With exactly one method, or with practice off, the first method is preselected
			// without asking.
			if (merchandiseResponse.getCookingMethods() != null
					&& merchandiseResponse.getCookingMethods().size() > 1
					&& isPracticeOpen) {
				llItemContent.setVisibility(View.VISIBLE);
				SpecificationChoiceItemView itemView = new SpecificationChoiceItemView(getContext());
				itemView.setData(null, merchandiseResponse.getCookingMethods(), 1, 0);
				llItemContent.addView(itemView);
				practiceItemView = itemView;
			} else if (merchandiseResponse.getCookingMethods() != null && !merchandiseResponse.getCookingMethods().isEmpty()) {
				cookingMethodResponse = merchandiseResponse.getCookingMethods().get(0);
			}

			if (!isJustShowPractice) {
				// Single or composed items override the weight input: isInput turns false, so
				// confirm takes the SKU path even though the weight field may still be visible.
				// Only properties of the NORMAL type get a choice view, and each is given its list
				// index.
				if (merchandiseResponse.isSingleCate() || merchandiseResponse.isComposeCate()) {
					isInput = false;
					llItemContent.setVisibility(View.VISIBLE);

					if (merchandiseResponse.getSkuPropertyList() != null
							&& merchandiseResponse.getSkuPropertyList().size() > 0) {
						for (int i = 0; i < merchandiseResponse.getSkuPropertyList().size(); i++) {
							if (TextUtils.equals(merchandiseResponse.getSkuPropertyList().get(i).getSkuPropertyType(),
									EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType())) {
								SpecificationChoiceItemView itemView = new SpecificationChoiceItemView(getContext());
								itemView.setData(merchandiseResponse.getSkuPropertyList().get(i), null,
										0, i);
								llItemContent.addView(itemView);
								comboItemViews.add(itemView);
							}
						}
					}
				}
			}else {
				// Practice-only mode always takes the input path with the weight field hidden, so
				// confirm reports empty text together with the chosen method.
				isInput = true;
				llInputWeight.setVisibility(View.GONE);
			}
		}
	}

	public void setOnClickConfirmButtonListener(OnClickConfirmButtonListener onClickConfirmButtonListener) {
		this.onClickConfirmButtonListener = onClickConfirmButtonListener;
	}

	public void setJustShowPractice(boolean justShowPractice) {
		this.isJustShowPractice = justShowPractice;
	}

	/**
	 * getSelectedSkuValue serves selection mode and getInputValue serves input mode; each confirm
	 * calls at most one of them, and only when a listener is set.
	 */
	public interface OnClickConfirmButtonListener {

		void getSelectedSkuValue(MerchandiseResponse merchandiseResponse,
                                 MerchandiseSkuValueResponse selectedMerchandiseSkuValue);

		void getInputValue(MerchandiseResponse merchandiseResponse, String inputValue,
                           CookingMethodResponse cookingMethodResponse);
	}
}
