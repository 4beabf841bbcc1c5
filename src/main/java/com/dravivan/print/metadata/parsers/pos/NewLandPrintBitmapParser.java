/*
 * Wraps a bitmap for a data-item printer path. The item's bitmap goes into a new printer data
 * item, with no conversion to bytes and no change to the input.
 */
package com.dravivan.print.metadata.parsers.pos;

import com.dravivan.print.metadata.PrintBitmap;
import com.dravivan.print.metadata.items.NewLandPrinterDataItem;
import com.dravivan.print.metadata.parsers.IPrintBitmapParser;

public class NewLandPrintBitmapParser implements IPrintBitmapParser<NewLandPrinterDataItem> {
    @Override
    public NewLandPrinterDataItem parse(PrintBitmap item) {

        NewLandPrinterDataItem printerDataItem = new NewLandPrinterDataItem();
        printerDataItem.setBitmap(item.getBitmap());

        return printerDataItem;
    }
}
