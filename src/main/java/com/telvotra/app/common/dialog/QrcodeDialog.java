/*
 * Shows a QR code in a dialog, either as a plain code with a desk name (dialog_qrcode) or drawn
 * onto a downloaded template image (dialog_qrcode_template, sized by getMaxSize). The layout is
 * fixed by showFullWidth at construction, and initView looks up tv_desk_name only for the plain
 * layout. Each static show builds a fresh dialog, calls show(), and only then fills the views
 * found in initView. The static qrcodeDialog field holds the most recently built instance.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.framework.common.glide.GlideRoundTransform;
import com.framework.common.glide.GlideUtil;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.BaseApp;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ZXingUtils;
import com.telvotra.httpservice.model.response.desk.DeskQrcodeTemplateResponse;
import com.telvotra.httpservice.model.response.desk.QrcodeTemplSettingResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

/**
 * @Description : 二维码dialog
 */
public class QrcodeDialog extends BaseDialog {


	private TextView tvDeskName;
	private ImageView imgQrcode;
	/**
	 * Set only in the constructor; getContentView, getWidth and initView all branch on it, so it
	 * has to stay fixed for the dialog's life.
	 */
	private boolean showFullWidth = false;   //显示template的宽度
	/**
	 * Replaced by every static show call and set to null in setOnDismissListener.
	 */
	private static QrcodeDialog qrcodeDialog;

	public QrcodeDialog(Context context) {
		super(context, true);
	}

	public QrcodeDialog(Context context,boolean showFullWidth) {
		super(context, true);
		this.showFullWidth = showFullWidth;
	}

	@Override
	protected int getContentView() {
		return showFullWidth ? R.layout.dialog_qrcode_template : R.layout.dialog_qrcode;
	}

	@Override
	protected float getDimAmount() {
		return super.getDimAmount();
	}

	@Override
	protected int getWidth() {
		// The template layout is as wide as the square side from getMaxSize; the plain layout
		// keeps the BaseDialog width.
		return showFullWidth ? this.getMaxSize() : super.getWidth();
	}

	@Override
	protected int getHeight() {
		return super.getHeight();
	}

	@Override
	protected void initView() {
		super.initView();
		ImageView imgClose = (ImageView) findViewById(R.id.img_close);
		imgQrcode = (ImageView) findViewById(R.id.iv_img);
		// The template layout is not searched for a desk-name view, so tvDeskName stays null in
		// that mode.
		if (!showFullWidth) {
			tvDeskName = (TextView) findViewById(R.id.tv_desk_name);
		}
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setDataShow(ShopDeskDetailsResponse item) {
		tvDeskName.setText(item.getDeskName());
		LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
		// The QR is drawn only when a cached login exists; otherwise the image view keeps whatever
		// the layout gives it.
		if (loginResponse != null) {
			int imgSize = getMaxSize();
			// Prefers the desk's public URL; if that is null, the code content is the scan-order
			// base URL from SharedPreUtil with the area desk id appended by string concatenation.
			if (item.getPublicQrcodeUrl() != null) {
				imgQrcode.setImageBitmap(ZXingUtils.createQRImage(item.getPublicQrcodeUrl(), imgSize, imgSize));
			} else {
				imgQrcode.setImageBitmap(ZXingUtils.createQRImage(SharedPreUtil.getScavengingOrderUrl() + item.getAreaDeskId(), imgSize, imgSize));
			}
		}
	}

	private int getMaxSize() {
		int imgSize;
		int screenW = ScreenUtil.getScreenWidth(getContext());
		int screenH = ScreenUtil.getScreenHeight(getContext());
		// The side is the shorter screen edge minus 160: 1080×1920 gives 1080 - 160 = 920, and
		// 1920×1080 gives the same 920.
		if (screenW > screenH) {
			imgSize = screenH - 160;
		} else {
			imgSize = screenW - 160;
		}
		return imgSize;
	}

	public static void show(final Context context, ShopDeskDetailsResponse item) {
		qrcodeDialog = new QrcodeDialog(context);
		qrcodeDialog.show();
		qrcodeDialog.setDataShow(item);
	}

	public static void show(final Context context,String imgUrl, DeskQrcodeTemplateResponse templateResponse) {
		boolean showFullWidth;
		// TextUtils.isEmpty is true for both null and "", so either one picks the plain layout
		// with the default code.
		if (!TextUtils.isEmpty(imgUrl)) {
			showFullWidth = true;
		} else {
			showFullWidth = false;
		}
		qrcodeDialog = new QrcodeDialog(context,showFullWidth);
		qrcodeDialog.show();
		if (showFullWidth) {
			qrcodeDialog.showTemplateData(imgUrl,templateResponse);
		} else {
			qrcodeDialog.showTemplateDataDefault();
		}
	}

	/**
	 * 显示默认的设计图
	 */
	private void showTemplateDataDefault() {
		// Clears the desk name and encodes the app_name string as the QR content, at a getMaxSize
		// square.
		tvDeskName.setText("");
		int imgSize = getMaxSize();
		imgQrcode.setImageBitmap(ZXingUtils.createQRImage(CompatUtil.getString(getContext(), com.caldroid.R.string.app_name), imgSize, imgSize));
	}


	/**
	 * 显示模板二维码信息
	 * @param templateResponse
	 */
	private void showTemplateData(String imgUrl,DeskQrcodeTemplateResponse templateResponse) {
		//二维码大小位置设置
		 QrcodeTemplSettingResponse templateInfo = templateResponse.getQrcodeTemplateLocation();
		 // Without template location data, nothing is loaded and the image view is left as laid
		 // out.
		 if(templateInfo!=null){
				// The QR is generated at the template's own QR width and height before the
				// template image is requested.
				Bitmap qrBm = ZXingUtils.createQRImage(CompatUtil.getString(getContext(), com.caldroid.R.string.app_name),templateInfo.getQrcodeWidth(), templateInfo.getQrcodeHeight());
				// Glide loads the template asynchronously as a bitmap with GlideRoundTransform
				// radius 8, and composition happens only in the callback below.
				GlideUtil.getGlide(getContext(),imgUrl).asBitmap()
					.transform(new GlideRoundTransform(getContext(),8)).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						if(qrBm!=null){
							// drawBitmap places the QR at the template's x/y and writes a fixed
							// label string into the desk-text box with the template's text size
							// and color.
							Bitmap getBitmap = ZXingUtils.drawBitmap(resource, qrBm, templateInfo.getQrcodeWidth(), templateInfo.getQrcodeHeight(), templateInfo.getQrcodeX(), templateInfo.getQrcodeY(), "测试", templateInfo.getDeskTextX(), templateInfo.getDeskTextY(), templateInfo.getDeskTextWidth(),templateInfo.getDeskTextHeight(), templateInfo.getDeskTextSize(),templateInfo.getDeskTextColor());
							imgQrcode.setImageBitmap(getBitmap);
						}
					}
					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						// A load failure only shows a toast before the default handling; the image
						// view is not changed.
						BaseApp.getInstance().showToast("下载二维码模板失败,请重试");
						super.onLoadFailed(e, errorDrawable);
					}
				});
		 }
	}

	@Override
	public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
		// Registering any dismiss listener, including null, also clears the static reference to
		// the last dialog shown.
		qrcodeDialog = null;
	}
}
