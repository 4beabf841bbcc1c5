/*
 * Relative request paths for managing shop printers under shop/printer: listing, inserting,
 * deleting, updating one printer and updating a list of printers. None takes a placeholder.
 */
package com.telvotra.httpservice.constant;

public class PrinterUrl {


    /**
     * 获取打印机列表
     */
    public final static String LIST_PRINTER = "shop/printer/listShopPrinter";

    /**
     * 添加打印机
     */
    public final static String INSERT_PRINTER = "shop/printer/insertShopPrinter";

    /**
     * 删除打印机
     */
    public final static String DELETE_PRINTER = "shop/printer/deleteShopPrinter";

    /**
     * 更新打印机数据
     */
    public final static String UPDATE_PRINTER = "shop/printer/updateShopPrinter";


    /**
     * 批量更新打印机信息
     */
    public final static String UPDATE_PRINTER_LIST = "shop/printer/updateShopPrinterList";
}
