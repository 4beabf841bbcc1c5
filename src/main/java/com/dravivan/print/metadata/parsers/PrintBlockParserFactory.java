/*
 * Gives the default block parser for USB and WIFI links. Every other link type, INNER included,
 * gets null.
 */
package com.dravivan.print.metadata.parsers;

import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.metadata.PrintBlock;
import com.dravivan.print.metadata.parsers.impl.DefaultPrintBlockParser;

public class PrintBlockParserFactory<T> extends AbstractParserFactory {
    @Override
    public IParser<T, PrintBlock> create(IPrinterConfig cfg) {
        IPrintBlockParser parser = null;
        // A null config or null link type throws NullPointerException here.
        switch (cfg.getLinkType()) {
            case USB:
            case WIFI:
                parser = new DefaultPrintBlockParser();
                break;
            default:
                break;
        }
        return parser;
    }
}
