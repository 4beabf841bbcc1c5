/*
 * Dialog that shows the shop name and a QR code for the URL returned by
 * SharedPreUtil.getScavengingNumberUrl, and can save the visible card as an image. show creates
 * the dialog, displays it and then calls setDataShow, which reads the cached login, the URL and
 * the logo id. With a logo id, the logo is fetched through Glide and handed to
 * ZXingUtils.createCode together with the URL. Without a logo id, or when the load fails, a plain
 * 300x300 code from createQRImage is used. The save button renders ll_save_content to a bitmap and
 * passes it through FileUtils.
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
import com.framework.common.utils.TextViewUtil;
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
 * 取号Dialog
 */
public class TakeNumberDialog extends BaseDialog {

    private TextView tvDeskName;
    private TextView tvTakeNumber;
    private ImageView imgQrcode;
    private ImageView imgClose;

    private CustomBackgroundTextView tvSave;
    private LinearLayout ll_save_content;

    public TakeNumberDialog(Context context) {
        super(context, true);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_payment_code;
    }

    @Override
    protected float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    protected void initView() {
        super.initView();
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvDeskName = (TextView) findViewById(R.id.tv_desk_name);
        tvTakeNumber = (TextView) findViewById(R.id.tv_code_desc);
        imgQrcode = (ImageView) findViewById(R.id.iv_img);
        tvSave = (CustomBackgroundTextView) findViewById(R.id.tv_save);
        ll_save_content = (LinearLayout) findViewById(R.id.ll_save_content);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured bitmap goes through FileUtils.saveImage, and that result goes into
                // saveImageFileToGallery; only the gallery call's boolean picks the success or
                // failure toast.
                boolean saved = FileUtils.get().saveImageFileToGallery(getContext(), FileUtils.get().saveImage(getContext(), getBitmap()));
                BaseApp.getInstance().showToast(StringFormat.formatForRes(saved ? R.string.common_save_success : R.string.common_save_fail));
            }
        });
        tvTakeNumber.setText("扫我排队取号");
        TextViewUtil.setDrawable(tvTakeNumber, -1, 0);
        TextViewUtil.setDrawable(tvTakeNumber, -1, 1);
    }

    public void setDataShow() {
        // If no user is cached, every branch below leaves both the shop name and the code image
        // unset.
        final LoginResponse loginResponse = LoginResponse.getCacheUserInfo();
        final String takeNumberUrl = SharedPreUtil.getScavengingNumberUrl();
        final String logoPicId = SharedPreUtil.getLogoPicId();

        if(!TextUtils.isEmpty(logoPicId)){
            // Long.parseLong throws NumberFormatException for a non-numeric stored id, and that
            // exception leaves setDataShow; 360 by 360 is the size requested for the logo.
            String url = GetImageUtils.getImageUrl(Long.parseLong(logoPicId), 360, 360, 0);

            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if(loginResponse != null){
                                tvDeskName.setText(loginResponse.getShopName());
                                Bitmap bitmap = null;
                                try {
                                    // If createCode throws WriterException, bitmap stays null and
                                    // the image view is cleared instead of falling back to
                                    // createQRImage.
                                    bitmap = ZXingUtils.createCode(takeNumberUrl, resource);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }

                                imgQrcode.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            if(loginResponse != null){
                                tvDeskName.setText(loginResponse.getShopName());
                                // A failed logo load still produces a code, just without a logo
                                // bitmap passed in.
                                Bitmap bitmap = ZXingUtils.createQRImage(takeNumberUrl, 300, 300);
                                imgQrcode.setImageBitmap(bitmap);
                            }
                        }
                    });
        } else {
            if(loginResponse != null){
                tvDeskName.setText(loginResponse.getShopName());
                Bitmap bitmap = ZXingUtils.createQRImage(takeNumberUrl, 300, 300);
                imgQrcode.setImageBitmap(bitmap);
            }
        }
    }

    static TakeNumberDialog qrcodeDialog;

    public static void show(Context context) {
        // Each call overwrites the static reference with a new dialog without closing an earlier
        // one.
        qrcodeDialog = new TakeNumberDialog(context);
        qrcodeDialog.show();
        qrcodeDialog.setDataShow();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Clears the static reference whenever a dismiss listener is registered, not when the
        // dialog actually closes.
        qrcodeDialog = null;
    }

    //获取bitmap
    private Bitmap getBitmap() {
        // 启用DrawingCache并创建位图
        ll_save_content.setDrawingCacheEnabled(true);
        ll_save_content.buildDrawingCache();
        // createBitmap makes a copy because setDrawingCacheEnabled(false) below releases the
        // cached bitmap; returning getDrawingCache directly would hand out a bitmap the view
        // discards.
        Bitmap bitmap = Bitmap.createBitmap(ll_save_content.getDrawingCache());
        // 禁用DrawingCache
        ll_save_content.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
