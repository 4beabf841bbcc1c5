/*
 * Describes one device logged in under a merchant as a bean with getters and setters, and makes it
 * Parcelable. isMobileVersion and isOnLine compare the raw type and status strings, while selected
 * is a plain flag that is parceled with the rest. writeToParcel and the protected Parcel
 * constructor walk the same nine fields in the same order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LoginEquipmentResponse implements Parcelable {

    /*设备名*/
    private String equipmentAlias;
    /*设备类型 1- iPos  2- wPos  3- uPos  5 - iOS  6 - 安卓  */
    private String equipmentType;
    /*设备类型名 */
    private String equipmentTypeName;
    /*登录设备Id */
    private String loginEquipmentId;
    /*商户Id */
    private String merchantId;
    /*在线状态 */
    private String onlineStatus;

    /*店铺Id */
    private String shopId;
    /*sn号 */
    private String sn;
    /*是否选中 */
    private boolean selected;

    /**
     * 判断设备是否是手机
     * @return equipmentType = "5"(IOS手机),"6"(安卓手机)时,是手机pad
     */
    public boolean isMobileVersion(){
        // TextUtils.equals is null-safe, so a missing equipmentType gives false rather than an
        // exception; "5" or "6" gives true, while "1", "2" or "3" give false.
        return TextUtils.equals("5",this.equipmentType)||TextUtils.equals("6",this.equipmentType);
    }

    public boolean isOnLine() {
        // Exact, case-sensitive match: "ONLINE" gives true, while "online", an empty string or
        // null all give false.
        return TextUtils.equals("ONLINE",this.onlineStatus);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getEquipmentAlias() {
        return equipmentAlias;
    }

    public void setEquipmentAlias(String equipmentAlias) {
        this.equipmentAlias = equipmentAlias;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public String getLoginEquipmentId() {
        return loginEquipmentId;
    }

    public void setLoginEquipmentId(String loginEquipmentId) {
        this.loginEquipmentId = loginEquipmentId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }


    public LoginEquipmentResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the constructor below reads eight strings
        // and then one byte in this exact sequence, and adding or moving a field on one side only
        // shifts every later value into the wrong field.
        dest.writeString(this.equipmentAlias);
        dest.writeString(this.equipmentType);
        dest.writeString(this.equipmentTypeName);
        dest.writeString(this.loginEquipmentId);
        dest.writeString(this.merchantId);
        dest.writeString(this.onlineStatus);
        dest.writeString(this.shopId);
        dest.writeString(this.sn);
        // The flag goes out as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; a null string written there
     * comes back as null here.
     */
    protected LoginEquipmentResponse(Parcel in) {
        this.equipmentAlias = in.readString();
        this.equipmentType = in.readString();
        this.equipmentTypeName = in.readString();
        this.loginEquipmentId = in.readString();
        this.merchantId = in.readString();
        this.onlineStatus = in.readString();
        this.shopId = in.readString();
        this.sn = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<LoginEquipmentResponse> CREATOR = new Creator<LoginEquipmentResponse>() {
        @Override
        public LoginEquipmentResponse createFromParcel(Parcel source) {
            return new LoginEquipmentResponse(source);
        }

        @Override
        public LoginEquipmentResponse[] newArray(int size) {
            return new LoginEquipmentResponse[size];
        }
    };
}
