/*
 * Shows a centered dialog with an optional title and up to three labeled text fields, and passes
 * their trimmed contents to a listener when the confirm button is pressed. Callers fill a Builder,
 * whose build copies every setting into the dialog and can also show it. initView then finds the
 * views, applies the title, labels, hints and input rules through initData, and sets this dialog
 * as the click handler of both buttons. A field row appears only when its MoreInputEntity was
 * supplied.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;

public class MoreEditTextDialog extends BaseDialog implements View.OnClickListener {

	private TextView tv_title;
	private TextView tv_input1_name;
	private TextView tv_input2_name;
	private TextView tv_input3_name;
	private LinearLayout ll_input1;
	private LinearLayout ll_input2;
	private LinearLayout ll_input3;
	private EditText et_input1;
	private EditText et_input2;
	private EditText et_input3;
	private Button tv_cancel;
	private Button tv_sure;
	private String titleText;// title文字
	/**
	 * A null entity hides that field's whole row.
	 */
	private MoreInputEntity inputEntity1;
	private MoreInputEntity inputEntity2;
	private MoreInputEntity inputEntity3;
	private OnClickButtonListener onClickButtonListener;
	/**
	 * Each holds one of the INPUT_TYPE_ constants for its field; the builder's default of 0 equals
	 * INPUT_TYPE_NONE, so a field whose type was never set gets no input rule.
	 */
	private int text1InputType;
	private int text2InputType;
	private int text3InputType;

	public static class Builder {
		private String titleText;// title文字
		private OnClickButtonListener onClickButtonListener;
		private MoreInputEntity inputEntity1;
		private MoreInputEntity inputEntity2;
		private MoreInputEntity inputEntity3;

		private int text1InputType = 0;
		private int text2InputType = 0;
		private int text3InputType = 0;

		private boolean isAutoShow = false;// build时是否自动显示dialog
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * @param isAutoShow
		 *            build时是否自动显示dialog
		 */
		public Builder setIsAutoShow(boolean isAutoShow) {
			this.isAutoShow = isAutoShow;
			return this;
		}

		public Builder setOnClickButtonListener(OnClickButtonListener listener) {
			this.onClickButtonListener = listener;
			return this;
		}

		public Builder setTitle(String title) {
			this.titleText = title;
			return this;
		}

		public Builder setEdittext1(MoreInputEntity inputEntity1) {
			this.inputEntity1 = inputEntity1;
			return this;
		}

		public Builder setEdittext2(MoreInputEntity inputEntity2) {
			this.inputEntity2 = inputEntity2;
			return this;
		}

		public Builder setEdittext3(MoreInputEntity inputEntity3) {
			this.inputEntity3 = inputEntity3;
			return this;
		}

		public Builder setText1InputType(int inputTypeNumber) {
			this.text1InputType = inputTypeNumber;
			return this;
		}

		public Builder setText2InputType(int text2InputType) {
			this.text2InputType = text2InputType;
			return this;
		}

		public Builder setText3InputType(int text3InputType) {
			this.text3InputType = text3InputType;
			return this;
		}

		public MoreEditTextDialog build() {
			MoreEditTextDialog editTextDialog = new MoreEditTextDialog(this);
			// When isAutoShow is false the caller must call show itself; the dialog is returned
			// either way.
			if (isAutoShow) {
				editTextDialog.show();
			}
			return editTextDialog;
		}
	}

	public MoreEditTextDialog(MoreEditTextDialog.Builder builder) {
		// Passes true as the second BaseDialog argument. Because every builder field is assigned
		// here, later setter calls on the same builder do not reach this dialog.
		super(builder.context, true);
		titleText = builder.titleText;
		inputEntity1 = builder.inputEntity1;
		inputEntity2 = builder.inputEntity2;
		inputEntity3 = builder.inputEntity3;
		onClickButtonListener = builder.onClickButtonListener;
		text1InputType = builder.text1InputType;
		text2InputType = builder.text2InputType;
		text3InputType = builder.text3InputType;
	}

	/**
	 * Leaves all entities null and every input type at 0, so initData hides the title and all
	 * three rows.
	 */
	protected MoreEditTextDialog(@NonNull Context context) {
		super(context);
	}


	@Override
	protected int getContentView() {
		return R.layout.dialog_more_edit_text;
	}

	@Override
	protected int getWidth() {
		// Full screen width less the dp_60 dimension; for example, if dp_60 resolves to 180 px, a
		// 1080 px wide screen gives a 900 px dialog.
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
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_input1_name = (TextView) findViewById(R.id.tv_input1_name);
		tv_input2_name = (TextView) findViewById(R.id.tv_input2_name);
		tv_input3_name = (TextView) findViewById(R.id.tv_input3_name);
		ll_input1 = (LinearLayout) findViewById(R.id.ll_input1);
		ll_input2 = (LinearLayout) findViewById(R.id.ll_input2);
		ll_input3 = (LinearLayout) findViewById(R.id.ll_input3);
		et_input1 = (EditText) findViewById(R.id.et_input1);
		et_input2 = (EditText) findViewById(R.id.et_input2);
		et_input3 = (EditText) findViewById(R.id.et_input3);
		// The cancel id comes from com.dravivan.print.R, and onClick compares against that same id.
		// Change both together.
		tv_cancel = (Button) findViewById(com.dravivan.print.R.id.tv_cancel);
		tv_sure = (Button) findViewById(R.id.tv_sure);

		// initData must run after every findViewById above because it writes to those views, and
		// initListener attaches the click handler only once the buttons exist.
		initData();
		initListener();
	}

	private void initData() {
		// An empty or null title hides the title view instead of leaving a blank line.
		if (TextUtils.isEmpty(titleText)) {
			tv_title.setVisibility(View.GONE);
		} else {
			tv_title.setVisibility(View.VISIBLE);
			tv_title.setText(titleText);
		}
		if (inputEntity1 == null) {
			ll_input1.setVisibility(View.GONE);
		} else {
			ll_input1.setVisibility(View.VISIBLE);
			// Within a shown row, an empty name hides only the label, and an empty hint leaves the
			// hint already on the field unchanged.
			if (TextUtils.isEmpty(inputEntity1.getName())) {
				tv_input1_name.setVisibility(View.GONE);
			} else {
				tv_input1_name.setVisibility(View.VISIBLE);
				tv_input1_name.setText(inputEntity1.getName());
			}
			if (!TextUtils.isEmpty(inputEntity1.getHint())) {
				et_input1.setHint(inputEntity1.getHint());
			}

		}
		if (inputEntity2 == null) {
			ll_input2.setVisibility(View.GONE);
		} else {
			ll_input2.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(inputEntity2.getName())) {
				tv_input2_name.setVisibility(View.GONE);
			} else {
				tv_input2_name.setVisibility(View.VISIBLE);
				tv_input2_name.setText(inputEntity2.getName());
			}
			if (!TextUtils.isEmpty(inputEntity2.getHint())) {
				et_input2.setHint(inputEntity2.getHint());
			}
		}
		if (inputEntity3 == null) {
			ll_input3.setVisibility(View.GONE);
		} else {
			ll_input3.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(inputEntity3.getName())) {
				tv_input3_name.setVisibility(View.GONE);
			} else {
				tv_input3_name.setVisibility(View.VISIBLE);
				tv_input3_name.setText(inputEntity3.getName());
			}
			if (!TextUtils.isEmpty(inputEntity3.getHint())) {
				et_input3.setHint(inputEntity3.getHint());
			}
		}
		// Money fields get a 999999.99 limit through TextViewUtil, and number fields switch to
		// TYPE_CLASS_NUMBER. Any other value, including INPUT_TYPE_NONE, leaves the field as the
		// layout made it.
		if (INPUT_TYPE_MONEY == text1InputType) {
			TextViewUtil.setEditTextMaxPriceRules(et_input1, 999999.99);
		} else if (INPUT_TYPE_NUMBER == text1InputType) {
			et_input1.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if (INPUT_TYPE_MONEY == text2InputType) {
			TextViewUtil.setEditTextMaxPriceRules(et_input2, 999999.99);
		} else if (INPUT_TYPE_NUMBER == text2InputType) {
			// Only the second field gets a 999 limit on top of the number keyboard; fields 1 and 3
			// get the number keyboard alone.
			TextViewUtil.setEditTextMaxNumberRules(et_input2, 999);
			et_input2.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if (INPUT_TYPE_MONEY == text3InputType) {
			TextViewUtil.setEditTextMaxPriceRules(et_input3, 999999.99);
		} else if (INPUT_TYPE_NUMBER == text3InputType) {
			et_input3.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	private void initListener() {
		tv_cancel.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
	}

	/**
	 * 设置第一个输入框文本内容
	 * 
	 * @param inputText1
	 *            需要设置的文字
	 */
	public void setInputText1(String inputText1) {
		// et_input1 is assigned only in initView, so a call made before the views are built does
		// nothing; text set here is what confirm reads back.
		if (et_input1 != null) {
			et_input1.setText(inputText1);
		}
	}

	/**
	 * 设置第二个输入框文本内容
	 * 
	 * @param inputText2
	 *            需要设置的文字
	 */
	public void setInputText2(String inputText2) {
		// Ignored until initView has assigned et_input2.
		if (et_input2 != null) {
			et_input2.setText(inputText2);
		}
	}

	// 设置第三个输入框文本内容
	public void setInputText3(String inputText3) {
		// Ignored until initView has assigned et_input3.
		if (et_input3 != null) {
			et_input3.setText(inputText3);
		}
	}

	@Override
	public void onClick(View v) {
		// Cancel only dismisses; the listener is not called.
		if (com.dravivan.print.R.id.tv_cancel == v.getId()) {
			if (isShowing()) {
				dismiss();
			}
		} else if (R.id.tv_sure == v.getId()) {
			// The dialog is dismissed before the listener runs. All three fields are read even
			// when their rows are hidden, and each value is trimmed, so "  12.50 " reaches confirm
			// as "12.50".
			if (isShowing()) {
				dismiss();
			}
			if (onClickButtonListener != null) {
				onClickButtonListener.confirm(et_input1.getText().toString().trim(), et_input2.getText().toString().trim(),et_input3.getText().toString().trim());
			}
		}
	}
	
	/**
	 * 确认按钮监听
	 */
	public interface OnClickButtonListener {

		/**
		 * Receives the three trimmed field values in field order.
		 */
		void confirm(String input1, String input2,String input3);
	}

	/**
	 * Label and hint for one row; initData treats a null or empty value as absent.
	 */
	public static class MoreInputEntity{
		private String name;
    	private String hint;
		public MoreInputEntity(String name,String hint){
			this.name = name;
			this.hint = hint;
		}
		public String  getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String  getHint() {
			return hint;
		}
		public void setHint(String hint) {
			this.hint = hint;
		}
		
    }
	/**
	 * Values for setText1InputType through setText3InputType; initData compares each field's type
	 * against these.
	 */
	public static final int INPUT_TYPE_NONE = 0;// 不限制输入
	public static final int INPUT_TYPE_MONEY = 1;// 金额输入
	public static final int INPUT_TYPE_NUMBER = 2;// 数字输入
}
