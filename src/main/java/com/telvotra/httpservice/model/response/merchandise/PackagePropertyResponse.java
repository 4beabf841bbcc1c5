/*
 * Carries an alias name and two integer sizes from a merchandise response and makes them
 * Parcelable. The three fields are written and read in the same order, and equals and hashCode
 * both use all three.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

public class PackagePropertyResponse implements Parcelable {

    private String aliasName;
    private int backSize;
    private int frontSize;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getBackSize() {
        return backSize;
    }

    public void setBackSize(int backSize) {
        this.backSize = backSize;
    }

    public int getFrontSize() {
        return frontSize;
    }

    public void setFrontSize(int frontSize) {
        this.frontSize = frontSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is one string then two ints, matching the Parcel constructor. Reading the ints
        // in a different order would swap backSize and frontSize without any error, since both are
        // ints.
        dest.writeString(this.aliasName);
        dest.writeInt(this.backSize);
        dest.writeInt(this.frontSize);
    }

    public PackagePropertyResponse() {
    }

    protected PackagePropertyResponse(Parcel in) {
        this.aliasName = in.readString();
        this.backSize = in.readInt();
        this.frontSize = in.readInt();
    }

    /**
     * Android locates this field by the name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<PackagePropertyResponse> CREATOR = new Parcelable.Creator<PackagePropertyResponse>() {
        @Override
        public PackagePropertyResponse createFromParcel(Parcel source) {
            return new PackagePropertyResponse(source);
        }

        @Override
        public PackagePropertyResponse[] newArray(int size) {
            return new PackagePropertyResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackagePropertyResponse)) return false;

        PackagePropertyResponse that = (PackagePropertyResponse) o;

        if (getBackSize() != that.getBackSize()) return false;
        if (getFrontSize() != that.getFrontSize()) return false;
        // A null aliasName is equal only to another null aliasName.
        return getAliasName() != null ? getAliasName().equals(that.getAliasName()) : that.getAliasName() == null;

    }

    @Override
    public int hashCode() {
        // Nulls hash as 0. For example, aliasName null, backSize 2 and frontSize 3 give
        // 31*(31*0+2)+3 = 65.
        int result = (getAliasName() != null ? getAliasName().hashCode() : 0);
        result = 31 * result + getBackSize();
        result = 31 * result + getFrontSize();
        return result;
    }
}
