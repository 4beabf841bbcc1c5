/*
 * Returns one shared IPrinter per link type, cached in a static map so that later configs with the
 * same link type reuse the same instance. The lookup runs under both the class lock and the map's
 * own lock.
 */
package com.dravivan.print.factory;

import android.content.Context;

import com.dravivan.print.configs.IPrinterConfig;

import java.util.HashMap;

public class PrinterFactory {

    protected static HashMap<IPrinterConfig.LinkType, IPrinter> printerInstances;

    static {
        printerInstances = new HashMap<>();
    }

    public static void initInnerPrinter(IPrinterConfig.DeviceType deviceType, Context context) {
    }

    public static synchronized IPrinter create(IPrinterConfig config) {

        if (config == null) {
            return null;
        }

        IPrinter iPrinter = null;
        synchronized (printerInstances) {
            IPrinterConfig.LinkType linkType = config.getLinkType();
            // The key may be present with a null value, because null is stored for link types that
            // build no printer. The null check below then runs the switch again.
            if (printerInstances.containsKey(linkType)) {
                iPrinter = printerInstances.get(linkType);
            }
            if (iPrinter == null) {
                switch (linkType) {
                    case INNER:
                        break;
                    case WIFI:
                        iPrinter = new SocketPrinter();
                        break;
                    case USB:
                        break;
                    case BLUE_TOOTH:
                        break;
                }
                printerInstances.put(linkType, iPrinter);
            }
        }
        return iPrinter;
    }
}
