/*
 * Holds a shop's service period plus a phone number, and makes it Parcelable: activation date and
 * status, remaining and trial days, expiry time, ids and version. Constants name the status
 * strings. writeToParcel and the protected Parcel constructor share one field order covering nine
 * fields, and phoneNum is left out of that order.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商户有效期
 */
public class ShopServiceTimeLeftResponse implements Parcelable{

    /*激活时间*/
    private String activatedDate;
    /*激活状态 TRAIL 试用  ACTIVE 激活  TIME_OUT 到期*/
    private String activatedStatus;
    /*代理id*/
    private int agentId;
    /*剩余天数*/
    private int daysRemainning;
    /*到期时间*/
    private String expiredTime;
    /*店铺id*/
    private long shopId;
    /**
     * Stored as a long like shopId, and the parcel uses writeLong and readLong for both; changing
     * either to int on one side only would misalign every later field.
     */
    private long shopServiceTimeLeftId;
    /*试用天数*/
    private int tryDay;
    private String version;

    /**
     * phoneNum has no place in the parcel. Field initializers run before the constructor body, so
     * an instance rebuilt from a Parcel always holds this initializer value, even if the sender
     * had called setPhoneNum.
     */
    private String phoneNum = "4000000000";

    //商户激活状态
    public static final String ACTIVATED_STATUS_TRAIL = "TRAIL";
    public static final String ACTIVATED_STATUS_ACTIVE = "ACTIVE";
    /**
     * None of the three status constants is compared against activatedStatus in this class, so
     * matching them is left to callers.
     */
    public static final String ACTIVATED_STATUS_TIME_OUT = "TIME_OUT";

    public ShopServiceTimeLeftResponse() {
    }

    /**
     * Reads back the same nine fields in the order writeToParcel writes them: two strings, two
     * ints, a string, two longs, an int and a final string.
     */
    protected ShopServiceTimeLeftResponse(Parcel in) {
        this.activatedDate = in.readString();
        this.activatedStatus = in.readString();
        this.agentId = in.readInt();
        this.daysRemainning = in.readInt();
        this.expiredTime = in.readString();
        this.shopId = in.readLong();
        this.shopServiceTimeLeftId = in.readLong();
        this.tryDay = in.readInt();
        this.version = in.readString();
    }

    public static final Creator<ShopServiceTimeLeftResponse> CREATOR = new Creator<ShopServiceTimeLeftResponse>() {
        @Override
        public ShopServiceTimeLeftResponse createFromParcel(Parcel in) {
            return new ShopServiceTimeLeftResponse(in);
        }

        @Override
        public ShopServiceTimeLeftResponse[] newArray(int size) {
            return new ShopServiceTimeLeftResponse[size];
        }
    };

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }


    public String getActivatedDate() {
        return activatedDate;
    }

    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }

    public String getActivatedStatus() {
        return activatedStatus;
    }

    public void setActivatedStatus(String activatedStatus) {
        this.activatedStatus = activatedStatus;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    /**
     * Returns the stored count as it was set; it is not derived from expiredTime or activatedDate
     * here.
     */
    public int getDaysRemainning() {
        return daysRemainning;
    }

    public void setDaysRemainning(int daysRemainning) {
        this.daysRemainning = daysRemainning;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getShopServiceTimeLeftId() {
        return shopServiceTimeLeftId;
    }

    public void setShopServiceTimeLeftId(long shopServiceTimeLeftId) {
        this.shopServiceTimeLeftId = shopServiceTimeLeftId;
    }

    public int getTryDay() {
        return tryDay;
    }

    public void setTryDay(int tryDay) {
        this.tryDay = tryDay;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor above. The two ids go through writeLong, so a
        // value beyond int range, such as 3000000000, is kept intact.
        dest.writeString(this.activatedDate);
        dest.writeString(this.activatedStatus);
        dest.writeInt(this.agentId);
        dest.writeInt(this.daysRemainning);
        dest.writeString(this.expiredTime);
        dest.writeLong(this.shopId);
        dest.writeLong(this.shopServiceTimeLeftId);
        dest.writeInt(this.tryDay);
        dest.writeString(this.version);
    }
}
