/*
 * Adds per-item formatting to the base text or image item: bold, alignment, underline, font type
 * and size, each a plain int stored by its setter without range checks. All start at 0, which for
 * alignment means left.
 */
package com.dravivan.print.metadata.items;

/**
 * 瑞芯微(Rockchip)内置打印机数据项：加粗、对齐、下划线、字体和字号
 */
public class RockchipPrinterDataItem extends BasePrinterDataItem {

    private int bold;

    /** 0 左 1 中 2 右 */
    private int alignType;

    private int underline;

    private int fontType;

    private int fontSize;

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
