/*
 * Holds one Boolean heartbeat status that may be null, and lets Android pass it between components
 * in a Parcel. writeToParcel stores the value, and the protected Parcel constructor, reached
 * through CREATOR, reads it back, so both must handle the same single field.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartBeatEvent implements Parcelable {

    private Boolean heartBeatStauts;

    public HeartBeatEvent(Boolean aBoolean) {
        this.heartBeatStauts = aBoolean;
    }

    public HeartBeatEvent() {
    }

    public Boolean getHeartBeatStauts() {
        return heartBeatStauts;
    }

    public void setHeartBeatStauts(Boolean heartBeatStauts) {
        this.heartBeatStauts = heartBeatStauts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type before the value, which lets a null status survive the round
        // trip; the readValue call in the Parcel constructor must stay its partner.
        dest.writeValue(this.heartBeatStauts);
    }

    protected HeartBeatEvent(Parcel in) {
        this.heartBeatStauts = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<HeartBeatEvent> CREATOR = new Creator<HeartBeatEvent>() {
        @Override
        public HeartBeatEvent createFromParcel(Parcel source) {
            return new HeartBeatEvent(source);
        }

        @Override
        public HeartBeatEvent[] newArray(int size) {
            return new HeartBeatEvent[size];
        }
    };
}
