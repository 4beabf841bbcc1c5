/*
 * Adds line spacing and width and height zoom to the base data item, for New Land printers. Each
 * field has a plain getter and setter with no checks. lineSpace starts at 0, and both zoom fields
 * start null until set.
 */
package com.dravivan.print.metadata.items;

import com.dravivan.print.metadata.enums.HeightZoom;
import com.dravivan.print.metadata.enums.WidthZoom;

/**
 * 新大陆打印机数据项，可以设置高度和宽度属性
 */

public class NewLandPrinterDataItem extends BasePrinterDataItem {

    /**
     * 方块行间距
     */
    private int lineSpace;

    /**
     * 字体宽度倍数
     */
    private WidthZoom widthZoom;

    /**
     * 字体高度倍数
     */
    private HeightZoom heightZoom;

    public int getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public WidthZoom getWidthZoom() {
        return widthZoom;
    }

    public void setWidthZoom(WidthZoom widthZoom) {
        this.widthZoom = widthZoom;
    }

    public HeightZoom getHeightZoom() {
        return heightZoom;
    }

    public void setHeightZoom(HeightZoom heightZoom) {
        this.heightZoom = heightZoom;
    }


}
