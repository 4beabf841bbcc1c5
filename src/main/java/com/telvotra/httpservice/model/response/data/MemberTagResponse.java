/*
 * Represents a member label under a merchant, with its ids, a removal status and timestamps, and
 * offers it to display code through IDataManageResponse. The label name is the display text, and
 * there is no header. An instance can be built empty, from a label id, or from a label id and
 * name. It is parcelled field by field, with writing and reading in the same order.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 会员
 */

public class MemberTagResponse implements IDataManageResponse {

    /**
     * The timestamps are kept as raw strings, and removeStatus is an int code whose values are not
     * defined in this class.
     */
    private String createTime;
    private int id;
    private String labelId;
    private String labelName;
    private int merchantId;
    private int removeStatus;
    private String updateTime;
    /**
     * merchantMemberId is a string while merchantId is an int, so the two cannot be swapped for
     * each other.
     */
    private String merchantMemberId;

    /**
     * Quotes the string fields and leaves the ints bare, so a null label prints as
     * labelName='null'.
     */
    @Override
    public String toString() {
        return "MemberTagResponse{" +
                "createTime='" + createTime + '\'' +
                ", id=" + id +
                ", labelId='" + labelId + '\'' +
                ", labelName='" + labelName + '\'' +
                ", merchantId=" + merchantId +
                ", removeStatus=" + removeStatus +
                ", updateTime='" + updateTime + '\'' +
                ", merchantMemberId='" + merchantMemberId + '\'' +
                '}';
    }

    public String getMerchantMemberId() {
        return merchantMemberId;
    }

    public void setMerchantMemberId(String merchantMemberId) {
        this.merchantMemberId = merchantMemberId;
    }

    /**
     * Chains to the no-arg constructor and then sets only labelId; all other fields keep their
     * defaults.
     */
    public MemberTagResponse(String labelId) {
        this();
        this.labelId = labelId;
    }

    /**
     * Chains through the one-argument constructor, so labelId is set before labelName.
     */
    public MemberTagResponse(String labelId,String labelName) {
        this(labelId);
        this.labelName = labelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getRemoveStatus() {
        return removeStatus;
    }

    public void setRemoveStatus(int removeStatus) {
        this.removeStatus = removeStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public MemberTagResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a string, an int, two strings, two ints and two strings, with
        // merchantMemberId last. The Parcel constructor reads the same sequence.
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.labelId);
        dest.writeString(this.labelName);
        dest.writeInt(this.merchantId);
        dest.writeInt(this.removeStatus);
        dest.writeString(this.updateTime);
        dest.writeString(this.merchantMemberId);
    }

    protected MemberTagResponse(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readInt();
        this.labelId = in.readString();
        this.labelName = in.readString();
        this.merchantId = in.readInt();
        this.removeStatus = in.readInt();
        this.updateTime = in.readString();
        this.merchantMemberId = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels the object.
     */
    public static final Creator<MemberTagResponse> CREATOR = new Creator<MemberTagResponse>() {
        @Override
        public MemberTagResponse createFromParcel(Parcel source) {
            return new MemberTagResponse(source);
        }

        @Override
        public MemberTagResponse[] newArray(int size) {
            return new MemberTagResponse[size];
        }
    };

    /***
     *
     * @return null
     */
    @Override
    public String getHeader() {
        // Tags are not grouped under a header, so this returns null and getHeadId returns 0.
        return null;
    }

    /***
     *
     * @return 0
     */
    @Override
    public int getHeadId() {
        return 0;
    }

    /***
     *
     * @return labelName
     */
    @Override
    public String getFirstText() {
        // A tag built from only a label id returns null here until setLabelName is called.
        return labelName;
    }
}
