/*
 * Converts a text item into a printer data item instead of command bytes. The text, a text flag,
 * width and height zoom and line spacing are copied across. The data item is also stored on the
 * text item as its print content and returned.
 */
package com.dravivan.print.metadata.parsers.pos;

import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.enums.FontStyle;
import com.dravivan.print.metadata.enums.TextAlign;
import com.dravivan.print.metadata.items.NewLandPrinterDataItem;
import com.dravivan.print.metadata.parsers.IPrintTextParser;

public class NewLandPrintTextParser implements IPrintTextParser<NewLandPrinterDataItem> {

    @Override
    public NewLandPrinterDataItem parse(PrintText item) {

        NewLandPrinterDataItem textItem = new NewLandPrinterDataItem();
        textItem.isText = true;
        textItem.setText(item.getText());
        if (FontStyle.BOLD.equals(item.getFontStyle())) {

        } else if (FontStyle.REGULAR.equals(item.getFontStyle())) {

        }

        if (item.getTextAlign() != null) {
            if (TextAlign.LEFT.equals(item.getTextAlign())) {

            } else if (TextAlign.CENTER.equals(item.getTextAlign())) {

            } else if (TextAlign.RIGHT.equals(item.getTextAlign())) {

            }
        }

        if (item.getLeftSpace() > 0) {

        }

        if (item.getRightSpace() > 0) {

        }

        if (item.getLineSpacing() > 0) {

        }

        if (item.underline) {

        }

        // Zoom values and line spacing are copied as they are, so a null zoom or a zero spacing
        // reaches the data item unchanged.
        textItem.setWidthZoom(item.getWidthZoom());
        textItem.setHeightZoom(item.getHeightZoom());
        textItem.setLineSpace(item.getLineSpacing());
        item.setPrintContent(textItem);

        return textItem;
    }
}
