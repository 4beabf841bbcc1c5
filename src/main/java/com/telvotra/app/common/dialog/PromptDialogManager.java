/*
 * Static shortcuts that each create a PromptDialog.Builder for the given context, apply one fixed
 * mix of settings (title, main and minor tip from a resource id or a ready string, left and right
 * button labels and colors, click and dismiss listeners, cancel flags) and finish with builder().
 * Overloads differ only in which setters they call, so any setting an overload skips stays at
 * whatever the Builder holds by default. Only the two overloads declared to return PromptDialog
 * hand the built dialog back; the others discard it. The showHttpFail pair reuses the ten-argument
 * show overload to build a fixed failed-request prompt with close and retry buttons.
 */
package com.telvotra.app.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.framework.common.utils.StringFormat;
import com.telvotra.app.common.dialog.PromptDialog.Builder;
import com.telvotra.app.common.dialog.PromptDialog.OnClickLeftButtonListener;
import com.telvotra.app.common.dialog.PromptDialog.OnClickRightButtonListener;
import com.telvotra.app.common.dialog.PromptDialog.OnDimissListener;
import com.telvotra.app.ui.R;

/**
 * @Description :  自定义常用的弹框提示框管理类
 */

public class PromptDialogManager {
	//一个按钮带标题
	public static void show(final Context context, @StringRes int titleRes, @StringRes int mainTipsRes, OnClickRightButtonListener listener) {
		// Title and main tip come from resources and only the right-button listener is attached;
		// no button label or color is set here, so both stay at the Builder's defaults.
		new Builder(context)
				.setTitleTextRes(titleRes)
				.setMainTipsTextRes(mainTipsRes)
				.setOnClickRightButtonListener(listener)
				.builder();
	}

	public static void show(final Context context, @StringRes int mainTipsRes,
			@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
			OnClickRightButtonListener listener) {
		// No title: sets the main tip, the right button's label, color and listener, while the
		// left button gets no label, color or listener from this call.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.builder();
	}

