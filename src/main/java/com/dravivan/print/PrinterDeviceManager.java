/*
 * Detects the device maker from the Android build info, maps it to a printer DeviceType and passes
 * that type with the Context to PrinterFactory to set up the built-in printer.
 */
package com.dravivan.print;

import android.content.Context;
import android.os.Build;

import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.factory.PrinterFactory;

public class PrinterDeviceManager {

    private static final String DEVICE_TYPE_NEWLAND = "NEWLAND";
    private static final String DEVICE_TYPE_CENTERM = "CENTERM";
    private static final String DEVICE_TYPE_ROCKCHIP = "ROCKCHIP";
    private static final String DEVICE_TYPE_UNKNOWN = "UNKNOWN";

    private static PrinterDeviceManager instance = null;

    /**
     * Lazily creates one shared instance under the class lock.
     */
    public static PrinterDeviceManager getInstance() {
        synchronized (PrinterDeviceManager.class) {
            if (instance == null) {
                instance = new PrinterDeviceManager();
            }
            return instance;
        }
    }

    /**
     * A null context does nothing.
     */
    public synchronized void init(Context context) {
        if (context != null) {
            // Upper-casing makes the maker match case-insensitive.
            String s = Build.MANUFACTURER.toUpperCase();
            IPrinterConfig.DeviceType deviceType;
            if (DEVICE_TYPE_NEWLAND.equals(s)) {
                deviceType = IPrinterConfig.DeviceType.NEW_LAND;
            } else if (DEVICE_TYPE_CENTERM.equals(s)) {
                deviceType = IPrinterConfig.DeviceType.CENTERM;
            } else if (DEVICE_TYPE_ROCKCHIP.equals(s)) {
                deviceType = IPrinterConfig.DeviceType.ROCK_CHIP;
            } else if (DEVICE_TYPE_UNKNOWN.equals(s)) {
                deviceType = IPrinterConfig.DeviceType.UNKNOWN;
            } else {
                deviceType = IPrinterConfig.DeviceType.UNKNOWN;
            }
            // Called on every non-null init, so repeated calls initialize the printer again.
            PrinterFactory.initInnerPrinter(deviceType, context);
        }

    }
}
