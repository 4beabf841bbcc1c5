/*
 * Produces no printer data for a bitmap: parse ignores its item and always returns a new
 * zero-length array.
 */
package com.dravivan.print.metadata.parsers.impl;

import com.dravivan.print.metadata.PrintBitmap;
import com.dravivan.print.metadata.parsers.IPrintBitmapParser;

public class DefaultPrintBitmapParser implements IPrintBitmapParser<byte[]> {

    @Override
    public byte[] parse(PrintBitmap item) {
        byte[] buffer = new byte[0];
        return buffer;
    }
}
