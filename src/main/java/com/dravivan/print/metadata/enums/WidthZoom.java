/*
 * Maps each width multiple to its code, the multiple minus one moved into the upper four bits, so
 * MUL_4 gives 0x30.
 */
package com.dravivan.print.metadata.enums;

/**
 * 字体宽度倍数，value 为 GS ! n 的高四位
 */
public enum WidthZoom {

    MUL_1(0x00), MUL_2(0x10), MUL_3(0x20), MUL_4(0x30),
    MUL_5(0x40), MUL_6(0x50), MUL_7(0x60), MUL_8(0x70);

    private final int value;

    WidthZoom(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
