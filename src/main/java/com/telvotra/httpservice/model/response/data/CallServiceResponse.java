/*
 * Represents one call-service phrase belonging to a shop and exposes it through
 * IDataManageResponse for display. The phrase serves as the first text, and there is no header:
 * the header is null and the head id is 0. The object is parcelled field by field, with
 * writeToParcel and the Parcel constructor sharing one order.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CallServiceResponse implements IDataManageResponse {

    private int callServiceWordsId;

    private int shopId;

    private String theWords;

    private String version;


    /**
     * Builds an entry that holds only the phrase; callServiceWordsId and shopId stay 0 and version
     * stays null.
     */
    public CallServiceResponse(String theWords) {
        this.theWords = theWords;
    }

    public int getCallServiceWordsId() {
        return callServiceWordsId;
    }

    public void setCallServiceWordsId(int callServiceWordsId) {
        this.callServiceWordsId = callServiceWordsId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTheWords() {
        return theWords;
    }

    public void setTheWords(String theWords) {
        this.theWords = theWords;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints and then two strings; the Parcel constructor below must read them in
        // exactly this order.
        dest.writeInt(this.callServiceWordsId);
        dest.writeInt(this.shopId);
        dest.writeString(this.theWords);
        dest.writeString(this.version);
    }

    public CallServiceResponse() {
    }

    protected CallServiceResponse(Parcel in) {
        this.callServiceWordsId = in.readInt();
        this.shopId = in.readInt();
        this.theWords = in.readString();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<CallServiceResponse> CREATOR = new Parcelable.Creator<CallServiceResponse>() {
        @Override
        public CallServiceResponse createFromParcel(Parcel source) {
            return new CallServiceResponse(source);
        }

        @Override
        public CallServiceResponse[] newArray(int size) {
            return new CallServiceResponse[size];
        }
    };

    /**
     * The phrase doubles as the displayed text, so calling setTheWords changes what getFirstText
     * returns.
     */
    @Override
    public String getFirstText() {
        return theWords;
    }

    /**
     * This type has no grouping header, so a null header goes with head id 0.
     */
    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public int getHeadId() {
        return 0;
    }
}
