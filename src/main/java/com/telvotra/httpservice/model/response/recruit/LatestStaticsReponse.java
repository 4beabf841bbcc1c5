/*
 * Carries a project's latest statistics: an amount, a count, project identifiers and a latest
 * flag, and can be passed between Android components as a Parcelable.
 */
package com.telvotra.httpservice.model.response.recruit;

import android.os.Parcel;
import android.os.Parcelable;

public class LatestStaticsReponse implements Parcelable {

    private Long amount;
    private boolean isLatest;
    private Integer num;
    private String projectId;
    private String projectNum;

    /**
     * A null amount is reported as 0, so callers never unbox a null; the field itself stays null.
     */
    public Long getAmount() {
        return amount == null ? 0 : amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public boolean isLatest() {
        return isLatest;
    }

    public void setLatest(boolean latest) {
        isLatest = latest;
    }

    /**
     * Same null-to-0 rule as getAmount.
     */
    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw nullable fields, not the getters' defaults, so a missing amount or num is
        // still null after the Parcel constructor reads it back. The order must match that
        // constructor.
        dest.writeValue(this.amount);
        dest.writeByte(this.isLatest ? (byte) 1 : (byte) 0);
        dest.writeValue(this.num);
        dest.writeString(this.projectId);
        dest.writeString(this.projectNum);
    }

    public LatestStaticsReponse() {
    }

    protected LatestStaticsReponse(Parcel in) {
        this.amount = (Long) in.readValue(Long.class.getClassLoader());
        // Any non-zero byte means true.
        this.isLatest = in.readByte() != 0;
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.projectId = in.readString();
        this.projectNum = in.readString();
    }

    public static final Creator<LatestStaticsReponse> CREATOR = new Creator<LatestStaticsReponse>() {
        @Override
        public LatestStaticsReponse createFromParcel(Parcel source) {
            return new LatestStaticsReponse(source);
        }

        @Override
        public LatestStaticsReponse[] newArray(int size) {
            return new LatestStaticsReponse[size];
        }
    };
}
