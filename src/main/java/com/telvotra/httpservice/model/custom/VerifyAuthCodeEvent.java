/*
 * Carries a simple class name together with an int fucId and can pass between Android components
 * as a Parcelable. writeToParcel writes the string and then the int, and the Parcel constructor
 * reads them back in that same order, which both sides must keep.
 */
package com.telvotra.httpservice.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyAuthCodeEvent implements Parcelable {

    private String simpleClassName;
    private int fucId;

    public VerifyAuthCodeEvent(String simpleClassName, int fucId) {
        this.simpleClassName = simpleClassName;
        this.fucId = fucId;
    }

    public String getSimpleClassName() {
        return simpleClassName;
    }

    public void setSimpleClassName(String simpleClassName) {
        this.simpleClassName = simpleClassName;
    }

    public int getFucId() {
        return fucId;
    }

    public void setFucId(int fucId) {
        this.fucId = fucId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.simpleClassName);
        dest.writeInt(this.fucId);
    }

    /**
     * Leaves simpleClassName null and fucId 0 until the setters are called.
     */
    public VerifyAuthCodeEvent() {
    }

    protected VerifyAuthCodeEvent(Parcel in) {
        this.simpleClassName = in.readString();
        this.fucId = in.readInt();
    }

    /**
     * Android locates this factory by the field name CREATOR; createFromParcel rebuilds an
     * instance through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<VerifyAuthCodeEvent> CREATOR = new Parcelable.Creator<VerifyAuthCodeEvent>() {
        @Override
        public VerifyAuthCodeEvent createFromParcel(Parcel source) {
            return new VerifyAuthCodeEvent(source);
        }

        @Override
        public VerifyAuthCodeEvent[] newArray(int size) {
            return new VerifyAuthCodeEvent[size];
        }
    };

    @Override
    public String toString() {
        // The class name is wrapped in single quotes, so a null name prints as 'null'.
        return "VerifyAuthCodeEvent{" +
                "simpleClassName='" + simpleClassName + '\'' +
                ", fucId=" + fucId +
                '}';
    }
}
