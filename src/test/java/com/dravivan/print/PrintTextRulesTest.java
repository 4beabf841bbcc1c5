/*
 * Parses single PrintText values with DefaultPrintTextParser and pins byte rules the receipts
 * depend on: how text is encoded, which mode bytes a zoom produces, and what an empty text yields.
 */
package com.dravivan.print;

import com.dravivan.print.metadata.PrintText;
import com.dravivan.print.metadata.enums.HeightZoom;
import com.dravivan.print.metadata.enums.WidthZoom;
import com.dravivan.print.metadata.parsers.impl.DefaultPrintTextParser;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

/**
 * Rules of the text parser that the receipts rest on.
 */
public class PrintTextRulesTest {

    private static byte[] parse(PrintText text) {
        return new DefaultPrintTextParser().parse(text);
    }

    @Test
    public void chineseTextIsSentAsGbk() {
        byte[] bytes = parse(PrintText.PrintTextBuilder.create("宫保鸡丁").build());
        byte[] gbk = {(byte) 0xB9, (byte) 0xAC, (byte) 0xB1, (byte) 0xA3, (byte) 0xBC, (byte) 0xA6, (byte) 0xB6, (byte) 0xA1};
        // Only the tail is compared, because the parser writes its formatting commands before the
        // text.
        assertArrayEquals(gbk, Arrays.copyOfRange(bytes, bytes.length - gbk.length, bytes.length));
    }

    @Test
    public void doubleHeightOnlySetsHeightBitsInBothModes() {
        byte[] bytes = parse(PrintText.PrintTextBuilder.create("高").withWidthZoom(WidthZoom.MUL_1)
                .withHeightZoom(HeightZoom.MUL_2).build());
        // ESC ! 16 (double height) and FS ! 8 (Chinese double height) right before the text.
        byte[] modes = {0x1B, 0x21, 16, 0x1C, 0x21, 8};
        // The one character takes the last two bytes, so the six mode bytes are read from the
        // range that ends just before them.
        assertArrayEquals(modes, Arrays.copyOfRange(bytes, bytes.length - 2 - modes.length, bytes.length - 2));
    }

    @Test
    public void emptyTextPrintsNothing() {
        // The result is null, not an empty array, so callers must check before sending.
        assertNull(parse(PrintText.PrintTextBuilder.create("").build()));
    }
}
