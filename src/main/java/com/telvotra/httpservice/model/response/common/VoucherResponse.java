/*
 * Holds a media id, a media key and a token as a plain mutable record that Android can pass
 * between components through a Parcel. writeToParcel writes the fields and the Parcel constructor
 * reads them back in the same order: one int, then two strings.
 */
package com.telvotra.httpservice.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherResponse implements Parcelable {

    public VoucherResponse(){}

    private int mediaId;

    private String mediaKey;

    private String token;

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public void setMediaKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, because a Parcel stores no field
        // names; reordering one side alone shifts every later read.
        dest.writeInt(this.mediaId);
        dest.writeString(this.mediaKey);
        dest.writeString(this.token);
    }

    protected VoucherResponse(Parcel in) {
        this.mediaId = in.readInt();
        this.mediaKey = in.readString();
        this.token = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VoucherResponse> CREATOR = new Parcelable.Creator<VoucherResponse>() {
        @Override
        public VoucherResponse createFromParcel(Parcel source) {
            return new VoucherResponse(source);
        }

        @Override
        public VoucherResponse[] newArray(int size) {
            return new VoucherResponse[size];
        }
    };
}
