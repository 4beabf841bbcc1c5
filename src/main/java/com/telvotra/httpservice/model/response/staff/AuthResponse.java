/*
 * Describes one permission entry: channel, code, id, name, type, merchant, parent id and group,
 * plus a boolean selection flag. Two accessor pairs, getIsSelected/setIsSelected and
 * isSelected/setSelected, read and write the same field, so either may be used. The whole entry,
 * flag included, is Parcelable, and AuthShopRoleEntity carries lists of it through
 * AuthResponse.CREATOR.
 */
package com.telvotra.httpservice.model.response.staff;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工权限, 登录后缓存在数据库 (见 AuthResponseDao)
 */
public class AuthResponse implements Parcelable {

    private String authChannel;
    private String authCode;
    private String authId;
    private String authName;
    private String authType;
    /**
     * Shared by both accessor pairs; it defaults to false and is carried through a Parcel as one
     * byte.
     */
    private boolean isSelected;
    private String merchantId;
    private String parentAuthId;
    private String groupCode;

    public AuthResponse() {
    }

    /**
     * Sets all nine fields at once. The argument order matches the field declarations, and the
     * isSelected flag comes sixth, between authType and merchantId.
     */
    public AuthResponse(String authChannel, String authCode, String authId, String authName, String authType,
                        boolean isSelected, String merchantId, String parentAuthId, String groupCode) {
        this.authChannel = authChannel;
        this.authCode = authCode;
        this.authId = authId;
        this.authName = authName;
        this.authType = authType;
        this.isSelected = isSelected;
        this.merchantId = merchantId;
        this.parentAuthId = parentAuthId;
        this.groupCode = groupCode;
    }

    public String getAuthChannel() {
        return authChannel;
    }

    public void setAuthChannel(String authChannel) {
        this.authChannel = authChannel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    /**
     * Returns the same value as isSelected(); setting through either pair changes what both
     * getters return.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getParentAuthId() {
        return parentAuthId;
    }

    public void setParentAuthId(String parentAuthId) {
        this.parentAuthId = parentAuthId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authChannel);
        dest.writeString(this.authCode);
        dest.writeString(this.authId);
        dest.writeString(this.authName);
        dest.writeString(this.authType);
        // A boolean is written as byte 1 or 0, and the Parcel constructor maps any non-zero byte
        // back to true, so 1 gives true and 0 gives false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchantId);
        dest.writeString(this.parentAuthId);
        dest.writeString(this.groupCode);
    }

    /**
     * Reads in the same order writeToParcel wrote, with the flag read as a byte between authType
     * and merchantId. Moving the sixth step on either side would misalign every field after it.
     */
    protected AuthResponse(Parcel in) {
        this.authChannel = in.readString();
        this.authCode = in.readString();
        this.authId = in.readString();
        this.authName = in.readString();
        this.authType = in.readString();
        this.isSelected = in.readByte() != 0;
        this.merchantId = in.readString();
        this.parentAuthId = in.readString();
        this.groupCode = in.readString();
    }

    public static final Creator<AuthResponse> CREATOR = new Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel source) {
            return new AuthResponse(source);
        }

        @Override
        public AuthResponse[] newArray(int size) {
            return new AuthResponse[size];
        }
    };
}
