/*
 * Horizontal placement of a text run on the printed line.
 */
package com.dravivan.print.metadata.enums;

/**
 * 左中右
 */

public enum TextAlign {
    LEFT, CENTER, RIGHT
}
