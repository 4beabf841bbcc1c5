/*
 * Converts between Bitmap and Drawable. Any drawable that is not already a bitmap is drawn onto a
 * new ARGB_8888 bitmap at its intrinsic size.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap 与 Drawable 互转
 */
public class BitmapUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own bitmap rather than a copy, so changes to the result
        // show in the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 形状等没有固有尺寸的 drawable 按 1x1 画
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawables paint inside their bounds, so the bounds must match the bitmap before draw is
        // called.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmap2Drawable(Bitmap bitmap, Context context) {
        // Passing the resources lets the drawable scale the bitmap for the screen density.
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
