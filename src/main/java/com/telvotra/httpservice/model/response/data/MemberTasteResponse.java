/*
 * Holds one product flavour option of a shop, with its id and a version, and exposes the flavour
 * text as display text through IDataManageResponse, with no header. Parcelling writes and reads
 * two ints and then two strings in the same order.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 商品口味
 */

public class MemberTasteResponse implements IDataManageResponse {

    private int merchandiseFlavorId;
    private int shopId;
    private String theFlavor;
    private String version;

    public int getMerchandiseFlavorId() {
        return merchandiseFlavorId;
    }

    public void setMerchandiseFlavorId(int merchandiseFlavorId) {
        this.merchandiseFlavorId = merchandiseFlavorId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getTheFlavor() {
        return theFlavor;
    }

    public void setTheFlavor(String theFlavor) {
        this.theFlavor = theFlavor;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Creates an entry with only the flavour text; merchandiseFlavorId and shopId stay 0 and
     * version stays null.
     */
    public MemberTasteResponse(String theFlavor) {
        this.theFlavor = theFlavor;
    }

    public MemberTasteResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: a new field has to be added at the same
        // position on both sides.
        dest.writeInt(this.merchandiseFlavorId);
        dest.writeInt(this.shopId);
        dest.writeString(this.theFlavor);
        dest.writeString(this.version);
    }

    protected MemberTasteResponse(Parcel in) {
        this.merchandiseFlavorId = in.readInt();
        this.shopId = in.readInt();
        this.theFlavor = in.readString();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<MemberTasteResponse> CREATOR = new Parcelable.Creator<MemberTasteResponse>() {
        @Override
        public MemberTasteResponse createFromParcel(Parcel source) {
            return new MemberTasteResponse(source);
        }

        @Override
        public MemberTasteResponse[] newArray(int size) {
            return new MemberTasteResponse[size];
        }
    };

    /***
     *
     * @return null
     */
    @Override
    public String getHeader() {
        // Flavours have no grouping header, so this returns null, paired with head id 0.
        return null;
    }

    /***
     *
     * @return 0
     */
    @Override
    public int getHeadId() {
        return 0;
    }

    /***
     *
     * @return theFlavor
     */
    @Override
    public String getFirstText() {
        // Returns the flavour text unchanged, or null if it was never set.
        return theFlavor;
    }
}
