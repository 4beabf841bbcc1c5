/*
 * Carries a bitmap to be printed, kept in its own field rather than in the inherited content slot.
 */
package com.dravivan.print.metadata;

import android.graphics.Bitmap;

/**
 * 打印bitmap
 * <p>
 * PrintBitmap 只是标注了一个打印图片的意图
 */

public class PrintBitmap extends BasePrintData {

    Bitmap bitmap;


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
