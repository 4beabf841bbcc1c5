/*
 * Holds one staff member's ids, name, contacts and role fields, a last-login timestamp as a long
 * and an openCashier flag, all behind getters and setters. It is Parcelable: writeToParcel puts
 * eight strings, one long and one byte into the Parcel, and the Parcel constructor reads them back
 * in that same order, so the two must change together. CREATOR lets the platform rebuild single
 * objects and arrays.
 */
package com.telvotra.httpservice.model.response.staff;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工
 */
public class StaffInfoEntity implements Parcelable {

    private String staffId;
    private String shopId;
    private String fullName;
    private String mobile;
    private String email;
    private String roleId;
    private String roleCode;
    private String roleName;
    /**
     * Kept as a raw long; no unit or format conversion happens in this class.
     */
    private long lastLogginTime;
    /**
     * Defaults to false and travels through a Parcel as a single byte.
     */
    private boolean openCashier;

    public StaffInfoEntity() {
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getLastLogginTime() {
        return lastLogginTime;
    }

    public void setLastLogginTime(long lastLogginTime) {
        this.lastLogginTime = lastLogginTime;
    }

    public boolean isOpenCashier() {
        return openCashier;
    }

    public void setOpenCashier(boolean openCashier) {
        this.openCashier = openCashier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.staffId);
        dest.writeString(this.shopId);
        dest.writeString(this.fullName);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.roleId);
        dest.writeString(this.roleCode);
        dest.writeString(this.roleName);
        // The long comes after the eight strings and before the flag. Reading it as an int, or at
        // another position, would shift every later read.
        dest.writeLong(this.lastLogginTime);
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.openCashier ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step: the strings staffId through roleName, then
     * lastLogginTime, then openCashier.
     */
    protected StaffInfoEntity(Parcel in) {
        this.staffId = in.readString();
        this.shopId = in.readString();
        this.fullName = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.roleId = in.readString();
        this.roleCode = in.readString();
        this.roleName = in.readString();
        this.lastLogginTime = in.readLong();
        this.openCashier = in.readByte() != 0;
    }

    public static final Creator<StaffInfoEntity> CREATOR = new Creator<StaffInfoEntity>() {
        @Override
        public StaffInfoEntity createFromParcel(Parcel source) {
            return new StaffInfoEntity(source);
        }

        @Override
        public StaffInfoEntity[] newArray(int size) {
            return new StaffInfoEntity[size];
        }
    };
}
