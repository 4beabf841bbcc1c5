/*
 * Holds one cooking method option, an id, a name and an active flag, and makes it Parcelable so it
 * can be passed between Android components.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 做法
 */
public class CookingMethodResponse implements Parcelable {

    private String id;
    private String name;
    private boolean active;

    public CookingMethodResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // active is written as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true, so the writer and the reader must stay in step.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads id, then name, then the flag byte, matching the order writeToParcel used.
     */
    protected CookingMethodResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.active = in.readByte() != 0;
    }

    public static final Creator<CookingMethodResponse> CREATOR = new Creator<CookingMethodResponse>() {
        @Override
        public CookingMethodResponse createFromParcel(Parcel source) {
            return new CookingMethodResponse(source);
        }

        @Override
        public CookingMethodResponse[] newArray(int size) {
            return new CookingMethodResponse[size];
        }
    };
}
