/*
 * Print job for a network printer that pairs the command bytes with a printer config, built either
 * from an IP and port or from a ready IPrinterConfig.
 */
package com.telvotra.app.common.print;

import com.dravivan.print.PrintBaseModel;
import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.configs.WIFIPrinterConfig;

public class WIFIPrintData extends PrintBaseModel {
    private String wifiIpAddress;
    private Integer wifiPort;

    /**
     * Puts the IP and port only into a WIFIPrinterConfig passed to setConfig; the wifiIpAddress
     * and wifiPort fields stay null until their setters are called.
     */
    public WIFIPrintData(String wifiIpAddress, Integer wifiPort, byte[] printContent) {
        WIFIPrinterConfig wifiPrinterConfig = new WIFIPrinterConfig();
        wifiPrinterConfig.setWifiIpAddress(wifiIpAddress);
        wifiPrinterConfig.setWifiPort(wifiPort);
        setConfig(wifiPrinterConfig);
        setPrintContent(printContent);
    }

    public WIFIPrintData(IPrinterConfig printerConfig, byte[] printContent) {
        super(printerConfig, printContent);
    }

    public String getWifiIpAddress() {
        return wifiIpAddress;
    }

    public void setWifiIpAddress(String wifiIpAddress) {
        this.wifiIpAddress = wifiIpAddress;
    }

    public Integer getWifiPort() {
        return wifiPort;
    }

    public void setWifiPort(Integer wifiPort) {
        this.wifiPort = wifiPort;
    }
}
