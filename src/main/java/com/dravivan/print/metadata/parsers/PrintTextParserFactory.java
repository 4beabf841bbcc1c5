/*
 * Mirrors the bitmap factory for text: USB and WIFI get the default text parser. INNER gets the
 * New Land or Rockchip parser by device type, with New Land for inner devices not listed. CENTERM
 * and other link types give null. So callers should expect a null parser, for example an INNER
 * CENTERM config. A null config or link type throws.
 */
package com.dravivan.print.metadata.parsers;

import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.parsers.impl.DefaultPrintTextParser;
import com.dravivan.print.metadata.parsers.pos.NewLandPrintTextParser;
import com.dravivan.print.metadata.parsers.pos.RockchipPrintTextParser;

public class PrintTextParserFactory<T> extends AbstractParserFactory {
    @Override
    public IParser<T, PrintText> create(IPrinterConfig cfg) {

        IPrintTextParser parser = null;
        switch (cfg.getLinkType()) {
            case INNER:
                switch (cfg.getDeviceType()) {
                    case NEW_LAND:
                        parser = new NewLandPrintTextParser();
                        break;
                    // Left unset, so create returns null for CENTERM.
                    case CENTERM:
                        break;
                    case ROCK_CHIP:
                        parser = new RockchipPrintTextParser();
                        break;
                    // Inner device types without their own case reuse the New Land text parser.
                    default:
                        parser = new NewLandPrintTextParser();
                        break;
                }


                break;
            case USB:
            case WIFI:
                parser = new DefaultPrintTextParser();
                break;
            // Link types other than INNER, USB and WIFI return null.
            default:
                break;
        }
        return parser;
    }
}
