// Stand-in for the XPrinter SDK's 80 mm command builder (net.xprinter.utils): returns ESC/POS bytes.
package net.xprinter.utils;

public class DataForSendToPrinterXp80 {

    /** GS V m n */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{0x1D, 0x56, (byte) m, (byte) n};
    }
}
