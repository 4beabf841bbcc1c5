/*
 * Carries four strings for a message's data request (cursorValue, dataType, subDataType and
 * dataIds) and makes them Parcelable so they can pass between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.telvotra.httpservice.model.response.message;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageContextResponse implements Parcelable {

    private String cursorValue;
    private String dataType;
    private String subDataType;
    private String dataIds;

    public String getCursorValue() {
        return cursorValue;
    }

    public void setCursorValue(String cursorValue) {
        this.cursorValue = cursorValue;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSubDataType() {
        return subDataType;
    }

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    public String getDataIds() {
        return dataIds;
    }

    public void setDataIds(String dataIds) {
        this.dataIds = dataIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order; reordering this side without the Parcel constructor
        // would swap values on the way back.
        dest.writeString(this.cursorValue);
        dest.writeString(this.dataType);
        dest.writeString(this.subDataType);
        dest.writeString(this.dataIds);
    }

    public MessageContextResponse() {
    }

    protected MessageContextResponse(Parcel in) {
        // Parcel.readString gives back null wherever null was written, so unset fields survive the
        // round trip.
        this.cursorValue = in.readString();
        this.dataType = in.readString();
        this.subDataType = in.readString();
        this.dataIds = in.readString();
    }

    /**
     * newArray only allocates an empty array of the requested size; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<MessageContextResponse> CREATOR = new Parcelable.Creator<MessageContextResponse>() {
        @Override
        public MessageContextResponse createFromParcel(Parcel source) {
            return new MessageContextResponse(source);
        }

        @Override
        public MessageContextResponse[] newArray(int size) {
            return new MessageContextResponse[size];
        }
    };
}
