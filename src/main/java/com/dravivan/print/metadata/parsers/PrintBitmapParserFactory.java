/*
 * Picks the bitmap parser from the config's link type and, for built-in printers, its device type.
 * USB and WIFI use the default parser. INNER uses the New Land or Rockchip parser, and any inner
 * device not listed also gets New Land. CENTERM and link types not listed return null. cfg must be
 * non-null, and its link type must be non-null too, since a switch on a null enum throws
 * NullPointerException.
 */
package com.dravivan.print.metadata.parsers;

import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.metadata.PrintBitmap;
import com.dravivan.print.metadata.parsers.impl.DefaultPrintBitmapParser;
import com.dravivan.print.metadata.parsers.pos.NewLandPrintBitmapParser;
import com.dravivan.print.metadata.parsers.pos.RockchipPrintBitmapParser;

public class PrintBitmapParserFactory<T> extends AbstractParserFactory {


    @Override
    public IParser<T, PrintBitmap> create(IPrinterConfig cfg) {

        IPrintBitmapParser parser = null;
        switch (cfg.getLinkType()) {
            case INNER:
                switch (cfg.getDeviceType()) {
                    case NEW_LAND:
                        parser = new NewLandPrintBitmapParser();
                        break;
                    // CENTERM leaves parser null, so the caller gets null for this device.
                    case CENTERM:
                        break;
                    case ROCK_CHIP:
                        parser = new RockchipPrintBitmapParser();
                        break;
                    // Inner devices with no case of their own fall back to the New Land parser.
                    default:
                        parser = new NewLandPrintBitmapParser();
                        break;
                }


                break;
            case USB:
            case WIFI:
                parser = new DefaultPrintBitmapParser();
                break;
            // Any other link type returns null.
            default:
                break;
        }
        return parser;
    }
}
