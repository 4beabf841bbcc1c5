package com.dravivan.print.factory;

/**
 * Ordinals run 0 to 7 in declaration order, and the numbers in the comments cite them. Reordering
 * breaks that.
 */
public enum PrinterStatusEnum {

    /**
     * 打印机连接中 , 1
     * 打印机已连接
     */
    UN_CONNECT, CONNECTING, CONNECTED,
    /**
     * 打印机连接失败 , 3
     * 打印中 , 4
     * 打印成功
     */
    CONNECT_FAILED, PRINTING, PRINT_SUCCESS,
    /**
     * 打印失败 , 6
     * 打印机断开中。。 , 7
     */
    PRINT_FAILED, DISCONNECTING;
}
