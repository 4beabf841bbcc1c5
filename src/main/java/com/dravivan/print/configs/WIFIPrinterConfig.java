/*
 * Settings for a printer reached over a network socket. The link type is always WIFI, whatever
 * setLinkType stored, and SocketPrinter connects to the host and port held here.
 */
package com.dravivan.print.configs;

public class WIFIPrinterConfig extends BasePrinterConfig {

    /** IP类型 */
    private String wifiIpAddress;

    /** PORT类型 */
    private Integer wifiPort;

    @Override
    public LinkType getLinkType() {
        return LinkType.WIFI;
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
