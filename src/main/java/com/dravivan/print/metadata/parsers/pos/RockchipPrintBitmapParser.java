/*
 * Wraps a bitmap for a data-item printer path. The item's bitmap is set on a new printer data
 * item, which is returned; no bytes are produced and the input is not modified.
 */
package com.dravivan.print.metadata.parsers.pos;

import com.dravivan.print.metadata.PrintBitmap;
import com.dravivan.print.metadata.items.RockchipPrinterDataItem;
import com.dravivan.print.metadata.parsers.IPrintBitmapParser;

public class RockchipPrintBitmapParser implements IPrintBitmapParser<RockchipPrinterDataItem> {
    @Override
    public RockchipPrinterDataItem parse(PrintBitmap item) {

        RockchipPrinterDataItem printerDataItem = new RockchipPrinterDataItem();
        printerDataItem.setBitmap(item.getBitmap());

        return printerDataItem;
    }
}
