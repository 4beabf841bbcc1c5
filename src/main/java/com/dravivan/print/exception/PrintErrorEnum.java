/*
 * Fixes the set of printer failure kinds, each carrying a constant user-facing message returned by
 * getMessage.
 */
package com.dravivan.print.exception;

/**
 * 打印错误类型，message 即 PrintException 的说明
 */
public enum PrintErrorEnum {

    PRINTER_LINK_TIME_OUT("连接打印机超时"),
    PRINT_UNKNOWN_EXCEPTION("打印机连接异常");

    private final String message;

    PrintErrorEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
