/*
 * Holds a member shareholder's nickname, mobile number and level name as three strings and parcels
 * them, with writeToParcel and the Parcel constructor walking the fields in the same order.
 */
package com.telvotra.httpservice.model.response.recruit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员股东
 */
public class ShareholderReponse implements Parcelable {

    private String nickName;
    private String mobile;
    private String levelName;

    public ShareholderReponse() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, so a mismatched order between this method and the
        // constructor would raise no error but would put, for example, the mobile number into
        // nickName.
        dest.writeString(this.nickName);
        dest.writeString(this.mobile);
        dest.writeString(this.levelName);
    }

    /**
     * Null strings come back as null.
     */
    protected ShareholderReponse(Parcel in) {
        this.nickName = in.readString();
        this.mobile = in.readString();
        this.levelName = in.readString();
    }

    public static final Creator<ShareholderReponse> CREATOR = new Creator<ShareholderReponse>() {
        @Override
        public ShareholderReponse createFromParcel(Parcel source) {
            return new ShareholderReponse(source);
        }

        @Override
        public ShareholderReponse[] newArray(int size) {
            return new ShareholderReponse[size];
        }
    };
}
