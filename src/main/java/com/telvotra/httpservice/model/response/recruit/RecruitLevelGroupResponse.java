/*
 * Describes one level of a recruitment campaign by name, an amount and a count, and parcels the
 * string followed by the two ints in the order the Parcel constructor reads them back.
 */
package com.telvotra.httpservice.model.response.recruit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 招募活动的一个等级 (金额单位: 分)
 */
public class RecruitLevelGroupResponse implements Parcelable {

    private String levelName;
    /**
     * Amount in cents as a primitive int, e.g. 9900 means 99.00; an unset value reads as 0.
     */
    private int levelAmount;
    private int count;

    public RecruitLevelGroupResponse() {
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevelAmount() {
        return levelAmount;
    }

    public void setLevelAmount(int levelAmount) {
        this.levelAmount = levelAmount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.levelName);
        // levelAmount and count are both ints, so swapping them on only one side would raise no
        // error but would silently exchange the two numbers.
        dest.writeInt(this.levelAmount);
        dest.writeInt(this.count);
    }

    protected RecruitLevelGroupResponse(Parcel in) {
        this.levelName = in.readString();
        this.levelAmount = in.readInt();
        this.count = in.readInt();
    }

    public static final Creator<RecruitLevelGroupResponse> CREATOR = new Creator<RecruitLevelGroupResponse>() {
        @Override
        public RecruitLevelGroupResponse createFromParcel(Parcel source) {
            return new RecruitLevelGroupResponse(source);
        }

        @Override
        public RecruitLevelGroupResponse[] newArray(int size) {
            return new RecruitLevelGroupResponse[size];
        }
    };
}