	public static void show(final Context context, String mainTipsRes, @StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							OnClickRightButtonListener listener) {
		// Same as the overload above, but the main tip goes in as ready text through
		// setMainTipsText instead of being looked up from a resource id.
		new Builder(context)
				.setMainTipsText(mainTipsRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.builder();
	}

	public static void show(final Context context, @StringRes int mainTipsRes,
							@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							OnClickRightButtonListener rightListener, OnClickLeftButtonListener leftListener) {
		// Adds a left-button listener to the resource-based right-button setup, while the left
		// button's label and color are still left to the Builder.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(rightListener)
				.setOnClickLeftButtonListener(leftListener)
				.builder();
	}

	public static void show(final Context context, @StringRes int mainTipsRes,
							@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
							@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							OnClickRightButtonListener listener) {
		// Both buttons get label and color from resources, but only a right-click listener is
		// passed; no left listener is set here.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.builder();
	}

	public static void showWithDimissListener(final Context context, @StringRes int mainTipsRes,
							@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
							@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							@NonNull OnDimissListener listener) {
		// Takes a dismiss listener instead of any click listener and, unlike the string-based
		// variants below, leaves cancelable at the Builder's value.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnDimissListener(listener)
				.builder();
	}


	public static void show(final Context context, String mainTips,
	                        @StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
	                        @StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
	                        OnClickRightButtonListener listener) {
		// String counterpart of the two-button resource overload: same labels, colors and right
		// listener, with the main tip passed as text.
		new Builder(context)
				.setMainTipsText(mainTips)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.builder();
	}

	public static void showWithDimissListener(final Context context, String mainTips,
											  @StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
											  @StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
											  @NonNull OnDimissListener listener) {
		// Also calls setCancelable(false), which the resource-id variant with a dismiss listener
		// does not.
		new Builder(context)
				.setMainTipsText(mainTips)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnDimissListener(listener)
				.setCancelable(false)
				.builder();
	}

	public static void showWithDimissListener(final Context context, String mainTips,
											  @StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
											  @StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
											  @NonNull OnDimissListener listener,
											  @NonNull OnClickRightButtonListener onClickRightButtonListener) {
		// Same as the overload above plus a right-click listener, still built with
		// setCancelable(false).
		new Builder(context)
				.setMainTipsText(mainTips)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnDimissListener(listener)
				.setOnClickRightButtonListener(onClickRightButtonListener)
				.setCancelable(false)
				.builder();
	}

	public static void showWithDimissListener(final Context context, String mainTips,
											  @StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
											  @StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
											  @NonNull OnDimissListener listener,
											  @NonNull OnClickLeftButtonListener onClickLeftButtonListener,
											  @NonNull OnClickRightButtonListener onClickRightButtonListener) {
		// Fullest string variant: dismiss, left-click and right-click listeners together, with
		// setCancelable(false).
		new Builder(context)
				.setMainTipsText(mainTips)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnDimissListener(listener)
				.setOnClickLeftButtonListener(onClickLeftButtonListener)
				.setOnClickRightButtonListener(onClickRightButtonListener)
				.setCancelable(false)
				.builder();
	}

	public static void show(final Context context, @StringRes int mainTipsRes,
							@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
							OnClickLeftButtonListener leftListener,
							@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							OnClickRightButtonListener listener, boolean cancelable, boolean touchOutsideCancelable) {
		// Lets the caller choose both cancel flags, passing cancelable and touchOutsideCancelable
		// straight to the Builder; the showHttpFail methods call this overload with both false.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.setCancelable(cancelable)
				.setTouchOutsideCancelable(touchOutsideCancelable)
				.setOnClickLeftButtonListener(leftListener)
				.builder();
	}

	public static void show(final Context context, String mainTips,
							@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
							OnClickLeftButtonListener leftListener,
							@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							OnClickRightButtonListener listener, boolean cancelable, boolean touchOutsideCancelable) {
		// String version of the overload above; the setters match it one for one.
		new Builder(context)
				.setMainTipsText(mainTips)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.setCancelable(cancelable)
				.setTouchOutsideCancelable(touchOutsideCancelable)
				.setOnClickLeftButtonListener(leftListener)
				.builder();
	}

	public static void show(final Context context, @StringRes int titlesRes, @StringRes int mainTipsRes,
							@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
							@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
							OnClickRightButtonListener listener) {
		// The title resource is turned into text with StringFormat.formatForRes and set through
		// setTitleText, while the main tip still goes through setMainTipsTextRes.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setTitleText(StringFormat.formatForRes(titlesRes))
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickRightButtonListener(listener)
				.builder();
	}

	public static PromptDialog show(final Context context, @StringRes int titlesRes, @StringRes int mainTipsRes,
									@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
									@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
									OnClickLeftButtonListener leftButtonListener, OnClickRightButtonListener rightButtonListener) {
		// Same setup as above but with both click listeners and setCancelable(false); the built
		// dialog is kept and returned so the caller holds a reference to it.
		PromptDialog promptDialog = new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setTitleText(StringFormat.formatForRes(titlesRes))
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickLeftButtonListener(leftButtonListener)
				.setOnClickRightButtonListener(rightButtonListener)
				.setCancelable(false)
				.builder();
		return promptDialog;
	}

	public static PromptDialog show(final Context context, String title, String mainTips,
									@StringRes int leftButtonTextRes, @ColorRes int leftButtonTextColorRes,
									@StringRes int rightButtonTextRes, @ColorRes int rightButtonTextColorRes,
									OnClickLeftButtonListener leftButtonListener, OnClickRightButtonListener rightButtonListener) {
		// Takes title and main tip as ready strings and otherwise matches the overload above,
		// including setCancelable(false) and returning the dialog.
		PromptDialog promptDialog = new Builder(context)
				.setMainTipsText(mainTips)
				.setTitleText(title)
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickLeftButtonListener(leftButtonListener)
				.setOnClickRightButtonListener(rightButtonListener)
				.setCancelable(false)
				.builder();
		return promptDialog;
	}

	public static void show(final Context context, @StringRes int titlesRes, @StringRes int mainTipsRes,
							@StringRes int minorTipsTextRes, @StringRes int leftButtonTextRes,
							int leftButtonTextColorRes, @StringRes int rightButtonTextRes, int rightButtonTextColorRes,
							OnClickLeftButtonListener leftButtonListener, OnClickRightButtonListener rightButtonListener) {
		// Only overload that sets the minor tip text (by resource id); cancelable is left to the
		// Builder here.
		new Builder(context)
				.setMainTipsTextRes(mainTipsRes)
				.setMinorTipsTextRes(minorTipsTextRes)
				.setTitleText(StringFormat.formatForRes(titlesRes))
				.setLeftButtonTextRes(leftButtonTextRes)
				.setLeftButtonTextColor(leftButtonTextColorRes)
				.setRightButtonTextRes(rightButtonTextRes)
				.setRightButtonTextColor(rightButtonTextColorRes)
				.setOnClickLeftButtonListener(leftButtonListener)
				.setOnClickRightButtonListener(rightButtonListener)
				.builder();
	}

	/**
	 * 请求失败
	 */
	public static void showHttpFail(final Context context, @Nullable OnClickRightButtonListener rightButtonListener) {
		// Failed-request prompt: the left button shows R.string.close in R.color.k4 and the right
		// shows R.string.common_dialog_regetdata in R.color.k1, with both cancel flags false. The
		// left listener casts context to Activity and finishes it, so context must be an Activity,
		// or the tap throws ClassCastException.
		PromptDialogManager.show(context, R.string.common_dialog_getdata_fail,
				R.string.close, R.color.k4, new OnClickLeftButtonListener() {
					@Override
					public void onClickLeftButton() {
						((Activity) context).finish();
					}
				}, R.string.common_dialog_regetdata, R.color.k1, rightButtonListener, false, false);
	}

	/**
	 * 请求失败
	 */
	public static void showHttpFail(final Context context, @Nullable OnClickLeftButtonListener leftButtonListener ,@Nullable OnClickRightButtonListener rightButtonListener) {
		// Same prompt and cancel flags, but the caller supplies the left listener instead of the
		// built-in one that finishes the Activity.
		PromptDialogManager.show(context, R.string.common_dialog_getdata_fail,
				R.string.close, R.color.k4, leftButtonListener, R.string.common_dialog_regetdata, R.color.k1, rightButtonListener, false, false);
	}
}
