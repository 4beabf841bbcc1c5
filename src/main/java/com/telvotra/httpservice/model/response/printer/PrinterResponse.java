/*
 * Describes one printer's settings as exchanged with the service: connection fields, wifi address
 * and port, ticket size, product assignments and a local selected flag. getEnumType maps the
 * free-form type string onto one of three PrinterEnum.Type values and returns null for anything
 * else. The Parcel constructor and writeToParcel move all fields in the same fixed order. Nullable
 * Integer fields go through writeValue/readValue so null is kept, while primitive fields come back
 * as zero or false when unset.
 */
package com.telvotra.httpservice.model.response.printer;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.model.custom.PrinterEnum;

import java.util.List;

public class PrinterResponse implements Parcelable {

    private String content;
    private String brand;
    private String conectStatus;
    private String conectType;
    /**
     * Starts as UN_DEFAULT only for objects built with the no-arg constructor; the Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    private String defaultStatus = "UN_DEFAULT";
    private String type;
    private String name;
    /**
     * Boxed Integers let an absent value stay null rather than 0; deviceId and printWay below are
     * primitives and default to 0.
     */
    private Integer printerId;
    private List<String> productIds;
    private Integer shopId;
    private Integer ticketSize;
    private String version;
    private String wifiIpAddress;
    private Integer wifiPort;
    private String removeStatus;
    private String meituanProducts;
    private String elemeProducts;
    private String liziProducts;
    private int deviceId;
    private int printWay;
    /**
     * Selection state is parcelled with the other fields, so it survives being passed between
     * components.
     */
    private boolean selected;

    public PrinterResponse() {
    }

    protected PrinterResponse(Parcel in) {
        this.content = in.readString();
        this.brand = in.readString();
        this.conectStatus = in.readString();
        this.conectType = in.readString();
        this.defaultStatus = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        // readValue returns Object, so each cast must match the boxed type that writeValue wrote;
        // a null written there reads back as null.
        this.printerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productIds = in.createStringArrayList();
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ticketSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.version = in.readString();
        this.wifiIpAddress = in.readString();
        this.wifiPort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.removeStatus = in.readString();
        this.meituanProducts = in.readString();
        this.elemeProducts = in.readString();
        this.liziProducts = in.readString();
        this.deviceId = in.readInt();
        this.printWay = in.readInt();
        // Any non-zero byte reads as true, matching the 1/0 byte written for selected.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<PrinterResponse> CREATOR = new Creator<PrinterResponse>() {
        @Override
        public PrinterResponse createFromParcel(Parcel in) {
            return new PrinterResponse(in);
        }

        @Override
        public PrinterResponse[] newArray(int size) {
            return new PrinterResponse[size];
        }
    };

    /**
     * Checks KITCHEN, then TAG, then DISH, comparing each constant's name with type. Because
     * equals is called on the constant's name, a null type raises no exception and reaches the
     * null return. Example: a type equal to TAG's name returns TAG, while an unknown string
     * returns null, so callers must handle null.
     */
    public PrinterEnum.Type getEnumType(){
        if (PrinterEnum.Type.KITCHEN.getName().equals(type)){
            return PrinterEnum.Type.KITCHEN;
        }else if(PrinterEnum.Type.TAG.getName().equals(type)){
            return PrinterEnum.Type.TAG;
        }else if(PrinterEnum.Type.DISH.getName().equals(type)){
            return PrinterEnum.Type.DISH;
        }
        return null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getConectStatus() {
        return conectStatus;
    }

    public void setConectStatus(String conectStatus) {
        this.conectStatus = conectStatus;
    }

    public String getConectType() {
        return conectType;
    }

    public void setConectType(String conectType) {
        this.conectType = conectType;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPrinterId() {
        return printerId;
    }

    public void setPrinterId(Integer printerId) {
        this.printerId = printerId;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getTicketSize() {
        return ticketSize;
    }

    public void setTicketSize(Integer ticketSize) {
        this.ticketSize = ticketSize;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public String getRemoveStatus() {
        return removeStatus;
    }

    public void setRemoveStatus(String removeStatus) {
        this.removeStatus = removeStatus;
    }

    public String getMeituanProducts() {
        return meituanProducts;
    }

    public void setMeituanProducts(String meituanProducts) {
        this.meituanProducts = meituanProducts;
    }

    public String getElemeProducts() {
        return elemeProducts;
    }

    public void setElemeProducts(String elemeProducts) {
        this.elemeProducts = elemeProducts;
    }

    public String getLiziProducts() {
        return liziProducts;
    }

    public void setLiziProducts(String liziProducts) {
        this.liziProducts = liziProducts;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getPrintWay() {
        return printWay;
    }

    public void setPrintWay(int printWay) {
        this.printWay = printWay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor exactly. A new field has to be added at
        // the same position in both, or every later read shifts.
        dest.writeString(this.content);
        dest.writeString(this.brand);
        dest.writeString(this.conectStatus);
        dest.writeString(this.conectType);
        dest.writeString(this.defaultStatus);
        dest.writeString(this.type);
        dest.writeString(this.name);
        // writeValue tags the value with its type, which is what lets readValue restore either
        // null or an Integer.
        dest.writeValue(this.printerId);
        dest.writeStringList(this.productIds);
        dest.writeValue(this.shopId);
        dest.writeValue(this.ticketSize);
        dest.writeString(this.version);
        dest.writeString(this.wifiIpAddress);
        dest.writeValue(this.wifiPort);
        dest.writeString(this.removeStatus);
        dest.writeString(this.meituanProducts);
        dest.writeString(this.elemeProducts);
        dest.writeString(this.liziProducts);
        dest.writeInt(this.deviceId);
        dest.writeInt(this.printWay);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}
