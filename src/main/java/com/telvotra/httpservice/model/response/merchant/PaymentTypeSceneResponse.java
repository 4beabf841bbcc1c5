/*
 * Describes one scene in which a payment type can be used: a selection marker, a scene code, ids
 * and a display name. It is a flat Parcelable of three strings and two ints, with no nested
 * objects. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTypeSceneResponse implements Parcelable {


    /**
     * isSelected : YES
     * sceneCode : MICROPAY
     * sceneId : 2
     * sceneName : 付款码
     * typeId : 1
     */

    private String isSelected;
    private String sceneCode;
    private int sceneId;
    private String sceneName;
    private int typeId;

    /**
     * isSelected is a string, not a boolean; the samples show values "YES" and "NO", so callers
     * compare text rather than test a flag.
     */
    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * In the samples a scene and its enclosing ChannelPaymentTypeResponse carry the same typeId.
     */
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isSelected, sceneCode, sceneId, sceneName, typeId; the constructor reads these back
     * in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isSelected);
        dest.writeString(this.sceneCode);
        dest.writeInt(this.sceneId);
        dest.writeString(this.sceneName);
        dest.writeInt(this.typeId);
    }

    public PaymentTypeSceneResponse() {
    }

    protected PaymentTypeSceneResponse(Parcel in) {
        this.isSelected = in.readString();
        this.sceneCode = in.readString();
        this.sceneId = in.readInt();
        this.sceneName = in.readString();
        this.typeId = in.readInt();
    }

    public static final Parcelable.Creator<PaymentTypeSceneResponse> CREATOR = new Parcelable.Creator<PaymentTypeSceneResponse>() {
        @Override
        public PaymentTypeSceneResponse createFromParcel(Parcel source) {
            return new PaymentTypeSceneResponse(source);
        }

        @Override
        public PaymentTypeSceneResponse[] newArray(int size) {
            return new PaymentTypeSceneResponse[size];
        }
    };
}
