/*
 * Pairs a SKU property list with a generated SKU list and moves both between Android components as
 * a Parcelable, writing and reading the two lists in the same order.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GenerateSkuResponse implements Parcelable {


    @Override
    public String toString() {
        // Relies on each list's own toString, so a null list prints as "null" and each element
        // prints through its own toString.
        return "GenerateSkuResponse{" +
                "skuProperties=" + skuProperties +
                ", skus=" + skus +
                '}';
    }

    /**
     * skuProperties : []
     * skus : []
     */

    private List<SkuPropertyResponse> skuProperties;

    /**
     * Null until set or read from a parcel.
     */
    private List<MerchandiseSkuResponse> skus;

    public List<SkuPropertyResponse> getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(List<SkuPropertyResponse> skuProperties) {
        this.skuProperties = skuProperties;
    }

    public List<MerchandiseSkuResponse> getSkus() {
        return skus;
    }

    public void setSkus(List<MerchandiseSkuResponse> skus) {
        this.skus = skus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // skuProperties goes first and skus second, and the Parcel constructor reads them with the
        // matching CREATOR in that order. A mismatch would read one list's data with the other
        // type's CREATOR.
        dest.writeTypedList(this.skuProperties);
        dest.writeTypedList(this.skus);
    }

    public GenerateSkuResponse() {
    }

    protected GenerateSkuResponse(Parcel in) {
        this.skuProperties = in.createTypedArrayList(SkuPropertyResponse.CREATOR);
        this.skus = in.createTypedArrayList(MerchandiseSkuResponse.CREATOR);
    }

    public static final Parcelable.Creator<GenerateSkuResponse> CREATOR = new Parcelable.Creator<GenerateSkuResponse>() {
        @Override
        public GenerateSkuResponse createFromParcel(Parcel source) {
            return new GenerateSkuResponse(source);
        }

        @Override
        public GenerateSkuResponse[] newArray(int size) {
            return new GenerateSkuResponse[size];
        }
    };
}
