/*
 * Mutable holder for the settings that IPrinterConfig exposes: link type, printer type, brand,
 * paper width and device type. Each getter returns its field as last set, and a field never set
 * stays null.
 */
package com.dravivan.print.configs;

/**
 * 打印机基本设置
 */
public class BasePrinterConfig implements IPrinterConfig {

    /** 连接类型 */
    protected LinkType linkType;

    /** 打印机类型 */
    protected PrinterType printerType;

    /** 打印机品牌 */
    protected PrinterBrand printerBrand;

    /** 支持纸类型 58MM/76MM/80MM */
    protected PaperType paperType;

    /** 设备类型 */
    protected DeviceType deviceType;

    /**
     * Subclasses may override this to report a fixed link type instead of the field, as
     * WIFIPrinterConfig does. PrinterFactory picks the printer from the value returned here.
     */
    @Override
    public LinkType getLinkType() {
        return this.linkType;
    }

    @Override
    public PrinterType getPrinterType() {
        return printerType;
    }

    @Override
    public PrinterBrand getPrinterBrand() {
        return printerBrand;
    }

    @Override
    public PaperType getPaperType() {
        return paperType;
    }

    @Override
    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setLinkType(LinkType linkType) {
        this.linkType = linkType;
    }

    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    public void setPrinterBrand(PrinterBrand printerBrand) {
        this.printerBrand = printerBrand;
    }

    public void setPaperType(PaperType paperType) {
        this.paperType = paperType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }
}
