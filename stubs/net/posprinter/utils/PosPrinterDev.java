// Stand-in for the PosPrinter SDK's device lookup (net.posprinter.utils.PosPrinterDev). This host has
// no USB printer: the attached "USB" printers are the host:port addresses listed, comma-separated, in
// the system property posprinter.usb (none when unset).
package net.posprinter.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PosPrinterDev {

    public static List<String> GetUsbPathNames(Context context) {
        List<String> names = new ArrayList<>();
        for (String name : System.getProperty("posprinter.usb", "").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }
}
