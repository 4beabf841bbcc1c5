/*
 * Block parser that returns the given block itself, unchanged, instead of converting it to printer
 * bytes.
 */
package com.dravivan.print.metadata.parsers.pos;

import com.dravivan.print.metadata.PrintBlock;
import com.dravivan.print.metadata.parsers.IPrintBlockParser;

@Deprecated
public class EmptyPrintBlockParser implements IPrintBlockParser<PrintBlock> {
    @Override
    public PrintBlock parse(PrintBlock item) {
        return item;
    }
}
