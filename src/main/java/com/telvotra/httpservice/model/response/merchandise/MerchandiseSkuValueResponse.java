/*
 * Holds one SKU value from a merchandise response, optionally with a nested
 * SkuPackageValueResponse, and makes it Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because the
 * parcel carries no field names. CREATOR is how Android reaches that constructor. equals and
 * hashCode cover all six fields, and they compare the nested value through its own equals.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchandiseSkuValueResponse implements Parcelable {

    private boolean active;
    private SkuPackageValueResponse skuPackageValue;
    private String value;
    private String id;
    private String skuPropertyId;
    private String version;

    @Override
    public String toString() {
        return "MerchandiseSkuValueResponse{" +
                "active=" + active +
                ", skuPackageValue=" + skuPackageValue +
                ", id='" + id + '\'' +
                ", skuPropertyId='" + skuPropertyId + '\'' +
                ", version='" + version + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public SkuPackageValueResponse getSkuPackageValue() {
        return skuPackageValue;
    }

    public void setSkuPackageValue(SkuPackageValueResponse skuPackageValue) {
        this.skuPackageValue = skuPackageValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuPropertyId() {
        return skuPropertyId;
    }

    public void setSkuPropertyId(String skuPropertyId) {
        this.skuPropertyId = skuPropertyId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public MerchandiseSkuValueResponse() {
    }

    /**
     * Sets only id, so active stays false and every other field stays null.
     */
    public MerchandiseSkuValueResponse(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order active, skuPackageValue, id, skuPropertyId, version, value. value goes
     * last even though it is declared before id, and the Parcel constructor reads back in exactly
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.skuPackageValue, flags);
        dest.writeString(this.id);
        dest.writeString(this.skuPropertyId);
        dest.writeString(this.version);
        dest.writeString(this.value);
    }

    protected MerchandiseSkuValueResponse(Parcel in) {
        this.active = in.readByte() != 0;
        // Passes the loader of SkuPackageValueResponse so the nested class can be resolved. A null
        // written by writeParcelable comes back as null.
        this.skuPackageValue = in.readParcelable(SkuPackageValueResponse.class.getClassLoader());
        this.id = in.readString();
        this.skuPropertyId = in.readString();
        this.version = in.readString();
        this.value = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds the object from a
     * parcel, so it must stay public, static and named this way.
     */
    public static final Creator<MerchandiseSkuValueResponse> CREATOR = new Creator<MerchandiseSkuValueResponse>() {
        @Override
        public MerchandiseSkuValueResponse createFromParcel(Parcel source) {
            return new MerchandiseSkuValueResponse(source);
        }

        @Override
        public MerchandiseSkuValueResponse[] newArray(int size) {
            return new MerchandiseSkuValueResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and a null argument fails it and returns false.
        if (!(o instanceof MerchandiseSkuValueResponse)) return false;

        MerchandiseSkuValueResponse that = (MerchandiseSkuValueResponse) o;

        if (isActive() != that.isActive()) return false;
        if (getSkuPackageValue() != null ? !getSkuPackageValue().equals(that.getSkuPackageValue()) : that.getSkuPackageValue() != null)
            return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getSkuPropertyId() != null ? !getSkuPropertyId().equals(that.getSkuPropertyId()) : that.getSkuPropertyId() != null)
            return false;
        if (getVersion() != null ? !getVersion().equals(that.getVersion()) : that.getVersion() != null)
            return false;
        return getValue() != null ? getValue().equals(that.getValue()) : that.getValue() == null;

    }

    @Override
    public int hashCode() {
        // Starts from 1 or 0 for active and folds in each later field with a factor of 31,
        // counting nulls as 0. For example, active true with everything else null gives 31^5 =
        // 28629151.
        int result = (isActive() ? 1 : 0);
        result = 31 * result + (getSkuPackageValue() != null ? getSkuPackageValue().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getSkuPropertyId() != null ? getSkuPropertyId().hashCode() : 0);
        result = 31 * result + (getVersion() != null ? getVersion().hashCode() : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }
}
