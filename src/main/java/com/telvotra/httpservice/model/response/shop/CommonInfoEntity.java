/*
 * Wraps a single long, currentTime, and makes it Parcelable by writing and reading that one value.
 * An instance from the no-argument constructor holds 0 until setCurrentTime runs.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务端公共信息 (服务器当前时间)
 */
public class CommonInfoEntity implements Parcelable {

    private long currentTime;

    public CommonInfoEntity() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back exactly this one long, so adding a field means
        // changing both methods, in the same order.
        dest.writeLong(this.currentTime);
    }

    protected CommonInfoEntity(Parcel in) {
        this.currentTime = in.readLong();
    }

    public static final Creator<CommonInfoEntity> CREATOR = new Creator<CommonInfoEntity>() {
        @Override
        public CommonInfoEntity createFromParcel(Parcel source) {
            return new CommonInfoEntity(source);
        }

        @Override
        public CommonInfoEntity[] newArray(int size) {
            return new CommonInfoEntity[size];
        }
    };
}
