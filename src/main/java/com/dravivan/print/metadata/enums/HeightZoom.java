/*
 * Maps each height multiple to its code, one less than the multiple, so MUL_4 gives 3; eight times
 * is the largest.
 */
package com.dravivan.print.metadata.enums;

/**
 * 字体高度倍数，value 为 GS ! n 的低四位
 */
public enum HeightZoom {

    MUL_1(0x00), MUL_2(0x01), MUL_3(0x02), MUL_4(0x03),
    MUL_5(0x04), MUL_6(0x05), MUL_7(0x06), MUL_8(0x07);

    private final int value;

    HeightZoom(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
