/*
 * Makes QR code bitmaps and combines them with other images. encode asks ZXing for a bit matrix
 * with UTF-8 text, a chosen error-correction level and a one-module margin. toBitmap turns it into
 * black on transparent, and drawBitmap puts it on white or onto a template with a table name.
 * layoutView and loadBitmapFromView together render a view that is not attached to a window into a
 * bitmap: lay the view out first, then draw it.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成与合成
 */
public class ZXingUtils {

    /**
     * 生成黑码透明底的二维码；内容为空、尺寸不合法或编码失败时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // Empty content or a size of 0 or less returns null before ZXing is called.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Level M is enough for a plain code with nothing covering it.
            return toBitmap(encode(content, width, height, ErrorCorrectionLevel.M));
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * 生成中间带 logo 的二维码（高容错），logo 边长为码宽的 1/5
     */
    public static Bitmap createCode(String content, Bitmap logo) throws WriterException {
        // The size is fixed at 300 px; unlike createQRImage, encoding errors are thrown to the
        // caller.
        int size = 300;
        // Level H is used because the logo covers the middle of the code and the code has to scan
        // without it.
        Bitmap qr = toBitmap(encode(content, size, size, ErrorCorrectionLevel.H));
        Bitmap result = drawBitmap(qr);
        if (logo != null) {
            Canvas canvas = new Canvas(result);
            int logoSize = size / 5;
            // With size 300 the logo is 60 px and left is 120, so it fills the rectangle from 120
            // to 180 on both axes, in the center.
            int left = (size - logoSize) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return result;
    }

    /**
     * 把二维码画到白底上（透明处变白），便于保存和分享；null 原样返回 null
     */
    public static Bitmap drawBitmap(Bitmap qrcode) {
        if (qrcode == null) {
            return null;
        }
        // A new bitmap is made, so the input QR bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(qrcode.getWidth(), qrcode.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(qrcode, 0, 0, null);
        return result;
    }

    /**
     * 按模板配置把二维码和桌台名合成到模板图上：二维码缩放到 qrcodeWidth x qrcodeHeight 放在
     * (qrcodeX, qrcodeY)；桌台名在 (deskTextX, deskTextY) 起的 deskTextWidth x deskTextHeight 区域里居中。
     * 模板或二维码为 null 时返回 null。
     */
    public static Bitmap drawBitmap(Bitmap template, Bitmap qrcode, int qrcodeWidth, int qrcodeHeight,
                                    int qrcodeX, int qrcodeY, String deskName, int deskTextX, int deskTextY,
                                    int deskTextWidth, int deskTextHeight, int deskTextSize, String deskTextColor) {
        if (template == null || qrcode == null) {
            return null;
        }
        // The template is copied as a mutable bitmap, because a Canvas needs one and the caller's
        // template must stay untouched.
        Bitmap result = template.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Passing a null source rectangle scales the whole QR bitmap into the destination
        // rectangle.
        canvas.drawBitmap(qrcode, null, new Rect(qrcodeX, qrcodeY, qrcodeX + qrcodeWidth, qrcodeY + qrcodeHeight), null);
        if (!TextUtils.isEmpty(deskName)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(deskTextSize);
            paint.setColor(parseColor(deskTextColor));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline is chosen so that the text is centered vertically in the box. For
            // example, with deskTextY 500, height 80, ascent -30 and descent 8, the baseline is
            // 500 + 40 + 11 = 551.
            float baseline = deskTextY + deskTextHeight / 2f - (fm.ascent + fm.descent) / 2f;
            // Center alignment makes x the middle of the text, so half the box width is added to
            // deskTextX.
            canvas.drawText(deskName, deskTextX + deskTextWidth / 2f, baseline, paint);
        }
        return result;
    }

    /**
     * 不在窗口里的视图按屏幕宽度测量并布局，之后才能 loadBitmapFromView
     */
    public static void layoutView(Context context, View view) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // Layout gives the view the measured size that loadBitmapFromView then reads.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 把已布局的视图画成图片（白底）
     */
    public static Bitmap loadBitmapFromView(View view) {
        // A bitmap cannot have a width or height of 0, so a view that was never laid out gives a
        // 1x1 image.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static BitMatrix encode(String content, int width, int height, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A margin of 1 keeps a one-module quiet zone, which is narrower than ZXing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so (x, y) is at index y * width + x; set modules
                // become black and the rest transparent.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                // A missing leading # is added, so "ff0000" is read as red. Empty or unparseable
                // values fall through to black.
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.BLACK;
    }
}
