/*
 * Read-only view of a printer's settings, plus the enums that its getters return for paper width,
 * brand, print method, link type and device type.
 */
package com.dravivan.print.configs;

public interface IPrinterConfig {

    public LinkType getLinkType();

    public PrinterType getPrinterType();

    public PrinterBrand getPrinterBrand();

    public PaperType getPaperType();

    DeviceType getDeviceType();

    public static enum PaperType {
        MM_58,
        MM_76,
        MM_80
    }

    public static enum PrinterBrand {
        DEFAULT,
        G_PRINTER,
        X_PRINTER,
        E_PRINTER
    }

    public static enum PrinterType {
        NEEDLE,//针打打印机
        THERMOSENSITIVE//热敏打印机
    }

    /**
     * PrinterFactory keeps one cached printer per value here, and builds one only for WIFI.
     */
    public static enum LinkType {
        INNER,
        WIFI,
        USB,
        BLUE_TOOTH
    }

    enum DeviceType {
        NEW_LAND,
        CENTERM,
        ROCK_CHIP,
        UNKNOWN
    }
}
