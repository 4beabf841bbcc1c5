/*
 * Shows a dialog with the shop name and a QR code that encodes the shop's pay-code URL, and lets
 * the user save that panel to the gallery as an image. The static show() creates the dialog, shows
 * it, and then calls setDataShow(), which fills in the views that initView() looked up. When a
 * logo picture id is stored, the logo is loaded through Glide and merged into the QR code by
 * ZXingUtils.createCode. Otherwise, or when loading fails, a plain 300x300 QR code is drawn. The
 * dialog most recently created by show() is kept in a static field.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.BaseDialog;
import com.google.zxing.WriterException;
import com.telvotra.app.BaseApp;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.app.utils.GetImageUtils;
import com.telvotra.app.utils.ZXingUtils;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.model.response.user.LoginResponse;

/**
 * 收款码dialog
 */

public class PaymentCodeDialog extends BaseDialog {

    public PaymentCodeDialog(Context context) {
        super(context, true);
    }

    @Override
    protected int getContentView() {
        // The layout must provide img_close, tv_desk_name, iv_img, tv_save and ll_save_content
        // with the view types that initView casts them to.
        return R.layout.dialog_payment_code;
    }

    @Override
    protected float getDimAmount() {
        return super.getDimAmount();
    }

    private ImageView imgClose;
    private ImageView imgQrcode;
    private TextView tvDeskName;
    private CustomBackgroundTextView tvSave;
    private LinearLayout ll_save_content;



    @Override
    protected void initView() {
        super.initView();
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvDeskName = (TextView) findViewById(R.id.tv_desk_name);
        imgQrcode = (ImageView) findViewById(R.id.iv_img);
        tvSave = (CustomBackgroundTextView) findViewById(R.id.tv_save);
        ll_save_content = (LinearLayout) findViewById(R.id.ll_save_content);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Saving captures the rendered ll_save_content, so the saved image holds the shop name and
        // QR exactly as they show at tap time. The success toast is shown only when the image was
        // saved and put into the gallery; otherwise the failure toast is shown.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean saved = FileUtils.get().saveImageFileToGallery(getContext(),
                        FileUtils.get().saveImage(getContext(),getBitmap()));
                BaseApp.getInstance().showToast(StringFormat
                        .formatForRes(saved ? R.string.common_save_success : R.string.common_save_fail));
            }
        });
    }

    /**
     * 自定义配置界面数据
     */
    public void setDataShow() {

        final LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        String logoPicId = SharedPreUtil.getLogoPicId();
        // Without a logo id, the shop name and QR code are set only when cached login info exists;
        // if it is null, both views keep whatever the layout gives them.
        if (TextUtils.isEmpty(logoPicId)) {
            if (loginResponse != null) {
                tvDeskName.setText(loginResponse.getShopName());
                Bitmap bitmap = ZXingUtils.createQRImage(SharedPreUtil.getShopPayCodeUrl(), 300, 300);
                imgQrcode.setImageBitmap(bitmap);
            }
        } else {
            // The stored id must parse as a long, or parseLong throws NumberFormatException; the
            // logo is requested at 360x360.
            String url = GetImageUtils.getImageUrl(Long.parseLong(logoPicId), 360, 360, 0);

            Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // On the logo path, a null login cache means the logo loads but neither the
                    // name nor the code is shown.
                    if (loginResponse != null) {
                        tvDeskName.setText(loginResponse.getShopName());
                        Bitmap bitmap = null;
                        try {
                            // If encoding throws WriterException, bitmap stays null and
                            // setImageBitmap(null) leaves the QR view empty.
                            bitmap = ZXingUtils.createCode(SharedPreUtil.getShopPayCodeUrl(), resource);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        imgQrcode.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // The fallback draws a plain QR code without checking login info, and it
                    // leaves the shop name unset.
                    Bitmap bitmap = ZXingUtils.createQRImage(SharedPreUtil.getShopPayCodeUrl(), 300, 300);
                    imgQrcode.setImageBitmap(bitmap);
                }
            });
        }
    }


    /**
     * Holds the dialog most recently created by show(); each call to show() replaces it.
     */
    static PaymentCodeDialog qrcodeDialog;

    public static void show(Context context) {

        qrcodeDialog = new PaymentCodeDialog(context);
        qrcodeDialog.show();
        qrcodeDialog.setDataShow();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // The static reference is cleared when any dismiss listener is registered, not when the
        // dialog is actually dismissed.
        qrcodeDialog=null;
    }


    private Bitmap getBitmap() {

        // The cache is built and then copied with createBitmap, so the returned bitmap stays
        // usable after disabling the cache frees the cached one.
        ll_save_content.setDrawingCacheEnabled(true);
        ll_save_content.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(ll_save_content.getDrawingCache());
        ll_save_content.setDrawingCacheEnabled(false);
        return bitmap;

    }

}
