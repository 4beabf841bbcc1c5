// Stand-in for the XPrinter SDK's 58 mm command builder (net.xprinter.utils): returns ESC/POS bytes.
package net.xprinter.utils;

import java.nio.charset.Charset;

public class DataForSendToPrinterXp58 {

    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** FS & 进入汉字模式 */
    public static byte[] selectChineseCharModel() {
        return new byte[]{0x1C, 0x26};
    }

    /** GS ! n */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** ESC a n */
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /** ESC 3 n */
    public static byte[] setLineSpaceing(int n) {
        return new byte[]{0x1B, 0x33, (byte) n};
    }

    /** ESC d n */
    public static byte[] printAndFeedForward(int n) {
        return new byte[]{0x1B, 0x64, (byte) n};
    }

    /** 文本按 GBK 编码 */
    public static byte[] strTobytes(String str) {
        return str.getBytes(Charset.forName("GBK"));
    }
}
