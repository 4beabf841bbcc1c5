/*
 * Text parser whose parse delegates straight to DefaultPrintTextParser, yielding exactly the same
 * GBK command bytes.
 */
package com.dravivan.print.metadata.parsers.impl;

import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.parsers.IPrintTextParser;

public class EPrintTextParser extends DefaultPrintTextParser implements IPrintTextParser<byte[]> {
    @Override
    public byte[] parse(PrintText item) {
        return super.parse(item);
    }
}
