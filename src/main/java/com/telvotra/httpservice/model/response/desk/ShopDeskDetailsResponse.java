/*
 * Holds the details of one desk: its area, call-service text and status, name and order, lock
 * reason, member data, order id, guest count, a timestamp, seat number, in-use status codes with
 * display names, a version string, the area's default status, a public QR-code URL and a local
 * selection flag. All 27 fields are parceled in one fixed order, with the selection flag first.
 * Most accessors return the raw fields. getPeoples and getRecTime normalize their values, and
 * getDefaultStatus and setDefaultStatus work on areaDefaultStatus.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShopDeskDetailsResponse implements Parcelable {
    private boolean selected = false;

    private int areaDeskId;
    private String areaName;
    private String callServiceWords;
    private String callServiceWordsId;

    private String callStatus;
    private String callStatusName;

    private String deskName;
    private int deskOrder;

    private String lockReason;
    private int mediaId;
    private int memberLevel;
    private String memberLevelName;
    private String memberRole;

    private int orderId;

    /**
     * Stored as text; only getPeoples parses and clamps it, while the parcel carries the raw
     * string.
     */
    private String peoples;
    /**
     * Boxed and may be null in a response, but after a parcel round trip it is never null, because
     * a null is written as 0.
     */
    private Long recTime;
    private String seatNum;
    /**
     * A String here, while ShopAreaResponse keeps the same id as a long, so matching a desk to an
     * area needs a conversion.
     */
    private String shopAreaId;
    private int shopId;
    private String usedStatus;
    private String usedStatusName;
    private String usedSubStatus;
    private String usedSubStatusName;
    private String version;
    /**
     * Exposed only through getDefaultStatus and setDefaultStatus, not through accessors named
     * after this field.
     */
    private String areaDefaultStatus;
    private String publicQrcodeUrl;

    public ShopDeskDetailsResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any field added to one method must be added
     * at the same position in the other.
     */
    protected ShopDeskDetailsResponse(Parcel in) {
        this.selected = in.readByte() != 0;
        this.areaDeskId = in.readInt();
        this.areaName = in.readString();
        this.callServiceWords = in.readString();
        this.callServiceWordsId = in.readString();
        this.callStatus = in.readString();
        this.callStatusName = in.readString();
        this.deskName = in.readString();
        this.deskOrder = in.readInt();
        this.lockReason = in.readString();
        this.mediaId = in.readInt();
        this.memberLevel = in.readInt();
        this.memberLevelName = in.readString();
        this.memberRole = in.readString();
        this.orderId = in.readInt();
        this.peoples = in.readString();
        // readLong always returns a number, so recTime is 0 rather than null when the written
        // value was null.
        this.recTime = in.readLong();
        this.seatNum = in.readString();
        this.shopAreaId = in.readString();
        this.shopId = in.readInt();
        this.usedStatus = in.readString();
        this.usedStatusName = in.readString();
        this.usedSubStatus = in.readString();
        this.usedSubStatusName = in.readString();
        this.version = in.readString();
        this.areaDefaultStatus = in.readString();
        this.publicQrcodeUrl = in.readString();
    }

    /**
     * Returns areaDefaultStatus; there is no status field of its own behind this name.
     */
    public String getDefaultStatus() {
        return areaDefaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.areaDefaultStatus = defaultStatus;
    }

    public int getAreaDeskId() {
        return areaDeskId;
    }

    public void setAreaDeskId(int areaDeskId) {
        this.areaDeskId = areaDeskId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCallServiceWords() {
        return callServiceWords;
    }

    public void setCallServiceWords(String callServiceWords) {
        this.callServiceWords = callServiceWords;
    }

    public String getCallServiceWordsId() {
        return callServiceWordsId;
    }

    public void setCallServiceWordsId(String callServiceWordsId) {
        this.callServiceWordsId = callServiceWordsId;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getCallStatusName() {
        return callStatusName;
    }

    public void setCallStatusName(String callStatusName) {
        this.callStatusName = callStatusName;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public int getDeskOrder() {
        return deskOrder;
    }

    public void setDeskOrder(int deskOrder) {
        this.deskOrder = deskOrder;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPeoples() {
        // Null or empty text gives "0", and so does any value that parses below zero, for example
        // "-2" gives "0" while "3" gives "3". Otherwise the stored string is returned unchanged,
        // so "007" stays "007". Non-numeric text such as "2a" makes Integer.valueOf throw
        // NumberFormatException.
        return TextUtils.isEmpty(peoples) || Integer.valueOf(peoples) < 0 ? "0" : peoples;
    }

    public void setPeoples(String peoples) {
        this.peoples = peoples;
    }

    public Long getRecTime() {
        // Null becomes 0, so callers can unbox the result without a null check.
        return recTime == null ? 0 : recTime;
    }

    public void setRecTime(Long recTime) {
        this.recTime = recTime;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getShopAreaId() {
        return shopAreaId;
    }

    public void setShopAreaId(String shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getUsedStatus() {
        return usedStatus;
    }

    public void setUsedStatus(String usedStatus) {
        this.usedStatus = usedStatus;
    }

    public String getUsedStatusName() {
        return usedStatusName;
    }

    public void setUsedStatusName(String usedStatusName) {
        this.usedStatusName = usedStatusName;
    }

    public String getUsedSubStatus() {
        return usedSubStatus;
    }

    public void setUsedSubStatus(String usedSubStatus) {
        this.usedSubStatus = usedSubStatus;
    }

    public String getUsedSubStatusName() {
        return usedSubStatusName;
    }

    public void setUsedSubStatusName(String usedSubStatusName) {
        this.usedSubStatusName = usedSubStatusName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPublicQrcodeUrl() {
        return publicQrcodeUrl;
    }

    public void setPublicQrcodeUrl(String publicQrcodeUrl) {
        this.publicQrcodeUrl = publicQrcodeUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The selection flag goes first, so local UI state survives being passed in a Bundle or
        // Intent; the constructor reads it first as well.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.areaDeskId);
        dest.writeString(this.areaName);
        dest.writeString(this.callServiceWords);
        dest.writeString(this.callServiceWordsId);
        dest.writeString(this.callStatus);
        dest.writeString(this.callStatusName);
        dest.writeString(this.deskName);
        dest.writeInt(this.deskOrder);
        dest.writeString(this.lockReason);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.memberLevel);
        dest.writeString(this.memberLevelName);
        dest.writeString(this.memberRole);
        dest.writeInt(this.orderId);
        // Written raw, so an empty or negative guest count is kept as-is and clamped only when
        // read through getPeoples.
        dest.writeString(this.peoples);
        // writeLong cannot take null, so a missing timestamp is written as 0.
        dest.writeLong(this.recTime == null ? 0 : this.recTime);
        dest.writeString(this.seatNum);
        dest.writeString(this.shopAreaId);
        dest.writeInt(this.shopId);
        dest.writeString(this.usedStatus);
        dest.writeString(this.usedStatusName);
        dest.writeString(this.usedSubStatus);
        dest.writeString(this.usedSubStatusName);
        dest.writeString(this.version);
        dest.writeString(this.areaDefaultStatus);
        dest.writeString(this.publicQrcodeUrl);
    }

    public static final Creator<ShopDeskDetailsResponse> CREATOR = new Creator<ShopDeskDetailsResponse>() {
        @Override
        public ShopDeskDetailsResponse createFromParcel(Parcel source) {
            return new ShopDeskDetailsResponse(source);
        }

        @Override
        public ShopDeskDetailsResponse[] newArray(int size) {
            return new ShopDeskDetailsResponse[size];
        }
    };
}
