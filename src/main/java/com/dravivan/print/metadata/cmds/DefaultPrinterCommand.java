/*
 * Builds the raw byte sequences for single printer control commands; each method returns a new
 * array that the caller writes to the printer in order, with text bytes between them. Numeric
 * arguments are narrowed with a byte cast, so only their low eight bits reach the printer; 300 is
 * sent as 44.
 */
package com.dravivan.print.metadata.cmds;

/**
 * ESC/POS 打印机指令
 */
public class DefaultPrinterCommand {

    private static final byte ESC = 0x1B;
    private static final byte FS = 0x1C;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    /** ESC @ 初始化打印机 */
    public static byte[] initializePrinter() {
        return new byte[]{ESC, '@'};
    }

    /** LF 打印并换行 */
    public static byte[] printAndFeedLine() {
        return new byte[]{LF};
    }

    /** ESC d n 打印并进纸 n 行 */
    public static byte[] printAndFeedForward(int n) {
        return new byte[]{ESC, 'd', (byte) n};
    }

    /** ESC 2 默认行间距 */
    public static byte[] setDefultLineSpacing() {
        return new byte[]{ESC, '2'};
    }

    /** ESC 3 n 行间距 */
    public static byte[] setLineSpaceing(int n) {
        return new byte[]{ESC, '3', (byte) n};
    }

    /** ESC E n 加粗 1 / 取消 0 */
    public static byte[] selectOrCancelBoldModel(int n) {
        return new byte[]{ESC, 'E', (byte) n};
    }

    /** ESC - n 下划线 */
    public static byte[] selectOrCancelUnderlineModel(int n) {
        return new byte[]{ESC, '-', (byte) n};
    }

    /** ESC a n 对齐：0/48 左，1/49 中，2/50 右 */
    public static byte[] selectAlignment(int n) {
        return new byte[]{ESC, 'a', (byte) n};
    }

    /** GS L nL nH 左边距 */
    public static byte[] setLeftMargin(short n) {
        // The margin goes out as two bytes, low first and then high; 300 gives 44 and 1, since 1
        // times 256 plus 44 is 300.
        return new byte[]{GS, 'L', (byte) n, (byte) (n >> 8)};
    }

    /** ESC SP n 字符右间距 */
    public static byte[] setCharRightSpace(int n) {
        return new byte[]{ESC, ' ', (byte) n};
    }

    /** ESC ! n 打印模式（16 倍高，32 倍宽） */
    public static byte[] selectPrintModel(int n) {
        return new byte[]{ESC, '!', (byte) n};
    }

    /** FS ! n 汉字打印模式（4 倍宽，8 倍高） */
    public static byte[] setChineseCharacterModel(int n) {
        return new byte[]{FS, '!', (byte) n};
    }

    /** GS ! n 字符大小：高四位宽度倍数，低四位高度倍数 */
    public static byte[] selectCharacterSize(int n) {
        // Combine a WidthZoom and a HeightZoom value with OR; width MUL_2 (0x10) and height MUL_3
        // (0x02) give 0x12.
        return new byte[]{GS, '!', (byte) n};
    }

    /** GS V m n 切纸（m=66 时先进纸 n 再切） */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{GS, 'V', (byte) m, (byte) n};
    }
}
