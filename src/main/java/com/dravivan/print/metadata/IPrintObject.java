/*
 * Contract for anything handed to the printer pipeline: a content payload plus the configuration
 * used to pick its parser.
 */
package com.dravivan.print.metadata;

import com.dravivan.print.configs.IPrinterConfig;

/**
 *  表示实现该接口的类 的子类 所包含的数据是要传递给打印机的数据类型
 * 而不是本身单纯的数据
 *
 * @param <D>
 */

public interface IPrintObject<D> {


    D getPrintContent();

    IPrinterConfig getConfig();

    void setPrintContent(Object content);

    void setConfig(IPrinterConfig config);
}
