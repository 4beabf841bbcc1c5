/*
 * Text weight choices; parsers map these to printer styles.
 */
package com.dravivan.print.metadata.enums;

/**
 * 字体的格式
 */

public enum FontStyle {

    /**
     * Also the default set by PrintText and its builder.
     */
    REGULAR,// default

    BOLD,

}
