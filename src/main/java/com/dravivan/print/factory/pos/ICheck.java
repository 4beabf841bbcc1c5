package com.dravivan.print.factory.pos;

import com.dravivan.print.exception.PrintException;

/**
 *  检查pos设备和 打印机
 */

public interface ICheck {

    /**
     * 判断设备是否打开
     * @return
     * @throws PrintException
     */
    Boolean checkDeviceStatus() throws PrintException;

    /**
     * 检查打印机是否联接
     * @return
     * @throws PrintException
     */
    Boolean checkPrintStatus() throws PrintException;
}
