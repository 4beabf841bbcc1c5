/*
 * Converts a text item into a printer data item that carries numeric style codes instead of
 * command bytes, then stores that data item on the text item and returns it. Bold, alignment and
 * underline map to setter codes, and the font type is fixed at 0. The width and height zoom pair
 * maps to a font size.
 */
package com.dravivan.print.metadata.parsers.pos;

import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.enums.FontStyle;
import com.dravivan.print.metadata.enums.HeightZoom;
import com.dravivan.print.metadata.enums.TextAlign;
import com.dravivan.print.metadata.enums.WidthZoom;
import com.dravivan.print.metadata.items.RockchipPrinterDataItem;
import com.dravivan.print.metadata.parsers.IPrintTextParser;

public class RockchipPrintTextParser implements IPrintTextParser<RockchipPrinterDataItem> {

    @Override
    public RockchipPrinterDataItem parse(PrintText item) {

        RockchipPrinterDataItem textItem = new RockchipPrinterDataItem();
        textItem.isText = true;
        textItem.setText(item.getText());
        if (FontStyle.BOLD.equals(item.getFontStyle())) {
            // Only BOLD sets a bold code; every other style leaves the data item's default.
            textItem.setBold(2);
        } else if (FontStyle.REGULAR.equals(item.getFontStyle())) {

        }
        if (item.getTextAlign() != null) {
            if (TextAlign.LEFT.equals(item.getTextAlign())) {
                textItem.setAlignType(0);
            } else if (TextAlign.CENTER.equals(item.getTextAlign())) {
                textItem.setAlignType(1);
            } else if (TextAlign.RIGHT.equals(item.getTextAlign())) {
                textItem.setAlignType(2);
            }
        }
        if (item.getLeftSpace() > 0) {
        }
        if (item.getRightSpace() > 0) {
        }
        if (item.getLineSpacing() > 0) {
        }
        if (item.underline) {
            // Without underline no setter is called, so the data item keeps its default.
            textItem.setUnderline(4);
        }

        // 设置字体
        textItem.setFontType(0);
        // 设置字号
        int fontSize = 0;
        // Font size is mapped only when both zooms are present and at least one is MUL_2 or less.
        // MUL_1 by MUL_1 gives 0, a single MUL_2 side with the other MUL_1 gives 1, and both MUL_2
        // gives 17. Every other case leaves 0.
        if ((item.getWidthZoom() != null && item.getHeightZoom() != null) && ((item.getWidthZoom()
                .getValue() <= WidthZoom.MUL_2.getValue()) || (item.getHeightZoom()
                .getValue() <= HeightZoom.MUL_2.getValue()))) {
            //异形字
            if (item.getWidthZoom().equals(WidthZoom.MUL_1)) {
                if (item.getHeightZoom().equals(HeightZoom.MUL_1)) {
                    fontSize = 0;
                } else if (item.getHeightZoom().equals(HeightZoom.MUL_2)) {
                    fontSize = 1;
                }
            } else if (item.getWidthZoom().equals(WidthZoom.MUL_2)) {
                if (item.getHeightZoom().equals(HeightZoom.MUL_1)) {
                    fontSize = 1;
                } else if (item.getHeightZoom().equals(HeightZoom.MUL_2)) {
                    fontSize = 17;
                }
            }
        }

        textItem.setFontSize(fontSize);
        item.setPrintContent(textItem);
        return textItem;
    }
}
