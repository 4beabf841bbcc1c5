/*
 * Carries a goods summary made of an about-to-delete count, a total count and a version string. It
 * has setters for filling it and Parcelable support so it can be handed between Android
 * components.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

public class ChainGoodsSummaryResponse implements Parcelable {


    /**
     * aboutToDelete : 0
     * total : 878
     * version : 20181012173521
     */

    private int aboutToDelete;

    /**
     * Stored as given; nothing here relates it to aboutToDelete.
     */
    private int total;

    /**
     * Kept as an opaque string that the class neither parses nor compares.
     */
    private String version;

    public int getAboutToDelete() {
        return aboutToDelete;
    }

    public void setAboutToDelete(int aboutToDelete) {
        this.aboutToDelete = aboutToDelete;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "ChainGoodsSummaryResponse{" +
                "aboutToDelete=" + aboutToDelete +
                ", total=" + total +
                ", version='" + version + '\'' +
                '}';
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ChainGoodsSummaryResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints then a string, and the Parcel constructor must read them back in this order.
        dest.writeInt(this.aboutToDelete);
        dest.writeInt(this.total);
        dest.writeString(this.version);
    }

    protected ChainGoodsSummaryResponse(Parcel in) {
        this.aboutToDelete = in.readInt();
        this.total = in.readInt();
        this.version = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ChainGoodsSummaryResponse> CREATOR = new Creator<ChainGoodsSummaryResponse>() {
        @Override
        public ChainGoodsSummaryResponse createFromParcel(Parcel source) {
            return new ChainGoodsSummaryResponse(source);
        }

        @Override
        public ChainGoodsSummaryResponse[] newArray(int size) {
            return new ChainGoodsSummaryResponse[size];
        }
    };
}
