/*
 * Represents one payment type offered by a channel: an enable flag, a key, a display name, a type
 * id and the list of scenes it supports. It is Parcelable, with the boolean stored as a byte and
 * scenes passed through writeList/readList. It sits in the middle of the tree:
 * PaymentChannelResponse holds these, and each one holds PaymentTypeSceneResponse entries.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChannelPaymentTypeResponse implements Parcelable {

    /**
     * isEnable : true
     * paymentTypeKey : bsc
     * paymentTypeName : 银行借记卡扫码
     * typeId : 1
     * scenes : [{"isSelected":"NO","sceneCode":"MICROPAY","sceneId":2,"sceneName":"付款码","typeId":1}]
     */

    private boolean isEnable;
    private String paymentTypeKey;
    private String paymentTypeName;
    private int typeId;
    private List<PaymentTypeSceneResponse> scenes;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getPaymentTypeKey() {
        return paymentTypeKey;
    }

    public void setPaymentTypeKey(String paymentTypeKey) {
        this.paymentTypeKey = paymentTypeKey;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public List<PaymentTypeSceneResponse> getScenes() {
        return scenes;
    }

    public void setScenes(List<PaymentTypeSceneResponse> scenes) {
        this.scenes = scenes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isEnable becomes byte 1 or 0; the constructor reads it back as true for any nonzero
        // byte.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.paymentTypeKey);
        dest.writeString(this.paymentTypeName);
        dest.writeInt(this.typeId);
        // Each scene is written with a type tag, so readList needs PaymentTypeSceneResponse's
        // class loader to rebuild it.
        dest.writeList(this.scenes);
    }

    public ChannelPaymentTypeResponse() {
    }

    protected ChannelPaymentTypeResponse(Parcel in) {
        this.isEnable = in.readByte() != 0;
        this.paymentTypeKey = in.readString();
        this.paymentTypeName = in.readString();
        this.typeId = in.readInt();
        // Pre-creating the list means a null scenes value round-trips as an empty list.
        this.scenes = new ArrayList<PaymentTypeSceneResponse>();
        in.readList(this.scenes, PaymentTypeSceneResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChannelPaymentTypeResponse> CREATOR = new Parcelable.Creator<ChannelPaymentTypeResponse>() {
        @Override
        public ChannelPaymentTypeResponse createFromParcel(Parcel source) {
            return new ChannelPaymentTypeResponse(source);
        }

        @Override
        public ChannelPaymentTypeResponse[] newArray(int size) {
            return new ChannelPaymentTypeResponse[size];
        }
    };
}
