/*
 * Bottom-anchored, full-width picker for a spiciness level. Tapping the no-spice text or one of
 * the three option rows calls the listener with a level from 0 to 3 and the matching TextView,
 * then dismisses. Cancel dismisses without calling the listener. The listener has to be set
 * through setOnSelectedSpicyListener before an option is tapped, because the click handlers call
 * it directly.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;

/**
 * @Description : 选择辣度
 */
public class SelectSpicyDialog extends BaseDialog {


	private TextView tv_cancel;  //取消
	private TextView tv_complie; //完成
	private TextView tv_no_spicy; //不辣
	private TextView tv_spicy_1; //微辣
	private TextView tv_spicy_2;  //中辣
	private TextView tv_spicy_3; //重辣

	private LinearLayout ll_spicy_1; //微辣
	private LinearLayout ll_spicy_2;  //中辣
	private LinearLayout ll_spicy_3; //重辣

	private OnSelectedSpicyListener onSelectedSpicyListener;

	public SelectSpicyDialog(Context context) {
		super(context, true);
	}

	@Override
	protected int getContentView() {
		return R.layout.dialog_select_spicy;
	}

	@Override
	protected float getDimAmount() {
		return super.getDimAmount();
	}

	@Override
	protected int getWidth() {
		return LinearLayout.LayoutParams.MATCH_PARENT;
	}

	@Override
	protected int getGravity() {
		return Gravity.BOTTOM;
	}
	@Override
	protected void initView() {
		super.initView();
		// tv_cancel is resolved through com.dravivan.print.R rather than the app's R, so that id
		// must be present in the inflated dialog_select_spicy layout.
		tv_cancel = (TextView) findViewById(com.dravivan.print.R.id.tv_cancel);
		tv_complie = (TextView) findViewById(R.id.tv_complie);
		tv_no_spicy = (TextView) findViewById(R.id.tv_no_spicy);
		tv_spicy_1 = (TextView) findViewById(R.id.tv_spicy_1);
		tv_spicy_2 = (TextView) findViewById(R.id.tv_spicy_2);
		tv_spicy_3 = (TextView) findViewById(R.id.tv_spicy_3);
		ll_spicy_1 = (LinearLayout) findViewById(R.id.ll_spicy_1);
		ll_spicy_2 = (LinearLayout) findViewById(R.id.ll_spicy_2);
		ll_spicy_3 = (LinearLayout) findViewById(R.id.ll_spicy_3);

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Level 0 listens on the TextView itself, while levels 1 to 3 listen on their whole
		// LinearLayout rows; each still passes the option's TextView, so the caller can read the
		// chosen label.
		tv_no_spicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before dismiss(), so the listener sees the dialog still open.
				onSelectedSpicyListener.onSelectedSpicy(0,tv_no_spicy);
				dismiss();
			}
		});
		ll_spicy_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSelectedSpicyListener.onSelectedSpicy(1,tv_spicy_1);
				dismiss();
			}
		});
		ll_spicy_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSelectedSpicyListener.onSelectedSpicy(2,tv_spicy_2);
				dismiss();
			}
		});
		ll_spicy_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSelectedSpicyListener.onSelectedSpicy(3,tv_spicy_3);
				dismiss();
			}
		});

	}

	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	public void setOnSelectedSpicyListener(OnSelectedSpicyListener onSelectedSpicyListener) {
		this.onSelectedSpicyListener = onSelectedSpicyListener;
	}

	/**
	 * The level sent comes from the fixed constant in each click handler in initView; tv is the
	 * option's label view, which for levels 1 to 3 is not the view that was clicked.
	 */
	public interface OnSelectedSpicyListener {
		//  美味等级  0是不辣  1是小辣   2是中辣   3是大辣
		void onSelectedSpicy(int taste,TextView tv);
	}
}
