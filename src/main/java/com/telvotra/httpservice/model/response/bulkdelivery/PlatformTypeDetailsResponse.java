/*
 * Holds the state of one platform link for a shop: bind, enable and open status codes, the
 * platform type, a nullable relation id and a login-info string. It travels between Android
 * components as a Parcelable. The int fields are meant to be compared with the public constants,
 * and writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.telvotra.httpservice.model.response.bulkdelivery;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformTypeDetailsResponse implements Parcelable {

    /**
     * The bind, enable and open constants all equal 1, so each one matches its own field only when
     * that field is 1; any other value counts as not bound, not enabled or not open.
     */
    public static final int STATUS_BIND = 1;
    public static final int ISENABLE = 1;
    public static final int STATUS_OPEN = 1;
    /**
     * Because an int field starts at 0, a platformType that was never set equals PLATFORM_TYPE_MT.
     */
    public static final int PLATFORM_TYPE_ELE = 1;
    public static final int PLATFORM_TYPE_MT = 0;

    private int bindStatus;
    private int isEnable;
    private int openStatus;
    private int platformType;
    private Long relationId;
    private String caterLoginInfo;

    public String getCaterLoginInfo() {
        return caterLoginInfo;
    }

    public void setCaterLoginInfo(String caterLoginInfo) {
        this.caterLoginInfo = caterLoginInfo;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public PlatformTypeDetailsResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bindStatus);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.openStatus);
        dest.writeInt(this.platformType);
        // relationId is a Long that may be null, so it goes through writeValue and readValue
        // rather than writeLong.
        dest.writeValue(this.relationId);
        dest.writeString(this.caterLoginInfo);
    }

    /**
     * Reads back four ints, then the Long value, then the string, matching the write order
     * exactly. Any change on one side has to be made on the other as well.
     */
    protected PlatformTypeDetailsResponse(Parcel in) {
        this.bindStatus = in.readInt();
        this.isEnable = in.readInt();
        this.openStatus = in.readInt();
        this.platformType = in.readInt();
        this.relationId = (Long) in.readValue(Long.class.getClassLoader());
        this.caterLoginInfo = in.readString();
    }

    public static final Creator<PlatformTypeDetailsResponse> CREATOR = new Creator<PlatformTypeDetailsResponse>() {
        @Override
        public PlatformTypeDetailsResponse createFromParcel(Parcel source) {
            return new PlatformTypeDetailsResponse(source);
        }

        @Override
        public PlatformTypeDetailsResponse[] newArray(int size) {
            return new PlatformTypeDetailsResponse[size];
        }
    };
}
