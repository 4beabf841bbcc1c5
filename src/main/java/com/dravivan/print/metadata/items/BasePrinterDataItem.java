/*
 * Holds one printable unit; the setters only store the value, and isText must be set separately to
 * say which field applies.
 */
package com.dravivan.print.metadata.items;

import android.graphics.Bitmap;

/**
 * 内置打印机的数据项：一段文本或一张图片
 */
public class BasePrinterDataItem {

    /**
     * 是否为文本项，图片项为 false
     */
    public boolean isText;

    protected String text;

    protected Bitmap bitmap;

    public void setText(String text) {
        this.text = text;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
