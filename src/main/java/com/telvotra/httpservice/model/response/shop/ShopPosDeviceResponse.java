/*
 * Models one smart POS device of a shop and makes it Parcelable: its activation state, role,
 * identifiers, print and voice settings, and version strings. String constants name the
 * activeStatus and deviceRole values, and isMaster is the only derived check. writeToParcel and
 * the protected Parcel constructor mirror each other field for field, mixing strings and ints, and
 * CREATOR uses that constructor to rebuild instances.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 类描述: 智能POS设备信息
 */
public class ShopPosDeviceResponse implements Parcelable{

    /**
     * Values of activeStatus; nothing in this class compares against them, so callers do any
     * matching.
     */
    public static final String ACTIVE_STATUS_ACTIVE = "ACTIVE";
    public static final String ACTIVE_STATUS_NOT_ACTIVE = "NOT_ACTIVE";
    public static final String ACTIVE_STATUS_DISABLE = "DISABLE";

    /**
     * Values of deviceRole; only DEVICE_ROLE_MASTER is used here, by isMaster.
     */
    public static final String DEVICE_ROLE_MASTER = "MASTER";
    public static final String DEVICE_ROLE_NOT_MASTER = "NOT_MASTER";


    /*激活状态: ACTIVE:已经激活NOT_ACTIVE:"未激活 DISABLE:不可用*/
    private String activeStatus;
    /*设备角色: MASTER 主机 NOT_MASTER用户 没有配置设备*/
    private String deviceRole;
    /*设备类型id:POS设备主键*/
    private String equipmentId;
    /*商户id*/
    private int merchantId;
    /*开单播报状态 ENABLE"开启 OPEN"开启*/
    private String openPrintedStatus;
    /*POS版本*/
    private String posVersion;
    /*备注*/
    private String remark;
    /**
     * Unlike the string identifiers, merchantId and shopId are ints, so an instance built with the
     * no-argument constructor reports 0 for them until a setter runs.
     */
    private int shopId;
    /*设备序列号*/
    private String snNum;
    /*打印张数*/
    private int ticketPrintNum;
    /*版本号*/
    private String version;
    /*语音设置状态: ENABLE"开启 OPEN"开启*/
    private String voicedStatus;

    public boolean isMaster() {
        // Null-safe, case-sensitive comparison: "MASTER" gives true, while "NOT_MASTER", "master"
        // or a null role give false.
        return TextUtils.equals(deviceRole,ShopPosDeviceResponse.DEVICE_ROLE_MASTER);
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getDeviceRole() {
        return deviceRole;
    }

    public void setDeviceRole(String deviceRole) {
        this.deviceRole = deviceRole;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getOpenPrintedStatus() {
        return openPrintedStatus;
    }

    public void setOpenPrintedStatus(String openPrintedStatus) {
        this.openPrintedStatus = openPrintedStatus;
    }

    public String getPosVersion() {
        return posVersion;
    }

    public void setPosVersion(String posVersion) {
        this.posVersion = posVersion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public int getTicketPrintNum() {
        return ticketPrintNum;
    }

    public void setTicketPrintNum(int ticketPrintNum) {
        this.ticketPrintNum = ticketPrintNum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVoicedStatus() {
        return voicedStatus;
    }

    public void setVoicedStatus(String voicedStatus) {
        this.voicedStatus = voicedStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order with typed writes. The constructor must use the same
        // read type at each position, because reading an int where a string was written, or the
        // reverse, misaligns every later field.
        dest.writeString(this.activeStatus);
        dest.writeString(this.deviceRole);
        dest.writeString(this.equipmentId);
        dest.writeInt(this.merchantId);
        dest.writeString(this.openPrintedStatus);
        dest.writeString(this.posVersion);
        dest.writeString(this.remark);
        dest.writeInt(this.shopId);
        dest.writeString(this.snNum);
        // ticketPrintNum is stored as a plain int, so the parcel keeps whatever count was set,
        // including 0 or a negative value.
        dest.writeInt(this.ticketPrintNum);
        dest.writeString(this.version);
        dest.writeString(this.voicedStatus);
    }

    public ShopPosDeviceResponse() {
    }

    /**
     * Reads back the twelve values written by writeToParcel in the same sequence: nine strings and
     * three ints.
     */
    protected ShopPosDeviceResponse(Parcel in) {
        this.activeStatus = in.readString();
        this.deviceRole = in.readString();
        this.equipmentId = in.readString();
        this.merchantId = in.readInt();
        this.openPrintedStatus = in.readString();
        this.posVersion = in.readString();
        this.remark = in.readString();
        this.shopId = in.readInt();
        this.snNum = in.readString();
        this.ticketPrintNum = in.readInt();
        this.version = in.readString();
        this.voicedStatus = in.readString();
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances and typed
     * arrays when the object arrives in a Bundle or Intent.
     */
    public static final Creator<ShopPosDeviceResponse> CREATOR = new Creator<ShopPosDeviceResponse>() {
        @Override
        public ShopPosDeviceResponse createFromParcel(Parcel source) {
            return new ShopPosDeviceResponse(source);
        }

        @Override
        public ShopPosDeviceResponse[] newArray(int size) {
            return new ShopPosDeviceResponse[size];
        }
    };
}
