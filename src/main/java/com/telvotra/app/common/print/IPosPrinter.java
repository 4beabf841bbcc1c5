package com.telvotra.app.common.print;

import java.util.List;

/**
 * 终端
 */
public interface IPosPrinter {

     /**
      * Device type name constants shared by printer implementations.
      */
     String DEVICE_TYPE_NEWLAND = "NEWLAND";

     String DEVICE_TYPE_ROCKCHIP = "ROCKCHIP";

     String DEVICE_TYPE_CENTERM = "CENTERM";

     String DEVICE_TYPE_UNKNOWN = "UNKNOWN";


    void onDestroy();

    /**
     * 打印
     *
     * @param models   内容
     * @param times    打印次数
     * @param listener 回调监听
     */
    void print(List<PrinterModel> models, int times, OnPrintListener listener);

    void testConnet(OnPrintListener listener);

}
